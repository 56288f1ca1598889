/*
 * Shows a full-screen preference screen built from R.xml.hello and handles three entries by key.
 * "more_app" opens More_Activity, "share_app" sends the promotional text through a share chooser,
 * and "rate" opens the app's store link. The real dispatch happens in onPreferenceTreeClick. This
 * activity is also registered as each entry's click listener, but that listener returns false, so
 * the click is not consumed.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.WindowManager;

public class SettingActivity extends PreferenceActivity implements OnPreferenceClickListener {

	private Preference moreApp, shareApp,rate;

	private String message="Hi friends,\n I am uses this Bubble Circle Live wallpaper app \n You can download this app on : ";
	private String app_link="https://play.google.com/store/apps/details?id=com.example.bubblecirclelivewallpaper";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		addPreferencesFromResource(R.xml.hello);
		// Each of these keys must exist in R.xml.hello. Otherwise findPreference returns null and
		// registering the listener below fails.
		moreApp = findPreference("more_app");
		shareApp = findPreference("share_app");
		rate = findPreference("rate");
		moreApp.setOnPreferenceClickListener(this);
		shareApp.setOnPreferenceClickListener(this);
		rate.setOnPreferenceClickListener(this);
		Log.e("chagan", "magan");
	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {
		
		// Returning false leaves the click unhandled, so the platform goes on to call
		// onPreferenceTreeClick.
		return false;
	}

	/** Called when a preference is clicked. */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		// Compares against the preference's key, so any clickable preference on this screen needs
		// a non-null key.
		if (preference.getKey().equals("more_app")) {
			startActivity(new Intent(getApplicationContext(), More_Activity.class));
		} else if (preference.getKey().equals("share_app")) {
			Intent share_que = new Intent(android.content.Intent.ACTION_SEND);
			share_que.setType("text/plain");
		
			// The message ends with ": ", so the link follows it directly in the shared text.
			String share_ans = message+app_link;
			share_que.putExtra(android.content.Intent.EXTRA_TEXT, share_ans);
			startActivity(Intent.createChooser(share_que, "Share link with..."));
		} else if (preference.getKey().equals("rate")) {
			// Rating opens the same link that is used in the shared text.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_link)));
		}
		// Returning false lets the default tree-click handling carry on after the branch above.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
}
