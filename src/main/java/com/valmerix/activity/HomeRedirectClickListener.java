package com.valmerix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Returns to the first home tab and closes the discuss screen.
 */
public final class HomeRedirectClickListener implements View.OnClickListener {
    public final DiscussActivity activity;

    public HomeRedirectClickListener(DiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("tab_index", 0);
        if (ContextCompat.checkSelfPermission(activity, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
            // Brings an existing home instance forward instead of creating another; it is
            // applied only when the permission check passes.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
