/*
 * Picasso callback for the video preview image. When the image loads, it sets the preview height
 * from the screen width at a 1 to 1.33 ratio; when loading fails, it shows an invalid-link toast.
 */
package com.valmerix.activity;

import android.graphics.Point;
import android.view.Display;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.squareup.picasso.Callback;

public final class ThumbnailLoadCallback implements Callback {
    public final VideoTitleResolver resolver;

    public ThumbnailLoadCallback(VideoTitleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onSuccess() {
        // The editor activity is reached through the resolver, the click listener and the dialog
        // listener that created this callback.
        Display display = resolver.clickListener.dialogListener.activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Example: a width of 1080 gives 1080 / 1.33 = 812.03, which the cast truncates to 812.
        resolver.clickListener.dialogListener.activity.ivVideoPreview.getLayoutParams().height = (int) (width / 1.33);
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(resolver.clickListener.dialogListener.activity, StringResources.please_enter_valid_link, Toast.LENGTH_SHORT).show();
    }
}
