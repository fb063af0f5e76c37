/*
 * On click, calls SearchResultActivity's static selectTab to switch to the tab at index 2.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;

public final class ShowSearchResultsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SearchResultActivity.selectTab(2);
    }
}
