/*
 * Shows or dismisses an offline dialog on the owning StudyActivity when a broadcast carries a
 * "noConnectivity" extra, and ignores broadcasts without that extra. When the extra is false, it
 * builds a new dialog from the offline layout and stores it in the activity's myDialog field. When
 * the extra is true, it dismisses a showing dialog, reloads the first page if the activity has no
 * items, and shows a toast. The receiver works through the activity's public fields, and the
 * activity registers it only between onResume and onPause.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private final StudyActivity studyActivity;

    public ConnectivityReceiver(StudyActivity studyActivity) {
        this.studyActivity = studyActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("noConnectivity")) {
            boolean noConnectivity = intent.getBooleanExtra("noConnectivity", true);
            if (!noConnectivity) {
                LayoutInflater inflater = studyActivity.getLayoutInflater();
                View view = inflater.inflate(LayoutRes.dialog_offline, null, false);

                int id = ViewIds.tvOfflineSubTitle;
                TextView tvoffline = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvoffline == null) {
                    // A missing view fails at once with the resource name of the ID just looked
                    // up, and the three checks below follow the same pattern.
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                }

                id = ViewIds.tvOfflineTitle;
                TextView tvofflinetitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvofflinetitle == null) {
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                }

                id = ViewIds.tvRetry;
                TextView tvRetry = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvRetry == null) {
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                }

                id = ViewIds.tvViewDownloads;
                TextView tvViewDownloads = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvViewDownloads == null) {
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                }

                RelativeLayout offlineView = (RelativeLayout) view;

                // A dialog still on screen is closed before the field is overwritten, because
                // afterwards nothing would reference it to dismiss it.
                if (studyActivity.myDialog != null && studyActivity.myDialog.isShowing()) {
                    studyActivity.myDialog.dismiss();
                }
                studyActivity.myDialog = new Dialog(studyActivity);
                studyActivity.myDialog.setCancelable(true);
                studyActivity.myDialog.setContentView(offlineView);
                studyActivity.myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                tvRetry.setVisibility(View.GONE);
                tvViewDownloads.setText(StringResources.check_connection);
                tvViewDownloads.setOnClickListener(new RetryClickListener());
                try {
                    // A finishing or destroyed activity has no usable window for a dialog, so
                    // showing is skipped in that case, and any other failure from show is logged
                    // instead of crashing the receiver.
                    if (!studyActivity.isFinishing() && !studyActivity.isDestroyed()) {
                        studyActivity.myDialog.dismiss();
                        studyActivity.myDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (studyActivity.myDialog != null && studyActivity.myDialog.isShowing()) {
                    studyActivity.myDialog.dismiss();

                    // An empty list means no items have loaded yet, so the first date window
                    // (dayIndex 0, itemIndex 0) is requested again.
                    if (studyActivity.studyItems.size() == 0) {
                        studyActivity.prepareDateRange(0, 0);
                    }

                    // The toast appears only when a dialog was showing, so repeated broadcasts
                    // with no dialog up stay silent.
                    Toast.makeText(studyActivity, "Back Online", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }
}
