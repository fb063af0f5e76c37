/*
 * Holds typed references to a ConstraintLayout root, four nested ConstraintLayouts, two ImageViews
 * and a title TextView. It has no inflate or bind method, so whoever constructs it supplies the
 * views and must ensure they are non-null.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconGridBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final ImageView image1;
    public final ImageView image2;
    public final TextView title;

    /**
     * Stores each argument as given, with no null or type checks beyond the parameter types.
     */
    public IconGridBinding(ConstraintLayout rootLayout, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3, ConstraintLayout layout4, ImageView image1, ImageView image2, TextView title){
        this.rootLayout = rootLayout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.image1 = image1;
        this.image2 = image2;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
