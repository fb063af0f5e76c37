/*
 * Base for the bank-side payment screens: it draws the bill, card or bank and balance, and turns
 * bank and server answers into dialogs, WebView redirects or a final result reported through
 * CallbackManager or TwoFactorUtils. onCreate derives isNetBanking, isLoginFlow and isBankFlow
 * from config, and most branches below pick messages, error codes and finish paths from those
 * three flags. handleCallback reads a response map and either finishes, loads the redirect through
 * loadRedirectUrl, or shows a dialog with code-tagged arguments for this.callback, while
 * handleServerError acts on the same codes with a list of redirect arguments. setupViews must run
 * before updateBalance, which stores the balance that checkBalance compares against the bill.
 */
package branotia;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.DrabedorHintedImageButton;
import com.drabedor.android.twofa.model.DrabedorTextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BankPaymentFragment extends PaymentFragment {
    /**
     * Result code that loadRedirectUrl treats as success; handleCallback uses it when the map
     * carries no code or a blank one.
     */
    public static final int SUCCESS_CODE = 0;
    public DrabedorTextView balanceView;
    /**
     * Set by onResult when the timeout code arrives, instead of passing that code to the base
     * class.
     */
    public boolean timedOut;
    /**
     * Last balance from updateBalance in major units (amount divided by 10^exponent); 0 means no
     * balance is known, which makes checkBalance let the payment through.
     */
    public double lowBalanceThreshold;
    /**
     * Currency and exponent of that balance, defaulting to GlobalSettings.currency and 2 until
     * updateBalance reads them from the server map.
     */
    public IsoCurrency currency;
    public int currencyExponent;

    /**
     * Scales the minor-unit amount by 10^exponent and prints exactly exponent decimals after the
     * currency symbol for GlobalSettings.defaultLocale; e.g. 12345 with exponent 2 gives the
     * symbol, a space and 123.45, while exponent 0 prints no decimal point. Currency.getInstance
     * needs the enum name to be an ISO 4217 code and throws IllegalArgumentException otherwise.
     * String.format uses the default locale, so the decimal separator follows it.
     */
    public static String formatAmount(long amount, int exponent, IsoCurrency isoCurrency) {
        double value = amount / Math.pow(10.0d, exponent);
        return Html.fromHtml(Currency.getInstance(isoCurrency.name()).getSymbol(GlobalSettings.defaultLocale) + " " + String.format("%." + exponent + "f", Double.valueOf(value))).toString();
    }

    /**
     * Returns true when the payment may go on and false once it has opened a blocking dialog. It
     * only blocks a net-banking payment whose known balance, in the bill's currency, is positive
     * but below the bill; a different currency or an unknown balance lets it pass.
     */
    public final boolean checkBalance() {
        if (this.currency != this.config.currency) {
            return true;
        }
        // Both sides are in major units, each scaled by its own exponent; e.g. bill 50000 with
        // exponent 2 is 500.0, so a stored balance of 120.5 fails the check and the dialog
        // appears.
        double billAmount = this.config.billAmount / Math.pow(10.0d, this.config.currencyExponent);
        double balance = this.lowBalanceThreshold;
        if (balance <= 0.0d || balance >= billAmount || !this.isNetBanking) {
            return true;
        }
        // On dismissal the flow is cancelled and ended as insufficient balance reported from the
        // SDK side (false), so a false return means the payment is already being ended.
        DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), this.isLoginFlow ? getString(StringResourceIds.branotia_less_bal_change_account) : getString(StringResourceIds.branotia_less_bal), new Callback2() {
            @Override
            public final void onResult(int code, Object data) {
                BankPaymentFragment.this.notifyCancelled();
                BankPaymentFragment.this.showInsufficientBalance(false);
            }
        }, true, Boolean.FALSE);
        return false;
    }

    @Override
    public void onResult(int code, Object data) {
        // 1260 is sent when the transaction has timed out
        if (code == 1260) {
            // The flag is recorded and super.onResult is skipped, so the base class does not
            // receive this code.
            this.timedOut = true;
            return;
        }
        super.onResult(code, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed view's balance text; updateBalance dereferences balanceView, so it
        // needs setupViews to have run again for a new view.
        this.balanceView = null;
    }

    @Override
    public void handleServerError(int code, ArrayList list) {
        // Codes 2502 and 2507 have no explicit branch: 2502 fails the first test and 2507 fails
        // its != test, so both fall out of the nesting to the pay-PIN setup failure at the end of
        // this block.
        if (list == null || getActivity() == null) {
            if (code != 2502) {
                if (code != 2512) {
                    if (code != 2520) {
                        if (code != 2524) {
                            if (code == 2600) {
                                // Passes code -1 and no URL, so finishRedirect clears the bank's
                                // stored accounts and, with the URL blank, opens the transaction
                                // page and finishes as failed.
                                finishRedirect(-1, null, false, null, TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.UNKNOWN_ERROR, getString(StringResourceIds.branotia_internal_server_error)));
                                return;
                            } else if (code == 2506) {
                                AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.SETUP_CODE_TIMEOUT, getString(StringResourceIds.branotia_set_up_code_timeout));
                                TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, error, false, true, "FAILED", "SERVER", 6514, error.message);
                                return;
                            } else if (code != 2507) {
                                if (code == 2515) {
                                    AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.OTP_EXCEEDED, getString(StringResourceIds.branotia_otp_exceeded));
                                    TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, error, false, true, "FAILED", "SERVER", 6515, error.message);
                                    return;
                                } else if (code != 2516) {
                                    super.handleServerError(code, list);
                                    return;
                                } else {
                                    AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.RESEND_EXCEEDED, getString(StringResourceIds.branotia_resend_exceeded));
                                    // The recorded message is the generic payment-failed text
                                    // rather than error.message, as for 2524 and the pay-PIN case;
                                    // 2506 and 2515 record error.message.
                                    TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, error, false, true, "FAILED", "SERVER", 6516, getString(StringResourceIds.branotia_payment_failed));
                                    return;
                                }
                            }
                        } else {
                            AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.VERIFICATION_ATTEMPTS_EXCEEDED, getString(StringResourceIds.branotia_verification_exceeded));
                            TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, error, false, true, "FAILED", "SERVER", 6521, getString(StringResourceIds.branotia_payment_failed));
                            return;
                        }
                    } else {
                        // 2520 opens the transaction page with the error and finishes with a
                        // TIMEOUT status through finishWithFailureLog, which also takes
                        // isBankFlow.
                        AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.PAYMENT_TIMEOUT, getString(StringResourceIds.branotia_payment_timeout));
                        TransactionRequest transactionRequest = this.config;
                        TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, error, transactionRequest.useIframe, transactionRequest.iframeIndex);
                        TwoFactorUtils.finishWithFailureLog(getActivity(), this.globalSessionId, this.isBankFlow, "TIMEOUT", "SERVER", 6002, getString(StringResourceIds.branotia_payment_timeout));
                        return;
                    }
                } else {
                    // 2512 builds its error with buildBankAuthInfo instead of buildBankAuthEnabled
                    // and ends through CallbackManager directly.
                    AuthResult error = TwoFactorUtils.buildBankAuthInfo(this.isNetBanking, this.isLoginFlow, ErrorCode.PAYMENT_TIMESTAMP_OLD, getString(StringResourceIds.branotia_timestamp_old));
                    TransactionRequest transactionRequest = this.config;
                    TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, error, transactionRequest.useIframe, transactionRequest.iframeIndex);
                    CallbackManager.getInstance().successAndFinish(getActivity(), this.globalSessionId, "FAILED", "SERVER", 6513, getString(StringResourceIds.branotia_payment_failed));
                    return;
                }
            }
            AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.PAYPIN_SETUP_FAILED, getString(StringResourceIds.branotia_pay_pin_setup_failed));
            TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, error, false, true, "FAILED", "SERVER", 6517, getString(StringResourceIds.branotia_payment_failed));
            return;
        }
        // Defaults for the list-driven branches: no URL, an empty body and GET until the list says
        // otherwise.
        String redirectUrl = null;
        String requestBody = "";
        boolean isPost = false;
        if (code != 1001) {
            if (code == 2003 || code == 1100) {
                ErrorCode errorCode;
                String message;
                if (code == 2003) {
                    errorCode = ErrorCode.PHONE_HASH_MISMATCH;
                    message = getActivity().getString(StringResourceIds.branotia_phone_hash_mismatch);
                } else {
                    errorCode = ErrorCode.ACCOUNT_FLAGGED;
                    message = getActivity().getString(StringResourceIds.branotia_account_flagged);
                }
                AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, errorCode, message);
                // The list is read as redirect URL at 0, a boolean POST flag as text at 1 and,
                // only when POST, the body at 2. An empty list keeps the defaults, so
                // finishRedirect then takes its blank-URL failure path.
                if (list.size() > 0) {
                    if (list.get(0) != null) {
                        redirectUrl = list.get(0).toString();
                    }
                    isPost = Boolean.parseBoolean(list.get(1).toString());
                    if (isPost) {
                        requestBody = list.get(2).toString();
                    }
                }
                // The real code is passed on, so when a redirect loads, loadRedirectUrl reports
                // FAILED 6519, because 2003 and 1100 are not 0.
                finishRedirect(code, redirectUrl, isPost, requestBody, error);
                return;
            }
            // 8000 ends without a redirect. A non-blank element 0 is appended to the retry text,
            // e.g. 77 gives that text followed by (Error Code: 77). The message is logged at error
            // level, shown on the transaction page and reported as a bank-side failure.
            if (code == 8000) {
                String message = getString(StringResourceIds.branotia_failed_retry);
                String serverCode = "";
                if (list.size() > 0) {
                    if (list.get(0) != null) {
                        serverCode = list.get(0).toString();
                    }
                    if (!TwoFactorUtils.isBlankString(serverCode)) {
                        message = message + " (Error Code: " + serverCode + ")";
                    }
                }
                TwoFactorUtils.logByLevel(Log.ERROR, "Payment Error", message);
                AuthResult error = TwoFactorUtils.buildBankAuthInfo(this.isNetBanking, this.isLoginFlow, ErrorCode.UNKNOWN_ERROR, message);
                TransactionRequest transactionRequest = this.config;
                TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, error, transactionRequest.useIframe, transactionRequest.iframeIndex);
                CallbackManager.getInstance().successAndFinish(getActivity(), this.globalSessionId, "FAILED", "BANK", 6512, getString(StringResourceIds.branotia_payment_failed));
                return;
            }
            // Any other code with a list and an activity is dropped, with no dialog or finish
            // call.
            return;
        }
        // Code 1001 reads the same list layout. Without a non-blank URL, the bank's answer is
        // treated as insufficient balance reported from the bank side.
        if (list.size() > 0) {
            if (list.get(0) != null) {
                redirectUrl = list.get(0).toString();
            }
            isPost = Boolean.parseBoolean(list.get(1).toString());
            if (isPost) {
                requestBody = list.get(2).toString();
            }
        }
        if (TwoFactorUtils.isNonBlankString(redirectUrl)) {
            loadRedirectUrl(code, redirectUrl, requestBody, isPost);
        } else {
            showInsufficientBalance(true);
        }
    }

    /**
     * Loads the redirect in the WebView held by WebViewBridge, then finishes the whole flow in
     * every case: code 0 reports SUCCESS and any other code reports FAILED with 6519. A blank URL
     * or a missing WebView loads nothing but still finishes.
     */
    public final void loadRedirectUrl(int code, String url, String requestBody, boolean isPost) {
        if (isPost) {
            TransactionRequest transactionRequest = this.config;
            boolean isIframe = transactionRequest.useIframe;
            int iframeIndex = transactionRequest.iframeIndex;
            if (TwoFactorUtils.isNonBlankString(url)) {
                // With config.useIframe the page itself is not navigated; a script changes the
                // iframe at config.iframeIndex, e.g. index 1 targets the second iframe element in
                // the document.
                if (isIframe) {
                    // For POST into an iframe, the body itself becomes the iframe's srcdoc HTML.
                    // JSONObject.quote turns it into a quoted, escaped JavaScript string literal,
                    // so quotes or newlines in it stay inside the literal.
                    String script = "document.getElementsByTagName('iframe')[" + iframeIndex + "].srcdoc= " + JSONObject.quote(requestBody);
                    WebViewBridge webViewBridge = WebViewBridge.INSTANCE;
                    WebView webView = webViewBridge.getWebView();
                    if (webView != null) {
                        webView.evaluateJavascript(script, null);
                    }
                } else {
                    WebView webView = WebViewBridge.INSTANCE.getWebView();
                    if (webView != null) {
                        // A blank body is posted as zero bytes; otherwise it is sent UTF-8
                        // encoded.
                        byte[] bytes = new byte[0];
                        if (TwoFactorUtils.isNonBlankString(requestBody)) {
                            bytes = requestBody.getBytes(StandardCharsets.UTF_8);
                        }
                        webView.postUrl(url, bytes);
                    }
                }
            }
        } else {
            TransactionRequest transactionRequest = this.config;
            boolean isIframe = transactionRequest.useIframe;
            int iframeIndex = transactionRequest.iframeIndex;
            if (TwoFactorUtils.isNonBlankString(url)) {
                if (isIframe) {
                    // GET into an iframe only sets that frame's src, so the outer page stays
                    // loaded.
                    String script = "document.getElementsByTagName('iframe')[" + iframeIndex + "].src= " + JSONObject.quote(url);
                    WebViewBridge webViewBridge = WebViewBridge.INSTANCE;
                    WebView webView = webViewBridge.getWebView();
                    if (webView != null) {
                        webView.evaluateJavascript(script, null);
                    }
                } else {
                    WebView webView = WebViewBridge.INSTANCE.getWebView();
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                }
            }
        }
        // handleCallback passes SUCCESS_CODE when the map has no code, so a plain redirect ends as
        // SUCCESS; the 1001, 2003 and 1100 paths arrive with their own codes and end as FAILED.
        if (code == 0) {
            CallbackManager.getInstance().successAndFinish(getActivity(), this.globalSessionId, "SUCCESS", null, 0, null);
        } else {
            CallbackManager.getInstance().successAndFinish(getActivity(), this.globalSessionId, "FAILED", "BANK", 6519, getString(StringResourceIds.branotia_payment_failed));
        }
    }

    /**
     * Clears this bank's saved net-banking accounts, then either redirects or, with no URL, shows
     * the error on the transaction page and finishes as bank-side failure 6520.
     */
    public final void finishRedirect(int code, String url, boolean isPost, String requestBody, AuthResult error) {
        final EncryptedPrefs encryptedPrefs = this.storage;
        final BankCode bankCode = this.config.bankInfo;
        final String savedDetails = encryptedPrefs.getStringOrDefault("branotia_netbanking_details", "");
        // forget the stored net banking accounts of this bank
        if (TwoFactorUtils.isNonBlankString(savedDetails)) {
            // The stored JSON maps each bank to its account keys; it is rewritten only when this
            // bank had an entry, and a blank stored value skips parsing entirely.
            HashMap<BankCode, List<AccountKey>> accounts = BankAccountJson.fromJson(savedDetails);
            if (accounts.containsKey(bankCode)) {
                accounts.remove(bankCode);
                encryptedPrefs.putString("branotia_netbanking_details", BankAccountJson.toJson(accounts));
            }
        }
        if (TwoFactorUtils.isBlankString(url)) {
            TransactionRequest transactionRequest = this.config;
            TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, error, transactionRequest.useIframe, transactionRequest.iframeIndex);
            TwoFactorUtils.finishWithFailureLog(getActivity(), this.globalSessionId, this.isBankFlow, "FAILED", "BANK", 6520, getString(StringResourceIds.branotia_payment_failed));
        } else {
            // With a URL the passed error is not shown; loadRedirectUrl reports SUCCESS only for
            // code 0.
            loadRedirectUrl(code, url, requestBody, isPost);
        }
    }

    /**
     * Binds the shared header and payment summary. Only the lock and powered-by images are
     * null-checked; the close button and text views are used directly, so the layout must contain
     * them.
     */
    public final void setupViews(View view, String title, String screenName) {
        this.screenName = screenName;
        DrabedorHintedImageButton lockButton = view.findViewById(IdResources.imgLock);
        if (lockButton != null) {
            lockButton.setVisibility(View.VISIBLE);
            addImage(lockButton, "mk_lock.png", 0);
        }
        PaymentFragment.setTitle(view, title);
        ((Button) view.findViewById(IdResources.btnClose)).setOnClickListener(new CloseClickListener(this));
        if (this.config != null) {
            ImageView bankImage = view.findViewById(IdResources.imgBank);
            // Bank logos are named after the lowercased enum constant; test banks drop all digits,
            // e.g. TEST_BANK2 becomes test_bank and shares one image.
            String bankName = this.config.bankInfo.name().toLowerCase();
            if (bankName.startsWith("test_bank")) {
                bankName = bankName.replaceAll("[0-9]+", "");
            }
            addImage(bankImage, bankName, 1);
            ((DrabedorTextView) view.findViewById(IdResources.txtCreditCard)).setText(this.config.cardId);
            ((DrabedorTextView) view.findViewById(IdResources.txtAmount)).setText(getString(StringResourceIds.branotia_txn_amount, formatAmount(this.config.billAmount, this.config.currencyExponent, this.config.currency)));
            // Net banking shows the bank's name as text; card payments instead show a logo named
            // after the lowercased card type.
            if (this.isNetBanking) {
                DrabedorTextView bankNameView = view.findViewById(IdResources.txtBankName);
                bankNameView.setText(this.config.statusInfo.bankName);
                bankNameView.setVisibility(View.VISIBLE);
            } else {
                ImageView cardImage = view.findViewById(IdResources.imgCard);
                addImage(cardImage, this.config.cardType.name().toLowerCase(), 1);
                cardImage.setVisibility(View.VISIBLE);
            }
        }
        // The balance starts as the no-balance text and is visible only for net banking;
        // updateBalance later replaces the text.
        DrabedorTextView balanceText = view.findViewById(IdResources.txtBalance);
        this.balanceView = balanceText;
        balanceText.setText(Html.fromHtml(getString(StringResourceIds.branotia_no_balance)));
        this.balanceView.setVisibility(this.isNetBanking ? View.VISIBLE : View.GONE);
        ImageView poweredByImage = view.findViewById(IdResources.imgDrabedor);
        if (poweredByImage != null) {
            poweredByImage.setOnTouchListener(this.defaultCallback);
            addImage(poweredByImage, "mk_poweredbyminkasu_short.png", 0);
        }
    }

    /**
     * Acts on the bank's response map, whose values are cast to String. In order: a CREDIT or
     * DEBIT payment with load_redirect_url false ends as SUCCESS at once; codes 1001, 2003 and
     * 1100 get a dialog; a blank redirect_url gets a retry dialog; a custom_msg is shown before
     * redirecting; otherwise the redirect loads directly. A null map does nothing.
     */
    public final void handleCallback(String tag, Map map) {
        if (map != null) {
            String redirectUrl = (String) map.get("redirect_url");
            boolean isPost = Boolean.parseBoolean((String) map.get("is_post_redirect_url"));
            Log.i(tag, "Loading redirectURL:" + redirectUrl);
            // A missing load_redirect_url means load it; any text other than true, ignoring case,
            // means false.
            boolean loadRedirect = map.get("load_redirect_url") != null ? Boolean.parseBoolean((String) map.get("load_redirect_url")) : true;
            TransactionRequest transactionRequest = this.config;
            if ((transactionRequest.paymentType == AuthMethod.CREDIT || transactionRequest.paymentType == AuthMethod.DEBIT) && !loadRedirect) {
                String authId = (String) map.get("auth_id");
                // Instead of an error, the transaction page gets the auth_id from the map and the
                // bank transaction id from config.
                AuthResult paymentError = new AuthResult(ActionCode.DRABEDOR_AUTH, authId, this.config.bankTxnId);
                TransactionRequest request = this.config;
                TwoFactorUtils.openTransactionPage(request.redirectUrl, paymentError, request.useIframe, request.iframeIndex);
                CallbackManager.getInstance().successAndFinish(getActivity(), this.globalSessionId, "SUCCESS", null, 0, null);
                return;
            }
            boolean containsKey = map.containsKey("code");
            // Without a code key, or with a blank code, code stays SUCCESS_CODE; a non-numeric
            // code makes Integer.parseInt throw NumberFormatException.
            int code = SUCCESS_CODE;
            if (containsKey) {
                String codeText = (String) map.get("code");
                if (TwoFactorUtils.isNonBlankString(codeText)) {
                    code = Integer.parseInt(codeText);
                }
                // The dialogs below receive this list, with code first and then URL, POST flag and
                // body, together with this.callback.
                ArrayList args = new ArrayList();
                args.add(Integer.valueOf(code));
                args.add(redirectUrl);
                args.add(Boolean.valueOf(isPost));
                args.add(map.get("redirect_url_request_body"));
                if (code == 1001) {
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_bank_1001), this.callback, true, args);
                    return;
                } else if (code == 2003 || code == 1100) {
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), code == 2003 ? getString(StringResourceIds.branotia_err_2003) : getString(StringResourceIds.branotia_err_1100), this.callback, true, args);
                    return;
                }
            }
            String customMessage = (String) map.get("custom_msg");
            // Reached for codes other than 1001, 2003 and 1100. With no redirect the dialog
            // carries 8000 and the received code, e.g. [8000, 0] when no code was sent; custom_msg
            // replaces the retry text when present.
            if (TwoFactorUtils.isBlankString(redirectUrl)) {
                ArrayList args = new ArrayList();
                args.add(Integer.valueOf(8000));
                args.add(Integer.valueOf(code));
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), TwoFactorUtils.isNonBlankString(customMessage) ? customMessage : getString(StringResourceIds.branotia_failed_retry), this.callback, true, args);
            } else if (TwoFactorUtils.isNonBlankString(customMessage)) {
                // Here the redirect waits: RedirectCallback loads it only after the custom message
                // is dismissed.
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), customMessage, new RedirectCallback(this, code, isPost, redirectUrl, map), true, null);
            } else {
                loadRedirectUrl(code, redirectUrl, (String) map.get("redirect_url_request_body"), isPost);
            }
        }
    }

    /**
     * Reads currency_code, currency_exponent and amount in minor units, each optional, then shows
     * the formatted balance and stores it in major units for checkBalance. E.g. amount " 98765 "
     * with exponent 2 is trimmed to 98765 and shown and stored as 987.65. Only amount is trimmed,
     * so padded code or exponent text makes parseInt throw. A null map shows the no-balance text
     * and leaves the stored fields unchanged.
     */
    public final void updateBalance(Map<String, String> map) {
        if (map != null) {
            // Currency and exponent are reset on every call, so a map without them does not keep
            // values from an earlier balance.
            this.currency = GlobalSettings.currency;
            String currencyCode = map.get("currency_code");
            if (TwoFactorUtils.isNonBlankString(currencyCode)) {
                this.currency = IsoCurrency.fromCode(Integer.parseInt(currencyCode));
            }
            this.currencyExponent = 2;
            String exponent = map.get("currency_exponent");
            if (TwoFactorUtils.isNonBlankString(exponent)) {
                this.currencyExponent = Integer.parseInt(exponent);
            }
            String amount = map.get("amount");
            long parseLong = TwoFactorUtils.isNonBlankString(amount) ? Long.parseLong(amount.trim()) : 0L;
            this.balanceView.setText(getString(StringResourceIds.branotia_balance, formatAmount(parseLong, this.currencyExponent, this.currency)));
            this.lowBalanceThreshold = parseLong / Math.pow(10.0d, this.currencyExponent);
            return;
        }
        this.balanceView.setText(Html.fromHtml(getString(StringResourceIds.branotia_no_balance)));
    }

    /**
     * Maps a server code to a dialog or a finish, and -1 means nothing to show. 2512, 2520, 2510
     * and 2600 show dialogs carrying the code for this.callback. 2509 and 2508 finish through
     * handleBankLoginSuccess, here with true and isBankFlow rather than the false and true used in
     * handleServerError. Anything else goes to showErrorDialog.
     */
    public final void showServerErrorDialog(int code) {
        if (code != -1) {
            if (code == 2512) {
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_failed_retry), this.callback, true, Integer.valueOf(code));
                return;
            }
            if (code == 2520) {
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(this.isLoginFlow ? StringResourceIds.branotia_err_2520_01 : StringResourceIds.branotia_err_2520), this.callback, true, Integer.valueOf(code));
                return;
            }
            if (code == 2510) {
                // Net banking gets a fixed text; card payments get a text filled with the last two
                // characters of the customer phone from TwoFactorUtils.lastTwoChars.
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), this.isNetBanking ? getString(StringResourceIds.branotia_err_2510_01) : getString(StringResourceIds.branotia_err_2510_02, TwoFactorUtils.lastTwoChars(this.config.customerPhone)), this.callback, true, Integer.valueOf(code));
                return;
            }
            if (code == 2509) {
                AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.PUBLIC_KEY_EXPIRED, getString(StringResourceIds.branotia_public_key_expired));
                TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, error, true, this.isBankFlow, "FAILED", "SERVER", 6511, getString(StringResourceIds.branotia_payment_failed));
                return;
            }
            if (code == 2508) {
                AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.UNVERIFIED_CUSTOMER, getString(StringResourceIds.branotia_unverified_customer));
                TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, error, true, this.isBankFlow, "FAILED", "SERVER", 6510, getString(StringResourceIds.branotia_payment_failed));
            } else if (code == 2600) {
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_try_again), this.callback, true, Integer.valueOf(code));
            } else {
                showErrorDialog(code, this.isNetBanking);
            }
        }
    }

    /**
     * The forgot-PIN answer on the settings screens: on success the operation ends as cancelled,
     * so the PIN is set up again on the next payment; a server error is shown.
     */
    public final void handleStatusError(int status, int errorCode, String tag) {
        Log.i(tag, "in onLoadFinished() FORGOT_PIN STATUS : " + status);
        if (status == 0) {
            TwoFactorUtils.resetPreferencesKeepState(this.storage);
            CallbackManager.getInstance().failAndFinish(getActivity(), this.globalSessionId, "CANCELLED", "SDK", 5501, getString(StringResourceIds.branotia_forgot_pin_reason));
        } else if (status == 1 && errorCode != -1) {
            showError(errorCode, false);
        }
    }

    /**
     * Ends the payment for lack of funds. Login flows use the CA error code and message, and
     * fromBank picks BANK or SDK as the reported source. handleServerError passes true after a
     * 1001 answer without a URL; the checkBalance dialog passes false.
     */
    public final void showInsufficientBalance(boolean fromBank) {
        ErrorCode errorCode = ErrorCode.NOT_ENOUGH_BALANCE;
        String string = getString(StringResourceIds.branotia_not_enough_balance);
        if (this.isLoginFlow) {
            errorCode = ErrorCode.CA_NOT_ENOUGH_BALANCE;
            string = getString(StringResourceIds.branotia_ca_not_enough_balance);
        }
        AuthResult error = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, errorCode, string);
        TransactionRequest transactionRequest = this.config;
        TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, error, transactionRequest.useIframe, transactionRequest.iframeIndex);
        TwoFactorUtils.finishWithFailureLog(getActivity(), this.globalSessionId, this.isBankFlow, "FAILED", !fromBank ? "SDK" : "BANK", 6518, string);
    }

    /**
     * Derives the flow flags once from config; with no config they keep their defaults.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TransactionRequest transactionRequest = this.config;
        if (transactionRequest != null) {
            boolean netBanking = AuthMethod.NET_BANKING == transactionRequest.paymentType;
            this.isNetBanking = netBanking;
            boolean loginFlow = "login".equalsIgnoreCase(transactionRequest.flowType);
            this.isLoginFlow = loginFlow;
            // isBankFlow is false only for a net-banking payment in the login flow, e.g.
            // NET_BANKING with flowType "Login", which is compared ignoring case.
            this.isBankFlow = !netBanking || !loginFlow;
        }
    }

    /**
     * Defaults match the no-balance state: no timeout, balance 0 so that checkBalance passes, the
     * global currency and two decimals.
     */
    public BankPaymentFragment() {
        this.timedOut = false;
        this.lowBalanceThreshold = 0.0d;
        this.currency = GlobalSettings.currency;
        this.currencyExponent = 2;
    }
}
