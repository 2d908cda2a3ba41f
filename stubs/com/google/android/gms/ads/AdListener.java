// Stand-in for Google Mobile Ads' AdListener: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
