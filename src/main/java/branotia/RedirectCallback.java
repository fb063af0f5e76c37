/*
 * Deferred redirect for a dialog: once the custom message from BankPaymentFragment.handleCallback
 * is dismissed, it loads the stored redirect with the captured code and POST flag. The request
 * body is read from the params map only at that moment, and the dialog's own result code and data
 * are ignored.
 */
package branotia;

import java.util.Map;

public final class RedirectCallback implements Callback2 {
    public final BankPaymentFragment fragment;
    public final int code;
    public final boolean isPost;
    public final String redirectUrl;
    public final Map params;

    public RedirectCallback(BankPaymentFragment bankPaymentFragment, int code, boolean isPost, String redirectUrl, Map params) {
        this.fragment = bankPaymentFragment;
        this.code = code;
        this.isPost = isPost;
        this.redirectUrl = redirectUrl;
        this.params = params;
    }

    @Override
    public final void onResult(int resultCode, Object data) {
        String requestBody = (String) this.params.get("redirect_url_request_body");
        int successCode = BankPaymentFragment.SUCCESS_CODE;
        this.fragment.loadRedirectUrl(this.code, this.redirectUrl, requestBody, this.isPost);
    }
}
