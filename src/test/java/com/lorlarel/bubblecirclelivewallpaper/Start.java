/*
 * Starts the app the way the launcher does, draws the home activity's window into a bitmap and
 * saves it as home.png. It then shows the live wallpaper at 1080x1920 and lets it run for 3 s. A
 * touch at the centre follows, then 400 ms more, and the last frame is saved as wallpaper.png. The
 * qualifiers fix a 360x640 dp screen at xxhdpi, which is 1080x1920 px at density 3.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host: the launcher opens the home
 * screen, then the wallpaper picker runs the live wallpaper. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSurfaceHolder.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch Intent comes from the manifest's launcher entry, so the home activity is
		// found by its component name rather than hard-coded.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> home = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// After setup() the decor view has been laid out to the qualifier's screen size, so its
		// width and height size the bitmap below.
		View window = Robolectric.buildActivity(home, launch).setup().get().getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		save(shot, "home.png");

		WallpaperService.Engine engine = ShadowSurfaceHolder.show(1080, 1920);
		// 3 s at 40 ms per frame is about 75 frames before the touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 960, 0));
		// 400 ms is about 10 frames after the touch, long enough for a burst to appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		save(ShadowSurfaceHolder.screen, "wallpaper.png");
	}

	private static void save(Bitmap bitmap, String name) throws Exception {
		// The path is relative to the working directory, so the images land in target/start of the
		// module the test runs from.
		File file = new File("target/start", name);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file.getAbsolutePath());
	}
}
