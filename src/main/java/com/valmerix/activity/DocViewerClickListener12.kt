/*
 * Handles three clicks on the document viewer, chosen by caseId. Cases 0 and 1 both open
 * PaymentBaseActivity with a Bundle of extras read from the activity's view model. Case 1 does
 * this only when the network is connected, and only after starting the unlock-all ad coroutine.
 * Any other case just dismisses the alert dialog. The listener keeps only the activity and reads
 * its alertDialog and mContVModel at click time.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.CommonUtil
import kotlinx.coroutines.launch

internal class DocViewerClickListener12(
    private val activity: DocViewerActivity,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // The dialog is dismissed only if it is showing, so this branch also works when
                // the click comes without an open dialog.
                if (activity.alertDialog.isShowing) {
                    activity.alertDialog.dismiss()
                }
                CommonUtil.recordPaymentSource(activity, "Content Download button")
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_download_btn_upgrade_click", null)
                val bundle = Bundle()
                bundle.putString("courseId", "0")
                bundle.putString("source", "Content Download Button")
                bundle.putBoolean("isInfinity", activity.mContVModel.isInfinity)
                val value = activity.mContVModel.getContentDetailLiveData.value as ContentItem3?
                if (!TextUtils.isEmpty(value?.conId)) {
                    val contentDetail = androidx.activity.r.contentDetail(activity) as ContentItem3?
                    bundle.putString("id", "did=" + contentDetail?.conId)
                }
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            1 -> {
                if (!CommonUtil.isNetworkConnected(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                } else {
                    // lifecycleScope ties the coroutine to the activity, so it is cancelled if the
                    // activity is destroyed; the payment screen opens without waiting for it.
                    activity.lifecycleScope.launch { UnlockAllAdCoroutine(activity)() }
                    val bundle = Bundle()
                    val contentDetail = androidx.activity.r.contentDetail(activity) as ContentItem3?
                    bundle.putString("courseId", contentDetail?.courseId)
                    bundle.putString("source", "Content Page Unlock option")
                    bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
                    val currentDetail = androidx.activity.r.contentDetail(activity) as ContentItem3?
                    bundle.putString("id", "did=" + currentDetail?.conId)
                    bundle.putBoolean("isInfinity", activity.mContVModel.isInfinity)
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
            else -> {
                // Unlike case 0, this dismisses without checking isShowing.
                activity.alertDialog.dismiss()
            }
        }
    }
}
