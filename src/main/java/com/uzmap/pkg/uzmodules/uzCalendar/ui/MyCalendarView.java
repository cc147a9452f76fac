/*
 * Draws a month grid, moves between months on vertical flings, and reports the tapped day as a
 * yyyy-MM-dd string. init stores the marked-date list, the callback and the pixel height, then
 * starts LoadTask. LoadTask decodes the cell bitmaps and sets month to the first of the current
 * month off the UI thread, then binds a CalendarAdapter to the grid back on the UI thread. month,
 * days and adapter are shared by the load and month-change tasks: each change rebuilds days from
 * month and pushes the result to the adapter. textView and currentIndex remember the last tapped
 * cell so its background can be reset on the next tap.
 */
package com.uzmap.pkg.uzmodules.uzCalendar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzmodules.uzCalendar.UzCalendar;
import com.uzmap.pkg.uzmodules.uzCalendar.activity.CalendarAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCalendarView extends LinearLayout {

	/**
	 * Offset used by refreshDays; at 0 the grid's first column is Sunday, matching Calendar's
	 * DAY_OF_WEEK numbering, in which Sunday is 1.
	 */
	static final int FIRST_DAY_OF_WEEK = 0;
	static final int PICK_DATE_REQUEST = 1;
	public Context mContext;
	public Calendar month;
	public CalendarAdapter adapter;
	public Handler handler;
	public ArrayList<String> items; // container to store calendar items which needs showing the event marker
	private Bitmap bitmap;
	private Bitmap bitmapchoose;
	private Bitmap activeBitmap;
	private GridView gridview;
	private TextView textView;
	private String[] days;
	private GestureDetector detector;
	private TextView tv_year;
	/**
	 * Grid position of the last tapped real day; refleshView checks that a child still exists
	 * there before resetting textView.
	 */
	private int currentIndex;
	private int height;
	private UzCalendar.MyCallBack callback;
	/**
	 * Reused for every tap, so each callback carries the same object with its date key
	 * overwritten.
	 */
	private JSONObject ret = new JSONObject();
	/**
	 * Posted from LoadTask.onPostExecute before adapter is assigned there; the post defers run
	 * until that method returns, so adapter is set by the time it executes.
	 */
	public Runnable calendarUpdater = new Runnable() {
		@Override
		public void run() {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	};

	public MyCalendarView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.mContext = context;

	}

	public void refreshDays() {
		// Builds the cell labels: blanks for the weekdays before day 1, then 1 to lastDay.
		// Example: a 31-day month starting on Wednesday gives firstDay 4 and an array of 31 + 4 -
		// 1 = 34. The first loop blanks indices 0 to 3 and leaves j at 4, and the fill starting at
		// j - 1 = 3 overwrites index 3 with 1. That leaves three blanks, and 31 ends at index 33.
		int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		// month is always kept on day 1, so this is the weekday of the first of the month, 1 for
		// Sunday to 7 for Saturday.
		int firstDay = month.get(Calendar.DAY_OF_WEEK);
		// figure size of the array
		if (firstDay == 1) {
			days = new String[lastDay + (FIRST_DAY_OF_WEEK * 6)];
		} else {
			days = new String[lastDay + firstDay - (FIRST_DAY_OF_WEEK + 1)];
		}
		int j = FIRST_DAY_OF_WEEK;
		// populate empty days before first real day
		if (firstDay > 1) {
			for (j = 0; j < firstDay - FIRST_DAY_OF_WEEK; j++) {
				days[j] = "";
			}
		} else {
			for (j = 0; j < FIRST_DAY_OF_WEEK * 6; j++) {
				days[j] = "";
			}
			// For a Sunday start nothing is blanked and j becomes 1, so the fill starts at index
			// 0.
			j = FIRST_DAY_OF_WEEK * 6 + 1;
		}
		// populate days
		int dayNumber = 1;
		for (int i = j - 1; i < days.length; i++) {
			days[i] = "" + dayNumber;
			dayNumber++;
		}
	}

	public void init(UzCalendar.MyCallBack callback, ArrayList<String> items, int height) {
		// init must run before touches arrive, since onTouchEvent and the grid's touch listener
		// both call this detector.
		detector = new GestureDetector(getContext(), new MyGestureListener());
		this.items = items;
		this.callback = callback;
		this.height = height;
		new LoadTask().execute();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Returning true consumes the down event, so the rest of the gesture arrives here and the
		// detector can recognise a fling.
		return true;
	}

	/**
	 * 刷新view为为初始状态
	 */
	private void refleshView() {
		if (textView != null) {
			String day = textView.getText().toString();
			// Pads one-digit days so the key matches the zero-padded strings in items; for
			// example, 5 becomes 05 and the key becomes yyyy-MM-05.
			if (day.length() == 1) {
				day = "0" + day;
			}
			if (gridview.getChildAt(currentIndex) != null) {
				// A deselected day that is in items goes back to the plain marker; any other day
				// goes back to no background.
				if (day.length() > 0 && items != null && items.contains(DateFormat.format("yyyy-MM", month) + "-" + day)) {
					textView.setBackgroundDrawable(new BitmapDrawable(activeBitmap));
				} else {
					textView.setBackgroundDrawable(null);
				}
			}
		}
	}

	public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// 向上滑
			if (e1.getRawY() - e2.getRawY() > 200) {
				new NextMonthTask().execute();
				return true;
			}
			// 向下滑
			if (e2.getRawY() - e1.getRawY() > 200) {
				new PreviousMonthTask().execute();
				return true;
			}
			return super.onFling(e1, e2, velocityX, velocityY);

		}
	}

	private class LoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// 初始化选中图片bitmap
			int drawId = UZResourcesIDFinder.getResDrawableID("mo_calendar_item_background_focused");
			// bitmap marks a tapped unmarked day, bitmapchoose marks a tapped day that is in
			// items, and activeBitmap restores a marked day when it loses selection.
			bitmap = BitmapFactory.decodeResource(mContext.getResources(), drawId);
			drawId = UZResourcesIDFinder.getResDrawableID("mo_calendar_sport_choose");
			bitmapchoose = BitmapFactory.decodeResource(mContext.getResources(), drawId);
			drawId = UZResourcesIDFinder.getResDrawableID("mo_calendar_sport");
			activeBitmap = BitmapFactory.decodeResource(mContext.getResources(), drawId);
			// 初始化日历，月份
			month = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String date = sdf.format(new Date());
			String[] sps = date.split("-");
			// Today's yyyy-MM-dd string is split, and month is set to day 1 of that month;
			// Calendar months start at 0, hence the - 1. Keeping day 1 means later MONTH changes
			// never roll past the end of a short month.
			month.set(Integer.parseInt(sps[0]), Integer.parseInt(sps[1]) - 1, 1);
			refreshDays();
			return null;
		}

		protected void onPostExecute(Void result) {
			handler = new Handler();
			handler.post(calendarUpdater);

			int tvYearId = UZResourcesIDFinder.getResIdID("tv_year");
			tv_year = findViewById(tvYearId);
			tv_year.setText(DateFormat.format("yyyy.MM", month));

			int gridviewId = UZResourcesIDFinder.getResIdID("gridview");
			gridview = findViewById(gridviewId);
			int llDateId = UZResourcesIDFinder.getResIdID("ll_date");
			LinearLayout ll_date = findViewById(llDateId);
			// These steps touch views, so they run here on the UI thread rather than in
			// doInBackground.
			adapter = new CalendarAdapter(mContext, month, gridview, height, tv_year, ll_date);
			adapter.setDays(days);
			gridview.setAdapter(adapter);
			gridview.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {

					detector.onTouchEvent(event);
					// Returning false lets the grid still handle taps and scrolling while the
					// detector sees the same events.
					return false;
				}
			});
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) {
					// Resets the previous selection before textView is replaced by the tapped
					// cell's date view.
					refleshView();
					int idDate = UZResourcesIDFinder.getResIdID("date");
					textView = v.findViewById(idDate);
					// Blank leading cells are ignored: no highlight, no change to currentIndex and
					// no callback.
					if (textView instanceof TextView && !textView.getText().equals("")) {
						String day = textView.getText().toString();
						if (day.length() == 1) {
							day = "0" + day;
						}
						currentIndex = index;
						if (day.length() > 0 && items != null && items.contains(DateFormat.format("yyyy-MM", month) + "-" + day)) {
							textView.setBackgroundDrawable(new BitmapDrawable(bitmapchoose));
						} else {
							textView.setBackgroundDrawable(new BitmapDrawable(bitmap));
						}
						// Sent on every tap, including a repeat tap on the same day, with false as
						// the second argument, as in open.
						String date = DateFormat.format("yyyy-MM", month) + "-" + day;
						try {
							ret.put("date", date);
							callback.success(ret, false);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}

	private class NextMonthTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// From the calendar's last month the year is advanced and month wraps to the first
			// month on day 1; otherwise only the month is incremented, and the day stays 1.
			if (month.get(Calendar.MONTH) == month.getActualMaximum(Calendar.MONTH)) {
				month.set((month.get(Calendar.YEAR) + 1), month.getActualMinimum(Calendar.MONTH), 1);
			} else {
				month.set(Calendar.MONTH, month.get(Calendar.MONTH) + 1);
			}
			// days and the adapter are updated here on the UI thread; the grid redraws only in
			// onPostExecute.
			refreshDays();
			adapter.setDays(days);
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		protected void onPostExecute(Void result) {
			adapter.notifyDataSetChanged();
			tv_year.setText(DateFormat.format("yyyy.MM", month));
		}

	}

	private class PreviousMonthTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// Mirror of the next-month case: from the first month it moves to the last month of
			// the previous year.
			if (month.get(Calendar.MONTH) == month.getActualMinimum(Calendar.MONTH)) {
				month.set((month.get(Calendar.YEAR) - 1), month.getActualMaximum(Calendar.MONTH), 1);
			} else {
				month.set(Calendar.MONTH, month.get(Calendar.MONTH) - 1);
			}
			refreshDays();
			adapter.setDays(days);
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		/**
		 * The grid redraws with the days set in onPreExecute, and the header shows the new month
		 * as yyyy.MM.
		 */
		protected void onPostExecute(Void result) {
			adapter.notifyDataSetChanged();
			tv_year.setText(DateFormat.format("yyyy.MM", month));
		}

	}

}
