/*
 * Exposes a calendar widget to page scripts: open sizes and places one shared calendar view,
 * reports today's date at once, and hands the view a callback that wraps that call's context so it
 * can report tapped dates later. The view and callback live in fields across calls. hide and show
 * only toggle visibility, while close and onClean drop both, so the next open builds them again. A
 * repeated open without close reuses the existing view, detaching it and reinserting it with the
 * new size and position.
 */
package com.uzmap.pkg.uzmodules.uzCalendar;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.annotation.UzJavascriptMethod;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzmodules.uzCalendar.ui.MyCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UzCalendar extends UZModule {

	private int height;
	private MyCallBack callback;
	private View calendarView;
	private int width;

	public UzCalendar(UZWebView webView) {
		super(webView);
	}

	@UzJavascriptMethod
	public void jsmethod_open(UZModuleContext moduleContext) {
		// Screen width is read in pixels and converted to dip below, so the default width is the
		// full screen width in dip.
		DisplayMetrics metric = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		// The callback is created on the first open and on the first open after each close; the
		// view reports to that call's context until it is closed.
		if (callback == null) {
			callback = new MyCallBack(moduleContext);
		}
		JSONArray specialDate = moduleContext.optJSONArray("specialDate");
		ArrayList<String> items = new ArrayList<String>();
		if (specialDate != null) {
			items = new ArrayList<String>(specialDate.length());
			for (int i = 0; i < specialDate.length(); i++) {
				try {
					items.add(specialDate.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		int x = moduleContext.optInt("x");
		int y = moduleContext.optInt("y");
		// When w is null the width key is read instead, defaulting to 0; otherwise w is read with
		// the screen width in dip as fallback. Height follows the same pattern, with a fallback of
		// screen width minus 40.
		if (moduleContext.isNull("w")) {
			width = moduleContext.optInt("width");
		} else {
			width = moduleContext.optInt("w", UZCoreUtil.pixToDip(screenWidth));
		}
		if (moduleContext.isNull("h")) {
			height = moduleContext.optInt("height");
		} else {
			height = moduleContext.optInt("h", UZCoreUtil.pixToDip(screenWidth) - 40);
		}
		RelativeLayout.LayoutParams rellp = new RelativeLayout.LayoutParams(width, height);
		// Only left and top margins are set, so x and y place the view's top-left corner inside
		// its container.
		rellp.setMargins(x, y, 0, 0);
		if (calendarView == null) {
			calendarView = initView(items);
		} else {
			// A reused view is detached first so it can be inserted again below; its items and
			// callback stay those of the open that created it.
			removeViewFromCurWindow(calendarView);
			RelativeLayout.LayoutParams lllp = new RelativeLayout.LayoutParams(width, height);
			calendarView.setLayoutParams(lllp);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date());
		JSONObject ret = new JSONObject();
		try {
			ret.put("date", date);
			// Today's date, formatted yyyy-MM-dd in the default locale, is sent right away, before
			// any tap, through the same callback the view uses for taps.
			callback.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String fixedOn = moduleContext.optString("fixedOn");
		// fixed defaults to true when absent; fixedOn and fixed are passed unchanged to the window
		// insert.
		boolean fixed = moduleContext.optBoolean("fixed", true);
		insertViewToCurWindow(calendarView, rellp, fixedOn, fixed);
	}

	@UzJavascriptMethod
	public void jsmethod_close(UZModuleContext moduleContext) {
		// Clearing the references makes the next open inflate a fresh view with the new
		// specialDate list, reporting to that open's context.
		removeViewFromCurWindow(calendarView);
		calendarView = null;
		callback = null;
	}

	@UzJavascriptMethod
	public void jsmethod_hide(UZModuleContext moduleContext) {
		if (calendarView != null) {
			// GONE rather than INVISIBLE, so the hidden calendar takes no layout space; the view
			// stays attached and keeps its current month.
			calendarView.setVisibility(View.GONE);
		}
	}

	public void jsmethod_show(UZModuleContext moduleContext) {
		if (calendarView != null) {
			calendarView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onClean() {
		// Clears the same references as close without detaching the view, before the base class
		// cleanup runs.
		calendarView = null;
		callback = null;
		super.onClean();
	}

	/**
	 * Wraps one call's context so the view can send results without holding the module; both
	 * methods forward their arguments unchanged.
	 */
	public class MyCallBack {
		private UZModuleContext moduleContext;

		public MyCallBack(UZModuleContext moduleContext) {
			this.moduleContext = moduleContext;
		}

		public void success(JSONObject ret, boolean dele) {
			moduleContext.success(ret, dele);
		}

		public void error(JSONObject err, JSONObject diag, boolean dele) {
			moduleContext.error(err, diag, dele);
		}
	}

	private View initView(ArrayList<String> items) {
		int layoutId = UZResourcesIDFinder.getResLayoutID("mo_calendar_calendar");
		MyCalendarView myCalendarView = (MyCalendarView) View.inflate(mContext, layoutId, null);
		// width and height are the values just read by open; height is also converted from dip to
		// pixels and handed to the view, which passes it on to the grid adapter.
		myCalendarView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		myCalendarView.init(callback, items, UZUtility.dipToPix(height));
		return myCalendarView;
	}

}
