/*
 * Shows one image full screen with pinch zoom. onCreate inflates a layout, keeps its zoom view,
 * and asks Picasso to load the URI from the "image" extra into a Target. The Target shows a
 * progress dialog while loading. On success it replaces the whole content view with a new
 * ZoomFunctionality holding the bitmap; on failure it closes the dialog and puts a placeholder
 * icon in the layout's zoom view.
 */
package com.valmerix.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.util.ZoomFunctionality;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageViewActivity extends AppCompatActivity {
    public ZoomFunctionality zoomImageView;
    /**
     * The Target is held in a field because Picasso keeps only a weak reference to a Target; a
     * local one could be collected before the image arrives.
     */
    public final Target picassoCallback = new Target() {
        @Override
        public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            ZoomFunctionality functionality= new ZoomFunctionality(ImageViewActivity.this);
            functionality.setBackgroundColor(ContextCompat.getColor(ImageViewActivity.this, ColorResources.pure_black));
            functionality.setImageBitmap(bitmap);
            functionality.setMaxZoom(4f);
            // This replaces the inflated layout, so zoomImageView is no longer on screen after a
            // successful load.
            ImageViewActivity.this.setContentView(functionality);
            ProgressDialogHelper.dismissProgressDialog();
        }

        @Override
        public void onBitmapFailed(Exception exception, Drawable drawable) {
            ProgressDialogHelper.dismissProgressDialog();
            ImageViewActivity.this.zoomImageView.setImageResource(DrawableIds.no_image_icon);
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
            ProgressDialogHelper.showLoadingDialog(ImageViewActivity.this);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_image_view);
        String uri = getIntent().getStringExtra("image");
        // Must be assigned before the load starts, since the failure callback uses it.
        zoomImageView = findViewById(ViewIds.zoomImage);
        Picasso.get().load(uri).into(picassoCallback);
    }
}
