/*
 * Wraps a container the caller has already built, together with a view and two payload objects,
 * and casts container to a class chosen by viewType. getRoot maps 1 and 2 to RelativeLayout, 5 to
 * CardView, and 0, 3, 4 and every other value to LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

// Binding shared by several layouts; viewType decides the class of the root container.
public final class MultiRootBinding implements ViewBinding {
    @NonNull
    public final ViewGroup container;

    @NonNull
    public final View view;

    public final Object data;

    @NonNull
    public final Object extra;
    public final int viewType;

    /**
     * type is stored unchecked, so a value that disagrees with container's real class fails only
     * later, when getRoot casts.
     */
    public MultiRootBinding(int type, @NonNull View view, @NonNull ViewGroup container, Object data,
                            @NonNull Object extra) {
        this.viewType = type;
        this.container = container;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Both branches perform the same cast, so the result does not depend on viewType; a container
     * that is not a RelativeLayout throws ClassCastException here.
     */
    @NonNull
    public RelativeLayout asRelativeLayout() {
        RelativeLayout layout = null;
        switch (viewType) {
            case 1:
                layout = (RelativeLayout) container;
                break;
            default:
                layout = (RelativeLayout) container;
                break;
        }
        return layout;
    }

    /**
     * Every branch casts container the same way; a container that is not a LinearLayout throws
     * ClassCastException here.
     */
    @NonNull
    public LinearLayout asLinearLayout() {
        LinearLayout layout = null;
        switch (viewType) {
            case 0:
                layout = (LinearLayout) container;
                break;
            case 3:
                layout = (LinearLayout) container;
                break;
            case 4:
                layout = (LinearLayout) container;
                break;
            default:
                layout = (LinearLayout) container;
                break;
        }
        return layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Example: viewType 5 with a CardView container returns it directly, while the same
        // container with viewType 3 goes through asLinearLayout and fails its cast.
        switch (viewType) {
            case 1: return asRelativeLayout();
            case 2: return asRelativeLayout();
            case 0: return asLinearLayout();
            case 3: return asLinearLayout();
            case 4: return asLinearLayout();
            case 5: return (CardView) container;
            default: return asLinearLayout();
        }
    }
}
