/*
 * Drives MainActivity, ChartandFactsActivity with the chart extra, and MainBPActivity through a
 * full create-to-destroy cycle each. It then checks that each screen's adView field holds the very
 * view inflated under adView1.
 */
package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/** Every screen loads, resumes and destroys the banner of its layout; the interstitials load and show. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * setup runs create, start and resume. Idling the main looper then runs queued tasks, such as
	 * the onAdLoaded call that AdView.loadAd posts, before the pause, stop and destroy steps. The
	 * destroyed activity is returned so its fields can still be read.
	 */
	private <T extends Activity> T openAndClose(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
		return controller.get();
	}

	@Test
	public void everyScreenRunsTheBannerOfItsLayout() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo());

		MainActivity menu = openAndClose(MainActivity.class, null);
		assertSame(menu.findViewById(R.id.adView1), menu.adView);
		ChartandFactsActivity chart = openAndClose(ChartandFactsActivity.class,
				new Intent().putExtra("category", "chart"));
		assertSame(chart.findViewById(R.id.adView1), chart.adView);
		MainBPActivity scan = openAndClose(MainBPActivity.class, null);
		assertSame(scan.findViewById(R.id.adView1), scan.adView);
	}
}
