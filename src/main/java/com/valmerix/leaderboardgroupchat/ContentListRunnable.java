/*
 * Shows the content search results on the search screen once SearchContentResolver's one-second
 * delay has passed. It stops the refresh indicator and the progress wheel. An empty list gets the
 * no-results placeholder; otherwise it fills the label and the list with an AttachDocumentAdapter
 * built from the results.
 */
package com.valmerix.leaderboardgroupchat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.StringResources;
import com.valmerix.adapter.AttachDocumentAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

public final class ContentListRunnable implements Runnable {
    /**
     * Only its searchActivity is used, to reach the screen's binding, query and class id.
     */
    public final SearchContentResolver resolver;
    public final ArrayList<Content> list;

    public ContentListRunnable(final SearchContentResolver resolver, final ArrayList<Content> list) {
        this.resolver = resolver;
        this.list = list;
    }

    @Override
    public final void run() {
        ((SwipeRefreshLayout) resolver.searchActivity.binding.container).setRefreshing(false);
        ClassAttachSearchActivity activity = resolver.searchActivity;
        ((ProgressWheel) ((ItemViewHorizontalBinding) activity.binding.primary).progressWheel).stopSpinning();
        ((ProgressWheel) ((ItemViewHorizontalBinding) activity.binding.primary).progressWheel).setVisibility(View.GONE);
        // An empty list leaves the list's adapter as it was and puts the no_results_found text in
        // the placeholder.
        if (list.size() == 0) {
            ((RelativeLayout) ((ItemViewHorizontalBinding) activity.binding.primary).rlLayout).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) activity.binding.primary).tvPlaceholder.setText(StringResources.no_results_found);
        } else {
            int size = list.size();
            // For five items and the query algebra, the label reads "Showing 5 docs/videos for:
            // algebra", with the query in bold.
            activity.binding.label.setText(CommonUtil.Companion.fromHtml("Showing " + size + " docs/videos for: <b>" + activity.searchQuery + "</b>"));
            activity.binding.label.setVisibility(View.VISIBLE);
            AttachDocumentAdapter adapter = new AttachDocumentAdapter(activity, list, activity.classId);
            ((RecyclerView) activity.binding.secondary).setAdapter(adapter);
            ((RelativeLayout) ((ItemViewHorizontalBinding) activity.binding.primary).rlLayout).setVisibility(View.GONE);
        }
    }
}
