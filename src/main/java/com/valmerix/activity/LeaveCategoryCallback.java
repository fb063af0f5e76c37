/*
 * Receives the result of the request to leave categories. On success it syncs the stored user
 * preferences and then opens the next screen. That is home when some categories remain, or the
 * course-joining screen when all were left or remove mode is off. An error response or a network
 * failure shows a toast.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LeaveCategoryCallback implements Callback<ApiResponse> {

    public final LeaveCategoryActivity activity;

    public LeaveCategoryCallback(LeaveCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if(response.isSuccessful()){
            // Runs before the next screen is started.
            CommonUtil.Companion.syncUserPreferences(activity.preferences, activity.getContentResolver());
            Intent intent;
            // In remove mode, fewer selected ids than category names means some categories are
            // kept, e.g. 2 of 5 selected. Home is then opened with the task cleared, so the back
            // stack is emptied.
            if (activity.removeMode && activity.selectedCategoryIds.size() != activity.categoryNames.size()) {
                intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("showInfinityPopup", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent = new Intent(activity, JoinNewCourseActivity.class);
                intent.putExtra("isFromLeaveActivity", true);
                intent.putExtra("show_all_courses", false);
                intent.putExtra("default_selection", false);
                intent.putExtra("category_notification", false);
                // True only when every category was selected, e.g. 5 of 5 selected ids against 5
                // names.
                intent.putExtra("removed_all_courses", activity.selectedCategoryIds.size() == activity.categoryNames.size());
            }
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT).show();
            ProgressDialogHelper.dismissProgressDialog();
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        // Appending an empty string turns a null message into the text null before it is logged.
        Log.e("lllll",t.getLocalizedMessage()+"");
        // The progress dialog is dismissed here on failure and on an error response; the success path leaves it alone.
        Toast.makeText(activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT).show();
        ProgressDialogHelper.dismissProgressDialog();
    }
}
