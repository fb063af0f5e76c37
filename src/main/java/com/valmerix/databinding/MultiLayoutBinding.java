/*
 * One binding class serves four layouts, told apart by variant, which each constructor fixes: 0
 * from bind, 1 from inflateDialog, 2 from inflateItem, and 3 from the constructor whose first
 * parameter is a ConstraintLayout. The generic fields container, primary, secondary, accessory and
 * label hold different views in each variant, so what a field refers to depends on which path
 * built the binding. Each factory looks up the children it needs in order and throws a
 * NullPointerException naming the first missing id, and getRoot then picks and casts the field
 * that holds the root for the variant.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Ids;
import com.valmerix.Layouts;
import com.valmerix.util.ViewPagerCustomDuration;
import androidx.viewbinding.ViewBindings;
public final class MultiLayoutBinding implements androidx.viewbinding.ViewBinding {
    // Selects which of the shared layouts this binding holds.
    public final int variant;
    /**
     * Holds the root in variants 0, 1 and 2; in variant 3 it holds the inner LinearLayout and the
     * root sits in primary.
     */
    public final ViewGroup container;
    public final View primary;
    /**
     * In variant 2 as built by inflateItem this is the same LinearLayout as container, the item's
     * root.
     */
    public final View secondary;
    public final View accessory;
    /**
     * A TextView in every variant: tvNotNow in variant 0, tvContent in variant 1 and
     * tvSubCategoryName in variant 2.
     */
    public final TextView label;

    public MultiLayoutBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView, ViewPagerCustomDuration viewPagerCustomDuration) {
        this.variant = 3;
        this.primary = constraintLayout;
        this.container = linearLayout;
        this.secondary = constraintLayout2;
        this.label = textView;
        this.accessory = viewPagerCustomDuration;
    }

    public MultiLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, TextView textView) {
        this.variant = 2;
        this.container = linearLayout;
        this.primary = linearLayout2;
        this.secondary = linearLayout3;
        this.accessory = imageView;
        this.label = textView;
    }

    /**
     * Builds variant 0 over an already inflated view whose root must be a LinearLayout. i tracks
     * the id of the lookup in progress, so the throw names the first missing child, for example
     * Ids.tvOkay when only that view is absent.
     */
    public static MultiLayoutBinding bind(View view) {
        int i = Ids.llPlayStoreRating;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = Ids.mCardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = Ids.tvNotNow;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = Ids.tvOkay;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new MultiLayoutBinding((LinearLayout) view, linearLayout, cardView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Both branches cast container to LinearLayout, which holds in variants 0, 2 and 3; getRoot
     * calls it only for variants 0 and 2.
     */
    public final LinearLayout getLinearContainer() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 1 casts container to RelativeLayout instead of going through getLinearContainer.
        // Variant 3, the default branch, returns primary because there the root ConstraintLayout
        // was stored in primary rather than in container.
        switch (this.variant) {
            case 0:
                return getLinearContainer();
            case 1:
                return (RelativeLayout) this.container;
            case 2:
                return getLinearContainer();
            default:
                return (ConstraintLayout) this.primary;
        }
    }

    public static MultiLayoutBinding inflateDialog(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the view comes back detached and
        // layout params declared on the XML root are not resolved against any parent.
        View view = layoutInflater.inflate(Layouts.dialog_locked_content, (ViewGroup) null, false);
        int i = Ids.ivlock;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = Ids.tvContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = Ids.tvContentDescription;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = Ids.tvGotIt;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        // The root is cast to RelativeLayout, which selects the variant 1
                        // constructor; tvGotIt ends up in secondary and tvContentDescription in
                        // accessory.
                        return new MultiLayoutBinding((RelativeLayout) view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MultiLayoutBinding inflateItem(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Inflates against the RecyclerView so the item's layout params are resolved for that
        // parent, while attachToRoot false leaves adding the view to the RecyclerView itself.
        View view = layoutInflater.inflate(Layouts.item_view_sub_category, recyclerView, false);
        int i = Ids.llSubCategory;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            // The root is cast only after llSubCategory is found, and the same LinearLayout is
            // passed as both container and secondary.
            LinearLayout linearLayout2 = (LinearLayout) view;
            i = Ids.tvSubCategoryImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = Ids.tvSubCategoryName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new MultiLayoutBinding(linearLayout2, linearLayout, linearLayout2, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public MultiLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, CardView cardView, TextView textView, TextView textView2) {
        this.variant = 0;
        this.container = linearLayout;
        this.primary = linearLayout2;
        this.secondary = cardView;
        this.label = textView;
        this.accessory = textView2;
    }

    public MultiLayoutBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.container = relativeLayout;
        this.primary = imageView;
        this.label = textView;
        this.accessory = textView2;
        this.secondary = textView3;
    }
}
