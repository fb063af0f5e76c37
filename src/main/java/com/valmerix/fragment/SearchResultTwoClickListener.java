/*
 * Clicking selects tab 2 through SearchResultActivity's static selectTab.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;

public final class SearchResultTwoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        SearchResultActivity.selectTab(2);
    }
}
