/*
 * Click listener that switches the search result screen to tab index 3 through
 * SearchResultActivity's static selectTab.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;

public final class SearchResultClickListener3 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        SearchResultActivity.selectTab(3);
    }
}
