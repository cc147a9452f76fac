/*
 * Fills the calendar grid. Each entry of days, either a day number or an empty string for a blank
 * cell, becomes one cell, and the cells' height splits the space below the title and weekday rows
 * evenly across the weeks. Dates in items, as yyyy-MM-dd strings, get a marker; the key for each
 * cell is built from the adapter's month and the cell's day.
 */
package com.uzmap.pkg.uzmodules.uzCalendar.activity;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One cell a day of the month that MyCalendarView shows; days listed in items carry the
 * mo_calendar_sport marker.
 */
public class CalendarAdapter extends BaseAdapter {

	private Context mContext;
	private Calendar month;
	private int height; // 日历的像素高度，减去年月与星期两栏后由各行平分
	private TextView tv_year;
	private LinearLayout ll_date;
	private String[] days = new String[0];
	private ArrayList<String> items = new ArrayList<String>();

	public CalendarAdapter(Context context, Calendar month, GridView gridview, int height, TextView tv_year,
			LinearLayout ll_date) {
		this.mContext = context;
		this.month = month;
		this.height = height;
		this.tv_year = tv_year;
		this.ll_date = ll_date;
	}

	public void setDays(String[] days) {
		this.days = days;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return days.length;
	}

	@Override
	public Object getItem(int position) {
		return days[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, UZResourcesIDFinder.getResLayoutID("mo_calendar_calendar_item"), null);
		}
		// Rounds up to whole weeks: 33 cells give (33 + 6) / 7 = 5 rows, and 28 give 4.
		int rows = (getCount() + 6) / 7;
		int gridHeight = height - tv_year.getLayoutParams().height - ll_date.getLayoutParams().height;
		// Integer division drops any remainder pixels, so the rows may fall a little short of
		// gridHeight.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, gridHeight / rows));
		TextView date = convertView.findViewById(UZResourcesIDFinder.getResIdID("date"));
		String day = days[position];
		date.setText(day);
		if (day.length() == 1) {
			// Pads to two digits, so "3" in December 2026 looks up "2026-12-03".
			day = "0" + day;
		}
		if (day.length() > 0 && items != null && items.contains(DateFormat.format("yyyy-MM", month) + "-" + day)) {
			date.setBackgroundResource(UZResourcesIDFinder.getResDrawableID("mo_calendar_sport"));
		} else {
			// Clears any marker a recycled cell may still carry.
			date.setBackgroundDrawable(null);
		}
		return convertView;
	}
}
