/*
 * Holds a RelativeLayout root, a nested MotionContentBinding and a ViewStub, all supplied through
 * the constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

public final class ViewStubBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootLayout;
    public final MotionContentBinding includedBinding;
    /**
     * Once the stub is inflated it removes itself from the hierarchy, so this reference no longer
     * points at a view on screen.
     */
    public final ViewStub viewStub;

    public ViewStubBinding(RelativeLayout rlMainContainer, MotionContentBinding clMotionExp, ViewStub vsRedeem) {
        this.rootLayout = rlMainContainer;
        this.includedBinding = clMotionExp;
        this.viewStub = vsRedeem;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
