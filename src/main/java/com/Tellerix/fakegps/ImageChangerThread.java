package com.Tellerix.fakegps;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Swaps between two drawables every changeInterval ms after a 2 s start delay. This runs on the
 * handler's thread, not as this Thread.
 */
public class ImageChangerThread extends Thread {
    ImageView mImageView;
    Drawable images;
    Drawable images2;
    long changeInterval;
    private int index = 0; //number of image switches so far
    private boolean mRun = true;  //set by startShow, cleared by stopShow

    public ImageChangerThread(ImageButton mImageButton, Drawable images, Drawable images2, long changeInterval) {
        this.mImageView = mImageButton;
        this.images = images;
        this.images2 = images2;
        this.changeInterval = changeInterval;
        Log.e("BasladiChanger", "1");
    }

    public void startShow() {
        this.mRun = true;
        handler.postDelayed(runnable, 2000);     
    }
    public void stopShow() {
        this.mRun = false;
    }
    
    Handler handler = new Handler();
    
    
    protected void onStop(){
         // Removing the pending runnable ends the swap at once.
         handler.removeCallbacks(runnable);
    }


    Runnable runnable = new Runnable() {     
        @Override
        public void run() {
        	index ++;
        	Log.e("BasladiChanger", ""+index);
            // The first tick makes index 1, so images2 is shown first.
            if(index % 2 == 0 )
            {
                mImageView.setImageDrawable(images);
            }
            else
            {
                mImageView.setImageDrawable(images2);
            }
            if (mRun) handler.postDelayed(this, changeInterval);
        }
    };

}
