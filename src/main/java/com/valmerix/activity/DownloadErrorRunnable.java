/*
 * Error handler for a PDF download task. It shows a long toast on the owning activity's context,
 * then falls back to loading the same contentData as an online PDF.
 */
package com.valmerix.activity;

import android.widget.Toast;

public final class DownloadErrorRunnable implements Runnable {
    public final ContentPageActivity_Depricated.PdfDownloadTask owner;

    public DownloadErrorRunnable(ContentPageActivity_Depricated.PdfDownloadTask pdfDownloadTask) {
        this.owner = pdfDownloadTask;
    }

    @Override
    public void run()
    {
        ContentPageActivity_Depricated.PdfDownloadTask task = this.owner;
        Toast.makeText(task.activity.activityContext, "An error occurred while downloading, Please wait...", Toast.LENGTH_LONG).show();
        task.activity.loadOnlinePdf(task.activity.contentData);
    }
}
