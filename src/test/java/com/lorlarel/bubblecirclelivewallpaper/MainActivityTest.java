/*
 * Robolectric tests for the home screen. They find buttons by their text, click them, and inspect
 * the Intent that Robolectric records as started. The checks cover the six buttons, the banner
 * view, and the one interstitial log line written by the Ads library's show(). They also check the
 * targets of Settings, Backgrounds and More apps, and the share chooser, rate link and
 * live-wallpaper preview intents. A separate test makes only the system chooser resolvable to
 * check the fallback of Set wallpaper.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String LINK = "https://play.google.com/store/apps/details?id=com.example.bubblecirclelivewallpaper";

	private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * findViewsWithText matches case-insensitive substrings, so the size check makes sure the word
	 * picks out exactly one view. The result is whichever Intent the click started, or null if
	 * none.
	 */
	private Intent click(String word) {
		ArrayList<View> found = new ArrayList<View>();
		home.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(word, 1, found.size());
		found.get(0).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void opensWithWordedButtonsBannerAndInterstitial() {
		ArrayList<View> buttons = new ArrayList<View>();
		for (String word : new String[] { "Settings", "Backgrounds", "Share", "Rate", "Set wallpaper", "More apps" }) {
			home.getWindow().getDecorView().findViewsWithText(buttons, word, View.FIND_VIEWS_WITH_TEXT);
		}
		// All six words are collected into one list, so six means each word matched exactly one
		// view.
		assertEquals(6, buttons.size());
		for (View button : buttons) {
			assertTrue(button instanceof Button);
		}
		ViewGroup advertise = home.findViewById(R.id.advertise);
		assertTrue(advertise.getChildAt(0) instanceof AdView);
		// Exactly one log line tagged "Ads" means the interstitial was shown once when the screen
		// opened.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void eachButtonDoesItsJob() {
		assertEquals(SettingActivity.class.getName(), click("Settings").getComponent().getClassName());
		assertEquals(ImageList_Activity.class.getName(), click("Backgrounds").getComponent().getClassName());
		assertEquals(More_Activity.class.getName(), click("More apps").getComponent().getClassName());

		// The share button wraps an ACTION_SEND text/plain intent inside an ACTION_CHOOSER, so the
		// inner intent is read from EXTRA_INTENT.
		Intent share = click("Share");
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Hi friends,") && text.endsWith(": " + LINK));

		Intent rate = click("Rate");
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(LINK, rate.getDataString());

		// The preferred path asks the system to preview this app's wallpaper service directly
		// through EXTRA_LIVE_WALLPAPER_COMPONENT.
		Intent preview = click("Set wallpaper");
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(ClockWallpaperService.class.getName(), wallpaper.getClassName());
	}

	@Test
	public void setWallpaperFallsBackToTheChooser() {
		ResolveInfo chooser = new ResolveInfo();
		chooser.activityInfo = new ActivityInfo();
		chooser.activityInfo.packageName = "android";
		chooser.activityInfo.name = "LiveWallpaperChooser";
		// Only the chooser intent gets a resolvable activity. With checkActivities(true), starting
		// an intent that nothing resolves fails, so the change-wallpaper preview cannot start. The
		// test expects the chooser intent instead.
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), chooser);
		shadowOf(home.getApplication()).checkActivities(true);

		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click("Set wallpaper").getAction());
	}
}
