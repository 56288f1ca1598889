/*
 * Robolectric tests that show the wallpaper on a 360x640 bitmap through ShadowSurfaceHolder and
 * advance the main looper to run frames. They check pixels and the per-frame bubble count.
 * Settings are written to default SharedPreferences between frames, and the tests expect the next
 * frame to reflect them.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSurfaceHolder.class)
public class ClockWallpaperServiceTest {
	private static final int WIDTH = 360, HEIGHT = 640;

	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/** Shows the wallpaper on a screen of WIDTH x HEIGHT and lets its first frames run. */
	private WallpaperService.Engine show() {
		WallpaperService.Engine engine = ShadowSurfaceHolder.show(WIDTH, HEIGHT);
		frames(10);
		return engine;
	}

	private static void frames(int count) {
		// Advances the paused looper by 40 ms per frame, which matches the engine's FRAME_DELAY,
		// so frames(5) runs about five draws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40L * count));
	}

	private static int pixels(int color, int left, int top, int right, int bottom) {
		int found = 0;
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				// Counts exact ARGB matches in the half-open rectangle [left,right) x [top,bottom)
				// of the last drawn screen.
				found += ShadowSurfaceHolder.screen.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return found;
	}

	private static int background(int drawable) {
		// Uses the drawable's top-left pixel as the colour expected to cover most of the screen.
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void drawsTheChosenBackgroundBubblesAndTouchBursts() {
		preferences.edit().putString("bg", "3").commit();
		WallpaperService.Engine engine = show();
		// More than half of 360*640 = 230400 pixels, so above 115200, must match the chosen
		// background.
		assertTrue(pixels(background(R.drawable.back3), 0, 0, WIDTH, HEIGHT) > WIDTH * HEIGHT / 2);
		assertEquals(12, ShadowSurfaceHolder.bubbles);

		preferences.edit().putString("bg", "5").commit();
		// A single frame is enough for the new "bg" value to show, so the preference is read while
		// drawing rather than only at startup.
		frames(1);
		assertTrue(pixels(background(R.drawable.back5), 0, 0, WIDTH, HEIGHT) > WIDTH * HEIGHT / 2);

		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, 320, 0));
		frames(5);
		int white = 0xFFFFFFFF;
		// After a touch at (180, 320), no white may appear above y = 280. The 60x60 box around the
		// touch must hold more than 400 white pixels.
		assertEquals(0, pixels(white, 0, 0, WIDTH, 280));
		assertTrue(pixels(white, 150, 290, 210, 350) > 8 * 50);
		frames(100);
		// After 100 more frames (about 4 s), no white pixel is left anywhere.
		assertEquals(0, pixels(white, 0, 0, WIDTH, HEIGHT));
	}

	@Test
	public void bubbleCountFollowsSnowOnTheNextFrame() {
		preferences.edit().putString("snow", "1").commit();
		show();
		// snow "1" gives 8 bubbles and "3" gives 16. Removing the key falls back to the 12 seen
		// with no setting.
		assertEquals(8, ShadowSurfaceHolder.bubbles);
		preferences.edit().putString("snow", "3").commit();
		frames(1);
		assertEquals(16, ShadowSurfaceHolder.bubbles);
		preferences.edit().remove("snow").commit();
		frames(1);
		assertEquals(12, ShadowSurfaceHolder.bubbles);
	}
}
