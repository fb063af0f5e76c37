/*
 * Handles the positive button of the editor's video-link dialog. It reads and trims the typed
 * link, stores it on EditorActivity, pulls a video id out of it and queues a request for that
 * video's title. The reply goes to YouTubeTitleResolver, which fills in the title and preview. An
 * empty link leaves the dialog open and sends nothing, and any exception while parsing or building
 * the request shows the valid-link toast instead.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class EditorLinkClickListener implements View.OnClickListener {
    public final DialogInterface dialog;
    public final EditorLinkDialogListener listener;

    public EditorLinkClickListener(EditorLinkDialogListener editorLinkDialogListener, DialogInterface dialogInterface) {
        this.listener = editorLinkDialogListener;
        this.dialog = dialogInterface;
    }

    @Override
    public final void onClick(View view) {
        Exception e;
        Exception e2;
        try {
            EditorActivity editorActivity = this.listener.activity;
            try {
                EditorLinkDialogListener editorLinkDialogListener = this.listener;
                // videoLinkText is written to the activity before the emptiness check, so it is
                // updated even when the trimmed link is empty.
                editorActivity.videoLinkText = editorLinkDialogListener.linkText.getText().toString().trim();
                if (!editorLinkDialogListener.activity.videoLinkText.isEmpty()) {
                    Uri parse = Uri.parse(editorLinkDialogListener.activity.videoLinkText);
                    // Full YouTube links carry the id in "v", short links in the last path segment
                    if (!TextUtils.isEmpty(parse.getQueryParameter("v"))) {
                        editorLinkDialogListener.activity.videoId = parse.getQueryParameter("v");
                    } else {
                        // For a short link whose path ends in /abc123, the last segment abc123
                        // becomes the id, because there is no "v" query parameter.
                        editorLinkDialogListener.activity.videoId = parse.getLastPathSegment();
                    }
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.addIfNotNull(editorLinkDialogListener.activity.userCache.getToken(), "token");
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                    builder.addIfNotNull(editorLinkDialogListener.activity.videoId, "VideoId");
                    CommonParams commonParams = new CommonParams(builder);
                    // The resolver reaches EditorActivity back through this listener, so both the
                    // id and the link text must already be stored on the activity at this point.
                    RestClient.getNewApiInterface().getYouTubeVideoTitle(commonParams.getMap()).enqueue(new YouTubeTitleResolver(this, editorLinkDialogListener.activity, commonParams.toString()));
                    // The dismiss runs only after the enqueue succeeds, so an exception anywhere
                    // above keeps the dialog open for another try.
                    this.dialog.dismiss();
                }
            } catch (Exception e3) {
                e2 = e3;
                e2.printStackTrace();
                Toast.makeText(this.listener.activity, R.string.please_enter_valid_link, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e4) {
            e = e4;
            e.printStackTrace();
            Toast.makeText(this.listener.activity, R.string.please_enter_valid_link, Toast.LENGTH_SHORT).show();
        }
    }
}
