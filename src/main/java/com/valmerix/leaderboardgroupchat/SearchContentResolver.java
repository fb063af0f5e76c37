/*
 * Handles the response of the content search that ClassAttachSearchActivity starts for search type
 * 1. An error stops the refresh indicator and the wheel, then shows either the no-internet layout
 * or the error text. A success hides the no-internet layout and, after one second, hands the list
 * to ContentListRunnable.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

public final class SearchContentResolver extends ResponseResolver<ArrayList<Content>> {
    /**
     * Kept so these callbacks and ContentListRunnable can reach the screen's binding, query and
     * class id. The caller passes the same activity as the context too.
     */
    public final ClassAttachSearchActivity searchActivity;
    public SearchContentResolver(ClassAttachSearchActivity searchActivity, final Activity context, final String requestParams) {
        super(context, "Search_Content", requestParams);
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onApiError(final APIError error) {
        ClassAttachSearchActivity activity = searchActivity;
        ((SwipeRefreshLayout) activity.binding.container).setRefreshing(false);
        ((ProgressWheel) ((ItemViewHorizontalBinding) activity.binding.primary).progressWheel).stopSpinning();
        ((ProgressWheel) ((ItemViewHorizontalBinding) activity.binding.primary).progressWheel).setVisibility(View.GONE);
        // For a no-internet error, the placeholder text stays as it was set at the start of the
        // load.
        if (error.isNoInternet())
            ((ItemViewHorizontalBinding) activity.binding.primary).llNoInternet.setVisibility(View.VISIBLE);
        else {
            ((ItemViewHorizontalBinding) activity.binding.primary).tvPlaceholder.setText(error.getErrorMessage());
            ((ItemViewHorizontalBinding) activity.binding.primary).llNoInternet.setVisibility(View.GONE);
        }
    }

    @Override
    public void success(ArrayList<Content> chapters) {
        ClassAttachSearchActivity activity = searchActivity;
        ((ItemViewHorizontalBinding) activity.binding.primary).llNoInternet.setVisibility(View.GONE);
        // The list is shown only after the one-second delay, and the wheel keeps spinning until
        // ContentListRunnable stops it.
        new Handler().postDelayed(new ContentListRunnable(this, chapters), 1000);
    }
}
