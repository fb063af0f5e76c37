/*
 * Opens the payment screen for a locked item in a course's content list. On click it logs an
 * analytics event, records the purchase source and copies course and category details from the
 * adapter into a Bundle. It then picks an ID prefix and a locked-content message from the content
 * type before starting PaymentBaseActivity.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class UnlockPlansClickListener3 implements View.OnClickListener {

    public final CourseContentAdapter adapter;
    public final int contentType;
    public final String contentId;
    public final String docType;

    public UnlockPlansClickListener3(CourseContentAdapter courseContentAdapter, int i, String str, String str2) {
        this.adapter = courseContentAdapter;
        this.contentType = i;
        this.contentId = str;
        this.docType = str2;
    }

    @Override
    public final void onClick(View view) {
        CourseContentAdapter courseContentAdapter = this.adapter;
        courseContentAdapter.analytics.logEvent("App_unlock_SubPop_More_plans", null);
        String tag = CommonUtil.TAG;
        Activity activity = courseContentAdapter.activity;
        CommonUtil.Companion.setPurchaseSource(activity, "Paid Content");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseContentAdapter.courseId);
        bundle.putString("catId", courseContentAdapter.catId);
        bundle.putString("catName", courseContentAdapter.catName);
        bundle.putString("source", "Paid Content");
        // The adapter's viewType is sent under "bundleId", and its isPreview flag under
        // "isInfinity".
        bundle.putInt("bundleId", courseContentAdapter.viewType);
        bundle.putBoolean("isInfinity", courseContentAdapter.isPreview);
        int i = this.contentType;
        String str2 = this.docType;
        String str3 = this.contentId;
        // Type 1 is a document or a video, chosen by docType: "p" or "t" in any case gives the
        // document message, anything else the video one, and docType must be non-null here. Types
        // 2 and 3 use a "qid=" prefix, so ID "881" gives "qid=881". Every other type uses "did=".
        if (i == 1) {
            bundle.putString("id", "did=" + str3);
            if (str2.equalsIgnoreCase("p") || str2.equalsIgnoreCase("t")) {
                bundle.putString("loader", "Locked Document \nPart of StudyHub Infinity Package");
            } else {
                bundle.putString("loader", "Locked Video \nPart of StudyHub Infinity Package");
            }
        } else if (i == 2 || i == 3) {
            bundle.putString("id", "qid=" + str3);
            bundle.putString("loader", "Locked Test \nPart of StudyHub Infinity Package");
        } else if (i == 4) {
            bundle.putString("id", "did=" + str3);
            bundle.putString("loader", "Locked Live Class \nPart of StudyHub Infinity Package");
        } else {
            bundle.putString("id", "did=" + str3);
            bundle.putString("loader", "Locked Document Class \nPart of StudyHub Infinity Package");
        }
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
