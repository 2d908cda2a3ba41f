/*
 * Simulates a blood pressure check: while a finger is held on the scanner image, a timer advances
 * a progress bar, and after 80 ticks a reading picked at random from the fixed bp list is shown,
 * not a measured value. onCreate sets up ads, sounds, animations and the scanner touch listener.
 * Each press starts time(); each release stops it and arms a 2.2 second timer that relaunches the
 * activity unless readingShown is set. The touch handler and the timer callbacks share counter,
 * index and readingShown, and both run on the UI thread via runOnUiThread.
 */
package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainBPActivity extends Activity implements View.OnTouchListener{
	
	//MainBP Blood Pressure Testing
	ImageView thumb, line, scanner, heart, bpNote, note, info;
	Animation anim, heartanim, move;
	MediaPlayer mp, mp2;
	ProgressBar pb;
	TextView bpTxt;
	
	Timer t, cancel;
	/**
	 * Counts 80 ms ticks and is never reset within one activity instance, so a press resumed
	 * within the restart delay continues from the progress already reached.
	 */
	int counter = 0;
	
	Random random;
	/**
	 * Chosen once per activity instance; a relaunch after an unfinished scan picks a new one.
	 */
	int index = 0;
	
	Intent intent;
	
	//Banner Ad	
	AdView adView;
	private InterstitialAd interstitial;

	String convert = "";
	
	/**
	 * 51 readings; because randomNumberGeneratorFunc maps 0 to 1, the first entry is never shown.
	 */
	String[] bp={"120/80","118/77","117/77","121/79","125/81","114/74","119/80","109/70","111/72","121/80",
				 "104/69","128/84","129/79","131/83","137/88","102/69","133/89","145/93","141/91","96/61",
				 "99/67","119/80","119/76","118/82","117/81","114/77","115/84","119/86","111/73","101/69",
				 "109/66","129/85","128/88","131/82","139/90","137/86","141/99","143/98","120/81","121/79",
				 "120/76","121/83","119/83","119/78","118/75","122/76","122/83","122/85","122/77","123/76",
				 "117/77"};
	
	/**
	 * Set once the reading appears, which stops the release timer from relaunching the activity.
	 */
	Boolean readingShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_bp);
		
		//---------Admob SetUp----------------------
		adView = new AdView(this);                           
         adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");            
         adView.setAdSize(AdSize.BANNER);
         adView.setAdListener(new AdListener(){
             @Override
			public void onAdLoaded(){    
             }            
             public void onAdFailedToLoad(int errorcode){            
             }            
         });
         // The banner shown is the one from the layout, not the one configured above
         adView = (AdView)findViewById(R.id.adView1);                
         AdRequest request = new AdRequest.Builder().build();    
         adView.loadAd(request);   
         
       //Admob Interstitial
         interstitial = new InterstitialAd(this);                    
         interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");                    
         AdRequest adRequest = new AdRequest.Builder().build();                    
         interstitial.loadAd(adRequest);                
         // The listener is attached after loadAd, and it shows the interstitial as soon as the ad
         // loads.
         interstitial.setAdListener(new AdListener(){                    
             public void onAdLoaded() {                    
                 displayInterstitial();                    
             }                
         });   
		
		//--------------------------------------------
		
		mp = MediaPlayer.create(this, R.raw.hb);
		
		mp2 = MediaPlayer.create(this, R.raw.siren);
				
		heart = (ImageView)findViewById(R.id.MainCalHeart);
		note = (ImageView)findViewById(R.id.note);
		scanner = (ImageView)findViewById(R.id.scanner);
		bpNote = (ImageView)findViewById(R.id.BPNote);
		info = (ImageView)findViewById(R.id.info);
		bpTxt = (TextView)findViewById(R.id.bpTxt);
		thumb = (ImageView)findViewById(R.id.thumb);
		line = (ImageView)findViewById(R.id.line);
		
		pb = (ProgressBar)findViewById(R.id.progressBarmilesec);
		
		anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		move = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
		heartanim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heartbeat);
				
		// bp.length-1 is 50, so the draw covers 0 to 50 before the 0-to-1 mapping.
		index=randomNumberGeneratorFunc(0, bp.length-1);
		convert ="" + index;
		
		thumb.startAnimation(anim);
		scanner.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View view, MotionEvent motionEvent) {

		          int action = motionEvent.getAction();
		          switch (action) {
		          case MotionEvent.ACTION_DOWN:
		        	  // A press within the restart delay resumes this scan, so the restart is dropped.
		        	  if (cancel != null) cancel.cancel();
		        	  time();
			          heart.startAnimation(heartanim);
			          thumb.clearAnimation();
			          line.setVisibility(View.VISIBLE);
			          line.startAnimation(move);
			          
			     	 mp.start();
			         
		            break;
		          case MotionEvent.ACTION_CANCEL:
		          case MotionEvent.ACTION_UP: {
		        	  // Cancelling the tick timer freezes counter and the progress bar where the
		        	  // release happened.
		        	  t.cancel();
		        	  heart.clearAnimation();
		        	  mp2.start();
		              line.clearAnimation();
		              
		              // Restart the measurement if the finger was lifted before it finished
		      		cancel = new Timer();
		    		TimerTask tasksec = new TimerTask() {
		    			public void run() {
		    				runOnUiThread(new Runnable() {
		    					public void run() {
		    						// If the reading is already on screen, a release leaves it
		    						// there. Otherwise the relaunch brings a fresh counter, index
		    						// and players, and finish removes this instance so back
		    						// navigation does not return to it.
		    						if(readingShown == false){
			    				         intent = new Intent(MainBPActivity.this, MainBPActivity.class);
			    				         startActivity(intent);
			    				         
			    				         mp.stop();  
			    				         mp2.stop(); 
			    				         finish();
		    						}
		    					}
		    				});
		    			}
		    		};
		    		// Gives the user 2200 ms to press again before the scan restarts from zero.
		    		cancel.schedule(tasksec, 2200);     
		            break;
		          }
		          default:
		            break;
		          }
		          // Consuming the DOWN event is what makes Android deliver the later UP and CANCEL
		          // events of the gesture to this view.
		          return true;
		        }
		      }); 
		     
		     		     
		     info.setOnClickListener(new View.OnClickListener() {
		    			
		    			public void onClick(View v) {
		    				 intent = new Intent(MainBPActivity.this, InfoActivity.class);
		    		         startActivity(intent);  
		    			}
		    		});
		     
	}

	@Override
	public void onBackPressed() {
		// super finishes this activity; MainActivity is then started in its place.
		super.onBackPressed();
		
		thumb.clearAnimation();
		heart.clearAnimation();
		line.clearAnimation();
		mp.stop(); 
		mp2.stop();
		
		intent=new Intent(MainBPActivity.this,MainActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false leaves every event unconsumed by this handler.
		return false;
	}

	/**
	 * Starts a new Timer on each press that ticks every 80 ms with no initial delay. Since 80
	 * ticks times 80 ms is 6.4 s, that is how long the finger must stay down. Callbacks hop to the
	 * UI thread because they touch views.
	 */
	private void time() {
		t = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						counter++;
												
						// The exact match shows the reading once. Afterwards counter keeps rising
						// and the bar keeps updating until a release cancels t.
						if(counter == 80){
							
							readingShown = true;
							bpTxt.setVisibility(View.VISIBLE);
							bpTxt.setText(bp[index]);
							note.setVisibility(View.VISIBLE);
							bpNote.setVisibility(View.VISIBLE);
							info.setVisibility(View.VISIBLE);
							heart.clearAnimation();
							line.clearAnimation();
							mp.stop();  
					        mp2.stop(); 
							// A stopped player plays again only once it is prepared.
							try {
								mp.prepare();
								mp2.prepare();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						pb.setProgress(counter);
					}
				});
			}
		};
		t.schedule(task, 0, 80);
	}

	public int randomNumberGeneratorFunc(int min, int max) {
		random = new Random();
		// nextInt(max-min+1)+min yields min to max inclusive. For example, (0, 50) gives
		// nextInt(51), which is 0 to 50. A result of 0 then becomes 1, so 1 is drawn twice as
		// often as any other value.
		int randomNum=random.nextInt((max-min)+1)+min;
		
		if(randomNum==0){
			randomNum=1;
		}
		
		return randomNum;
	}

	 public void displayInterstitial() {                
	        // If the ad has not finished loading, nothing is shown.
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
	        adView.destroy();
	        // Cancelling both timers keeps pending tasks from touching views or the released
	        // players after destruction.
	        if (t != null) t.cancel();
	        if (cancel != null) cancel.cancel();
	        mp.release();
	        mp2.release();
	        super.onDestroy();
	             
	    }
}
