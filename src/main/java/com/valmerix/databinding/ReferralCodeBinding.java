/*
 * Binds an existing view tree by looking up a fixed list of ids below the given view, keeping some
 * references and only checking others. The binding is built only when every id is found. On the
 * first miss, bind throws a NullPointerException carrying that id's resource name. The given view
 * itself fills both rootLayout and rootContainer, and getRoot returns it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class ReferralCodeBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView referIcon;
    /**
     * The same object as rootLayout when built by bind.
     */
    public final LinearLayout rootContainer;
    public final TextView alertTitleText;
    public final TextView applyCouponText;
    public final TextView referText;
    public final TextView shareCodeText;
    public final TextView statementText;
    /**
     * Both separators are plain Views, since bind stores them without a cast, so any view class
     * with those ids passes.
     */
    public final View separatorTop;
    public final View separatorBottom;

    /**
     * Parameter names differ from the fields: tvState fills statementText, viewSeparator2 fills
     * separatorTop, and viewSeparator3 fills separatorBottom.
     */
    public ReferralCodeBinding(LinearLayout rootLayout, ImageView ivRefer, LinearLayout container, TextView tvAlertTitle, TextView tvApplyCoupon, TextView tvRefer, TextView tvShareCode, TextView tvState, View viewSeparator2, View viewSeparator3) {
        this.rootLayout = rootLayout;
        this.referIcon = ivRefer;
        this.rootContainer = container;
        this.alertTitleText = tvAlertTitle;
        this.applyCouponText = tvApplyCoupon;
        this.referText = tvRefer;
        this.shareCodeText = tvShareCode;
        this.statementText = tvState;
        this.separatorTop = viewSeparator2;
        this.separatorBottom = viewSeparator3;
    }

    public static ReferralCodeBinding bind(View view) {
        int viewId = ViewIds.etReferralCode;
        // The EditText is only checked for presence. The binding keeps no reference to it, so code
        // that reads the entered text must look it up itself.
        if (((EditText) ViewBindings.findChildViewById(view, viewId)) != null) {
            viewId = ViewIds.ivRefer;
            ImageView referIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (referIcon != null) {
                // The view is cast after the icon check. If it is not a LinearLayout, the
                // ClassCastException comes only when etReferralCode and ivRefer were both found.
                LinearLayout rootContainer = (LinearLayout) view;
                viewId = ViewIds.mCardView;
                // mCardView and rlApply are required but not kept. The casts still make a view of
                // another class under either id throw ClassCastException.
                if (((CardView) ViewBindings.findChildViewById(view, viewId)) != null) {
                    viewId = ViewIds.rlApply;
                    if (((RelativeLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                        viewId = ViewIds.tvAlertTitle;
                        TextView alertTitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (alertTitleText != null) {
                            viewId = ViewIds.tvApplyCoupon;
                            TextView applyCouponText = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (applyCouponText != null) {
                                viewId = ViewIds.tvRefer;
                                TextView referText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (referText != null) {
                                    viewId = ViewIds.tvShareCode;
                                    TextView shareCodeText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (shareCodeText != null) {
                                        viewId = ViewIds.tvStatement;
                                        TextView statementText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (statementText != null) {
                                            viewId = ViewIds.viewSeparator2;
                                            View separatorTop = ViewBindings.findChildViewById(view, viewId);
                                            if (separatorTop != null) {
                                                viewId = ViewIds.viewSeparator3;
                                                View separatorBottom = ViewBindings.findChildViewById(view, viewId);
                                                if (separatorBottom != null) {
                                                    // rootContainer is passed for both the root and the
                                                    // container parameters.
                                                    return new ReferralCodeBinding(rootContainer, referIcon, rootContainer, alertTitleText, applyCouponText, referText, shareCodeText, statementText, separatorTop, separatorBottom);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId was set just before the failed lookup. For example, if only viewSeparator3 is
        // absent, the message names viewSeparator3.
        String pageLayout = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(pageLayout));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
