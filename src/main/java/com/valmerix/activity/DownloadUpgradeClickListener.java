/*
 * Click handler for the upgrade action on the download button of ContentPageActivity_Depricated.
 * It closes the beta dialog if it is showing and records "Content Download button" as the upgrade
 * source. It then logs an analytics event and opens PaymentBaseActivity with the page's category,
 * bundle, infinity flag and content id.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.ContentItem3;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.BundleUtils;

public final class DownloadUpgradeClickListener implements View.OnClickListener {
    public final ContentPageActivity_Depricated page;

    public DownloadUpgradeClickListener(ContentPageActivity_Depricated contentPageActivity_Depricated) {
        page = contentPageActivity_Depricated;
    }

    @Override
    public void onClick(View view) {
        ContentPageActivity_Depricated contentPage = page;
        Dialog dialog = contentPage.betaDialog;
        // The dialog is dismissed only when it exists and is on screen.
        if (dialog != null && dialog.isShowing()) {
            contentPage.betaDialog.dismiss();
        }
        CommonUtil.Companion.setUpgradeSource(contentPage.activityContext, "Content Download button");
        // The bundle returned by logEvent is reused as the intent extras, so the keys added below
        // go to PaymentBaseActivity.
        Bundle bundle = BundleUtils.logEvent(contentPage.firebaseAnalytics, "DocScr_download_btn_upgrade_click", null);
        bundle.putString("catId", contentPage.catId);
        bundle.putString("catName", contentPage.catName);
        // courseId is always "0" from this entry point.
        bundle.putString("courseId", "0");
        bundle.putString("source", "Content Download Button");
        bundle.putInt("bundleId", contentPage.bundleId);
        bundle.putBoolean("isInfinity", contentPage.isInfinity2);
        ContentItem3 contentItem3 = contentPage.contentData;
        // id is added only when content is loaded and has a non-empty id, prefixed with "did="; a
        // content id of 42 gives "did=42".
        if (contentItem3 != null && !TextUtils.isEmpty(contentItem3.getConId())) {
            bundle.putString("id", "did=" + contentPage.contentData.getConId());
        }
        Intent intent = new Intent(contentPage.activityContext, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        contentPage.startActivity(intent);
    }
}
