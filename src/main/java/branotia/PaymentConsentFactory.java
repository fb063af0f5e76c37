/*
 * Turns a transaction request into a readable payment consent sentence, signs it, packs it with
 * session and payment fields into a JSON payload and sends it through ApiClient.authenticate. The
 * sentence template depends on the payment type and on the consent string version from the
 * request's status info, and one timestamp goes into both the sentence and the payload. Encrypted
 * preferences supply a new-biometric-key flag and a migration flag, cleared as soon as they are
 * added, and a server key fragment, removed after a response with request code 0. Failures become
 * result codes rather than exceptions.
 */
package branotia;

import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.security.PrivateKey;
import java.security.Signature;
import java.util.Arrays;

import com.drabedor.android.twofa.model.OrderInfo;

import branotia.core.data.MKCryptoException;

import org.json.JSONObject;

/**
 * Utility class to build the signed payment consent object which is passed to server side api.
 */
public final class PaymentConsentFactory {

    /**
     * Log tag for exceptions caught in buildConsent.
     */
    public static final String logTag = PaymentConsentFactory.class.getSimpleName()
            .concat("-Drabedor");

    /**
     * Static flag set to true just before each authenticate call and never reset in this class; it
     * is shared by every caller in the process.
     */
    public static boolean consentSent = false;

    /**
     * Builds and signs the payment consent of a TransactionRequest and sends it for authentication.
     *
     * @param activity            activity object reference
     * @param encryptedPrefs      encrypted preference
     * @param endpointUrl         endpoint url
     * @param sessionToken        session token for current session
     * @param customerIdentifier  customer identifier
     * @param deviceFingerprintId device fingerprint id
     * @param merchantName        merchant name
     * @param transactionRequest  transaction request info
     * @param key                 base64 encoded private key used to sign payment message;
     *                            when blank, the signature is used instead.
     * @param signature           java.security.Signature used to sign payment message
     * @param accessToken         access token for the current session
     * @param authType            authentication type, "f" for fingerprint, otherwise PIN
     * @param appInstanceId       App instance id
     * @param pinUid              Pin UID
     * @return result of the authentication call, or null when transactionRequest is null
     */
    public static ActivityResult2 buildConsent(FragmentActivity activity, EncryptedPrefs encryptedPrefs,
                                               String endpointUrl, String sessionToken, String customerIdentifier,
                                               String deviceFingerprintId, String merchantName,
                                               TransactionRequest transactionRequest,
                                               String key, Signature signature,
                                               String accessToken, String authType,
                                               String appInstanceId, String pinUid) {

        // Returns null only for a missing request; a null statusInfo fails before the try block,
        // so that exception reaches the caller instead of becoming a result code.
        if (transactionRequest == null) {

            return null;
        }

        final ApiClient apiClient = ApiClient.InstanceHolder.INSTANCE;

        String consent, messageFormat;
        JSONObject jsonObject = new JSONObject();
        double bAmount = transactionRequest.billAmount;
        String timestamp = TwoFactorUtils.gmtTimestamp();
        StatusInfo statusInfo = transactionRequest.statusInfo;
        int authApiVersion = statusInfo.authApiVersion;
        int consentStringVer = statusInfo.consentStringVersion;
        OrderInfo orderInfo = transactionRequest.orderInfo;
        // orderId stays null without order info; it then prints as null in the consent text, and
        // org.json drops the merchant_order_id key when given null.
        String orderId = null;
        if (orderInfo != null)
            orderId = orderInfo.orderId;
        String netBankingAcctId = transactionRequest.accountId;
        try {

            // NET_BANKING and CREDIT have their own templates; every other payment type uses the
            // debit card wording in the default branch.
            switch (transactionRequest.paymentType) {

                case NET_BANKING:
                    if (consentStringVer >= 2) {

                        // The amount placeholder is built from the currency exponent: with
                        // exponent 2 it becomes %.2f, and a billAmount of 12345 is divided by 10^2
                        // and printed as 123.45. The currency is appended as literal text, so its
                        // string form appears in the sentence.
                        messageFormat = "I with customer id %s, who has verified phone number %s," +
                                " agree using %s to pay the merchant %s the amount of %" +
                                '.' + transactionRequest.currencyExponent + "f "
                                + transactionRequest.currency + " for " +
                                "order id %s using net banking account ref %s of bank %s for bank transaction id %s" +
                                " with bank custom data %s. Dated - %s";

                        // Version 2 and later name the customer, phone and auth method; authType f
                        // in any case prints Fingerprint, any other value prints PIN, and a null
                        // authType throws and ends in result code 22.
                        consent = String.format(GlobalSettings.defaultLocale,
                                messageFormat, customerIdentifier, transactionRequest.customerPhone,
                                authType.equalsIgnoreCase("f") ? "Fingerprint" : "PIN",
                                merchantName, (bAmount / Math.pow(10, transactionRequest.currencyExponent)), orderId,
                                transactionRequest.netbankingAccountRef, statusInfo.bankName,
                                transactionRequest.bankTxnId,
                                transactionRequest.bankCustomInfo, timestamp);

                    } else {

                        // Earlier versions use a shorter sentence with no customer, phone, bank or
                        // auth method, and name the account by accountId rather than
                        // netbankingAccountRef.
                        messageFormat = "I agree to pay the merchant %s the amount of %" +
                                '.' + transactionRequest.currencyExponent + "f "
                                + transactionRequest.currency + " for order id %s " +
                                "using net banking account id %s. Dated - %s";

                        consent = String.format(GlobalSettings.defaultLocale,
                                messageFormat, merchantName,
                                (bAmount / Math.pow(10, transactionRequest.currencyExponent)), orderId,
                                netBankingAcctId, timestamp);

                    }
                    break;

                case CREDIT:

                    // Credit templates identify the card by cardId and otherwise carry the same
                    // fields as the net banking ones.
                    if (consentStringVer >= 2) {

                        messageFormat = "I with customer id %s, who has verified phone number %s," +
                                " agree using %s " +
                                "to pay the merchant %s the amount of %" + '.' +
                                transactionRequest.currencyExponent + "f "
                                + transactionRequest.currency + " for order id %s " +
                                "using credit card id %s of bank %s for bank " +
                                "transaction id %s with bank custom data %s. Dated - %s";

                        consent = String.format(GlobalSettings.defaultLocale,
                                messageFormat, customerIdentifier, transactionRequest.customerPhone,
                                authType.equalsIgnoreCase("f") ? "Fingerprint" : "PIN",
                                merchantName, (bAmount / Math.pow(10, transactionRequest.currencyExponent)), orderId,
                                transactionRequest.cardId, statusInfo.bankName,
                                transactionRequest.bankTxnId,
                                transactionRequest.bankCustomInfo, timestamp);

                    } else {

                        messageFormat = "I agree to pay the merchant %s the amount of %" + '.' +
                                transactionRequest.currencyExponent + "f "
                                + transactionRequest.currency + " for order id %s " +
                                "using credit card id %s. Dated - %s";

                        consent = String.format(GlobalSettings.defaultLocale, messageFormat, merchantName,
                                (bAmount / Math.pow(10, transactionRequest.currencyExponent)), orderId,
                                transactionRequest.cardId, timestamp);

                    }
                    break;

                default:

                    // Same structure as the credit branch, worded as a debit card payment.
                    if (consentStringVer >= 2) {

                        messageFormat = "I with customer id %s, who has verified phone number %s," +
                                " agree using %s " +
                                "to pay the merchant %s the amount of %" +
                                '.' + transactionRequest.currencyExponent + "f "
                                + transactionRequest.currency +
                                " for order id %s using debit card id %s of bank %s" +
                                " for bank transaction id %s with bank custom data %s. Dated - %s";

                        consent = String.format(GlobalSettings.defaultLocale,
                                messageFormat, customerIdentifier, transactionRequest.customerPhone,
                                authType.equalsIgnoreCase("f") ? "Fingerprint" : "PIN",
                                merchantName, (bAmount / Math.pow(10, transactionRequest.currencyExponent)), orderId,
                                transactionRequest.cardId, statusInfo.bankName,
                                transactionRequest.bankTxnId,
                                transactionRequest.bankCustomInfo, timestamp);

                    } else {

                        messageFormat = "I agree to pay the merchant %s the amount of %" + '.'
                                + transactionRequest.currencyExponent + "f "
                                + transactionRequest.currency + " for order id %s " +
                                "using debit card id %s. Dated - %s";

                        consent = String.format(GlobalSettings.defaultLocale,
                                messageFormat, merchantName,
                                (bAmount / Math.pow(10, transactionRequest.currencyExponent)), orderId,
                                transactionRequest.cardId, timestamp);
                    }
                    break;
            }

            // Evaluated before signing and sent as exponent_required: true when no public key is
            // stored under branotia_public_key.
            boolean isPublicKeyEmpty = TwoFactorUtils.isBlankString(
                    encryptedPrefs.getStringOrDefault("branotia_public_key", ""));

            byte[] encodedSig;
            // A non-blank key is a Base64 private key used directly; otherwise the caller's
            // Signature object signs. The decoded key bytes are zeroed right after the key object
            // is built.
            if (!TwoFactorUtils.isBlankString(key)) {

                byte[] keyData = Base64.decode(key, Base64.DEFAULT);

                PrivateKey privateKey = CryptoUtil.decodePrivateKey(keyData);

                Arrays.fill(keyData, (byte) 0);

                encodedSig = CryptoUtil.signWithKey(consent, privateKey);
            } else {

                encodedSig = CryptoUtil.signWithSignature(consent, signature);
            }

            jsonObject.put("mk_sdk_version", "3.0.0");

            PayloadBuilder.addSessionFields(jsonObject, activity, transactionRequest, sessionToken,
                    deviceFingerprintId, appInstanceId, null,
                    BiometricKeys.getFingerprintStates(activity, encryptedPrefs));

            jsonObject.put("has_iframe", transactionRequest.useIframe);

            jsonObject.put("merchant_name", merchantName);

            jsonObject.put("bank_name", statusInfo.bankName);

            jsonObject.put("merchant_order_id", orderId);

            // Sent unscaled: for 12345 with exponent 2 the payload carries 12345 while the consent
            // text shows 123.45.
            jsonObject.put("payment_amount", transactionRequest.billAmount);

            // The same timestamp that was placed in the consent sentence, so the text and this
            // field match.
            jsonObject.put("payment_time_stamp", timestamp);

            jsonObject.put("payment_consent", consent);

            // Base64.DEFAULT inserts line breaks every 76 characters and a trailing newline, which
            // become part of the string sent.
            String consentSignature = Base64.encodeToString(encodedSig, Base64.DEFAULT);

            jsonObject.put("customer_signature", consentSignature);

            jsonObject.put("bank_custom_info", transactionRequest.bankCustomInfo);

            jsonObject.put("authentication_type", authType);

            jsonObject.put("pin_uid", pinUid);

            jsonObject.put("exponent_required", isPublicKeyEmpty);

            jsonObject.put("bank_txn_timeout", transactionRequest.bankTxnTimeout);

            // The currency's code is sent here, whereas the consent text uses its string form.
            jsonObject.put("currency_code", transactionRequest.currency.getCode());

            jsonObject.put("currency_exponent", transactionRequest.currencyExponent);

            jsonObject.put("auth_api_version", authApiVersion);

            jsonObject.put("consent_string_version", consentStringVer);

            jsonObject.put("netbanking_account_ref",
                    transactionRequest.netbankingAccountRef);

            // When the flag is set, the biometric public key is attached and the flag removed
            // before the request is sent, so it is not attached again even if the request fails.
            // The migration value is forwarded and removed the same way; checking contains first
            // omits the field when it was never stored.
            if (encryptedPrefs.getBoolean("branotia_new_biometric_signature")) {

                JSONObject jsonObject1 = new JSONObject();

                String key1 = Base64.encodeToString(BiometricKeys.getBiometricPublicKey().getEncoded(), Base64.DEFAULT);

                jsonObject1.put("biometric_public_key", key1);

                jsonObject.put("biometric_keys", jsonObject1);

                encryptedPrefs.removeKey("branotia_new_biometric_signature");

                if (encryptedPrefs.prefs.contains("branotia_biometric_keys_migration")) {

                    jsonObject.put("biometric_keys_migration", encryptedPrefs.getBoolean("branotia_biometric_keys_migration"));

                    encryptedPrefs.removeKey("branotia_biometric_keys_migration");
                }
            }

            String serverFragment = encryptedPrefs.getStringOrDefault("private_key_server_fragment",
                    "");
            // The fragment and the account id are added only when a fragment is stored.
            if (serverFragment.length() > 0) {

                jsonObject.put("private_key_server_fragment",
                        serverFragment);
                jsonObject.put("net_banking_acct_id",
                        netBankingAcctId);
            }

            // Net banking outside the login flow adds a fresh timestamp, which can differ from
            // payment_time_stamp, and sets net_banking_acct_id, replacing any value from the
            // fragment branch with the same account id.
            if (AuthMethod.NET_BANKING == transactionRequest.paymentType
                    && !"login".equals(transactionRequest.flowType)) {

                jsonObject.put("netbanking_onboarding_timestamp",
                        TwoFactorUtils.gmtTimestamp());
                jsonObject.put("net_banking_acct_id",
                        netBankingAcctId);
            }

            // The raw signature bytes are zeroed after their Base64 form is in the payload; the
            // string copy stays in the JSON.
            Arrays.fill(encodedSig, (byte) 0);

            // Set before the call, so it is true even when authenticate fails or throws.
            consentSent = true;

            ActivityResult2 authResult = apiClient
                    .authenticate(endpointUrl, jsonObject,
                            customerIdentifier, accessToken);

            // The fragment is removed only when the result's requestCode is 0; otherwise it stays
            // stored and is sent on the next call.
            if (serverFragment.length() > 0 && authResult.requestCode == 0) {

                encryptedPrefs.removeKey("private_key_server_fragment");
            }

            return authResult;

        } catch (MKCryptoException e) {

            // MKCryptoException maps to result code 23 and is not logged.
            return new ActivityResult2(23);

        } catch (Exception e) {

            String msg = e.toString();
            Log.e(logTag, msg);
            // Any other exception, such as a JSON or formatting failure, is logged and maps to
            // result code 22.
            return new ActivityResult2(22);
        }
    }
}
