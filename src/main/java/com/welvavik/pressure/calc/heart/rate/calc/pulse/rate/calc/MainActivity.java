/*
 * Runs the home menu: a beating heart, a banner ad, and buttons for the calculator, chart, facts
 * and quotes. The calculator button fades in a gender step, either gender fades in an age step,
 * and any age button opens MainBPActivity. The chart, facts and quotes buttons open
 * ChartandFactsActivity with a matching "category" extra. Every navigating click first starts the
 * fade-out on the current buttons, then launches the next activity from a one-shot Timer 300 ms
 * later. Because Timer tasks run on their own thread, the launch is posted back with
 * runOnUiThread. The intent and bundle fields are shared and rewritten on each launch.
 */
package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	/**
	 * menu, gender and age are the three step containers whose visibility is switched; the rest
	 * are the buttons inside them.
	 */
	LinearLayout menu, gender, age, calBtn, chartBtn, factBtn, quotBtn;

	LinearLayout maleBtn, femaleBtn;

	LinearLayout age10, age20, age30, age40, ageover;

	Intent intent;

	/**
	 * One Bundle is reused for every ChartandFactsActivity launch. putString overwrites "category"
	 * each time, so only the latest choice is sent.
	 */
	Bundle bundle;

	/**
	 * move is loaded from the fade_out animation, fadein from fade_in, and anim from heartbeat.
	 */
	Animation move = null, fadein = null, anim;

	ImageView heart;
	private InterstitialAd interstitial;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Creating Adview
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int errorcode) {

			}
		});

		// Use the AdView declared in the layout
		adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		adRequest = new AdRequest.Builder().build();

		menu = (LinearLayout) findViewById(R.id.menu);
		gender = (LinearLayout) findViewById(R.id.gender);
		age = (LinearLayout) findViewById(R.id.age);
		calBtn = (LinearLayout) findViewById(R.id.calBtn);
		chartBtn = (LinearLayout) findViewById(R.id.ChartBtn);
		factBtn = (LinearLayout) findViewById(R.id.factBtn);
		quotBtn = (LinearLayout) findViewById(R.id.quotBtn);

		heart = (ImageView) findViewById(R.id.heart);

		maleBtn = (LinearLayout) findViewById(R.id.maleBtn);
		femaleBtn = (LinearLayout) findViewById(R.id.femaleBtn);

		age10 = (LinearLayout) findViewById(R.id.age10);
		age20 = (LinearLayout) findViewById(R.id.age20);
		age30 = (LinearLayout) findViewById(R.id.age30);
		age40 = (LinearLayout) findViewById(R.id.age40);
		ageover = (LinearLayout) findViewById(R.id.ageover);

		bundle = new Bundle();

		move = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_out);
		fadein = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.fade_in);

		anim = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.heartbeat);

		// The heartbeat runs from creation until onBackPressed clears it.
		heart.startAnimation(anim);

		// Hides the age step and shows the gender step. The menu container stays visible here;
		// only its buttons play the fade-out.
		calBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				calBtn.startAnimation(move);
				chartBtn.startAnimation(move);
				factBtn.startAnimation(move);
				quotBtn.startAnimation(move);

				maleBtn.startAnimation(fadein);
				femaleBtn.startAnimation(fadein);

				age.setVisibility(View.INVISIBLE);

				gender.setVisibility(View.VISIBLE);

			}
		});

		chartBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				calBtn.startAnimation(move);
				chartBtn.startAnimation(move);
				factBtn.startAnimation(move);
				quotBtn.startAnimation(move);

				// Each click makes its own Timer. The task cancels that timer before doing
				// anything else, so the timer's thread ends after this single run.
				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						// Starting an activity and changing views must happen on the main thread,
						// not on the Timer thread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								intent = new Intent(MainActivity.this,
										ChartandFactsActivity.class);

								// ChartandFactsActivity compares this value case-insensitively
								// against "chart", "facts" and "quotes".
								bundle.putString("category", "chart");

								intent.putExtras(bundle);

								startActivity(intent);
							}
						});
					}
				};

				// The 300 ms delay lets the fade-out started above begin playing before the new
				// screen opens.
				t.schedule(task, 300);

			}
		});

		factBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				calBtn.startAnimation(move);
				chartBtn.startAnimation(move);
				factBtn.startAnimation(move);
				quotBtn.startAnimation(move);

				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								intent = new Intent(MainActivity.this,
										ChartandFactsActivity.class);
								bundle.putString("category", "facts");

								intent.putExtras(bundle);
								startActivity(intent);

							}
						});
					}
				};

				t.schedule(task, 300);

			}
		});

		quotBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				calBtn.startAnimation(move);
				chartBtn.startAnimation(move);
				factBtn.startAnimation(move);
				quotBtn.startAnimation(move);

				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								intent = new Intent(MainActivity.this,
										ChartandFactsActivity.class);
								bundle.putString("category", "quotes");
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
					}
				};

				t.schedule(task, 300);
			}
		});

		// Both gender buttons run the same steps, and neither stores which one was picked. The
		// menu is hidden and the age step shown while its buttons fade in.
		maleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				maleBtn.startAnimation(move);
				femaleBtn.startAnimation(move);

				age10.startAnimation(fadein);
				age20.startAnimation(fadein);
				age30.startAnimation(fadein);
				age40.startAnimation(fadein);
				ageover.startAnimation(fadein);

				menu.setVisibility(View.INVISIBLE);
				age.setVisibility(View.VISIBLE);

			}
		});

		femaleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				maleBtn.startAnimation(move);
				femaleBtn.startAnimation(move);

				age10.startAnimation(fadein);
				age20.startAnimation(fadein);
				age30.startAnimation(fadein);
				age40.startAnimation(fadein);
				ageover.startAnimation(fadein);

				menu.setVisibility(View.INVISIBLE);
				age.setVisibility(View.VISIBLE);

			}
		});

		// Hides the menu and gender steps at once. The age step is hidden only inside the delayed
		// task, so its buttons stay on screen while the fade-out plays.
		age10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				age10.startAnimation(move);
				age20.startAnimation(move);
				age30.startAnimation(move);
				age40.startAnimation(move);
				ageover.startAnimation(move);

				menu.setVisibility(View.INVISIBLE);
				gender.setVisibility(View.INVISIBLE);

				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// The age container is hidden in the same main-thread step as the
								// launch.
								age.setVisibility(View.INVISIBLE);

								intent = new Intent(MainActivity.this,
										MainBPActivity.class);
								startActivity(intent);

							}
						});
					}
				};

				t.schedule(task, 300);

			}
		});

		// Same steps as age10; the chosen age is not added to the intent.
		age20.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				age10.startAnimation(move);
				age20.startAnimation(move);
				age30.startAnimation(move);
				age40.startAnimation(move);
				ageover.startAnimation(move);

				menu.setVisibility(View.INVISIBLE);
				gender.setVisibility(View.INVISIBLE);

				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								age.setVisibility(View.INVISIBLE);

								intent = new Intent(MainActivity.this,
										MainBPActivity.class);
								startActivity(intent);

							}
						});
					}
				};

				t.schedule(task, 300);

			}
		});

		// Same steps as age10, also opening MainBPActivity with no extras.
		age30.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				age10.startAnimation(move);
				age20.startAnimation(move);
				age30.startAnimation(move);
				age40.startAnimation(move);
				ageover.startAnimation(move);

				menu.setVisibility(View.INVISIBLE);
				gender.setVisibility(View.INVISIBLE);

				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								age.setVisibility(View.INVISIBLE);

								intent = new Intent(MainActivity.this,
										MainBPActivity.class);
								startActivity(intent);

							}
						});
					}
				};

				t.schedule(task, 300);

			}
		});

		// Same steps as age10, also opening MainBPActivity with no extras.
		age40.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				age10.startAnimation(move);
				age20.startAnimation(move);
				age30.startAnimation(move);
				age40.startAnimation(move);
				ageover.startAnimation(move);

				menu.setVisibility(View.INVISIBLE);
				gender.setVisibility(View.INVISIBLE);

				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								age.setVisibility(View.INVISIBLE);
								intent = new Intent(MainActivity.this,
										MainBPActivity.class);
								startActivity(intent);

							}
						});
					}
				};

				t.schedule(task, 300);

			}
		});

		// Same steps as age10, also opening MainBPActivity with no extras.
		ageover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				age10.startAnimation(move);
				age20.startAnimation(move);
				age30.startAnimation(move);
				age40.startAnimation(move);
				ageover.startAnimation(move);

				menu.setVisibility(View.INVISIBLE);
				gender.setVisibility(View.INVISIBLE);

				Timer t = new Timer();

				TimerTask task = new TimerTask() {

					@Override
					public void run() {

						t.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								age.setVisibility(View.INVISIBLE);

								intent = new Intent(MainActivity.this,
										MainBPActivity.class);
								startActivity(intent);

							}
						});
					}
				};

				t.schedule(task, 300);

			}
		});

	}

	@Override
	public void onBackPressed() {
		 
		// super already finishes the activity; the heartbeat is then stopped and finish() is
		// called again.
		super.onBackPressed();

		heart.clearAnimation();
		finish();
		
		 
	}

	/**
	 * Shows the interstitial only once it reports a finished load.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onResume() {

		super.onResume();
		// The banner is resumed after the activity itself resumes.
		adView.resume();
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}

}
