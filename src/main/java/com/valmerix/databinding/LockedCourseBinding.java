/*
 * Holds views from two layouts under one binding type, with variant telling getRoot which field is
 * the real root. inflate builds dialog_locked_course_bottom, checks three children in order and
 * returns variant 0 with a RelativeLayout root. bind attaches to an existing LinearLayout,
 * requires a card, a RecyclerView and a text view, and returns variant 2. Both throw a
 * NullPointerException naming the first ID they cannot find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LockedCourseBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final LinearLayout lrLockedBackground;
    /**
     * Typed View because variant 0 stores the RelativeLayout root here, while variant 2 stores the
     * cvViewAllPlans card.
     */
    public final View rootView;
    public final View tvStartInfinity;
    public final TextView tvDialogText;

    /**
     * General constructor. Its first parameter fills lrLockedBackground, which getRoot returns for
     * every variant other than 0.
     */
    public LockedCourseBinding(LinearLayout lrLockedBackground, View rootView, ViewGroup tvStartInfinity, TextView tvDialogText, int variant) {
        this.variant = variant;
        this.lrLockedBackground = lrLockedBackground;
        this.rootView = rootView;
        this.tvStartInfinity = tvStartInfinity;
        this.tvDialogText = tvDialogText;
    }

    public static LockedCourseBinding bind(View view) {
        int id = ViewIds.cvViewAllPlans;
        CardView cvViewAllPlans = (CardView) ViewBindings.findChildViewById(view, id);
        if (cvViewAllPlans != null) {
            id = ViewIds.rlViewMorePlans;
            RecyclerView rlViewMorePlans = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rlViewMorePlans != null) {
                id = ViewIds.tvViewAllPlans;
                TextView tvViewAllPlans = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvViewAllPlans != null) {
                    // The bound view becomes lrLockedBackground, the card goes into rootView, the
                    // RecyclerView into tvStartInfinity and tvViewAllPlans into tvDialogText.
                    // Variant 2 makes getRoot return the bound view.
                    return new LockedCourseBinding((LinearLayout) view, cvViewAllPlans,
                            rlViewMorePlans, tvViewAllPlans, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LockedCourseBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.dialog_locked_course_bottom, null, false);
        int id;
        id = ViewIds.lrLockedBakground;
        LinearLayout lrLockedBackground = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (lrLockedBackground != null) {
            id = ViewIds.tvDialogText;
            TextView tvDialogText = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDialogText != null) {
                id = ViewIds.tvStartInfinity;
                TextView tvStartInfinity = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvStartInfinity != null) {
                    // The variant 0 constructor takes the inflated root as a RelativeLayout, and a
                    // different root type throws ClassCastException here.
                    return new LockedCourseBinding((RelativeLayout) root, lrLockedBackground,
                            tvDialogText, tvStartInfinity);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // For example, a binding from inflate returns its RelativeLayout, while one from bind
        // (variant 2) returns the LinearLayout it was bound to.
        switch (variant) {
            case 0: return (RelativeLayout) rootView;
            case 1: return lrLockedBackground;
            default: return lrLockedBackground;
        }
    }

    /**
     * The variant 0 constructor used by inflate. The view with ID lrLockedBakground is stored in
     * lrLockedBackground.
     */
    public LockedCourseBinding(RelativeLayout rootView, LinearLayout lrLockedBackground, TextView tvDialogText, TextView tvStartInfinity) {
        this.variant = 0;
        this.rootView = rootView;
        this.lrLockedBackground = lrLockedBackground;
        this.tvDialogText = tvDialogText;
        this.tvStartInfinity = tvStartInfinity;
    }
}
