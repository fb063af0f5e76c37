/*
 * Handles a confirmed failure for the owning controller. On action 1 it builds an unknown-error
 * auth result from the controller's net-banking and login flags, sends it to the redirect page
 * named in the controller's config, and then logs the failure and ends the flow. Other actions do
 * nothing.
 */
package branotia;

import com.drabedor.android.twofa.StringResourceIds;

public final class FailureCallback implements Callback2 {
    public final SdkFlowController owner;
    public FailureCallback(SdkFlowController owner) {
        this.owner = owner;
    }
    @Override
    public final void onResult(int action, Object data) {
        if (action == 1) {
            SdkFlowController controller = owner;
            // activityRef.get() is dereferenced here and twice below, so the controller's activity
            // must still exist when the action arrives.
            AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(controller.isNetBanking, controller.isLoginFlow, ErrorCode.UNKNOWN_ERROR, controller.activityRef.get().getString(StringResourceIds.branotia_internal_server_error));
            TransactionRequest transactionRequest = controller.config;
            // The page is opened before the failure is logged and the flow is finished.
            TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, bankAuthInfo, transactionRequest.useIframe, transactionRequest.iframeIndex);
            // The flag passed is false only when both isNetBanking and isLoginFlow are true; 6501
            // is the failure code logged.
            TwoFactorUtils.finishWithFailureLog(controller.activityRef.get(), controller.globalSessionId, !controller.isNetBanking || !controller.isLoginFlow, "FAILED", "SDK",  6501, controller.activityRef.get().getString(StringResourceIds.branotia_payment_failed));
        }
    }
}
