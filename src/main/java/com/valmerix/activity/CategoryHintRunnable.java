/*
 * Shows the home screen's category banner. Its text comes from a string resource in which every
 * literal "Category" is replaced by the given category name; the banner is then made visible and
 * slides up. TabPageChangeListener posts this with a 1500 ms delay when a page change qualifies
 * for the hint.
 */
package com.valmerix.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valmerix.AnimResources;
import com.valmerix.StringResources;

public final class CategoryHintRunnable implements Runnable {
    public final TabPageChangeListener listener;
    public final String category;

    @Override
    public final void run() {
        TabPageChangeListener tabListener = listener;
        final String text = tabListener.activity.getString(StringResources.all_you_need).replace("Category", category);
        tabListener.activity.binding.homeContent.categoryBanner.tvBannerText.setText(text);
        tabListener.activity.binding.homeContent.categoryBanner.bannerLayout.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(tabListener.activity, AnimResources.anim_slide_up);
        tabListener.activity.binding.homeContent.categoryBanner.bannerLayout.startAnimation(animation);
    }

    public CategoryHintRunnable(final TabPageChangeListener listener, final String category) {
        this.listener = listener;
        this.category = category;
    }
}
