/*
 * Drives search from SearchActivity's text field: the first change logs one typing event, the
 * clear button shows only while text is present, and afterTextChanged picks an immediate or a
 * delayed search. Text longer than three characters ending in a space searches at once; any other
 * edit cancels the pending DelayedSearchRunnable, schedules a new one three seconds out, and
 * clears results, lastQuery and suggestions.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valmerix.databinding.SearchBinding;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity searchActivity;

    public SearchTextWatcher(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!searchActivity.typingLogged) {
            searchActivity.firebaseAnalytics.logEvent("Search_Screen_Typing", null);
            searchActivity.typingLogged = true;
        }

        if (charSequence.length() != 0) {
            searchActivity.binding.clearButton.setVisibility(View.VISIBLE);
        } else {
            searchActivity.binding.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String searchText = editable.toString().trim();
        // For example "shoes " has length 6 and ends in a space, so "shoes" is searched now; "ab "
        // has length 3 and goes the delayed path.
        if (editable.length() > 0 && editable.length() > 3 && editable.charAt(editable.length() - 1) == ' ') {
            if (!searchActivity.lastQuery.equalsIgnoreCase(searchText)) {
                SearchBinding searchBinding = searchActivity.binding;
                SearchActivity.performSearch(searchActivity, searchText, searchBinding.resultsLayout, searchBinding.progressView);
            }
        } else {
            searchActivity.handler.removeCallbacks(searchActivity.searchRunnable);
            searchActivity.searchRunnable = new DelayedSearchRunnable(this, editable, searchText);
            searchActivity.handler.postDelayed(searchActivity.searchRunnable, 3000L);

            searchActivity.binding.resultsLayout.setVisibility(View.GONE);
            // Resetting lastQuery lets the delayed run search again even when the same text is
            // typed back.
            searchActivity.lastQuery = "";
            searchActivity.suggestions.clear();
            searchActivity.suggestionAdapter.notifyDataSetChanged();
        }
    }
}
