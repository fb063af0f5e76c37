/*
 * Hosts the two-factor SDK screens. onCreate builds a SdkFlowController and fills it from saved
 * state or the launching intent. It then sets up encrypted prefs, a retained bitmap cache and an
 * image loader, and either opens a PIN or biometrics settings fragment or, for a payment,
 * validates the request and starts status polling. The controller is the shared state every
 * callback reads, living from onCreate until onDestroy nulls it, and fragments and helpers reach
 * the activity through onActivityEvent using integer event ids. A bank-app checkout is a round
 * trip: event 1255 launches the app, onActivityResult flags its return, and onResume decrypts the
 * reply and acts on it.
 */
package com.drabedor.android.twofa.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.enums.SdkAction;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.spec.SecretKeySpec;

import branotia.AuthMethod;
import branotia.AuthResult;
import branotia.CallbackManager;
import branotia.CheckoutInfo;
import branotia.ActivityListener;
import branotia.CryptoUtil;
import branotia.DialogHelper;
import branotia.DismissCallback;
import branotia.EncryptedPrefs;
import branotia.EventListener2;
import branotia.FingerprintSettingsFragment;
import branotia.ImageLoader;
import branotia.ImageNames;
import branotia.ImageRequest;
import branotia.ImageSyncManager;
import branotia.AuthActionType;
import branotia.ErrorCode;
import branotia.PlaceholderFragment;
import branotia.ChangePinFragment;
import branotia.ResultCallback;
import branotia.BitmapPool;
import branotia.TransactionRequest;
import branotia.SdkFlowController;
import branotia.StatusPoller;
import branotia.TimeoutTask;
import branotia.TwoFactorUtils;
import branotia.WebViewBridge;
import branotia.core.data.MKCryptoException;

import org.json.JSONException;
import org.json.JSONObject;

public class DrabedorSDKActivity extends AppCompatActivity implements ActivityListener {

    /**
     * Null before onCreate and after onDestroy; callbacks that check it then do nothing or defer
     * to the superclass.
     */
    public SdkFlowController controller;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the controller state under the same keys onCreate reads back, so renaming a key
        // on only one side silently drops that value on recreation.
        SdkFlowController controller = this.controller;
        if (controller != null && outState != null) {
            // Stored only when present; on restore getSerializable then returns null and
            // checkoutInfo stays unset.
            if (controller.checkoutInfo != null) {
                outState.putSerializable("check_out_obj", controller.checkoutInfo);
            }
            outState.putString("global_session_id", controller.globalSessionId);
            outState.putString("session_id", controller.sessionId);
            outState.putSerializable("CONFIG", controller.config);
            outState.putBoolean("init_loading_state", controller.isInitInProgress);
            outState.putBoolean("progress_view_state", controller.isLoading);
            outState.putInt("fragment_load_state", controller.currentStep);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_drabedor_sdk);
        // Each creation builds a new controller, and a recreation refills it from the saved bundle
        // below instead of reusing the old instance.
        controller = new SdkFlowController();
        SdkFlowController controller = this.controller;
        String TAG = SdkFlowController.TAG;
        // Held weakly so the controller does not keep a destroyed activity alive; onResume
        // re-points it when it has been cleared.
        controller.activityRef = new WeakReference<>(this);
        // Handler bound to the main looper, because onCreate runs there; the transaction timeout
        // is posted to it.
        controller.mainHandler = new Handler();
        Intent intent = getIntent();
        boolean actionStarted = false;
        String action = null;
        AuthResult error = null;
        // Saved state wins over the intent: after a rotation the bundle holds the latest session
        // ids, step and loading flags, while the intent holds only the launch values.
        if (savedInstanceState != null) {
            controller.config = (TransactionRequest) savedInstanceState.getSerializable("CONFIG");
            controller.checkoutInfo = (CheckoutInfo) savedInstanceState.getSerializable("check_out_obj");
            controller.globalSessionId = savedInstanceState.getString("global_session_id", null);
            controller.sessionId = savedInstanceState.getString("session_id", null);
            controller.isInitInProgress = savedInstanceState.getBoolean("init_loading_state");
            controller.isLoading = savedInstanceState.getBoolean("progress_view_state");
            controller.currentStep = savedInstanceState.getInt("fragment_load_state", 0);
        } else if (intent != null) {
            controller.config = (TransactionRequest) intent.getSerializableExtra("CONFIG");
            controller.globalSessionId = intent.getStringExtra("global_session_id");
            controller.sessionId = intent.getStringExtra("session_id");
        }
        // Opening the encrypted preferences can fail; the error is only logged and prefs stays
        // null, which the check below turns into a server error.
        try {
            controller.prefs = EncryptedPrefs.getInstance(this);
        } catch (GeneralSecurityException | IOException e) {
            Log.e(TAG, e.toString());
        }
        TransactionRequest config = controller.config;
        if (config != null) {
            // isLoginFlow is set only for net banking, so other payment types keep its default;
            // flowType matches "login" in any case, for example "LOGIN".
            controller.isNetBanking = AuthMethod.NET_BANKING == config.paymentType;
            if (controller.isNetBanking) {
                controller.isLoginFlow = "login".equalsIgnoreCase(config.flowType);
            }
        }
        // With prefs missing, onServerError is the only step taken, and views, cache and image
        // loader are left unset.
        if (controller.prefs == null) {
            controller.onServerError();
        } else {
            controller.progressContainer = findViewById(IdResources.loadingBarLay);
            controller.logoView = findViewById(IdResources.progressImageView);
            controller.progressBar = findViewById(IdResources.progressBarView);
            controller.statusText = findViewById(IdResources.loadingBarText);
            // A retained fragment keeps the shared data across configuration changes
            FragmentManager fragmentManager = getSupportFragmentManager();
            // A later recreation finds this fragment by its tag, so its BitmapPool is reused
            // instead of being rebuilt.
            BitmapPool.RetainFragment retainFragment =
                    (BitmapPool.RetainFragment) fragmentManager.findFragmentByTag("MK_2FA_Retain_Fragment");
            if (retainFragment == null) {
                retainFragment = new BitmapPool.RetainFragment();
                // commitNow adds the fragment synchronously instead of queueing the transaction,
                // so the fragment is attached before its retained pool is read below.
                fragmentManager.beginTransaction().add(retainFragment, "MK_2FA_Retain_Fragment").commitNow();
            }
            BitmapPool retainedData = (BitmapPool) retainFragment.retained;
            // A newly added fragment has no pool yet; one is created once and then kept on the
            // fragment.
            if (retainedData == null) {
                retainedData = new BitmapPool();
                retainFragment.retained = retainedData;
            }
            controller.bitmapCache = retainedData;
            ImageLoader loader = new ImageLoader(this, controller.prefs, controller.bitmapCache);
            controller.imageLoader = loader;
            ArrayList<String> imageNames = ImageNames.IMAGE_NAMES;
            // Preloads every listed image with a single message of what 1 that carries one request
            // per name, using the name for both of the first two arguments. It is skipped when the
            // loader has no worker handler or the list is empty.
            if (loader.workerHandler != null && imageNames != null && imageNames.size() > 0) {
                ArrayList<ImageRequest> requests = new ArrayList<>();
                for (String name : imageNames) {
                    requests.add(new ImageRequest(name, name, 0));
                }
                Handler handler = loader.workerHandler;
                handler.sendMessage(handler.obtainMessage(1, requests));
            }
            TransactionRequest currentConfig = controller.config;
            if (currentConfig == null) {
                // Without a config the activity only runs the PIN / biometrics settings actions
                String customerId;
                if (intent != null) {
                    action = intent.getStringExtra("action");
                    customerId = intent.getStringExtra("merchant_customer_id");
                } else {
                    customerId = null;
                }
                // Both action and merchant_customer_id must be non-blank, yet only the action
                // chooses the screen; the customer id is not passed on.
                if (!TwoFactorUtils.isBlankString(action) && !TwoFactorUtils.isBlankString(customerId)) {
                    // An unrecognised action string gives null here and ends in finish below.
                    SdkAction sdkAction = SdkAction.fromString(action);
                    if (sdkAction != null) {
                        if (Objects.equals(SdkAction.CHANGE_PAYPIN, sdkAction)) {
                            String sessionId = controller.sessionId;
                            Fragment fragment = new ChangePinFragment();
                            Bundle args = new Bundle();
                            args.putString("session_id", sessionId);
                            fragment.setArguments(args);
                            // Each settings fragment gets only the controller's session id, which
                            // came from the intent or the saved bundle.
                            SdkFlowController.switchFragment(this, fragment, "changepin");
                            actionStarted = true;
                        } else if (Objects.equals(SdkAction.ENABLE_BIOMETRICS, sdkAction)
                                || Objects.equals(SdkAction.DISABLE_BIOMETRICS, sdkAction)) {
                            String sessionId = controller.sessionId;
                            // Enable and disable open the same fragment, and the chosen action is
                            // not put in its arguments.
                            Fragment fragment = new FingerprintSettingsFragment();
                            Bundle args = new Bundle();
                            args.putString("session_id", sessionId);
                            fragment.setArguments(args);
                            SdkFlowController.switchFragment(this, fragment, "enablefp");
                            actionStarted = true;
                        }
                    }
                }
                // Any other case ends the activity at once, for example an action with a blank
                // merchant_customer_id.
                if (!actionStarted) {
                    finish();
                }
            } else {
                // Both are taken from static instance holders, so every activity instance shares
                // the same objects.
                controller.statusPoller = StatusPoller.InstanceHolder.instance;
                controller.eventBus = ImageSyncManager.InstanceHolder.INSTANCE;
                if (savedInstanceState == null) {
                    // A fresh launch starts at step 0; a recreation keeps the step restored above.
                    controller.currentStep = 0;
                }
                // Non-payment actions add the placeholder only on first launch; after recreation
                // the fragment manager restores whichever fragment was showing.
                if (AuthActionType.AUTH_PAY != currentConfig.authActionType) {
                    if (savedInstanceState == null) {
                        SdkFlowController.switchFragment(this, new PlaceholderFragment(), "placeholder");
                    }
                } else {
                    TwoFactorUtils.logByLevel(Log.DEBUG, TAG, "Transaction timeout started for " + controller.config.bankTxnTimeout);
                    int timeout = controller.config.bankTxnTimeout;
                    // The timeout is in milliseconds, as postDelayed expects, and a zero or
                    // negative value disables it. It is posted on every onCreate, recreations
                    // included, so the full delay starts again after a rotation.
                    if (timeout > 0) {
                        TimeoutTask timeoutTask = controller.timeoutTask = new TimeoutTask(controller, this);
                        controller.mainHandler.postDelayed(timeoutTask, timeout);
                    }
                    TransactionRequest merchantConfig = controller.config;
                    // In merchant check mode 1, disabledMerchantIds is a comma list matched
                    // exactly against merchantId with no trimming; for example "201,305" matches
                    // "305" but "201, 305" does not.
                    if (merchantConfig.merchantCheckMode == 1) {
                        String disabledIds = merchantConfig.disabledMerchantIds;
                        if (TwoFactorUtils.isNonBlankString(disabledIds)
                                ? Arrays.asList(disabledIds.split(",")).contains(merchantConfig.merchantId) : false) {
                            // Merchant "10000" is not blocked even when listed; its config is
                            // marked disabled and the flow continues. Any other listed merchant
                            // gets a MERCHANT_DISABLED result on its redirect page, and the
                            // activity finishes.
                            if (!controller.config.merchantId.equalsIgnoreCase("10000")) {
                                AuthResult disabledError = TwoFactorUtils.buildBankAuthInfo(controller.isNetBanking, controller.isLoginFlow,
                                        ErrorCode.MERCHANT_DISABLED, getString(StringResourceIds.branotia_merchant_disabled));
                                TransactionRequest errorConfig = controller.config;
                                TwoFactorUtils.openTransactionPage(errorConfig.redirectUrl, disabledError, errorConfig.useIframe, errorConfig.iframeIndex);
                                CallbackManager.getInstance().successAndFinish(this, controller.globalSessionId, "DISABLED", "SDK", 5000,
                                        getString(StringResourceIds.branotia_blocked));
                                // Returning here skips validation, polling and listening for the
                                // blocked merchant.
                                return;
                            }
                            controller.config.enabled = false;
                        }
                    }
                    TransactionRequest paymentConfig = controller.config;
                    // Checks run in order and stop at the first failure, so a negative currency
                    // exponent is reported before the amount is examined.
                    if (paymentConfig.currencyExponent < 0) {
                        error = TwoFactorUtils.buildBankAuthEnabled(controller.isNetBanking, controller.isLoginFlow, ErrorCode.INVALID_CURRENCY_EXPONENT,
                                getString(StringResourceIds.branotia_invalid_currency_exponent));
                    } else {
                        int amount = paymentConfig.billAmount;
                        // billAmount is an int, so the upper check fires only at exactly
                        // Integer.MAX_VALUE. For example, 0 gives ZERO_INT_VALUE, 2147483647 gives
                        // GREATER_INT_VALUE, and 1500 passes.
                        if (amount <= 0) {
                            error = TwoFactorUtils.buildBankAuthEnabled(controller.isNetBanking, controller.isLoginFlow, ErrorCode.ZERO_INT_VALUE,
                                    getString(StringResourceIds.branotia_zero_int_value));
                        } else if (amount >= Integer.MAX_VALUE) {
                            error = TwoFactorUtils.buildBankAuthEnabled(controller.isNetBanking, controller.isLoginFlow, ErrorCode.GREATER_INT_VALUE,
                                    getString(StringResourceIds.branotia_greater_int_value));
                        }
                    }
                    // A validation error is shown on the merchant's redirect page, and the
                    // activity ends with a FAILED result from BANK.
                    if (error != null) {
                        TransactionRequest errorConfig = controller.config;
                        TwoFactorUtils.openTransactionPage(errorConfig.redirectUrl, error, errorConfig.useIframe, errorConfig.iframeIndex);
                        CallbackManager.getInstance().successAndFinish(this, controller.globalSessionId, "FAILED", "BANK", 6500,
                                getString(StringResourceIds.branotia_payment_failed));
                    } else {
                        // Polling is restarted only on first launch; after recreation only
                        // listening is switched back on.
                        if (savedInstanceState == null) {
                            TwoFactorUtils.restartStatusPolling(this, controller.prefs, controller.config, controller.globalSessionId);
                        }
                        controller.setSdkListening(true);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and nulling the controller makes later calls fall through: onBackPressed
        // defers to the superclass and onActivityEvent returns null.
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animation resources turn off the transition animation.
        overridePendingTransition(0, 0);
        SdkFlowController controller = this.controller;
        if (null != controller) {
            ImageLoader loader = controller.imageLoader;
            Handler handler = loader.workerHandler;
            if (handler != null) {
                // Queues message 3 one minute ahead, and onResume removes it. The message
                // therefore runs only if the activity stays paused for 60 seconds; a resume after
                // 20 seconds cancels it.
                handler.sendMessageDelayed(handler.obtainMessage(3), 60000L);
            }
            // Listening is switched off while paused and switched back on in onResume.
            controller.setSdkListening(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SdkFlowController controller = this.controller;
        if (null != controller) {
            Reference<FragmentActivity> activityRef = controller.activityRef;
            // The weak reference may have been cleared, so it is pointed back at this activity
            // before the loader reads it.
            if (activityRef == null || activityRef.get() == null) {
                controller.activityRef = new WeakReference<>(this);
            }
            activityRef = controller.activityRef;
            if (activityRef != null) {
                ImageLoader loader = controller.imageLoader;
                // The loader gets the current activity on every resume and then starts; removing
                // message 3 cancels the delayed work queued by onPause.
                loader.activity = activityRef.get();
                loader.start();
                Handler handler = loader.workerHandler;
                if (handler != null) {
                    handler.removeMessages(3);
                }
            }
            // On every resume, each registered listener is notified with id 1253 and no data.
            if (controller.sdkListener != null) {
                controller.sdkListener.onResult(1253, null);
            }
            if (controller.uiListener != null) {
                controller.uiListener.onEvent(1253, null);
            }
            controller.setSdkListening(true);
            // Returning from the bank app started for request code 19436
            if (controller.returnedFromBankApp) {
                // Cleared first, so a later resume does not handle the same return again.
                controller.returnedFromBankApp = false;
                // A null result means onActivityResult received no data intent; the else branch
                // below logs a failed checkout and finishes.
                if (controller.bankAppResult != null) {
                    String TAG = SdkFlowController.TAG;
                    FragmentActivity activity = controller.activityRef.get();
                    Intent intent = controller.bankAppResult;
                    if (intent != null && activity != null) {
                        String data = intent.getStringExtra("data");
                        // A blank data extra or a missing checkoutInfo skips processing; the
                        // result and checkout are still cleared, and the activity stays open.
                        if (TwoFactorUtils.isNonBlankString(data)) {
                            if (controller.checkoutInfo != null) {
                                try {
                                    JSONObject dataObj = new JSONObject(data);
                                    // -1 stands for a missing or non-integer code and counts as
                                    // failure.
                                    int errorCode = -1;
                                    try {
                                        errorCode = dataObj.getInt("code");
                                    } catch (NumberFormatException | JSONException e) {
                                        Log.e(TAG, e.toString());
                                    }
                                    String message = TwoFactorUtils.optNonBlankString("message", null, dataObj);
                                    String redirectUrl = TwoFactorUtils.optNonBlankString("redirectUrl", null, dataObj);
                                    String encrypted = TwoFactorUtils.optNonBlankString("Other", null, dataObj);
                                    String decrypted = "";
                                    boolean success = false;
                                    // Only codes 200 and 0 count as success. For example, 200
                                    // finishes with SUCCESS, 508 just finishes the activity, and
                                    // -1 or 400 shows the error dialog.
                                    if (errorCode == 200 || errorCode == 0) {
                                        success = true;
                                    }
                                    String code = success ? "BANK_APP_CHECKOUT_SUCCESS" : "BANK_APP_CHECKOUT_FAILED";
                                    // The Other field is decrypted with the AES key from the
                                    // stored checkout; when the field is blank, decrypted stays
                                    // the empty string.
                                    if (TwoFactorUtils.isNonBlankString(encrypted)) {
                                        String secretKey = controller.checkoutInfo.secretKey;
                                        if (encrypted == null || secretKey == null) {
                                            decrypted = null;
                                        } else {
                                            try {
                                                byte[] encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT);
                                                byte[] keyBytes = Base64.decode(secretKey, Base64.DEFAULT);
                                                // SecretKeySpec copies the key bytes, so the decoded
                                                // array can be zeroed right after the spec is built.
                                                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
                                                Arrays.fill(keyBytes, (byte) 0);
                                                decrypted = CryptoUtil.decrypt(encryptedBytes, keySpec);
                                            } catch (MKCryptoException | IllegalArgumentException e) {
                                                Log.e(TAG, e.toString());
                                                // When the Base64 is invalid or decryption fails,
                                                // the raw encrypted value stands in for the plain
                                                // text.
                                                decrypted = encrypted;
                                            }
                                        }
                                    }
                                    // message and redirectUrl may be null, and org.json's put with
                                    // a null value leaves that key out of the logged result.
                                    JSONObject resultObj = new JSONObject();
                                    resultObj.put("code", errorCode);
                                    resultObj.put("message", message);
                                    resultObj.put("redirectUrl", redirectUrl);
                                    resultObj.put("Other", decrypted);
                                    controller.logIntentEvent("NB_LANDING_SCREEN", code, controller.config.payload, resultObj.toString());
                                    if (success) {
                                        // On success, a non-blank redirect URL is loaded in the
                                        // shared WebView if one exists, and the flow then finishes
                                        // with SUCCESS.
                                        if (!TwoFactorUtils.isBlankString(redirectUrl)) {
                                            WebView v = WebViewBridge.INSTANCE.getWebView();
                                            if (v != null) {
                                                v.loadUrl(redirectUrl);
                                            }
                                        }
                                        CallbackManager.getInstance().successAndFinish(activity, controller.globalSessionId, "SUCCESS", null, 0, null);
                                    } else if (errorCode == 508) {
                                        activity.finish();
                                    } else {
                                        String name = activity.getString(StringResourceIds.branotia_icici_imobile);
                                        String errorMsg = activity.getString(StringResourceIds.branotia_ultra_checkout_error, name);
                                        String title = activity.getString(StringResourceIds.branotia_alert_title);
                                        // Any other failure code shows a titled alert, and its
                                        // dismissal is handled by a DismissCallback holding the
                                        // controller.
                                        DialogHelper.showSimpleDialog(activity, title, errorMsg, new DismissCallback(controller), true, null);
                                    }
                                } catch (JSONException e) {
                                    // A data extra that is not valid JSON finishes the activity
                                    // without logging the landing event.
                                    Log.e(TAG, e.toString());
                                    activity.finish();
                                }
                            }
                        }
                        // Both are cleared whenever a result intent was present, whether or not it
                        // could be processed.
                        controller.bankAppResult = null;
                        controller.checkoutInfo = null;
                    }
                } else {
                    // Reached when onActivityResult got a null data intent for request 19436.
                    controller.logIntentEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT_FAILED", controller.config.payload, "");
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        SdkFlowController controller = this.controller;
        if (null != controller) {
            // Acts only when the referenced activity is this SDK activity; a cleared reference
            // gives null, fails instanceof, and the press is ignored.
            FragmentActivity activity = controller.activityRef.get();
            if (activity instanceof DrabedorSDKActivity) {
                // During initialisation a back press goes through onInitBlocked first and then
                // closes with CANCELLED.
                if (controller.isInitInProgress) {
                    controller.onInitBlocked(activity, "SCREEN_BACK_PRESS_EVENT");
                    CallbackManager.getInstance().successAndFinish(activity, controller.globalSessionId, "CANCELLED", "SDK", 5500, activity.getString(StringResourceIds.branotia_screen_close));
                } else {
                    String screen = SdkFlowController.getCurrentScreenName(activity);
                    // Blank screen names and the two settings screens close at once with a failed
                    // CANCELLED result. The net banking landing screen logs the press and closes
                    // through onNbLandingClose, and every other screen asks first through the
                    // close dialog.
                    if (TwoFactorUtils.isBlankString(screen) || "CHANGE_PIN_SCREEN".equalsIgnoreCase(screen) || "FINGERPRINT_TOGGLE_SCREEN".equalsIgnoreCase(screen)) {
                        CallbackManager.getInstance().failAndFinish(activity, controller.globalSessionId, "CANCELLED", "SDK", 5500, activity.getString(StringResourceIds.branotia_op_screen_close));
                    } else if ("NB_LANDING_SCREEN".equalsIgnoreCase(screen)) {
                        controller.logIntentEvent(screen, "SCREEN_BACK_PRESS_EVENT", controller.config.payload, "");
                        controller.onNbLandingClose();
                    } else {
                        controller.showCloseDialog(screen, "SCREEN_BACK_PRESS_EVENT");
                    }
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkFlowController controller = this.controller;
        // Only request 19436, the bank app launched by event 1255, is handled; the flag and intent
        // set here are read in onResume, which runs after this callback.
        if (requestCode == 19436) {
            controller.returnedFromBankApp = true;
            if (data != null) {
                controller.bankAppResult = data;
            } else {
                // Without data the checkout is dropped, and onResume then finds no result, logs a
                // failure and finishes.
                controller.checkoutInfo = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public Object onActivityEvent(int eventId, Object data) {
        SdkFlowController controller = this.controller;
        // Only ids sent without data return a value: 1252 gives the image loader and 1257 the
        // global session id. The same ids sent with data fall into the first switch and return
        // null.
        Object result = null;
        if (controller != null) {
            if (eventId == 1251) {
                // Data must be a ResultCallback or null; null clears the listener.
                controller.sdkListener = (ResultCallback) data;
            } else if (eventId == 1254) {
                controller.uiListener = (EventListener2) data;
            } else if (data != null)  {
                String nbDataString;
                CheckoutInfo mRequest;
                String encrypted;
                switch (eventId) {
                    case 1250:
                        // Data that is not an ImageRequest is ignored.
                        if (data instanceof ImageRequest) {
                            controller.imageLoader.requestImage((ImageRequest) data);
                        }
                        break;
                    case 1255:
                        // Hands the encrypted payment info over to the bank app
                        if (data instanceof CheckoutInfo) {
                            controller.logIntentEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT", controller.config.payload, "");
                            mRequest = (CheckoutInfo) data;
                            // The merchant payload is encrypted with the AES key the checkout
                            // carries, and the key bytes are zeroed once the spec holds its own
                            // copy.
                            String payload = controller.config.payload;
                            encrypted = "";
                            try {
                                String secretKey = mRequest.secretKey;
                                byte[] keyBytes = Base64.decode(secretKey, Base64.DEFAULT);
                                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
                                Arrays.fill(keyBytes, (byte) 0);
                                // Base64.DEFAULT inserts line breaks, which are stripped here so
                                // the value stays on one line inside the pipe-separated string.
                                encrypted = Base64.encodeToString(CryptoUtil.encrypt(payload, keySpec), Base64.DEFAULT).replaceAll("\n","").replaceAll("\r","");
                            } catch (MKCryptoException e) {
                                // If encryption fails, encrypted stays empty and the string still
                                // has three fields with the last one blank, for example
                                // "payload|req1|".
                                Log.e(SdkFlowController.TAG, e.toString());
                            }
                            nbDataString = payload + "|" + mRequest.requestId + "|" + encrypted;
                            Activity activity = controller.activityRef.get();
                            if (activity != null) {
                                // The action and package name target the bank app, and its reply
                                // comes back to onActivityResult under 19436.
                                Intent openNbIntent = new Intent("com.csam.icici.bank.imobile.Drabedor");
                                openNbIntent.setPackage("com.csam.icici.bank.imobile");
                                openNbIntent.putExtra("intent_payment_info", nbDataString);
                                activity.startActivityForResult(openNbIntent, 19436);
                            }
                            // Kept so onResume can decrypt the reply's Other field with the same
                            // key; it is stored even when no activity was available to launch.
                            controller.checkoutInfo = mRequest;
                        }
                        break;
                    case 1256:
                        // The data's toString is logged as the event code, and then the landing
                        // screen is closed.
                        nbDataString = data.toString();
                        controller.logIntentEvent("NB_LANDING_SCREEN", nbDataString, controller.config.payload, "");
                        controller.onNbLandingClose();
                        break;
                    case 1258:
                        String[] messageData = (String[]) data;
                        // Expects exactly two strings, the screen and the event passed to
                        // showCloseDialog; any other length is ignored.
                        if (messageData.length == 2) {
                            controller.showCloseDialog(messageData[0], messageData[1]);
                        }
                        break;
                    case 1262:
                        String[] loaderData = (String[]) data;
                        // parseBoolean ignores case and treats anything but "true" as false, so
                        // "TRUE" gives true and "yes" gives false; the second element is passed to
                        // setLoading along with it.
                        boolean isVisible = Boolean.parseBoolean(loaderData[0]);
                        controller.setLoading(loaderData[1], isVisible);
                        break;
                    case 1259:
                        // The new id is used by later settings fragments and is saved by
                        // onSaveInstanceState.
                        controller.sessionId = data.toString();
                        // keep the launching intent in sync with the new session id
                        controller.activityRef.get().getIntent().putExtra("session_id", controller.sessionId);
                        break;
                }
            } else {
                switch (eventId) {
                    case 1252:
                        result = controller.imageLoader;
                        break;
                    case 1257:
                        result = controller.globalSessionId;
                        break;
                    case 1261:
                        // Returns null, like every action event.
                        controller.onServerError();
                        break;
                }
            }
        }
        return result;
    }
}
