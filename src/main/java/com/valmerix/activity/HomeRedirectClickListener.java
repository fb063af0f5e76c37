package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Returns to the first home tab and closes the discuss screen.
 */
public final class HomeRedirectClickListener implements View.OnClickListener {
    public final DiscussActivity$ResultObserver discussHost;

    public HomeRedirectClickListener(DiscussActivity$ResultObserver DiscussActivity) {
        this.discussHost = DiscussActivity;
    }

    @Override
    public final void onClick(View view) {
        DiscussActivity$ResultObserver observer = this.discussHost;
        Intent intent = new Intent(observer.activity, HomeActivity.class);
        intent.putExtra("tab_index", 0);
        if (ContextCompat.checkSelfPermission(observer.activity, "android.permission.REORDER_TASKS") == 0) {
            // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing home instance
            // forward instead of creating another; it is applied only when the permission check
            // passes.
            intent.setFlags(131072);
        }
        observer.activity.startActivity(intent);
        observer.activity.finish();
    }
}
