/*
 * Reads a preference flag on each click to choose between the report flow with a demo and the
 * plain one, passing the post's id to either.
 */
package com.valmerix.activity;

import android.content.Context;
import android.view.View;

import com.valmerix.datamodels.ForumPost;
import com.valmerix.util.CommonUtil;

/**
 * Opens the report flow for a post; which one depends on whether the report demo was seen.
 */
public final class ReplyReportClickListener implements View.OnClickListener {

    public final ReplyActivity activity;
    public final ForumPost item;

    public ReplyReportClickListener(ReplyActivity activity, ForumPost item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ReplyActivity act = activity;
        ForumPost localItem = item;

        // The flag defaults to false, so until true is stored under demo_report every click gets
        // the demo flow.
        boolean demo = act.getSharedPreferences("show_demo", Context.MODE_PRIVATE)
                .getBoolean("demo_report", false);
        if (!demo) {
            CommonUtil.Companion.openReportWithDemo(act, localItem.getPostId(), false);
        } else {
            CommonUtil.Companion.openReport(act, localItem.getPostId(), false);
        }
    }
}
