/*
 * Positive-button handler of the video link dialog. It reads the entered link and takes a video id
 * from it. It then requests the video title asynchronously, with VideoTitleResolver handling the
 * reply, and closes the dialog right away. An empty link leaves the dialog open; any exception
 * shows an invalid-link toast.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final VideoLinkDialogShowListener dialogListener;
    public final DialogInterface dialog;

    public VideoLinkClickListener(VideoLinkDialogShowListener dialogListener, DialogInterface dialog) {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            EditorActivity editorActivity2 = dialogListener.activity;
            // The trimmed link is stored on the activity, so a link of only spaces counts as empty
            // and nothing happens.
            editorActivity2.videoLinkText = dialogListener.urlField.getText().toString().trim();
            if (!editorActivity2.videoLinkText.isEmpty()) {
                // The id comes from the "v" query parameter when present, otherwise from the last
                // path segment. For example, "?v=abc" gives "abc", and a link ending in "/abc"
                // also gives "abc".
                Uri videoUri = Uri.parse(editorActivity2.videoLinkText);
                if (!TextUtils.isEmpty(videoUri.getQueryParameter("v")))
                    editorActivity2.videoId = videoUri.getQueryParameter("v");
                else
                    editorActivity2.videoId = videoUri.getLastPathSegment();
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.addIfNotNull(editorActivity2.userCache.getToken(), "token");
                builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(editorActivity2.videoId, "VideoId");
                CommonParams commonParams = new CommonParams(builder);
                // The request is queued rather than awaited, so the dialog closes before the title
                // reply arrives; the text of the parameters serves as the cache key.
                RestClient.getNewApiInterface().getYouTubeVideoTitle(commonParams.getMap())
                        .enqueue(new VideoTitleResolver(this, editorActivity2, commonParams.toString()));
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(dialogListener.activity, StringResources.please_enter_valid_link, Toast.LENGTH_SHORT).show();
        }
    }
}
