/*
 * Handles the confirm tap in MarkedForReviewActivity's test-choice bottom sheet. It closes the
 * sheet, shows the chosen tab title and syncs the adapter's selected index, then reloads the
 * marked-for-review questions. A position above zero maps to one quiz and triggers a network
 * request. Other positions except -1 go through loadMarkedQuestions. All state is read and written
 * directly on the activity, so selectedPosition must already be set when the click arrives.
 */
package com.valmerix.activity;

import android.view.View;


import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class MarkedReviewNavClickListener implements View.OnClickListener {
    public final MarkedForReviewActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public MarkedReviewNavClickListener(MarkedForReviewActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        // Tab 0 is not a quiz, so positions are shifted by one into tests: selectedPosition 3
        // reads tests.get(2). Position 0 falls through to the else-if branch.
        if (activity.selectedPosition > 0 && activity.selectedPosition < activity.tabTitles.size()) {
            activity.testNameView.setText(activity.tabTitles.get(activity.selectedPosition));
            activity.selectedPosition = activity.selectedPosition;
            activity.testTypeAdapter.selectedIndex = activity.selectedPosition;

            String quizId = activity.tests.get(activity.selectedPosition - 1).getQuizId();

            // The old list is emptied and the adapter notified before the request, so the previous
            // quiz's questions are not shown beside the shimmer. MarkedReviewResolver receives the
            // params string as its message argument.
            activity.runOnUiThread(() -> {
                // Clear and show loading view
                activity.testSummaries.clear();
                activity.testListAdapter.notifyDataSetChanged();

                activity.binding.recyclerView.setVisibility(View.GONE);
                CommonUtil.Companion.showShimmer(activity.binding.shimmerLayout);
                activity.binding.loadingText.setText(CommonUtil.Companion.getLoadingText(activity));

                CommonParams.Builder builder = new CommonParams.Builder();
                builder.addIfNotNull(quizId, "quizId");
                builder.addIfNotNull(activity.userCacheManager.getToken(), "token");
                builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                CommonParams commonParams = new CommonParams(builder);
                RestClient.getNewApiInterface().getMarkedForReviewQuestionPerQuiz(commonParams.getMap())
                        .enqueue(new MarkedReviewResolver(activity, activity, commonParams.toString()));
            });
        } else if (activity.selectedPosition != -1) {
            activity.testNameView.setText(activity.tabTitles.get(activity.selectedPosition));
            activity.selectedPosition = activity.selectedPosition;
            activity.testTypeAdapter.selectedIndex = activity.selectedPosition;
            activity.loadMarkedQuestions();
        }
    }
}
