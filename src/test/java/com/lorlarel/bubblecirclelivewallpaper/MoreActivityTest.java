/*
 * Robolectric tests for the More apps screen. The tests expect all eight thumbnails to share one
 * running Animation that alternates between a zoom-in and a zoom-out about every 900 ms. Tapping a
 * thumbnail is expected to start a view of that app's store page.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
	/**
	 * The eight thumbnails that running() requires to share one animation.
	 */
	private static final int[] THUMBNAILS = { R.id.img_photo, R.id.img_flower, R.id.img_fruit, R.id.img_message,
			R.id.img_snow, R.id.img_birthday, R.id.img_mehandi, R.id.img_cracked };

	private More_Activity more;

	@Before
	public void open() {
		// Frames come only as the clock moves on, so the endless pulse can't hold the looper at one instant.
		ShadowChoreographer.setPaused(true);
		more = Robolectric.buildActivity(More_Activity.class).setup().get();
	}

	private Animation running() {
		// Every thumbnail must carry the same Animation instance as the first one, which is what
		// running() returns.
		Animation first = more.findViewById(THUMBNAILS[0]).getAnimation();
		assertNotNull(first);
		for (int id : THUMBNAILS) {
			assertSame(first, more.findViewById(id).getAnimation());
		}
		return first;
	}

	@Test
	public void thumbnailsPulseBetweenZoomInAndZoomOut() {
		Animation zoomin = running();
		frames();
		Animation zoomout = running();
		// After about 900 ms the shared animation has been replaced, and after another 900 ms the
		// first instance is back.
		assertNotSame(zoomin, zoomout);
		frames();
		assertSame(zoomin, running());
	}

	/** Lets about 900 ms of frames pass, one frame at a time. */
	private static void frames() {
		// 56 steps of 16 ms give 896 ms. Small steps let the paused choreographer deliver one
		// frame each time.
		for (int i = 0; i < 56; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void tappingAThumbnailOpensItsStorePage() {
		String store = "https://play.google.com/store/apps/details?id=com.example.";
		assertEquals(store + "photoframelivewallpaper&hl=en", open(R.id.img_photo));
		assertEquals(store + "animalsflowersbirdsvehicle", open(R.id.img_flower));
		assertEquals(store + "vegitablefruitcolorshape&hl=en", open(R.id.img_fruit));
		assertEquals(store + "crackedscreenprank", open(R.id.img_cracked));
	}

	private String open(int id) {
		more.findViewById(id).performClick();
		return shadowOf(more).getNextStartedActivity().getDataString();
	}
}
