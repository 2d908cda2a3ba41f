package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches that an activity hands on into swipes and double taps. A mostly horizontal
 * fling leftward is direction 3, rightward 4.
 */
public class swipe extends GestureDetector.SimpleOnGestureListener {

	public interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}

	private GestureDetector detector;

	private SimpleGestureListener listener;

	public swipe(Activity activity, SimpleGestureListener listener) {
		this.detector = new GestureDetector(activity, this);
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent me) {
		return detector.onTouchEvent(me);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (Math.abs(velocityX) <= Math.abs(velocityY)) {
			return false;
		}
		listener.onSwipe(velocityX < 0 ? 3 : 4);
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		listener.onDoubleTap();
		return true;
	}
}
