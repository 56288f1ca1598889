/*
 * Wraps a bitmap scaled once to a given size; the setter stores its argument without rescaling.
 */
package com.gc.materialdesign.utils;

import android.graphics.Bitmap;

public class MyBitmap {
	Bitmap Mbitmap;

	public MyBitmap(Bitmap bit,int mwidth, int mheight) {

		// Passing false turns off bilinear filtering while scaling.
		Mbitmap = Bitmap.createScaledBitmap(bit, mwidth, mheight, false);

	}

	public Bitmap getMbitmap() {
		return Mbitmap;
	}

	public void setMbitmap(Bitmap mbitmap) {
		Mbitmap = mbitmap;
	}
}
