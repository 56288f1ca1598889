/*
 * Acts as the app's full-screen home screen, with a banner ad in the advertise container and an
 * interstitial ad that shows itself as soon as it finishes loading. The public methods that take a
 * View are click handlers: they open settings, the background picker or the more-apps page, rate
 * the app, share a promotional text, or start live-wallpaper setup. SetWallpaper tries three
 * intents in turn and falls through to the next whenever no activity can handle one. The banner is
 * created in onCreate and destroyed in onDestroy.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivity extends Activity {
	AdView adView;
	private RelativeLayout advertise;
	/**
	 * Joined directly with app_link when sharing, so the trailing ": " separates the text from the
	 * link.
	 */
	private String message = "Hi friends,\n I am uses this Bubble Circle Live wallpaper app \n You can download this app on : ";
	private String app_link = "https://play.google.com/store/apps/details?id=com.example.bubblecirclelivewallpaper";
	private PublisherInterstitialAd interstitialAd;
	final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private String BIG_ADD_ID = "ca-app-pub-0000000000000000/1111111111";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Hides the status bar for this window. The layout is already set at this point.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		advertise = findViewById(R.id.advertise);
		// The container must be looked up first, because LoadAdd adds the banner view to it.
		LoadAdd();
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(BIG_ADD_ID);
		// The listener is attached before loadAd, so the load callback is not missed.
		interstitialAd.setAdListener(new InterstitialAdListener());
		interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

	}

	/**
	 * Shows the interstitial the moment it loads, whatever screen the user is on at that time.
	 */
	private class InterstitialAdListener extends AdListener {

		@Override
		public void onAdLoaded() {

			// Confirms that the ad is ready before calling show.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			}
		}
	}

	public void setting(View v) {
		startActivity(new Intent(getApplicationContext(), SettingActivity.class));

	}

	public void RateApp(View v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.bubblecirclelivewallpaper");
	}

	private void RedirectURL(String URL) {
		// Hands the URL to whatever app handles ACTION_VIEW for it. startActivity throws
		// ActivityNotFoundException if nothing does.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));

	}

	/**
	 * Builds the same share chooser as ShareApp but takes no View, so it cannot be bound as a
	 * layout onClick handler.
	 */
	public void sharelink() {
		Intent share_que = new Intent(android.content.Intent.ACTION_SEND);
		share_que.setType("text/plain");
		String share_ans = message + app_link;
		share_que.putExtra(android.content.Intent.EXTRA_TEXT, share_ans);
		startActivity(Intent.createChooser(share_que, "Share link with..."));
	}

	public void Background(View v) {

		startActivity(new Intent(this, ImageList_Activity.class));
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	private void LoadAdd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		advertise.addView(adView);
		// Requests from the emulator receive test ads. The banners in ImageList_Activity and
		// More_Activity do not add this device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
	}

	public void ShareApp(View v) {

		Intent share_que = new Intent(android.content.Intent.ACTION_SEND);
		share_que.setType("text/plain");
		String share_ans = message + app_link;
		share_que.putExtra(android.content.Intent.EXTRA_TEXT, share_ans);
		startActivity(Intent.createChooser(share_que, "Share link with..."));

	}

	/**
	 * The annotations silence lint warnings about the API level of the live-wallpaper intent
	 * constants used below.
	 */
	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void SetWallpaper(View v) {
		try {
			// Naming ClockWallpaperService lets the system open that wallpaper's preview directly,
			// instead of a general list.
			ComponentName component = new ComponentName(this, ClockWallpaperService.class);
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			try {
				// First fallback: the system's general live-wallpaper chooser.
				Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent, 1);
			} catch (ActivityNotFoundException e1) {
				try {
					Intent intent = new Intent();
					// Last fallback: a custom action. If it cannot be resolved either, the tap has
					// no effect.
					intent.setAction("com.example.mydemo.Wallpaper_Activity");
					startActivity(intent);
				} catch (ActivityNotFoundException e2) {

				}
			}
		}
	}

	public void showOtherApps(View _v) {
		startActivity(new Intent(this, More_Activity.class));
	}

}
