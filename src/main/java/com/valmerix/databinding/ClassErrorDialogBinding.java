/*
 * Binds the views of the class 400 error dialog and a second, image-based layout shape behind one
 * type. inflate builds dialog_class_400_error_dialog, finds the button row and three TextViews,
 * and stores them with variant 0 and the RelativeLayout root. The five-argument constructor
 * instead stores a LinearLayout plus four ImageViews under the same fields with variant 2, so the
 * field names describe only variant 0. getRoot and getContentLayout read layoutVariant to decide
 * how to cast the stored views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class ClassErrorDialogBinding implements ViewBinding {
    /**
     * 0 for the inflated error dialog and 2 for the image constructor; any other value comes only
     * from a caller of the six-argument constructor.
     */
    public final int layoutVariant;
    public final View rootLayout;
    public final View layoutButtons;
    public final View tvAccept;
    public final View tvHeader;
    public final View tvTitle;
    public ClassErrorDialogBinding(
            @NonNull ViewGroup rootLayout,
            @NonNull View layoutButtons,
            @NonNull TextView tvAccept,
            @NonNull TextView tvHeader,
            @NonNull TextView tvTitle,
            int layoutVariant
    ) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.layoutButtons = layoutButtons;
        this.tvAccept = tvAccept;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
    }

    /** Variant 2: a LinearLayout root holding four images. */
    public ClassErrorDialogBinding(
            @NonNull LinearLayout layoutButtons,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage
    ) {
        // Here rootLayout holds the first image rather than a root, which is why getRoot returns
        // layoutButtons for variant 2.
        this.layoutVariant = 2;
        this.layoutButtons = layoutButtons;
        this.rootLayout = firstImage;
        this.tvAccept = secondImage;
        this.tvHeader = thirdImage;
        this.tvTitle = fourthImage;
    }



/**
 * Inflate dialog_class_400_error_dialog and bind views.
 * Throws NPE if any required id is missing.
 */
@NonNull
public static ClassErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(LayoutRes.dialog_class_400_error_dialog, null, false);

    int id;

    // id is updated before each lookup so the message below names the first missing view; if
    // tvHeader is absent, id is ViewIds.tvHeader when the chain falls through.
    id = ViewIds.llButtonLayout;
    LinearLayout llButtonLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
    if (llButtonLayout != null) {

        id = ViewIds.tvAccept;
        TextView tvAccept = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvAccept != null) {

            id = ViewIds.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvHeader != null) {

                id = ViewIds.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                // Once all four views are found, the root is cast to RelativeLayout, which throws
                // ClassCastException if the layout uses another root; the View and ViewGroup casts
                // after it only widen the type for the parameter.
                if (tvTitle != null) {

                    // Successfully bound — return binding with layoutVariant=0
                    return new ClassErrorDialogBinding(
                            (ViewGroup) (View) (RelativeLayout) root,
                            llButtonLayout,
                            tvAccept,
                            tvHeader,
                            tvTitle,
                            0);
                }
            }
        }
    }

    // If we reach here, something required was missing — throw NPE with resource name
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
}


    /** The LinearLayout held in layoutButtons; it is the root in variants 1 and 2. */
    @NonNull
    public LinearLayout getContentLayout() {
        // Every branch casts layoutButtons to LinearLayout; variant 0 fills it with llButtonLayout
        // and variant 2 with the LinearLayout root.
        switch (layoutVariant) {
            case 0:
              return (LinearLayout) layoutButtons;
            case 1:
              return (LinearLayout) layoutButtons;
            default:
                return (LinearLayout) layoutButtons;
        }
    }

    /**
     * The root view, typed by variant.
     */
    @NonNull
    @Override
    public View getRoot() {
        switch (layoutVariant) {
            case 0:
                // dialog_class_400_error_dialog top-level is RelativeLayout
                return (RelativeLayout) rootLayout;
            case 1:
            case 2:
                return getContentLayout();
            default:
                // Reached only for variants other than 0, 1 and 2, and then rootLayout must be a
                // ConstraintLayout for the cast to succeed.
                return (ConstraintLayout) rootLayout;
        }
    }

}
