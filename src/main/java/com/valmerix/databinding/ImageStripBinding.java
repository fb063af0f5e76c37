package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Binding for a RelativeLayout with four images and a nested ScheduledTestBinding.
 */
public final class ImageStripBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout rootLayout;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ScheduledTestBinding included;

    /**
     * Stores the arguments as given. The included binding's root is expected to sit inside
     * rootLayout.
     */
    public ImageStripBinding(RelativeLayout rootLayout, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ScheduledTestBinding included){
        this.rootLayout = rootLayout;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.included = included;
    }

    @Override
    public final View getRoot() {
        // Returns the outer RelativeLayout, not the included binding's root.
        return rootLayout;
    }

}
