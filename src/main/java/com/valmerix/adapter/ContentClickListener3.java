/*
 * Handles a tap on one content row of a RatedContentAdapter by logging an analytics event and
 * opening a viewer for the captured Content. Types "p" and "t", in any case, take the document
 * path (doc event, DocViewerActivity), and every other type takes the video path (video event,
 * ContentDisplayActivity). After the screen starts, the opening is reported through CommonUtil
 * with the adapter's title.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;

public final class ContentClickListener3 implements View.OnClickListener {
    public final RatedContentAdapter adapter;
    public final Content content;

    public ContentClickListener3(RatedContentAdapter ratedContentAdapter, Content content) {
        this.adapter = ratedContentAdapter;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        Content content = this.content;
        // getType() must not be null, because equalsIgnoreCase is called on its result.
        if (content.getType().equalsIgnoreCase("p") || content.getType().equalsIgnoreCase("t")) {
            this.adapter.analytics.logEvent("SearchScr_contentTab_doc_click", null);
        } else {
            this.adapter.analytics.logEvent("SearchScr_contentTab_video_click", null);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("conId", content.getConId());
        bundle.putString("contentType", content.getType());
        // The adapter's title is sent both as the click source and as its name.
        bundle.putString("click_src", this.adapter.title);
        bundle.putString("click_src_name", this.adapter.title);
        Activity activity = this.adapter.activity;
        // Starts as ContentDisplayActivity; the same p/t check below swaps in DocViewerActivity,
        // so the screen opened always matches the event logged above.
        Intent intent = new Intent(activity, ContentDisplayActivity.class);
        if (content.getType().equalsIgnoreCase("p") || content.getType().equalsIgnoreCase("t")) {
            intent = new Intent(activity, DocViewerActivity.class);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
        CommonUtil.Companion.onContentOpened(activity, this.adapter.title, content.getType());
    }
}
