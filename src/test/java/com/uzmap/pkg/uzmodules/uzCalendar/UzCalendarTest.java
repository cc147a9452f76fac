/*
 * Opens UzCalendar through ModuleHost and checks the calendar view: its placement, the month
 * title, the day cells, the markers on special and tapped days, the date each tap reports, month
 * steps by vertical swipe, and hide, show, close and reopen. Months are set directly on view.month
 * and then stepped by one upward swipe, so the tests do not depend on today's month. Markers are
 * compared by the centre pixel colour of a day's background.
 */
package com.uzmap.pkg.uzmodules.uzCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.A6973334851476.R;
import com.uzmap.pkg.uzcore.ModuleHost;
import com.uzmap.pkg.uzmodules.uzCalendar.ui.MyCalendarView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UzCalendarTest {

	/**
	 * Expected centre colours of the focused, special, and special-and-tapped markers.
	 */
	private static final int FOCUSED = 0xFF90CAF9, SPORT = 0xFFFFE082, SPORT_CHOOSE = 0xFFFFA726;
	/**
	 * open answers at once with today's date, so every test starts with this line.
	 */
	private static final String TODAY = "UzCalendar.open success {\"date\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\"}";
	private final ModuleHost host = new ModuleHost();
	private MyCalendarView view;

	@Before
	public void open() throws Exception {
		host.start();
		view = open("{\"x\": 10, \"y\": 20, \"w\": 320, \"h\": 360, \"specialDate\": [\"2026-12-03\", \"2027-01-01\"]}");
	}

	private MyCalendarView open(String args) throws Exception {
		host.call(UzCalendar.class.getName(), "open", new JSONObject(args));
		// The newest child of the window is the calendar just opened.
		return (MyCalendarView) host.window.getChildAt(host.window.getChildCount() - 1);
	}

	private String title() {
		return ((TextView) view.findViewById(R.id.tv_year)).getText().toString();
	}

	private GridView grid() {
		return (GridView) view.findViewById(R.id.gridview);
	}

	private int cell(String day) {
		return Arrays.asList(days()).indexOf(day);
	}

	private String[] days() {
		String[] days = new String[view.adapter.getCount()];
		for (int i = 0; i < days.length; i++) {
			days[i] = (String) view.adapter.getItem(i);
		}
		return days;
	}

	private void tap(int position) {
		// Taps through the grid's item click, then settles so that the reported date is printed.
		grid().performItemClick(grid().getChildAt(position), position, position);
		host.settle();
	}

	/** The centre colour of the day's marker, 0 where it has none. */
	private int marker(String day) {
		TextView date = (TextView) grid().getChildAt(cell(day)).findViewById(R.id.date);
		if (date.getBackground() == null) {
			return 0;
		}
		// The cast expects marker backgrounds to be bitmap drawables.
		Bitmap bitmap = ((BitmapDrawable) date.getBackground()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private void swipe(int fromY, int toY) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		// A down, a midway move and an up make a vertical swipe; upward (320 to 20) goes to the
		// next month and downward to the previous one, as the tests below show.
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, toY, 0));
		host.settle();
	}

	/** Shows the month after the given one (0-based), through an upward swipe. */
	private void showMonthAfter(int year, int month) {
		// The day is set to 1, so a month shorter than the current day cannot roll over.
		view.month.set(year, month, 1);
		swipe(320, 20);
	}

	@Test
	public void openPlacesTheCalendarShowsTheMonthAndReportsTodayOnce() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		assertEquals(Arrays.asList(10, 20, 320, 360), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
		assertEquals(new SimpleDateFormat("yyyy.MM").format(new Date()), title());
		assertEquals(Arrays.asList(TODAY), host.lines);
	}

	@Test
	public void tapReportsTheDayMarksItAndPutsTheSpecialMarkerBack() {
		showMonthAfter(2026, Calendar.NOVEMBER);
		tap(cell("3"));
		// Tapping special day 3 gives the chosen-special colour; tapping 10 then moves focus there
		// and returns 3 to the plain special colour.
		assertEquals(SPORT_CHOOSE, marker("3"));
		tap(cell("10"));
		assertEquals(FOCUSED, marker("10"));
		assertEquals(SPORT, marker("3"));
		tap(cell("11"));
		// Tapping 11 clears day 10's marker.
		assertEquals(0, marker("10"));
		// The blank cell before the 1st reports nothing, as the line list shows.
		tap(cell(""));
		assertEquals(Arrays.asList(TODAY, "UzCalendar.open success {\"date\":\"2026-12-03\"}",
				"UzCalendar.open success {\"date\":\"2026-12-10\"}", "UzCalendar.open success {\"date\":\"2026-12-11\"}"), host.lines);
	}

	@Test
	public void specialDatesCarryTheMarker() {
		showMonthAfter(2026, Calendar.NOVEMBER);
		// Only listed dates carry the marker: 3 December does, 4 December does not, and 1 January
		// 2027 does after the next swipe.
		assertEquals(Arrays.asList(SPORT, 0), Arrays.asList(marker("3"), marker("4")));
		swipe(320, 20);
		assertEquals(SPORT, marker("1"));
	}

	@Test
	public void verticalSwipesStepMonthsAcrossYearEnds() {
		showMonthAfter(2026, Calendar.NOVEMBER);
		assertEquals("2026.12", title());
		// Swipes cross the year end in both directions.
		swipe(320, 20);
		assertEquals("2027.01", title());
		swipe(20, 320);
		assertEquals("2026.12", title());
	}

	@Test
	public void refreshDaysLeavesABlankForEachWeekdayBeforeTheFirst() {
		showMonthAfter(2026, Calendar.JANUARY);
		assertEquals("2026.02", title());
		// February 2026 starts on a Sunday, so its 28 days need no leading blanks; December 2026
		// starts on a Tuesday, giving 2 blanks plus 31 days, 33 cells.
		assertEquals(28, days().length);
		assertEquals("1", days()[0]);
		showMonthAfter(2026, Calendar.NOVEMBER);
		assertEquals(33, days().length);
		assertEquals(Arrays.asList("", "", "1"), Arrays.asList(days()).subList(0, 3));
		assertEquals("31", days()[32]);
	}

	@Test
	public void hideShowAndCloseThenOpenBuildsAfresh() throws Exception {
		host.call(UzCalendar.class.getName(), "hide", null);
		assertEquals(View.GONE, view.getVisibility());
		host.call(UzCalendar.class.getName(), "show", null);
		assertEquals(View.VISIBLE, view.getVisibility());
		host.call(UzCalendar.class.getName(), "close", null);
		assertEquals(0, host.window.getChildCount());
		MyCalendarView first = view;
		// Reopening with a name, and with width and height instead of w and h, gives a new view
		// whose special dates are only those in the new list.
		view = open("{\"name\": \"again\", \"width\": 300, \"height\": 340, \"specialDate\": [\"2026-12-04\"]}");
		assertNotSame(first, view);
		assertEquals(340, view.getLayoutParams().height);
		showMonthAfter(2026, Calendar.NOVEMBER);
		assertEquals(Arrays.asList(0, SPORT), Arrays.asList(marker("3"), marker("4")));
		tap(cell("4"));
		// The name shows in the labels of the reopened calendar's lines.
		assertEquals(Arrays.asList(TODAY, TODAY.replace("open", "open again"), "UzCalendar.open again success {\"date\":\"2026-12-04\"}"), host.lines);
	}
}
