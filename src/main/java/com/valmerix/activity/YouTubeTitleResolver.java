/*
 * Handles the reply to the video-title request made from the editor's link dialog. A non-empty
 * message in the reply is treated as an error and shown in a dialog whose confirm reopens the link
 * dialog. Otherwise the title goes into the editor's title field, and the video's thumbnail is
 * loaded into the preview with Picasso. Picasso's callback then resizes the preview. onApiError
 * does nothing.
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

public final class YouTubeTitleResolver extends ResponseResolver<ApiResponse> {
    public final EditorLinkClickListener clickListener;

    @Override
    public final void onApiError(APIError error) {
    }

    public YouTubeTitleResolver(EditorLinkClickListener editorLinkClickListener, EditorActivity editorActivity, String params) {
        super(editorActivity, true, true, "YouTubeVideoTitle", params);
        this.clickListener = editorLinkClickListener;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // Any non-empty message, not only an error code, sends the reply down the error path and
        // leaves the title field unchanged.
        if (!TextUtils.isEmpty(apiResponse.getMessage())) {
            EditorActivity editorActivity = this.clickListener.listener.activity;
            new MessageDialog(editorActivity).showTitledMessageDialog("Error", apiResponse.getMessage(), "OK", true, new ErrorDialogCallback(this));
            return;
        }
        this.clickListener.listener.activity.etTitle2.setText(apiResponse.getTitle());
        Picasso picasso = Picasso.get();
        // The thumbnail URL is the /vi/ path plus the video id plus /0.jpg, so the id abc123 ends
        // in /vi/abc123/0.jpg.
        StringBuilder sb = new StringBuilder("http://img.youtube.com/vi/");
        EditorLinkDialogListener editorLinkDialogListener = this.clickListener.listener;
        sb.append(editorLinkDialogListener.activity.videoId);
        sb.append("/0.jpg");
        RequestCreator request = picasso.load(sb.toString());
        // The placeholder image shows while the thumbnail loads and stays if the load fails.
        request.placeholder(DrawableIds.no_image_icon);
        request.into(editorLinkDialogListener.activity.ivVideoPreview, new PicassoImageCallback(this));
    }
}
