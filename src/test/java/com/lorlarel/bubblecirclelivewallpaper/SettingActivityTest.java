/*
 * Robolectric tests for the settings list. tap() finds a row by preference key or by preference
 * class, clicks it, and drains the main looper. It then returns the Intent the row started, which
 * may be null when the row opens a dialog. The tests cover the More apps, share and rate rows, the
 * two promoted rows, and the snow dialog that stores the chosen bubble count.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.";

	private final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

	/** Taps the row of the list that shows the preference with this key, or of this class. */
	private Intent tap(Object keyOrClass) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			Preference row = (Preference) list.getItemAtPosition(i);
			if (keyOrClass.equals(row.getKey()) || keyOrClass.equals(row.getClass())) {
				// A null view is passed because only the position is needed to trigger the list's
				// item click listener.
				list.performItemClick(null, i, i);
				// Click handling can post work to the main looper, so the looper is drained before
				// the started Intent is read.
				shadowOf(Looper.getMainLooper()).idle();
				return shadowOf(settings).getNextStartedActivity();
			}
		}
		throw new AssertionError("no row " + keyOrClass);
	}

	@Test
	public void rowsOpenMoreAppsShareAndRate() {
		assertEquals(More_Activity.class.getName(), tap("more_app").getComponent().getClassName());

		// The share row returns a chooser, so the inner ACTION_SEND intent is read from
		// EXTRA_INTENT.
		Intent send = tap("share_app").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Hi friends,\n I am uses this Bubble Circle Live wallpaper app \n You can download this app on : "
				+ STORE + "bubblecirclelivewallpaper", send.getStringExtra(Intent.EXTRA_TEXT));

		Intent rate = tap("rate");
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE + "bubblecirclelivewallpaper", rate.getDataString());
	}

	@Test
	public void promotedRowsOpenTheirStorePages() {
		// The promoted rows are found by their preference classes AD1 and AD2.
		assertEquals(STORE + "photoframelivewallpaper&hl=en", tap(AD1.class).getDataString());
		assertEquals(STORE + "snowlivewallpaper&hl=en", tap(AD2.class).getDataString());
	}

	@Test
	public void pickingABubbleCountStoresSnow() {
		tap("snow");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Picking the first entry of the snow dialog is expected to store the string "1".
		dialog.getListView().performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", PreferenceManager.getDefaultSharedPreferences(settings).getString("snow", null));
	}
}
