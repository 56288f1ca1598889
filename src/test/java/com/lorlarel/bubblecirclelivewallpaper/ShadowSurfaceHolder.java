package com.lorlarel.bubblecirclelivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import org.robolectric.Robolectric;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's screen: Robolectric attaches no window to a wallpaper engine, so its
 * surface holder hands out a canvas on {@link #screen} and counts the bitmaps drawn with a paint
 * (AnalogClock's bubbles) in the last frame. {@link #show} binds the wallpaper as the picker does.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
	static Bitmap screen;
	static int bubbles;

	/** Binds ClockWallpaperService as the wallpaper picker does and shows it on a new screen of this size. */
	static WallpaperService.Engine show(int width, int height) {
		screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		WallpaperService.Engine engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	@Implementation
	protected Canvas lockCanvas() {
		bubbles = 0;
		return new Canvas(screen) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				if (paint != null) {
					bubbles++;
				}
				super.drawBitmap(bitmap, left, top, paint);
			}
		};
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
	}
}
