/*
 * Groups a LinearLayout root with a RoundedImageView and two inner LinearLayouts supplied by the
 * caller; there is no factory here, nothing checks that the other three views sit inside that
 * root, and getRoot returns the root unchanged.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final LinearLayout linearSecond;

    @NonNull
    public final LinearLayout linearThird;

    public RoundedImageBinding(@NonNull LinearLayout rootView,
                               @NonNull RoundedImageView image,
                               @NonNull LinearLayout linearSecond,
                               @NonNull LinearLayout linearThird) {
        this.rootView = rootView;
        this.image = image;
        this.linearSecond = linearSecond;
        this.linearThird = linearThird;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
