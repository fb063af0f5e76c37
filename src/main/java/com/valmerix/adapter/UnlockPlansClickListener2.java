/*
 * Opens the payment screen for a locked video or document. The click logs an analytics event and
 * records the purchase source on the activity. It then packs the adapter's subject, source and
 * course values, together with this item's id and infinity flag, into a Bundle and starts
 * PaymentBaseActivity with it. The loader text says document for the types "p" and "t" and video
 * for any other type.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class UnlockPlansClickListener2 implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final String contentType;
    /**
     * The content id that ends up in the "id" extra.
     */
    public final long did;
    public final boolean isInfinity;

    public UnlockPlansClickListener2(ContentAdapter adapter, boolean isInfinity, long id, String types) {
        this.adapter = adapter;
        this.isInfinity = isInfinity;
        this.did = id;
        this.contentType = types;
    }

    @Override
    public final void onClick(View it) {
        ContentAdapter videoPlaylistAdapter = this.adapter;
        videoPlaylistAdapter.firebaseAnalytics.logEvent("App_unlock_SubPop_More_plans", null);
        Activity activity = videoPlaylistAdapter.activity;
        // The purchase source is recorded before the payment activity is started.
        CommonUtil.Companion.setPurchaseSource(activity, "AllDocVid");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", videoPlaylistAdapter.subjectId);
        bundle.putString("catId", videoPlaylistAdapter.sourceTitle);
        bundle.putString("catName", videoPlaylistAdapter.sourceId);
        bundle.putString("source", "Paid Content");
        bundle.putInt("bundleId", videoPlaylistAdapter.courseId);
        // id becomes e.g. "did=42".
        bundle.putBoolean("isInfinity", this.isInfinity);
        bundle.putString("id",
                new StringBuilder("did=").append(this.did).toString());
        String str = this.contentType;
        // The comparison ignores case, so "P" also counts as a document, and contentType must not
        // be null.
        if (!str.equalsIgnoreCase("p") && !str.equalsIgnoreCase("t")) {
            bundle.putString("loader", "Locked Video \nPart of StudyApp Infinity Package");
        } else {
            bundle.putString("loader", "Locked Document \nPart of StudyApp Infinity Package");
        }
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
