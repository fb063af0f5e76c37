/*
 * Wraps a root ViewGroup and one content view, with layoutType choosing whether getRoot returns
 * the root as a ConstraintLayout or as a LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewSwitchBinding implements ViewBinding {
    // 0: root is a ConstraintLayout, otherwise a LinearLayout
    public final int layoutType;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View contentView;

    @Override
    @NonNull
    public View getRoot() {
        // The cast happens here, not in the constructor, so a layoutType that does not match
        // rootView's class throws ClassCastException on the first getRoot call.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public ViewSwitchBinding(int layoutType,
            @NonNull View contentView,
            @NonNull ViewGroup rootView) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.contentView = contentView;
    }
}
