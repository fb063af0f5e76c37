/*
 * Holds a prebuilt container plus a primary view, a secondary view and a data object, all passed
 * in whole by the caller; nothing here inflates or looks up views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

// Binding shared by two layouts: a RelativeLayout root (viewType 0) or a CardView root.
public final class MultiViewBinding implements ViewBinding {
    @NonNull
    public final ViewGroup container;

    @NonNull
    public final View view;

    @NonNull
    public final Object data;

    @NonNull
    public final View secondaryView;

    public final int viewType;

    public MultiViewBinding(int viewType, @NonNull View view, @NonNull View secondaryView,
                            @NonNull ViewGroup container, @NonNull Object data) {
        this.viewType = viewType;
        this.container = container;
        this.view = view;
        this.data = data;
        this.secondaryView = secondaryView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // viewType 0 casts container to RelativeLayout and any other value to CardView, so a
        // container of another class throws ClassCastException when getRoot is called.
        switch (viewType) {
            case 0: return (RelativeLayout) container;
            default: return (CardView) container;
        }
    }
}
