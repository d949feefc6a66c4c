/*
 * Tints the tapped image grey with a multiply filter, then clears the tint 200 ms later through a
 * Handler bound to the thread that created this object.
 */
package com.Tellerix.fakegps;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.widget.ImageView;

public class Effect extends Thread {

	public ImageView image;
	Handler handler = new Handler();

	public void getClickEffect(ImageView image) {
		this.image = image;
		image.setColorFilter(Color.parseColor("#7f7f7f"),
				PorterDuff.Mode.MULTIPLY);
		handler.postDelayed(runnable, 200);
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			image.clearColorFilter();
		}
	};

}
