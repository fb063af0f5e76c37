/*
 * Handles the reply to the video title request made from the link dialog. A non-empty message in
 * the reply shows an error dialog whose confirm button reopens the link dialog. Otherwise it fills
 * the title field and loads the video thumbnail, built from the activity's videoId, into the
 * preview with a placeholder. ThumbnailLoadCallback then resizes the preview once the image loads.
 * API errors are ignored.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.DrawableIds;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class VideoTitleResolver extends ResponseResolver<ApiResponse> {
    public final VideoLinkClickListener clickListener;

    public VideoTitleResolver(VideoLinkClickListener clickListener, EditorActivity activity, String cacheKey) {
        super(activity, true, true, "YouTubeVideoTitle", cacheKey);
        this.clickListener = clickListener;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        boolean isEmpty = TextUtils.isEmpty(apiResponse.getMessage());
        // A non-empty message means the lookup failed, even on a successful HTTP call.
        if (!isEmpty) {
            new MessageDialog(clickListener.dialogListener.activity).showTitledMessageDialog("Error", apiResponse.getMessage(), "OK", true, new VideoErrorDialogCallback(this));
        } else {
            // Successfully Retrieved Title
            clickListener.dialogListener.activity.etTitle2.setText(apiResponse.getTitle());
            RequestCreator requestCreator = Picasso.get().load("http://img.youtube.com/vi/" + clickListener.dialogListener.activity.videoId + "/0.jpg");
            requestCreator.placeholder(DrawableIds.no_image_icon);
            // The thumbnail is loaded asynchronously; the preview height is changed only in the
            // callback, after the image has loaded successfully.
            requestCreator.into(clickListener.dialogListener.activity.ivVideoPreview, new ThumbnailLoadCallback(this));
        }
    }

    @Override
    public void onApiError(APIError error) {
    }
}
