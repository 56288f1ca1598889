/*
 * Wraps a new default Paint whose alpha is fixed at construction and can be read back.
 */
package com.gc.materialdesign.utils;

import android.graphics.Paint;

public class MyPaint {
	Paint paint;
	/**
	 * Paint alpha runs from 0 (transparent) to 255 (opaque).
	 */
	public MyPaint(int alpha){
		paint =new Paint();
		paint.setAlpha(alpha);
		
	}
	public Paint getMyPaint(){
		return paint;
	}
	public int getAlpha(){
		return paint.getAlpha();
	}
		
}
