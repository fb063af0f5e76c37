package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** @noinspection ClassCanBeRecord*/
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * labelText is required by the signature but not kept, so the binding exposes only the title
     * and icon.
     */
    public ImageTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconImage,
                            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
