package com.valmerix.activity;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Runs when the splash GIF ends and moves on to the next screen.
 */
public final class SplashGifCallback extends androidx.vectordrawable.graphics.drawable.c {
    public final SplashActivity$GifLoadListener splashCallback;
    public final com.bumptech.glide.load.resource.gif.c gifDrawable;

    public SplashGifCallback(SplashActivity$GifLoadListener gifLoadListener, com.bumptech.glide.load.resource.gif.c gifDrawable) {
        this.splashCallback = gifLoadListener;
        this.gifDrawable = gifDrawable;
    }

    @Override
    public final void a(Drawable drawable) {
        com.bumptech.glide.load.resource.gif.c gifDrawable = this.gifDrawable;
        // Stops the GIF and clears its callbacks so the animation end is handled only once.
        gifDrawable.stop();
        ArrayList callbacks = gifDrawable.k;
        if (callbacks != null) {
            callbacks.clear();
        }
        this.splashCallback.this$0.proceedToNextScreen();
    }
}
