/*
 * Pairs a ConstraintLayout root with a FrameLayout, both supplied by the constructor's caller;
 * getRoot returns the ConstraintLayout and frameContent exposes the FrameLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding2 implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContent;

    public FrameContainerBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameLay
    ) {
        this.rootLayout = rootLayout;
        this.frameContent = frameLay;

    }



    // --- View getter ---
    @NonNull
    @Override
    public View getRoot() {
        return  rootLayout;
    }
}
