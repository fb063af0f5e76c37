/*
 * Two layouts share this binding. bind attaches to an existing view and yields variant 1, and
 * inflate builds dialog_latest_achievements and yields variant 0. Both walk a fixed chain of IDs,
 * updating id at each step, so the NullPointerException names the first view that is missing.
 * Barrier and guideline children must exist but are not stored. The same eight fields hold
 * different views depending on the variant, and getRoot returns rootView either way.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LatestAchievementsBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView copyCodeText;
    public final TextView learnEarnText;
    public final TextView likeToUseText;
    public final TextView shareCodeText;
    /**
     * Typed View because variant 1 stores a ConstraintLayout and a plain View in contentLayout and
     * separator, while variant 0 stores TextViews there.
     */
    public final View contentLayout;
    public final View separator;

    /**
     * The variant 1 constructor called by bind. Its second parameter is a ConstraintLayout, which
     * is what separates it from the variant 0 overload.
     */
    public LatestAchievementsBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView icon,
                                     TextView copyCodeText, TextView learnEarnText, TextView likeToUseText,
                                     TextView shareCodeText, View separator) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.copyCodeText = copyCodeText;
        this.learnEarnText = learnEarnText;
        this.likeToUseText = likeToUseText;
        this.shareCodeText = shareCodeText;
        this.separator = separator;
    }

    public static LatestAchievementsBinding bind(View view) {
        int id = ViewIds.barrier;
        // The Barrier is checked only for presence. The cast just fixes the expected type.
        if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
            id = ViewIds.clView;
            ConstraintLayout clView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clView != null) {
                id = ViewIds.guideline;
                // The guideline has to be present, but it is not kept.
                if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                    id = ViewIds.ivIcon;
                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivIcon != null) {
                        id = ViewIds.tvCopyCode;
                        TextView tvCopyCode = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCopyCode != null) {
                            id = ViewIds.tvLearnEarn;
                            TextView tvLearnEarn = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvLearnEarn != null) {
                                id = ViewIds.tvLikeToUSe;
                                TextView tvLikeToUSe = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvLikeToUSe != null) {
                                    id = ViewIds.tvShareCode;
                                    TextView tvShareCode = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvShareCode != null) {
                                        id = ViewIds.viewSeparator2;
                                        View viewSeparator2 = ViewBindings.findChildViewById(view, id);
                                        if (viewSeparator2 != null) {
                                            // clView becomes contentLayout, ivIcon becomes icon,
                                            // the four text views fill copyCodeText,
                                            // learnEarnText, likeToUseText and shareCodeText in
                                            // that order, and viewSeparator2 becomes separator.
                                            return new LatestAchievementsBinding((ConstraintLayout) view, clView, ivIcon,
                                                    tvCopyCode, tvLearnEarn, tvLikeToUSe, tvShareCode, viewSeparator2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LatestAchievementsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller is responsible for placing the
        // dialog content.
        View root = inflater.inflate(LayoutRes.dialog_latest_achievements, null, false);
        int id;
        id = ViewIds.badgeIV;
        ImageView badgeIV = (ImageView) ViewBindings.findChildViewById(root, id);
        if (badgeIV != null) {
            id = ViewIds.barrier;
            // barrier and guideline are required here too, but unlike badgeIV and the text views
            // they are not stored.
            if ((Barrier) ViewBindings.findChildViewById(root, id) != null) {
                id = ViewIds.guideline;
                if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
                    id = ViewIds.tvBadgesAttempted;
                    TextView tvBadgesAttempted = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvBadgesAttempted != null) {
                        id = ViewIds.tvBadgesCountCenter;
                        TextView tvBadgesCountCenter = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvBadgesCountCenter != null) {
                            id = ViewIds.tvBadgesCounts;
                            TextView tvBadgesCounts = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvBadgesCounts != null) {
                                id = ViewIds.tvCongratulation;
                                TextView tvCongratulation = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvCongratulation != null) {
                                    id = ViewIds.tvGotIt;
                                    TextView tvGotIt = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvGotIt != null) {
                                        id = ViewIds.tvTest;
                                        TextView tvTest = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvTest != null) {
                                            // The mapping is by position. badgeIV goes to icon,
                                            // tvBadgesAttempted to copyCodeText,
                                            // tvBadgesCountCenter to learnEarnText, tvBadgesCounts
                                            // to likeToUseText, tvCongratulation to shareCodeText,
                                            // tvGotIt to contentLayout and tvTest to separator.
                                            return new LatestAchievementsBinding((ConstraintLayout) root, badgeIV,
                                                    tvBadgesAttempted, tvBadgesCountCenter, tvBadgesCounts,
                                                    tvCongratulation, tvGotIt, tvTest);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The variant 0 constructor. Every parameter after icon is a TextView, including the
     * contentLayout and separator fields.
     */
    public LatestAchievementsBinding(ConstraintLayout rootView, ImageView icon, TextView copyCodeText,
                                     TextView learnEarnText, TextView likeToUseText, TextView shareCodeText,
                                     TextView contentLayout, TextView separator) {
        this.variant = 0;
        this.rootView = rootView;
        this.icon = icon;
        this.copyCodeText = copyCodeText;
        this.learnEarnText = learnEarnText;
        this.likeToUseText = likeToUseText;
        this.shareCodeText = shareCodeText;
        this.contentLayout = contentLayout;
        this.separator = separator;
    }

    @Override
    public final View getRoot() {
        // There are no case labels, so every variant returns the ConstraintLayout root.
        switch (variant) {
            default: return rootView;
        }
    }
}
