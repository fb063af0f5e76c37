/*
 * Moves the splash screen on once its GIF finishes. The end callback stops the drawable and
 * removes all of its animation callbacks, this one included, so it cannot fire again. It then
 * calls proceedToNextScreen on the activity.
 */
package com.valmerix.activity;

import android.graphics.drawable.Drawable;

public final class SplashGifCallback extends androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback {
    public final SplashActivity splashCallback;
    public final com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable;

    public SplashGifCallback(SplashActivity splashActivity, com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable) {
        this.splashCallback = splashActivity;
        this.gifDrawable = gifDrawable;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = this.gifDrawable;
        gifDrawable.stop();
        gifDrawable.clearAnimationCallbacks();
        this.splashCallback.proceedToNextScreen();
    }
}
