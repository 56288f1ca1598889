/* Stand-in for the Google Mobile Ads service, which no reachable registry serves: it fetches and shows no ads. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
