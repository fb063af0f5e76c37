/*
 * Loads the list of tests that have items marked for review, then copies it into the review
 * screen's tests and tab titles before showing the confirm sheet.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class MarkedForReviewResolver extends ResponseResolver<java.util.ArrayList<Test>> {
    public final MarkedForReviewActivity activity;

    public MarkedForReviewResolver(MarkedForReviewActivity markedForReviewActivity, MarkedForReviewActivity activity, String params) {
        super(activity, true, true, "Test_MarkedForReview_TestList", params);
        this.activity = markedForReviewActivity;
    }

    @Override
    public void success(java.util.ArrayList<Test> arrayList) {
        ArrayList<Test> list = arrayList;
        int i = 0;
        // An empty response only clears the tests; the tab titles and the selection stay as they
        // were.
        if (list.size() != 0) {
            this.activity.tests.clear();
            this.activity.tests.addAll(list);
            this.activity.tabTitles.clear();
            // The fixed first tab is followed by one tab per test, so three tests give four titles
            // and index 0 always means all tests.
            this.activity.tabTitles.add(0, "All Tests");
            while (i < list.size()) {
                this.activity.tabTitles.add(list.get(i).getTitle());
                i++;
            }
            // Selection resets to the first tab on both the screen and its adapter before the
            // sheet is shown.
            this.activity.selectedPosition = 0;
            this.activity.testTypeAdapter.selectedIndex = 0;
            MarkedForReviewActivity.showConfirmSheet(this.activity);
            return;
        }
        this.activity.tests.clear();
    }

    @Override
    public final void onApiError(APIError aPIError) {
        // A failed request empties the tests in the same way an empty response does.
        this.activity.tests.clear();
    }
}
