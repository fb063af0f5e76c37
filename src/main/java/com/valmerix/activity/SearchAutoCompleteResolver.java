/*
 * Fills the search screen's autocomplete suggestions from the server reply. On both success and
 * API error, the progress wheel is stopped and hidden first. Success replaces the suggestions with
 * the titles of at most the first ten results. An empty result or an error empties the list, and
 * the adapter is notified in each case.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.SearchSuggestion;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

public final class SearchAutoCompleteResolver extends ResponseResolver<ArrayList<SearchSuggestion>> {
    public final SearchActivity activity;
    public final ProgressWheel progressWheel;

    @Override
    public final void onApiError(APIError error) {
        ProgressWheel wheel = this.progressWheel;
        wheel.stopSpinning();
        wheel.setVisibility(View.GONE);
        SearchActivity searchActivity = this.activity;
        searchActivity.suggestions.clear();
        searchActivity.suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(ArrayList<SearchSuggestion> arrayList) {
        ProgressWheel wheel = this.progressWheel;
        wheel.stopSpinning();
        wheel.setVisibility(View.GONE);
        // The suggestions are cleared before refilling, so titles from an earlier query never
        // remain after a new reply.
        if (arrayList.size() != 0) {
            SearchActivity searchActivity = this.activity;
            searchActivity.suggestions.clear();
            // With 25 results only indexes 0 to 9 are copied, and with 3 results all 3 are copied.
            for (int i = 0; i < Math.min(arrayList.size(), 10); i++) {
                searchActivity.suggestions.add(arrayList.get(i).getTitle());
            }
            searchActivity.suggestionAdapter.notifyDataSetChanged();
        } else {
            SearchActivity searchActivity = this.activity;
            searchActivity.suggestions.clear();
            searchActivity.suggestionAdapter.notifyDataSetChanged();
        }
    }

    public SearchAutoCompleteResolver(SearchActivity searchActivity, Activity context, String params, ProgressWheel wheel) {
        super(context, "Search_Course_AutoComplete", params);
        this.activity = searchActivity;
        this.progressWheel = wheel;
    }
}
