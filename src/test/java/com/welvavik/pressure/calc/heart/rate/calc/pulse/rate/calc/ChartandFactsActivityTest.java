/*
 * Opens the category screen with the extra MainActivity sends and checks three things: each
 * category's views and background, that facts and quotes hold every line of their raw file, and
 * how swipes, double taps, the back key and the back images behave. Touches go through the
 * activity's dispatchTouchEvent with hand-built event times, so gestures are timed by the time
 * field rather than the wall clock.
 */
package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartandFactsActivityTest {

	/**
	 * Event clock in milliseconds shared by every synthetic touch. It only moves forward, so each
	 * gesture sees increasing times.
	 */
	private long time = 1000;

	/** Opens the screen with the extra that MainActivity sends. */
	private ChartandFactsActivity open(String category) {
		Intent intent = new Intent().putExtra("category", category);
		return Robolectric.buildActivity(ChartandFactsActivity.class, intent).setup().get();
	}

	private static String startedClass(ChartandFactsActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private void touch(ChartandFactsActivity activity, long downTime, int action, float x) {
		activity.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, 300, 0));
		time += 50;
	}

	/**
	 * Down at fromX, a move at the midpoint and up at toX, 50 ms apart with y fixed at 300. For
	 * 400 to 100 that is 300 px leftward in 100 ms with no vertical motion, which reads as a
	 * horizontal fling.
	 */
	private void swipe(ChartandFactsActivity activity, float fromX, float toX) {
		// Starting each gesture 1000 ms after the last keeps it well beyond the 300 ms double-tap
		// window, so back-to-back swipes are never paired into a double tap.
		long downTime = time += 1000;
		touch(activity, downTime, MotionEvent.ACTION_DOWN, fromX);
		touch(activity, downTime, MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
		touch(activity, downTime, MotionEvent.ACTION_UP, toX);
	}

	/**
	 * Facts and quotes are both expected to use the facts view, to keep the raw file's lines in
	 * order, and to open on the last one.
	 */
	private void assertLoadsEveryLine(String category, int rawId, int background) throws Exception {
		ChartandFactsActivity activity = open(category);
		List<String> lines = new BufferedReader(new InputStreamReader(
				activity.getResources().openRawResource(rawId))).lines().collect(Collectors.toList());

		assertEquals(View.VISIBLE, activity.facts.getVisibility());
		assertEquals(View.INVISIBLE, activity.chart.getVisibility());
		assertEquals(background, shadowOf(activity.mainBg.getBackground()).getCreatedFromResId());
		assertEquals(lines, activity.arrayList);
		assertEquals(lines.get(lines.size() - 1), activity.factandquot.getText().toString());

		activity.factimage.performClick();
		assertEquals(MainActivity.class.getName(), startedClass(activity));
	}

	@Test
	public void chartShowsTheChartAndItsBackOpensTheMenu() {
		ChartandFactsActivity activity = open("chart");

		assertEquals(View.VISIBLE, activity.chart.getVisibility());
		assertEquals(View.INVISIBLE, activity.facts.getVisibility());
		assertEquals(View.INVISIBLE, activity.quotes.getVisibility());
		assertEquals(R.drawable.chartbg, shadowOf(activity.mainBg.getBackground()).getCreatedFromResId());

		activity.back.performClick();
		assertEquals(MainActivity.class.getName(), startedClass(activity));
	}

	@Test
	public void factsLoadsEveryLine() throws Exception {
		assertLoadsEveryLine("facts", R.raw.facts, R.drawable.factsbg);
	}

	@Test
	public void quotesLoadsEveryLine() throws Exception {
		assertLoadsEveryLine("quotes", R.raw.quotes, R.drawable.quotesbg);
	}

	@Test
	public void swipesMoveBetweenEntriesAndStopAtEitherEnd() {
		ChartandFactsActivity activity = open("facts");
		List<String> lines = activity.arrayList;
		int last = lines.size() - 1;

		// The screen opens on the last line, so there is no next one yet.
		swipe(activity, 400, 100);
		assertEquals(lines.get(last), activity.factandquot.getText().toString());
		swipe(activity, 100, 400);
		assertEquals(lines.get(last - 1), activity.factandquot.getText().toString());
		swipe(activity, 400, 100);
		assertEquals(lines.get(last), activity.factandquot.getText().toString());

		// From the last index, size rightward swipes walk down to 0 and then spend one more at 0.
		// With 5 lines, index 4 goes 3, 2, 1, 0, 0, which proves the lower bound holds.
		for (int i = 0; i < lines.size(); i++) {
			swipe(activity, 100, 400);
		}
		assertEquals(lines.get(0), activity.factandquot.getText().toString());
		assertEquals(0, activity.index);
	}

	@Test
	public void doubleTapShowsAToast() {
		ChartandFactsActivity activity = open("quotes");
		long first = time;

		// Down and up at the same x, then a second down 50 ms after the first up, well inside the
		// double-tap window.
		touch(activity, first, MotionEvent.ACTION_DOWN, 200);
		touch(activity, first, MotionEvent.ACTION_UP, 200);
		long second = time;
		touch(activity, second, MotionEvent.ACTION_DOWN, 200);
		touch(activity, second, MotionEvent.ACTION_UP, 200);

		assertEquals("Double Tap", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOpensTheMenu() {
		ChartandFactsActivity activity = open("facts");

		activity.onBackPressed();

		assertEquals(MainActivity.class.getName(), startedClass(activity));
	}
}
