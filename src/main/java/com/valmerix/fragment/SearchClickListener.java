/*
 * Click listener that switches SearchResultActivity to tab 1 through its static selectTab.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;

public class SearchClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        SearchResultActivity.selectTab(1);
    }
}
