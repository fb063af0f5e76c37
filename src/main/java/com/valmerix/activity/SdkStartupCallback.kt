package com.valmerix.activity

import android.util.Log
import com.valmerix.commondialog.MessageDialog
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener

/**
 * Logs a PDF page that fails to load on the older content page, and serves as a confirmation
 * callback that needs no follow-up action.
 */
class SdkStartupCallback(
    val mode: Int,
) : OnPageErrorListener, MessageDialog.ConfirmCallback {

    override fun onPageError(i: Int, th: Throwable?) {
        ContentPageActivity_Depricated.VERBOSE_FLAG
        Log.e("ContentPageActivity_Depricated", "Cannot load page $i")
    }

    /**
     * Confirmation needs no follow-up action.
     */
    override fun onConfirm() {}
}
