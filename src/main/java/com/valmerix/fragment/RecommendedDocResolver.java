/*
 * Fills RecommendedDocFragment's recommended list from a search response under the
 * "Recommendations_Old" api name. When there are no tests the section is hidden. Otherwise a
 * vertical LinearLayoutManager and a TestListAdapter3 over the tests are set up, with clicks going
 * to an ItemClickHandler built from 0, this resolver and the result.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.adapter.TestListAdapter3;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RecommendedDocResolver extends ResponseResolver<SearchResult> {
    public final RecommendedDocFragment fragment;


    public RecommendedDocResolver(RecommendedDocFragment recommendedDocFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "Recommendations_Old", params);
        this.fragment = recommendedDocFragment;
    }

    @Override
    public void onApiError(APIError aPIError) {
    }

    @Override
    public void success(SearchResult searchResult) {
        // A null test list and an empty one are treated alike.
        if (searchResult.getTest() == null || searchResult.getTest().size() == 0) {
            this.fragment.binding.recommendedLayout.setVisibility(View.GONE);
            return;
        }
        this.fragment.binding.recommendedLayout.setVisibility(View.VISIBLE);
        this.fragment.getActivity();
        // Orientation 1 is LinearLayoutManager's vertical value, and false keeps the normal item
        // order.
        this.fragment.binding.rvRecommended.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), 1, false));
        // A new adapter is created on every successful response, replacing the previous list.
        this.fragment.binding.rvRecommended.setAdapter(new TestListAdapter3(this.fragment.getActivity(), searchResult.getTest(), new ItemClickHandler(0, this, searchResult)));
    }
}
