/*
 * Receives the search-content API result for an AttachSearchContentActivity and writes straight
 * into that activity's public views and results list. An API error stops the swipe-refresh and
 * progress wheel at once, then shows either the no-internet layout or the error message. A success
 * hides the no-internet layout immediately. One second later it stops the indicators and either
 * replaces the results and notifies the adapter, or shows the placeholder with the no-results text
 * when the list is empty.
 */
package com.valmerix.activity;

import android.os.Handler;

import com.valmerix.R;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class SearchContentResolver extends ResponseResolver<ArrayList<Content>> {
    /**
     * The activity every callback updates; it is kept apart from the context handed to the
     * superclass.
     */
    public final AttachSearchContentActivity activity;

    /**
     * Visibility values 8 and 0 are Android's View.GONE and View.VISIBLE. Only the placeholder's
     * text changes here, not its visibility.
     */
    @Override
    public final void onApiError(APIError error) {
        this.activity.swipeRefreshLayout.setRefreshing(false);
        this.activity.progressWheel.stopSpinning();
        this.activity.progressWheel.setVisibility(8);
        if (error.isNoInternet()) {
            this.activity.noInternetLayout.setVisibility(0);
        } else {
            this.activity.placeholderText.setText(error.getMessage());
            this.activity.noInternetLayout.setVisibility(8);
        }
    }

    /**
     * The spinner keeps running for one second after the response, because the result is applied
     * through a Handler post with that delay.
     */
    @Override
    public void success(final ArrayList<Content> data) {
        this.activity.noInternetLayout.setVisibility(8);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                SearchContentResolver.this.activity.swipeRefreshLayout.setRefreshing(false);
                SearchContentResolver.this.activity.progressWheel.stopSpinning();
                SearchContentResolver.this.activity.progressWheel.setVisibility(8);
                ArrayList list = data;
                // A non-empty list replaces the old results in place. An empty one leaves the
                // previous entries in results untouched and only shows the placeholder.
                if (list.size() != 0) {
                    SearchContentResolver.this.activity.results.clear();
                    SearchContentResolver.this.activity.results.addAll(list);
                    SearchContentResolver.this.activity.resultAdapter.notifyDataSetChanged();
                    SearchContentResolver.this.activity.placeholderLayout.setVisibility(8);
                } else {
                    SearchContentResolver.this.activity.placeholderLayout.setVisibility(0);
                    SearchContentResolver.this.activity.placeholderText.setText(R.string.no_results_found);
                }
            }
        }, 1000L);
    }

    /**
     * The context, the tag "Search_Content" and the params string go to ResponseResolver, while
     * the activity is stored for the view updates.
     */
    public SearchContentResolver(AttachSearchContentActivity activity, AttachSearchContentActivity
            context, String params) {
        super(context, "Search_Content", params);
        this.activity = activity;
    }
}
