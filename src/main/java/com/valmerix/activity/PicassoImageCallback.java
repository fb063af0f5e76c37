/*
 * Picasso callback for the video thumbnail load. On success it sets the preview image's height
 * from the screen width, and on error it shows the invalid-link toast.
 */
package com.valmerix.activity;

import android.graphics.Point;
import android.view.Display;
import android.widget.Toast;

import com.valmerix.R;
import com.squareup.picasso.Callback;

public final class PicassoImageCallback implements Callback {
    public final YouTubeTitleResolver titleResolver;

    public PicassoImageCallback(YouTubeTitleResolver youTubeTitleResolver) {
        this.titleResolver = youTubeTitleResolver;
    }

    @Override
    public final void onSuccess() {
        EditorActivity editorActivity = this.titleResolver.clickListener.listener.activity;
        Display defaultDisplay = editorActivity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // On a screen 1080 pixels wide, the height becomes (int)(1080 / 1.33) = 812 pixels.
        defaultDisplay.getSize(point);
        // Roughly 4:3 thumbnail height from the screen width
        editorActivity.ivVideoPreview.getLayoutParams().height = (int) (((double) point.x) / 1.33d);
    }

    @Override
    public final void onError(Exception exc) {
        Toast.makeText(this.titleResolver.clickListener.listener.activity, R.string.please_enter_valid_link, Toast.LENGTH_SHORT).show();
    }
}
