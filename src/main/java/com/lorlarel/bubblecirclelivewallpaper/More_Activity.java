/*
 * Shows a full-screen page of eight image tiles and a banner ad, with click handlers that open
 * store pages through RedirectURL. The two zoom animations loaded in onCreate start each other
 * from their end listeners. As a result, all eight images keep zooming in and out for as long as
 * the activity runs. The banner is created in onCreate and released in onDestroy.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class More_Activity extends Activity {
	AdView adView;
	final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private RelativeLayout advertise;
	private ImageView img_photo, img_flower, img_message, img_fruit, img_snow, img_birthday, img_mehandi, img_cracked;
	Animation zoomin, zoomout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because the platform rejects window feature requests
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_more_);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		advertise = findViewById(R.id.advertise);
		img_photo = findViewById(R.id.img_photo);
		img_flower = findViewById(R.id.img_flower);
		img_fruit = findViewById(R.id.img_fruit);
		img_message = findViewById(R.id.img_message);
		img_snow = findViewById(R.id.img_snow);
		img_birthday = findViewById(R.id.img_birthday);
		img_cracked = findViewById(R.id.img_cracked);
		img_mehandi = findViewById(R.id.img_mehandi);
		// Placed after advertise is found, since LoadAdd adds the banner to that container.
		LoadAdd();

		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);

		// zoom in and zoom out alternate endlessly
		zoomin.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// When zooming in ends, zooming out starts on all eight images, and zoomout's
				// listener hands control back. This keeps the loop going.
				Applyanimation(zoomout);

			}
		});
		zoomout.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Applyanimation(zoomin);
			}
		});
		// Starts the cycle. Without this first call, neither listener would ever fire.
		Applyanimation(zoomin);

	}

	@Override
	protected void onDestroy() {
		// Relies on LoadAdd having created adView during onCreate.
		adView.destroy();
		super.onDestroy();
	}

	private void LoadAdd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		advertise.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Starts the same Animation instance on every tile, so the eight images scale in step.
	 */
	private void Applyanimation(Animation z) {
		img_photo.startAnimation(z);
		img_flower.startAnimation(z);
		img_fruit.startAnimation(z);
		img_message.startAnimation(z);
		img_snow.startAnimation(z);
		img_birthday.startAnimation(z);
		img_mehandi.startAnimation(z);
		img_cracked.startAnimation(z);
		img_photo.getDrawable().toString();
	}

	public void photo(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.photoframelivewallpaper&hl=en");
	}

	public void mehandi(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.mehndidesign2016");

	}

	/**
	 * Each handler takes a View so it can be bound as a layout onClick handler, and passes a fixed
	 * store URL to RedirectURL.
	 */
	public void crecked(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.crackedscreenprank");

	}

	public void Animal(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.vegitablefruitcolorshape&hl=en");

	}

	public void fruit(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.animalsflowersbirdsvehicle");
	}

	public void bestmessage(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.bestmessagecollection&hl=en");

	}

	public void snowwallpaper(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.snowlivewallpaper&hl=en");

	}

	public void birthday_party(View _v) {
		RedirectURL("https://play.google.com/store/apps/details?id=com.example.wishbirthdayparty");

	}

	private void RedirectURL(String URL) {
		// Opens the URL in whichever app handles ACTION_VIEW for it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
	}

}
