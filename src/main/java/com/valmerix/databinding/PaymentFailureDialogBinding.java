/*
 * Inflates the payment failure dialog layout and collects twenty-one of its child views, plus the
 * scroll-view root, into final fields. inflate looks up each required child by id in a fixed
 * order, with one nested null check per view. The first missing id ends the chain and is named in
 * a NullPointerException. Two text views are checked for presence but not kept. When the binding
 * is built through inflate, every field is non-null, and getRoot returns the NestedScrollView that
 * the layout inflated as its root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
public final class PaymentFailureDialogBinding implements ViewBinding {
    /**
     * Five CardView children, filled from the constructor's second to sixth parameters in this
     * order; inflate looks these up first, so a missing card is reported before any other view.
     */
    public final CardView cvGpayFailure;
    public final CardView cvOtherOptionFailure;
    public final CardView cvPayPal;
    public final CardView cvPayViaCard;
    public final CardView cvPhonePeFailure;
    /**
     * inflate casts the found view to RoundedImageView, so a view of another class under this id
     * would throw ClassCastException.
     */
    public final RoundedImageView ivPaymentBundleImage;
    public final ImageView ivPhonePe;
    /**
     * Six LinearLayout children, bound by position from the constructor's ninth to fourteenth
     * parameters.
     */
    public final LinearLayout llHeaderSubscription;
    public final LinearLayout llIndian;
    public final LinearLayout llInternational;
    public final LinearLayout llPaymentMethods;
    public final LinearLayout lrHeaderOther;
    public final LinearLayout lrOtherHeading2;
    /**
     * Root of the inflated layout; inflate casts it to NestedScrollView, and getRoot returns it
     * unchanged.
     */
    public final NestedScrollView rootView;
    /**
     * Eight kept TextView children, in the same order as the last eight constructor parameters;
     * the two text views that inflate only checks for have no field.
     */
    public final TextView tvContactUs;
    public final TextView tvHomeHeader;
    public final TextView tvPaymentBundleTitle;
    public final TextView tvPaymentPrice;
    public final TextView tvPhonePe;
    public final TextView tvSubTitlePayment;
    public final TextView tvTitle;
    public final TextView tvViewMorePlans;

    /**
     * Assigns each parameter to its field by position. Many parameters share a type, so swapping
     * two CardViews or two TextViews still compiles but binds the wrong view to a field. The call
     * in inflate must keep exactly this order.
     */
    public PaymentFailureDialogBinding(NestedScrollView nestedScrollView, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5, RoundedImageView roundedImageView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = nestedScrollView;
        this.cvGpayFailure = cardView;
        this.cvOtherOptionFailure = cardView2;
        this.cvPayPal = cardView3;
        this.cvPayViaCard = cardView4;
        this.cvPhonePeFailure = cardView5;
        this.ivPaymentBundleImage = roundedImageView;
        this.ivPhonePe = imageView;
        this.llHeaderSubscription = linearLayout;
        this.llIndian = linearLayout2;
        this.llInternational = linearLayout3;
        this.llPaymentMethods = linearLayout4;
        this.lrHeaderOther = linearLayout5;
        this.lrOtherHeading2 = linearLayout6;
        this.tvContactUs = textView;
        this.tvHomeHeader = textView2;
        this.tvPaymentBundleTitle = textView3;
        this.tvPaymentPrice = textView4;
        this.tvPhonePe = textView5;
        this.tvSubTitlePayment = textView6;
        this.tvTitle = textView7;
        this.tvViewMorePlans = textView8;
    }

    /**
     * Throws NullPointerException rather than returning null when a required view is missing, so a
     * returned binding has every field set.
     */
    public static PaymentFailureDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToRoot false, so the returned view is the layout's own
        // root, detached from any parent; it is cast to NestedScrollView later.
        View inflate = layoutInflater.inflate(LayoutIds.layout_payment_failure_dialog, null, false);
        // i holds the id being looked up and is updated before each lookup, so when a check fails
        // the throw below names exactly that id. Example: if cvGpayFailure is found but
        // cvOtherOptionFailure is not, control falls out of the second if with i equal to
        // ViewIds.cvOtherOptionFailure.
        int i = ViewIds.cvGpayFailure;
        // findChildViewById returns null when no view with the id is found under the root. A found
        // view of a different class makes the cast throw ClassCastException before the null check
        // is reached.
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView != null) {
            i = ViewIds.cvOtherOptionFailure;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, i);
            if (cardView2 != null) {
                i = ViewIds.cvPayPal;
                CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, i);
                if (cardView3 != null) {
                    i = ViewIds.cvPayViaCard;
                    CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate, i);
                    if (cardView4 != null) {
                        i = ViewIds.cvPhonePeFailure;
                        CardView cardView5 = (CardView) ViewBindings.findChildViewById(inflate, i);
                        if (cardView5 != null) {
                            i = ViewIds.ivPaymentBundleImage;
                            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i);
                            if (roundedImageView != null) {
                                i = ViewIds.ivPhonePe;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                if (imageView != null) {
                                    i = ViewIds.llHeaderSubscription;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (linearLayout != null) {
                                        i = ViewIds.llIndian;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (linearLayout2 != null) {
                                            i = ViewIds.llInternational;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (linearLayout3 != null) {
                                                i = ViewIds.llPaymentMethods;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (linearLayout4 != null) {
                                                    i = ViewIds.lrHeaderOther;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                    if (linearLayout5 != null) {
                                                        i = ViewIds.lrOtherHeading2;
                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                        if (linearLayout6 != null) {
                                                            i = ViewIds.tvContactUs;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView != null) {
                                                                // tvFailedMessage must exist for inflate to succeed,
                                                                // but the found view is discarded rather than stored
                                                                // in a field.
                                                                i = ViewIds.tvFailedMessage;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                    i = ViewIds.tvHomeHeader;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView2 != null) {
                                                                        // Same presence-only check as tvFailedMessage: a
                                                                        // missing tvOtherPaymentOption stops inflate, and a
                                                                        // present one is not kept.
                                                                        i = ViewIds.tvOtherPaymentOption;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                            i = ViewIds.tvPaymentBundleTitle;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView3 != null) {
                                                                                i = ViewIds.tvPaymentPrice;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView4 != null) {
                                                                                    i = ViewIds.tvPhonePe;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView5 != null) {
                                                                                        i = ViewIds.tvSubTitlePayment;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (textView6 != null) {
                                                                                            i = ViewIds.tvTitle;
                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                            if (textView7 != null) {
                                                                                                i = ViewIds.tvViewMorePlans;
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                if (textView8 != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeed. The arguments follow the constructor's
                                                                                                    // parameter order, and the root is cast to
                                                                                                    // NestedScrollView, which throws ClassCastException
                                                                                                    // if the layout's root is another type.
                                                                                                    return new PaymentFailureDialogBinding((NestedScrollView) inflate, cardView, cardView2, cardView3, cardView4, cardView5, roundedImageView, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        }
        // Every failed null check falls through to here. getResourceName turns the stored id into
        // its full resource name, so the message names the missing view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Returns the stored root as is; no lookup or cast happens here.
        return this.rootView;
    }
}
