/*
 * Applies an init result to the shared flow controller while holding the controller's lock. A
 * session that is not yet enabled is judged by its label. In progress keeps the loading state and
 * waits for another result. A missing or failed label ends in onInitFailed. Synced runs bank and
 * payment checks that can block the SDK or mark the merchant disabled. When nothing stops it, the
 * session's bank info, merchant id and token are copied into the controller config, and the flow
 * starts if it is still at step 0.
 */
package branotia;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.drabedor.android.twofa.StringResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Carries one init result to whatever thread runs it. The result is cast to SessionConfig before
 * the lock is taken, so any other type fails there.
 */
public final class InitResultRunnable implements Runnable {
    /**
     * Gives run access to the controller whose activity, config, preferences, status poller and
     * flow step are read and written.
     */
    public final SdkFlowController.InitTaskHolder holder;
    /**
     * Raw init result. When it is null, run only takes and releases the lock.
     */
    public final Object result;

    public InitResultRunnable(SdkFlowController.InitTaskHolder initTaskHolder, Object obj) {
        this.holder = initTaskHolder;
        this.result = obj;
    }

    @Override
    public final void run() {
        StatusInfo bankSupport;
        boolean accessDisabled;
        boolean isTxnSupported = false;
        // Read once before the lock. It is used for message strings and as the finishing activity
        // on the blocked and disabled paths.
        FragmentActivity fragmentActivity = this.holder.controller.activityRef.get();
        SessionConfig session = (SessionConfig) this.result;
        // Locks on the controller so the checks and the writes below happen as one step relative
        // to other blocks locked on the same controller.
        synchronized (this.holder.controller) {
            if (session != null) {
                // Only a session not yet enabled is evaluated; an enabled one goes straight to the
                // config copy. The failed path and a synced session that passes the bank lookup
                // set enabled to true, so a repeated result for them is not judged again.
                if (!session.enabled) {
                    // Set by a null or failed label, or by an exception caught by the outer catch.
                    // It is handled once, after the try.
                    boolean locAccessFailed = false;
                    try {
                        this.holder.controller.isInitInProgress = false;
                        String label = session.label;
                        // An in-progress session leaves enabled false, so a later result run
                        // evaluates this session again. isInitInProgress is cleared first so that any
                        // other label resumes.
                        if ("in_progress".equalsIgnoreCase(label)) {
                            this.holder.controller.isInitInProgress = true;
                            this.holder.controller.setLoading(null, true);
                            return;
                        }
                        // Any label other than in progress ends the loading state before the
                        // result is acted on.
                        this.holder.controller.setLoading(null, false);
                        // A label other than failed, synced or in progress runs no checks. With
                        // enabled still false, it falls through to copy the session data and start
                        // the flow.
                        if (label == null || "failed".equalsIgnoreCase(label)) {
                            locAccessFailed = true;
                        } else if ("synced".equalsIgnoreCase(label)) {
                            // Bank and payment codes are read once here for the pin and limit
                            // lookups further down.
                            int bankCode = this.holder.controller.config.bankInfo.getBankId();
                            int paymentCode = this.holder.controller.config.paymentType.getCode();
                            try {
                                try {
                                    JSONObject bankConfig = session.extras;
                                    int configBankCode = this.holder.controller.config.bankInfo.getBankId();
                                    // Bank and payment entries are keyed by the decimal string of
                                    // their code, so bank code 12 is looked up as "12". A missing,
                                    // null or non-object entry at either level makes bankSupport null and
                                    // blocks the SDK.
                                    if (bankConfig != null && !bankConfig.isNull(String.valueOf(configBankCode))) {
                                        JSONObject bankObject = bankConfig.optJSONObject(String.valueOf(configBankCode));
                                        if (bankObject != null) {
                                            Object nullValue = JSONObject.NULL;
                                            if (bankObject != nullValue
                                                    && !bankObject.isNull(String.valueOf(this.holder.controller.config.paymentType.getCode()))) {
                                                // Bank support exists once both the bank entry and a
                                                // non-null payment key are present. The payment
                                                // object itself is optional; without it both
                                                // versions stay as the new StatusInfo leaves them.
                                                bankSupport = new StatusInfo();
                                                bankSupport.bankName = TwoFactorUtils.optNonBlankString("bank_name", null, bankObject);
                                                JSONObject paymentObject = bankObject.optJSONObject(String.valueOf(this.holder.controller.config.paymentType.getCode()));
                                                // optJSONObject already gives null for a value that
                                                // is not an object. A missing version key reads as 0
                                                // through optInt.
                                                if (!nullValue.equals(paymentObject) && paymentObject != null) {
                                                    bankSupport.consentStringVersion = paymentObject.optInt("consent_string_version");
                                                    bankSupport.authApiVersion = paymentObject.optInt("auth_api_version");
                                                }
                                                session.bankInfo = bankSupport;
                                            } else {
                                                bankSupport = null;
                                            }
                                        } else {
                                            bankSupport = null;
                                        }
                                    } else {
                                        bankSupport = null;
                                    }
                                    // Unsupported bank or payment type: the status request is
                                    // cancelled, the blocked result goes to the transaction page,
                                    // and the SDK finishes with code 5002. The finally below still
                                    // calls finishRequest on this return, and session.enabled
                                    // stays false.
                                    if (bankSupport == null) {
                                        this.holder.controller.statusPoller.cancelRequest(this.holder.controller.globalSessionId);
                                        MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric(this.holder.controller.activityRef.get(), this.holder.controller.prefs, this.holder.controller.config, this.holder.controller.globalSessionId, this.holder.controller.sessionId, "DRABEDOR_INIT", "SDK_NOT_SUPPORTED_EVENT");
                                        AuthResult authResult = TwoFactorUtils.buildBankAuthInfo(this.holder.controller.isNetBanking, this.holder.controller.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, fragmentActivity.getString(StringResourceIds.branotia_init_blocked));
                                        TwoFactorUtils.openTransactionPage(this.holder.controller.config.redirectUrl, authResult, this.holder.controller.config.useIframe, this.holder.controller.config.iframeIndex);
                                        CallbackManager.getInstance().successAndFinish(fragmentActivity, this.holder.controller.globalSessionId, "DISABLED", "SERVER", 5002, fragmentActivity.getString(StringResourceIds.branotia_blocked));
                                        return;
                                    }
                                    HashMap hashMap;
                                    // Saved net banking details are kept as JSON under this key. A
                                    // blank or absent value leaves the map null, so no pruning
                                    // happens.
                                    String netbankingInfo = this.holder.controller.prefs.getStringOrDefault("branotia_netbanking_details", "");
                                    if (TwoFactorUtils.isNonBlankString(netbankingInfo)) {
                                        hashMap = BankAccountJson.fromJson(netbankingInfo);
                                    } else {
                                        hashMap = null;
                                    }
                                    Set<Integer> allowedIds = session.allowedIds;
                                    // Removes saved accounts whose bank id appears in allowedIds.
                                    // For example, with allowedIds {7} and a saved map holding the
                                    // BankCode for 7, that entry is dropped and the smaller map is
                                    // written back. Ids with no BankCode or no saved entry are
                                    // skipped. The map is local, parsed from preferences, so
                                    // clearing it leaves the stored value as written.
                                    if (!(allowedIds == null || hashMap == null)) {
                                        boolean netBankingUpdated = false;
                                        for (Integer bankId : allowedIds) {
                                            int bankIdValue = bankId.intValue();
                                            BankCode fromBankId = BankCode.fromBankId(bankIdValue);
                                            if (!(fromBankId == null | (!hashMap.containsKey(fromBankId)))) {
                                                hashMap.remove(fromBankId);
                                                netBankingUpdated = true;
                                            }
                                        }
                                        if (netBankingUpdated) {
                                            this.holder.controller.prefs.putString("branotia_netbanking_details", BankAccountJson.toJson(hashMap));
                                        }
                                        hashMap.clear();
                                    }
                                    Map<Integer, ArrayList<Integer>> pinsByCard = session.pinsByCard;
                                    // A payment code listed in pinsByCard, under -1 or under this
                                    // bank, skips the limits check and so leaves access enabled.
                                    boolean pinNotAllowed = false;
                                    if (pinsByCard != null && pinsByCard.size() > 0) {
                                        // key -1 applies to every bank
                                        ArrayList<Integer> anyBankList = pinsByCard.get(-1);
                                        if (anyBankList != null) {
                                            pinNotAllowed = anyBankList.contains(Integer.valueOf(paymentCode));
                                        }
                                        if (!pinNotAllowed) {
                                            ArrayList<Integer> bankList = pinsByCard.get(bankCode);
                                            if (bankList != null) {
                                                pinNotAllowed = bankList.contains(Integer.valueOf(paymentCode));
                                            }
                                        }
                                    }
                                    if (!pinNotAllowed) {
                                        // limitsByCard uses the same -1 and bank-code keys, and a
                                        // match here disables access. Example: bankCode 12,
                                        // paymentCode 3, pinsByCard {-1: [5]} and limitsByCard
                                        // {12: [3]} give pinNotAllowed false and isTxnSupported
                                        // true, so accessDisabled is true.
                                        Map<Integer, ArrayList<Integer>> limitsByCard = session.limitsByCard;
                                        if (limitsByCard != null && limitsByCard.size() > 0) {
                                            ArrayList<Integer> anyBankList = limitsByCard.get(-1);
                                            if (anyBankList != null) {
                                                isTxnSupported = anyBankList.contains(Integer.valueOf(paymentCode));
                                            }
                                            if (!isTxnSupported) {
                                                ArrayList<Integer> bankList = limitsByCard.get(bankCode);
                                                if (bankList != null) {
                                                    isTxnSupported = bankList.contains(Integer.valueOf(paymentCode));
                                                }
                                            }
                                        }
                                    }
                                    accessDisabled = isTxnSupported;
                                } catch (Exception e) {
                                    // An error anywhere in the checks, including in the blocked
                                    // path, is logged and treated as access allowed, so the flow
                                    // carries on instead of failing.
                                    TwoFactorUtils.logByLevel(Log.ERROR, SdkFlowController.TAG, "Error in checking bank accessing: " + e.getMessage());
                                    accessDisabled = false;
                                }
                            } finally {
                                // Runs on every exit from the checks, including the blocked return
                                // and the caught error, closing the status request for this global
                                // session id.
                                this.holder.controller.statusPoller.finishRequest(this.holder.controller.globalSessionId);
                            }
                            // Marks the synced session as evaluated before acting on the result,
                            // so a later run goes straight to the config copy.
                            session.enabled = true;
                            // The merchant-disabled path follows the blocked path, but with
                            // MERCHANT_DISABLED, the DISABLED_EVENT metric and code 5003.
                            if (accessDisabled) {
                                this.holder.controller.statusPoller.cancelRequest(this.holder.controller.globalSessionId);
                                MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric(this.holder.controller.activityRef.get(), this.holder.controller.prefs, this.holder.controller.config, this.holder.controller.globalSessionId, this.holder.controller.sessionId, "DRABEDOR_INIT", "DISABLED_EVENT");
                                AuthResult authResult = TwoFactorUtils.buildBankAuthInfo(this.holder.controller.isNetBanking, this.holder.controller.isLoginFlow, ErrorCode.MERCHANT_DISABLED, fragmentActivity.getString(StringResourceIds.branotia_merchant_disabled));
                                TwoFactorUtils.openTransactionPage(this.holder.controller.config.redirectUrl, authResult, this.holder.controller.config.useIframe, this.holder.controller.config.iframeIndex);
                                CallbackManager.getInstance().successAndFinish(fragmentActivity, this.holder.controller.globalSessionId, "DISABLED", "SERVER", 5003, fragmentActivity.getString(StringResourceIds.branotia_blocked));
                                return;
                            }
                        }
                    } catch (Exception unused) {
                        // Any exception escaping the label handling, including one thrown by the
                        // disabled path, lands here and is treated like a failed label.
                        TwoFactorUtils.logByLevel(Log.ERROR, SdkFlowController.TAG, "Error in getting init request state");
                        locAccessFailed = true;
                    }
                    if (locAccessFailed) {
                        // A failed init is also marked enabled so this session is not evaluated
                        // again. The poller request is cancelled and the controller's failure
                        // handling takes over.
                        session.enabled = true;
                        this.holder.controller.statusPoller.cancelRequest(this.holder.controller.globalSessionId);
                        this.holder.controller.onInitFailed();
                        return;
                    }
                }
                // Reached for an already enabled session, a synced session that passed the checks,
                // or an unmatched label. The config always gets a fresh StatusInfo, filled from
                // the session's bank info when there is one.
                StatusInfo sessionInfo = session.bankInfo;
                StatusInfo configInfo = new StatusInfo();
                this.holder.controller.config.statusInfo = configInfo;
                if (sessionInfo != null) {
                    configInfo.bankName = sessionInfo.bankName;
                    configInfo.authApiVersion = sessionInfo.authApiVersion;
                    configInfo.consentStringVersion = sessionInfo.consentStringVersion;
                }
                this.holder.controller.config.merchantId = session.merchantId;
                this.holder.controller.config.sdkToken = session.token;
                // startFlow runs only while the flow is at step 0. A later result for a flow that
                // has already started updates the config without restarting it.
                if (this.holder.controller.currentStep == 0) {
                    this.holder.controller.startFlow(fragmentActivity);
                }
            }
        }
    }
}
