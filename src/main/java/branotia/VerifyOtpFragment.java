/*
 * Runs the one-time-code step of a payment flow. On creation it reads flags from storage and
 * starts one background request through the loader manager: customer registration, the first code
 * send, a phone change, or, for net banking, a balance lookup. The factory builds each JSON
 * payload and calls the API on a worker thread. The callbacks then read the result on the main
 * thread and show a dialog, start a follow-up request, or post a message that replaces the
 * fragments with the PIN creation screen. The verify button is enabled only while the input
 * watcher reports six characters.
 */
package branotia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.model.DrabedorButton;
import com.drabedor.android.twofa.model.DrabedorEditText;
import com.drabedor.android.twofa.model.DrabedorTextView;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import branotia.core.data.MKCryptoException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses storage, config, loaderManager, the session ids, customerId and accessToken without
 * declaring them here. The loader ids 1, 2, 5, 9 and 11 tie the factory, the callbacks and
 * onCreateView together.
 */
public class VerifyOtpFragment extends BankPaymentFragment {
    public static final String TAG = VerifyOtpFragment.class.getSimpleName() + "-Drabedor";
    /**
     * Set by the resend button. It picks the resend payload in load id 5 and blocks more resend
     * clicks. Only a successful id 5 response clears it, so the first send started from
     * onCreateView runs with it false.
     */
    public boolean retryingOtp = false;
	public DrabedorEditText otpEditText;
	public DrabedorButton verifyButton;
	/**
	 * Created in onCreateView, added in onResume and removed in onPause, so it only reports input
	 * while the fragment is resumed.
	 */
	public PinInputWatcher otpFormatter;
	/**
	 * Holds the masked private key from the registration request until a successful registration
	 * response sets it back to null.
	 */
	public String encryptedPrivateKey = null;

	/**
	 * Runs on the loader's worker thread. It maps the loader id to one request and returns null
	 * for any id it does not handle.
	 */
	private class ApiLoaderFactory implements PinAsyncLoader.LoadTask<ActivityResult2> {
        @WorkerThread
        @Override
        public ActivityResult2 load(int id, Bundle args) {
            ActivityResult2 result = null;
            // Collected before the switch for every id, even though the balance request never uses
            // it.
            FingerprintState[] fpStates = BiometricKeys.getFingerprintStates(getActivity(), storage);
            switch (id) {
                // Registration: makes the key material, keeps the random halves in storage and
                // sends the masked halves and the public key.
                case 1: // GET_CUSTOMER_ID
                    Log.i(TAG, "loadInBackground GET_CUSTOMER_ID");
                    try {
                        // 256 bit AES key. It is split in two arrays: random data (stored locally)
                        // and the key XOR that random data (sent to the server).
                        SecretKeySpec clientSecret;
                        try {
                            // Makes a 256-bit AES key. A missing algorithm is rethrown as
                            // MKCryptoException, which the outer catch turns into a failure
                            // result.
                            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                            keyGenerator.init(256);
                            clientSecret = new SecretKeySpec(keyGenerator.generateKey().getEncoded(), "AES");
                        } catch (NoSuchAlgorithmException e) {
                            throw new MKCryptoException(CryptoUtil.TAG, e);
                        }
                        byte[] clientSecretBytes = clientSecret.getEncoded();
                        byte[] localMask = new byte[clientSecretBytes.length];
                        byte[] maskedSecret = new byte[clientSecretBytes.length];
                        // XOR split: each masked byte is the mask byte XOR the key byte, so XORing
                        // the masked byte with the mask again gives the key byte back. Example:
                        // key 0x5A, mask 0x3C, masked 0x66, and 0x66 ^ 0x3C = 0x5A.
                        for (int i = 0; i < clientSecretBytes.length; i++) {
                            // nextInt(256) gives 0 to 255, and the byte cast keeps the same eight
                            // bits.
                            localMask[i] = (byte) CryptoUtil.RandomHolder.SECURE_RANDOM.nextInt(256);
                            maskedSecret[i] = (byte) (localMask[i] ^ clientSecretBytes[i]);
                        }
                        String base64StrLocal = Base64.encodeToString(localMask, Base64.DEFAULT);
                        // The local mask is saved before the request is sent, so it stays in
                        // storage whatever the server answers.
                        storage.putString("branotia_base64StrLocal", base64StrLocal);
                        String encryptionKey = Base64.encodeToString(maskedSecret, Base64.DEFAULT);
                        // The raw key, the mask and the masked bytes are zeroed once their Base64
                        // strings exist. The later steps use only those strings.
                        Arrays.fill(clientSecretBytes, (byte) 0);
                        Arrays.fill(localMask, (byte) 0);
                        Arrays.fill(maskedSecret, (byte) 0);
                        // Generate RSA key pair
                        KeyPair keyPair;
                        try {
                            // A 2048-bit RSA pair. The public key goes to the server in plain
                            // form, and the private key is split like the AES key.
                            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                            keyPairGenerator.initialize(2048);
                            keyPair = keyPairGenerator.generateKeyPair();
                        } catch (NoSuchAlgorithmException e) {
                            throw new MKCryptoException(CryptoUtil.TAG, e);
                        }
                        Key privateKey = keyPair.getPrivate();
                        Key publicKey = keyPair.getPublic();
                        byte[] privateKeyBytes = privateKey.getEncoded();
                        // The private key is split the same way: random data stays local, the XOR result goes to the server
                        byte[] privateKeyMask = new byte[privateKeyBytes.length];
                        byte[] maskedPrivateKey = new byte[privateKeyBytes.length];
                        // Same XOR split as above, over the length of the encoded private key.
                        for (int i = 0; i < privateKeyBytes.length; i++) {
                            privateKeyMask[i] = (byte) CryptoUtil.RandomHolder.SECURE_RANDOM.nextInt(256);
                            maskedPrivateKey[i] = (byte) (privateKeyMask[i] ^ privateKeyBytes[i]);
                        }
                        String privateKeyLocalFragment = Base64.encodeToString(privateKeyMask, Base64.DEFAULT);
                        // Kept in the field as well as put in the payload below.
                        encryptedPrivateKey = Base64.encodeToString(maskedPrivateKey, Base64.DEFAULT);
                        // Wipe the private key bytes
                        Arrays.fill(privateKeyBytes, (byte) 0);
                        Arrays.fill(privateKeyMask, (byte) 0);
                        Arrays.fill(maskedPrivateKey, (byte) 0);
                        // Get the Base64 String from the byte[]
                        final String encodedPKStr = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
                        storage.putString("branotia_pk_local_fragment", privateKeyLocalFragment);

                        // The entry event payload gets three extra fields: the public key, the
                        // server half of the private key and the server half of the AES key.
                        JSONObject jsonObject = PayloadBuilder.buildEntryEvent(getActivity(), config, globalSessionId, sessionId, screenName, fpStates);
                        jsonObject.put("customer_public_key", encodedPKStr);
                        jsonObject.put("private_key_server_fragment", encryptedPrivateKey);
                        jsonObject.put("customer_encryption_key", encryptionKey);

                        // Sent without auth headers. The access token that the later requests use
                        // is read from this call's response in onLoadFinished.
                        result = ApiClient.send(1, ApiClient.buildUrl(serverUrl, "customer", "v1", customerId), null, jsonObject);
                    } catch (Exception e) {
                        // Any failure in key generation, JSON building or the call ends as a
                        // result built with 100 instead of an exception.
                        Log.e(TAG, e.toString());
                        // All exceptions thrown here will result in a failure
                        result = new ActivityResult2(100);
                    }
                    break;
                case 2: // VERIFY_OTP
                    // Verify: sends the text of the input box under customer_otp, reading the view
                    // from the worker thread.
                    Log.i(TAG, "loadInBackground VERIFY_OTP");
                    JSONObject jsonObject = PayloadBuilder.buildSessionPayloadDefault(getActivity(), storage, config, globalSessionId, sessionId, screenName, "VERIFY_OTP_EVENT", fpStates);

                    try {
                        // If getText is null or the put fails, the request is still sent, without
                        // the code.
                        if(otpEditText.getText() != null)
                            jsonObject.put("customer_otp", otpEditText.getText().toString());
                    } catch (JSONException e) {
                        Log.e(TAG, e.toString());
                    }
                    result = ApiClient.send(2, ApiClient.buildUrl(serverUrl, "customer", "v1", customerId, "drabedor", "otp-verify"), ApiClient.authHeaders(accessToken), jsonObject);
                    break;
                case 5: // RESEND_OTP
                    // Id 5 serves both the first send from onCreateView and the user's resend. The
                    // two differ only in retryingOtp.
                    Log.i(TAG, "loadInBackground RESEND_OTP " + (retryingOtp ? "Retry OTP" : ""));
                    jsonObject = PayloadBuilder.buildSessionPayloadDefault(getActivity(), storage, config, globalSessionId, sessionId, screenName, "ENTRY", fpStates);
                    // Send a different payload when the user asked to resend the OTP
                    if (retryingOtp) {
                        jsonObject.remove("customer_user_info");
                        try {
                            jsonObject.put("operation", "resend_otp");
                        } catch (JSONException e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                    result = ApiClient.send(5, ApiClient.buildUrl(serverUrl, "customer", "v1", customerId, "drabedor", "init-verify"), ApiClient.authHeaders(accessToken), jsonObject);
                    break;
                case 9: // CHANGE_PRIMARY_PHONE
                    Log.i(TAG, "loadInBackground CHANGE_PRIMARY_PHONE");
                    // Sends the phone from config so the server can take it as the primary number.
                    jsonObject = PayloadBuilder.buildSessionPayloadDefault(getActivity(), storage, config, globalSessionId, sessionId, screenName, "ENTRY", fpStates);
                    try {
                        jsonObject.put("customer_phone", config.customerPhone);
                    } catch (JSONException e) {
                        Log.e(TAG, e.toString());
                    }
                    result = ApiClient.send(8, ApiClient.buildUrl(serverUrl, "customer", "v1", customerId, "drabedor", "change-primary-number"), ApiClient.authHeaders(accessToken), jsonObject);
                    break;
                case 11: // GET_BALANCE
                    Log.i(TAG, "loadInBackground GET_BALANCE");
                    // There is no break here, but the default case only breaks, so the result
                    // stays as returned.
                    result = ApiClient.getAccountBalance(serverUrl, customerId, accessToken, config.netbankingAccountRef, String.valueOf(config.bankInfo.getBankId()), config.accountTitle, isLoginFlow, screenName, config.bankTxnId, config.netbankingAccountNumber);
                default:
                    break;
            }
            return result;
        }
    }

    /**
     * Runs on the main thread. It reads each finished loader's result and picks the dialog or the
     * next request by loader id and status.
     */
    private class ApiLoaderCallbacks implements LoaderManager.LoaderCallbacks<ActivityResult2> {
        @NonNull
        @Override
        public Loader<ActivityResult2> onCreateLoader(int id, Bundle args) {
            // Every loader id shares the same factory. The id passed here selects the request in
            // load.
            return new PinAsyncLoader<>(getActivity(), id, args, apiLoaderFactory);
        }

        @Override
        public void onLoadFinished(@NonNull Loader<ActivityResult2> loader, ActivityResult2 result) {
            // If the fragment timed out or is detached, the result is dropped after
            // notifyCancelled, and no dialog or storage write happens.
            if( timedOut || getActivity() == null ) {
                notifyCancelled();
                return;
            }

            final int id = loader.getId();
            // The loader is destroyed once its result is read. A later restartLoader with the same
            // id then starts a fresh request.
            loaderManager.destroyLoader(id);
            // These defaults stay when result is null, so a null result takes the generic failure
            // branch below with status -1.
            int status = -1;
            FileEntry error = null;
            int code = -1; // error code/reason code
            if (result != null) {
                status = result.requestCode;
                error = result.callback;
                if(error != null)
					code = error.start;
            }

            // Balance results skip notifyCancelled and the status checks. Any status other than 0
            // passes a null map to updateBalance.
            if(id == 11) {
                Log.i(TAG, "in onLoadFinished() GET_BALANCE STATUS : " + status);
                Map<String, String> map = null;
                if(status == 0) {
                    map = (Map<String, String>) result.data;
                }
                updateBalance(map);
            }
            else {
                notifyCancelled();

                Callback2 callback = VerifyOtpFragment.this.callback;
                // Statuses -1, 2, 3, 4 and 5 all show the same try-again dialog with code 1, and a
                // failed registration also resets storage through resetPreferencesKeepState. Only
                // statuses 0 and 1 reach the switch, and any other value, for example 6, matches
                // no branch there and shows nothing.
                if (status == -1 || status == 5 || status == 4 || status == 2 || status == 3) {
                    if (id == 1) {
                        TwoFactorUtils.resetPreferencesKeepState(storage);
                    }
                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_error_title), getString(StringResourceIds.branotia_try_again), callback, true, 1);
                } else {
                    switch (id) {
                        case 1: // GET_CUSTOMER_ID
                            Log.i(TAG, "in onLoadFinished() GET_CUSTOMER_ID STATUS : " + status);
                            // Set for both success and status 1, so onCreateView will not run the
                            // storage-clearing migration again.
                            storage.putBoolean("branotia_migration_for_rbi", true);
                            if (status == 0) {
                                try {
                                    // The cast fails if data is not a map. The catch below then
                                    // resets storage and shows an alert.
                                    Map<String, String> map = (Map<String, String>) result.data;
                                    if (map != null) {
                                        customerId = map.get("customer_id");
                                        String merchantName = map.get("merchant_name");
                                        // This token is what authHeaders uses for the verify,
                                        // resend and phone-change requests.
                                        accessToken = map.get("mk_access_token_reg");
                                        config.merchantName = merchantName;
                                        String globalId = map.get("global_customer_id");
                                        storage.putString("branotia_global_customer_id", globalId);
                                        storage.putString("branotia_customer_id", customerId);
                                        storage.putString("branotia_merchant_name", merchantName);
                                        storage.putString("branotia_mk_accesstoken_reg", accessToken);
                                        // This is set so we know we have the customer id
                                        storage.putBoolean("branotia_hasCustomerID", true);
                                    }
                                    // The server fragment of the private key is no longer needed
                                    encryptedPrivateKey = null;
                                    // After registration only net banking starts a request of its
                                    // own, the balance lookup. No resend is started here.
                                    if (isNetBanking) {
                                        loaderManager.restartLoader(11, null, apiLoaderCallbacks).forceLoad();
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());
                                    TwoFactorUtils.resetPreferencesKeepState(storage);
                                    DialogHelper.showSimpleDialog(getActivity(), getActivity().getString(StringResourceIds.branotia_alert_title), getActivity().getString(StringResourceIds.branotia_try_again), callback, true, 1);
                                }
                            } else if (status == 1) {
                                // A resultCode of 100 resets storage and passes 100 as the dialog
                                // code instead of the server code.
                                if(result.resultCode == 100){
                                    TwoFactorUtils.resetPreferencesKeepState(storage);
                                    DialogHelper.showSimpleDialog(getActivity(), getActivity().getString(StringResourceIds.branotia_alert_title), getActivity().getString(StringResourceIds.branotia_try_again), callback, true, 100);
                                } else if (code == 2524) {
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2524), callback, true, code);
                                } else if (error != null) {
                                    showErrorDialog(code, isNetBanking);
                                }
                            }
                            break;
                        case 2: // VERIFY_OTP
                            Log.i(TAG, "in onLoadFinished() VERIFY_OTP STATUS : " + status);
                            if (status == 0) {
                                String pinUId = null;
                                String encryptedDecryptionKeyServerFragment = null;
                                boolean isPinSet = false;
                                // is_pin_setup goes through Boolean.parseBoolean, so a missing or
                                // non-"true" value counts as false. The server half of the private
                                // key is read only when it is true.
                                Map<String, String> map = (Map<String, String>) result.data;
                                if (map != null) {
                                    isPinSet = Boolean.parseBoolean(map.get("is_pin_setup"));
                                    pinUId = map.get("pin_uid");
                                    if (isPinSet) {
                                        storage.putBoolean("branotia_isVerified", true);
                                        encryptedDecryptionKeyServerFragment = map.get("private_key_server_fragment");
                                    }
                                }
                                storage.putBoolean("branotia_is_pin_setup", isPinSet);
                                // Saves landing screen 2 along with the PIN flag before the screen
                                // switches.
                                storage.putLandingScreen(2);
                                // The PIN screen opens through the handler, so the fragment
                                // transaction runs in a later main-thread message instead of
                                // inside onLoadFinished.
                                Message message = handler.obtainMessage(MSG_PIN_SETUP, new String[]{encryptedDecryptionKeyServerFragment, pinUId});
                                handler.sendMessage(message);
                            } else if (status == 1) {
                                // Code 2506 clears the input and shows a message. Net banking gets
                                // a plain message; other flows get a message with the last two
                                // characters of the phone.
                                if (code == 2506) {
                                    otpEditText.setText("");
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), isNetBanking ? getString(StringResourceIds.branotia_err_2506) : getString(StringResourceIds.branotia_err_2506_cards, TwoFactorUtils.lastTwoChars(config.customerPhone)), callback, true, code);
                                } else if (code == 2513) {
                                    // Code 2513 clears the input and shows a dialog with no
                                    // callback, so the user stays on this screen.
                                    otpEditText.setText("");
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2513), null, true, null);
                                } else if (code == 2515) {
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2515), callback, true, code);
                                } else {
                                    showErrorDialog(code, isNetBanking);
                                }
                            }
                            break;
                        case 5: // RESEND_OTP
                            Log.i(TAG, "in onLoadFinished() RESEND_OTP STATUS : " + status);
                            // Success clears and focuses the input. The confirmation dialog
                            // appears only for a user resend, so the first send from onCreateView
                            // is silent.
                            if(status == 0)
                            {
                                otpEditText.setText("");
                                // Set focus to editText
                                otpEditText.requestFocus();
                                if (retryingOtp) {
                                    // Cleared only here, which allows the next resend click.
                                    retryingOtp = false;
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_resend_msg, TwoFactorUtils.lastTwoChars(config.customerPhone)), null, true, null);
                                }
                            }
                            else if(status == 1) {
                                if (code == 2516) {
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2516), callback, true, code);
                                } else if (code == 2524) {
                                    DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2524), callback, true, code);
                                } else {
                                    showErrorDialog(code, isNetBanking);
                                }
                            }
                            break;
                        case 9: // CHANGE_PRIMARY_PHONE
                            Log.i(TAG, "in onLoadFinished() CHANGE_PRIMARY_PHONE STATUS : " + status);
                            if(status == 0) {
                                // Removing the flag stops onCreateView from repeating the phone
                                // change the next time the view is created.
                                storage.removeKey("branotia_changePhone");
                                if(isNetBanking) {
                                    loaderManager.restartLoader(11, null, apiLoaderCallbacks).forceLoad();
                                }
                            }
                            else if(status == 1) {
                                showErrorDialog(code, isNetBanking);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<ActivityResult2> loader) {
        }
    }

    /**
     * Both are single instances reused by every loader run. The factory reads the fragment's
     * fields when load runs.
     */
    public final ApiLoaderFactory apiLoaderFactory = new ApiLoaderFactory();
    public final ApiLoaderCallbacks apiLoaderCallbacks = new ApiLoaderCallbacks();

	@Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs storage, config and a non-blank sessionId. Otherwise it reports failure 6502,
        // opens the transaction page when config exists, and returns no view.
        if(storage == null || config == null || TwoFactorUtils.isBlankString(sessionId)) {
            String errMsg = getString(StringResourceIds.branotia_failed_retry);
            final AuthResult bankResponse = TwoFactorUtils.buildBankAuthInfo(isNetBanking, isLoginFlow, ErrorCode.UNKNOWN_ERROR, errMsg);
            if (config != null) {
                TwoFactorUtils.openTransactionPage(config.redirectUrl, bankResponse, config.useIframe, config.iframeIndex);
            }
            CallbackManager.getInstance().successAndFinish(getActivity(), globalSessionId, "FAILED", "SDK", 6502, getString(StringResourceIds.branotia_payment_failed));
            return null;
        }
		View rootView = inflater.inflate(LayoutResources.mk_fragment_verify_otp, container, false);
		setupViews(rootView, getString(StringResourceIds.branotia_toolbar_title) + "\n" + getString(StringResourceIds.branotia_toolbar_title1), "OTP_SCREEN");
        CallbackManager.getInstance().sendEntryEvent(globalSessionId, "FTU_SETUP_CODE_SCREEN");
		// Read before the migration below, which can override hasCustomerId.
		boolean hasCustomerId = storage.getBoolean("branotia_hasCustomerID");
		boolean isVerified = storage.getBoolean("branotia_isVerified");
		boolean changePrimaryPhone = storage.getBoolean("branotia_changePhone");
		// Migration for the RBI Mandate
		if (hasCustomerId && !storage.getBoolean("branotia_migration_for_rbi")) {
			// Keep these values across the reset of the preferences
			int screenStateSave = storage.prefs.getInt("branotia_pref_landing_screen_state", 0);
			// These four values are read so they survive the clear below. Every other stored key,
			// the customer id included, is dropped.
			String targetServerUrlSave = storage.getStringOrDefault("BRANOTIA_TARGET_SERVER_URL", "");
			boolean isNewFileSave = storage.getBoolean("branotia_pref_mk_encrypt_file_state");
			String netBankingDetailsSave = storage.getStringOrDefault("branotia_netbanking_details", "");
			// apply updates the in-memory preferences at once, so the puts that follow write into
			// the cleared set.
			SharedPreferences.Editor editor = storage.prefs.edit();
			editor.clear();
			editor.apply();
			storage.putLandingScreen(screenStateSave);
			storage.putString("BRANOTIA_TARGET_SERVER_URL", targetServerUrlSave);
			storage.putBoolean("branotia_pref_mk_encrypt_file_state", isNewFileSave);
			storage.putString("branotia_netbanking_details", netBankingDetailsSave);
			// With the id and token cleared, hasCustomerId is false, so registration (id 1) runs
			// below.
			customerId = null;
			accessToken = null;
			hasCustomerId = false;
		}
		// Notify user of action
		notifyVerified(getString(StringResourceIds.branotia_progress_message_1));

		// make getCustomerId call only if no customer id is stored
        if(hasCustomerId) {
			// A pending phone change comes first. An unverified customer gets the first send (plus
			// a balance lookup for net banking). A verified one starts no request and only calls
			// notifyCancelled.
			if (changePrimaryPhone) {
				loaderManager.restartLoader(9, null, apiLoaderCallbacks).forceLoad();
			} else if (!isVerified) {
				if (isNetBanking) {
					loaderManager.restartLoader(11, null, apiLoaderCallbacks).forceLoad();
				}
				loaderManager.restartLoader(5, null, apiLoaderCallbacks).forceLoad();
			} else {
				notifyCancelled();
			}
        }
        else{
			loaderManager.restartLoader(1, null, apiLoaderCallbacks).forceLoad();
        }

		DrabedorTextView otpLabelTextView = rootView.findViewById(IdResources.lblOTP);
		// Shows only the last two characters of the phone from config.
		otpLabelTextView.setText(getString(StringResourceIds.branotia_lblOTP, TwoFactorUtils.lastTwoChars(config.customerPhone)));
		DrabedorTextView bankBillTextView = rootView.findViewById(IdResources.lblQuest);
		bankBillTextView.setText(getString(StringResourceIds.branotia_lbl_ptr_bank, config.statusInfo.bankName));
		otpEditText = rootView.findViewById(IdResources.txtOtp);
		PinInputHelper.applyPinInputStyle(otpEditText);
		// The 1 matches the view id that OtpInputListener accepts, and the 6 matches the length
		// checks here and in onResume.
		otpFormatter = new PinInputWatcher(1, otpEditText, null, 6, otpInputListener);
		verifyButton = rootView.findViewById(IdResources.btnVerifyOTP);
		// Starts disabled. Only otpInputListener enables it, once six characters are present.
		PinInputHelper.setViewsEnabled(false, verifyButton);
		verifyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The length is checked again at click time, so the text that load id 2 reads has
				// six characters.
				if(otpEditText == null || otpEditText.getText() == null || otpEditText.getText().length() != 6) {
					DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_otp_empty), null, true, null);
					return;
				}
				// Raise progress dialog
				notifyVerified(getString(StringResourceIds.branotia_progress_message_1));
				loaderManager.restartLoader(2, null, apiLoaderCallbacks).forceLoad();
			}
		});
		DrabedorButton resendOtpButton = rootView.findViewById(IdResources.btnResendOTP);
		resendOtpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry OTP if not yet retried
				if (!retryingOtp) {
					retryingOtp = true;
					notifyVerified(getString(StringResourceIds.branotia_progress_message_1));
					loaderManager.restartLoader(5, null, apiLoaderCallbacks).forceLoad();
				}
			}
		});

		return rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// The view references are dropped with the view. onPause and onResume skip otpEditText
		// when no view exists.
		otpEditText = null;
		verifyButton = null;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Pairs with the listener added in onResume, so the watcher is attached at most once per
		// resume. notifyCancelled runs even when there is no view.
		if (otpEditText != null) {
			TwoFactorUtils.hideSoftKeyboard(getActivity(), otpEditText);
			otpEditText.removeTextChangedListener(otpFormatter);
		}
        notifyCancelled();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (otpEditText == null) {
			return;
		}
		// set focus to edit text
		final Editable text = otpEditText.getText();
		// Puts the caret at the end. A full six-character code hides the keyboard; a shorter one
		// takes focus so typing can go on.
		if(text != null) {
			int len = text.length();
			otpEditText.setSelection(len);
			if(len == 6) {
				otpEditText.clearFocus();
				TwoFactorUtils.hideSoftKeyboard(getActivity(), otpEditText);
			} else {
				otpEditText.requestFocus();
			}
		}
		otpEditText.addTextChangedListener(otpFormatter);
	}

    private static final int MSG_PIN_SETUP = 1;

	// Our handler for received Messages.
	public final Handler handler = new Handler(new Handler.Callback() {
		// This callback is invoked when the Messager message is received
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_PIN_SETUP:
                    //Create PIN Fragment
                    if (getActivity() != null) {
                        final String[] messageText = (String[]) msg.obj;
                        TransactionRequest config = VerifyOtpFragment.this.config;
                        String encryptedDecryptionKeyServerFragment = messageText[0];
                        String sessionId = VerifyOtpFragment.this.sessionId;
                        String pinUId = messageText[1];
                        Fragment pinSetupFragment = new CreatePinFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CONFIG", config);
                        bundle.putString("session_id", sessionId);
                        bundle.putString("pin_uid", pinUId);
                        // Present only when the server reported a PIN already set up. That case
                        // passes the server half of the key and the is_pin_setup flag.
                        if (encryptedDecryptionKeyServerFragment != null) {
                            bundle.putString("private_key_server_fragment", encryptedDecryptionKeyServerFragment);
                            bundle.putBoolean("is_pin_setup", true);
                        }
                        pinSetupFragment.setArguments(bundle);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        // The back stack is popped before the PIN fragment is added under its own
                        // back stack entry.
                        TwoFactorUtils.popAllFragments(fragmentManager);
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(IdResources.fragment_placeholder, pinSetupFragment, "createpin")
                                .addToBackStack("createpin");
                        fragmentTransaction.commit();
                    }
                    break;
            }
			return true;
		}
	});

	/**
	 * Counts the non-null characters from the watcher and ties the verify button to a count of
	 * exactly six.
	 */
	private class OtpInputListener implements PinInputWatcher.PinCallback {
        @Override
        public void onPinChanged(int viewId, char[] pin) {
            // Only view id 1, the id given to otpFormatter, is handled.
            if(viewId != 1) {
                return;
            }

            int len = TwoFactorUtils.countNonNullChars(pin);
            if(len == 6) {
                TwoFactorUtils.hideSoftKeyboard(getActivity(), otpEditText);
                PinInputHelper.setViewsEnabled(true, verifyButton);
            } else {
                PinInputHelper.setViewsEnabled(false, verifyButton);
            }
        }
    }

	public final OtpInputListener otpInputListener = new OtpInputListener();

	@Override
	public final void handleServerError(int statusCode, ArrayList error) {
		// Status 100 hides the keyboard and ends the flow as failure 6503 with an internal-error
		// message. Every other status goes to the superclass.
		if(statusCode == 100) {
			TwoFactorUtils.hideSoftKeyboard(getActivity(), otpEditText);
			String errMsg = getString(StringResourceIds.branotia_internal_error);
			AuthResult bankResponse = TwoFactorUtils.buildBankAuthEnabled(isNetBanking, isLoginFlow, ErrorCode.UNKNOWN_ERROR, errMsg);
			String msgToCopy = getString(StringResourceIds.branotia_payment_failed);
			TwoFactorUtils.handleBankLoginFailure(getActivity(), storage, globalSessionId, config, bankResponse, isNetBanking, isLoginFlow, true,
					"SDK", 6503, msgToCopy);
		} else {
			super.handleServerError(statusCode, error);
		}
	}
}
