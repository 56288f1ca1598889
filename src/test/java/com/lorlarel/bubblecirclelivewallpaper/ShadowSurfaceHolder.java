package com.lorlarel.bubblecirclelivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's screen: Robolectric attaches no window to a wallpaper engine, so its
 * surface holder hands out a canvas on {@link #screen} and counts the bitmaps drawn with a paint
 * (AnalogClock's bubbles) in the last frame.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
	static Bitmap screen;
	static int bubbles;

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
