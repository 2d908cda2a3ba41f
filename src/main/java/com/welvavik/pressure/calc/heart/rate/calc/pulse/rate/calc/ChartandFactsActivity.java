/*
 * Shows one of three screens chosen by the "category" extra: a chart background, or facts or
 * quotes read line by line from a raw text resource. For facts and quotes, each line is added to
 * arrayList and also set as the text, so the view ends on the last line, and index is set to match
 * it. Every touch goes through dispatchTouchEvent to the swipe detector, which calls back onSwipe
 * to move index forward or back through arrayList. The back image and the back key both start
 * MainActivity. A banner ad and an interstitial are loaded in onCreate, and the banner follows
 * onResume and onDestroy.
 */
package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ChartandFactsActivity extends Activity implements
 swipe.SimpleGestureListener {

	ImageView back,factimage;

	Intent intent;

	Bundle bundle;

	LinearLayout chart, facts, quotes;

	RelativeLayout mainBg;

	String line = "";

	/**
	 * Holds the resource lines in file order. For "chart" it stays empty, so both bounds checks in
	 * onSwipe fail and swipes do nothing.
	 */
	ArrayList<String> arrayList;

	TextView heading, factandquot;

	String category = "";

	int rawFileId = 0;

	/**
	 * The arrayList position of the line on screen; onSwipe changes it only inside 0..size-1.
	 */
	int index = 0;
	/**
	 * Shown from its own onAdLoaded callback as soon as a load finishes.
	 */
	private InterstitialAd interstitial;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chartand_facts);
		
		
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
		                    
		             }});
		
				// Use the AdView declared in the layout
				adView = (AdView) findViewById(R.id.adView1);
				 AdRequest adRequest = new AdRequest.Builder()
				.build();

				// Start loading the ad in the background.
				adView.loadAd(adRequest);
 	
				// Create the interstitial ad
		        interstitial = new InterstitialAd(this);
		        // Insert the Ad Unit ID
		        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
				
		         adRequest = new AdRequest.Builder()
				.build();
		 	
		        interstitial.loadAd(adRequest);
		        // Prepare an Interstitial Ad Listener
		        interstitial.setAdListener(new AdListener() {
		            @Override
		            public void onAdLoaded() {
		                // Call displayInterstitial() function
		                displayInterstitial();
		            }
		        });

		chart = (LinearLayout) findViewById(R.id.chartLayout);
		facts = (LinearLayout) findViewById(R.id.factLayout);
		quotes = (LinearLayout) findViewById(R.id.quotLayout);
		bundle = getIntent().getExtras();
		factimage=(ImageView) findViewById(R.id.backfact);
		back = (ImageView) findViewById(R.id.backChart);
		mainBg = (RelativeLayout) findViewById(R.id.mainfactbg);
		// getExtras() returns null when the activity is started without extras, and this line then
		// throws. MainActivity always sends "category". Any value other than the three matched
		// below leaves the layouts as inflated and arrayList empty.
		category = bundle.getString("category");
		arrayList = new ArrayList<String>();
		// The activity is passed as both context and listener, so the detector's callbacks land in
		// onSwipe and onDoubleTap.
		detector = new swipe(this, this);

		heading = (TextView) findViewById(R.id.headingTxt);

		factandquot = (TextView) findViewById(R.id.factandquotsTxt);

		if (category.equalsIgnoreCase("chart")) {
			chart.setVisibility(View.VISIBLE);
			facts.setVisibility(View.INVISIBLE);
			quotes.setVisibility(View.INVISIBLE);
			mainBg.setBackgroundResource(R.drawable.chartbg);
			back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					intent = new Intent(ChartandFactsActivity.this,
							MainActivity.class);
					startActivity(intent);
				}
			});

		} else if (category.equalsIgnoreCase("facts")) {
			chart.setVisibility(View.INVISIBLE);
			facts.setVisibility(View.VISIBLE);
			quotes.setVisibility(View.INVISIBLE);
			mainBg.setBackgroundResource(R.drawable.factsbg);

	        
			InputStream is = this.getResources().openRawResource(R.raw.facts);

			BufferedReader read = new BufferedReader(new InputStreamReader(is));

			if (is != null) {
				try {

					// An empty file leaves the text unchanged and makes index -1, and then neither
					// swipe branch can run.
					while ((line = read.readLine()) != null) {
						arrayList.add(line);
						factandquot.setText(line);
					}

				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						// Closing the BufferedReader also closes the InputStreamReader and
						// resource stream it wraps.
						read.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// The text shows the last line, so the index starts there too.
				index = arrayList.size() - 1;
			}

			factimage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					intent = new Intent(ChartandFactsActivity.this,
							MainActivity.class);
					startActivity(intent);
				}
			});

		} else if (category.equalsIgnoreCase("quotes")) {
			chart.setVisibility(View.INVISIBLE);
			// Quotes reuse the facts layout and the same text view; only the background and the
			// source file differ.
			facts.setVisibility(View.VISIBLE);
			mainBg.setBackgroundResource(R.drawable.quotesbg);

			InputStream is = this.getResources().openRawResource(R.raw.quotes);

			BufferedReader read = new BufferedReader(new InputStreamReader(is));

			if (is != null) {
				try {

					while ((line = read.readLine()) != null) {
						arrayList.add(line);
						factandquot.setText(line);
					}

				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						read.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// The text shows the last line, so the index starts there too.
				index = arrayList.size() - 1;
			}

		}
		
		// Runs for every category and replaces any click listener set on factimage in the branches
		// above.
		factimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				intent = new Intent(ChartandFactsActivity.this,
						MainActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override 
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Pass every touch to the gesture detector first.
		this.detector.onTouchEvent(me);
		// The detector sees the event first, then normal dispatch goes on, so views still get
		// their clicks.
		return super.dispatchTouchEvent(me);
	}

	private swipe detector;

	@Override
	public void onSwipe(int direction) {

		switch (direction) {

		// next entry
		case 3:

			if (index < arrayList.size() - 1) {
				factandquot.setText(arrayList.get(++index));
			}
 
			break;

		// previous entry
		case 4:

			if (index > 0) {
				factandquot.setText(arrayList.get(--index));
			}

			break;

		}
	}

	@Override
	public void onDoubleTap() {
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBackPressed() {
		// super finishes this activity; a fresh MainActivity is then started on top.
		super.onBackPressed();

		intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		 
		 
	}
 
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
	
 @Override
    public void onResume() {
   
		super.onResume();
        adView.resume();
    }
 	 	 
    @Override
    public void onDestroy() {
       // The banner is released before the activity is torn down.
       adView.destroy();
        super.onDestroy();
    }

}
