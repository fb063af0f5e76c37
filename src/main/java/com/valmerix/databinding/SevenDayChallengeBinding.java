/*
 * Inflates the bottom_sheet_seven_day_challenge layout and binds typed references to its views in
 * one step. inflate checks twenty-one IDs in a fixed, nested order, keeps eleven of them plus the
 * root as final fields, and throws a NullPointerException naming the first ID that is missing. The
 * root is cast to ConstraintLayout only after every check passes. The view returned by getRoot is
 * not attached to any parent, so the caller must add it to a window or container itself.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
/**
 * Implementing ViewBinding lets callers take the inflated root through getRoot without knowing the
 * layout.
 */
public final class SevenDayChallengeBinding implements ViewBinding {
    /**
     * The view that inflate created, narrowed to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView crossBtmDgIv;
    @NonNull
    public final RadioButton fifteenMinutePerDayRadBtn;
    @NonNull
    public final RadioButton fiveMinutePerDayRadBtn;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView12;
    /**
     * The three parent containers are kept apart from their RadioButtons, so both the container
     * and the button stay reachable for each of the three options.
     */
    @NonNull
    public final ConstraintLayout parentFifteenMinutePerDay;
    @NonNull
    public final ConstraintLayout parentFiveMinutePerDay;
    @NonNull
    public final ConstraintLayout parentTenMinutePerDay;
    @NonNull
    public final TextView setGoalBtn;
    @NonNull
    public final RadioButton tenMinutePerDayRadBtn;
    /**
     * viewTop is kept as a plain View, so any view type may sit under that ID; inflate does no
     * cast for it.
     */
    @NonNull
    public final View viewTop;

    /**
     * Only copies references and checks nothing; the parameters follow the field order, and
     * inflate passes them in that same sequence.
     */
    public SevenDayChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossBtmDgIv,
                                     @NonNull RadioButton fifteenMinutePerDayRadBtn, @NonNull RadioButton fiveMinutePerDayRadBtn,
                                     @NonNull ImageView imageView11, @NonNull ImageView imageView12,
                                     @NonNull ConstraintLayout parentFifteenMinutePerDay,
                                     @NonNull ConstraintLayout parentFiveMinutePerDay,
                                     @NonNull ConstraintLayout parentTenMinutePerDay,
                                     @NonNull TextView setGoalBtn, @NonNull RadioButton tenMinutePerDayRadBtn,
                                     @NonNull View viewTop) {
        this.rootView = rootView;
        this.crossBtmDgIv = crossBtmDgIv;
        this.fifteenMinutePerDayRadBtn = fifteenMinutePerDayRadBtn;
        this.fiveMinutePerDayRadBtn = fiveMinutePerDayRadBtn;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.parentFifteenMinutePerDay = parentFifteenMinutePerDay;
        this.parentFiveMinutePerDay = parentFiveMinutePerDay;
        this.parentTenMinutePerDay = parentTenMinutePerDay;
        this.setGoalBtn = setGoalBtn;
        this.tenMinutePerDayRadBtn = tenMinutePerDayRadBtn;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Views that are only checked and not stored still have to be present in the layout.
    @NonNull
    public static SevenDayChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent with attachToRoot false means the root's own layout_
        // attributes have no parent to build LayoutParams from, and the view comes back
        // unattached.
        View rootView = inflater.inflate(R.layout.bottom_sheet_seven_day_challenge, null, false);
        // id is reset before each lookup so that, when a branch fails, it still holds the missing
        // ID for the error message.
        int id = R.id.contLearnOnSevenDayBtn;
        // Cast to Button, so a different view type under contLearnOnSevenDayBtn throws
        // ClassCastException instead of the missing-view error.
        Button contLearnOnSevenDayBtn = (Button) ViewBindings.findChildViewById(rootView, id);
        if (contLearnOnSevenDayBtn != null) {
            id = R.id.crossBtmDgIv;
            ImageView crossBtmDgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (crossBtmDgIv != null) {
                id = R.id.fifteenMinutePerDayRadBtn;
                // The three RadioButton lookups are independent; nothing here groups them, so
                // whether choosing one clears the others depends on the layout.
                RadioButton fifteenMinutePerDayRadBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (fifteenMinutePerDayRadBtn != null) {
                    id = R.id.fiveMinutePerDayRadBtn;
                    RadioButton fiveMinutePerDayRadBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (fiveMinutePerDayRadBtn != null) {
                        id = R.id.imageView11;
                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView11 != null) {
                            id = R.id.imageView12;
                            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView12 != null) {
                            id = R.id.llMainSevenDayChallenge;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.notNOwBtn;
                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.parentBtn;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.parentFifteenMinutePerDay;
                                ConstraintLayout parentFifteenMinutePerDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (parentFifteenMinutePerDay != null) {
                                id = R.id.parentFiveMinutePerDay;
                                ConstraintLayout parentFiveMinutePerDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (parentFiveMinutePerDay != null) {
                                id = R.id.parentRadioDays;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.parentReadySetGO;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.parentTenMinutePerDay;
                                ConstraintLayout parentTenMinutePerDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (parentTenMinutePerDay != null) {
                                id = R.id.readySetStdyDesc;
                                // This ID and readySetStudyTv, sevenDayDescTv and sevenDayTitleTv
                                // are cast to the Material MaterialTextView, so a plain TextView
                                // placed there throws ClassCastException.
                                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.readySetStudyTv;
                                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.setGoalBtn;
                                // setGoalBtn is declared and cast as TextView, so any TextView
                                // subclass, Button included, works at that ID.
                                TextView setGoalBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (setGoalBtn != null) {
                                id = R.id.sevenDayDescTv;
                                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.sevenDayTitleTv;
                                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.tenMinutePerDayRadBtn;
                                RadioButton tenMinutePerDayRadBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (tenMinutePerDayRadBtn != null) {
                                id = R.id.viewTop;
                                View viewTop = ViewBindings.findChildViewById(rootView, id);
                                if (viewTop != null) {
                                    // Reached only when all twenty-one IDs resolve; the inflated
                                    // root is cast to ConstraintLayout here, so a layout with
                                    // another root type fails with ClassCastException at this
                                    // point.
                                    return new SevenDayChallengeBinding((ConstraintLayout) rootView, crossBtmDgIv,
                                            fifteenMinutePerDayRadBtn, fiveMinutePerDayRadBtn, imageView11, imageView12,
                                            parentFifteenMinutePerDay, parentFiveMinutePerDay, parentTenMinutePerDay,
                                            setGoalBtn, tenMinutePerDayRadBtn, viewTop);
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
        // On any missing ID the inflated view is dropped and never returned. For example, if
        // parentRadioDays is absent, the eleven IDs before it passed, id holds
        // R.id.parentRadioDays, and the nine later IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
