/*
 * Builds the JSON payloads for the init, entry and session steps and turns server replies back
 * into maps. The build methods read a TransactionRequest plus session ids and fill a JSONObject
 * through shared helpers: addDeviceInfo, addSessionFields, addMerchantFields, addFingerprintInfo
 * and the ToJson converters. Two static strings, appVersion and appUniqueIdentifier, are shared by
 * all callers. parseResponse works the other way, writing a status code and either a
 * per-request-type map or an error entry into an ActivityResult2. unscrambleSecret recovers a byte
 * secret from a Base64 string.
 */
package branotia;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.drabedor.android.twofa.model.CustomerInfo;
import com.drabedor.android.twofa.model.OrderInfo;
import com.drabedor.android.twofa.model.PartnerMerchantInfo;

public final class PayloadBuilder {

    /**
     * appVersion feeds merchant_app_version in buildInitInfo, and appUniqueIdentifier feeds
     * app_unique_identifier in the init, entry and session payloads; while either is null,
     * JSONObject.put drops that key.
     */
    public static String appVersion;
    public static String appUniqueIdentifier;

    /**
     * Copies a JSON array into a list, skipping null and JSONObject.NULL elements; each remaining
     * element is cast to Integer, so an element parsed as a String, Long or Double throws
     * ClassCastException, not JSONException. For [3, null, 7] the result is [3, 7].
     */
    public static ArrayList toIntList(JSONArray jsonArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object item = jsonArray.get(i);
            if (!(item == null || item.equals(JSONObject.NULL))) {
                arrayList.add(Integer.class.cast(item));
            }
        }
        return arrayList;
    }

    /**
     * Maps each key, parsed as an integer, to the integer list held in its array value; keys whose
     * array is empty are left out, and a value that is not an array makes getJSONArray throw
     * JSONException. For {"2": [1, 4], "5": []} the result is {2=[1, 4]}.
     */
    public static HashMap toIntListMap(JSONObject jsonObject) throws JSONException {
        HashMap<Integer, ArrayList> hashMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String keyName = keys.next();
            final JSONArray jsonArray = jsonObject.getJSONArray(keyName);
            if (jsonArray.length() > 0) {
                ArrayList intList = toIntList(jsonArray);
                Integer num = null;
                try {
                    // Keys are converted reflectively through Integer.valueOf(String)
                    num = Integer.class.cast(Integer.class.getDeclaredMethod("valueOf", String.class).invoke(null, keyName));
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    String tag = TwoFactorUtils.logTag;
                    Log.e("j0", e.toString());
                }
                // num is still null when valueOf failed on a key that is not a number, and HashMap
                // accepts a null key, so that list is stored under null and a later unparsable key
                // replaces it.
                hashMap.put(num, intList);
            }
        }
        return hashMap;
    }

    /**
     * Builds the initialisation payload; if either the activity or the request is null, it returns
     * an empty object. Each call generates a new random session_id, separate from the trimmed
     * globalSessionId.
     */
    public static JSONObject buildInitInfo(Activity activity, EncryptedPrefs encryptedPrefs, TransactionRequest transactionRequest, String globalSessionId, String staticVersion, String dynamicVersion) {
        String resolutionType;
        JSONObject payload = new JSONObject();
        if (!(transactionRequest == null || activity == null)) {
            String tag = TwoFactorUtils.logTag;
            // densityDpi is matched by exact value, so any value not listed, such as 240 or 213,
            // falls through to "hdpi"; 300 maps to "xhdpi" while 340 maps to "xxhdpi".
            switch (activity.getResources().getDisplayMetrics().densityDpi) {
                case 120:
                    resolutionType = "ldpi";
                    break;
                case 140:
                case 160:
                    resolutionType = "mdpi";
                    break;
                case 260:
                case 280:
                case 300:
                case 320:
                    resolutionType = "xhdpi";
                    break;
                case 340:
                case 360:
                case 400:
                case 420:
                case 440:
                case 450:
                case 480:
                    resolutionType = "xxhdpi";
                    break;
                case 560:
                case 600:
                case 640:
                    resolutionType = "xxxhdpi";
                    break;
                default:
                    resolutionType = "hdpi";
                    break;
            }
            // One try covers every put, so a JSONException stops the remaining fields from being
            // added, and the partly filled payload is still returned.
            try {
                payload.put("global_session_id", TwoFactorUtils.trimOrDefault(globalSessionId, null));
                payload.put("session_id", UUID.randomUUID().toString());
                // orderToJson returns null when the request has no order, and put with a null
                // value leaves the order key out.
                payload.put("order", orderToJson(transactionRequest.orderInfo));
                payload.put("local_time_stamp", TwoFactorUtils.gmtTimestamp());
                payload.put("merchant_app_id", transactionRequest.merchantAppId);
                payload.put("app_unique_identifier", appUniqueIdentifier);
                JSONObject deviceInfo = new JSONObject();
                addDeviceInfo(deviceInfo, activity);
                deviceInfo.put("resolution_type", resolutionType);
                payload.put("device_info", deviceInfo);
                payload.put("entity_info", entityToJson(transactionRequest, true));
                payload.put("partner_merchant_info", partnerMerchantToJson(transactionRequest.partnerMerchantInfo));
                JSONObject merchantInfo = new JSONObject();
                merchantInfo.put("merchant_customer_id", transactionRequest.merchantCustomerId);
                // The app version put has its own try, so a failure there is only logged and the
                // merchant, image and customer fields after it are still added.
                try {
                    merchantInfo.put("merchant_app_version", appVersion);
                } catch (JSONException e) {
                    tag = TwoFactorUtils.logTag;
                    Log.e("j0", e.toString());
                }
                payload.put("merchant_info", merchantInfo);
                JSONObject imageInfo = new JSONObject();
                imageInfo.put("static_version", staticVersion);
                imageInfo.put("dynamic_version", dynamicVersion);
                payload.put("image_info", imageInfo);
                // customerToJson never returns null, so customer_id can be added to its result
                // even when the request has no customer info; that id and global_customer_id come
                // from the encrypted preferences, not from the request.
                JSONObject customerInfo = customerToJson(transactionRequest.customerInfo);
                customerInfo.put("customer_id", encryptedPrefs.getString("branotia_customer_id"));
                payload.put("global_customer_id", TwoFactorUtils.trimOrDefault(encryptedPrefs.getString("branotia_global_customer_id"), null));
                payload.put("customer_info", customerInfo);
            } catch (JSONException e) {
                Log.e("j0", e.toString());
            }
        }
        return payload;
    }

    /**
     * Builds a per-screen event payload: addSessionFields writes device, session, merchant and
     * fingerprint data, including entity_info without the token, and then the fixed sdk_version
     * and a GMT timestamp are added.
     */
    public static JSONObject buildSessionPayload(Activity activity, EncryptedPrefs encryptedPrefs, TransactionRequest transactionRequest, String globalSessionId, String sessionId, String screen, String event, FingerprintState[] fingerprintStates, boolean includeEntityToken) {
        JSONObject payload = new JSONObject();
        try {
            addSessionFields(payload, activity, transactionRequest, globalSessionId, sessionId, screen, event, fingerprintStates);
            payload.put("sdk_version", "3.0.0");
            payload.put("local_time_stamp", TwoFactorUtils.gmtTimestamp());
            // Putting entity_info again replaces the tokenless copy written by addSessionFields,
            // so this step only takes effect because it runs after that call.
            if (includeEntityToken) {
                payload.put("entity_info", entityToJson(transactionRequest, true));
            }
            payload.put("global_customer_id", TwoFactorUtils.trimOrDefault(encryptedPrefs.getString("branotia_global_customer_id"), null));
        } catch (JSONException e) {
            String tag = TwoFactorUtils.logTag;
            Log.e("j0", e.toString());
        }
        return payload;
    }

    /**
     * Same payload as buildSessionPayload, with the entity token always left out.
     */
    public static JSONObject buildSessionPayloadDefault(Activity activity, EncryptedPrefs encryptedPrefs, TransactionRequest transactionRequest, String globalSessionId, String sessionId, String screen, String event, FingerprintState[] fingerprintStates) {
        return buildSessionPayload(activity, encryptedPrefs, transactionRequest, globalSessionId, sessionId, screen, event, fingerprintStates, false);
    }

    /**
     * Builds the ENTRY event payload. Unlike addSessionFields, it always sends the entity token
     * and always sets event, and its device_info has no resolution_type.
     */
    public static JSONObject buildEntryEvent(FragmentActivity fragmentActivity, TransactionRequest transactionRequest, String globalSessionId, String sessionId, String screen, FingerprintState[] fingerprintStates) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("global_session_id", TwoFactorUtils.trimOrDefault(globalSessionId, null));
            payload.put("session_id", sessionId);
            payload.put("screen", screen);
            payload.put("event", "ENTRY");
            payload.put("app_unique_identifier", appUniqueIdentifier);
            JSONObject deviceInfo = new JSONObject();
            addDeviceInfo(deviceInfo, fragmentActivity);
            payload.put("device_info", deviceInfo);
            payload.put("local_time_stamp", TwoFactorUtils.gmtTimestamp());
            // For a null request, addMerchantFields adds nothing and entityToJson returns null, so
            // entity_info is left out as well.
            addMerchantFields(payload, transactionRequest);
            payload.put("entity_info", entityToJson(transactionRequest, true));
            addFingerprintInfo(payload, fingerprintStates);
        } catch (JSONException e) {
            String tag = TwoFactorUtils.logTag;
            Log.e("j0", e.toString());
        }
        return payload;
    }

    /**
     * Returns an empty object rather than null for null input, which buildInitInfo relies on when
     * it adds customer_id to the result.
     */
    public static JSONObject customerToJson(CustomerInfo customerInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (customerInfo != null) {
            jsonObject.put("first_name", customerInfo.firstName);
            jsonObject.put("last_name", customerInfo.lastName);
            jsonObject.put("email", customerInfo.email);
            jsonObject.put("phone", customerInfo.phone);
        }
        return jsonObject;
    }

    /**
     * Unlike customerToJson, returns null for null input, so the order key is dropped when the
     * caller puts the result.
     */
    public static JSONObject orderToJson(OrderInfo orderInfo) throws JSONException {
        JSONObject jsonObject = null;
        if (orderInfo != null) {
            jsonObject = new JSONObject();
            jsonObject.put("order_id", orderInfo.orderId);
            jsonObject.put("billing_category", orderInfo.billingCategory);
            jsonObject.put("custom_data", orderInfo.customData);
        }
        return jsonObject;
    }

    /**
     * Returns null for null input, which leaves partner_merchant_info out of the payload; the
     * four-argument TransactionRequest constructor leaves that field null.
     */
    public static JSONObject partnerMerchantToJson(PartnerMerchantInfo partnerMerchantInfo) throws JSONException {
        JSONObject jsonObject = null;
        if (partnerMerchantInfo != null) {
            jsonObject = new JSONObject();
            jsonObject.put("id", partnerMerchantInfo.id);
            jsonObject.put("name", partnerMerchantInfo.name);
            jsonObject.put("transaction_id", partnerMerchantInfo.transactionId);
        }
        return jsonObject;
    }

    /**
     * Returns null for a null request. entity_token is added only when includeToken is true, which
     * is how session payloads omit it while the init and entry payloads send it.
     */
    public static JSONObject entityToJson(TransactionRequest transactionRequest, boolean includeToken) throws JSONException {
        JSONObject jsonObject = null;
        if (transactionRequest != null) {
            jsonObject = new JSONObject();
            jsonObject.put("entity_id", transactionRequest.entityId);
            jsonObject.put("entity_type", transactionRequest.entityType);
            if (includeToken) {
                jsonObject.put("entity_token", transactionRequest.entityToken);
            }
        }
        return jsonObject;
    }

    /**
     * Parses a server reply and records the outcome in result.requestCode: 0 when status equals
     * "Success" ignoring case, 1 for any other or missing status, 4 when a JSONException is
     * thrown. On success, requestType selects which fields are copied into a HashMap stored in
     * result.data; on failure, the error details go into a FileEntry in result.callback.
     */
    public static void parseResponse(int requestType, String response, ActivityResult2 result) {
        try {
            JSONObject json = new JSONObject(response);
            if ("Success".equalsIgnoreCase(TwoFactorUtils.optNonBlankString("status", null, json))) {
                result.requestCode = 0;
                switch (requestType) {
                    case 1:

                        // All six keys are put unconditionally, so each is present in result.data
                        // whatever the reply contains.
                        HashMap<String, Object> tokens = new HashMap<>();
                        // The stored key mk_access_token_reg differs from the reply field
                        // mk_accesstoken_reg, so readers of result.data must use the map key.
                        tokens.put("mk_access_token_reg", TwoFactorUtils.optNonBlankString("mk_accesstoken_reg", "", json));
                        tokens.put("mk_accesstoken_sec", TwoFactorUtils.optNonBlankString("mk_accesstoken_sec", "", json));
                        tokens.put("customer_id", TwoFactorUtils.optNonBlankString("customer_id", "", json));
                        tokens.put("global_customer_id", TwoFactorUtils.optNonBlankString("global_customer_id", "", json));
                        tokens.put("phone_num", TwoFactorUtils.optNonBlankString("phone_num", "", json));
                        tokens.put("merchant_name", TwoFactorUtils.optNonBlankString("merchant_name", "", json));
                        result.data = tokens;
                        return;
                    case 2:

                        HashMap<String, Object> pinSetup = new HashMap<>();
                        pinSetup.put("private_key_server_fragment", TwoFactorUtils.optNonBlankString("private_key_server_fragment", "", json));
                        pinSetup.put("is_pin_setup", TwoFactorUtils.optNonBlankString("is_pin_setup", "", json));
                        // pin_uid is copied only when the reply has it and it is not JSON null, so
                        // a missing map key means the server sent none.
                        if (!json.isNull("pin_uid")) {
                            pinSetup.put("pin_uid", TwoFactorUtils.optNonBlankString("pin_uid", "", json));
                        }
                        result.data = pinSetup;
                        return;
                    case 3:

                        HashMap<String, Object> keyFragment = new HashMap<>();
                        keyFragment.put("private_key_server_fragment", TwoFactorUtils.optNonBlankString("private_key_server_fragment", "", json));
                        if (!json.isNull("pin_uid")) {
                            keyFragment.put("pin_uid", TwoFactorUtils.optNonBlankString("pin_uid", "", json));
                        }
                        result.data = keyFragment;
                        return;
                    case 4:

                        HashMap<String, Object> authInfo = new HashMap<>();
                        authInfo.put("auth_id", TwoFactorUtils.optNonBlankString("auth_id", "", json));
                        authInfo.put("bank_txn_id", TwoFactorUtils.optNonBlankString("bank_txn_id", "", json));
                        // These three fields pass null as the fallback argument, unlike the ""
                        // used for the other fields in this case.
                        authInfo.put("public_key_exponent", TwoFactorUtils.optNonBlankString("public_key_exponent", null, json));
                        authInfo.put("redirect_url", TwoFactorUtils.optNonBlankString("redirect_url", null, json));
                        authInfo.put("custom_msg", TwoFactorUtils.optNonBlankString("custom_msg", null, json));
                        JSONObject redirectInfo = json.optJSONObject("redirect_url_info");
                        if (redirectInfo != null) {
                            // method_type becomes the string "true" when it equals post in any
                            // case and "false" otherwise; "POST" gives "true" and "GET" gives
                            // "false".
                            authInfo.put("is_post_redirect_url", String.valueOf("post".equalsIgnoreCase(TwoFactorUtils.optNonBlankString("method_type", "", redirectInfo))));
                            authInfo.put("redirect_url_content_type", TwoFactorUtils.optNonBlankString("content_type", "", redirectInfo));
                            authInfo.put("redirect_url_request_body", TwoFactorUtils.optNonBlankString("request_body", "", redirectInfo));
                        }
                        // The reply's img_ version fields are stored under mk_ prefixed keys.
                        authInfo.put("mk_dyn_l_version", TwoFactorUtils.optNonBlankString("img_dyn_l_version", "", json));
                        authInfo.put("mk_static_l_version", TwoFactorUtils.optNonBlankString("img_static_l_version", "", json));
                        if (!json.isNull("load_redirect_url")) {
                            authInfo.put("load_redirect_url", TwoFactorUtils.optNonBlankString("load_redirect_url", "", json));
                        }
                        JSONObject resultInfo = json.optJSONObject("result_info");
                        if (resultInfo != null) {
                            String code = TwoFactorUtils.optNonBlankString("code", "", resultInfo);
                            // A result code of "0" adds nothing. Any other code, including an
                            // empty one, adds code plus a reason, which is "" when reason is
                            // missing or JSON null.
                            if (!"0".equalsIgnoreCase(code)) {
                                authInfo.put("code", code);
                                authInfo.put("reason", !resultInfo.isNull("reason") ? TwoFactorUtils.optNonBlankString("reason", "", resultInfo) : "");
                            }
                        }
                        result.data = authInfo;
                        return;
                    case 6:

                        HashMap<String, Object> keyInfo = new HashMap<>();
                        // Each of the three keys is added only when present and not JSON null, so
                        // this map can be empty.
                        if (!json.isNull("encryption_key")) {
                            keyInfo.put("encryption_key", TwoFactorUtils.optNonBlankString("encryption_key", "", json));
                        }
                        if (!json.isNull("private_key_server_fragment")) {
                            keyInfo.put("private_key_server_fragment", TwoFactorUtils.optNonBlankString("private_key_server_fragment", "", json));
                        }
                        if (!json.isNull("pin_uid")) {
                            keyInfo.put("pin_uid", TwoFactorUtils.optNonBlankString("pin_uid", "", json));
                        }
                        result.data = keyInfo;
                        return;
                    case 8:

                        HashMap<String, Object> otpInfo = new HashMap<>();
                        // The reply field otp_phone is stored under phone_num.
                        otpInfo.put("phone_num", TwoFactorUtils.optNonBlankString("otp_phone", "", json));
                        result.data = otpInfo;
                        return;
                    case 10:

                        HashMap<String, Object> balanceInfo = new HashMap<>();
                        balanceInfo.put("timestamp", TwoFactorUtils.optNonBlankString("timestamp", "", json));
                        // balance_amount is stored under amount, and the amount and currency
                        // fields stay strings here.
                        balanceInfo.put("amount", TwoFactorUtils.optNonBlankString("balance_amount", "", json));
                        balanceInfo.put("account_id", TwoFactorUtils.optNonBlankString("account_id", "", json));
                        balanceInfo.put("currency_code", TwoFactorUtils.optNonBlankString("currency_code", "", json));
                        balanceInfo.put("currency_exponent", TwoFactorUtils.optNonBlankString("currency_exponent", "", json));
                        result.data = balanceInfo;
                        return;
                    case 11:

                        HashMap<String, Object> checkoutInfo = new HashMap<>();
                        checkoutInfo.put("bank_app_checkout_enc_key", TwoFactorUtils.optNonBlankString("bank_app_checkout_enc_key", "", json));
                        checkoutInfo.put("bank_app_checkout_aggregator_id", TwoFactorUtils.optNonBlankString("bank_app_checkout_aggregator_id", "", json));
                        result.data = checkoutInfo;
                        return;
                    case 13:

                        // Builds the configuration map. Each section is added only when the reply
                        // holds it as the expected object or array, so any key of this map may be
                        // missing.
                        HashMap<String, Object> config = new HashMap<>();
                        JSONObject sdkActionJson = json.optJSONObject("sdk_action");
                        if (!(sdkActionJson == null || JSONObject.NULL.equals(sdkActionJson))) {
                            HashMap<String, Boolean> sdkAction = new HashMap<>();
                            // optBoolean gives false for a missing flag, so a flag is true in the
                            // map only when the reply sets it to true.
                            sdkAction.put("reset_sdk", sdkActionJson.optBoolean("reset_sdk"));
                            sdkAction.put("reset_profile", sdkActionJson.optBoolean("reset_profile"));
                            sdkAction.put("change_phone_number", sdkActionJson.optBoolean("change_phone_number"));
                            config.put("sdk_action", sdkAction);
                        }
                        JSONObject bankInfo = json.optJSONObject("bank_info");
                        if (!(bankInfo == null || JSONObject.NULL.equals(bankInfo))) {
                            // bank_info is passed on as the raw JSONObject rather than converted
                            // to a map.
                            config.put("bank_info", bankInfo);
                        }
                        JSONObject imageInfoJson = json.optJSONObject("image_info");
                        if (!(imageInfoJson == null || imageInfoJson.equals(JSONObject.NULL))) {
                            HashMap<String, Object> imageInfo = new HashMap<>();
                            imageInfo.put("mk_img_static_url", TwoFactorUtils.optNonBlankString("img_static_url", "", imageInfoJson));
                            imageInfo.put("mk_static_l_version", TwoFactorUtils.optNonBlankString("img_static_l_version", "", imageInfoJson));
                            JSONArray dynUrlList = imageInfoJson.optJSONArray("img_dyn_url_list");
                            if (dynUrlList != null) {
                                HashMap<String, String> dynUrls = new HashMap<>();
                                // Entries that are not objects are skipped, as are entries where
                                // isNonBlankString rejects version_no or dyn_url; a repeated
                                // version_no keeps the last URL, so [{version_no "3", dyn_url
                                // "a"}, {version_no "3", dyn_url "b"}] gives {3=b}.
                                for (int index = 0; index < dynUrlList.length(); index++) {
                                    JSONObject dynUrlEntry = dynUrlList.optJSONObject(index);
                                    if (!(dynUrlEntry == null || JSONObject.NULL.equals(dynUrlEntry))) {
                                        String versionNo = TwoFactorUtils.optNonBlankString("version_no", "", dynUrlEntry);
                                        String dynUrl = TwoFactorUtils.optNonBlankString("dyn_url", "", dynUrlEntry);
                                        if (TwoFactorUtils.isNonBlankString(dynUrl) && TwoFactorUtils.isNonBlankString(versionNo)) {
                                            dynUrls.put(versionNo, dynUrl);
                                        }
                                    }
                                }
                                imageInfo.put("mk_img_dyn_url_list", dynUrls);
                            }
                            imageInfo.put("mk_dyn_l_version", TwoFactorUtils.optNonBlankString("img_dyn_l_version", "", imageInfoJson));
                            config.put("image_info", imageInfo);
                        }
                        JSONArray fobBankList = json.optJSONArray("fob_bank_list");
                        // An empty fob_bank_list is left out rather than stored as an empty list.
                        if (!(fobBankList == null || JSONObject.NULL.equals(fobBankList) || fobBankList.length() <= 0)) {
                            config.put("fob_bank_list", toIntList(fobBankList));
                        }
                        JSONObject accessInfo = json.optJSONObject("access_info");
                        if (!(accessInfo == null || accessInfo.equals(JSONObject.NULL))) {
                            // enabled and disabled each become maps from integer key to integer
                            // list through toIntListMap; for example {"1": [10, 12]} gives {1=[10,
                            // 12]}.
                            JSONObject enabled = accessInfo.optJSONObject("enabled");
                            if (!(enabled == null || enabled.equals(JSONObject.NULL))) {
                                config.put("enabled_banks", toIntListMap(enabled));
                            }
                            JSONObject disabled = accessInfo.optJSONObject("disabled");
                            if (!(disabled == null || disabled.equals(JSONObject.NULL))) {
                                config.put("disabled_banks", toIntListMap(disabled));
                            }
                        }
                        JSONObject merchantInfo = json.optJSONObject("merchant_info");
                        if (!(merchantInfo == null || merchantInfo.equals(JSONObject.NULL))) {
                            // optString gives "" for a missing field, so both merchant keys are
                            // set whenever merchant_info is an object.
                            config.put("merchant_id", merchantInfo.optString("merchant_id"));
                            config.put("merchant_app_id", merchantInfo.optString("merchant_app_id"));
                        }
                        result.data = config;
                        return;
                    // These request types need nothing from the reply beyond its status, so
                    // result.data is left untouched.
                    case 5:
                    case 7:
                    case 9:
                    case 12:
                        return;
                    default:

                        Log.i("j0", "PARSE NONE");
                        return;
                }
            } else {
                // The FileEntry takes error as name, error_code as start and sub_error_code as
                // end, and each is set only when present and not JSON null.
                result.requestCode = 1;
                FileEntry callback = new FileEntry();
                if (!json.isNull("error")) {
                    callback.name = TwoFactorUtils.optNonBlankString("error", null, json);
                }
                if (!json.isNull("error_code")) {
                    callback.start = json.optInt("error_code");
                }
                if (!json.isNull("sub_error_code")) {
                    callback.end = json.optInt("sub_error_code");
                }
                if (!json.isNull("sub_error")) {
                    TwoFactorUtils.optNonBlankString("sub_error", null, json);
                }
                result.callback = callback;
            }
        } catch (JSONException e) {
            // Only JSONException is caught, so code 4 covers both unparsable text and a failed
            // JSON read inside the switch, such as a non-array value in access_info.
            result.requestCode = 4;
            String tag = TwoFactorUtils.logTag;
            Log.e("j0", e.toString());
        }
    }

    /**
     * Fills device_info with the build model, manufacturer, brand and device, the SDK_INT level as
     * a number and the fixed SDK version string. The android_id from Settings.Secure is added as
     * uuid only when an activity is given, because reading it needs the activity's
     * ContentResolver.
     */
    public static void addDeviceInfo(JSONObject deviceInfo, Activity activity) throws JSONException {
        deviceInfo.put("name", Build.MODEL);
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        deviceInfo.put("brand", Build.BRAND);
        deviceInfo.put("device", Build.DEVICE);
        deviceInfo.put("platform", "Android");
        deviceInfo.put("os_version", Build.VERSION.SDK_INT);
        deviceInfo.put("mk_sdk_version", "3.0.0");
        if (activity != null) {
            String tag = TwoFactorUtils.logTag;
            deviceInfo.put("uuid", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
        }
    }

    /**
     * Shared body of the session payloads. It writes entity_info without the token, which
     * buildSessionPayload may then replace. event is put only when isNonBlankString accepts it;
     * otherwise the key is absent.
     */
    public static void addSessionFields(JSONObject payload, Activity activity, TransactionRequest transactionRequest, String globalSessionId, String sessionId, String screen, String event, FingerprintState[] fingerprintStates) throws JSONException {
        JSONObject deviceInfo = new JSONObject();
        addDeviceInfo(deviceInfo, activity);
        payload.put("device_info", deviceInfo);
        payload.put("global_session_id", TwoFactorUtils.trimOrDefault(globalSessionId, null));
        payload.put("session_id", sessionId);
        payload.put("screen", screen);
        payload.put("app_unique_identifier", appUniqueIdentifier);
        if (TwoFactorUtils.isNonBlankString(event)) {
            payload.put("event", event);
        }
        payload.put("entity_info", entityToJson(transactionRequest, false));
        addMerchantFields(payload, transactionRequest);
        addFingerprintInfo(payload, fingerprintStates);
    }

    /**
     * Writes the merchant, order, customer and amount fields; a null request leaves the payload
     * unchanged. bank_id and payment_type fall back to 0 when bankInfo or paymentType is null, but
     * currency is dereferenced without a check, so the request has to carry a currency.
     */
    public static void addMerchantFields(JSONObject payload, TransactionRequest transactionRequest) throws JSONException {
        if (transactionRequest != null) {
            payload.put("merchant_id", transactionRequest.merchantId);
            int bankId = 0;
            if (transactionRequest.bankInfo != null) {
                bankId = transactionRequest.bankInfo.getBankId();
            }
            payload.put("bank_id", bankId);
            // customer_user_info is always present, as an empty object when there is no customer,
            // while order and partner_merchant_info drop out when their source is null.
            payload.put("customer_user_info", customerToJson(transactionRequest.customerInfo));
            payload.put("order", orderToJson(transactionRequest.orderInfo));
            payload.put("bank_txn_id", transactionRequest.bankTxnId);
            AuthMethod authMethod = transactionRequest.paymentType;
            String tag = TwoFactorUtils.logTag;
            int paymentType = authMethod != null ? authMethod.getCode() : 0;
            payload.put("payment_type", paymentType);
            payload.put("card_id", transactionRequest.cardId);
            payload.put("merchant_customer_id", TwoFactorUtils.trimOrDefault(transactionRequest.merchantCustomerId, null));
            payload.put("bank_txn_timeout", transactionRequest.bankTxnTimeout);
            payload.put("currency_code", transactionRequest.currency.getCode());
            payload.put("currency_exponent", transactionRequest.currencyExponent);
            payload.put("bill_amount", transactionRequest.billAmount);
            payload.put("merchant_app_id", transactionRequest.merchantAppId);
            payload.put("partner_merchant_info", partnerMerchantToJson(transactionRequest.partnerMerchantInfo));
            payload.put("netbanking_account_ref", transactionRequest.netbankingAccountRef);
        }
    }

    /**
     * Adds the three fingerprint flags only for an array of exactly three, read in the order
     * sensor, registered, enabled; null or any other length adds nothing.
     */
    public static void addFingerprintInfo(JSONObject payload, FingerprintState[] fingerprintStates) throws JSONException {
        if (fingerprintStates != null && fingerprintStates.length == 3) {
            payload.put("fp_sensor", fingerprintStates[0]);
            payload.put("fp_registered", fingerprintStates[1]);
            payload.put("fp_enabled", fingerprintStates[2]);
        }
    }

    // The decoded bytes hold two halves: the middle half is XORed with the first and last quarters joined together.
    public static byte[] unscrambleSecret(String encoded) {
        // Flag 2 is Base64.NO_WRAP. For 16 decoded bytes, half is 8 and quarter is 4: outer is
        // bytes 0 to 3 followed by 12 to 15, middle is bytes 4 to 11, and the result is their
        // 8-byte XOR.
        byte[] decode = Base64.decode(encoded, 2);
        int length = decode.length;
        int half = length / 2;
        int quarter = length / 4;
        byte[] outer = ByteBuffer.allocate(half).put(Arrays.copyOfRange(decode, 0, quarter)).put(Arrays.copyOfRange(decode, half + quarter, length)).array();
        byte[] middle = ByteBuffer.allocate(half).put(Arrays.copyOfRange(decode, quarter, half + quarter)).array();
        // The decoded buffer and both halves are zeroed once copied out, so only the returned
        // array still holds secret material, and clearing it is left to the caller.
        Arrays.fill(decode, (byte) 0);
        byte[] secret = new byte[half];
        for (int i = 0; i < half; i++) {
            // Position i of outer is paired with position i of middle; in the 16-byte case, output
            // byte 0 comes from decoded bytes 0 and 4, and output byte 4 from decoded bytes 12 and
            // 8.
            secret[i] = (byte) ((outer[i] ^ middle[i]) & 255);
        }
        Arrays.fill(outer, (byte) 0);
        Arrays.fill(middle, (byte) 0);
        return secret;
    }
}
