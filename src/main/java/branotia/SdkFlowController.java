/*
 * Drives one SDK checkout session inside a host activity: startFlow picks the first screen (OTP
 * verification, payment authorisation or a net-banking landing screen) from stored verification
 * state and stored net-banking accounts, and switchFragment swaps it in on a cleared back stack.
 * setSdkListening attaches or detaches the sync and status listeners, whose callbacks forward
 * events to sdkListener and uiListener or post init results to mainHandler. The close,
 * init-failure and server-error paths each build an AuthResult, open the transaction page at
 * config.redirectUrl and mostly finish the activity. setLoading toggles a progress overlay whose
 * logo arrives asynchronously and is matched by imageRequestId. release drops the activity
 * reference, the pending timeout, cached bitmaps and helper objects.
 */
package branotia;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.DrabedorTextView;
import com.drabedor.android.twofa.sdk.DrabedorSDKActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import branotia.core.data.MKCryptoException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkFlowController {
    public static final String TAG = SdkFlowController.class.getSimpleName() + "-Helper";
    /**
     * Held weakly so the controller does not keep a destroyed activity alive; release() clears it
     * and sets it to null.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Both flags are passed to every AuthResult builder; they also pick the close-dialog text and
     * whether startFlow resolves a stored net-banking account.
     */
    public boolean isNetBanking = false;
    public boolean isLoginFlow = false;
    public TransactionRequest config;
    public ResultCallback sdkListener;
    public EventListener2 uiListener;
    public LinearLayout progressContainer;
    public ObjectAnimator logoAnimator;
    public ProgressBar progressBar;
    public ImageView logoView;
    public DrabedorTextView statusText;
    public boolean returnedFromBankApp = false;
    public boolean isLoading = false;
    public boolean isInitInProgress = false;
    /**
     * True while the listeners are attached; setSdkListening reads it to skip a second attach.
     */
    public boolean isRegistered = false;
    public EncryptedPrefs prefs;
    public String globalSessionId;
    public String sessionId;
    public Intent bankAppResult;
    public CheckoutInfo checkoutInfo;
    /**
     * Set to 1 whenever startFlow shows a first screen.
     */
    public int currentStep = 0;
    public StatusPoller statusPoller;
    public ImageSyncManager eventBus;
    public Handler mainHandler;
    public BitmapPool bitmapCache;
    public ImageLoader imageLoader;
    public TimeoutTask timeoutTask;
    /**
     * Token matched against each loaded icon: setLoading sets 1 before requesting the logo and 2
     * when loading stops, so an icon that arrives with id 1 after loading ended is ignored.
     */
    public int imageRequestId = 0;
    /**
     * Forwards the sync-finished signal as event 1253 with no data to whichever of sdkListener and
     * uiListener is set.
     */
    public final ImageSyncManager.SyncListener syncListener = new ImageSyncManager.SyncListener() {
        @Override
        public final void onFinished() {
            if (SdkFlowController.this.sdkListener != null) {
                SdkFlowController.this.sdkListener.onResult(1253, null);
            }
            if (SdkFlowController.this.uiListener != null) {
                SdkFlowController.this.uiListener
                    .onEvent(1253, null);
            }
        }
    };
    /**
     * Acts only on the response to the logo request that is still current.
     */
    public final ImageRequest.ImageLoadListener iconListener = new ImageRequest.ImageLoadListener() {
        @Override
        public final void onIconLoaded(int reqId, BitmapDrawable icon) {
            if (reqId == SdkFlowController.this.imageRequestId) {
                // A null icon falls back to the plain progress bar with the logo hidden.
                if (SdkFlowController.this.logoView != null && icon instanceof BitmapDrawable) {
                    SdkFlowController.this.logoView.setImageDrawable(icon);
                    // Flips the logo horizontally forever: 500 ms per half, reversing each repeat
                    // until setLoading(false) ends it.
                    SdkFlowController.this.logoAnimator = ObjectAnimator.ofFloat(SdkFlowController.this.logoView, View.SCALE_X, new float[]{
                            1.0F, 0.0F});
                    SdkFlowController.this.logoAnimator.setDuration(500L);
                    SdkFlowController.this.logoAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    SdkFlowController.this.logoAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    SdkFlowController.this.logoAnimator.start();
                } else {
                    SdkFlowController.this.progressBar.setVisibility(View.VISIBLE);
                    SdkFlowController.this.logoView.setVisibility(View.GONE);
                }
            }

        }
    };
    /**
     * Created once per controller so that attach and detach in setSdkListening pass the same
     * listener instance.
     */
    public final StatusPoller.StatusListener statusListener = new InitTaskHolder(this);

    /**
     * Hands each init status to the main thread, where InitResultRunnable acts on it.
     */
    public static final class InitTaskHolder implements StatusPoller.StatusListener {
        public final SdkFlowController controller;

        public InitTaskHolder(SdkFlowController controller) {
            this.controller = controller;
        }

        @Override
        public final void onStatus(Object status) {
            // Posting keeps the handling of each status on the thread mainHandler is bound to,
            // whichever thread the poller reports from.
            controller.mainHandler.post(new InitResultRunnable(this, status));
        }
    }

    /**
     * Acts only when the activity is the SDK's own host activity; any other activity is ignored.
     * The whole back stack is popped first, then the placeholder container is replaced and one
     * entry is pushed under the given name, which also serves as the fragment tag that
     * getCurrentScreenName looks up.
     */
    public static void switchFragment(FragmentActivity activity, Fragment frag, String name) {
        if (activity instanceof DrabedorSDKActivity) {
            FragmentManager fm = activity.getSupportFragmentManager();
            TwoFactorUtils.popAllFragments(fm);
            FragmentTransaction trans = fm.beginTransaction();
            trans.replace(IdResources.fragment_placeholder, frag, name);
            trans.addToBackStack(name);
            trans.commit();
            String msg = "Switching fragments, stack size - " + fm.getBackStackEntryCount();
            Log.i(TAG, msg);
        }

    }

    /**
     * Static so the anonymous dialog callback can call it with the controller; sends a
     * registration metric tagged with the closed screen and the source that triggered the close.
     */
    public static void logCancelEvent(SdkFlowController self, String screen, String source) {
        MetricsLogger.InstanceHolder.INSTANCE.sendRegistrationMetric(self.activityRef.get(), self.prefs, self.config, self.globalSessionId, self.sessionId, screen, source);
    }

    /**
     * Attaching is skipped when already registered, while detaching always runs. Each helper is
     * touched only if it is non-null, so after release() both are skipped and only the flag
     * changes.
     */
    public final void setSdkListening(boolean val) {
        if (!val || !this.isRegistered) {
            if (this.eventBus != null) {
                if (val) {
                    this.eventBus.addListener(this.syncListener);
                } else {
                    // The listener is removed inline while holding bus.lock, the lock that guards
                    // the listener set.
                    ImageSyncManager bus = this.eventBus;
                    ImageSyncManager.SyncListener listener = this.syncListener;
                    if (listener != null) {
                        synchronized (bus.lock) {
                            HashSet listeners = bus.listeners;
                            if (listeners != null) {
                                listeners.remove(listener);
                            }
                        }
                    }
                }
            }

            if (this.statusPoller != null) {
                if (val) {
                    // Attach and detach both key the status listener by globalSessionId.
                    this.statusPoller.register(this.globalSessionId, this.statusListener);
                } else {
                    this.statusPoller.unregister(this.globalSessionId, this.statusListener);
                }
            }

            this.isRegistered = val;
        }
    }

    /**
     * Leaves listener registration alone; call setSdkListening(false) first, because afterwards
     * eventBus and statusPoller are null and that method skips them.
     */
    public final void release() {
        if (this.activityRef != null) {
            this.activityRef.clear();
            this.activityRef = null;
        }

        // Removes the pending timeout so it cannot run after the controller is released.
        if (this.mainHandler != null && this.timeoutTask != null) {
            this.mainHandler.removeCallbacks(this.timeoutTask);
        }

        if (this.bitmapCache != null) {
            LruCache cache = this.bitmapCache.cache;
            if (cache != null) {
                cache.evictAll();
            }
        }

        if (this.imageLoader != null) {
            this.imageLoader.release();
        }

        this.statusPoller = null;
        this.bitmapCache = null;
        this.eventBus = null;
    }

    /**
     * Runs in three stages: an optional phone-hash check that can end the session, net-banking
     * account resolution when isNetBanking is set, and then the choice of the first screen. For
     * net banking the config fields are filled in from the stored account. An MKCryptoException
     * from any stage shows a retry alert instead of a screen.
     */
    public final void startFlow(FragmentActivity context) {
        try {
            String phoneHash = null;
            // The hash is computed only when the config carries an expected hash; otherwise
            // phoneHash stays null and the comparison is skipped.
            if (TwoFactorUtils.isNonBlankString(this.config.bankPhoneNumHash)) {
                phoneHash = CryptoUtil.computePhoneHash(this.config.bankPhoneNum, this.config.bankPhoneNumSalt, this.config.bankPhoneNumHashAlg);
            }

            TwoFactorUtils.logByLevel(Log.DEBUG, TAG, "BankPhoneHash computed: " + phoneHash);
            TwoFactorUtils.logByLevel(Log.DEBUG, TAG, "BankPhoneNumSalt from config: " + this.config.bankPhoneNumSalt);
            TwoFactorUtils.logByLevel(Log.DEBUG, TAG, "BankPhoneNumHashAlg from config: " + this.config.bankPhoneNumHashAlg);
            TwoFactorUtils.logByLevel(Log.DEBUG, TAG, "BankPhoneNumHash from config: " + this.config.bankPhoneNumHash);
            if (phoneHash != null) {
                // Both sides are trimmed and compared ignoring case, so values that differ only in
                // letter case or surrounding spaces still match.
                boolean isPhoneMismatch = !this.config.bankPhoneNumHash.trim().equalsIgnoreCase(phoneHash.trim());
                // The metric name follows the payment type: credit, debit, and anything else
                // counts as net banking.
                String metricsEvent = AuthMethod.CREDIT == this.config.paymentType ? "CC_PHONE_COMPARISON_OPERATION" : (AuthMethod.DEBIT == this.config.paymentType ? "DC_PHONE_COMPARISON_OPERATION" : "NB_PHONE_COMPARISON_OPERATION");
                MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric(this.activityRef.get(), this.prefs, this.config, this.globalSessionId, this.sessionId, metricsEvent, isPhoneMismatch ? "PHONE_COMPARISON_FAILED" : "PHONE_COMPARISON_SUCCESS");
                // On a mismatch the merchant page gets a PHONE_HASH_MISMATCH result and the
                // activity is finished with code 5001, so no screen is shown.
                if (isPhoneMismatch) {
                    AuthResult authEnabled = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.PHONE_HASH_MISMATCH, context.getString(StringResourceIds.branotia_phone_hash_mismatch));
                    TwoFactorUtils.openTransactionPage(this.config.redirectUrl, authEnabled, this.config.useIframe, this.config.iframeIndex);
                    CallbackManager.getInstance().failAndFinish(context, this.globalSessionId, "DISABLED", "SDK", 5001, authEnabled.message);
                    return;
                }
            }

            boolean isVerified = this.prefs.getBoolean("branotia_isVerified");
            int status = 0;
            if (this.isNetBanking) {
                boolean isIciciFlow = false;

                // The landing screen appears only for an unverified net-banking login on one
                // configured bank code, with showNbLanding set, stored landing state still 0 and
                // that bank's app detected. onNbLandingClose stores state 1, so the screen is not
                // shown again.
                if (!isVerified && this.prefs.prefs.getInt("branotia_pref_landing_screen_state", 0) == 0 && this.isLoginFlow
                        && this.config.showNbLanding && BankCode.ICICI_BANK == this.config.bankInfo && BankAppDetector.isBankAppInstalled(context)) {
                    isIciciFlow = true;
                }

                if (isIciciFlow) {
                    this.currentStep = 1;
                    Fragment fragment = new CheckoutFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CONFIG", this.config);
                    bundle.putString("session_id", this.sessionId);
                    fragment.setArguments(bundle);
                    switchFragment(context, fragment, "checkout");
                    return;
                } else {
                    // Stored accounts are a JSON map from bank code to a list of account keys.
                    String bankAccountsStr = this.prefs.getStringOrDefault("branotia_netbanking_details", "");
                    if (TwoFactorUtils.isNonBlankString(bankAccountsStr)) {
                        HashMap<BankCode, List<AccountKey>> accountsMap = BankAccountJson.fromJson(bankAccountsStr);
                        BankCode bankInfo;
                        // When the config already names an account and carries a phone hash, that
                        // account is saved to storage instead of being looked up.
                        if (TwoFactorUtils.isNonBlankString(this.config.accountId) && TwoFactorUtils.isNonBlankString(this.config.bankPhoneNumHash)) {
                            TwoFactorUtils.saveNetBankingEntry(this.config, this.prefs);
                        } else {
                            // Take the first stored account of the configured bank
                            if (accountsMap.containsKey(this.config.bankInfo)) {
                                List<AccountKey> listFound = accountsMap.get(this.config.bankInfo);
                                if (listFound != null) {

                                    // Takes the first entry whose type is non-null and copies its
                                    // number, title, bank, id and migration flag into config;
                                    // entries with a null type are skipped.
                                    for (int i = 0; i < listFound.size(); ++i) {
                                        AccountKey key = listFound.get(i);
                                        bankInfo = key.type;
                                        if (bankInfo != null) {
                                            this.config.netbankingAccountNumber = key.key;
                                            this.config.accountTitle = key.title;
                                            this.config.bankInfo = bankInfo;
                                            this.config.accountId = key.id;
                                            this.config.netBankingMigrationPending = key.enabled;
                                            if (key.subtitle != null && key.subtitle.length() > 0) {
                                                this.config.netbankingAccountRef = key.subtitle;
                                            } else {
                                                // An account without a reference gets a fresh
                                                // lower-case random UUID, which is written back to
                                                // preferences so the same reference is reused on
                                                // later runs.
                                                key.subtitle = UUID.randomUUID().toString().toLowerCase();
                                                this.config.netbankingAccountRef = key.subtitle;
                                                this.prefs.putString("branotia_netbanking_details", BankAccountJson.toJson(accountsMap));
                                            }

                                            // Status 1 marks that an account was found.
                                            status = 1;
                                            break;
                                        }
                                    }
                                }
                            }

                            // No stored list for the configured bank, or no entry with a type in
                            // it, ends the flow.
                            if (status == 0) {
                                this.finishOnAccountNotFound(context);
                                return;
                            }

                        }
                    } else {
                        // With nothing stored, the config must supply an account id, which is then
                        // saved to storage.
                        if (TwoFactorUtils.isBlankString(this.config.accountId)) {
                            this.finishOnAccountNotFound(context);
                            return;
                        }

                        TwoFactorUtils.saveNetBankingEntry(this.config, this.prefs);
                    }
                }
            }

            String merchantName;
            // A verified device goes straight to payment authorisation; an unverified login flow is
            // closed as if the OTP screen were dismissed; anything else starts with OTP
            // verification.
            if (isVerified) {
                // The merchant name cached in preferences replaces the config's value; if it is
                // absent, the name becomes an empty string.
                merchantName = this.prefs.getStringOrDefault("branotia_merchant_name", "");
                this.config.merchantName = merchantName;
                this.currentStep = 1;
                switchFragment(context, PaymentAuthFragment.create(context, this.prefs, this.config, this.sessionId), "authpay");
            } else if (this.isLoginFlow) {
                AuthResult authEnabled1 = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.OTP_SCREEN_CLOSE, context.getString(StringResourceIds.branotia_otp_screen_close));
                // Session preferences are cleared before the merchant page is opened and the
                // activity finishes.
                TwoFactorUtils.clearSessionPrefs(this.prefs);
                TwoFactorUtils.openTransactionPage(this.config.redirectUrl, authEnabled1, this.config.useIframe, this.config.iframeIndex);
                context.finish();
            } else {
                this.currentStep = 1;
                Fragment fragment = new VerifyOtpFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("CONFIG", this.config);
                bundle.putString("session_id", this.sessionId);
                fragment.setArguments(bundle);
                switchFragment(context, fragment, "verifyotp");
            }

        } catch (MKCryptoException cryptoException) {
            // The retry dialog needs a live activity; if the reference is gone, the exception ends
            // with nothing shown.
            FragmentActivity tmpActivity = this.activityRef.get();
            if (tmpActivity != null) {
                DialogHelper.showSimpleDialog(tmpActivity, tmpActivity.getString(StringResourceIds.branotia_alert_title), tmpActivity.getString(StringResourceIds.branotia_try_again), new FailureCallback(this), true, null);
            }

        }
    }

    /**
     * Looks up the fragment at the top of the back stack, using the entry name as its tag as
     * switchFragment stores it, and maps its type to a screen label. Returns null for an empty
     * stack or any other fragment type.
     */
    public static String getCurrentScreenName(FragmentActivity context) {
        FragmentManager fm = context.getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            String name = fm.getBackStackEntryAt(count - 1).getName();
            Fragment frag = fm.findFragmentByTag(name);
            if (frag instanceof VerifyOtpFragment) {
                return "OTP_SCREEN";
            }

            if (frag instanceof CreatePinFragment) {
                return "PIN_SETUP_SCREEN";
            }

            if (frag instanceof PaymentAuthFragment) {
                return "AUTH_SCREEN";
            }

            if (frag instanceof ChangePinFragment) {
                return "CHANGE_PIN_SCREEN";
            }

            if (frag instanceof FingerprintSettingsFragment) {
                return "FINGERPRINT_TOGGLE_SCREEN";
            }

            if (frag instanceof CheckoutFragment) {
                return "NB_LANDING_SCREEN";
            }
        }

        return null;
    }

    /**
     * Asks the user to confirm closing. AUTH_SCREEN keeps the session preferences and, for a
     * net-banking login, uses different dialog text; OTP_SCREEN and PIN_SETUP_SCREEN send their
     * own close codes and clear the session. Any other screen sends a null result and also clears
     * the session.
     */
    public final void showCloseDialog(final String screen, final String source) {
        if (this.activityRef != null && this.activityRef.get() != null) {
            boolean keepSession = false;
            final FragmentActivity activity = this.activityRef.get();
            String dialogTxt = activity.getString(this.isNetBanking ? StringResourceIds.branotia_close_net_bank_ftu : StringResourceIds.branotia_close_card);
            AuthResult eventData = null;
            switch (screen) {
                case "AUTH_SCREEN":
                    eventData = TwoFactorUtils.buildBankAuthInfo(this.isNetBanking, this.isLoginFlow, ErrorCode.PAY_SCREEN_CLOSE, activity.getString(StringResourceIds.branotia_pay_screen_close));
                    keepSession = true;
                    if (this.isNetBanking && this.isLoginFlow) {
                        dialogTxt = activity.getString(StringResourceIds.branotia_close_net_bank);
                    }
                    break;
                case "OTP_SCREEN":
                    eventData = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.OTP_SCREEN_CLOSE, activity.getString(StringResourceIds.branotia_otp_screen_close));
                    break;
                case "PIN_SETUP_SCREEN":
                    eventData = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.PIN_SCREEN_CLOSE, activity.getString(StringResourceIds.branotia_pin_screen_close));
            }

            // Copied into final locals so the anonymous callback can capture them.
            final AuthResult finalEventData = eventData;
            final boolean finalKeepSession = keepSession;
            DialogHelper.showAlertDialog(activity, null, dialogTxt, activity.getString(StringResourceIds.branotia_proceed), activity.getString(StringResourceIds.branotia_cancel), new Callback2() {
                @Override
                public final void onResult(int type, Object data) {
                    // Only result type 1 ends the session: it logs the cancel metric, clears
                    // preferences unless the session is kept, notifies the merchant page and
                    // finishes with code 5500.
                    if (type == 1) {
                        SdkFlowController.logCancelEvent(SdkFlowController.this, screen, source);
                        if (!finalKeepSession) {
                            TwoFactorUtils.clearSessionPrefs(SdkFlowController.this.prefs);
                        }

                        TwoFactorUtils.openTransactionPage(SdkFlowController.this.config.redirectUrl, finalEventData, SdkFlowController.this.config.useIframe, SdkFlowController.this.config.iframeIndex);
                        CallbackManager.getInstance().failAndFinish(activity, SdkFlowController.this.globalSessionId, "CANCELLED", "SDK", 5500, activity.getString(StringResourceIds.branotia_screen_close));
                    }

                }
            }, false, true, false, null);
        }
    }

    /**
     * The merchant page is notified only when a redirect URL exists; the activity finishes either
     * way, without going through CallbackManager.
     */
    public final void finishOnAccountNotFound(FragmentActivity activity) {
        if (TwoFactorUtils.isNonBlankString(this.config.redirectUrl)) {
            AuthResult authEnabled = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.BANK_ACCOUNTID_NOT_FOUND, activity.getString(StringResourceIds.branotia_bank_account_id_not_found));
            TwoFactorUtils.openTransactionPage(this.config.redirectUrl, authEnabled, this.config.useIframe, this.config.iframeIndex);
        }

        activity.finish();
    }

    /**
     * Queues a metric for one intent exchange, with its input, its output and the target server
     * URL added. Nothing is sent unless config, a live activity, a session id, an operation and an
     * event are all present. A JSON error is logged and the partly filled object is still queued.
     */
    public final void logIntentEvent(String operation, String event, String intentInput, String intentOutput) {
        MetricsLogger logger = MetricsLogger.InstanceHolder.INSTANCE;
        Activity activity = this.activityRef.get();
        EncryptedPrefs prefs = this.prefs;
        TransactionRequest config = this.config;
        String globalSessionId = this.globalSessionId;
        String sessionId = this.sessionId;
        if (config != null && activity != null && TwoFactorUtils.isNonBlankString(sessionId) && TwoFactorUtils.isNonBlankString(operation) && TwoFactorUtils.isNonBlankString(event)) {
            JSONObject object = PayloadBuilder.buildSessionPayload(activity, prefs, config, globalSessionId, sessionId, operation, event, null, true);
            try {
                object.put("host_url", TwoFactorUtils.getTargetServerUrl(prefs));
                object.put("intent_input", intentInput);
                object.put("intent_output", intentOutput);
            } catch (JSONException jsonException) {
                Log.e(MetricsLogger.TAG, jsonException.toString());
            }
            logger.queueMetric(2, object);
        }
    }

    /**
     * Synchronized so callers update the overlay one at a time, and does nothing until
     * progressContainer is set. For example, two calls with true request the logo once, because
     * the second sees id 1 already current. A call with false then sets id 2, and the next true
     * requests the logo again.
     */
    public final synchronized void setLoading(String message, boolean loading) {
        if (this.progressContainer != null) {
            if (this.statusText != null) {
                if (TwoFactorUtils.isNonBlankString(message)) {
                    this.statusText.setText(message);
                } else {
                    this.statusText.setText("");
                }
            }

            this.isLoading = loading;
            if (this.isLoading) {
                if (this.imageRequestId != 1) {
                    this.imageRequestId = 1;
                    ImageRequest request = new ImageRequest(String.valueOf(this.logoView.getId()), "progress", 1, this.iconListener, this.imageRequestId);
                    this.imageLoader.requestImage(request);
                }

                // isLoading is true on this branch, so both the logo and the container are made
                // visible.
                this.logoView.setVisibility(this.isLoading ? View.VISIBLE : View.GONE);
                this.progressContainer.setVisibility(this.isLoading ? View.VISIBLE : View.GONE);
            } else {
                this.imageRequestId = 2;
                this.progressContainer.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);
                if (this.logoAnimator != null) {
                    // Stops the endless flip started when the icon loaded.
                    this.logoAnimator.end();
                }

                this.logoView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Records landing state 1 so startFlow will not show the landing screen again, sends
     * NB_LANDING_SCREEN_CLOSE to the merchant page and finishes the activity. The activity must
     * still be alive, because its reference is read before the null check.
     */
    public final void onNbLandingClose() {
        AuthResult authEnabled = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.NB_LANDING_SCREEN_CLOSE, this.activityRef.get().getString(StringResourceIds.branotia_close_net_bank_land_screen));
        this.prefs.putLandingScreen(1);
        TwoFactorUtils.openTransactionPage(this.config.redirectUrl, authEnabled, this.config.useIframe, this.config.iframeIndex);
        if (this.activityRef.get() != null) {
            this.activityRef.get().finish();
        }

    }

    /**
     * Without config there is nothing to report, so the activity is simply finished; with config,
     * a metric is sent and the session fails with code 5004.
     */
    public final void onInitFailed() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            if (this.config != null) {
                MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric(activity, this.prefs, this.config, this.globalSessionId, this.sessionId, "DRABEDOR_INIT", "DRABEDOR_INIT_API_FAILED_EVENT");
                AuthResult authEnabled = TwoFactorUtils.buildBankAuthInfo(this.isNetBanking, this.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, activity.getString(StringResourceIds.branotia_init_blocked));
                TwoFactorUtils.openTransactionPage(this.config.redirectUrl, authEnabled, this.config.useIframe, this.config.iframeIndex);
                CallbackManager.getInstance().failAndFinish(activity, this.globalSessionId, "DISABLED", "SDK", 5004, activity.getString(StringResourceIds.branotia_blocked));
            } else {
                activity.finish();
            }
        }

    }

    /**
     * Stops polling by interrupting and dropping the poll thread and removing every listener for
     * this session. It then logs the given message as the metric event and sends SDK_INIT_BLOCKED
     * to the merchant page. It does not finish the activity, and it needs statusPoller to be set.
     */
    public final void onInitBlocked(FragmentActivity activity, String optMessage) {
        StatusPoller monitor = this.statusPoller;
        String globalSessionId = this.globalSessionId;
        if (monitor.pollThread != null) {
            monitor.pollThread.interrupt();
            monitor.pollThread = null;
        }

        monitor.removeAllListeners(globalSessionId);
        MetricsLogger.InstanceHolder.INSTANCE.sendGeneralMetric(activity, this.prefs, this.config, this.globalSessionId, this.sessionId, "DRABEDOR_INIT", optMessage);
        AuthResult authInfo = TwoFactorUtils.buildBankAuthInfo(this.isNetBanking, this.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, activity.getString(StringResourceIds.branotia_init_blocked));
        TwoFactorUtils.openTransactionPage(this.config.redirectUrl, authInfo, this.config.useIframe, this.config.iframeIndex);
    }

    /**
     * Both branches finish with code 5005; the merchant page is notified only when config exists.
     */
    public final void onServerError() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            if (this.config != null) {
                AuthResult authInfo = TwoFactorUtils.buildBankAuthInfo(this.isNetBanking, this.isLoginFlow, ErrorCode.UNKNOWN_ERROR, activity.getString(StringResourceIds.branotia_internal_server_error));
                TwoFactorUtils.openTransactionPage(this.config.redirectUrl, authInfo, this.config.useIframe, this.config.iframeIndex);
                CallbackManager.getInstance().failAndFinish(activity, this.globalSessionId, "DISABLED", "SDK", 5005, activity.getString(StringResourceIds.branotia_blocked));
            } else {
                CallbackManager.getInstance().failAndFinish(activity, this.globalSessionId, "DISABLED", "SDK", 5005, activity.getString(StringResourceIds.branotia_blocked));
            }
        }

    }
}
