/*
 * Holds the views of a coupon card layout, all passed in by the caller: a LinearLayout root, two
 * images and a CardView. getRoot hands back the LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public final class CouponCardBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;


    /**
     * Receives the imvOff view; secondImage receives imvMore.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final CardView cardView;

    public CouponCardBinding(LinearLayout rootView, ImageView imvOff, ImageView imvMore, CardView couponCard) {
        this.rootLayout = rootView;
        this.firstImage = imvOff;
        this.secondImage = imvMore;
        this.cardView = couponCard;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
