/*
 * Holds a ConstraintLayout root and four views supplied by the caller, with getRoot returning that
 * root.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PartitionedLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View view4;

    public final View view1;

    public final View view3;

    public final View view2;

    /**
     * Each parameter is stored in the field of the same name, whatever order the fields are
     * declared in. Nothing checks at run time that the views belong to rootView.
     */
    public PartitionedLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull View view3,
            @NonNull View view4
    ) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
