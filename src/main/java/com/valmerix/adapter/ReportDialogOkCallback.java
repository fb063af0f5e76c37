/*
 * Confirming the report error dialog performs a click on the report view held by the originating
 * ReportClickListener, reached through the response handler and its submit listener.
 */
package com.valmerix.adapter;

import com.valmerix.commondialog.MessageDialog;

public final class ReportDialogOkCallback implements MessageDialog.ConfirmCallback {
    public final ReportQuestionResponseHandler responseHandler;

    public ReportDialogOkCallback(ReportQuestionResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onConfirm() {
        responseHandler.parentListener.parent.reportView.performClick();
    }
}
