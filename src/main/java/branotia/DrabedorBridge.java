/*
 * Connects a WebView page to a native two-factor authentication flow. The page calls the
 * @JavascriptInterface methods, which write bank, amount, signature and related fields into the
 * one shared TransactionRequest held in config. They then start DrabedorSDKActivity with that
 * request, the global session id and a new per-call session id. setConfig has no
 * @JavascriptInterface annotation, so the page cannot call it, and it must run first: while config
 * is null every page entry point returns early with nothing, false or null. performPhoneNumCheck
 * and the net-banking login variants also report metrics through MetricsLogger, and getSDKInfo
 * gives the page a JSON summary of the SDK, app and device.
 */
package branotia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.enums.CardScheme;
import com.drabedor.android.twofa.model.Config;
import com.drabedor.android.twofa.model.CustomerInfo;
import com.drabedor.android.twofa.model.OrderInfo;
import com.drabedor.android.twofa.model.PartnerMerchantInfo;
import com.drabedor.android.twofa.sdk.DrabedorSDKActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DrabedorBridge implements Serializable {

    /**
     * Evaluates to "DrabedorBridge-Drabedor".
     */
    public static final String TAG = DrabedorBridge.class.getSimpleName()
            .concat("-Drabedor");

    /**
     * Always holds the FragmentActivity passed to the constructor, which is why launchSdk and the
     * metric calls can cast it to Activity.
     */
    public final Context context;
    public final EncryptedPrefs securePrefs;
    public final String globalSessionId;
    /**
     * Null until setConfig runs. The same object is mutated by every entry point, so a field one
     * call sets stays in place for later calls that do not overwrite it.
     */
    public TransactionRequest config;

    public DrabedorBridge(FragmentActivity context, EncryptedPrefs securePrefs, String globalSessionId, WebView webView) {
        this.context = context;
        this.securePrefs = securePrefs;
        this.globalSessionId = globalSessionId;
        // The WebView goes into the process-wide WebViewBridge singleton through a weak reference,
        // so constructing another bridge replaces it, and the bridge does not keep the view alive.
        WebViewBridge.INSTANCE.webViewRef = new WeakReference<>(webView);
    }

    /**
     * Card flow without the iframe options. The numeric arguments are mapped through
     * AuthMethod.fromCardType, BankCode.fromBankId, IsoCurrency.fromCode and
     * CardScheme.getCardType. merCustNo is stored as cardId and billingAddress as redirectUrl.
     * flowType is not set here, so it keeps whatever value an earlier call left in it.
     */
    @JavascriptInterface
    public void performCardAuth(int bankCode, String bankTranId, int amount, String note1,
                                int currencyCode, String merRefNo, String merCustNo,
                                int cardType, int scheme, String ref, String signature,
                                String note2, String billingAddress) {
        Log.i(TAG, "Inside performCardAuth");

        if (!isConfigValid()) return;

        config.paymentType = AuthMethod.fromCardType(cardType);
        config.bankInfo = BankCode.fromBankId(bankCode);
        config.billAmount = amount;
        config.bankCustomInfo = note2;
        config.bankTxnId = bankTranId;
        config.note1 = note1;
        config.currency = IsoCurrency.fromCode(currencyCode);
        config.merRefNo = merRefNo;
        config.cardId = merCustNo;
        config.ref = ref;
        config.cardType = CardScheme.getCardType(scheme);
        config.authActionType = AuthActionType.AUTH_PAY;
        config.signature = signature;
        config.redirectUrl = billingAddress;

        // A fresh random id is made for each launch, unlike globalSessionId, which is fixed for
        // the life of the bridge.
        String sessionId = UUID.randomUUID().toString();
        launchSdk(sessionId);
    }

    /**
     * Net-banking flow without the iframe options. paymentType is fixed to NET_BANKING, merCustNo
     * is stored as accountId rather than cardId, reference is stored separately from ref, and
     * flowType is "login_auth".
     */
    @JavascriptInterface
    public void performNetBankingAuth(int bankCode, String bankTranId, int amount, String note1,
                                      int currencyCode, String merRefNo, String merCustNo,
                                      String reference, String ref,
                                      String signature, String note2, String billingAddress) {
        Log.i(TAG, "Inside performNetBankingAuth");

        if (!isConfigValid()) return;

        config.paymentType = AuthMethod.NET_BANKING;
        config.bankInfo = BankCode.fromBankId(bankCode);
        config.billAmount = amount;
        config.bankCustomInfo = note2;
        config.bankTxnId = bankTranId;
        config.note1 = note1;
        config.currency = IsoCurrency.fromCode(currencyCode);
        config.merRefNo = merRefNo;
        config.accountId = merCustNo;
        config.ref = ref;
        config.reference = reference;
        config.signature = signature;
        config.authActionType = AuthActionType.AUTH_PAY;
        config.flowType = "login_auth";
        config.redirectUrl = billingAddress;

        String sessionId = UUID.randomUUID().toString();
        launchSdk(sessionId);
    }

    /**
     * Short login flow. It sets only the bank, amount, transaction id, custom info, signature and
     * redirect URL, and flowType is "login". Currency, merchant references and account fields keep
     * any earlier values.
     */
    @JavascriptInterface
    public void performNetBankingLoginAuth(int bankCode, String bankTranId, int amount, String signature,
                                           String note2, String billingAddress) {
        Log.i(TAG, "Inside performNetBankingLoginAuth");

        if (!isConfigValid()) return;

        config.paymentType = AuthMethod.NET_BANKING;
        config.bankInfo = BankCode.fromBankId(bankCode);
        config.billAmount = amount;
        config.bankCustomInfo = note2;
        config.bankTxnId = bankTranId;
        config.authActionType = AuthActionType.AUTH_PAY;
        config.signature = signature;
        config.flowType = "login";
        config.redirectUrl = billingAddress;

        String sessionId = UUID.randomUUID().toString();
        // The NB_LOGIN/ENTRY metric is sent with the same sessionId that launchSdk passes on, so
        // the metric and the launched session can be matched.
        MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric((Activity) context, securePrefs, config, globalSessionId, sessionId, "NB_LOGIN", "ENTRY");

        launchSdk(sessionId);
    }

    /**
     * Delegates with showError = 1, so this form always sends the comparison metric and, on a
     * mismatch, the error callback.
     */
    @JavascriptInterface
    public boolean performPhoneNumCheck(String phoneNumber, int currencyCode, String phoneEncyptionKey) {
        return performPhoneNumCheck(phoneNumber, currencyCode, phoneEncyptionKey, 1);
    }

    /**
     * Returns true only when the decrypted number equals config.customerPhone. With showError == 1
     * it sends a metric under a fresh id and, on any false result, error 5001 through
     * CallbackManager under globalSessionId. Any other showError value checks silently.
     */
    @JavascriptInterface
    public boolean performPhoneNumCheck(String phoneNumber, int currencyCode,
                                        String phoneEncyptionKey, int showError) {
        boolean isPhoneNumMatched = false;

        // Returns before the try block, so a missing config yields false without any error
        // callback.
        if (!isConfigValid()) return false;

        try {
            // Decrypts the page's phone number with the supplied key and compares it with the
            // customer's, ignoring case and surrounding spaces; a null phoneNumber throws and
            // counts as a mismatch.
            isPhoneNumMatched = CryptoUtil
                    .decrypt(phoneNumber, phoneEncyptionKey)
                    .trim().equalsIgnoreCase(config.customerPhone.trim());

            // With showError == 1 the metric is labelled PHONE_COMPARISON_SUCCESS or
            // PHONE_COMPARISON_FAILED to match the comparison result.
            if (showError == 1) {
                String errorReason = "PHONE_COMPARISON_FAILED";
                if (isPhoneNumMatched) {
                    errorReason = "PHONE_COMPARISON_SUCCESS";
                }
                MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric((Activity) context, securePrefs, config, globalSessionId, UUID.randomUUID().toString(), "PHONE_COMPARISON_OPERATION", errorReason);
            }
        } catch (Exception e) {
            // any failure, including the metric call, counts as a mismatch
            isPhoneNumMatched = false;
            Log.e(TAG, e.toString());
        } finally {
            // The finally block runs after a match, a mismatch or an exception. Each false result
            // with showError == 1 therefore sends exactly one error callback, taking its message
            // from a string resource.
            if (!isPhoneNumMatched) {
                if (showError == 1) {
                    CallbackManager.getInstance()
                            .sendError(globalSessionId, 5001, "DISABLED", "BANK",
                                    context.getString(StringResourceIds.branotia_phone_hash_mismatch));
                }
            }
        }

        return isPhoneNumMatched;
    }

    /**
     * Starts DrabedorSDKActivity from the stored activity, passing config under "CONFIG" with both
     * session ids. A null context means nothing is started and no error is raised.
     */
    public void launchSdk(String sessionId) {
        if (context != null) {
            Intent intent = new Intent((Activity) context, DrabedorSDKActivity.class);
            // CLEAR_TOP makes an existing DrabedorSDKActivity in the task come forward with
            // activities above it finished. NO_ANIMATION, together with the
            // overridePendingTransition(0, 0) call after startActivity, suppresses the transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION
            );
            intent.putExtra("CONFIG", config);
            intent.putExtra("global_session_id", globalSessionId);
            intent.putExtra("session_id", sessionId);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Logs an error and returns false only when config is null; the fields inside config are not
     * checked.
     */
    public boolean isConfigValid() {
        boolean isValid = true;
        if (config == null) {
            Log.e(TAG, "Drabedor 2FA Config object is null");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Replaces config with a new TransactionRequest built from the merchant Config. The partner
     * constructor is used only when partnerMerchantInfo is present. Customer and order details are
     * copied field by field into new objects, then the environment is resolved and passed to
     * TwoFactorUtils together with securePrefs.
     */
    public void setConfig(Config merchantInfo) {
        CustomerInfo customerInfo = merchantInfo.customerInfo;
        PartnerMerchantInfo partnerMerchantInfo = merchantInfo.partnerMerchantInfo;
        if (partnerMerchantInfo == null) {
            this.config = new TransactionRequest(merchantInfo.merchantId, merchantInfo.merchantToken, merchantInfo.customerId, customerInfo.phone);
        } else {
            this.config = new TransactionRequest(merchantInfo.merchantId, merchantInfo.merchantToken, merchantInfo.customerId, customerInfo.phone, partnerMerchantInfo);
        }

        // Starts null and is filled only when customer info was supplied. Its phone is taken from
        // config.customerPhone as the constructor set it.
        this.config.customerInfo = null;
        if (customerInfo != null) {
            this.config.customerInfo = new CustomerInfo();
            this.config.customerInfo.firstName = customerInfo.firstName;
            this.config.customerInfo.lastName = customerInfo.lastName;
            this.config.customerInfo.email = customerInfo.email;
            this.config.customerInfo.phone = this.config.customerPhone;
        }

        // Handled like customer info: left null when absent, otherwise orderId, customData and
        // billingCategory are copied into a new OrderInfo.
        OrderInfo orderInfo = merchantInfo.orderInfo;
        this.config.orderInfo = null;
        if (orderInfo != null) {
            this.config.orderInfo = new OrderInfo();
            this.config.orderInfo.orderId = orderInfo.orderId;
            this.config.orderInfo.customData = orderInfo.customData;
            this.config.orderInfo.billingCategory = orderInfo.billingCategory;
        }

        // Only a value that trims to "sandbox", ignoring case, is kept, and it is stored as given:
        // " SandBox " stays " SandBox ". Null, blank or any other value becomes "production".
        if (TwoFactorUtils.isNonBlankString(merchantInfo.getEnvironment()) && merchantInfo.getEnvironment().trim().equalsIgnoreCase("sandbox")) {
            this.config.sdkMode = merchantInfo.getEnvironment();
        } else {
            this.config.sdkMode = "production";
        }

        TwoFactorUtils.setServerEnvironment(this.config.sdkMode, securePrefs);
    }

    /**
     * Returns the JSON as a string, or null while config is null. A JSONException is logged and
     * whatever was added before it is still returned.
     */
    @JavascriptInterface
    public String getSDKInfo() {
        if (!isConfigValid()) return null;

        JSONObject data = new JSONObject();
        try {
            if (config != null) {
                // merchantId is included only when merchantIdMode is 1 and the id is not blank.
                if (config.merchantIdMode == 1 && TwoFactorUtils.isNonBlankString(this.config.merchantId)) {
                    data.put("merchantId", this.config.merchantId);
                }

            }

            data.put("drabedorSdkVersion", "3.0.0");
            // Index 0 of the returned array is used as the version name and index 1 as the version
            // code.
            String[] merchantAppVersion = TwoFactorUtils.getAppVersionInfo(context);
            JSONObject merchantApp = new JSONObject();
            merchantApp.put("versionName", merchantAppVersion[0]);
            merchantApp.put("versionCode", merchantAppVersion[1]);
            data.put("merchantAppVersion", merchantApp);
            data.put("platform", "Android");
            // This sdkMode comes from GlobalSettings.isProduction, not from the config.sdkMode
            // value that setConfig resolves.
            if (GlobalSettings.isProduction) {
                data.put("sdkMode", "production");
            } else {
                data.put("sdkMode", "sandbox");
            }
            data.put("osVersion", Build.VERSION.SDK_INT);

        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return data.toString();
    }

    /**
     * Login flow with the extra display options, and the same metric-then-launch order as the
     * shorter overload. screenTimeout is stored as bankTxnTimeout, amex as iframeIndex, and
     * paybill as is.
     */
    @JavascriptInterface
    public void performNetBankingLoginAuth(int bankCode, String bankTranId, int amount, String signature,
                                           String note2, String billingAddress, int showKpBackBtn, int screenTimeout, int amex, int currencycode, int paybill) {
        Log.i(TAG, "Inside performNetBankingLoginAuth with iframe param");

        if (!isConfigValid()) return;

        config.paymentType = AuthMethod.NET_BANKING;
        config.bankInfo = BankCode.fromBankId(bankCode);
        config.billAmount = amount;
        config.bankCustomInfo = note2;
        config.bankTxnId = bankTranId;
        config.authActionType = AuthActionType.AUTH_PAY;
        config.signature = signature;
        config.flowType = "login";
        config.redirectUrl = billingAddress;
        // Only a value of 1 has an effect, and it sets useIframe to true. Any other value leaves
        // the flag as an earlier call on the shared config set it.
        if (showKpBackBtn == 1) {
            config.useIframe = true;
        }
        config.iframeIndex = amex;
        // This variant sets currencyExponent from currencycode in addition to the settings shared with
        // the shorter overload.
        config.currencyExponent = currencycode;
        config.paybill = paybill;
        config.bankTxnTimeout = screenTimeout;

        String sessionId = UUID.randomUUID().toString();
        MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric((Activity) context, securePrefs, config, globalSessionId, sessionId, "NB_LOGIN", "ENTRY");

        launchSdk(sessionId);
    }

    /**
     * Card flow with the extra display options, mapped the same way as the shorter card overload.
     * Like that overload and unlike the login variants, it sends no entry metric before launching.
     */
    @JavascriptInterface
    public void performCardAuth(int bankCode, String bankTranId, int amount, String note1,
                                int currencyCode, String merRefNo, String merCustNo,
                                int cardType, int scheme, String ref, String signature,
                                String note2, String billingAddress, int showKpBackBtn, int screenTimeout, int amex, int currencycode, int paybill) {
        Log.i(TAG, "Inside performCardAuth with iframe param");

        if (!isConfigValid()) return;

        config.paymentType = AuthMethod.fromCardType(cardType);
        config.bankInfo = BankCode.fromBankId(bankCode);
        config.billAmount = amount;
        config.bankCustomInfo = note2;
        config.bankTxnId = bankTranId;
        config.note1 = note1;
        config.currency = IsoCurrency.fromCode(currencyCode);
        config.merRefNo = merRefNo;
        config.cardId = merCustNo;
        config.ref = ref;
        config.cardType = CardScheme.getCardType(scheme);
        config.authActionType = AuthActionType.AUTH_PAY;
        config.signature = signature;
        config.redirectUrl = billingAddress;
        if (showKpBackBtn == 1) {
            config.useIframe = true;
        }
        config.iframeIndex = amex;
        config.currencyExponent = currencycode;
        config.paybill = paybill;
        config.bankTxnTimeout = screenTimeout;

        String sessionId = UUID.randomUUID().toString();
        launchSdk(sessionId);
    }

    /**
     * Net-banking flow with the extra display options. It sets the same fields as the shorter
     * net-banking overload, then useIframe, iframeIndex, currencyExponent, paybill and
     * bankTxnTimeout as the other iframe variants do.
     */
    @JavascriptInterface
    public void performNetBankingAuth(int bankCode, String bankTranId, int amount, String note1,
                                      int currencyCode, String merRefNo, String merCustNo,
                                      String reference, String ref,
                                      String signature, String note2, String billingAddress, int showKpBackBtn, int screenTimeout, int amex, int currencycode, int paybill) {
        Log.i(TAG, "Inside performNetBankingAuth with iframe param");

        if (!isConfigValid()) return;

        config.paymentType = AuthMethod.NET_BANKING;
        config.bankInfo = BankCode.fromBankId(bankCode);
        config.billAmount = amount;
        config.bankCustomInfo = note2;
        config.bankTxnId = bankTranId;
        config.note1 = note1;
        config.currency = IsoCurrency.fromCode(currencyCode);
        config.merRefNo = merRefNo;
        config.accountId = merCustNo;
        config.ref = ref;
        config.reference = reference;
        config.signature = signature;
        config.authActionType = AuthActionType.AUTH_PAY;
        config.flowType = "login_auth";
        config.redirectUrl = billingAddress;
        if (showKpBackBtn == 1) {
            config.useIframe = true;
        }
        config.iframeIndex = amex;
        config.currencyExponent = currencycode;
        config.paybill = paybill;
        config.bankTxnTimeout = screenTimeout;

        String sessionId = UUID.randomUUID().toString();
        launchSdk(sessionId);
    }
}
