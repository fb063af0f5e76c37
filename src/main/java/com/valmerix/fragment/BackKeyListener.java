/*
 * Intercepts the back key for UnAttemptedTestFragment. On key release it first closes the overlay
 * when it is shown, notifying the shared callback's onToggle; otherwise it forwards to the
 * activity's back handling.
 */
package com.valmerix.fragment;

import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackKeyListener implements View.OnKeyListener {
    public final UnAttemptedTestFragment fragment;

    public BackKeyListener(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of back is handled; the key-down event and every other key return false
        // and pass on.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.binding.overlayLayout.getVisibility();
            if (fragment.binding.overlayLayout.getVisibility() == View.VISIBLE) {
                fragment.binding.overlayLayout.setVisibility(View.GONE);
                UnAttemptedTestFragment.sharedCallback.onToggle();
            } else {
                ComponentActivity activity = fragment.activity;
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            // The back release is consumed in both branches, even when the activity is null and
            // nothing else happens.
            return true;
        }
        return false;
    }
}
