/*
 * Static helpers for a payment authentication flow. They cover blank-string and JSON checks, log
 * routing, keyboard and back-stack handling, and a chain of root checks that run shell commands,
 * read files and look for installed packages. The server URL is kept in GlobalSettings and written
 * back to EncryptedPrefs. The StatusPoller singleton's thread and result map are swapped under its
 * lock. Bank login results are turned into a WebView navigation or script call through
 * WebViewBridge, reported through CallbackManager, and followed by finishing the activity. Net
 * banking accounts are stored in EncryptedPrefs as JSON, and the private key is split into two XOR
 * fragments or re-encrypted after a PIN-derived decrypt.
 */
package branotia;

import android.content.SharedPreferences;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.drabedor.android.twofa.StringResourceIds;

import branotia.core.data.MKCryptoException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so callers never need an instance and there is no per-object state.
 */
public final class TwoFactorUtils {

    /**
     * Builds the tag from the simple class name plus a fixed suffix. popAllFragments,
     * getAppVersionInfo and migrateRbiPinFragments log under it.
     */
    public static final String logTag = TwoFactorUtils.class.getSimpleName() + "-Drabedor";

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Treats the literal text "null" as blank after trimming, so " null " gives false here and
     * true in isBlankString. The two methods are exact negations of each other.
     */
    public static boolean isNonBlankString(String str) {
        return (str != null && str.trim().length() > 0 && !str.trim().equals("null"));
    }

    public static boolean isBlankString(String str) {
        return (str == null || str.trim().length() == 0 || str.trim().equals("null"));
    }

    /**
     * Only null falls back to the default; an empty or all-space string comes back as "" rather
     * than the default.
     */
    public static String trimOrDefault(String str, String defaultStr) {
        return (str != null ? str.trim() : defaultStr);
    }

    /**
     * Returns the default when the key is absent, holds JSON null, or holds only whitespace.
     * Otherwise it returns the value untrimmed.
     */
    public static String optNonBlankString(String key, String defaultStr, JSONObject json) throws JSONException {
        String result = defaultStr;

        if (json.has(key) && !json.isNull(key)) {
            String tempResult = json.getString(key);
            if (tempResult.trim().length() > 0) {
                result = tempResult;
            }
        }

        return result;
    }

    /**
     * Maps VERBOSE, DEBUG, INFO and WARN to their own Log methods. Any other int, including
     * Log.ERROR, Log.ASSERT or an out-of-range value, falls through to Log.e.
     */
    public static void logByLevel(int logLevel, String tag, String message) {
        switch (logLevel) {
            case Log.VERBOSE:
                Log.v(tag, message);
                break;
            case Log.DEBUG:
                Log.d(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            default:
                Log.e(tag, message);
                break;
        }
    }

    public static void hideSoftKeyboard(FragmentActivity context, EditText editText) {
        // A null activity or field is ignored silently rather than throwing, so callers may pass
        // views that were never inflated.
        if (context == null || editText == null) {
            return;
        }

        InputMethodManager in = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (in != null) {
            // The field's window token identifies which window's keyboard to hide; flag 0 asks for
            // no special hide behaviour.
            in.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void toggleSoftKeyboard(FragmentActivity context) {
        if (context == null) {
            return;
        }

        InputMethodManager in = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (in != null) {
            // Toggling hides the keyboard if it is showing and shows it implicitly otherwise, so
            // two calls in a row cancel out.
            in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public static void popAllFragments(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }

        // The count is read once before the loop because every pop shrinks the live count. If the
        // loop compared i against the live count, four entries would give only two pops: i=0 with
        // 4 pops to 3, i=1 with 3 pops to 2, and i=2 is not below 2.
        int beforeStackSize = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < beforeStackSize; i++) {
            fragmentManager.popBackStackImmediate();
        }

        // Logs the before and after sizes so any entries left on the stack show up.
        Log.i(logTag, "PopAllFramgents: stack size changed from " + beforeStackSize + " to  " + fragmentManager.getBackStackEntryCount());
    }

    /**
     * A null array counts as zero. A char[] starts filled with 0x00, so only slots that were set
     * to a non-zero char are counted.
     */
    public static int countNonNullChars(char[] charArray) {
        int count = 0;
        if (charArray == null) {
            return count;
        }

        for (char ch : charArray) {
            count += (ch != 0x00) ? 1 : 0;  // 0x00 is equal to the default char value in a char[]
        }

        return count;
    }

    public static boolean hasNonNullChars(char[] charArray) {
        boolean result = false;
        if (charArray == null) {
            return result;
        }
        int numNonNullChars = countNonNullChars(charArray);
        int cLen = charArray.length;
        
        // True only when every slot is non-zero: {'a','\0'} gives 1 of 2 and returns false. An
        // empty array gives 0 of 0 and returns true, while null returns false.
        if (numNonNullChars == cLen) {
            result = true;
        }

        return result;
    }

    public static String lastTwoChars(String str) {
        // Requires a length of at least 2; shorter strings make substring throw
        // StringIndexOutOfBoundsException.
        return str.substring(str.length() - 2);
    }

    public static boolean charArraysEqual(char[] c1, char[] c2) {
        // Both arrays must be non-null, free of zero chars and equal element by element. Two
        // arrays wiped to all zeros therefore compare false even though their contents match.
        return (hasNonNullChars(c1) && hasNonNullChars(c2) && Arrays.equals(c1, c2));
    }

    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return;
        }

        // Children are deleted first because a directory that still has entries cannot be removed.
        // listFiles returns null on an I/O error, in which case only the delete of the directory
        // itself is tried.
        if (fileOrDirectory.isDirectory()) {
            File[] contentFiles = fileOrDirectory.listFiles();

            if (contentFiles != null) {
                for (File child : contentFiles) {
                    deleteRecursively(child);
                }
            }
        }

        // The boolean result of delete is ignored, so a failed delete is not reported to the
        // caller.
        fileOrDirectory.delete();
    }

    public static void clearSessionPrefs(EncryptedPrefs encryptedPrefs) {
        // Removes the verified flag, the fingerprint and PIN setup flags and the saved net banking
        // details in one call.
        encryptedPrefs.removeKeys("branotia_isVerified",
                                  "branotia_use_fingerprint",
                                  "branotia_is_pin_setup",
                                  "branotia_netbanking_details");
    }

    public static void resetPreferencesKeepState(EncryptedPrefs encryptedPrefs) {
        // The three kept values must be read before the clear below, since clear wipes every entry
        // in the underlying preferences. Missing values come back as state 0, an empty URL and
        // false.
        int landingScreenState = encryptedPrefs.prefs.getInt("branotia_pref_landing_screen_state", 0);
        String customUrl = encryptedPrefs.getStringOrDefault("BRANOTIA_TARGET_SERVER_URL", "");
        boolean isFileEncryptionEnabled = encryptedPrefs.getBoolean("branotia_pref_mk_encrypt_file_state");
        SharedPreferences.Editor editor = encryptedPrefs.prefs.edit();
        editor.clear();
        // apply commits asynchronously, but the writes after it are queued behind it, so the
        // restored values are not lost to the clear.
        editor.apply();
        // Writes the saved values back. An absent URL is restored as an empty string rather than
        // left absent.
        encryptedPrefs.putLandingScreen(landingScreenState);
        encryptedPrefs.putString("BRANOTIA_TARGET_SERVER_URL", customUrl);
        encryptedPrefs.putBoolean("branotia_pref_mk_encrypt_file_state", isFileEncryptionEnabled);
    }

    public static boolean isDeviceRooted(FragmentActivity context) {
        // The || chain short-circuits, so the first check that returns true stops the rest, and
        // the listed order decides which commands actually run.
        boolean result = checkForTestKeys() || RootDetector.checkForBinary("su") ||
                         hasDangerousProperties() || hasWritableSystemPaths() ||
                         isSuOnPath() || RootDetector.checkForBinary("magisk") ||
                         checkforOverTheAirCertificates();
        // One more, just to be safe
        if (!result) {
            // Reached only when every command, property, mount and file check above returned
            // false. Each call copies one of the RootDetector name arrays into a list for
            // hasRootPackages.
            result =
            RootDetector.hasRootPackages(context, new ArrayList<>(Arrays.asList(RootDetector.ROOT_PACKAGES))) ||
            RootDetector.hasRootPackages(context, new ArrayList<>(Arrays.asList(RootDetector.ROOT_FILES))) ||
            RootDetector.hasRootPackages(context, new ArrayList<>(Arrays.asList(RootDetector.ROOT_DIRS)));
        }
        return result;
    }

    /**
     * Checks whether the build is signed with test keys.
     */
    private static boolean checkForTestKeys() {
        String buildTags = Build.TAGS;
        // Build.TAGS can be null, which counts as no test keys.
        return (buildTags != null && buildTags.contains("test-keys"));
    }

    // Runs the command and returns its output split into lines, or null on failure
    private static String[] readCommandOutput(String command) {
        Process process = null;
        try {
            // exec tokenizes the command on whitespace, so "getprop" and "mount" run with no
            // arguments.
            process = Runtime.getRuntime().exec(command);
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return null;
            }
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one token. Empty output makes next() throw NoSuchElementException, which yields
            // null.
            return new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
        } catch (IOException | NoSuchElementException e) {
            Log.e("Drabedor Root Checker", e.toString());
            return null;
        } finally {
            if (process != null) {
                // The process is destroyed on every path, including the early null return and the
                // caught exceptions.
                process.destroy();
            }
        }
    }

    /**
     * getprop prints lines shaped like "[ro.secure]: [0]". A line counts when it contains the key
     * and the bracketed bad value, so that line matches on "ro.secure" and "[0]".
     */
    private static boolean hasDangerousProperties() {
        HashMap<String, String> dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");

        String[] lines = readCommandOutput("getprop");
        boolean result = false;
        if (lines != null) {
            // Scanning does not stop at the first hit, so every matching property is logged before
            // the result is returned.
            for (String line : lines) {
                for (String key : dangerousProps.keySet()) {
                    if (line.contains(key)) {
                        String badValue = "[" + dangerousProps.get(key) + "]";
                        if (line.contains(badValue)) {
                            Log.e("Drabedor Root Checker", new Exception(key + " = " + badValue + " detected!").toString());
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    private static boolean hasWritableSystemPaths() {
        // Each line is split on single spaces into columns whose positions depend on the SDK
        // level.
        String[] lines = readCommandOutput("mount");
        boolean result = false;
        if (lines != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            for (String line : lines) {
                String[] args = line.split(" ");
                // Above M a line looks like "dev on /system type ext4 (ro,seclabel)" and needs at
                // least 6 columns; up to M it looks like "dev /system ext4 ro,seclabel" and needs
                // at least 4. Shorter lines are logged and skipped.
                if ((sdkVersion <= Build.VERSION_CODES.M && args.length < 4) || (sdkVersion > Build.VERSION_CODES.M && args.length < 6)) {
                    Log.e("Drabedor Root Checker", new Exception("Error formatting mount line: " + line).toString());
                    continue;
                }

                String mountPoint;
                String mountOptions;
                if (sdkVersion > Build.VERSION_CODES.M) {
                    // With the newer format the mount point is column 2 and the options are column
                    // 5; the older format uses columns 1 and 3.
                    mountPoint = args[2];
                    mountOptions = args[5];
                } else {
                    mountPoint = args[1];
                    mountOptions = args[3];
                }

                String[] readOnlyPaths = RootDetector.READ_ONLY_PATHS;
                // Compares only the first seven entries of READ_ONLY_PATHS, so the array must hold
                // at least seven paths.
                for (int i = 0; i < 7; i++) {
                    String path = readOnlyPaths[i];
                    if (mountPoint.equalsIgnoreCase(path)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            // Strips the parentheses so "(rw,seclabel)" splits into "rw" and
                            // "seclabel" and the rw option can match exactly.
                            mountOptions = mountOptions.replace("(", "").replace(")", "");
                        }
                        for (String option : mountOptions.split(",")) {
                            if (option.equalsIgnoreCase("rw")) {
                                Log.e("Drabedor Root Checker",
                                        new Exception(path + " path is mounted with rw permissions! " + line).toString());
                                result = true;
                                // The break leaves only the option loop; the remaining paths and
                                // mount lines are still scanned and logged.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private static boolean isSuOnPath() {
        Process process = null;
        try {
            // which prints a path only when su is found, so any line of output counts as a hit.
            // Any exception, such as which itself being absent, yields false.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static boolean checkforOverTheAirCertificates() {
        // Returns true when the certificate file is missing, so its absence is what counts toward
        // a rooted result.
        boolean result = !(new File("/etc/security/otacerts.zip").exists());
        logByLevel(Log.INFO, "Drabedor Root Checker", String.format("[checkforOverTheAirCertificates] result: %s", result));
        return result;
    }
    
    public static String getTargetServerUrl(EncryptedPrefs encryptedPrefs) {
        // Reads the saved URL before the check, even though it is only used when GlobalSettings
        // has no URL yet.
        String customUrl = encryptedPrefs.getStringOrDefault("BRANOTIA_TARGET_SERVER_URL", "");
        if (TwoFactorUtils.isBlankString(GlobalSettings.serverUrl)) {
            // Resolves once in this order: the saved custom URL, then the system property, then
            // the built-in default. Later calls return the cached global even if the preference
            // changes.
            GlobalSettings.serverUrl = TwoFactorUtils.isNonBlankString(customUrl) ? customUrl : System.getProperty("branotia.serverUrl", "https://transactions.payments.example");
        }
        return GlobalSettings.serverUrl;
    }

    /**
     * The lock is on the class, so concurrent environment switches cannot interleave. Any env
     * other than SANDBOX, ignoring case, selects production, and a null env throws
     * NullPointerException.
     */
    public static synchronized void setServerEnvironment(String env, EncryptedPrefs encryptedPrefs) {
        if (env.equalsIgnoreCase("SANDBOX")) {
            GlobalSettings.isProduction = false;
            GlobalSettings.serverUrl = System.getProperty("branotia.serverUrl", "https://sandbox.payments.example");
        } else {
            GlobalSettings.isProduction = true;
            GlobalSettings.serverUrl = System.getProperty("branotia.serverUrl", "https://transactions.payments.example");
        }

        String targetServerUrl = encryptedPrefs.getStringOrDefault("BRANOTIA_TARGET_SERVER_URL", "");
        // Writes the URL only when it differs, ignoring case, from the stored one, so a repeated
        // call with the same environment does no write.
        if (!GlobalSettings.serverUrl.equalsIgnoreCase(targetServerUrl)) {
            encryptedPrefs.putString("BRANOTIA_TARGET_SERVER_URL", GlobalSettings.serverUrl);
        }
    }

    public static void restartStatusPolling(Activity activity, EncryptedPrefs encryptedPrefs,
                                     TransactionRequest request, String globalSessionId) {
        StatusPoller poller = StatusPoller.InstanceHolder.instance;
        // Locks the shared poller so that stopping the old thread, pruning results and starting
        // the new thread happen as one step for others that lock it.
        synchronized (poller) {
            if (poller.pollThread != null) {
                // interrupt only asks the old thread to stop; it may still be running briefly when
                // the new thread starts.
                poller.pollThread.interrupt();
                poller.pollThread = null;
            }

            if (poller.pollResults == null) {
                poller.pollResults = Collections.synchronizedMap(new HashMap<String, SessionConfig>());
            }
            if (poller.pollResults.size() > 0) {
                // Keeps only the entry whose key matches the session id, ignoring case. Removal
                // goes through the iterator because removing through the map while iterating would
                // throw ConcurrentModificationException.
                for (Iterator<HashMap.Entry<String, SessionConfig>> it = poller.pollResults.entrySet().iterator(); it.hasNext(); ) {
                    final HashMap.Entry<String, SessionConfig> next = it.next();
                    if (!next.getKey().equalsIgnoreCase(globalSessionId)) {
                        it.remove();
                    }
                }
            }

            // The new thread gets the poller, preferences, request, session id and activity; start
            // is called while still holding the lock.
            poller.pollThread = new InitApiThread(poller, encryptedPrefs, request, globalSessionId, activity);
            poller.pollThread.start();
        }
    }

    public static void openTransactionPage(String redirectUrl, AuthResult actionInfo, boolean useIframe, int iframeIndex) {
        // A blank or "null" URL does nothing at all, so no script runs and no page loads.
        if (isNonBlankString(redirectUrl)) {
            WebViewBridge webViewBridge = WebViewBridge.INSTANCE;
            if (useIframe) {
                // In iframe mode the value is appended as a script member of that frame's window.
                // With index 1 and "done()" the command becomes
                // document.getElementsByTagName('iframe')[1].contentWindow.done().
                String accessSDKCommand = "document.getElementsByTagName('iframe')[" + iframeIndex + "].contentWindow." + redirectUrl;
                webViewBridge.invokeJs(accessSDKCommand, actionInfo);
            } else if (redirectUrl.startsWith("http")) {
                WebView webView = webViewBridge.getWebView();
                if (webView != null) {
                    webView.loadUrl(redirectUrl);
                }
            } else {
                webViewBridge.invokeJs(redirectUrl, actionInfo);
            }
        }
    }

    public static void finishWithFailureLog(Activity activity, String globalSessionId, boolean sendCallback, String statusType,
                                     String source, int statusCode, String errorMessage) {
        // The callback is optional, but a non-null activity is finished either way.
        if (sendCallback) {
            CallbackManager.getInstance().sendResult(globalSessionId, statusCode, statusType, source, errorMessage);
        }
        if (activity != null) {
            activity.finish();
        }
    }

    public static String gmtTimestamp() {
        Calendar calendar = Calendar.getInstance();
        // Formats the current time in the device's default time zone and locale: day name, month,
        // day, year, 24-hour time, then the literal GMT and an offset such as +0530.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }

    public static void setViewsVisibility(int visibility, View... views) {
        // A null element among the views throws NullPointerException partway through, leaving
        // earlier views already changed.
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public static void reportServerFailure(FragmentActivity activity, EncryptedPrefs encryptedPrefs, String globalSessionId,
                                    int statusCode, String statusMessage) {
        // Session flags are cleared before the failure is reported, so nothing from the failed
        // session survives the activity finishing.
        clearSessionPrefs(encryptedPrefs);
        CallbackManager.getInstance().failAndFinish(activity, globalSessionId, "FAILED", "SERVER", statusCode, statusMessage);
    }

    public static AuthResult buildBankAuthInfo(boolean isNetBanking, boolean isLoginFlow, ErrorCode errorCode, String statusMessage) {
        // BANK_AUTH is used unless the flow is both net banking and login, in which case the
        // disabled login code replaces it.
        ActionCode actionCode = ActionCode.BANK_AUTH;
        if (isNetBanking && isLoginFlow) {
            actionCode = ActionCode.BANK_LOGIN_DRABEDOR_DISABLED;
        }
        return new AuthResult(actionCode, errorCode, statusMessage);
    }

    public static AuthResult buildBankAuthEnabled(boolean isNetBanking, boolean isLoginFlow, ErrorCode errorCode, String statusMessage) {
        // Same selection as buildBankAuthInfo, but the net banking login case gets the enabled
        // login code.
        ActionCode actionCode = ActionCode.BANK_AUTH;
        if (isNetBanking && isLoginFlow) {
            actionCode = ActionCode.BANK_LOGIN_DRABEDOR_ENABLED;
        }
        return new AuthResult(actionCode, errorCode, statusMessage);
    }

    public static void handleBankLoginFailure(FragmentActivity activity, EncryptedPrefs encryptedPrefs,
                                       String globalSessionId, TransactionRequest request, AuthResult actionInfo,
                                       boolean isNetBanking, boolean isLoginFlow, boolean handleCardPayment,
                                       String source, int statusCode, String statusMessage) {
        // Preferences are reset, keeping only the landing state, server URL and file-encryption
        // flag, even when the request is null and nothing else happens.
        resetPreferencesKeepState(encryptedPrefs);
        if (request == null) {
            return;
        }
        boolean proceed = true;
        // Credit and debit payments are handed to VerifyOtpHandler and skip the redirect; other
        // payment types fall through.
        if (handleCardPayment) {
            if (request.paymentType == AuthMethod.CREDIT || request.paymentType == AuthMethod.DEBIT) {
                // sendEmptyMessage queues message 1 on the current thread's looper, so OTP
                // handling runs later rather than inside this call.
                new Handler(new VerifyOtpHandler(activity, request)).sendEmptyMessage(1);
                proceed = false;
            }
        }
        // The activity must be non-null here because it supplies the fallback message string and
        // is finished afterwards.
        if (proceed && activity != null && TwoFactorUtils.isNonBlankString(request.redirectUrl)) {
            if (actionInfo == null) {
                actionInfo = buildBankAuthEnabled(isNetBanking, isLoginFlow, ErrorCode.BANK_ACCOUNTID_NOT_FOUND,
                                                  activity.getString(StringResourceIds.branotia_bank_account_id_not_found));
            }
            openTransactionPage(request.redirectUrl, actionInfo, request.useIframe, request.iframeIndex);
            // The callback is sent unless the flow is both net banking and login, since !a || !b
            // is false only when both are true.
            TwoFactorUtils.finishWithFailureLog(activity, globalSessionId, !isNetBanking || !isLoginFlow, "FAILED",
                                                source, statusCode, statusMessage);

        }
    }

    public static void handleBankLoginSuccess(FragmentActivity activity, EncryptedPrefs encryptedPrefs,
                                       String globalSessionId, TransactionRequest request, AuthResult actionInfo,
                                       boolean handleCardPayment, boolean sendCallback, String statusType,
                                       String source, int statusCode, String statusMessage) {
        // Only session flags are cleared here, unlike the failure path, which resets everything
        // except three kept values.
        clearSessionPrefs(encryptedPrefs);
        if (request == null) {
            return;
        }
        boolean proceed = true;
        if (handleCardPayment) {
            if (request.paymentType == AuthMethod.CREDIT || request.paymentType == AuthMethod.DEBIT) {
                new Handler(new VerifyOtpHandler(activity, request)).sendEmptyMessage(1);
                proceed = false;
            }
        }
        // activity.finish is called without a null check, so a non-null activity is required
        // whenever a redirect URL is present.
        if (proceed && isNonBlankString(request.redirectUrl)) {
            openTransactionPage(request.redirectUrl, actionInfo, request.useIframe, request.iframeIndex);
            if (sendCallback) {
                CallbackManager.getInstance().sendResult(globalSessionId, statusCode, statusType, source, statusMessage);
            }
            activity.finish();
        }
    }

    public static String[] getAppVersionInfo(Context context) {
        // Returns [versionName, versionCode]; both slots stay null when the package lookup fails.
        String[] versionInfo = new String[2];

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                versionInfo[0] = packageInfo.versionName;
                versionInfo[1] = String.valueOf(packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, e.toString());
        }

        return versionInfo;
    }

    /**
     * XORs the two decoded byte arrays position by position, so 0x0F and 0x3C give 0x33. The
     * result has the second array's length, and the first must be at least that long. Applied to
     * the two fragments from migrateRbiPinFragments it gives back the original key bytes.
     */
    public static String xorBase64Strings(String firstStr, String secondStr) {
        byte[] byteA = Base64.decode(firstStr, Base64.DEFAULT);
        byte[] byteB = Base64.decode(secondStr, Base64.DEFAULT);

        byte[] xorResult = new byte[byteB.length];
        for (int i = 0; i < byteB.length; i++) {
            xorResult[i] = (byte) (byteB[i] ^ byteA[i]);
        }

        // Base64.DEFAULT output carries line breaks, so the returned string may end in a newline.
        return Base64.encodeToString(Arrays.copyOf(xorResult, xorResult.length), Base64.DEFAULT);
    }

    public static void migrateNetBankingKeys(TransactionRequest transactionRequest, EncryptedPrefs encryptedPrefs, String privatekeyString) {
        // Only net banking requests are handled, and saved details are loaded only when the
        // request carries an account number.
        if (transactionRequest == null || AuthMethod.NET_BANKING != transactionRequest.paymentType) {
            return;
        }

        List<AccountKey> accounts = null;
        HashMap<BankCode, List<AccountKey>> netbankingAccounts = null;
        if (TwoFactorUtils.isNonBlankString(transactionRequest.netbankingAccountNumber)) {
            String netBankingDetails = encryptedPrefs.getStringOrDefault("branotia_netbanking_details", "");
            if (isNonBlankString(netBankingDetails)) {
                netbankingAccounts = BankAccountJson.fromJson(netBankingDetails);
            }
        }

        if (netbankingAccounts != null) {
            if (transactionRequest.bankInfo != null) {
                if (netbankingAccounts.containsKey(transactionRequest.bankInfo)) {
                    accounts = netbankingAccounts.get(transactionRequest.bankInfo);
                }

                if (accounts != null) {
                    for (int i = 0; i < accounts.size(); i++) {
                        AccountKey accountKey = accounts.get(i);
                        // Only entries still flagged enabled are converted. Clearing the flag
                        // afterwards means a later run skips them, while an entry whose encryption
                        // throws stays enabled and is retried.
                        if (accountKey.enabled) {
                            // The key is decoded again on each pass because its bytes are zeroed
                            // right after being turned into a PrivateKey.
                            byte[] privateKeyEncoded = Base64.decode(privatekeyString, Base64.DEFAULT);
                            try {
                                PrivateKey privateKey = CryptoUtil.decodePrivateKey(privateKeyEncoded);
                                Arrays.fill(privateKeyEncoded, (byte) 0);
                                String encryptedAccountNumber = CryptoUtil.encryptWithKey(accountKey.key, privateKey);
                                // Both the stored entry and the request take the encrypted value;
                                // with several enabled entries the request ends up holding the
                                // last one.
                                transactionRequest.netbankingAccountNumber = accountKey.key = encryptedAccountNumber;
                                accountKey.enabled = false;
                            } catch (MKCryptoException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // The map is rewritten whenever it was loaded, even when the bank has no entry or
            // nothing changed.
            encryptedPrefs.putString("branotia_netbanking_details", BankAccountJson.toJson(netbankingAccounts));
        }
    }

    public static void saveNetBankingEntry(TransactionRequest transactionRequest, EncryptedPrefs encryptedPrefs) {
        if (transactionRequest == null || AuthMethod.NET_BANKING != transactionRequest.paymentType) {
            return;
        }

        List<AccountKey> accounts = null;
        HashMap<BankCode, List<AccountKey>> netbankingAccounts = null;
        // Both the account number and the identifier must be non-blank; otherwise the map stays
        // null and nothing is saved.
        if (TwoFactorUtils.isNonBlankString(transactionRequest.netbankingAccountNumber) &&
                TwoFactorUtils.isNonBlankString(transactionRequest.netbankingIdentifier)) {
            String netBankingDetails = encryptedPrefs.getStringOrDefault("branotia_netbanking_details", "");
            if (isNonBlankString(netBankingDetails)) {
                netbankingAccounts = BankAccountJson.fromJson(netBankingDetails);
            } else {
                netbankingAccounts = new HashMap<>();
            }
        }

        if (netbankingAccounts != null && transactionRequest.bankInfo != null) {
            if (netbankingAccounts.containsKey(transactionRequest.bankInfo)) {
                accounts = netbankingAccounts.get(transactionRequest.bankInfo);
            }

            if (accounts == null) {
                accounts = new ArrayList<>();
            }

            AccountKey accountKey = new AccountKey();
            accountKey.type = transactionRequest.bankInfo;
            // A fresh lower-case random UUID serves as the entry's subtitle and as the request's
            // account reference. The request keeps this reference even when the entry turns out to
            // be a duplicate and is not saved.
            String uuid = UUID.randomUUID().toString().toLowerCase();
            accountKey.subtitle = uuid;
            transactionRequest.netbankingAccountRef = uuid;
            accountKey.key = transactionRequest.netbankingAccountNumber;
            accountKey.id = transactionRequest.accountId;
            accountKey.title = transactionRequest.accountTitle;

            // Duplicate detection depends on AccountKey's equals. The put is needed because the
            // list may be newly created and not yet in the map.
            if (accounts.size() == 0 || !accounts.contains(accountKey)) {
                accounts.add(accountKey);
                netbankingAccounts.put(transactionRequest.bankInfo, accounts);
            } else {
                return;
            }

            encryptedPrefs.putString("branotia_netbanking_details", BankAccountJson.toJson(netbankingAccounts));
        }
    }

    public static void migrateRbiData(EncryptedPrefs encryptedPrefs, String privatekeyString, TransactionRequest transactionRequest) {
        // Runs only while the migration flag is unset; the PIN fragment split happens before the
        // biometric step.
        if (!encryptedPrefs.getBoolean("branotia_migration_for_rbi")) {
            migrateRbiPinFragments(transactionRequest, encryptedPrefs, privatekeyString);

            boolean fingerPrintEnabled = encryptedPrefs.getBoolean("branotia_use_fingerprint");

            // For fingerprint users this runs once: it drops the stored biometric cipher, flags
            // the biometric keys for migration and records that this step is done.
            if (fingerPrintEnabled && !encryptedPrefs.getBoolean("branotia_migration_for_rbi_biometrics")) {
                encryptedPrefs.removeKey("branotia_AES_GCM_cipher_bm_update");
                encryptedPrefs.putBoolean("branotia_biometric_keys_migration", true);
                encryptedPrefs.putBoolean("branotia_migration_for_rbi_biometrics", true);
            }
        }
    }

    public static void migrateRbiPinFragments(TransactionRequest transactionRequest, EncryptedPrefs encryptedPrefs, String privatekeyString) {
        if (encryptedPrefs.getBoolean("branotia_migration_for_rbi")) {
            return;
        }

        // A blank key, or the text "null", returns without touching storage or flags.
        if (!TwoFactorUtils.isNonBlankString(privatekeyString)) {
            return;
        }

        try {
            // Net banking migration runs before the PIN flag check, so it can still happen after
            // the fragments already exist. A null request throws here and is caught and logged
            // below.
            if (transactionRequest.netBankingMigrationPending) {
                migrateNetBankingKeys(transactionRequest, encryptedPrefs, privatekeyString);
            }

            if (encryptedPrefs.getBoolean("branotia_migration_for_rbi_pin")) {
                return;
            }

            byte[] rawKey = Base64.decode(privatekeyString, Base64.DEFAULT);
            if (!TwoFactorUtils.isBlankString(privatekeyString)) {
                rawKey = Base64.decode(privatekeyString, Base64.DEFAULT);
            }

            // Splits the key into a random pad and key XOR pad, and neither fragment alone reveals
            // the key. With key byte 0x5A and pad 0x3C the other fragment is 0x66, and 0x3C XOR
            // 0x66 gives 0x5A again.
            byte[] randomXor = new byte[rawKey.length];
            byte[] leftXor = new byte[rawKey.length];

            for (int i = 0; i < rawKey.length; i++) {
                // nextInt(0x100) yields 0 to 255, covering every byte value after the cast.
                randomXor[i] = (byte) CryptoUtil.RandomHolder.SECURE_RANDOM.nextInt(0x100);
                leftXor[i] = (byte) (randomXor[i] ^ rawKey[i]);
            }

            String leftFragment = Base64.encodeToString(randomXor, Base64.DEFAULT);
            String rightFragment = Base64.encodeToString(leftXor, Base64.DEFAULT);

            // All three byte arrays are zeroed once encoded, so only the Base64 strings hold the
            // material.
            Arrays.fill(rawKey, (byte) 0);
            Arrays.fill(randomXor, (byte) 0);
            Arrays.fill(leftXor, (byte) 0);

            encryptedPrefs.putString("branotia_pk_local_fragment", leftFragment);
            encryptedPrefs.putString("private_key_server_fragment", rightFragment);
            // The done flag is written last, so an exception earlier leaves it unset and the split
            // is tried again on the next call.
            encryptedPrefs.putBoolean("branotia_migration_for_rbi_pin", true);
        } catch (Exception ignored) {
            Log.e(logTag, ignored.toString());
        }
    }

    /**
     * Returns null when no key is stored. A wrong PIN or any crypto failure surfaces as
     * MKCryptoException rather than as a wrong result.
     */
    public static synchronized String decryptPrivateKey(EncryptedPrefs encryptedPrefs, String pin) throws MKCryptoException {
        String storedKeyString = encryptedPrefs.getStringOrDefault("branotia_private_key", "");
        String privateKeyString = TwoFactorUtils.isNonBlankString(storedKeyString) ? storedKeyString : null;
        if (privateKeyString != null) {
            // The one-time migration runs only while the update flag is unset and the private key
            // name is not yet recorded in the migration set.
            if (!encryptedPrefs.getBoolean("branotia_AES_GCM_cipher_update")) {
                String encodedPrivateKey = "branotia_private_key";
                String encodedAccessToken = "branotia_mk_accesstoken_sec";

                Set<String> replicatedPasswordsSet = new androidx.collection.ArraySet<>();
                // When the set is absent, the new empty set passed as the default is what comes
                // back.
                androidx.collection.ArraySet<String> migrationKeysSet = (androidx.collection.ArraySet<String>) encryptedPrefs.prefs.getStringSet("branotia_AES_GCM_migrate_keys", replicatedPasswordsSet);

                if (migrationKeysSet != null && !migrationKeysSet.contains("branotia_private_key")) {
                    byte[] pvtKeyBytes = Base64.decode(privateKeyString, Base64.DEFAULT);
                    String localFragmentBase64=encryptedPrefs.getStringOrDefault("branotia_base64StrLocal", "");
                    String decryptedKey;
                    SecretKeySpec aesKey = CryptoUtil.deriveKey(pin, localFragmentBase64);
                    SecureRandom random = CryptoUtil.RandomHolder.SECURE_RANDOM;
                    try {
                        // The old format is decrypted with the provider's default AES
                        // transformation, using a key derived from the PIN and the local fragment.
                        Cipher cipher = Cipher.getInstance("AES");
                        cipher.init(Cipher.DECRYPT_MODE, aesKey);
                        byte[] resultBytes = cipher.doFinal(pvtKeyBytes);
                        decryptedKey = new String(resultBytes, "UTF-8");
                        // The plaintext bytes are zeroed once copied into the String.
                        Arrays.fill(resultBytes, (byte) 0);
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException e) {
                        throw new MKCryptoException(CryptoUtil.TAG, e);
                    }
                    // Re-encrypts with CryptoUtil.encrypt under the same derived key and
                    // overwrites the stored key, so the next call takes the normal decrypt path
                    // below.
                    byte[] encryptedKey = CryptoUtil.encrypt(decryptedKey, CryptoUtil.deriveKey(pin, encryptedPrefs.getStringOrDefault("branotia_base64StrLocal", "")));
                    encryptedPrefs.putString(encodedPrivateKey, Base64.encodeToString(encryptedKey, Base64.DEFAULT));
                    Arrays.fill(encryptedKey, (byte) 0);

                    migrationKeysSet.add(encodedPrivateKey);
                    Set<String> finalMigrationKeysSet = new androidx.collection.ArraySet<>();
                    finalMigrationKeysSet.add(encodedPrivateKey);
                    finalMigrationKeysSet.add(encodedAccessToken);
                    // Set equality ignores order, so the update is complete once exactly the
                    // private key and access token names are recorded; then the flag is set and
                    // the set is removed.
                    if (finalMigrationKeysSet.equals(migrationKeysSet)) {
                        encryptedPrefs.putBoolean("branotia_AES_GCM_cipher_update", true);
                        encryptedPrefs.removeKey("branotia_AES_GCM_migrate_keys");
                    } else {
                        // Otherwise the updated set is saved so that the private key is skipped
                        // next time while the access token still waits.
                        SharedPreferences.Editor editor = encryptedPrefs.prefs.edit();
                        editor.putStringSet("branotia_AES_GCM_migrate_keys", migrationKeysSet);
                        editor.apply();
                    }

                    // The migration call returns the plaintext it just decrypted rather than
                    // decrypting the new ciphertext again.
                    return decryptedKey;
                }
            }

            String localFragmentBase64=encryptedPrefs.getStringOrDefault("branotia_base64StrLocal", "");
            // The normal path derives the same PIN-based key from the local fragment and lets
            // CryptoUtil.decrypt handle the stored Base64 ciphertext.
            SecretKeySpec secretKeySpec = CryptoUtil.deriveKey(pin, localFragmentBase64);
            return CryptoUtil.decrypt(Base64.decode(privateKeyString, Base64.DEFAULT),
                    secretKeySpec);
        } else {
            return null;
        }
    }

}
