/*
 * Builds a binding for a test result card whose root is a CardView. bind casts the root to
 * CardView, then looks up eight children in a fixed order. It keeps five of them, only checks that
 * the other three exist, and throws with the name of the first id it cannot find. The constructor
 * gets the root card twice, so rootCardView and cardView refer to the same object when built by
 * bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class TestResultCardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootCardView;

    public final CardView cardView;

    public final ImageView iconImage;

    /**
     * From bind, these hold the views at tv1, tvCatName, tvUnlockCourses and tvUnlockDocsVids, in
     * that order.
     */
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;

    public TestResultCardBinding(CardView cardView, CardView cvViewResult, ImageView ivCatIcon, TextView tvTitle,
                                 TextView tvCongratulations, TextView tv_percentile, TextView tvUnlockDocsVids) {
        this.rootCardView = cardView;
        this.cardView = cvViewResult;
        this.iconImage = ivCatIcon;
        this.firstTextView = tvTitle;
        this.secondTextView = tvCongratulations;
        this.thirdTextView = tv_percentile;
        this.fourthTextView = tvUnlockDocsVids;
    }

    public static TestResultCardBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of another class throws ClassCastException
        // first.
        CardView cvViewResult = (CardView) rootView;

        // The view under the cvViewResult id must be a TextView, or the cast throws
        // ClassCastException; it is only checked for presence, not stored.
        int id = ViewIds.cvViewResult;
        TextView tvCorrectResponse = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCorrectResponse != null) {
            id = ViewIds.ivCatIcon;
            ImageView ivCatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatIcon != null) {
                // llBuyNow and, later, tvAttemptAgain are also presence checks whose views are not
                // kept.
                id = ViewIds.llBuyNow;
                LinearLayout llBuyNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llBuyNow != null) {
                    id = ViewIds.tv1;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = ViewIds.tvAttemptAgain;
                        TextView tvAnswered = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAnswered != null) {
                            id = ViewIds.tvCatName;
                            TextView tvCongratulations = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCongratulations != null) {
                                id = ViewIds.tvUnlockCourses;
                                TextView tv_percentile = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tv_percentile != null) {
                                    id = ViewIds.tvUnlockDocsVids;
                                    TextView tvUnlockDocsVids = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvUnlockDocsVids != null) {
                                        return new TestResultCardBinding(
                                                cvViewResult, cvViewResult, ivCatIcon, tvTitle, tvCongratulations, tv_percentile, tvUnlockDocsVids
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, with llBuyNow absent the message carries
        // llBuyNow's resource name even if later views are also missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootCardView;
    }
}
