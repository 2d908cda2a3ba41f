/*
 * Exercises the scan screen. Holding the scanner for the full scan yields a reading from the bp
 * table and shows its notes. Releasing early plays the second player and restarts the screen after
 * a delay, unless the scanner is pressed again in time. The info and back actions open their
 * screens. The before-step builds a fresh, resumed activity for each test.
 */
package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import static com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc.MainActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class MainBPActivityTest {

	/**
	 * Kept so a test can finish the lifecycle itself, as the destroy step does.
	 */
	private ActivityController<MainBPActivity> controller;
	private MainBPActivity activity;

	@Before
	public void open() {
		// The host's set-up: Robolectric's MediaPlayer.create needs to be told about the media.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo());
		controller = Robolectric.buildActivity(MainBPActivity.class).setup();
		activity = controller.get();
	}

	private void touchScanner(int action) {
		// Sent to the scanner view itself at (10, 10), so its own touch handling sees the press
		// without going through the activity.
		activity.scanner.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	@Test
	public void holdingTheScannerGivesAReadingAfterEightyTicks() throws Exception {
		assertNotNull(activity.thumb.getAnimation());

		touchScanner(MotionEvent.ACTION_DOWN);
		assertNull(activity.thumb.getAnimation());
		assertEquals(View.VISIBLE, activity.line.getVisibility());
		assertTrue(activity.mp.isPlaying());

		// 80 ticks of 80 ms
		assertNull(nextStarted(activity, 7000));
		String reading = activity.bpTxt.getText().toString();
		assertEquals(View.VISIBLE, activity.bpTxt.getVisibility());
		// subList(1, length) leaves out bp[0], so the reading must be a later entry.
		assertTrue(Arrays.asList(activity.bp).subList(1, activity.bp.length).contains(reading));
		assertEquals(View.VISIBLE, activity.note.getVisibility());
		assertEquals(View.VISIBLE, activity.bpNote.getVisibility());
		assertEquals(View.VISIBLE, activity.info.getVisibility());
		assertEquals(80, activity.pb.getProgress());
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.mp).getState());

		// Lifting the finger after the reading starts no new scan.
		touchScanner(MotionEvent.ACTION_UP);
		// The same 2500 ms wait that brings the restart after an early release brings nothing
		// here.
		assertNull(nextStarted(activity, 2500));
		assertEquals(reading, activity.bpTxt.getText().toString());
	}

	@Test
	public void theFirstEntryOfTheBpTableIsNeverPicked() {
		// Even the range 0 to 0 yields 1.
		assertEquals(1, activity.randomNumberGeneratorFunc(0, 0));
	}

	@Test
	public void releasingEarlyPlaysTheSirenAndRestartsTheScan() throws Exception {
		touchScanner(MotionEvent.ACTION_DOWN);
		touchScanner(MotionEvent.ACTION_UP);
		assertTrue(activity.mp2.isPlaying());
		assertNull(activity.line.getAnimation());

		assertEquals(MainBPActivity.class.getName(), nextStarted(activity, 2500).getComponent().getClassName());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mp2).getState());
		assertEquals(View.INVISIBLE, activity.bpTxt.getVisibility());

		// The old screen gives way to the new one and lets go of its players.
		assertTrue(activity.isFinishing());
		// Destroying releases both players, which Robolectric reports as the END state.
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp2).getState());
	}

	@Test
	public void pressingAgainWithinTheDelayKeepsTheScan() throws Exception {
		touchScanner(MotionEvent.ACTION_DOWN);
		touchScanner(MotionEvent.ACTION_UP);
		touchScanner(MotionEvent.ACTION_DOWN);

		// The second press within the delay leaves no restart pending.
		assertNull(nextStarted(activity, 2500));
	}

	@Test
	public void infoOpensInfoActivityWithItsText() {
		activity.info.performClick();

		assertEquals(InfoActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Robolectric only records the started intent, so InfoActivity is built on its own to read
		// its text.
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
		// The content frame's first child is the root of activity_info, which is expected to be a
		// TextView.
		TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(info.getString(R.string.info_text), text.getText().toString());
	}

	@Test
	public void backOpensTheMenu() {
		activity.onBackPressed();

		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
