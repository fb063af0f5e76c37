/*
 * Handles the recommended-people response for DiscussActivity. Every outcome stops the refresh,
 * the spinner and the placeholder. A non-empty list is cached as JSON under "recommended_people"
 * and stored in full, and the adapter shows at most three entries, with a view-all link when there
 * are more. An empty list or an error hides the section, and a network error also shows the
 * no-internet layout.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.adapter.RecommendedPeopleAdapter;
import com.valmerix.datamodels.ChatList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class RecommendedPeopleCallback extends ResponseResolver<ArrayList<ChatList>> {
    public final DiscussActivity activity;

    public RecommendedPeopleCallback(DiscussActivity discussActivity, Activity activity, String simpleName) {
        super(activity, "RecomendedPeople", simpleName);
        this.activity = discussActivity;
    }

    @Override
    public void success(ArrayList<ChatList> arrayList) {
        DiscussActivity discussActivity = activity;
        discussActivity.swipeRefresh.setRefreshing(false);
        discussActivity.contactsProgress.stopSpinning();
        discussActivity.contactsProgress.setVisibility(View.GONE);
        discussActivity.contactsPlaceholder.setVisibility(View.GONE);
        if (arrayList.size() != 0) {
            CommonUtil.Companion.putCachedJson(discussActivity, "recommended_people", new Gson().toJson(arrayList));
            discussActivity.recommendedLayout.setVisibility(View.VISIBLE);
            // Visible count: for example, 5 people give 3 rows and show view-all, while 2 people
            // give 2 rows and hide it.
            int i = 3;
            if (arrayList.size() <= 3) {
                i = arrayList.size();
                discussActivity.viewAllRecommended.setVisibility(View.GONE);
            } else {
                discussActivity.viewAllRecommended.setVisibility(View.VISIBLE);
                discussActivity.viewAllRecommended.setText(StringResources.view_all);
            }
            // The full list is kept even though the adapter's itemCount limits how many rows are
            // shown.
            discussActivity.recommendedPeople.clear();
            discussActivity.recommendedPeople.addAll(arrayList);
            RecommendedPeopleAdapter recommendedPeopleAdapter = discussActivity.recommendedAdapter;
            recommendedPeopleAdapter.itemCount = i;
            recommendedPeopleAdapter.notifyDataSetChanged();
            return;
        }
        discussActivity.recommendedLayout.setVisibility(View.GONE);
        discussActivity.viewAllRecommended.setVisibility(View.GONE);
    }

    @Override
    public void onApiError(APIError aPIError) {
        boolean c = aPIError.isNetworkError();
        DiscussActivity discussActivity = activity;
        discussActivity.swipeRefresh.setRefreshing(false);
        discussActivity.contactsProgress.stopSpinning();
        discussActivity.contactsProgress.setVisibility(View.GONE);
        discussActivity.contactsPlaceholder.setVisibility(View.GONE);
        if (c) {
            discussActivity.placeholder.setVisibility(View.VISIBLE);
            discussActivity.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            // For a non-network error the placeholder is hidden, and noInternetLayout is not
            // touched.
            discussActivity.placeholder.setVisibility(View.GONE);
        }
        discussActivity.recommendedLayout.setVisibility(View.GONE);
        discussActivity.viewAllRecommended.setVisibility(View.GONE);
    }
}
