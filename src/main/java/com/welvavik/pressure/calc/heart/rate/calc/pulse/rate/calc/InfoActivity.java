package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells what the two numbers of a reading mean. Opened from the info image on MainBPActivity.
 */
public class InfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
	}
}
