/*
 * Binds a share dialog whose root and child views differ by variant. Three constructors record
 * variants 0, 2 and 3 and store differently typed views in the same View-typed fields. inflate
 * builds variant 0 from a RelativeLayout root with one image view and three text views. getRoot
 * chooses how to cast the root by variant: variants 0 to 2 go through getRelativeRoot, and any
 * other variant gets a LinearLayout cast.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class ShareDialogBinding implements ViewBinding {

    // Layout variant this binding was built for; decides the type of the root view.
    public final int variant;
    public final ViewGroup root;
    /**
     * These fields are typed View because their concrete class depends on the constructor. For
     * example, tvShareHeader is a TextView in variant 0, a CardView in variant 2 and a
     * RecyclerView in variant 3, so callers must cast according to variant.
     */
    public final View ivHideReferral;
    public final View tvShareHeader;
    public final View tvWhatsAppShare;
    public final TextView tvValmeRixShare;

    public static ShareDialogBinding inflate(LayoutInflater layoutInflater) {
        // Each lookup sets i first, so the throw below names the first missing id. All four views
        // must exist, and the root must be a RelativeLayout.
        View inflate = layoutInflater.inflate(LayoutIds.dialog_share, null, false);
        int i = ViewIds.ivHideReferral;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = ViewIds.tvValmeRixShare;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = ViewIds.tvShareHeader;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = ViewIds.tvWhatsAppShare;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        return new ShareDialogBinding((RelativeLayout) inflate, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Variant 3, set only by the LinearLayout constructor, reaches the default branch. Variant
        // and root type must agree, because a mismatched root makes either cast throw
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return getRelativeRoot();
            case 1:
                return getRelativeRoot();
            case 2:
                return getRelativeRoot();
            default:
                return (LinearLayout) this.root;
        }
    }

    public ShareDialogBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.root = relativeLayout;
        this.ivHideReferral = imageView;
        this.tvValmeRixShare = textView;
        this.tvShareHeader = textView2;
        this.tvWhatsAppShare = textView3;
    }

    /**
     * Casts root to RelativeLayout in every branch. This holds for variants 0 and 2, whose
     * constructors take a RelativeLayout, but a variant 3 binding with its LinearLayout root
     * throws ClassCastException here.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.root;
            case 1:
                return (RelativeLayout) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }

    public ShareDialogBinding(RelativeLayout relativeLayout, CardView cardView, ImageView imageView, RelativeLayout relativeLayout2, TextView textView) {
        this.variant = 2;
        this.root = relativeLayout;
        this.tvShareHeader = cardView;
        this.ivHideReferral = imageView;
        this.tvWhatsAppShare = relativeLayout2;
        this.tvValmeRixShare = textView;
    }

    public ShareDialogBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, View view, TextView textView) {
        this.variant = 3;
        this.root = linearLayout;
        this.ivHideReferral = linearLayout2;
        this.tvShareHeader = recyclerView;
        this.tvWhatsAppShare = view;
        this.tvValmeRixShare = textView;
    }
}
