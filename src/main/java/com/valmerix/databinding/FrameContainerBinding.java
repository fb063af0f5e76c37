/*
 * Inflates frame_container and wraps its ConstraintLayout root together with the one FrameLayout
 * child found by R.id.frameContainer, ready for the caller to attach.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public FrameContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.frame_container, null, false);
        // findChildViewById is generic, so the result needs no cast; the null check after it keeps
        // the binding from holding an absent view.
        FrameLayout frameContainer = ViewBindings.findChildViewById(root, R.id.frameContainer);
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.frameContainer)));
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new FrameContainerBinding((ConstraintLayout) root, frameContainer);
    }
}
