/*
 * Runs when the transaction timer fires and ends the payment as timed out, unless the activity is
 * gone or finishing or consent was already sent. It clears the loading state, then either ends at
 * once while SDK init is still running, or logs a cancel event, notifies sdkListener with the
 * timeout code and waits for the user to dismiss a dialog. Only after that dismissal does it
 * release the controller and finish. All state comes from the SdkFlowController passed in.
 */
package branotia;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.drabedor.android.twofa.StringResourceIds;

public final class TimeoutTask implements Runnable {
    public final SdkFlowController presenter;
    public final FragmentActivity activity;

    public TimeoutTask(SdkFlowController sdkFlowController, FragmentActivity fragmentActivity) {
        this.presenter = sdkFlowController;
        this.activity = fragmentActivity;
    }

    @Override
    public final void run() {
        // The live activity comes from the controller's activityRef, not from the activity
        // captured at construction.
        FragmentActivity fragmentActivity = this.presenter.activityRef.get();
        if (fragmentActivity == null || fragmentActivity.isFinishing() || PaymentConsentFactory.consentSent) {
            return;
        }
        this.presenter.setLoading(null, false);
        SdkFlowController sdkFlowController = this.presenter;
        // While init is in progress no dialog is shown; the flow is marked as blocked and finishes
        // with TIMEOUT 6000 using the captured activity.
        if (sdkFlowController.isInitInProgress) {
            sdkFlowController.onInitBlocked(fragmentActivity, "TXN_TIMEOUT_EVENT");
            CallbackManager.getInstance().successAndFinish(this.activity, this.presenter.globalSessionId, "TIMEOUT", "SDK", 6000, this.activity.getString(StringResourceIds.branotia_timed_out));
            return;
        }
        SdkFlowController.logCancelEvent(sdkFlowController, SdkFlowController.getCurrentScreenName(fragmentActivity), "TXN_TIMEOUT_EVENT");
        ResultCallback resultCallback = this.presenter.sdkListener;
        if (resultCallback != null) {
            // Boolean.TRUE travels as data with the timeout code; with a null listener the notice
            // is skipped.
            resultCallback.onResult(1260, Boolean.TRUE);
        }
        DialogHelper.showSimpleDialog(fragmentActivity, fragmentActivity.getString(StringResourceIds.branotia_alert_title), fragmentActivity.getString(StringResourceIds.branotia_timeout), new Callback2() {
            @Override
            public final void onResult(int code, Object data) {
                TwoFactorUtils.logByLevel(Log.DEBUG, SdkFlowController.TAG, "Transaction timeout happened: ");
                // release runs before the init-blocked error is shown on the transaction page and
                // the final TIMEOUT 6001 result is sent.
                TimeoutTask.this.presenter.release();
                SdkFlowController controller = TimeoutTask.this.presenter;
                AuthResult error = TwoFactorUtils.buildBankAuthInfo(controller.isNetBanking, controller.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, TimeoutTask.this.activity.getString(StringResourceIds.branotia_pay_screen_close));
                TransactionRequest transactionRequest = TimeoutTask.this.presenter.config;
                TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, error, transactionRequest.useIframe, transactionRequest.iframeIndex);
                CallbackManager.getInstance().successAndFinish(fragmentActivity, TimeoutTask.this.presenter.globalSessionId, "TIMEOUT", "SDK", 6001, fragmentActivity.getString(StringResourceIds.branotia_timed_out));
            }
        }, false, null);
    }
}
