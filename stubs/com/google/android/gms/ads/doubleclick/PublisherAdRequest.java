/* Stand-in for the Google Mobile Ads service, which no reachable registry serves: it fetches and shows no ads. */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
	public static final class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
