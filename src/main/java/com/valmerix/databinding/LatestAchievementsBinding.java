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

/**
 * Binding shared by two layouts. The variant records which one, though getRoot returns the same
 * ConstraintLayout for both.
 */
public final class LatestAchievementsBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView copyCodeText;
    public final TextView learnEarnText;
    public final TextView likeToUseText;
    public final TextView shareCodeText;
    public final View contentLayout;
    public final View separator;

    /**
     * Variant 1, from bind(). contentLayout is the inner clView container and separator is
     * viewSeparator2.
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

    /**
     * Binds an already inflated view and checks the required views in the order listed. The first
     * one missing aborts with its resource name in the message.
     */
    public static LatestAchievementsBinding bind(View view) {
        int id = ViewIds.barrier;
        // The barrier only has to exist. It is never stored.
        if ((Barrier) com.payu.custombrowser.util.c.F(id, view) != null) {
            id = ViewIds.clView;
            ConstraintLayout clView = (ConstraintLayout) com.payu.custombrowser.util.c.F(id, view);
            if (clView != null) {
                id = ViewIds.guideline;
                // The guideline is also required but not stored.
                if ((Guideline) com.payu.custombrowser.util.c.F(id, view) != null) {
                    id = ViewIds.ivIcon;
                    ImageView ivIcon = (ImageView) com.payu.custombrowser.util.c.F(id, view);
                    if (ivIcon != null) {
                        id = ViewIds.tvCopyCode;
                        TextView tvCopyCode = (TextView) com.payu.custombrowser.util.c.F(id, view);
                        if (tvCopyCode != null) {
                            id = ViewIds.tvLearnEarn;
                            TextView tvLearnEarn = (TextView) com.payu.custombrowser.util.c.F(id, view);
                            if (tvLearnEarn != null) {
                                // The ID name is written as it stands in the resource IDs, so
                                // renaming it here alone will not compile.
                                id = ViewIds.tvLikeToUSe;
                                TextView tvLikeToUSe = (TextView) com.payu.custombrowser.util.c.F(id, view);
                                if (tvLikeToUSe != null) {
                                    id = ViewIds.tvShareCode;
                                    TextView tvShareCode = (TextView) com.payu.custombrowser.util.c.F(id, view);
                                    if (tvShareCode != null) {
                                        id = ViewIds.viewSeparator2;
                                        View viewSeparator2 = com.payu.custombrowser.util.c.F(id, view);
                                        if (viewSeparator2 != null) {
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
        // id holds the ID whose lookup failed, which makes the message point at the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates dialog_latest_achievements without a parent. It needs eight views, and barrier and
     * guideline are checked but dropped.
     */
    public static LatestAchievementsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.dialog_latest_achievements, null, false);
        int id;
        id = ViewIds.badgeIV;
        ImageView badgeIV = (ImageView) com.payu.custombrowser.util.c.F(id, root);
        if (badgeIV != null) {
            id = ViewIds.barrier;
            if ((Barrier) com.payu.custombrowser.util.c.F(id, root) != null) {
                id = ViewIds.guideline;
                if ((Guideline) com.payu.custombrowser.util.c.F(id, root) != null) {
                    id = ViewIds.tvBadgesAttempted;
                    TextView tvBadgesAttempted = (TextView) com.payu.custombrowser.util.c.F(id, root);
                    if (tvBadgesAttempted != null) {
                        id = ViewIds.tvBadgesCountCenter;
                        TextView tvBadgesCountCenter = (TextView) com.payu.custombrowser.util.c.F(id, root);
                        if (tvBadgesCountCenter != null) {
                            id = ViewIds.tvBadgesCounts;
                            TextView tvBadgesCounts = (TextView) com.payu.custombrowser.util.c.F(id, root);
                            if (tvBadgesCounts != null) {
                                id = ViewIds.tvCongratulation;
                                TextView tvCongratulation = (TextView) com.payu.custombrowser.util.c.F(id, root);
                                if (tvCongratulation != null) {
                                    id = ViewIds.tvGotIt;
                                    TextView tvGotIt = (TextView) com.payu.custombrowser.util.c.F(id, root);
                                    if (tvGotIt != null) {
                                        id = ViewIds.tvTest;
                                        TextView tvTest = (TextView) com.payu.custombrowser.util.c.F(id, root);
                                        if (tvTest != null) {
                                            // The field names follow the other layout. Here icon
                                            // is badgeIV, copyCodeText is tvBadgesAttempted and
                                            // learnEarnText is tvBadgesCountCenter. likeToUseText
                                            // is tvBadgesCounts, shareCodeText is
                                            // tvCongratulation, contentLayout is tvGotIt and
                                            // separator is tvTest.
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
     * Variant 0. contentLayout and separator hold TextViews here, which is why those fields are
     * typed View.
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
        // Every variant uses the same ConstraintLayout root.
        switch (variant) {
            default: return rootView;
        }
    }
}
