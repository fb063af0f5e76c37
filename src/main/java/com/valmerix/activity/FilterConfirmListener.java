/*
 * Handles the confirm button of the filter bottom sheet. When a filter index is set, it closes the
 * sheet, highlights that row in the filter adapter, takes the activity's quizId from the filter
 * option at the same index, and starts a reload from page zero. Otherwise it shows a toast.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.Toast;

public final class FilterConfirmListener implements View.OnClickListener{
    public final ForumActivity1 activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public FilterConfirmListener(ForumActivity1 activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog){
        this.activity = activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        if(activity.selectedFilter != -1) {
            dialog.dismiss();
            // Each bounds check skips its own step when the index is past that list's end; a
            // skipped quizId step leaves the previous quizId in place.
            if(activity.selectedFilter < activity.filterAdapter.getItemCount()) {
                activity.filterAdapter.selectedPosition = activity.selectedFilter;
                activity.filterAdapter.notifyDataSetChanged();
            }
           if(activity.selectedFilter < activity.filterOptions.size()) {
               activity.quizId = String.valueOf(activity.filterOptions.get(activity.selectedFilter).getId());
           }
           // onClick already runs on the UI thread, so runOnUiThread runs the reset right away
           // instead of queueing it.
           activity.runOnUiThread(new ResetPageRunnable(this));
        }
        else
            Toast.makeText(activity, "Please select an option!", Toast.LENGTH_SHORT).show();
    }
}
