/*
 * Lets the user turn fingerprint use on or off after confirming a four-digit PIN. onCreateView
 * reads the stored "branotia_use_fingerprint" flag to choose the enable or disable texts and wires
 * the PIN fields into pinDigits through pinInputListener. The save button starts loader 6, whose
 * background work is in verifyLoaderCallbacks, and onLoadFinished acts on the status in the
 * ActivityResult2. On success it either clears the flag at once or, when enabling, posts to
 * VerifyMessageHandler; a fingerprint result arrives in onFingerprintAuthenticated. Loader 7 runs
 * the forgot-PIN request and is started from handleServerError.
 */
package branotia;

import android.app.AlertDialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintSettingsFragment extends BankPaymentFragment implements FingerprintDialog.FingerprintCallback, View.OnKeyListener
{
    /**
     * Simple class name with "-Drabedor" appended, used as the log tag.
     */
    public static final String TAG;
    /**
     * Four EditTexts from PinInputHelper.createPinWatchers; index 3 is the last field and anchors
     * keyboard hiding; null before onCreateView and after onDestroyView.
     */
    public EditText[] pinFields;
    /**
     * True when the flag was off as the view was built; it decides whether a verified PIN clears
     * the flag or continues to the fingerprint step.
     */
    public boolean isEnabling;
    /**
     * Holds only the unavailable-reason dialog from onResume, so that a pause or a later resume
     * can dismiss it.
     */
    public AlertDialog dialog;
    /**
     * Set once onResume binds the watchers, so later pause and resume calls keep binding and
     * unbinding even after the stored flag changes.
     */
    private boolean pinFieldsBound;
    /**
     * One char per field, with '\0' meaning empty; the array itself goes to ApiClient.verifyPin
     * and is zero-filled after every verify result or rejected save.
     */
    public final char[] pinDigits;
    public TextWatcher[] textWatchers;
    public final PinTextWatcher.PinChangeListener pinInputListener;
    public final PinAsyncLoader.LoadTask<ActivityResult2> verifyLoaderCallbacks;
    public final LoaderManager.LoaderCallbacks<ActivityResult2> loaderCallbacks;
    
    static {
        TAG = FingerprintSettingsFragment.class.getSimpleName().concat("-Drabedor");
    }
    
    public FingerprintSettingsFragment() {
        super();
        this.pinDigits = new char[4];
        this.isEnabling = false;
        this.dialog = null;
        this.pinInputListener = new PinTextWatcher.PinChangeListener() {
            @Override
            public final void onPinChanged(final int position, final char digit, final boolean lastDigit) {
                // Positions arrive 1-based, so position 1 fills index 0; a '\0' digit marks a
                // cleared field.
                FingerprintSettingsFragment.this.pinDigits[position - 1] = digit;
                // The keyboard is hidden only when a real digit lands in the last field.
                if (digit != '\0' && lastDigit) {
                    TwoFactorUtils.hideSoftKeyboard(FingerprintSettingsFragment.this.getActivity(), FingerprintSettingsFragment.this.pinFields[3]);
                }
            }
        };
        // Runs in the background through PinAsyncLoader; the loader id picks the request, and any
        // other id returns null, which onLoadFinished treats like status -1.
        this.verifyLoaderCallbacks = new PinAsyncLoader.LoadTask<ActivityResult2>() {
            @Override
            public final ActivityResult2 load(final int id, final Bundle bundle) {
                switch (id) {
                    case 7: {
                        Log.i(FingerprintSettingsFragment.TAG, "loadInBackground FORGOT_PIN");
                        // Session fields are read when the load runs, so they must be set before
                        // the loader starts.
                        final String serverUrl = FingerprintSettingsFragment.this.serverUrl;
                        final String globalSessionId = FingerprintSettingsFragment.this.globalSessionId;
                        final String customerId = FingerprintSettingsFragment.this.customerId;
                        final String sessionId = FingerprintSettingsFragment.this.sessionId;
                        final String accessToken = FingerprintSettingsFragment.this.accessToken;
                        return ApiClient.forgotPin(serverUrl, globalSessionId, customerId, sessionId, accessToken);
                    }
                    case 6: {
                        Log.i(FingerprintSettingsFragment.TAG, "loadInBackground VERIFY_PIN");
                        // The verify payload carries the session ids, the screen name and the
                        // current fingerprint states from BiometricKeys; the PIN travels
                        // separately as a char array.
                        final JSONObject buildSessionPayloadDefault = PayloadBuilder.buildSessionPayloadDefault(FingerprintSettingsFragment.this.getActivity(), FingerprintSettingsFragment.this.storage, null, FingerprintSettingsFragment.this.globalSessionId, FingerprintSettingsFragment.this.sessionId, FingerprintSettingsFragment.this.screenName, null, BiometricKeys.getFingerprintStates(FingerprintSettingsFragment.this.getActivity(), FingerprintSettingsFragment.this.storage));
                        try {
                            buildSessionPayloadDefault.put("customer_pin", "");
                        }
                        catch (JSONException ex) {
                            Log.e(FingerprintSettingsFragment.TAG, ex.toString());
                        }
                        final String serverUrl2 = FingerprintSettingsFragment.this.serverUrl;
                        final char[] pinDigits = FingerprintSettingsFragment.this.pinDigits;
                        final String customerId2 = FingerprintSettingsFragment.this.customerId;
                        final String accessToken2 = FingerprintSettingsFragment.this.accessToken;
                        return ApiClient.verifyPin(serverUrl2, buildSessionPayloadDefault, pinDigits, null, customerId2, accessToken2);
                    }
                    default: {
                        return null;
                    }
                }
            }
        };
        this.loaderCallbacks = new LoaderManager.LoaderCallbacks<ActivityResult2>() {
            @Override
            public final Loader<ActivityResult2> onCreateLoader(final int id, final Bundle bundle) {
                // Every loader wraps verifyLoaderCallbacks, so the id given to restartLoader
                // reaches load unchanged.
                return new PinAsyncLoader<ActivityResult2>(FingerprintSettingsFragment.this.getActivity(), id, bundle, FingerprintSettingsFragment.this.verifyLoaderCallbacks);
            }
            
            @Override
            public final void onLoadFinished(final Loader<ActivityResult2> loader, final ActivityResult2 activityResult2) {
                // Called first, so the progress started by notifyVerified ends even when the
                // activity is already gone.
                FingerprintSettingsFragment.this.notifyCancelled();
                if (FingerprintSettingsFragment.this.getActivity() != null) {
                    final int id = loader.getId();
                    // The loader is destroyed once its result is used, so the next restartLoader
                    // begins a fresh request and this result is not delivered again.
                    FingerprintSettingsFragment.this.loaderManager.destroyLoader(id);
                    int requestCode;
                    int start;
                    // A null result gives -1 for both values, and a result without a callback
                    // gives -1 for start.
                    if (activityResult2 != null) {
                        requestCode = activityResult2.requestCode;
                        if (activityResult2.callback != null) {
                            start = activityResult2.callback.start;
                        }
                        else {
                            start = -1;
                        }
                    }
                    else {
                        requestCode = -1;
                        start = -1;
                    }
                    final PaymentFragment.FragmentCallback callback = FingerprintSettingsFragment.this.callback;
                    // Statuses -1, 2, 3, 4 and 5 all fall to the generic try-again dialog below,
                    // and any other status goes to per-loader handling.
                    if (requestCode != -1 && requestCode != 5 && requestCode != 4 && requestCode != 2 && requestCode != 3) {
                        if (id == 6) {
                            Log.i(FingerprintSettingsFragment.TAG, "in onLoadFinished() VERIFY_PIN STATUS: " + requestCode);
                            // After every verify reply the typed PIN is wiped from memory and from
                            // the fields, and focus returns to the first field for a new attempt.
                            Arrays.fill(FingerprintSettingsFragment.this.pinDigits, '\0');
                            PinInputHelper.clearPinsFrom(FingerprintSettingsFragment.this.pinFields, 0);
                            TwoFactorUtils.hideSoftKeyboard(FingerprintSettingsFragment.this.getActivity(), FingerprintSettingsFragment.this.pinFields[3]);
                            FingerprintSettingsFragment.this.pinFields[0].requestFocus();
                            if (requestCode == 0) {
                                // Disabling ends here: the flag is cleared, status 0 is reported
                                // through sendError, and a success dialog tagged 2 is shown.
                                if (!FingerprintSettingsFragment.this.isEnabling) {
                                    FingerprintSettingsFragment.this.storage.putBoolean("branotia_use_fingerprint", false);
                                    CallbackManager.getInstance().sendError(FingerprintSettingsFragment.this.globalSessionId, 0, "SUCCESS", null, null);
                                    DialogHelper.showSimpleDialog(FingerprintSettingsFragment.this.getActivity(), FingerprintSettingsFragment.this.getString(StringResourceIds.branotia_success), FingerprintSettingsFragment.this.getString(StringResourceIds.branotia_confirm_disable), callback, true, 2);
                                }
                                // Enabling continues only on Marshmallow or later, by posting
                                // message 1 to VerifyMessageHandler; on earlier versions status 0
                                // leads to no further step.
                                if (TwoFactorUtils.isMarshmallowOrLater() && FingerprintSettingsFragment.this.isEnabling) {
                                    new Handler(new VerifyMessageHandler(FingerprintSettingsFragment.this)).sendEmptyMessage(1);
                                }
                            }
                            else if (requestCode == 1) {
                                // Status 1 passes the callback's start value to showError; any
                                // other verify status gets no further handling here.
                                FingerprintSettingsFragment.this.showError(start, false);
                            }
                        }
                        else if (id == 7) {
                            // Forgot-PIN replies whose status is not caught above go to the shared
                            // handleStatusError.
                            FingerprintSettingsFragment.this.handleStatusError(requestCode, start, FingerprintSettingsFragment.TAG);
                        }
                    }
                    else {
                        // This dialog is tagged 1, while the success and final dialogs in this
                        // class use 2.
                        DialogHelper.showSimpleDialog(FingerprintSettingsFragment.this.getActivity(), FingerprintSettingsFragment.this.getString(StringResourceIds.branotia_alert_title), FingerprintSettingsFragment.this.getString(StringResourceIds.branotia_try_again), callback, true, 1);
                    }
                }
            }
            
            @Override
            public final void onLoaderReset(final Loader<ActivityResult2> loader) {
            }
        };
    }
    
    @Override
    public final void onDialogDismissed(final Boolean dismissed) {
    }
    
    @Override
    public final void onFingerprintAuthenticated(final FingerprintManager.CryptoObject cryptoObject) {
        // The flag is stored and success is reported only when a CryptoObject came back.
        if (cryptoObject != null) {
            this.storage.putBoolean("branotia_use_fingerprint", true);
            CallbackManager.getInstance().sendError(this.globalSessionId, 0, "SUCCESS", null, null);
            DialogHelper.showSimpleDialog(this.getActivity(), this.getString(StringResourceIds.branotia_success), this.getString(StringResourceIds.branotia_confirm_enable), this.callback, true, 2);
        }
        else {
            // A null CryptoObject leaves the flag unchanged and shows the try-again dialog tagged
            // 1.
            DialogHelper.showSimpleDialog(this.getActivity(), this.getString(StringResourceIds.branotia_alert_title), this.getString(StringResourceIds.branotia_try_again), this.callback, true, 1);
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Without storage or a session id no view is built: failAndFinish reports code 6502 and
        // null is returned.
        if (this.storage != null && !TwoFactorUtils.isBlankString(this.sessionId)) {
            final boolean boolean1 = this.storage.getBoolean("branotia_use_fingerprint");
            // With fingerprint off and the migration flag set, enabling is refused with code 5499,
            // a dialog tagged 2 is shown, and no view is created.
            if (!boolean1 && this.storage.getBoolean("branotia_migration_for_rbi")) {
                CallbackManager.getInstance().sendError(this.globalSessionId, 5499, "DISABLED", "SDK", this.getString(StringResourceIds.branotia_enable_operation_deferred));
                DialogHelper.showSimpleDialog(this.getActivity(), this.getString(StringResourceIds.branotia_alert_title), this.getString(StringResourceIds.branotia_enable_operation_deferred), this.callback, true, 2);
                return null;
            }
            final View inflate = layoutInflater.inflate(LayoutResources.mk_fragment_enable_disable_fingerprint, viewGroup, false);
            this.setupViews(inflate, "", "FINGERPRINT_TOGGLE_SCREEN");
            final Pair pinWatchers = PinInputHelper.createPinWatchers(inflate, this.pinInputListener);
            this.pinFields = (EditText[])pinWatchers.first;
            this.textWatchers = (TextWatcher[])pinWatchers.second;
            // The screen offers the opposite of the stored state, so when fingerprint use is on
            // this screen disables it.
            this.isEnabling = !boolean1;
            if (TwoFactorUtils.isNonBlankString(this.merchantName)) {
                // The name is kept with a trailing space for use as the argument of
                // branotia_msg_toast in the save handler.
                this.merchantName = new StringBuilder().append(this.merchantName).append(" ").toString();
            }
            final Button button = inflate.findViewById(IdResources.btnSave);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // The verify loader starts only when TwoFactorUtils.hasNonNullChars accepts
                    // pinDigits; otherwise a dialog shows the merchant message and the PIN is
                    // reset.
                    if (TwoFactorUtils.hasNonNullChars(FingerprintSettingsFragment.this.pinDigits)) {
                        FingerprintSettingsFragment.this.notifyVerified(FingerprintSettingsFragment.this.getString(StringResourceIds.branotia_progress_message_1));
                        // restartLoader replaces any earlier loader with id 6, and forceLoad
                        // starts its work at once.
                        FingerprintSettingsFragment.this.loaderManager.restartLoader(6, null, FingerprintSettingsFragment.this.loaderCallbacks).forceLoad();
                        return;
                    }
                    // Both the callback and the tag are null, so closing this dialog reports
                    // nothing.
                    DialogHelper.showSimpleDialog(FingerprintSettingsFragment.this.getActivity(), FingerprintSettingsFragment.this.getString(StringResourceIds.branotia_alert_title), FingerprintSettingsFragment.this.getString(StringResourceIds.branotia_msg_toast, new Object[] { FingerprintSettingsFragment.this.merchantName }), null, true, null);
                    Arrays.fill(FingerprintSettingsFragment.this.pinDigits, '\0');
                    PinInputHelper.clearPinsFrom(FingerprintSettingsFragment.this.pinFields, 0);
                    FingerprintSettingsFragment.this.pinFields[0].requestFocus();
                }
            });
            final TextView textView = inflate.findViewById(IdResources.lblFingerVerification);
            if (boolean1) {
                textView.setText((CharSequence)this.getString(StringResourceIds.branotia_to_disable));
                PaymentFragment.setTitle(inflate, this.getString(StringResourceIds.branotia_title_disable));
                button.setText((CharSequence)this.getString(StringResourceIds.branotia_title_disable));
            }
            else {
                textView.setText((CharSequence)this.getString(StringResourceIds.branotia_to_enable));
                PaymentFragment.setTitle(inflate, this.getString(StringResourceIds.branotia_title_enable));
                button.setText((CharSequence)this.getString(StringResourceIds.branotia_title_enable));
            }
            TwoFactorUtils.toggleSoftKeyboard(this.getActivity());
            return inflate;
        }
        CallbackManager.getInstance().failAndFinish(this.getActivity(), this.globalSessionId, "FAILED", "SDK", 6502, this.getString(StringResourceIds.branotia_operation_failed));
        return null;
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // onPause and onResume check pinFields for null, so they skip their work once the view is
        // gone.
        this.textWatchers = null;
        this.pinFields = null;
    }
    
    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Only a DEL key-down goes to PinInputHelper.handlePinKey; every other event returns
        // false, so normal key handling goes on.
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && PinInputHelper.handlePinKey(this.pinFields, view);
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Watchers are bound and unbound while fingerprint use is on, or once resume has bound
        // them, so pause and resume stay paired.
        if (this.pinFields != null && (this.pinFieldsBound || this.storage.getBoolean("branotia_use_fingerprint"))) {
            // Before pausing, the keyboard is hidden, the watchers are removed, and the kept
            // dialog is closed and forgotten so it does not outlive the pause.
            TwoFactorUtils.hideSoftKeyboard(this.getActivity(), this.pinFields[3]);
            PinInputHelper.bindPinFields(false, this.textWatchers, this.pinFields, null);
            if (this.dialog != null) {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                this.dialog = null;
            }
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        if (this.pinFields != null && (this.pinFieldsBound || this.storage.getBoolean("branotia_use_fingerprint"))) {
            this.pinFieldsBound = true;
            // The fragment is passed as the key listener only when binding, which is how onKey
            // receives delete presses; the unbinding call in onPause passes null.
            PinInputHelper.bindPinFields(true, this.textWatchers, this.pinFields, this);
            if (this.getActivity() != null) {
                TwoFactorUtils.hideSoftKeyboard(this.getActivity(), this.pinFields[3]);
                // When BiometricKeys gives a non-blank reason, any earlier dialog is closed first
                // so that only one is held in dialog, and then the reason is shown with tag 2.
                final String fingerprintUnavailableReason = BiometricKeys.getFingerprintUnavailableReason(this.getActivity());
                if (TwoFactorUtils.isNonBlankString(fingerprintUnavailableReason)) {
                    if (this.dialog != null) {
                        if (this.dialog.isShowing()) {
                            this.dialog.dismiss();
                        }
                        this.dialog = null;
                    }
                    this.dialog = DialogHelper.showSimpleDialog(this.getActivity(), this.getString(StringResourceIds.branotia_alert_title), fingerprintUnavailableReason, this.callback, true, 2);
                }
            }
        }
    }
    
    @Override
    public final void handleServerError(final int requestCode, final ArrayList list) {
        // Code 100 shows a progress message and starts the forgot-PIN loader 7; every other code
        // goes to the parent handler.
        if (requestCode == 100) {
            this.notifyVerified(this.getString(StringResourceIds.branotia_progress_message_1));
            this.loaderManager.restartLoader(7, null, this.loaderCallbacks).forceLoad();
            return;
        }
        super.handleServerError(requestCode, list);
    }
}
