/*
 * Runs the payment two-factor flow end to end under Robolectric. A BankPageActivity hosts a
 * WebView with the bridge attached. Most tests call that bridge as the page's script would, then
 * drive the SDK activity it starts through OTP, PIN and fingerprint screens against one local
 * TwoFactorServer. The server, its merchant token and its recorded OTPs and payments persist
 * across tests, so tests count payments from a starting size and compare each OTP with the
 * previous one. waitUntil awaits asynchronous work; assertions then read the server's payments and
 * the JavaScript or URL the bridge last sent to the page.
 */
package branotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import branotia.server.TwoFactorServer;

import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.Config;
import com.drabedor.android.twofa.model.CustomerInfo;
import com.drabedor.android.twofa.sdk.DrabedorSDKActivity;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(sdk = 35)
public class TwoFactorTest {
    /**
     * The customer phone in the page config; the server's OTPs are looked up by this number.
     */
    static final String PHONE = "9876543210";
    /**
     * Defines the paymentDone callback whose name is passed to the bridge. The bridge's answer is
     * checked through the evaluated JavaScript, not the page text.
     */
    static final String PAGE = "<html><body><script>"
            + "function paymentDone(action, authId, txnRef) { document.body.innerText = authId; }"
            + "Drabedor.performCardAuth(1032, 'TXN-1', 150000, '', 356, 'REF-1', 'CARD-4321', 1, 1, '', '', '', 'paymentDone');"
            + "</script></body></html>";

    /**
     * Static, so the first setUp starts one server and registers one merchant for every test;
     * pageToken is what the next BankPageActivity puts in its config.
     */
    static TwoFactorServer server;
    static String merchantToken;
    static String pageToken;

    /** The merchant's screen that shows the bank page: a WebView with the bridge added. */
    public static class BankPageActivity extends FragmentActivity {
        WebView webView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            webView = new WebView(this);
            setContentView(webView);
            try {
                DrabedorBridge bridge = new DrabedorBridge(this, EncryptedPrefs.getInstance(this), UUID.randomUUID().toString(), webView);
                Config config = new Config();
                config.merchantId = "M1001";
                // Read when the activity is created, so a test must set pageToken before building
                // the activity, as unknownMerchantIsBlocked does.
                config.merchantToken = pageToken;
                config.customerId = "C-77";
                config.customerInfo = new CustomerInfo();
                config.customerInfo.phone = PHONE;
                config.environment = "sandbox";
                bridge.setConfig(config);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(bridge, "Drabedor");
                webView.loadDataWithBaseURL("https://bank.example/pay", PAGE, "text/html", "UTF-8", null);
            } catch (Exception e) {
                // Wrapping makes any setup failure fail activity creation, and with it the test's
                // setUp.
                throw new IllegalStateException(e);
            }
        }
    }

    BankPageActivity host;
    ActivityController<DrabedorSDKActivity> sdk;

    @Before
    public void setUp() throws Exception {
        // Registers the fake provider if needed and drops keys left by the previous test, before
        // anything touches keys.
        FakeAndroidKeyStore.install();
        // Dropping the cached instance makes the next getInstance build one for this test's
        // application rather than reuse the last test's.
        EncryptedPrefs.instance = null;
        if (server == null) {
            server = TwoFactorServer.start(0);
            merchantToken = server.registerMerchant("M1001", "Shop");
        }
        System.setProperty("branotia.serverUrl", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Reset each test, since unknownMerchantIsBlocked replaces it with a wrong token.
        pageToken = merchantToken;
        host = Robolectric.buildActivity(BankPageActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Only the last SDK controller is torn down here; the null check covers tests that never
        // start the SDK.
        if (sdk != null) {
            sdk.pause().stop().destroy();
        }
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the paused main looper by 10 ms and sleeps 10 ms of real time so
        // work on other threads can progress. The wait fails after 1500 rounds, about 15 seconds.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    <T extends Fragment> T screen(Class<T> type) throws InterruptedException {
        // Waiting for getView as well as the type ensures the fragment's layout exists before a
        // test types into it.
        waitUntil(() -> type.isInstance(current()) && current().getView() != null);
        return type.cast(current());
    }

    Fragment current() {
        Fragment fragment = sdk.get().getSupportFragmentManager().findFragmentById(IdResources.fragment_placeholder);
        return fragment;
    }

    void pageCallsBridge(int amount) {
        pageCallsBridge(amount, false);
    }

    /** The bank page's script calls the bridge, for a card or a net-banking payment; the bridge starts the SDK screen. */
    void pageCallsBridge(int amount, boolean netBanking) {
        // The interface is read back from the WebView's shadow, so the call reaches the same
        // bridge instance the page was given.
        DrabedorBridge bridge = (DrabedorBridge) shadowOf(host.webView).getJavascriptInterface("Drabedor");
        if (netBanking) {
            bridge.performNetBankingAuth(1032, "TXN-2", amount, "", 356, "REF-2", "ACC-1234", "", "", "", "", "paymentDone");
        } else {
            bridge.performCardAuth(1032, "TXN-1", amount, "", 356, "REF-1", "CARD-4321", 1, 1, "", "", "", "paymentDone");
        }
        // Robolectric only records the intent the bridge starts from the host, so the test checks
        // its target and builds and sets up that SDK activity itself.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DrabedorSDKActivity.class.getName(), intent.getComponent().getClassName());
        // Replacing sdk drops the previous controller, so tests destroy it first when they pay
        // more than once.
        sdk = Robolectric.buildActivity(DrabedorSDKActivity.class, intent).setup();
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    static void tap(Fragment fragment, int id) {
        View view = fragment.getView().findViewById(id);
        // A disabled control fails the test here instead of being clicked anyway.
        assertTrue(view.isEnabled());
        view.performClick();
    }

    void typePin(Fragment fragment, String pin) {
        // One character goes into each of the four PIN boxes in order; a PIN shorter than four
        // characters throws from substring.
        int[] ids = {IdResources.etPin1, IdResources.etPin2, IdResources.etPin3, IdResources.etPin4};
        for (int i = 0; i < 4; i++) {
            type(fragment, ids[i], pin.substring(i, i + 1));
        }
    }

    /** The OTP that the server sends to the customer's phone once the device is registered. */
    String newOtp(String before) throws Exception {
        EncryptedPrefs prefs = EncryptedPrefs.getInstance(host);
        // Waits for the branotia_hasCustomerID flag and for the server's latest OTP for the phone
        // to differ from before, so a code left from an earlier send or test is never returned.
        waitUntil(() -> prefs.getBoolean("branotia_hasCustomerID")
                && server.lastOtp(PHONE) != null && !server.lastOtp(PHONE).equals(before));
        return server.lastOtp(PHONE);
    }

    /** First payment: the OTP sent to the phone is verified, a PIN is created and the payment is signed. */
    void firstPayment(boolean withFingerprint) throws Exception {
        // Taken before the payment starts so newOtp can tell this flow's OTP from any older one.
        String before = server.lastOtp(PHONE);
        pageCallsBridge(150000);
        VerifyOtpFragment otp = screen(VerifyOtpFragment.class);
        type(otp, IdResources.txtOtp, newOtp(before));
        tap(otp, IdResources.btnVerifyOTP);

        CreatePinFragment create = screen(CreatePinFragment.class);
        type(create, IdResources.txtPin, "2468");
        type(create, IdResources.txtReEnterPin, "2468");
        // Set directly on the fragment's field, forcing the box state without a click.
        create.fingerprintCheckBox.setChecked(withFingerprint);
        tap(create, IdResources.btnPay);
        if (withFingerprint) {
            // The sensor is told to succeed only once the verification fragment exists and the
            // looper has run, so an authentication is listening for the result.
            waitUntil(() -> sdk.get().getSupportFragmentManager().findFragmentByTag("create_pin_fp_verification_fragment") != null);
            shadowOf(Looper.getMainLooper()).idle();
            sensor().authenticationSucceeds();
        }
        waitUntil(() -> sdk.get().isFinishing());
    }

    void assertPaid(int count, String authType) throws Exception {
        // count is absolute, so callers pass their starting size plus the payments made; the
        // newest payment is at index count - 1.
        assertEquals(count, server.payments().size());
        JSONObject payment = server.payments().get(count - 1);
        assertEquals(authType, payment.getString("authentication_type"));
        // Fits card payments only: the expected callback names transaction TXN-1, so net-banking
        // payments are checked separately.
        assertEquals("paymentDone('0','" + payment.getString("auth_id") + "','TXN-1');",
                shadowOf(host.webView).getLastEvaluatedJavascript());
    }

    static ShadowFingerprintManager sensor() {
        // Looked up from the application on each call, so every helper drives the same shadow the
        // app code gets from getSystemService.
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    void enableSensor() {
        // Must run before the first payment, since that test expects fingerprint to be set up
        // together with the PIN.
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        ShadowKeyguardManager keyguard = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
    }

    @Test
    public void firstPaymentVerifiesOtpAndCreatesPin() throws Exception {
        int before = server.payments().size();
        firstPayment(false);
        assertPaid(before + 1, "P");
        // The flag set by a completed OTP verification; wrongOtpIsRefused checks that it stays
        // false after a bad code.
        assertTrue(EncryptedPrefs.getInstance(host).getBoolean("branotia_isVerified"));
    }

    @Test
    public void repeatPaymentAsksForThePinAndRefusesAWrongOne() throws Exception {
        int before = server.payments().size();
        firstPayment(false);
        sdk.pause().stop().destroy();

        pageCallsBridge(2000);
        PaymentAuthFragment auth = screen(PaymentAuthFragment.class);
        typePin(auth, "1111");
        // A wrong PIN shows as an emptied last box, with no payment added and the SDK still open.
        waitUntil(() -> ((EditText) auth.getView().findViewById(IdResources.etPin4)).length() == 0);
        assertEquals(before + 1, server.payments().size());
        assertFalse(sdk.get().isFinishing());

        typePin(auth, "2468");
        waitUntil(() -> sdk.get().isFinishing());
        assertPaid(before + 2, "P");
        sdk.pause().stop().destroy();

        // By net banking: her PIN pays, and the page is sent on to the bank's result for the payment.
        pageCallsBridge(5000, true);
        // The PIN screen is expected directly, since this device finished OTP verification in the
        // first payment.
        typePin(screen(PaymentAuthFragment.class), "2468");
        waitUntil(() -> sdk.get().isFinishing());
        assertEquals(before + 3, server.payments().size());
        JSONObject payment = server.payments().get(before + 2);
        assertEquals("TXN-2", payment.getString("bank_txn_id"));
        // The page is navigated to the server's netbanking-result address carrying the new
        // payment's auth id.
        assertEquals(server.baseUrl() + "/v1/netbanking-result?auth_id=" + payment.getString("auth_id"), shadowOf(host.webView).getLastLoadedUrl());
        sdk.pause().stop().destroy();

        // A page that holds the bank in its first iframe: the bank's form, and its result address, reach the iframe whole.
        DrabedorBridge bridge = (DrabedorBridge) shadowOf(host.webView).getJavascriptInterface("Drabedor");
        // An overload with five extra integers; with these values the bridge is expected to target
        // the page's first iframe, as the two checks below show.
        bridge.performNetBankingAuth(1032, "TXN-3", 6000, "", 356, "REF-3", "ACC-1234", "", "", "", "", "paymentDone", 1, 0, 0, 2, 0);
        sdk = Robolectric.buildActivity(DrabedorSDKActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        PaymentAuthFragment framed = screen(PaymentAuthFragment.class);
        String form = "<form method='post' action='https://bank.example/result'>\n<input name='ref' value='REF-3'>\n</form>";
        // Feeds the screen's callback directly. A POST redirect puts the bank's form into the
        // iframe's srcdoc, quoted by JSONObject.quote so its newlines and quotes survive as a
        // JavaScript string.
        framed.handleCallback("test", java.util.Map.of("redirect_url", "https://bank.example/result", "is_post_redirect_url", "true", "redirect_url_request_body", form));
        assertEquals("document.getElementsByTagName('iframe')[0].srcdoc= " + JSONObject.quote(form), shadowOf(host.webView).getLastEvaluatedJavascript());
        // JSONObject.quote wraps in double quotes, so the apostrophe stays valid inside the
        // evaluated script and the address arrives unchanged.
        String result = "https://bank.example/result?payer=O'Brien";
        framed.handleCallback("test", java.util.Map.of("redirect_url", result, "is_post_redirect_url", "false"));
        assertEquals("document.getElementsByTagName('iframe')[0].src= " + JSONObject.quote(result), shadowOf(host.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void fingerprintSetUpWithThePinThenPaysAlone() throws Exception {
        enableSensor();
        int before = server.payments().size();
        firstPayment(true);
        assertPaid(before + 1, "P");
        sdk.pause().stop().destroy();

        pageCallsBridge(3000);
        PaymentAuthFragment auth = screen(PaymentAuthFragment.class);
        // A non-null crypto object shows the PIN screen started fingerprint authentication with a
        // key, so the success below pays without a PIN and is recorded as F.
        assertNotNull(auth.fingerprintCryptoObject);
        sensor().authenticationSucceeds();
        waitUntil(() -> sdk.get().isFinishing());
        assertPaid(before + 2, "F");
        sdk.pause().stop().destroy();

        // Her finger is not recognised: she taps Enter your PIN for Shop, and her PIN pays.
        pageCallsBridge(3500);
        PaymentAuthFragment byPin = screen(PaymentAuthFragment.class);
        // Two failed reads, then an idle looper so the screen reacts before the Enter PIN button
        // is checked.
        sensor().authenticationFails();
        sensor().authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        View enterPin = byPin.getView().findViewById(IdResources.btnEnterPin);
        // isShown plus a non-zero size proves the button is laid out on screen, not merely flagged
        // visible.
        assertTrue(enterPin.isShown() && enterPin.getWidth() > 0 && enterPin.getHeight() > 0);
        // Formatted with Shop, the merchant name registered when the server was first set up.
        assertEquals(host.getString(com.drabedor.android.twofa.StringResourceIds.branotia_lblEnterPin, "Shop"), ((android.widget.TextView) enterPin).getText().toString());
        tap(byPin, IdResources.btnEnterPin);
        assertTrue(byPin.getView().findViewById(IdResources.etPin1).isShown());
        typePin(byPin, "2468");
        waitUntil(() -> sdk.get().isFinishing());
        assertPaid(before + 3, "P");
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        String before = server.lastOtp(PHONE);
        pageCallsBridge(150000);
        VerifyOtpFragment otp = screen(VerifyOtpFragment.class);
        // Picks a code sure to differ from the real one: 000000, or 111111 when the real OTP is
        // 000000.
        String wrong = newOtp(before).equals("000000") ? "111111" : "000000";
        type(otp, IdResources.txtOtp, wrong);
        tap(otp, IdResources.btnVerifyOTP);
        // A cleared OTP field is the sign the code was refused.
        waitUntil(() -> ((EditText) otp.getView().findViewById(IdResources.txtOtp)).length() == 0);
        assertTrue(current() instanceof VerifyOtpFragment);
        assertFalse(EncryptedPrefs.getInstance(host).getBoolean("branotia_isVerified"));

        // She closes the message and types the right OTP: the PIN she makes pays.
        int paid = server.payments().size();
        // The refusal is a dialog whose OK button is pressed before typing again.
        ShadowDialog.getLatestDialog().findViewById(IdResources.btnOk).performClick();
        type(otp, IdResources.txtOtp, server.lastOtp(PHONE));
        tap(otp, IdResources.btnVerifyOTP);
        CreatePinFragment create = screen(CreatePinFragment.class);
        type(create, IdResources.txtPin, "2468");
        type(create, IdResources.txtReEnterPin, "2468");
        tap(create, IdResources.btnPay);
        waitUntil(() -> sdk.get().isFinishing());
        assertPaid(paid + 1, "P");
    }

    @Test
    public void zeroAmountIsReportedToThePage() throws Exception {
        // Already finishing right after setup, with no wait; paymentDone receives '3', '39' and
        // the zero-value string resource.
        pageCallsBridge(0);
        assertTrue(sdk.get().isFinishing());
        assertEquals("paymentDone('3','39','" + host.getString(com.drabedor.android.twofa.StringResourceIds.branotia_zero_int_value) + "');",
                shadowOf(host.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void unknownMerchantIsBlocked() throws Exception {
        // A token the server never issued. The activity reads pageToken only when created, so a
        // second host is built with it.
        pageToken = "not-the-merchant-token";
        host = Robolectric.buildActivity(BankPageActivity.class).setup().get();
        pageCallsBridge(150000);
        // Unlike the zero-amount case, finishing is awaited; the callback then carries '3', '41'
        // and the blocked message.
        waitUntil(() -> sdk.get().isFinishing());
        assertEquals("paymentDone('3','41','" + host.getString(com.drabedor.android.twofa.StringResourceIds.branotia_init_blocked) + "');",
                shadowOf(host.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void phoneCheckComparesThePagesEncryptedNumber() throws Exception {
        DrabedorBridge bridge = (DrabedorBridge) shadowOf(host.webView).getJavascriptInterface("Drabedor");
        // A fresh random 32-byte AES key each run, passed to the bridge in Base64 without line
        // breaks, like the ciphertexts.
        byte[] keyBytes = new byte[32];
        new java.security.SecureRandom().nextBytes(keyBytes);
        String key = android.util.Base64.encodeToString(keyBytes, android.util.Base64.NO_WRAP);
        javax.crypto.spec.SecretKeySpec spec = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
        String same = android.util.Base64.encodeToString(CryptoUtil.encrypt(PHONE, spec), android.util.Base64.NO_WRAP);
        String other = android.util.Base64.encodeToString(CryptoUtil.encrypt("9000000001", spec), android.util.Base64.NO_WRAP);
        assertTrue(bridge.performPhoneNumCheck(same, 356, key, 0));
        assertFalse(bridge.performPhoneNumCheck(other, 356, key, 0));
        // The plain number is refused too, so a match needs the encrypted form under this key.
        assertFalse(bridge.performPhoneNumCheck(PHONE, 356, key, 0));
    }

    @Test
    public void changedPinIsTheOneThatPaysNext() throws Exception {
        int before = server.payments().size();
        firstPayment(false);
        sdk.pause().stop().destroy();

        // Opens the SDK without the bridge. It carries the change-PIN action, the page config's
        // customer id C-77 and two new random session ids.
        Intent settings = new Intent(host, DrabedorSDKActivity.class)
                .putExtra("action", "CHANGE_PAYPIN")
                .putExtra("merchant_customer_id", "C-77")
                .putExtra("global_session_id", UUID.randomUUID().toString())
                .putExtra("session_id", UUID.randomUUID().toString());
        sdk = Robolectric.buildActivity(DrabedorSDKActivity.class, settings).setup();
        ChangePinFragment change = screen(ChangePinFragment.class);
        type(change, IdResources.txtCurrentPin, "2468");
        type(change, IdResources.txtPin, "1357");
        type(change, IdResources.txtReenterPin, "2357");
        tap(change, IdResources.btnChangePin);
        android.app.AlertDialog mismatch = ShadowAlertDialog.getLatestAlertDialog();
        mismatch.findViewById(IdResources.btnOk).performClick();
        // A three-digit PIN typed twice after the mismatch is refused, not sent with the old digits' tail.
        type(change, IdResources.txtPin, "135");
        type(change, IdResources.txtReenterPin, "135");
        tap(change, IdResources.btnChangePin);
        android.app.AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // Compared by identity with the mismatch dialog, so a leftover mismatch dialog cannot pass
        // as the refusal.
        assertTrue(refused != mismatch && refused.isShowing());
        assertEquals(host.getString(com.drabedor.android.twofa.StringResourceIds.branotia_Pin_Err1),
                ((android.widget.TextView) refused.findViewById(IdResources.txtMessage)).getText().toString());
        refused.findViewById(IdResources.btnOk).performClick();
        type(change, IdResources.txtPin, "1357");
        type(change, IdResources.txtReenterPin, "1357");
        tap(change, IdResources.btnChangePin);
        String done = host.getString(com.drabedor.android.twofa.StringResourceIds.branotia_success);
        // The success dialog is recognised by its title and may appear only after a delay, hence
        // the wait.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && done.equals(((android.widget.TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(IdResources.txtTitle)).getText().toString()));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(IdResources.btnOk).performClick();
        waitUntil(() -> sdk.get().isFinishing());
        sdk.pause().stop().destroy();

        pageCallsBridge(4000);
        PaymentAuthFragment auth = screen(PaymentAuthFragment.class);
        // Only the new PIN is typed; the count expects one payment from the first flow and one
        // here, none from the change.
        typePin(auth, "1357");
        waitUntil(() -> sdk.get().isFinishing());
        assertPaid(before + 2, "P");
    }

    @Test
    public void savedAccountWithoutReferenceIsLoadedBack() {
        // Built with type, id, key and title only; the key must survive a toJson and fromJson
        // round trip keyed by bank code.
        AccountKey account = new AccountKey();
        account.type = BankCode.TEST_BANK1;
        account.id = "Savings";
        account.key = "ACC-1234";
        account.title = "XX";
        java.util.HashMap<BankCode, java.util.List<AccountKey>> saved = new java.util.HashMap<>();
        saved.put(BankCode.TEST_BANK1, new java.util.ArrayList<>(java.util.Arrays.asList(account)));
        java.util.List<AccountKey> loaded = BankAccountJson.fromJson(BankAccountJson.toJson(saved)).get(BankCode.TEST_BANK1);
        assertEquals(1, loaded.size());
        assertEquals("ACC-1234", loaded.get(0).key);
    }

    @Test
    public void maskedPinShowsNoDigitInAnyPart() {
        CharSequence masked = new MaskedPasswordTransformation().getTransformation("2468", null);
        // Takes the middle two characters of the masked "2468". The slice must keep its length,
        // and its first character must be the mask character, not the digit 4.
        assertEquals(2, masked.subSequence(1, 3).length());
        assertEquals('\u25CF', masked.subSequence(1, 3).charAt(0));
    }

    @Test
    public void otpScreenSurvivesRotation() throws Exception {
        int before = server.payments().size();
        String sent = server.lastOtp(PHONE);
        pageCallsBridge(150000);
        screen(VerifyOtpFragment.class);
        String first = newOtp(sent);
        // She turns the phone: the OTP screen comes back as it was, and the OTP it sends again is the one she types.
        sdk.recreate();
        // After recreate the fragment is found again through the placeholder, so typing reaches
        // the restored view rather than the destroyed one.
        VerifyOtpFragment restored = screen(VerifyOtpFragment.class);
        // newOtp(first) waits for an OTP other than the first, so a fresh code is sent after
        // recreation and that code is the one that verifies.
        type(restored, IdResources.txtOtp, newOtp(first));
        tap(restored, IdResources.btnVerifyOTP);
        CreatePinFragment create = screen(CreatePinFragment.class);
        type(create, IdResources.txtPin, "2468");
        type(create, IdResources.txtReEnterPin, "2468");
        tap(create, IdResources.btnPay);
        waitUntil(() -> sdk.get().isFinishing());
        assertPaid(before + 1, "P");
    }
}
