/*
 * Base fragment for the payment screens. On attach it registers with the host through numbered
 * events and takes an image loader; on create it reads the config and session id from its
 * arguments and the customer, token, merchant and server URL from encrypted preferences.
 * pendingImages keeps every image request so that unloaded ones can be requested again when code
 * 1253 arrives. showError and showErrorDialog turn error codes into dialogs, and confirming a
 * dialog sends the code through FragmentCallback to handleServerError, which reports the failure
 * and ends the flow.
 */
package branotia;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.DrabedorTextView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PaymentFragment extends Fragment implements ResultCallback {

    public static final int ZERO = 0;

    public String accessToken;

    public ApiClient appInfo;
    /**
     * Passed to the error dialogs. It unpacks the code they return and sends it to
     * handleServerError.
     */
    public final FragmentCallback callback = new FragmentCallback(this);

    public TransactionRequest config;
    public AlertDialog dialog;

    public ImageLoader imageLoader;
    /**
     * These three flags are not assigned in this class, so they stay false unless a subclass sets
     * them. They choose the wording and reporting path of the errors below.
     */
    public boolean isBankFlow;
    public boolean isNetBanking;
    public boolean isLoginFlow;
    public LoaderManager loaderManager;

    public ActivityListener listener;

    public String merchantName;
    public final DoubleTapListener defaultCallback = new DoubleTapListener() {
        @Override
        protected PaymentFragment getOwnerFragment() {
            return PaymentFragment.this;
        }
    };

    public String globalSessionId = null;
    /**
     * Every request made through addImage or updateImage. It is created in onCreate, which must
     * therefore run before either method is called.
     */
    public ArrayList<ImageRequest<? extends View>> pendingImages;

    public String screenName;

    public String sessionId;

    public String serverUrl;
    public EncryptedPrefs storage;

    public String customerId = null;

    /**
     * Does nothing when the view has no txttitlepay. The cast requires that view to be a
     * DrabedorTextView.
     */
    public static void setTitle(View view, String title) {
        TextView txttitlepay = (DrabedorTextView) view.findViewById(IdResources.txttitlepay);
        if (txttitlepay != null) {
            txttitlepay.setText(title);
        }
    }

    @Override
    public void onResult(int code, Object payload) {
        // Only code 1253, with both the list and the loader present, triggers a retry, and only of
        // requests whose loaded flag is still false. A subclass that overrides this must call
        // super to keep the retry.
        if (code == 1253 && this.pendingImages != null && this.imageLoader != null) {
            Iterator<ImageRequest<? extends View>> it = this.pendingImages.iterator();
            while (it.hasNext()) {
                ImageRequest<? extends View> next = it.next();
                if (next != null && !next.loaded) {
                    this.imageLoader.requestImage(next);
                }
            }
        }
    }

    public final void notifyVerified(String verifyTryCount) {
        ActivityListener activityListener = this.listener;
        if (activityListener != null) {
            // Event 1262 carries "true" and the try count; notifyCancelled sends the same event
            // with "false" and null.
            activityListener.onActivityEvent(1262, new String[]{"true", verifyTryCount});
        }
    }

    public final void showErrorDialog(int errorCode, boolean isBank) {
        // Only codes 2500, 2511 and 2602 produce a dialog. Any other code, or a detached fragment,
        // shows nothing.
        if ((getActivity() != null) && (errorCode == 2511 || errorCode == 2500 || errorCode == 2602)) {
            // On the change-PIN and fingerprint-toggle screens, 2500 selects the change-PIN text
            // and 2511 or 2602 select the 2511_01 text. On other screens, 2500 and 2602 share one
            // message and 2511 has another, each in a net-banking form or a card form ending with
            // the last two characters of config.cardId. Example: a non-PIN screen, code 2602,
            // isBank false gives branotia_err_2500 with the card suffix.
            String alertString = ("CHANGE_PIN_SCREEN".equals(this.screenName) || "FINGERPRINT_TOGGLE_SCREEN".equals(this.screenName)) ? errorCode == 2500 ? getString(StringResourceIds.branotia_err_2500_changePayPIN) : getString(StringResourceIds.branotia_err_2511_01) : (errorCode == 2500 || errorCode == 2602) ? isBank ? getString(StringResourceIds.branotia_err_2500_net_bank) : getString(StringResourceIds.branotia_err_2500, TwoFactorUtils.lastTwoChars(this.config.cardId)) : isBank ? getString(StringResourceIds.branotia_err_2511_net_bank) : getString(StringResourceIds.branotia_err_2511, TwoFactorUtils.lastTwoChars(this.config.cardId));
            // Passing callback with errorCode means that confirming the dialog sends the same code
            // into handleServerError.
            DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), alertString, this.callback, true, errorCode);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registers the fragment with event 1251 and then asks for the image loader with event
        // 1252. If that returns null, addImage and updateImage do nothing.
        if (context instanceof ActivityListener) {
            this.listener = (ActivityListener) context;
            ActivityListener activityListener = this.listener;
            activityListener.onActivityEvent(1251, this);
            this.imageLoader = (ImageLoader) activityListener.onActivityEvent(1252, null);
            return;
        }
        // A host that does not implement ActivityListener makes attachment fail with this
        // exception.
        throw new RuntimeException(context + " must implement ActivityInteractionListener");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getActivity() != null) {
            getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Without arguments, config stays null and every error handler below takes its branch
        // without a config.
        if (getArguments() != null) {
            this.config = (TransactionRequest) getArguments().getSerializable("CONFIG");
            this.sessionId = getArguments().getString("session_id", "");
        }
        this.appInfo = ApiClient.InstanceHolder.INSTANCE;
        this.pendingImages = new ArrayList<>();
        this.loaderManager = LoaderManager.getInstance(this);
        ActivityListener activityListener = this.listener;
        if (activityListener != null) {
            // Code 1257 returns the global session id; it stays null if the fragment is not attached yet.
            this.globalSessionId = (String) activityListener.onActivityEvent(1257, null);
        }
        try {
            // storage is assigned inside the call, so it is set before getTargetServerUrl reads
            // it. If getInstance throws, storage stays null and the three reads below are skipped.
            this.serverUrl = TwoFactorUtils.getTargetServerUrl(this.storage = EncryptedPrefs.getInstance(getActivity()));
            this.customerId = this.storage.getStringOrDefault("branotia_customer_id", "");
            this.accessToken = this.storage.getStringOrDefault("branotia_mk_accesstoken_reg", "");
            this.merchantName = TwoFactorUtils.trimOrDefault(this.storage.getStringOrDefault("branotia_merchant_name", ""), "");
        } catch (GeneralSecurityException | IOException e) {
            Log.e("BranoTia", e.toString());
            ActivityListener activityListener2 = this.listener;
            if (activityListener2 != null) {
                activityListener2.onActivityEvent(1261, null);
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            // Dismisses any open dialog before the activity goes away. Clearing listener makes the
            // null-checked event calls skip after detach.
            alertDialog.dismiss();
        }
        this.listener = null;
    }

    public final void addImage(ImageView view, String fileName, int placeholderResId) {
        // Without a loader or a view, the request is neither tracked nor sent, so code 1253 never
        // retries it.
        if (this.imageLoader != null && view != null) {
            ImageRequest<ImageView> imageRequest = new ImageRequest<>(String.valueOf(view.getId()), view, fileName, placeholderResId);
            this.pendingImages.add(imageRequest);
            this.imageLoader.requestImage(imageRequest);
        }
    }

    public void handleServerError(int errorCode, ArrayList serverMessageArr) {
        // Any non-null message list makes the method return at once. Because FragmentCallback
        // passes a list whenever the dialog data was a list, only bare Integer codes are handled
        // here.
        if (serverMessageArr != null) {
            return;
        }
        // Each code has its own log code: 1 uses 6506, 2514 uses 6508, 2510 uses 6507, and 2500,
        // 2511 and 2602 use 6509. With a config, a failure is also sent to the transaction
        // redirect page; without one, CallbackManager fails and finishes.
        if (errorCode == 1) {
            TransactionRequest transactionRequest = this.config;
            if (transactionRequest != null) {
                AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.UNKNOWN_ERROR, getString(StringResourceIds.branotia_internal_server_error));
                TwoFactorUtils.openTransactionPage(transactionRequest.redirectUrl, bankAuthInfo, transactionRequest.useIframe, transactionRequest.iframeIndex);
                TwoFactorUtils.finishWithFailureLog(getActivity(), this.globalSessionId, this.isBankFlow, "FAILED", "SDK", 6506, getString(StringResourceIds.branotia_payment_failed));
                return;
            }
            CallbackManager.getInstance().failAndFinish(getActivity(), this.globalSessionId, "FAILED", "SDK", 6506, getString(StringResourceIds.branotia_operation_failed));
        } else if (errorCode == 2) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (errorCode != 3) {
            if (errorCode == 2514) {
                if (this.config != null) {
                    AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.PAYPIN_VERIFICATION_EXCEEDED, getString(StringResourceIds.branotia_pay_pin_verification_exceeded));
                    TwoFactorUtils.handleBankLoginFailure(getActivity(), this.storage, this.globalSessionId, this.config, bankAuthInfo, this.isNetBanking, this.isLoginFlow, true, "SERVER", 6508, bankAuthInfo.message);
                    return;
                }
                // Without a config, the preferences are reset before failing, so the stored state
                // is cleared along with the flow.
                TwoFactorUtils.resetPreferencesKeepState(this.storage);
                CallbackManager.getInstance().failAndFinish(getActivity(), this.globalSessionId, "FAILED", "SERVER", 6508, getString(StringResourceIds.branotia_pay_pin_verification_exceeded));
            } else if (errorCode == 2510) {
                if (this.config != null) {
                    AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.PAYPIN_DISABLED, getString(StringResourceIds.branotia_pay_pin_disabled));
                    TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, bankAuthInfo, true, this.isBankFlow, "FAILED", "SERVER", 6507, getString(StringResourceIds.branotia_payment_failed));
                    return;
                }
                TwoFactorUtils.reportServerFailure(requireActivity(), this.storage, this.globalSessionId, 6507, getString(StringResourceIds.branotia_operation_failed));
            } else if (errorCode == 2500 || errorCode == 2511 || errorCode == 2602) {
                // On the change-PIN and fingerprint-toggle screens these codes reset preferences
                // and fail without a transaction page. On other screens they report a deactivated
                // customer.
                if ("CHANGE_PIN_SCREEN".equals(this.screenName) || "FINGERPRINT_TOGGLE_SCREEN".equals(this.screenName)) {
                    TwoFactorUtils.resetPreferencesKeepState(this.storage);
                    CallbackManager.getInstance().failAndFinish(getActivity(), this.globalSessionId, "FAILED", "SERVER", 6509, getString(StringResourceIds.branotia_operation_failed));
                } else {
                    AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(this.isNetBanking, this.isLoginFlow, ErrorCode.CUSTOMER_DEACTIVATED, getString(StringResourceIds.branotia_err_2511_01));
                    TwoFactorUtils.handleBankLoginFailure(getActivity(), this.storage, this.globalSessionId, this.config, bankAuthInfo, this.isNetBanking, this.isLoginFlow, false, "SERVER", 6509, getString(StringResourceIds.branotia_payment_failed));
                }
            }
        } else {
            // Code 3 does not end the flow; it only clears the stored image version and sync keys.
            EncryptedPrefs encryptedPrefs = this.storage;
            if (encryptedPrefs != null) {
                encryptedPrefs.removeKeys("branotia_img_static_version_number", "branotia_img_dyn_version_number", "branotia_img_sync_state", "branotia_img_start_time", "branotia_img_static_missing_file_state", "branotia_img_dyn_missing_file_state");
            }
        }
    }

    /**
     * Handles 2501, 2508, 2509, 2510 and 2514 itself and passes any other code to showErrorDialog
     * with isBank false, so 2500, 2511 and 2602 always get the card wording from here.
     */
    public final void showError(int errorCode, boolean isBank) {
        int messageId;
        if (getActivity() != null) {
            if (errorCode == 2501) {
                // Reads config.statusInfo when a config is present; otherwise the message detail is empty.
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_incorrect_pay_pin_title), getString(StringResourceIds.branotia_err_2501, this.config != null ? this.config.statusInfo.bankName : ""), null, true, null);
                // The 2501 dialog has no callback, so dismissing it never reaches
                // handleServerError; the screen stays usable for another PIN attempt.
                TwoFactorUtils.toggleSoftKeyboard(getActivity());
            } else if (errorCode == 2508) {
                // 2508 and 2509 end the flow at once, without a dialog, and log 6510 and 6511
                // respectively.
                if (this.config != null) {
                    AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(isBank, this.isLoginFlow, ErrorCode.UNVERIFIED_CUSTOMER, getString(StringResourceIds.branotia_unverified_customer));
                    TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, bankAuthInfo, true, this.isBankFlow, "FAILED", "SERVER", 6510, getString(StringResourceIds.branotia_payment_failed));
                    return;
                }
                TwoFactorUtils.reportServerFailure(requireActivity(), this.storage, this.globalSessionId, 6510, getString(StringResourceIds.branotia_operation_failed));
            } else if (errorCode == 2509) {
                if (this.config != null) {
                    AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(isBank, this.isLoginFlow, ErrorCode.PUBLIC_KEY_EXPIRED, getString(StringResourceIds.branotia_public_key_expired));
                    TwoFactorUtils.handleBankLoginSuccess(getActivity(), this.storage, this.globalSessionId, this.config, bankAuthInfo, true, this.isBankFlow, "FAILED", "SERVER", 6511, getString(StringResourceIds.branotia_payment_failed));
                    return;
                }
                TwoFactorUtils.reportServerFailure(requireActivity(), this.storage, this.globalSessionId, 6511, getString(StringResourceIds.branotia_operation_failed));
            } else if (errorCode == 2510) {
                String stringResouce = getString(StringResourceIds.branotia_err_2510);
                TransactionRequest transactionRequest = this.config;
                // With no config the plain 2510 text is kept. With a config, net banking uses the
                // _01 text and card uses the _02 text with the last two card characters.
                // Confirming the dialog then runs the 2510 branch of handleServerError.
                if (transactionRequest != null) {
                    if (isBank) {
                        messageId = StringResourceIds.branotia_err_2510_01;
                        stringResouce = getString(messageId);
                    } else {
                        messageId = StringResourceIds.branotia_err_2510_02;
                        stringResouce = getString(messageId, TwoFactorUtils.lastTwoChars(transactionRequest.cardId));
                    }
                }
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), stringResouce, this.callback, true, errorCode);
            } else if (errorCode == 2514) {
                // With a config, the wording depends on isBank. In every case, confirming the
                // dialog leads to the 2514 branch of handleServerError.
                if (this.config != null) {
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(isBank ? StringResourceIds.branotia_err_2514_net_bank : StringResourceIds.branotia_err_2514_card), this.callback, true, errorCode);
                } else {
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2514), this.callback, true, errorCode);
                }
            } else {
                showErrorDialog(errorCode, false);
            }
        }
    }

    public final void updateImage(ImageRequest imageRequest) {
        if (this.imageLoader != null) {
            // indexOf matches by equals. The old matching entry has its listener and view
            // reference cleared, so a late load for it cannot touch the view, and it is then
            // replaced by the new request, which is sent at once.
            int index = this.pendingImages.indexOf(imageRequest);
            if (index != -1) {
                ImageRequest remove = this.pendingImages.get(index);
                remove.listener = null;
                remove.viewRef = null;
                this.pendingImages.remove(index);
            }
            this.pendingImages.add(imageRequest);
            this.imageLoader.requestImage(imageRequest);
        }
    }

    /**
     * Has the same signature as the fingerprint callback's onShow and sends each icon request
     * through updateImage, so a newer icon replaces the older request.
     */
    public void onShow(ImageRequest imageRequest) {
        updateImage(imageRequest);
    }

    public final void openScreen(String event) {
        MetricsLogger instance = MetricsLogger.InstanceHolder.INSTANCE;
        FragmentActivity activity = getActivity();
        EncryptedPrefs encryptedPrefs = this.storage;
        TransactionRequest transactionRequest = this.config;
        // Sends a registration metric tagged with this screen's name and the given event, plus the
        // session ids and the config, which may be null.
        instance.sendRegistrationMetric(activity, encryptedPrefs, transactionRequest, this.globalSessionId, this.sessionId, this.screenName, event);
    }

    public final void notifyCancelled() {
        // Requires the fragment to be attached, because onDetach clears listener.
        this.listener.onActivityEvent(1262, new String[]{"false", null});
    }

    public final class FragmentCallback implements Callback2 {
        public final PaymentFragment owner;
        public FragmentCallback(PaymentFragment owner) {
            this.owner = owner;
        }
        @Override
        public final void onResult(int action, Object data) {
            ArrayList<String> arrayList;
            int intValue;
            // Reacts only to action 1 while an activity is present; other actions and detached
            // fragments are ignored.
            if (this.owner.getActivity() != null && action == 1) {
                // A list payload must hold the Integer code at index 0; removing it changes the
                // caller's list and leaves the rest. Example: [2514, "msg"] gives code 2514 and
                // list ["msg"], which handleServerError then ignores because the list is non-null.
                // Any other payload must be an Integer or the cast throws.
                if (data instanceof ArrayList) {
                    ArrayList arrayList2 = (ArrayList) data;
                    arrayList = arrayList2;
                    intValue = ((Integer) arrayList2.remove(ZERO)).intValue();
                } else {
                    arrayList = null;
                    intValue = ((Integer) data).intValue();
                }
                PaymentFragment paymentFragment = this.owner;
                paymentFragment.handleServerError(intValue, arrayList);
            }
        }
    }
}
