/*
 * Binds permission_bottom_sheet and related layouts, using variant to decide where getRoot finds
 * the root. inflate checks five children in order and throws a NullPointerException naming the
 * first ID it cannot find. If all are present, it returns variant 3 with a LinearLayout root. The
 * other constructors reuse the same fields with different widget types, which is why ivClose is an
 * Object and ivImage is a View.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PermissionSheetBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Holds an ImageView in variant 3 and a RecyclerView in variant 2. The general constructor
     * accepts any object.
     */
    public final Object ivClose;
    /**
     * Holds an ImageView in variant 3 and a LinearLayout in variant 2. In the general constructor
     * it takes the RelativeLayout that getRelativeLayout returns.
     */
    public final View ivImage;
    public final TextView tvAllow;
    public final TextView tvPermissionText;
    public final TextView tvPermissionTitle;

    /**
     * General constructor. Its first parameter fills ivImage, and that is the view getRoot returns
     * through getRelativeLayout when variant is 0 or 1.
     */
    public PermissionSheetBinding(RelativeLayout ivImage, Object ivClose, ViewGroup rootView, TextView tvAllow,
                                  TextView tvPermissionText, TextView tvPermissionTitle, int variant) {
        this.variant = variant;
        this.ivImage = ivImage;
        this.ivClose = ivClose;
        this.rootView = rootView;
        this.tvAllow = tvAllow;
        this.tvPermissionText = tvPermissionText;
        this.tvPermissionTitle = tvPermissionTitle;
    }

    public static PermissionSheetBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached to any container.
        View root = inflater.inflate(LayoutRes.permission_bottom_sheet, null, false);
        int id;
        id = ViewIds.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivClose != null) {
            id = ViewIds.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivImage != null) {
                id = ViewIds.tvAllow;
                TextView tvAllow = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvAllow != null) {
                    id = ViewIds.tvPermissionText;
                    TextView tvPermissionText = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvPermissionText != null) {
                        id = ViewIds.tvPermissionTitle;
                        TextView tvPermissionTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvPermissionTitle != null) {
                            // Passing two ImageViews selects the variant 3 constructor.
                            return new PermissionSheetBinding((LinearLayout) root, ivClose, ivImage, tvAllow,
                                    tvPermissionText, tvPermissionTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Both branches cast rootView to LinearLayout, so a non-LinearLayout root throws
     * ClassCastException.
     */
    public final LinearLayout getLinearLayout() {
        switch (variant) {
            case 2: return (LinearLayout) rootView;
            default: return (LinearLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 1 return ivImage as a RelativeLayout, and every other variant returns
        // rootView. For example, inflate's variant 3 falls to default and returns the inflated
        // LinearLayout.
        switch (variant) {
            case 0: return getRelativeLayout();
            case 1: return getRelativeLayout();
            case 2: return getLinearLayout();
            default: return getLinearLayout();
        }
    }

    /**
     * Both branches cast ivImage. This only succeeds when ivImage holds a RelativeLayout, as the
     * general constructor guarantees.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (variant) {
            case 0: return (RelativeLayout) ivImage;
            default: return (RelativeLayout) ivImage;
        }
    }

    /**
     * The variant 3 constructor used by inflate.
     */
    public PermissionSheetBinding(LinearLayout rootView, ImageView ivClose, ImageView ivImage, TextView tvAllow,
                                  TextView tvPermissionText, TextView tvPermissionTitle) {
        this.variant = 3;
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.tvAllow = tvAllow;
        this.tvPermissionText = tvPermissionText;
        this.tvPermissionTitle = tvPermissionTitle;
    }

    /**
     * The variant 2 constructor. ivImage gets a LinearLayout and ivClose a RecyclerView.
     */
    public PermissionSheetBinding(LinearLayout rootView, LinearLayout ivImage, RecyclerView ivClose, TextView tvAllow,
                                  TextView tvPermissionText, TextView tvPermissionTitle) {
        this.variant = 2;
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivClose = ivClose;
        this.tvAllow = tvAllow;
        this.tvPermissionText = tvPermissionText;
        this.tvPermissionTitle = tvPermissionTitle;
    }
}
