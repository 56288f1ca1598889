/*
 * Robolectric tests for the background chooser grid. Each check opens a fresh activity and taps an
 * item's picture or label. The test expects the activity to finish and the string stored under
 * "bg" to be the 1-based item number. It also checks the column count in portrait and landscape.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ImageListActivityTest {

	private ImageList_Activity open() {
		return Robolectric.buildActivity(ImageList_Activity.class).setup().get();
	}

	/**
	 * Asserts 7 items and a label of "Background " plus position+1. It clicks the given view and
	 * then reads the stored value back.
	 */
	private String choose(int position, int viewId) {
		ImageList_Activity chooser = open();
		GridView grid = chooser.findViewById(R.id.grid_screen);
		ListAdapter items = grid.getAdapter();
		assertEquals(7, items.getCount());
		View item = items.getView(position, null, grid);
		assertEquals("Background " + (position + 1), ((TextView) item.findViewById(R.id.listTV)).getText().toString());
		item.findViewById(viewId).performClick();
		assertTrue(chooser.isFinishing());
		return PreferenceManager.getDefaultSharedPreferences(chooser).getString("bg", null);
	}

	@Test
	public void tappingAPictureOrItsLabelStoresTheBackground() {
		// Position 2 stores "3" and position 6 stores "7", so either the image or the label
		// triggers the choice.
		assertEquals("3", choose(2, R.id.img_list));
		assertEquals("7", choose(6, R.id.listTV));
	}

	@Test
	public void portraitShowsTwoColumns() {
		assertEquals(2, ((GridView) open().findViewById(R.id.grid_screen)).getNumColumns());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsThreeColumns() {
		assertEquals(3, ((GridView) open().findViewById(R.id.grid_screen)).getNumColumns());
	}
}
