package branotia.server;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the two-factor module's payment server, which can't be had here. An HTTP server
 * (the JDK's own) on 127.0.0.1 that keeps merchants, customers and payments in memory and answers
 * the module's JSON requests as the module reads them: the init call checks the merchant's token
 * and names the banks it serves; registration keeps the customer's public key and the server
 * halves of the split secrets and sends an OTP; the OTP, the PIN (set once the OTP is verified,
 * checked and changed later, with a limit on wrong tries) and the signed payment consent (checked
 * against the customer's key, or the fingerprint key the customer sent) are verified for real.
 * Wrong values are refused with the module's error codes. Point the module at {@link #baseUrl()}
 * with the system property branotia.serverUrl.
 */
public final class TwoFactorServer {
    private static final Pattern CUSTOMER_PATH = Pattern.compile("/customer/v([12])(?:/([^/]+))?(/.*)?");
    private static final int MAX_WRONG_OTP = 3;
    private static final int MAX_WRONG_PIN = 3;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Merchant> merchants = new HashMap<>();
    private final Map<Integer, String> banks = new HashMap<>();
    private final Map<String, Customer> customers = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final List<JSONObject> payments = new ArrayList<>();
    private final List<JSONObject> metrics = new ArrayList<>();

    private static final class Merchant {
        String token;
        String name;
        String appId;
    }

    private static final class Customer {
        String id;
        String accessToken;
        String phone;
        String merchantName;
        PublicKey publicKey;
        PublicKey biometricKey;
        String privateKeyServerFragment;
        String encryptionKeyHalf;
        String otp;
        int wrongOtps;
        boolean otpVerified;
        byte[] pinHash;
        String pinUid;
        int wrongPins;
        long balance = 5000000L;
    }

    private TwoFactorServer(HttpServer server) {
        this.server = server;
        banks.put(1032, "ICICI Bank");
        banks.put(1057, "State Bank of India");
        banks.put(1072, "HDFC Bank");
        banks.put(999, "Test Bank");
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server on the given port of 127.0.0.1; 0 takes a free port. */
    public static TwoFactorServer start(int port) throws IOException {
        TwoFactorServer stub = new TwoFactorServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        stub.server.start();
        return stub;
    }

    /** The server base, to be set as branotia.serverUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Enrols a merchant and returns the token that its app must send. */
    public synchronized String registerMerchant(String merchantId, String name) {
        Merchant merchant = new Merchant();
        merchant.token = UUID.randomUUID().toString();
        merchant.name = name;
        merchant.appId = "APP-" + merchantId;
        merchants.put(merchantId, merchant);
        return merchant.token;
    }

    /** The last OTP sent to a phone number, as the customer would read it. */
    public synchronized String lastOtp(String phone) {
        return lastOtp.get(phone);
    }

    /** The payments that were authenticated, in order. */
    public synchronized List<JSONObject> payments() {
        return new ArrayList<>(payments);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        TwoFactorServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Two-factor server stand-in at " + stub.baseUrl() + "; run with -Dbranotia.serverUrl=" + stub.baseUrl());
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int code = 200;
        String body = "/v1/netbanking-result".equals(exchange.getRequestURI().getPath()) ? netBankingResult(exchange.getRequestURI().getQuery()) : null;
        if (body != null) {
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        } else try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            String token = exchange.getRequestHeaders().getFirst("minkasuaccesstoken");
            JSONObject reply;
            synchronized (this) {
                reply = route(exchange.getRequestURI().getPath(), request, token);
            }
            if (reply == null) {
                code = 404;
                reply = error(404, "unknown request");
            }
            body = reply.toString();
        } catch (SecurityException e) {
            code = 403;
            body = "{\"status\":\"Failed\",\"error\":\"forbidden\"}";
        } catch (JSONException e) {
            code = 400;
            body = "{\"status\":\"Failed\",\"error\":\"bad request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().putIfAbsent("Content-Type", List.of("application/json"));
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject route(String path, JSONObject request, String token) throws JSONException {
        switch (path) {
            case "/v1/drabedor-init":
                return init(request);
            case "/v1/general-metrics":
            case "/v1/bank-app-checkout-metrics":
                metrics.add(request);
                return success();
            case "/v1/bank-app-checkout-credentials":
                return success()
                        .put("bank_app_checkout_enc_key", Base64.encodeToString(randomBytes(32), Base64.NO_WRAP))
                        .put("bank_app_checkout_aggregator_id", UUID.randomUUID().toString());
        }
        Matcher matcher = CUSTOMER_PATH.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        String customerId = matcher.group(2);
        String action = matcher.group(3) != null ? matcher.group(3) : "";
        if (customerId == null && action.isEmpty()) {
            return register(request);
        }
        Customer customer = customers.get(customerId);
        if (customer == null || token == null || !token.equals(customer.accessToken)) {
            throw new SecurityException();
        }
        switch (action) {
            case "/drabedor/init-verify":
                sendOtp(customer);
                return success();
            case "/drabedor/otp-verify":
                return verifyOtp(customer, request);
            case "/drabedor/complete-verify":
                return completeVerify(customer, request);
            case "/verify-pin":
                return verifyPin(customer, request);
            case "/auth":
                return authenticate(customer, request);
            case "/forgot-pin":
                customer.pinHash = null;
                customer.otpVerified = false;
                return success();
            case "/account-balance":
                return success().put("balance_amount", String.valueOf(customer.balance))
                        .put("currency_code", "356").put("currency_exponent", "2")
                        .put("account_id", request.optString("net_banking_acct_id"))
                        .put("timestamp", String.valueOf(System.currentTimeMillis()));
            case "/drabedor/change-primary-number":
                customer.phone = request.optString("customer_phone", customer.phone);
                customer.otpVerified = false;
                sendOtp(customer);
                return success().put("otp_phone", customer.phone);
            case "/drabedor-2fa-metrics":
                metrics.add(request);
                return success();
        }
        return null;
    }

    /** Checks the merchant's id and token and tells the module which banks and methods it serves. */
    private JSONObject init(JSONObject request) throws JSONException {
        JSONObject entity = request.optJSONObject("entity_info");
        String merchantId = entity != null ? entity.optString("entity_id") : "";
        Merchant merchant = merchants.get(merchantId);
        if (merchant == null || !merchant.token.equals(entity.optString("entity_token"))) {
            return error(5002, "merchant not recognised");
        }
        JSONObject bankInfo = new JSONObject();
        for (Map.Entry<Integer, String> bank : banks.entrySet()) {
            JSONObject methods = new JSONObject().put("bank_name", bank.getValue());
            for (int method = 1; method <= 3; method++) {
                methods.put(String.valueOf(method), new JSONObject().put("consent_string_version", 2).put("auth_api_version", 3));
            }
            bankInfo.put(String.valueOf(bank.getKey()), methods);
        }
        return success().put("bank_info", bankInfo)
                .put("merchant_info", new JSONObject().put("merchant_id", merchantId).put("merchant_app_id", merchant.appId));
    }

    /** A new device: keeps its public key and the server halves of its secrets, and sends an OTP. */
    private JSONObject register(JSONObject request) throws JSONException {
        JSONObject entity = request.optJSONObject("entity_info");
        Merchant merchant = entity != null ? merchants.get(entity.optString("entity_id")) : null;
        if (merchant == null || !merchant.token.equals(entity.optString("entity_token"))) {
            return error(5002, "merchant not recognised");
        }
        JSONObject user = request.optJSONObject("customer_user_info");
        String phone = user != null ? user.optString("phone", "") : "";
        if (phone.isEmpty()) {
            return error(2003, "no phone number");
        }
        Customer customer = new Customer();
        try {
            customer.publicKey = publicKey(request.getString("customer_public_key"));
        } catch (Exception e) {
            return error(2600, "invalid public key");
        }
        customer.privateKeyServerFragment = request.optString("private_key_server_fragment", null);
        customer.encryptionKeyHalf = request.optString("customer_encryption_key", null);
        customer.id = UUID.randomUUID().toString();
        customer.accessToken = Base64.encodeToString(randomBytes(24), Base64.NO_WRAP);
        customer.phone = phone;
        customer.merchantName = merchant.name;
        customers.put(customer.id, customer);
        sendOtp(customer);
        return success().put("customer_id", customer.id).put("mk_accesstoken_reg", customer.accessToken)
                .put("mk_accesstoken_sec", Base64.encodeToString(randomBytes(24), Base64.NO_WRAP))
                .put("global_customer_id", "G-" + customer.id).put("phone_num", phone)
                .put("merchant_name", merchant.name);
    }

    private void sendOtp(Customer customer) {
        customer.otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        customer.wrongOtps = 0;
        lastOtp.put(customer.phone, customer.otp);
    }

    private JSONObject verifyOtp(Customer customer, JSONObject request) throws JSONException {
        if (customer.otp == null) {
            return error(2506, "no live set-up code");
        }
        if (!customer.otp.equals(request.optString("customer_otp"))) {
            if (++customer.wrongOtps >= MAX_WRONG_OTP) {
                customer.otp = null;
                return error(2515, "too many wrong OTPs");
            }
            return error(2513, "wrong OTP"); // the screen clears the field for her to type again
        }
        customer.otp = null;
        customer.otpVerified = true;
        JSONObject reply = success().put("is_pin_setup", String.valueOf(customer.pinHash != null));
        if (customer.pinHash != null) {
            reply.put("private_key_server_fragment", customer.privateKeyServerFragment).put("pin_uid", customer.pinUid);
        }
        return reply;
    }

    /** Sets the PIN of a customer whose OTP has just been verified. */
    private JSONObject completeVerify(Customer customer, JSONObject request) throws JSONException {
        if (!customer.otpVerified) {
            return error(2508, "customer not verified");
        }
        String pin = request.optString("customer_pin");
        if (!pin.matches("[0-9]{4}")) {
            return error(2518, "the PIN must have four digits");
        }
        customer.pinHash = hash(customer, pin);
        customer.pinUid = UUID.randomUUID().toString();
        customer.wrongPins = 0;
        return success().put("private_key_server_fragment", customer.privateKeyServerFragment).put("pin_uid", customer.pinUid);
    }

    /** Checks the PIN; with new_customer_pin it also changes it. */
    private JSONObject verifyPin(Customer customer, JSONObject request) throws JSONException {
        if (customer.pinHash == null) {
            return error(2510, "no PIN is set");
        }
        if (customer.wrongPins >= MAX_WRONG_PIN) {
            return error(2514, "too many wrong PINs");
        }
        if (!MessageDigest.isEqual(customer.pinHash, hash(customer, request.optString("customer_pin")))) {
            customer.wrongPins++;
            return error(customer.wrongPins >= MAX_WRONG_PIN ? 2514 : 2501, "wrong PIN");
        }
        customer.wrongPins = 0;
        String newPin = request.optString("new_customer_pin", null);
        if (newPin != null) {
            if (!newPin.matches("[0-9]{4}")) {
                return error(2518, "the PIN must have four digits");
            }
            if (MessageDigest.isEqual(customer.pinHash, hash(customer, newPin))) {
                return error(2519, "the new PIN is the old one");
            }
            customer.pinHash = hash(customer, newPin);
            customer.pinUid = UUID.randomUUID().toString();
        }
        return success().put("private_key_server_fragment", customer.privateKeyServerFragment)
                .put("encryption_key", customer.encryptionKeyHalf).put("pin_uid", customer.pinUid);
    }

    /**
     * A payment: the consent must be signed with the customer's key (PIN payments, "P") or with
     * the fingerprint key that the customer sent before ("F"); a PIN payment needs the current PIN
     * id. The fingerprint key is taken only from a consent that the customer's key signed.
     */
    private JSONObject authenticate(Customer customer, JSONObject request) throws JSONException {
        String consent = request.optString("payment_consent");
        String authType = request.optString("authentication_type");
        PublicKey key = "F".equals(authType) ? customer.biometricKey : customer.publicKey;
        if (key == null || consent.isEmpty() || !verify(key, consent, request.optString("customer_signature"))) {
            return error(2600, "the payment consent is not signed by the customer");
        }
        if (!"F".equals(authType) && (customer.pinUid == null || !customer.pinUid.equals(request.optString("pin_uid")))) {
            return error(2521, "the PIN has changed");
        }
        long amount = request.optLong("payment_amount");
        if (amount <= 0) {
            return error(2600, "no amount");
        }
        if (amount > customer.balance) {
            return error(1001, "not enough balance");
        }
        JSONObject biometric = request.optJSONObject("biometric_keys");
        if (biometric != null && !"F".equals(authType)) {
            try {
                customer.biometricKey = publicKey(biometric.getString("biometric_public_key"));
            } catch (Exception e) {
                return error(2600, "invalid fingerprint key");
            }
        }
        customer.balance -= amount;
        String authId = UUID.randomUUID().toString();
        payments.add(new JSONObject().put("auth_id", authId).put("customer_id", customer.id)
                .put("amount", amount).put("authentication_type", authType).put("bank_txn_id", request.optString("bank_txn_id")));
        JSONObject reply = success().put("auth_id", authId).put("bank_txn_id", request.optString("bank_txn_id"));
        // the module tells the page of a card payment itself; a net-banking one (type 3) loads the bank's result page
        return request.optInt("payment_type") == 3 ? reply.put("load_redirect_url", "true")
                .put("redirect_url", baseUrl() + "/v1/netbanking-result?auth_id=" + authId) : reply.put("load_redirect_url", "false");
    }

    /** The bank's result page of a net-banking payment, from its record; null for no such payment. */
    private synchronized String netBankingResult(String query) {
        for (JSONObject payment : payments) {
            if (("auth_id=" + payment.optString("auth_id")).equals(query)) {
                return "<html><body>Payment authorised: INR " + String.format(Locale.US, "%.2f", payment.optLong("amount") / 100.0)
                        + " for bank transaction " + payment.optString("bank_txn_id") + ", reference " + payment.optString("auth_id") + "</body></html>";
            }
        }
        return null;
    }

    private byte[] hash(Customer customer, String pin) {
        try {
            return MessageDigest.getInstance("SHA-256").digest((customer.id + ":" + pin).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static PublicKey publicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
    }

    private static boolean verify(PublicKey key, String message, String signatureBase64) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(message.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(signatureBase64, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    private static JSONObject success() throws JSONException {
        return new JSONObject().put("status", "Success");
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("status", "Failed").put("error", message).put("error_code", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String text = out.toString("UTF-8");
        return text.isEmpty() ? "{}" : text;
    }
}
