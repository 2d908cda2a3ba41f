/*
 * Walks the menu screen's flows: the four labelled buttons and the animated heart on open,
 * Calculate then a gender then an age leading to MainBPActivity, the chart, facts and quotes
 * buttons sending their category extra, and back finishing the screen. Starts are checked only
 * after a real wait, since the tests expect them to follow the activity's delay.
 */
package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Waits past the activity's 300 ms timer, then runs what it posted to the main thread. */
	static Intent nextStarted(Activity activity, long waitMillis) throws InterruptedException {
		// The sleep is real time, not looper time. idle then runs what was posted, and the next
		// started intent is returned, or null when nothing was started.
		Thread.sleep(waitMillis);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Each menu button is a LinearLayout whose first child must be a TextView, or the cast fails.
	 */
	private static String word(LinearLayout button) {
		return ((TextView) button.getChildAt(0)).getText().toString();
	}

	@Test
	public void menuShowsItsButtonsAndTheBeatingHeart() {
		MainActivity activity = open();

		assertEquals("Calculate Chart Facts Quotes", word(activity.calBtn) + " " + word(activity.chartBtn) + " "
				+ word(activity.factBtn) + " " + word(activity.quotBtn));
		assertTrue(activity.menu.isShown());
		assertEquals(View.INVISIBLE, activity.gender.getVisibility());
		assertEquals(View.INVISIBLE, activity.age.getVisibility());
		assertNotNull(activity.heart.getAnimation());
	}

	@Test
	public void calculateThenGenderThenAgeOpensTheScan() throws Exception {
		MainActivity activity = open();

		activity.calBtn.performClick();
		assertEquals(View.VISIBLE, activity.gender.getVisibility());
		assertEquals(View.INVISIBLE, activity.age.getVisibility());

		activity.maleBtn.performClick();
		assertEquals(View.VISIBLE, activity.age.getVisibility());
		assertEquals(View.INVISIBLE, activity.menu.getVisibility());

		activity.age10.performClick();
		// 500 ms clears the 300 ms delay with room to spare.
		assertEquals(MainBPActivity.class.getName(), nextStarted(activity, 500).getComponent().getClassName());
		assertEquals(View.INVISIBLE, activity.age.getVisibility());
	}

	@Test
	public void femaleAndEveryAgeButtonLeadToTheScan() throws Exception {
		// Each round uses a fresh activity, because picking an age hides the age panel. Round i
		// presses the i-th of the five age buttons.
		for (int i = 0; i < 5; i++) {
			MainActivity activity = open();
			activity.calBtn.performClick();
			activity.femaleBtn.performClick();
			assertEquals(View.VISIBLE, activity.age.getVisibility());

			new LinearLayout[] { activity.age10, activity.age20, activity.age30, activity.age40,
					activity.ageover }[i].performClick();
			assertEquals(MainBPActivity.class.getName(), nextStarted(activity, 500).getComponent().getClassName());
		}
	}

	@Test
	public void chartFactsAndQuotesOpenTheirCategory() throws Exception {
		// Kept in the same order as the buttons pressed below, so categories[i] is the extra that
		// button i must send.
		String[] categories = { "chart", "facts", "quotes" };
		for (int i = 0; i < 3; i++) {
			MainActivity activity = open();
			new LinearLayout[] { activity.chartBtn, activity.factBtn, activity.quotBtn }[i].performClick();

			Intent intent = nextStarted(activity, 500);
			assertEquals(ChartandFactsActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(categories[i], intent.getStringExtra("category"));
		}
	}

	@Test
	public void backOnTheMenuFinishesTheApp() {
		MainActivity activity = open();

		activity.onBackPressed();

		assertTrue(activity.isFinishing());
		// The heart's animation, set on open, is expected to be cleared once back finishes the
		// screen.
		assertNull(activity.heart.getAnimation());
	}
}
