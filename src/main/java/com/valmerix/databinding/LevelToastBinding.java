/*
 * Binds the level-increased toast layout and can also hold other layouts in the same fields, with
 * variant telling getRoot which type rootGroup is. inflate inflates the toast without a parent and
 * requires the icon, card, heading and subheading by id. It then passes the LinearLayout root as
 * both rootGroup and contentView, with variant 3. getRoot casts rootGroup to the type for the
 * variant, and getRootLayout always casts it to LinearLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

/** @noinspection ClassCanBeRecord*/
public final class LevelToastBinding implements ViewBinding {

    // Selects which of the shared layouts this binding holds.
    public final int variant;

    @NonNull
    public final ViewGroup rootGroup;

    @NonNull
    public final View iconView;

    @NonNull
    public final View contentView;

    @NonNull
    public final View cardView;

    /**
     * Typed Object so the second constructor can take any value. Bindings from the first
     * constructor hold a TextView here that callers must cast back.
     */
    @NonNull
    public final Object headingView;

    @NonNull
    public final View subHeadingView;

    /**
     * The overloads are told apart by their second parameter: an ImageView selects this one, and a
     * TextView selects the other.
     */
    public LevelToastBinding(@NonNull ViewGroup rootGroup, @NonNull ImageView iconView, @NonNull View contentView,
                             @NonNull View cardView, @NonNull TextView headingView, @NonNull TextView subHeadingView,
                             int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.iconView = iconView;
        this.contentView = contentView;
        this.cardView = cardView;
        this.headingView = headingView;
        this.subHeadingView = subHeadingView;
    }

    @NonNull
    public static LevelToastBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.toast_level_increased, null, false);
        int id = ViewIds.ivInspirationToast;
        ImageView ivInspirationToast = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivInspirationToast != null) {
            // The root cast sits after the icon check, so a root that is not a LinearLayout throws
            // ClassCastException only once the icon is found.
            LinearLayout rootLayout = (LinearLayout) view;
            id = ViewIds.mCardView;
            CardView mCardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (mCardView != null) {
                id = ViewIds.tvHeading;
                TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvHeading != null) {
                    id = ViewIds.tvSubHeading;
                    TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSubHeading != null) {
                        // Variant 3 has no case of its own, so getRoot falls to default and
                        // returns the root through getRootLayout.
                        return new LevelToastBinding(rootLayout, ivInspirationToast, rootLayout, mCardView, tvHeading, tvSubHeading, 3);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        int currentVariant = variant;
        ViewGroup group = this.rootGroup;
        switch (currentVariant) {
            case 0:
                // Both branches cast the same field, so any variant whose rootGroup is not a
                // LinearLayout throws ClassCastException here.
                return (LinearLayout) group;
            default:
                return (LinearLayout) group;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        int currentVariant = variant;
        ViewGroup group = this.rootGroup;
        // Variants 1 and 2 need rootGroup to be a RadioGroup or a ConstraintLayout. Variant 0,
        // variant 3 and any other value need a LinearLayout.
        switch (currentVariant) {
            case 0:
                return getRootLayout();
            case 1:
                return (RadioGroup) group;
            case 2:
                return (ConstraintLayout) group;
            default:
                return getRootLayout();
        }
    }

    /**
     * Here contentView must be a TextView and iconView may be any View, the reverse of the first
     * constructor's types. The caller also supplies the variant number.
     */
    public LevelToastBinding(@NonNull LinearLayout rootGroup, @NonNull TextView contentView, @NonNull View iconView,
                             @NonNull View cardView, @NonNull Object headingView, @NonNull View subHeadingView,
                             int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.headingView = headingView;
        this.subHeadingView = subHeadingView;
    }
}
