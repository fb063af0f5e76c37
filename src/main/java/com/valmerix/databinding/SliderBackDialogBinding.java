/*
 * Binds the slider back dialog. inflate looks up a card, two text views and an exit text view in
 * that order, then builds a binding with a LinearLayout root and variant 3. The single constructor
 * accepts any variant and root, and getRoot uses variant to choose which layout type to cast the
 * root to.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class SliderBackDialogBinding implements ViewBinding {

    // Layout variant this binding was built for; decides the type of the root view.
    public final int variant;
    public final ViewGroup root;
    public final View dialogGoogleButton;
    public final View dialogGoogleButtonText;
    /**
     * Typed Object rather than View, so callers must cast it before use; inflate stores a TextView
     * here.
     */
    public final Object dialogTitle;
    public final View exitText;

    public static SliderBackDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutIds.dialog_slider_back, null, false);
        int i = ViewIds.cvDialogGoogleButton;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView != null) {
            i = ViewIds.tvDialogGoogleButton;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = ViewIds.tvDialogTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = ViewIds.tvExit;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        // Variant 3 is passed because getRoot casts variant 3 roots to
                        // LinearLayout, matching the cast applied to the root here.
                        return new SliderBackDialogBinding((LinearLayout) inflate, cardView, textView, textView2, textView3, 3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Variants 0 to 2 go through getRelativeRoot, variant 3 gets a LinearLayout cast, and any
        // other value gets a ConstraintLayout cast. A root whose class does not match its variant
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                return getRelativeRoot();
            case 1:
                return getRelativeRoot();
            case 2:
                return getRelativeRoot();
            case 3:
                return (LinearLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Stores its arguments unchecked, so the caller must pass a root whose class matches what
     * getRoot expects for variant i.
     */
    public SliderBackDialogBinding(ViewGroup viewGroup, View view, View view2, Object obj, View view3, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.dialogGoogleButton = view;
        this.dialogGoogleButtonText = view2;
        this.dialogTitle = obj;
        this.exitText = view3;
    }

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
}
