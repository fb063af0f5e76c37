/*
 * Click handler for one search suggestion: with a network connection it puts the query into the
 * search box with the cursor at its end, opens SearchResultActivity for a result under request
 * code 9000 with the query and a FROM_LEARN_SCR flag, and saves the query as a recent search;
 * offline it returns before any of that.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class SearchSuggestionClickListener2 implements View.OnClickListener {
  public final SearchActivity activity;
  public final String query;

  public SearchSuggestionClickListener2(SearchActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  @Override
  public void onClick(View v) {
    if (!CommonUtil.isNetworkConnected(activity)) {
      androidx.compose.foundation.text.o1.showNoInternetToast(activity);
      return;
    }

    activity.searchEditText.setText(this.query);
    activity.searchEditText.setSelection(this.query.length());

    Bundle bundle = new Bundle();
    bundle.putString("query", this.query);
    bundle.putBoolean("FROM_LEARN_SCR", true);

    Intent intent = new Intent(activity, SearchResultActivity.class);
    intent.putExtras(bundle);

    activity.startActivityForResult(intent, 9000);

    activity.saveRecentSearch(this.query);
  }
}
