/*
 * Item click callback given to QuizPagerAdapter; any click, whatever its position or view,
 * switches TestActivity into review mode.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class RefreshCallback implements ItemClickListener {
    public final DynamicTestQuestionsResolver resolver;

    public RefreshCallback(DynamicTestQuestionsResolver r) { this.resolver = r; }

    @Override
    public final void onItemClick(int i, View view) {
        this.resolver.activity.setReviewMode(true);
    }
}
