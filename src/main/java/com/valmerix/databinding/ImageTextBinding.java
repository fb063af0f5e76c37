/*
 * Wraps the views of R.layout.activity_video_watch_dialog. inflate builds the view tree, finds the
 * title, icon and watch-video text by id in that order, and returns them with the LinearLayout
 * root, which getRoot hands back.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** @noinspection ClassCanBeRecord*/
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Set from the constructor's labelText argument.
     */
    @NonNull
    public final TextView watchVideo;

    /**
     * labelText is the tutorial dialog's watch-video text.
     */
    public ImageTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconImage,
                            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.watchVideo = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the tutorial video dialog: a close title, an icon and the watch-video text.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards makes the returned root
        // always the inflated layout, not the parent. parent must be non-null when attachToParent
        // is true, or addView throws.
        View rootView = inflater.inflate(R.layout.activity_video_watch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id tracks the current lookup, so the exception names the first view in the order title,
        // icon, watch-video that is missing.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.watchVideo;
                TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
                if (watchVideo != null) {
                    return new ImageTextBinding((LinearLayout) rootView, titleText, iconImage, watchVideo);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
