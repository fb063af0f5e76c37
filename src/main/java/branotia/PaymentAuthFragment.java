/*
 * Runs the payment confirmation screen, where the user approves a payment with a fingerprint or a
 * four-digit PIN. The static create method picks the starting AuthMode from stored flags and key
 * state. onCreateView wires the buttons, and updateAuthView swaps the visible containers to match
 * authMode. A fingerprint success (onSuccess or onFingerprintAuthenticated) or a PIN that passes
 * loader 6 leads to startPayment, which runs loader 4 to build and send the payment consent.
 * Loader 7 handles a forgotten PIN and loader 11 fetches the balance. The fields privateKeyData,
 * serverPrivateKey, fingerprintCryptoObject, paymentMode and pinDigits carry state between these
 * asynchronous callbacks, and the inherited timedOut flag turns most late callbacks into a plain
 * notifyCancelled.
 */
package branotia;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.DrabedorButton;
import com.drabedor.android.twofa.model.DrabedorTextView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import branotia.core.data.MKCryptoException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fingerprint results arrive through the two callback interfaces, and delete-key presses arrive
 * through onKey. The fragment passes itself to PinInputHelper.bindPinFields as the listener.
 * Storage, config, sessionId, loaderManager and timedOut are inherited, not declared here.
 */
public class PaymentAuthFragment extends BankPaymentFragment implements FingerprintAuth.FingerprintCallback,
        View.OnKeyListener, FingerprintDialog.FingerprintCallback {
    public static final String logTag = PaymentAuthFragment.class.getSimpleName() + "-Drabedor";

    /**
     * Tag of the fingerprint dialog fragment that onResult looks up and dismisses when event 1260
     * arrives.
     */
    private static final String fragmentTag = "authentication_fp_verification_fragment";

    /**
     * FINGERPRINT shows the scanner and listens with fingerprintCryptoObject.
     * NEW_FINGERPRINT_ENROLLED shows a choice dialog because the stored key cannot be used.
     * PASSWORD shows the PIN fields and stops any scan.
     */
    public enum AuthMode {FINGERPRINT, NEW_FINGERPRINT_ENROLLED, PASSWORD}

    /**
     * Server half of the private key, read from "private_key_server_fragment" after a PIN check
     * succeeds. Loader 4 combines it with the local fragment only when serverKeyLoaded is set and
     * this string is non-empty. It is set to null after payment completes or the fingerprint
     * dialog is dismissed.
     */
    public String serverPrivateKey = "";
    /**
     * Base64 private key used to sign the consent. It is filled from the decrypted fingerprint
     * JSON, from the XOR of the server and local fragments in loader 4, or from decryptPrivateKey
     * after a PIN check. It is cleared once payment completes.
     */
    public String privateKeyData;
    /**
     * Set when loader 6 succeeds. Together with a non-empty serverPrivateKey, it makes loader 4
     * take the PIN key path instead of the fingerprint signature.
     */
    public boolean serverKeyLoaded = false;
    /**
     * Once set by the migration branch of onSuccess, onResume finishes the activity, and the
     * use-fingerprint button skips the key-validity check.
     */
    public boolean fingerprintAuthDone = false;
    /**
     * Passed to buildConsent. "F" is chosen only in onSuccess when migrationForRbi holds and no
     * second scan was prompted; every other payment start uses "P".
     */
    public String paymentMode = "P";

    /**
     * Lets onResume tell a return from onPause apart from the first resume, so the scanner
     * restarts only after a real pause.
     */
    public boolean wasPaused = false;
    /**
     * When true at a successful PIN check, the stored fingerprint preference is removed before
     * payment. The enable-fingerprint button sets it to false.
     */
    public boolean payWithFingerprint = false;
    /**
     * Returned by a successful PIN check, passed to buildConsent, and cleared when loader 4
     * finishes.
     */
    public String pinUid = null;

    public View fingerprintContainerView;
    public View backupContainerView;
    /**
     * This view, newFingerprintMessageView and enrollFingerprintCheckBox are found near the end of
     * onCreateView, after the click listeners are set. They must be assigned before updateAuthView
     * first runs, because its PASSWORD case uses them.
     */
    public DrabedorTextView enterPinLabel;
    public DrabedorTextView newFingerprintMessageView;
    /**
     * Checked (while hidden) by the enable-fingerprint button. If it is checked when the PIN check
     * succeeds, loader 6 creates a new biometric signature and continues with enrolment instead of
     * starting payment.
     */
    public CheckBox enrollFingerprintCheckBox;
    public View dividerView;
    public LinearLayout dividerOrLayout;

    public DrabedorButton enterPinButton;
    public DrabedorButton useFingerprintButton;
    public DrabedorButton enableFingerprintButton;
    public DrabedorTextView authPaymentMessageView;

    public LinearLayout newFingerprintDisabledLayout;

    /**
     * Set only by create, so the fragment must be built through create. updateAuthView switches on
     * this value, and a switch on a null enum throws NullPointerException.
     */
    public AuthMode authMode;
    public FingerprintAuth fingerprintHelper;
    /**
     * Wraps a Cipher on the legacy decrypt path or a Signature on the migration path. onSuccess
     * reads getCipher, while loader 4 reads getSignature.
     */
    public FingerprintManager.CryptoObject fingerprintCryptoObject;
    /**
     * Loaded from storage in onCreateView and rewritten after a completed payment. It decides
     * which key checks needsNewFingerprint uses and whether scanning uses the short delay.
     */
    public boolean migrationForRbi = false;
    /**
     * Set after onSuccess has decrypted the stored fingerprint data and started a second scan with
     * a fresh signature. The next onSuccess then takes the payment branch with mode "P" and clears
     * it.
     */
    public boolean fingerprintPrompted = false;

    /**
     * The four PIN fields and their watchers, created together by PinInputHelper. They stay null
     * if onCreateView bailed out, which is why onPause and onResume return early on null.
     */
    public EditText[] pinEditTexts;
    public TextWatcher[] pinTextWatchers;
    /**
     * One slot per PIN digit, written by pinChangeListener at a one-based index minus one. It is
     * read by loader 6 and reset to '\0' after each verification result.
     */
    public final char[] pinDigits = new char[4];

    /**
     * Builds the fragment and chooses its starting mode, which defaults to PASSWORD. It moves to a
     * fingerprint mode only when fingerprint use is stored and the device allows it. Outside
     * migration, a cipher is rebuilt from the stored IV: the AES-GCM flag picks the biometric
     * cipher, otherwise the legacy one. A cipher gives FINGERPRINT, and null gives
     * NEW_FINGERPRINT_ENROLLED. Example: flag false and the legacy cipher is null, so the flag is
     * stored true and the mode is NEW_FINGERPRINT_ENROLLED. In migration, a present, valid
     * "mk_biometric_key" yields a signature. Keystore errors or a null signature throw
     * MKCryptoException.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static PaymentAuthFragment create(
            Context context,
            EncryptedPrefs storage,
            TransactionRequest config, String sessionId) throws MKCryptoException {

        PaymentAuthFragment fragment = new PaymentAuthFragment();
        fragment.authMode = AuthMode.PASSWORD;

        // Only the config and the session id travel in the arguments. authMode and the crypto
        // object are set on the instance directly.
        Bundle args = new Bundle();
        args.putSerializable("CONFIG", config);
        args.putString("session_id", sessionId);

        boolean useFingerPrint = storage.getBoolean("branotia_use_fingerprint");
        boolean migrationForRbi = storage.getBoolean("branotia_migration_for_rbi");

        // The migration flag chooses between the cipher-based key scheme and the signature-based
        // key kept in the Android keystore.
        if (!migrationForRbi) {
            if (useFingerPrint && BiometricKeys.canUseFingerprint(context, true)) {
                boolean isAesGcmCipher = storage.getBoolean("branotia_AES_GCM_cipher_bm_update");
                Cipher cipher;
                if (isAesGcmCipher) {
                    // An empty default is passed when no IV is stored. The resulting null or
                    // non-null cipher decides the mode below.
                    String iv = storage.getStringOrDefault("branotia_bm_iv", "");
                    cipher = BiometricKeys.getBiometricCipher(iv);
                } else {
                    String iv = storage.getStringOrDefault("branotia_iv", "");
                    cipher = BiometricKeys.getFingerprintCipher(iv);
                    // A null legacy cipher sets the AES-GCM flag, so later checks read the
                    // "branotia_bm_iv" path instead.
                    if (cipher == null) {
                        storage.putBoolean("branotia_AES_GCM_cipher_bm_update", true);
                    }
                }

                if (cipher != null) {
                    fragment.authMode = AuthMode.FINGERPRINT;
                    fragment.fingerprintCryptoObject = new FingerprintManager.CryptoObject(cipher);
                } else {
                    fragment.authMode = AuthMode.NEW_FINGERPRINT_ENROLLED;
                }
            }
        } else {
            if (useFingerPrint && BiometricKeys.canUseFingerprint(context, true)) {
                boolean containsBiometricAlias;
                try {
                    // AndroidKeyStore must be loaded, with a null parameter, before containsAlias
                    // can be queried.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    containsBiometricAlias = keyStore.containsAlias("mk_biometric_key");
                } catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e) {
                    throw new MKCryptoException(BiometricKeys.TAG, e);
                }
                // An invalidated key, or no key at all, needs a new enrolment, so the user gets
                // the choice dialog instead of a scan.
                if (containsBiometricAlias && !BiometricKeys.isBiometricKeyInvalidated()) {
                    Signature signature;
                    try {
                        signature = BiometricKeys.getBiometricSignature();
                        // Null is treated like a keystore failure, so the caller gets an
                        // MKCryptoException and no fragment.
                        if (signature == null) {
                            throw new MKCryptoException(BiometricKeys.TAG);
                        }
                    } catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | InvalidKeyException | CertificateException | IOException e) {
                        throw new MKCryptoException(BiometricKeys.TAG, e);
                    }
                    fragment.authMode = AuthMode.FINGERPRINT;
                    fragment.fingerprintCryptoObject = new FingerprintManager.CryptoObject(signature);
                } else {
                    fragment.authMode = AuthMode.NEW_FINGERPRINT_ENROLLED;
                }
            }
        }

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds the screen, or aborts with null when storage, config or the session id is missing. On
     * abort it redirects with UNKNOWN_ERROR when config is present and reports failure 6502 to the
     * callback manager. Otherwise it inflates the layout, wires every button, creates the
     * fingerprint helper on Marshmallow and later, renders the current mode through
     * updateAuthView, and logs the ENTRY screen.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (storage == null || config == null || TwoFactorUtils.isBlankString(sessionId)) {
            AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthInfo(
                    isNetBanking, isLoginFlow, ErrorCode.UNKNOWN_ERROR, getString(StringResourceIds.branotia_failed_retry));
            // The redirect needs config's URL and iframe settings, so it is skipped when config is
            // null. The failure callback below still fires.
            if (config != null)
                TwoFactorUtils.openTransactionPage(config.redirectUrl, bankAuthInfo, config.useIframe, config.iframeIndex);
            CallbackManager.getInstance().successAndFinish(getActivity(), globalSessionId, "FAILED", "SDK",
                    6502, getString(StringResourceIds.branotia_payment_failed));
            return null;
        }

        View rootView = inflater.inflate(LayoutResources.mk_fragment_authentication_container, container, false);
        setupViews(rootView, getString(StringResourceIds.branotia_confirm_pay), "AUTH_SCREEN");

        // Re-read here because the field starts false. updateAuthView and needsNewFingerprint
        // depend on it.
        migrationForRbi = storage.getBoolean("branotia_migration_for_rbi");
        CallbackManager.getInstance().sendEntryEvent(globalSessionId, "REPEAT_AUTH_SCREEN");

        // The balance is fetched only for net banking.
        if (isNetBanking) loaderManager.restartLoader(11, null, loaderCallbacks).forceLoad();

        // The change-account button appears only in the net-banking login flow. Its dialog uses
        // request id 101, the same code handleServerError treats as an account change.
        DrabedorButton changeButton = rootView.findViewById(IdResources.btnChange);
        if (isLoginFlow && isNetBanking) {
            changeButton.setVisibility(View.VISIBLE);
            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.showAlertDialog(getActivity(), getString(StringResourceIds.branotia_lbl_change_account),
                            getString(StringResourceIds.branotia_lbl_change_account_desc), null, null,
                            callback, false, true, false, 101);
                }
            });
        } else {
            changeButton.setVisibility(View.GONE);
        }

        fingerprintContainerView = rootView.findViewById(IdResources.fingerprintContainer);
        backupContainerView = rootView.findViewById(IdResources.backup_container);
        newFingerprintDisabledLayout = rootView.findViewById(IdResources.lblNewfpDisabled);
        DrabedorButton seeWhyButton = rootView.findViewById(IdResources.btnSeeWhy);
        // Re-renders the current mode without changing it.
        seeWhyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAuthView();
            }
        });

        enterPinButton = rootView.findViewById(IdResources.btnEnterPin);
        enterPinButton.setText(getString(StringResourceIds.branotia_lblEnterPin, merchantName));
        useFingerprintButton = rootView.findViewById(IdResources.btnUseFingerprint);
        dividerOrLayout = rootView.findViewById(IdResources.lblDividerOR);
        dividerView = rootView.findViewById(IdResources.lblDivider);
        DrabedorButton forgotPinButton = rootView.findViewById(IdResources.btnForgotPin);
        enableFingerprintButton = rootView.findViewById(IdResources.btnEnableFP);

        authPaymentMessageView = rootView.findViewById(IdResources.lblauthpaymsg);
        boolean useFingerPrint = storage.getBoolean("branotia_use_fingerprint");

        // The fingerprint wording is shown only when the device allows fingerprints, the
        // preference is on and the mode is FINGERPRINT. Any other combination uses the PIN
        // wording.
        if (!BiometricKeys.canUseFingerprint(getActivity(), true) || !useFingerPrint || authMode != AuthMode.FINGERPRINT) {
            authPaymentMessageView.setText(getString(StringResourceIds.branotia_lbl_pay_use_pay_pin, merchantName));
        } else {
            authPaymentMessageView.setText(getString(StringResourceIds.branotia_lbl_pay_use_fp, merchantName));
        }

        // pinChangeListener is a field initialised at construction, so it already exists when the
        // watchers are created here.
        Pair<EditText[], TextWatcher[]> pinInput = PinInputHelper.createPinWatchers(rootView, pinChangeListener);
        pinEditTexts = pinInput.first;
        pinTextWatchers = pinInput.second;

        enterPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authMode = AuthMode.PASSWORD;
                updateAuthView();
            }
        });

        // On Marshmallow and later, this picks the mode the key state allows but does not render
        // it. Instead it shows PIN entry with the enrolment checkbox checked and hidden, so a
        // correct PIN then enrols a fingerprint through loader 6. If the key check throws, a retry
        // dialog appears and the view is left as it was.
        enableFingerprintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TwoFactorUtils.isMarshmallowOrLater()) {
                    try {
                        if (needsNewFingerprint()) {
                            authMode = AuthMode.NEW_FINGERPRINT_ENROLLED;
                        } else {
                            authMode = AuthMode.FINGERPRINT;
                        }
                    } catch (MKCryptoException e) {
                        DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                                getString(StringResourceIds.branotia_try_again), callback, true, 1);
                        return;
                    }
                }

                (enableFingerprintButton).setVisibility(View.GONE);
                newFingerprintDisabledLayout.setVisibility(View.GONE);
                fingerprintContainerView.setVisibility(View.GONE);
                backupContainerView.setVisibility(View.VISIBLE);
                useFingerprintButton.setVisibility(View.GONE);
                dividerOrLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                enterPinLabel.setVisibility(View.GONE);
                newFingerprintMessageView.setVisibility(View.VISIBLE);
                enrollFingerprintCheckBox.setVisibility(View.GONE);
                enrollFingerprintCheckBox.setChecked(true);
                authPaymentMessageView.setText(getString(StringResourceIds.branotia_msg_lbl, merchantName));
                authPaymentMessageView.setVisibility(View.VISIBLE);
                pinEditTexts[0].requestFocus();
                TwoFactorUtils.toggleSoftKeyboard(getActivity());
                payWithFingerprint = false;
            }
        });

        // Tries the scanner again, dropping to the enrolment dialog when the stored key no longer
        // works. The key check is skipped once fingerprint auth is done. Any exception, including
        // from updateAuthView, shows the retry dialog.
        useFingerprintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    authMode = AuthMode.FINGERPRINT;
                    if (!fingerprintAuthDone && TwoFactorUtils.isMarshmallowOrLater() && needsNewFingerprint()) {
                        authMode = AuthMode.NEW_FINGERPRINT_ENROLLED;
                    }
                    updateAuthView();
                } catch (Exception e) {
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                            getString(StringResourceIds.branotia_try_again), callback, true, 1);
                }
            }
        });

        // Chooses one of three confirmation texts: net-banking login, net-banking confirm, or
        // card. The card text shows the last two characters of the card id. Request id 100 matches
        // the code handleServerError answers by starting the forgot-PIN loader.
        forgotPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    String message;
                    if (isNetBanking) {
                        if (isLoginFlow) {
                            message = getString(StringResourceIds.branotia_forgot_message, config.customerPhone);
                        } else {
                            message = getString(StringResourceIds.branotia_forgot_message_confirm, config.customerPhone);
                        }
                    } else {
                        message = getString(StringResourceIds.branotia_forgot_message_credit_debit,
                                TwoFactorUtils.lastTwoChars(config.cardId), config.customerPhone);
                    }

                    DialogHelper.showAlertDialog(getActivity(), getString(StringResourceIds.branotia_forgot_pin_title),
                            message, getString(StringResourceIds.branotia_confirm),
                            getString(StringResourceIds.branotia_cancel), callback, false,
                            true, false, 100);
                }
            }
        });

        // FingerprintManager exists only from Marshmallow on, so the helper is created only there.
        // Most calls on it are wrapped in the same version check.
        if (TwoFactorUtils.isMarshmallowOrLater()) {
            ImageView fingerprintIconView = rootView.findViewById(IdResources.fingerprint_icon);
            TextView statusView = rootView.findViewById(IdResources.fingerprint_status);

            fingerprintHelper = new FingerprintAuth(
                    requireActivity().getSystemService(FingerprintManager.class),
                    fingerprintIconView,
                    statusView,
                    null,
                    this);
        }

        // These views are looked up after the button listeners but before updateAuthView, which
        // needs them in the PASSWORD case.
        enterPinLabel = rootView.findViewById(IdResources.lblEnterPin);
        enterPinLabel.setText(getString(StringResourceIds.branotia_lblEnterPin, merchantName));
        newFingerprintMessageView = rootView.findViewById(IdResources.lblNewFingerprintMsg);
        newFingerprintMessageView.setText(getString(StringResourceIds.branotia_lblEnterPin, merchantName));
        enrollFingerprintCheckBox = rootView.findViewById(IdResources.chkEnrollFingerPrint);

        DrabedorTextView questionView = rootView.findViewById(IdResources.lblQuest);
        questionView.setText(getString(StringResourceIds.branotia_lbl_ptr_bank, config.statusInfo.bankName));

        // Renders the starting mode. In FINGERPRINT this also starts listening, so scanning begins
        // as soon as the view is created.
        updateAuthView();
        openScreen("ENTRY");

        return rootView;
    }

    /**
     * Makes the visible views match authMode. FINGERPRINT shows the scanner, hides the keyboard
     * and starts listening with the current crypto object. NEW_FINGERPRINT_ENROLLED opens a modal
     * choice dialog over the scanner. PASSWORD stops listening, shows the PIN fields and sets the
     * switch buttons from device capability and the stored preference. Calling it again in
     * FINGERPRINT starts listening again.
     */
    public final void updateAuthView() {
        switch (authMode) {
            case FINGERPRINT:
                fingerprintContainerView.setVisibility(View.VISIBLE);
                backupContainerView.setVisibility(View.GONE);
                newFingerprintDisabledLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditTexts[0]);
                if (TwoFactorUtils.isMarshmallowOrLater()) {
                    if (authMode == AuthMode.FINGERPRINT) {
                        // The short delay applies only outside the migration path.
                        boolean useShortDelay = !migrationForRbi;
                        fingerprintHelper.startListening(fingerprintCryptoObject, getString(StringResourceIds.branotia_lblUseFingerPrint));
                        fingerprintHelper.useShortDelay = useShortDelay;
                    }
                }
                break;
            case NEW_FINGERPRINT_ENROLLED:
                // A fresh dialog is built on each call. Outside touches don't close it, so the
                // user has to choose through Continue.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = requireActivity().getLayoutInflater();
                View dialogView = inflater.inflate(LayoutResources.mk_new_fp_dialog_content, null);
                builder.setView(dialogView);
                DrabedorButton dialogContinueButton = dialogView.findViewById(IdResources.btnContinue);
                final AppCompatRadioButton payPinRadioButton = dialogView.findViewById(IdResources.radioButton1);
                AppCompatRadioButton merchantLoginRadioButton = dialogView.findViewById(IdResources.radioButton2);
                merchantLoginRadioButton.setText(getString(StringResourceIds.branotia_new_fp_lbl4, merchantName));

                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                // The listener receives this fragment, the pay-PIN radio button and the dialog, so
                // it can act on the choice and dismiss the dialog.
                dialogContinueButton.setOnClickListener(new PayPinToggleListener(this, payPinRadioButton, dialog));
                dialog.show();
                fingerprintContainerView.setVisibility(View.VISIBLE);
                backupContainerView.setVisibility(View.GONE);
                TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditTexts[0]);
                break;
            case PASSWORD:
                // Stops any running scan before the PIN fields take over.
                if (TwoFactorUtils.isMarshmallowOrLater()) fingerprintHelper.cancelListening();

                newFingerprintDisabledLayout.setVisibility(View.GONE);
                fingerprintContainerView.setVisibility(View.GONE);
                backupContainerView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
                enterPinLabel.setVisibility(View.VISIBLE);
                newFingerprintMessageView.setVisibility(View.GONE);
                enrollFingerprintCheckBox.setVisibility(View.GONE);

                // Example: the device can use fingerprints but the preference is off. That shows
                // the enable button and the OR divider and hides use-fingerprint. A device without
                // fingerprint support hides all three controls.
                boolean useFingerPrint = storage.getBoolean("branotia_use_fingerprint");
                if (BiometricKeys.canUseFingerprint(getActivity(), true)) {
                    if (useFingerPrint) {
                        enterPinButton.setVisibility(View.VISIBLE);
                        dividerOrLayout.setVisibility(View.VISIBLE);
                        enableFingerprintButton.setVisibility(View.GONE);
                        useFingerprintButton.setVisibility(View.VISIBLE);
                    } else {
                        enableFingerprintButton.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.GONE);
                        dividerOrLayout.setVisibility(View.VISIBLE);
                        useFingerprintButton.setVisibility(View.GONE);
                    }
                } else {
                    enableFingerprintButton.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                    dividerOrLayout.setVisibility(View.GONE);
                    useFingerprintButton.setVisibility(View.GONE);
                }

                // Focus moves to the first digit and the soft keyboard is toggled so the user can
                // type right away.
                pinEditTexts[0].requestFocus();
                TwoFactorUtils.toggleSoftKeyboard(getActivity());
                break;
        }
    }

    /**
     * Event 1260 sets timedOut, stops the scanner and dismisses the fingerprint dialog if it is
     * attached. The event is then consumed, and every other event goes to the base class. Later
     * callbacks check timedOut and only cancel.
     */
    @Override
    public final void onResult(int eventCode, Object data) {
        if (eventCode == 1260) {
            timedOut = true;
            if (fingerprintHelper != null && TwoFactorUtils.isMarshmallowOrLater()) {
                fingerprintHelper.cancelListening();
                DialogFragment dialogFragment = (DialogFragment) requireActivity().getSupportFragmentManager()
                        .findFragmentByTag(fragmentTag);
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
            return;
        }
        super.onResult(eventCode, data);
    }

    /**
     * Ignored after a timeout (apart from cancelling) and when no crypto object is returned.
     * Otherwise it keeps the returned object, whose signature loader 4 reads, turns the
     * fingerprint preference on, migrates data with the current key, and starts payment in mode
     * "P".
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public final void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject) {
        if (timedOut) {
            notifyCancelled();
            return;
        }
        if (cryptoObject != null) {
            fingerprintCryptoObject = cryptoObject;
            notifyVerified(getString(StringResourceIds.branotia_progress_message_2));
            paymentMode = "P";
            storage.putBoolean("branotia_use_fingerprint", true);
            TwoFactorUtils.migrateRbiData(storage, privateKeyData, config);
            startPayment();
        }
    }

    /**
     * Code 100 (forgot-PIN confirmed) shows progress and runs loader 7. Code 101 removes the
     * current bank from the stored net-banking details, blanks config's account fields, stores the
     * map back, redirects with ACCOUNT_CHANGE and finishes the activity. If no details are stored,
     * 101 only logs the screen. Other codes go to the base class.
     */
    @Override
    public final void handleServerError(int responseCode, ArrayList extras) {
        if (responseCode == 100) {
            notifyVerified(getString(StringResourceIds.branotia_progress_message_1));
            loaderManager.restartLoader(7, null, loaderCallbacks).forceLoad();
            openScreen("FORGOT_PIN_EVENT");
        } else if (responseCode == 101) {
            openScreen("CHANGE_NETBANKING_ACCOUNT");
            FragmentActivity activity = getActivity();
            // These locals shadow the fields with the same objects, so the config changes below
            // also change the fragment's config.
            EncryptedPrefs storage = this.storage;
            TransactionRequest config = this.config;
            String netBankingDetails = storage.getStringOrDefault("branotia_netbanking_details", "");
            if (TwoFactorUtils.isNonBlankString(netBankingDetails)) {
                HashMap<BankCode, List<AccountKey>> banks = BankAccountJson.fromJson(netBankingDetails);
                // The map is written back even when the bank was absent, in which case it is
                // unchanged. The redirect still happens.
                if (banks.containsKey(config.bankInfo)) {
                    banks.remove(config.bankInfo);
                    config.paymentType = null;
                    config.bankInfo = null;
                    config.billAmount = 0;
                    config.bankTxnId = "";
                    config.accountId = "";
                    config.netbankingAccountNumber = "";
                    config.netbankingAccountRef = "";
                    config.accountTitle = "";
                }
                storage.putString("branotia_netbanking_details", BankAccountJson.toJson(banks));
                AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(
                        true, true, ErrorCode.ACCOUNT_CHANGE, activity.getString(StringResourceIds.branotia_account_change));
                TwoFactorUtils.openTransactionPage(config.redirectUrl, bankAuthInfo, config.useIframe, config.iframeIndex);
                activity.finish();
            }
        } else {
            super.handleServerError(responseCode, extras);
        }
    }

    /**
     * Nothing happens here. onResult sets timedOut when event 1260 arrives.
     */
    @Override
    public final void onTimeout() {
    }

    /**
     * Runs in two stages when not migrating. First, the stored fingerprint JSON is decrypted with
     * the cipher, giving the private key. Then a second scan starts with a fresh signature, and
     * fingerprintPrompted is set. The next call sees fingerprintPrompted and a key, so it pays
     * with mode "P" after migrating data. In migration mode a single scan pays directly with mode
     * "F". Crypto failures end the flow with failure 6504.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public final void onSuccess() {
        try {
            if (timedOut) {
                notifyCancelled();
                return;
            }
            // Example: the first call has migrationForRbi false and fingerprintPrompted false, so
            // it goes to the else branch. The second call has fingerprintPrompted true and a
            // non-blank key, so it goes here.
            if (migrationForRbi || (fingerprintPrompted && TwoFactorUtils.isNonBlankString(privateKeyData))) {
                notifyVerified(getString(StringResourceIds.branotia_progress_message_2));
                fingerprintAuthDone = true;
                if (fingerprintPrompted) {
                    paymentMode = "P";
                    fingerprintPrompted = false;
                    TwoFactorUtils.migrateRbiData(storage, privateKeyData, config);
                } else
                    paymentMode = "F";
                startPayment();
            } else {
                // On a second call whose key came out blank, the crypto object wraps a signature,
                // getCipher is null, and the flow ends with failure 6504.
                if (fingerprintCryptoObject.getCipher() == null) throw new MKCryptoException(BiometricKeys.TAG);
                String decryptedFingerprintData = decryptFingerprintData(fingerprintCryptoObject.getCipher());

                if (TwoFactorUtils.isNonBlankString(decryptedFingerprintData)) {
                    try {
                        final JSONObject fpResponse = new JSONObject(decryptedFingerprintData);
                        privateKeyData = TwoFactorUtils.optNonBlankString("private_key", "", fpResponse);
                        TwoFactorUtils.optNonBlankString("mk_accesstoken_sec", "", fpResponse);
                        // The decoded key bytes are zeroed right after the PrivateKey is built, so
                        // the raw array doesn't linger.
                        byte[] privateKeyBytes = Base64.decode(privateKeyData, Base64.DEFAULT);
                        PrivateKey privateKey = CryptoUtil.decodePrivateKey(privateKeyBytes);
                        Arrays.fill(privateKeyBytes, (byte) 0);
                        // When net-banking migration is pending, the stored account number is
                        // decrypted in place in config using the recovered key.
                        if (config.netBankingMigrationPending)
                            config.netbankingAccountNumber = CryptoUtil.decryptWithPrivateKey(config.netbankingAccountNumber, privateKey);
                    } catch (JSONException e) {
                        // the exception text may quote the decrypted key material
                        Log.e(logTag, "Invalid fingerprint data");
                    }

                }
                // The cipher scan is stopped before a new signature-based scan starts. That second
                // scan completes the migration on the next onSuccess.
                fingerprintHelper.cancelListening();
                fingerprintPrompted = true;
                Signature signature = BiometricKeys.createBiometricSignature(storage);
                fingerprintCryptoObject = new FingerprintManager.CryptoObject(signature);
                boolean useShortDelay = false;
                fingerprintHelper.startListening(fingerprintCryptoObject, getString(StringResourceIds.branotia_lblUseFingerPrint));
                fingerprintHelper.useShortDelay = useShortDelay;
            }
        } catch (IllegalBlockSizeException | BadPaddingException | MKCryptoException e) {
            // Bad padding also covers a failed GCM tag check, so a wrong key or altered ciphertext
            // ends up here as failure 6504.
            TwoFactorUtils.handleBankLoginFailure(getActivity(), storage, globalSessionId, config, null,
                    isNetBanking, isLoginFlow, true, "SDK", 6504,
                    getString(StringResourceIds.branotia_payment_failed));
        }
    }

    /**
     * Drops the in-memory crypto object and server key. Unless timed out, it then removes both
     * stored IVs and deletes both keystore keys, so a later create finds no usable fingerprint
     * key. A deletion failure shows the retry dialog.
     */
    @Override
    public final void onDialogDismissed(Boolean createPayPin) {
        fingerprintCryptoObject = null;
        serverPrivateKey = null;
        if (timedOut) {
            notifyCancelled();
            return;
        }

        try {
            storage.removeKey("branotia_iv");
            BiometricKeys.deleteKey("mk_fingerPrint_key");
            storage.removeKey("branotia_bm_iv");
            BiometricKeys.deleteKey("mk_biometric_key");
        } catch (Exception e) {
            DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                    getString(StringResourceIds.branotia_try_again), callback, true, 1);
        }
    }

    /**
     * Reads the Base64 ciphertext from storage and decrypts it with the cipher the scan unlocked.
     * The bytes are turned into a String with the platform default charset. It returns null when
     * nothing is stored, and onSuccess treats that like blank data.
     */
    public final String decryptFingerprintData(Cipher cipher) throws BadPaddingException, IllegalBlockSizeException {
        String encodedEncryptedBytes = storage.getStringOrDefault("branotia_fingerprint_json", "");
        if (TwoFactorUtils.isNonBlankString(encodedEncryptedBytes)) {
            byte[] encryptedBytes = Base64.decode(encodedEncryptedBytes, Base64.DEFAULT);
            return new String(cipher.doFinal(encryptedBytes));
        } else
            return null;
    }

    /**
     * Payment starts only if the inherited checkBalance accepts. Otherwise loader 4 is not run.
     */
    public final void startPayment() {
        if (checkBalance()) loaderManager.restartLoader(4, null, loaderCallbacks).forceLoad();
    }

    /**
     * Tells whether the stored fingerprint key can no longer be used. In migration this asks
     * whether the biometric key is invalidated; otherwise it asks whether the stored IV fails to
     * rebuild a cipher. When the legacy cipher fails, the AES-GCM flag is stored. Example: the
     * flag is false and the legacy cipher is null, so the method returns true and sets the flag,
     * and the next call tests "branotia_bm_iv" instead.
     */
    public final boolean needsNewFingerprint() throws MKCryptoException {
        boolean needsNewFingerprint;
        if (migrationForRbi) {
            needsNewFingerprint = BiometricKeys.isBiometricKeyInvalidated();
        } else {
            if (storage.getBoolean("branotia_AES_GCM_cipher_bm_update")) {
                String iv = storage.getStringOrDefault("branotia_bm_iv", "");
                Cipher cipher = BiometricKeys.getBiometricCipher(iv);
                needsNewFingerprint = cipher == null;
            } else {
                String iv = storage.getStringOrDefault("branotia_iv", "");
                Cipher cipher = BiometricKeys.getFingerprintCipher(iv);
                needsNewFingerprint = cipher == null;
                if (needsNewFingerprint)
                    storage.putBoolean("branotia_AES_GCM_cipher_bm_update", true);
            }
        }

        return needsNewFingerprint;
    }

    /**
     * Returns early when onCreateView aborted, since the PIN fields are null then. Otherwise it
     * stops scanning, hides the keyboard, detaches the PIN watchers and records the pause for
     * onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (pinEditTexts == null) return;
        if (TwoFactorUtils.isMarshmallowOrLater()) fingerprintHelper.cancelListening();
        TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditTexts[0]);
        PinInputHelper.bindPinFields(false, pinTextWatchers, pinEditTexts, this);
        wasPaused = true;
    }

    /**
     * Finishes the activity once fingerprint auth is done and reattaches the PIN watchers. It
     * restarts scanning only after a real pause, without a timeout, before fingerprint auth is
     * done, and in FINGERPRINT mode. The key is re-checked first, so a key invalidated while away
     * switches to the enrolment dialog.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (pinEditTexts == null) return;
        if (fingerprintAuthDone && getActivity() != null) getActivity().finish();
        PinInputHelper.bindPinFields(true, pinTextWatchers, pinEditTexts, this);
        if (!timedOut && wasPaused && !fingerprintAuthDone && TwoFactorUtils.isMarshmallowOrLater()) {
            try {
                if (authMode == AuthMode.FINGERPRINT) {
                    if (needsNewFingerprint()) {
                        authMode = AuthMode.NEW_FINGERPRINT_ENROLLED;
                        updateAuthView();
                    } else {
                        boolean useShortDelay = !migrationForRbi;
                        fingerprintHelper.startListening(fingerprintCryptoObject, getString(StringResourceIds.branotia_lblUseFingerPrint));
                        fingerprintHelper.useShortDelay = useShortDelay;
                    }
                }
            } catch (Exception e) {
                DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                        getString(StringResourceIds.branotia_try_again), callback, true, 1);
            }
        }

        TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditTexts[0]);
        wasPaused = false;
    }

    /**
     * Only delete-key presses are passed to the helper, which decides from the focused field
     * whether to consume them. Every other key returns false so normal handling continues.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            return PinInputHelper.handlePinKey(pinEditTexts, v);
        }
        return false;
    }

    /**
     * Indices arrive one-based, so the fourth field writes pinDigits[3]. A '\0' marks a cleared
     * digit and triggers nothing. Once hasNonNullChars accepts the array, progress is shown and
     * loader 6 verifies the PIN. Otherwise, if the watcher reports shouldUseFingerprint, a
     * password prompt appears and all fields are cleared.
     */
    public final PinTextWatcher.PinChangeListener pinChangeListener = new PinTextWatcher.PinChangeListener() {
        @Override
        public void onPinChanged(int index, char ch, boolean shouldUseFingerprint) {
            pinDigits[index - 1] = ch;
            if (ch != '\0') {
                if (TwoFactorUtils.hasNonNullChars(pinDigits)) {
                    notifyVerified(getString(StringResourceIds.branotia_progress_message_2));
                    TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditTexts[3]);
                    loaderManager.restartLoader(6, null, loaderCallbacks).forceLoad();
                } else if (shouldUseFingerprint) {
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), "Please enter Password", null, true, null);

                    PinInputHelper.clearPinsFrom(pinEditTexts, 0);
                    pinEditTexts[0].requestFocus();
                }
            }
        }
    };

    /**
     * Work run by PinAsyncLoader in the background, keyed by loader id: 4 builds and sends the
     * payment consent, 6 verifies the PIN, 7 requests a forgotten-PIN reset and 11 fetches the
     * account balance. Any other id returns null, which onLoadFinished treats as response code -1.
     */
    public final PinAsyncLoader.LoadTask<ActivityResult2> loadTask = new PinAsyncLoader.LoadTask<ActivityResult2>() {
        @Override
        public ActivityResult2 load(final int id, Bundle args) {
            ActivityResult2 retVal = null;
            switch (id) {
                case 4:
                    Log.i(logTag, "loadInBackground COMPLETE_PAY");
                    Signature signature = null;
                    boolean useFingerPrint = storage.getBoolean("branotia_use_fingerprint");
                    // The PIN path wins. When a server fragment was loaded, the private key is
                    // rebuilt by XOR with the locally stored fragment. Otherwise the signature
                    // from the fingerprint crypto object is used, and that is null when the object
                    // wraps a cipher.
                    if (serverKeyLoaded && serverPrivateKey != null && serverPrivateKey.length() > 0) {
                        String localFragment = storage.getStringOrDefault("branotia_pk_local_fragment", "");
                        privateKeyData = TwoFactorUtils.xorBase64Strings(serverPrivateKey, localFragment);
                    } else if (useFingerPrint && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        signature = fingerprintCryptoObject.getSignature();
                    }

                    FragmentActivity activity = getActivity();
                    retVal = PaymentConsentFactory.buildConsent(activity, storage, serverUrl, globalSessionId, customerId, sessionId, merchantName, config, privateKeyData, signature, storage.getStringOrDefault("branotia_mk_accesstoken_reg", ""), paymentMode, screenName, pinUid);
                    break;
                case 6:
                    Log.i(logTag, "loadInBackground VERIFY_PIN");
                    JSONObject sessionPayload = PayloadBuilder.buildSessionPayloadDefault(getActivity(), storage,
                            config, globalSessionId, sessionId, screenName, null, BiometricKeys.getFingerprintStates(getActivity(), storage));

                    try {
                        sessionPayload.put("customer_pin", "");
                    } catch (JSONException e) {
                        Log.e(logTag, e.toString());
                    }

                    // The digits go to the server call as a char array. onLoadFinished resets them
                    // after the result arrives.
                    retVal = appInfo.verifyPin(serverUrl, sessionPayload, pinDigits, null, customerId, accessToken);
                    break;
                case 7:
                    Log.i(logTag, "loadInBackground FORGOT_PIN");
                    retVal = appInfo.forgotPin(serverUrl, globalSessionId, customerId, sessionId, accessToken);
                    break;
                case 11:
                    Log.i(logTag, "loadInBackground GET_BALANCE");
                    // Reads config.bankInfo, so the balance request needs a bank set. It is
                    // started only for net banking.
                    retVal = appInfo.getAccountBalance(serverUrl, customerId, accessToken,
                            config.netbankingAccountRef, String.valueOf(config.bankInfo.getBankId()), config.accountTitle,
                            isLoginFlow, screenName, config.bankTxnId, config.netbankingAccountNumber);
                    break;
            }
            return retVal;
        }
    };

    public final LoaderManager.LoaderCallbacks<ActivityResult2> loaderCallbacks = new LoaderManager.LoaderCallbacks<ActivityResult2>() {
        @Override
        public Loader<ActivityResult2> onCreateLoader(int arg0, Bundle arg1) {
            // Each loader wraps the shared loadTask with its id and arguments. The id picks the
            // branch in loadTask.load.
            return new PinAsyncLoader<ActivityResult2>(getActivity(), arg0, arg1, loadTask);
        }

        // Handles every loader result on the calling thread. After a timeout or detachment it only
        // cancels. It takes responseCode from result.requestCode and infoErrorCode from
        // result.callback.start, and both stay -1 when absent. Balance results go to
        // updateBalance. Codes -1, 2, 3, 4 and 5 take the generic failure path. Other codes are
        // handled per loader id.
        @Override
        public void onLoadFinished(Loader<ActivityResult2> loader, ActivityResult2 result) {
            if (timedOut || getActivity() == null) {
                notifyCancelled();
                return;
            }

            int loaderId = loader.getId();
            // The loader is destroyed so the next restartLoader with the same id starts a fresh
            // load instead of returning this cached result.
            loaderManager.destroyLoader(loaderId);
            int responseCode = -1;
            int infoErrorCode = -1;

            if (result != null) {
                responseCode = result.requestCode;
                FileEntry responseInfo = result.callback;
                if (responseInfo != null) {
                    infoErrorCode = responseInfo.start;
                }
            }

            if (loaderId == 11) {
                Log.i(logTag, "in onLoadFinished() GET_BALANCE STATUS : " + responseCode);
                Map<String, String> resultMap = null;
                // Only a zero response is treated as carrying a balance map. Any other code passes
                // null to updateBalance.
                if (responseCode == 0) {
                    resultMap = (Map<String, String>) result.data;
                }
                updateBalance(resultMap);
            } else {
                // The PIN check keeps the progress indicator up, because success goes straight on
                // to payment. Its failure cases cancel progress themselves.
                if (loaderId != 6) notifyCancelled();
                if (responseCode != -1 && responseCode != 5 && responseCode != 4 && responseCode != 2 && responseCode != 3) {
                    switch (loaderId) {
                        case 6:
                            // Fields and digits are cleared on every PIN result, so a retry starts
                            // from an empty first field.
                            TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditTexts[3]);
                            PinInputHelper.clearPinsFrom(pinEditTexts, 0);
                            pinEditTexts[0].requestFocus();
                            Arrays.fill(pinDigits, '\0');
                            Log.i(logTag, "in onLoadFinished() STATUS : " + responseCode);
                            if (responseCode == 0) {
                                serverKeyLoaded = true;
                                Map<String, String> resultMap = (Map<String, String>) result.data;
                                if (resultMap != null) {
                                    serverPrivateKey = resultMap.get("private_key_server_fragment");
                                    // With no server fragment, a device not yet PIN-migrated
                                    // recovers the key from "encryption_key" and migrates the PIN
                                    // fragments. An already migrated device has no way to rebuild
                                    // the key, so the flow ends as CUSTOMER_DEACTIVATED with 6505.
                                    if (serverPrivateKey == null || serverPrivateKey.length() == 0) {
                                        if (!storage.getBoolean("branotia_migration_for_rbi_pin")) {
                                            String encryptionKey = resultMap.get("encryption_key");
                                            try {
                                                privateKeyData = TwoFactorUtils.decryptPrivateKey(storage, encryptionKey);
                                            } catch (MKCryptoException e) {
                                                e.printStackTrace();
                                                TwoFactorUtils.handleBankLoginFailure(getActivity(), storage, globalSessionId, config, null,
                                                        isNetBanking, isLoginFlow, true, "SDK", 6504,
                                                        getString(StringResourceIds.branotia_payment_failed));
                                                return;
                                            }
                                            TwoFactorUtils.migrateRbiPinFragments(config, storage, privateKeyData);
                                        } else {
                                            AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(
                                                    isNetBanking, isLoginFlow, ErrorCode.CUSTOMER_DEACTIVATED, getString(StringResourceIds.branotia_err_2511_01));
                                            TwoFactorUtils.handleBankLoginFailure(getActivity(), storage, globalSessionId, config, bankAuthInfo,
                                                    isNetBanking, isLoginFlow, false, "SERVER", 6505,
                                                    getString(StringResourceIds.branotia_payment_failed));
                                            return;
                                        }
                                    }
                                    if (resultMap.get("pin_uid") != null) {
                                        pinUid = resultMap.get("pin_uid");
                                    }
                                }

                                storage.getStringOrDefault("branotia_mk_accesstoken_sec", "");
                                if (TwoFactorUtils.isMarshmallowOrLater()) {
                                    // When enrolment was requested through the hidden checkbox, a
                                    // new biometric signature is created and message 1 is posted
                                    // to FingerprintMessageHandler on this thread's looper. The
                                    // method returns without starting payment. A failure cancels
                                    // progress and shows the retry dialog.
                                    if (enrollFingerprintCheckBox != null && enrollFingerprintCheckBox.isChecked()) {
                                        try {
                                            Signature signature = BiometricKeys.createBiometricSignature(storage);
                                            fingerprintCryptoObject = new FingerprintManager.CryptoObject(signature);
                                            new Handler(new FingerprintMessageHandler(PaymentAuthFragment.this))
                                                    .sendEmptyMessage(1);
                                        } catch (Exception e) {
                                            notifyCancelled();
                                            DialogHelper.showSimpleDialog(getActivity(),
                                                    getString(StringResourceIds.branotia_alert_title),
                                                    getString(StringResourceIds.branotia_try_again),
                                                    callback, true, 1);
                                        }
                                        return;
                                    }
                                }
                                // A plain PIN payment uses mode "P". If payWithFingerprint was
                                // set, the stored fingerprint preference is dropped first.
                                paymentMode = "P";
                                if (payWithFingerprint)
                                    storage.removeKey("branotia_use_fingerprint");
                                startPayment();
                            } else if (responseCode == 1) {
                                // Response code 1 is a rejected PIN. Progress is cancelled, and
                                // the server's info code is shown when one was given.
                                notifyCancelled();
                                if (infoErrorCode != -1 && getActivity() != null) {
                                    showError(infoErrorCode, isNetBanking);
                                }
                            }
                            break;

                        case 4:
                            Log.i(logTag, "in onLoadFinished() COMPLETE_PAY STATUS : " + responseCode);
                            // The consent flag and pinUid are reset whatever the outcome, so the
                            // next payment builds a fresh consent.
                            PaymentConsentFactory.consentSent = false;
                            pinUid = null;
                            if (responseCode == 0) {
                                Map<String, String> status = (Map<String, String>) result.data;

                                // stays true when the migration was already recorded
                                boolean migrationForRbi = true;
                                try {
                                    EncryptedPrefs prefs = EncryptedPrefs.getInstance(getActivity());
                                    // Example: neither migration flag is set, so migrationForRbi
                                    // becomes false and false is stored. If the PIN flag is set on
                                    // a device with fingerprints, it becomes true only if the
                                    // fingerprint preference and the biometrics flag are both on.
                                    // A device without fingerprints counts as migrated.
                                    if (!prefs.getBoolean("branotia_migration_for_rbi")) {
                                        migrationForRbi = false;
                                        if (prefs.getBoolean("branotia_migration_for_rbi_pin")) {
                                            boolean deviceHasFingerprint = BiometricKeys.canUseFingerprint(getActivity(), false);
                                            migrationForRbi = deviceHasFingerprint ? prefs.getBoolean("branotia_use_fingerprint") && prefs.getBoolean("branotia_migration_for_rbi_biometrics") : true;
                                        }

                                        // Once migration is complete, the intermediate flags and
                                        // merchant keys are removed before the final flag is
                                        // stored.
                                        if (migrationForRbi) {
                                            prefs.removeKeys("branotia_migration_for_rbi_pin",
                                                    "branotia_migration_for_rbi_biometrics",
                                                    "branotia_merchant_id",
                                                    "branotia_merchant_customer_id");
                                        }
                                        prefs.putBoolean("branotia_migration_for_rbi", migrationForRbi);
                                    }
                                } catch (GeneralSecurityException | IOException e) {
                                    migrationForRbi = false;
                                    Log.e("BranoTia", e.toString());
                                }
                                PaymentAuthFragment.this.migrationForRbi = migrationForRbi;

                                // After migration, on auth API version 3 or later, every stored
                                // account of the current net-banking bank loses its key and is
                                // disabled. That happens only when an account number and stored
                                // details both exist.
                                if (migrationForRbi && config.statusInfo.authApiVersion >= 3) {
                                    boolean migrationRequested = AuthMethod.NET_BANKING == config.paymentType;
                                    if (migrationRequested) {
                                        HashMap<BankCode, List<AccountKey>> banks = null;
                                        String encryptedPassword = config.netbankingAccountNumber;
                                        String netbankingDetails;
                                        if (TwoFactorUtils.isNonBlankString(encryptedPassword) && TwoFactorUtils.isNonBlankString(netbankingDetails = storage.getStringOrDefault("branotia_netbanking_details", ""))) {
                                            banks = BankAccountJson.fromJson(netbankingDetails);
                                        }
                                        if (banks != null) {
                                            if (config.bankInfo != null) {
                                                List<AccountKey> accounts = null;
                                                if (banks.containsKey(config.bankInfo)) {
                                                    accounts = banks.get(config.bankInfo);
                                                }
                                                if (accounts != null) {
                                                    for (int index = 0; index < accounts.size(); ++index) {
                                                        AccountKey accountKey = accounts.get(index);
                                                        accountKey.key = null;
                                                        accountKey.enabled = false;
                                                    }
                                                }
                                            }
                                            storage.putString("branotia_netbanking_details", BankAccountJson.toJson(banks));
                                        }
                                    }
                                }
                                // After the result is passed on, the key material and crypto
                                // object are cleared so a later payment cannot reuse them.
                                handleCallback(logTag, status);
                                fingerprintCryptoObject = null;
                                serverPrivateKey = null;
                                privateKeyData = null;
                                serverKeyLoaded = false;
                            } else if (responseCode == 1) {
                                // Result codes 22 and 23 show the generic retry dialog, and 23
                                // first resets preferences while keeping state. Any other code 1
                                // failure shows the server's error dialog.
                                if (result.resultCode == 22 || result.resultCode == 23) {
                                    if (result.resultCode == 23) {
                                        TwoFactorUtils.resetPreferencesKeepState(storage);
                                    }
                                    DialogHelper.showSimpleDialog(getActivity(),
                                            getActivity().getString(StringResourceIds.branotia_alert_title),
                                            getActivity().getString(StringResourceIds.branotia_try_again),
                                            null, true, 1);
                                } else {
                                    showServerErrorDialog(infoErrorCode);
                                }
                            }
                            break;

                        case 7:
                            Log.i(logTag, "in onLoadFinished() FORGOT_PIN STATUS : " + responseCode);
                            // A successful reset request ends the flow as CANCELLED with
                            // FORGOT_PIN and code 5501, using the reset message.
                            if (responseCode == 0) {
                                AuthResult bankAuthInfo = TwoFactorUtils.buildBankAuthEnabled(
                                        isNetBanking, isLoginFlow, ErrorCode.FORGOT_PIN,
                                        getString(StringResourceIds.branotia_forgot_pin_reason));
                                TwoFactorUtils.handleBankLoginSuccess(getActivity(), storage, globalSessionId, config, bankAuthInfo,
                                        true, isBankFlow, "CANCELLED", "SDK",
                                        5501, bankAuthInfo.message);
                            } else if (responseCode == 1) {
                                showError(infoErrorCode, isNetBanking);
                            }
                            break;
                    }
                } else {
                    // Generic failure: the consent flag is reset, preferences are reset only when
                    // migration is not recorded, and progress closes behind a retry dialog.
                    PaymentConsentFactory.consentSent = false;
                    if (!storage.getBoolean("branotia_migration_for_rbi")) {
                        TwoFactorUtils.resetPreferencesKeepState(storage);
                    }
                    notifyCancelled();
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title),
                            getString(StringResourceIds.branotia_try_again), callback, true, 1);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<ActivityResult2> loader) {

        }
    };

}
