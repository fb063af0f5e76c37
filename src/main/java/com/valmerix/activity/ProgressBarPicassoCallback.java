package com.valmerix.activity;

import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/**
 * Hides the progress bar once the image loads; on error it stays visible.
 */
public final class ProgressBarPicassoCallback implements Callback {
    public final ProgressBar progressBar;

    public ProgressBarPicassoCallback(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onSuccess() {
        // 8 is View.GONE.
        this.progressBar.setVisibility(8);
    }
}
