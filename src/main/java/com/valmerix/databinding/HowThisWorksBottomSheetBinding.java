/*
 * Holds one of two view sets in a single class, chosen by which constructor runs and recorded in
 * variant. inflate builds the variant-1 set from the how-this-works bottom sheet layout, checking
 * each lookup and throwing a NullPointerException with the first missing id. The second
 * constructor reuses the same fields for a layout rooted in a RelativeLayout, so each field's
 * actual class depends on variant. getRoot switches on variant to return the right root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.ExpandableHeightGridView;
import androidx.viewbinding.ViewBindings;
public final class HowThisWorksBottomSheetBinding implements ViewBinding {
    // Which layout the fields hold: 1 for the how-this-works sheet, 0 for the layout rooted in a RelativeLayout
    public final int variant;

    /**
     * In variant 1 this is the inflated root. In variant 0 it holds an inner LinearLayout, which
     * is why getRoot does not return it there.
     */
    public final LinearLayout rootView;

    /**
     * Typed as ViewGroup so it can hold either the ConstraintLayout of variant 1 or the
     * RelativeLayout root of variant 0.
     */
    public final ViewGroup CLthisWorkMain;

    public final TextView bp1;

    public final TextView bp2;

    public final ViewGroup clTopbar;

    /**
     * ivImage, tvOk and tvUpgrade are plain View so that variant 0 can store a grid view, a
     * LinearLayout and a RecyclerView in them. Check variant before casting any of these.
     */
    public final View ivImage;

    public final TextView tv2;

    public final View tvOk;

    public final View tvUpgrade;

    /**
     * Declared as Object because variant 0 stores an IncludedLayoutBinding here instead of a view.
     * A caller must check variant before treating it as a TextView.
     */
    public final Object tvfreetests;

    public HowThisWorksBottomSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout CLthis_work_main,
            @NonNull TextView bp1,
            @NonNull TextView bp2,
            @NonNull ConstraintLayout clTopbar,
            @NonNull ImageView ivImage,
            @NonNull TextView tv2,
            @NonNull TextView tvOk,
            @NonNull TextView tvUpgrade,
            @NonNull TextView tvfreetests
    ) {
        // Setting 1 sends getRoot to its default branch, which returns rootView.
        this.variant = 1;
        this.rootView = rootView;
        this.CLthisWorkMain = CLthis_work_main;
        this.bp1 = bp1;
        this.bp2 = bp2;
        this.clTopbar = clTopbar;
        this.ivImage = ivImage;
        this.tv2 = tv2;
        this.tvOk = tvOk;
        this.tvUpgrade = tvUpgrade;
        this.tvfreetests = tvfreetests;
    }

    @NonNull
    public static HowThisWorksBottomSheetBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflated with no parent and not attached to one, so the caller places the root itself.
        View rootView = layoutInflater.inflate(LayoutRes.bottomsheet_how_this_works, null, false);
        // missingViewId is reassigned before every lookup, so the single throw at the end names
        // the view that was not found.
        int missingViewId = ViewIds.CLthis_work_main;
        ConstraintLayout CLthisWorkMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, missingViewId);
        if (CLthisWorkMain != null) {
            missingViewId = ViewIds.bp1;
            TextView bp1 = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
            if (bp1 != null) {
                missingViewId = ViewIds.bp2;
                TextView bp2 = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                if (bp2 != null) {
                    missingViewId = ViewIds.bp3;
                    TextView bp3 = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                    if (bp3 != null) {
                        missingViewId = ViewIds.clTopbar;
                        ConstraintLayout clTopbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, missingViewId);
                        if (clTopbar != null) {
                            missingViewId = ViewIds.ivImage;
                            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, missingViewId);
                            if (ivImage != null) {
                                missingViewId = ViewIds.tv1;
                                TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                if (tv1 != null) {
                                    missingViewId = ViewIds.tv2;
                                    TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                    if (tv2 != null) {
                                        missingViewId = ViewIds.tv3;
                                        TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                        if (tv3 != null) {
                                            missingViewId = ViewIds.tv4;
                                            TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                            if (tv4 != null) {
                                                missingViewId = ViewIds.tvOk;
                                                TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                                if (tvOk != null) {
                                                    missingViewId = ViewIds.tvUpgrade;
                                                    TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                                    if (tvUpgrade != null) {
                                                        missingViewId = ViewIds.tvfreetests;
                                                        TextView tvfreetests = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                                        if (tvfreetests != null) {
                                                            // The root must be a LinearLayout for this cast.
                                                            // Only the views this constructor accepts are passed
                                                            // on.
                                                            return new HowThisWorksBottomSheetBinding((LinearLayout) rootView, CLthisWorkMain, bp1, bp2, clTopbar, ivImage, tv2, tvOk, tvUpgrade, tvfreetests);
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
        throw new NullPointerException("Missing required view with ID: " .concat(rootView.getResources().getResourceName(missingViewId)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        // For variant 0 the root lives in CLthisWorkMain and is cast back to RelativeLayout. Any
        // other value, including 1, returns rootView.
        switch (variant) {
            case 0:
                return (RelativeLayout) CLthisWorkMain;
            default:
                return rootView;
        }
    }

    public HowThisWorksBottomSheetBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CardView cardView,
            @NonNull ExpandableHeightGridView gridView,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout secondLinearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull IncludedLayoutBinding includedBinding,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        // Parameters land in fields by position, not by name: rootLayout goes into CLthisWorkMain,
        // cardView into clTopbar, gridView into ivImage, the first LinearLayout into rootView, and
        // so on down to thirdText in tv2.
        this.variant = 0;
        this.CLthisWorkMain = rootLayout;
        this.clTopbar = cardView;
        this.ivImage = gridView;
        this.rootView = linearLayout;
        this.tvOk = secondLinearLayout;
        this.tvUpgrade = recyclerView;
        this.tvfreetests = includedBinding;
        this.bp1 = firstText;
        this.bp2 = secondText;
        this.tv2 = thirdText;
    }
}
