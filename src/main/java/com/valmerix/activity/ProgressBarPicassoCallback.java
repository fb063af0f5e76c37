/*
 * Picasso load callback that hides a loading spinner once the image has loaded; on error it does
 * nothing, so the spinner stays visible.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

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
        this.progressBar.setVisibility(View.GONE);
    }
}
