/*
 * Wraps an already inflated view that holds a cancel and a submit TextView and exposes them as
 * fields. bind looks both up by id, requires the root to be a LinearLayout, and always records
 * variant 1; getRoot returns that root whatever the variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class CancelSubmitDialogBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView tvCancel;
    public final TextView tvSubmit;

    public final int layoutVariant;

    public CancelSubmitDialogBinding(@NonNull LinearLayout style, @NonNull TextView tvCancel,
                                      @NonNull TextView tvSubmit, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = style;
        this.tvCancel = tvCancel;

        this.tvSubmit = tvSubmit;

    }

    /** Bind from an existing view */
    @NonNull
    public static CancelSubmitDialogBinding bind(@NonNull View root) {
        // id keeps the last id looked up, so the thrown message names the first view not found;
        // with only tvCancel present, id is ViewIds.tvSubmit when the throw runs.
        int id;
        id = ViewIds.tvCancel;
        TextView first = (TextView) ViewBindings.findChildViewById(root, id);
        if (first != null) {
            id = ViewIds.tvSubmit;
            TextView second = (TextView) ViewBindings.findChildViewById(root, id);
            if (second != null) {
                return new CancelSubmitDialogBinding((LinearLayout) root, first, second, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every value, including 1, reaches the same return, so the variant never changes the
        // result.
        switch (layoutVariant) {

            case 1:
            default:
                return rootLayout;
        }
    }
}
