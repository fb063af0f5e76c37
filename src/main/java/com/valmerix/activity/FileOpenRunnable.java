/*
 * Runnable that opens a given downloaded PDF file in the activity held by its owning download
 * task.
 */
package com.valmerix.activity;

import java.io.File;

public final class FileOpenRunnable implements Runnable {

    public final ContentPageActivity_Depricated.PdfDownloadTask owner;
    public final File file;

    public FileOpenRunnable(ContentPageActivity_Depricated.PdfDownloadTask owner1,
                            File file1) {
        owner = owner1;
        file = file1;
    }

    @Override
    public final void run() {
        // loadOfflinePdf receives the file object captured at construction.
        owner.activity.loadOfflinePdf(file);
    }
}
