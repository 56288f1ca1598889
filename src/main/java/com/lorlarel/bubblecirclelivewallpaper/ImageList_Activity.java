/*
 * Lets the user pick a background by writing a numbered string under the "bg" key in the default
 * shared preferences, then closes itself. onCreate finds the ad container, attaches a banner, and
 * fills a grid whose column count follows the screen's orientation, using an Adapter that is given
 * this activity. A choice arrives either through onclick with a grid position or through the
 * relative1 to relative10 view handlers, which go through SaveData. Both paths commit
 * synchronously and then call finish. The banner created in LoadAdd is released in onDestroy.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ImageList_Activity extends Activity {
	private GridView grid;
	private Adapter adapter;
	private SharedPreferences mSharedPreferences;
	private AdView adView;
	private RelativeLayout advertise;
	final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_list_);
		// Must be set before any selection handler runs, since onclick and SaveData both edit
		// through it.
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Order matters: IDfinder fills advertise, and LoadAdd adds the banner to it, which would
		// fail on a null container.
		IDfinder();
		LoadAdd();

		Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int height = display.getHeight();
		@SuppressWarnings("deprecation")
		int width = display.getWidth();
		grid = findViewById(R.id.grid_screen);
		if (height > width) {
			grid.setNumColumns(2);
		} else {
			grid.setNumColumns(3);
		}

		// The adapter receives this activity, so it can reach public members such as onclick.
		adapter = new Adapter(ImageList_Activity.this);
		grid.setAdapter(adapter);
	}

	/**
	 * Maps 0-based grid position to "bg" = position + 1, so 0 gives "1" and 9 gives "10". Any other
	 * value writes nothing but still commits and finishes.
	 */
	public void onclick(int position) {
		Log.e("msg", "" + position);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		switch (position) {
		case 0:
			editor.putString("bg", "1");
			break;
		case 1:
			editor.putString("bg", "2");
			break;
		case 2:
			editor.putString("bg", "3");
			break;
		case 3:
			editor.putString("bg", "4");
			break;
		case 4:
			editor.putString("bg", "5");
			break;
		case 5:
			editor.putString("bg", "6");
			break;
		case 6:
			editor.putString("bg", "7");
			break;
		case 7:
			editor.putString("bg", "8");
			break;
		case 8:
			editor.putString("bg", "9");
			break;
		case 9:
			editor.putString("bg", "10");
			break;
		}
		editor.commit();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Relies on LoadAdd having run in onCreate; it releases the banner's resources before the
		// activity goes away.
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
	 * Shared path for the relativeN handlers: stores the chosen number, shows a confirmation toast
	 * and closes the picker.
	 */
	private void SaveData(String mBack) {

		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		// clear() wipes every key in the default preferences, so after this commit only "bg"
		// remains. onclick, by contrast, leaves other keys untouched.
		mEditor.clear();
		mEditor.putString("bg", mBack);
		mEditor.commit();

		Toast.makeText(ImageList_Activity.this, "Background is set", Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * Takes a View so it can be bound as a layout onClick handler. Each relativeN stores its own
	 * number N as the "bg" string.
	 */
	public void relative1(View _v) {
		DisableAll();
		SaveData("1");
	}

	public void relative2(View _v) {
		DisableAll();
		SaveData("2");

	}

	public void relative3(View _v) {
		DisableAll();
		SaveData("3");

	}

	public void relative4(View _v) {
		DisableAll();
		SaveData("4");
	}

	public void relative5(View _v) {
		DisableAll();
		SaveData("5");

	}

	public void relative6(View _v) {
		DisableAll();
		SaveData("6");
	}

	public void relative7(View _v) {
		DisableAll();
		SaveData("7");

	}

	public void relative8(View _v) {
		DisableAll();
		SaveData("8");

	}

	public void relative9(View _v) {
		DisableAll();
		SaveData("9");
	}

	public void relative10(View _v) {
		DisableAll();
		SaveData("10");
	}

	private void DisableAll() {

	}

	/**
	 * Must run before LoadAdd, which needs the container it looks up.
	 */
	private void IDfinder() {
		advertise = findViewById(R.id.advertise);

	}

}
