/*
 * Runs a search for a tapped suggestion. With no network it shows a notice and stops. Otherwise it
 * puts the query into the search box with the cursor at the end and opens SearchResultActivity
 * with the query and a FROM_LEARN_SCR flag, expecting a result under request code 9000. It then
 * saves the query as a recent search.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class SearchSuggestionClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final String query;

    public SearchSuggestionClickListener(SearchActivity searchActivity, String query) {
        this.activity = searchActivity;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        if (!CommonUtil.isNetworkAvailable(searchActivity)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(this.activity);
            return;
        }
        this.activity.searchEditText.setText(this.query);
        this.activity.searchEditText.setSelection(this.query.length());
        Bundle bundle = new Bundle();
        bundle.putString("query", this.query);
        bundle.putBoolean("FROM_LEARN_SCR", true);
        Intent intent = new Intent(searchActivity, SearchResultActivity.class);
        intent.putExtras(bundle);
        searchActivity.startActivityForResult(intent, 9000);
        this.activity.saveRecentSearch(this.query);
    }
}
