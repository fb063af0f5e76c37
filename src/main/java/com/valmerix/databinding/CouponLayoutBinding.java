/*
 * Binds the views of two different coupon layouts into one shared set of fields, and viewType
 * records which layout was used. The first constructor takes a layout with a RelativeLayout root
 * and sets type 0. The second constructor and bind build from a layout with a ConstraintLayout
 * root and set type 1. The same field can hold a different kind of view depending on the type, so
 * callers check viewType before casting a field to anything narrower than its declared type.
 * getRoot casts root back according to viewType.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.ViewIds;
import com.valmerix.util.CustomTabLayout;
import androidx.viewbinding.ViewBindings;
public final class CouponLayoutBinding implements androidx.viewbinding.ViewBinding {
    // Which of the two layouts this binding was built from; decides the root's type.
    public final int viewType;
    public final ViewGroup root;

    public final ImageView offImage;
    /**
     * Holds the ivMore ImageView in type 0 and the tvApply TextView in type 1.
     */
    public final View viewMoreLayout;


    /**
     * In type 1 this is the child at clSaveUpto, not the root itself.
     */
    public final ViewGroup constraintRoot;

    public final LinearLayout linearLayout;
    /**
     * A CustomTabLayout in type 0 and the tvSaveUpto TextView in type 1.
     */
    public final View tabLayout;

    /**
     * A LinearLayout in type 0 and the tvCouponName TextView in type 1.
     */
    public final View saveTextView;


    public final TextView expiredTextView;
    /**
     * A ViewPager in type 0; in type 1 it is whatever view sits at ViewIds.vvvv.
     */
    public final View viewPager;

    public CouponLayoutBinding(RelativeLayout couponLayoutView, ImageView ivOff, ImageView ivMore, RelativeLayout silentOffer,
                               LinearLayout linearLayout, CustomTabLayout tabLayout, LinearLayout couponView, TextView tv_expired, ViewPager pager) {
        this.viewType = 0;
        this.root = couponLayoutView;
        this.offImage = ivOff;
        this.viewMoreLayout = ivMore;
        this.constraintRoot = silentOffer;
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.saveTextView = couponView;
        this.expiredTextView = tv_expired;
        this.viewPager = pager;
    }

    public CouponLayoutBinding(ConstraintLayout couponLayoutView, ConstraintLayout silentOffer, TextView tv_expired, ImageView ivOff, LinearLayout linearLayout, TextView tv_view_more, TextView couponView, TextView tabLayout, View pager) {
        this.viewType = 1;
        this.root = couponLayoutView;
        this.constraintRoot = silentOffer;
        this.expiredTextView = tv_expired;
        this.offImage = ivOff;
        this.linearLayout = linearLayout;
        this.viewMoreLayout = tv_view_more;
        this.saveTextView = couponView;
        this.tabLayout = tabLayout;
        this.viewPager = pager;
    }

    /**
     * Casts without checking viewType, so it only works for type 1; on a type 0 binding root is a
     * RelativeLayout and the cast throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) this.root;
    }

    /**
     * Looks up eight children in a fixed order and stops at the first one that is missing. id
     * always holds the id being searched, so the exception names exactly that view. For example,
     * if tvApply is absent, id is ViewIds.tvApply when the chain falls through, and the message
     * ends with that id's resource name.
     */
    public static CouponLayoutBinding bind(View rootView) {
        int id = ViewIds.clSaveUpto;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = ViewIds.cpnExipredTv;
            TextView tv_expired = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv_expired != null) {
                id = ViewIds.ivOff;
                ImageView ivOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivOff != null) {
                    id = ViewIds.llViewMoreCoupon;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = ViewIds.tvApply;
                        TextView tv_view_more = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tv_view_more != null) {
                            id = ViewIds.tvCouponName;
                            TextView couponView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (couponView != null) {
                                id = ViewIds.tvSaveUpto;
                                TextView tabLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout != null) {
                                    id = ViewIds.vvvv;
                                    View pager = ViewBindings.findChildViewById(rootView, id);
                                    if (pager != null) {
                                        // rootView itself is cast to ConstraintLayout only after
                                        // every child is found, so a root of the wrong type
                                        // surfaces here as ClassCastException rather than as a
                                        // missing-view error.
                                        return new CouponLayoutBinding(
                                                (ConstraintLayout) rootView, constraintLayout, tv_expired, ivOff, linearLayout, tv_view_more, couponView, tabLayout, pager
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        switch (viewType) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
