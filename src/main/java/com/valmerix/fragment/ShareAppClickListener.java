/*
 * Forwards a click to the share-app view of the host HomeActivity by performing a click on it, so
 * the same share action runs as when that view itself is tapped.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.ViewIds;
import com.valmerix.activity.HomeActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    public final AnalysisFragment activity;

    public ShareAppClickListener(AnalysisFragment activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        ((HomeActivity) activity.context).findViewById(ViewIds.tvShareApp).performClick();
    }
}
