/*
 * Runs a live wallpaper whose engine redraws itself in a handler loop: onVisibilityChanged(true)
 * draws one frame, and each draw posts the next one FRAME_DELAY ms later for as long as the
 * visible flag stays set. Losing the surface and destroying the engine both go through
 * onVisibilityChanged(false), which clears the flag and removes any pending frame so the loop
 * stops. The loop and the touch handler share one clock object, created in onCreate, which
 * receives the position of each finger-down.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: while visible, its engine draws an AnalogClock on the surface frame after
 * frame, and a touch starts a burst where the finger went down.
 */
public class ClockWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	private class ClockEngine extends Engine {
		/**
		 * Milliseconds between frames; 40 ms gives about 25 frames a second.
		 */
		private static final int FRAME_DELAY = 40;
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};
		private AnalogClock clock;
		private boolean visible;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			clock = new AnalogClock(ClockWallpaperService.this);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// The flag must be set before draw() runs, because draw() reads it to decide whether
			// to post the next frame.
			this.visible = visible;
			if (visible) {
				draw();
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			onVisibilityChanged(false);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			onVisibilityChanged(false);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				clock.JenerateStar(event.getX(), event.getY());
			}
			super.onTouchEvent(event);
		}

		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			// lockCanvas can return null, for example before the surface exists. That frame is
			// skipped, but the loop below still reschedules.
			if (canvas != null) {
				try {
					clock.draw(canvas);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Removing first keeps a single loop running. Without it, a draw started by
			// onVisibilityChanged while a frame is already queued would add a second chain of
			// frames.
			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, FRAME_DELAY);
			}
		}
	}
}
