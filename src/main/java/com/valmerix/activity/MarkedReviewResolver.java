/*
 * Handles the marked-for-review quiz request. Both outcomes stop the pull-to-refresh spinner and
 * hide the shimmer. On success the list is shown and the returned questions are appended to the
 * adapter's data; on an error the server message goes into the placeholder text.
 */
package com.valmerix.activity;

import android.view.View;


import com.valmerix.datamodels.TestSession;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class MarkedReviewResolver extends ResponseResolver<TestSession> {

    public final MarkedForReviewActivity activity;

    public MarkedReviewResolver(MarkedForReviewActivity markedForReviewActivity, MarkedForReviewActivity activity2, String params) {
        super(activity2, "Test_MarkedForReview_Quiz", params);
        activity = markedForReviewActivity;
    }

    @Override
    public void success(TestSession testSession) {
        MarkedForReviewActivity activity2 = activity;
        activity2.refreshLayout.setRefreshing(false);
        CommonUtil.Companion.hideShimmer(activity2.binding.shimmerLayout);
        activity2.binding.recyclerView.setVisibility(View.VISIBLE);

        // Questions are appended to testSummaries, not swapped in; a null session or an empty
        // question list leaves the list and adapter unchanged.
        if (testSession != null && testSession.getQues().size() != 0) {
            activity2.testSummaries.addAll(testSession.getQues());
            activity2.testListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onApiError(APIError aPIError) {
        MarkedForReviewActivity activity2 = activity;
        activity2.refreshLayout.setRefreshing(false);
        CommonUtil.Companion.hideShimmer(activity2.binding.shimmerLayout);
        activity2.placeholderView.setText(aPIError.getMessage());
    }
}
