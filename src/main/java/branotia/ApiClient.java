/*
 * Sends JSON requests to customer endpoints under a given base URL and turns each reply into an
 * ActivityResult2. Each endpoint helper builds its path with buildUrl, its headers with
 * authHeaders and usually its own body, then hands off to send or sendRequest. sendRequest opens
 * the connection through openConnection, writes the body, and lets handleResponse read the status
 * and pass the body text to PayloadBuilder.parseResponse. For HTTPS URLs, openConnection has
 * already connected and matched the server key against a pinned set before any body is written.
 * PIN arrays given to sendRequest are streamed into the body rather than turned into Strings, and
 * are zeroed afterwards.
 */
package branotia;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient
{
    /**
     * Log tag, set once in the static block at the end of the class from the simple class name
     * plus a fixed suffix.
     */
    public static final String TAG;

    /**
     * Reads the whole stream as UTF-8 text. readLine drops line terminators, so a reply of "a,\nb"
     * comes back as "a,b". A null stream gives an empty string.
     */
    public static String readStream(InputStream inputstream)
        throws IOException
    {
        StringBuilder stringbuilder = new StringBuilder();
        if(inputstream != null)
        {
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"));
            String line;
            while((line = bufferedreader.readLine()) != null) 
                stringbuilder.append(line);
            bufferedreader.close();
        }
        return stringbuilder.toString();
    }

    public static String buildUrl(String baseUrl, String... segments)
    {
        StringBuilder stringbuilder = new StringBuilder(baseUrl);
        int i = segments.length;
        for(int j = 0; j < i; j++)
        {
            String segment = segments[j];
            if(TwoFactorUtils.isNonBlankString(segment))
            {
                stringbuilder.append("/");
                stringbuilder.append(segment);
            }
        }

        return stringbuilder.toString();
    }

    /**
     * A GET when isGet is true, otherwise a POST with a body. HTTPS URLs are connected and
     * pin-checked before returning.
     */
    public static HttpURLConnection openConnection(String url, HashMap hashmap, boolean isGet)
        throws IOException
    {
        // Decided before the connection is created; only https URLs go through the pin check at
        // the end.
        boolean isHttps = URLUtil.isHttpsUrl(url);
        HttpURLConnection httpurlconnection = null;
        try
        {
            httpurlconnection = (HttpURLConnection)(new URL(url)).openConnection();
            // Only the connect timeout is set here; reads keep the connection's default timeout.
            httpurlconnection.setConnectTimeout(30000);
            httpurlconnection.setUseCaches(false);
            httpurlconnection.setRequestProperty("Accept", "application/json");
            httpurlconnection.setRequestProperty("Content-type", "application/json");
            httpurlconnection.setRequestProperty("User-Agent", "Examplesoft2FA Android App v3.0.0 / WS 1.0");
            // Caller headers are applied after the defaults, so a caller key of Accept,
            // Content-type or User-Agent replaces that default. Keys and values must be Strings,
            // or the casts throw ClassCastException, which the IOException handler below does not
            // catch.
            if(hashmap != null)
    			for (Object h : hashmap.keySet()) {
    				httpurlconnection.setRequestProperty((String)h, (String)hashmap.get((String)h));
    			}
            // sendRequest derives isGet from the body being null, so any request with a body is
            // sent as a POST.
            if(isGet)
                httpurlconnection.setRequestMethod("GET");
            else
            {
                httpurlconnection.setDoInput(true);
                httpurlconnection.setDoOutput(true);
                httpurlconnection.setRequestMethod("POST");
            }
            // checkCertificatePins calls connect, so an HTTPS connection comes back already open
            // and pin-checked. For plain HTTP nothing is sent until the caller writes a body or
            // asks for the response.
            if(isHttps)
                checkCertificatePins((HttpsURLConnection)httpurlconnection);
        }
        catch(IOException ioexception)
        {
            // A pin mismatch arrives here as an SSL exception, which is an IOException, so the
            // connection is dropped before the exception is rethrown.
            if(httpurlconnection != null)
                httpurlconnection.disconnect();
            throw ioexception;
        }
        return httpurlconnection;
    }

    /**
     * Returns a new mutable map each time. A null token gives an empty map, and then no token
     * header is sent.
     */
    public static HashMap authHeaders(String accessToken)
    {
        HashMap hashmap = new HashMap();
        if(accessToken != null)
            hashmap.put("minkasuaccesstoken", accessToken);
        return hashmap;
    }

    /**
     * Always returns a result. handleResponse fills it from the reply, and any IOException from
     * connecting, pinning or writing sets requestCode 5 instead. The finally block zeroes pin and
     * newPin on every path, so callers must not reuse those arrays after the call.
     */
    public static ActivityResult2 sendRequest(int requestType, String url, HashMap hashmap, JSONObject jsonobject, char pin[], char newPin[])
    {
        ActivityResult2 result = new ActivityResult2();
        HttpURLConnection httpurlconnection = null;
        try
        {
            // A null body selects GET; a non-null body selects POST.
            boolean isGet = jsonobject == null;
            httpurlconnection = openConnection(url, hashmap, isGet);
            if(jsonobject != null)
            {
                try
                {
                    // The version is put into the caller's own JSONObject, so that object is
                    // changed. A failure here is only logged and the request still goes out.
                    jsonobject.put("merchant_app_version", PayloadBuilder.appVersion);
                }
                catch(JSONException jsonexception)
                {
                    Log.e("j0", jsonexception.toString());
                }
                OutputStream outputstream = httpurlconnection.getOutputStream();
                OutputStreamWriter outputstreamwriter = new OutputStreamWriter(outputstream, "UTF-8");
                if(pin == null)
                    outputstreamwriter.write(jsonobject.toString());
                else
                {
                    // The PIN characters are streamed in place of the "customer_pin" value so they never live in a String
                    String json = jsonobject.toString();
                    // 16 is the length of the "customer_pin":" prefix, so pinValueStart points just past its
                    // opening quote. This needs that key present with an empty value.
                    int pinValueStart = json.indexOf("\"customer_pin\":\"") + 16;
                    // Example: json {"a":1,"customer_pin":""} has the key at index 7, so
                    // pinValueStart is 23, head is {"a":1,"customer_pin":" and tail is "}. With
                    // PIN 1234 written between them, the body becomes
                    // {"a":1,"customer_pin":"1234"}.
                    String head = json.substring(0, pinValueStart);
                    String tail = json.substring(pinValueStart);
                    outputstreamwriter.write(head);
                    for(int j = 0; j < pin.length; j++)
                        outputstreamwriter.write(Array.getChar(pin, j));

                    // A new PIN is spliced in as an extra field that closes the first value, so
                    // the remaining text tail closes the new value instead.
                    if(TwoFactorUtils.hasNonNullChars(newPin))
                    {
                        // Continuing the example with new PIN 5678, the body becomes
                        // {"a":1,"customer_pin":"1234","new_customer_pin":"5678"}.
                        outputstreamwriter.write("\",\"new_customer_pin\":\"");
                        for(int j = 0; j < newPin.length; j++)
                            outputstreamwriter.write(Array.getChar(newPin, j));
                    }
                    outputstreamwriter.write(tail);
                }
                // Closing the writer also closes the connection's output stream, which completes
                // the POST body before handleResponse asks for the status.
                outputstreamwriter.flush();
                outputstreamwriter.close();
            }
            // handleResponse disconnects the connection itself, on success and when reading fails.
            handleResponse(httpurlconnection, result, requestType);
        }
        catch(IOException ioexception) {
        	 Log.e(TAG, ioexception.toString());
             if(httpurlconnection != null)
                 httpurlconnection.disconnect();
             // Code 5 marks a transport failure; handleResponse uses the same value when reading
             // the reply fails.
             result.requestCode = 5;
             return result;
        }
        finally
        {
            // This also runs after the catch block returns, so the PIN arrays are cleared whether
            // the request succeeded, failed or threw.
            if(pin != null)
            {
                Arrays.fill(pin, '\0');
            }
            if(newPin != null)
            {
                Arrays.fill(newPin, '\0');
            }
        }
        return result;
    }

    /**
     * Form without PIN arrays: the body is written as plain JSON text, or a GET is made when
     * jsonobject is null.
     */
    public static ActivityResult2 send(int requestType, String url, HashMap hashmap, JSONObject jsonobject)
    {
        return sendRequest(requestType, url, hashmap, jsonobject, null, null);
    }

    /**
     * Posts to customer/v1/{customerId}/verify-pin with request type 6. When pin is non-null,
     * jsonobject must hold an empty "customer_pin" value for sendRequest to splice the PIN into.
     * Both arrays are zeroed by the time this returns.
     */
    public static ActivityResult2 verifyPin(String baseUrl, JSONObject jsonobject, char pin[], char newPin[], String customerId, String accessToken)
    {
        String url = buildUrl(baseUrl, new String[] {
            "customer", "v1", customerId, "verify-pin"
        });
        return sendRequest(6, url, authHeaders(accessToken), jsonobject, pin, newPin);
    }

    /**
     * Sends the caller's body to the v2 auth path with request type 4; a null body makes it a GET.
     */
    public static ActivityResult2 authenticate(String baseUrl, JSONObject jsonobject, String customerId, String accessToken)
    {
        String url = buildUrl(baseUrl, new String[] {
            "customer", "v2", customerId, "auth"
        });
        return send(4, url, authHeaders(accessToken), jsonobject);
    }

    /**
     * Builds its own body from the global and local session ids and posts it to the forgot-pin
     * path as request type 7.
     */
    public static ActivityResult2 forgotPin(String baseUrl, String globalSessionId, String customerId, String sessionId, String accessToken)
    {
        String url = buildUrl(baseUrl, new String[] {
            "customer", "v1", customerId, "forgot-pin"
        });
        JSONObject jsonobject = new JSONObject();
        try
        {
            // org.json removes a key that is put with a null value. So when trimOrDefault yields
            // null, the body omits global_session_id, and a null sessionId likewise omits
            // session_id.
            jsonobject.put("global_session_id", TwoFactorUtils.trimOrDefault(globalSessionId, null));
            jsonobject.put("session_id", sessionId);
        }
        catch(JSONException jsonexception)
        {
            Log.e(TAG, jsonexception.toString());
        }
        return send(7, url, authHeaders(accessToken), jsonobject);
    }

    /**
     * Builds the account-balance body from the bank and account arguments and posts it as request
     * type 10.
     */
    public static ActivityResult2 getAccountBalance(String baseUrl, String customerId, String accessToken, String accountRef, String bankId, String accountAlias, boolean isLoginFlow, String screenName, 
            String bankTxnId, String accountId)
    {
        String url = buildUrl(baseUrl, new String[] {
            "customer", "v1", customerId, "account-balance"
        });
        JSONObject jsonobject = new JSONObject();
        try
        {
            // When isLoginFlow is set or the screen is OTP_SCREEN, the bank transaction id is left
            // out; screenName must not be null.
            if(!isLoginFlow && !screenName.equalsIgnoreCase("OTP_SCREEN"))
                jsonobject.put("bank_txn_id", bankTxnId);
            if(TwoFactorUtils.isNonBlankString(accountId))
                jsonobject.put("net_banking_acct_id", accountId);
            jsonobject.put("bank_id", bankId);
            // As in forgotPin, a null from trimOrDefault leaves the reference or alias key out of
            // the body, and a null bankId leaves out bank_id.
            jsonobject.put("netbanking_account_ref", TwoFactorUtils.trimOrDefault(accountRef, null));
            jsonobject.put("netbanking_acct_alias", TwoFactorUtils.trimOrDefault(accountAlias, null));
        }
        catch(JSONException jsonexception)
        {
            Log.e(TAG, jsonexception.toString());
        }
        return send(10, url, authHeaders(accessToken), jsonobject);
    }

    /**
     * Reads the status and body of a request that has already been set up. A 200 body goes to
     * PayloadBuilder.parseResponse with requestType; any other status stores its error text in
     * result.callback. requestCode becomes 2 for 504, 403, 500 and 503, 3 for any other non-200
     * status, and 5 when reading fails. On a 200 it is left to parseResponse.
     */
    public static void handleResponse(HttpURLConnection httpurlconnection, ActivityResult2 result, int requestType)
    {

        InputStream inputstream = null;
        InputStream inputstream1 = null;
        try
        {
            // getResponseCode sends the request if it has not been sent yet, so for a plain-HTTP
            // GET this is where the network call happens.
            int responseCode = httpurlconnection.getResponseCode();
            Log.d(TAG, (new StringBuilder()).append(" **ResponseCode** ").append(responseCode).toString());
            if(responseCode == HttpURLConnection.HTTP_OK)
            {
                inputstream1 = httpurlconnection.getInputStream();
                Log.d(TAG, " **OK**");
                PayloadBuilder.parseResponse(requestType, readStream(inputstream1), result);
            } else
            {
                // Set first so that the four listed statuses keep 2, and only the default branch
                // overrides it. For example, a 503 ends as 2 and a 404 as 3.
                result.requestCode = 2;
                switch(responseCode)
                {
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    Log.e(TAG, " **gateway timeout**");
                    break;

                case HttpURLConnection.HTTP_FORBIDDEN:
                	Log.e(TAG, " **Forbidden**");
                    break;

                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                	Log.e(TAG, "**Internal Server Error**");
                    break;

                case HttpURLConnection.HTTP_UNAVAILABLE:
                	Log.e(TAG, "**Service Unavailable**");
                    break;
                default:
                	result.requestCode = 3;
                	Log.e(TAG, " **unknown response code**.");
                }
                // readStream turns a null error stream into an empty string, so errorBody is never
                // null.
                inputstream = httpurlconnection.getErrorStream();
                String errorBody = readStream(inputstream);
                Log.e(TAG, (new StringBuilder()).append(" **Error** ").append(errorBody).toString());
                // The error text travels to the caller in the name field of a FileEntry.
                FileEntry errorEntry = new FileEntry();
                errorEntry.name = errorBody;
                result.callback = errorEntry;
            }
            httpurlconnection.disconnect();
        }
        catch(IOException ioexception)
        {
            Log.e(TAG, ioexception.toString());
            result.requestCode = 5;
            httpurlconnection.disconnect();
        }
        finally
        {
            // Streams are closed here even after disconnect has run; a close failure is only
            // logged.
            try
            {
                if(inputstream1 != null)
                    inputstream1.close();
                if(inputstream != null)
                    inputstream.close();
            }
            catch(IOException ioexception1)
            {
                Log.e(TAG, ioexception1.toString());
            }
        }
    }

    /**
     * Connects, validates the server chain against the platform's default trust store for this
     * host, then hashes each certificate's public key in the returned chain with SHA-256. It
     * returns as soon as one Base64 digest is in the pinned set. If none matches, it throws
     * SSLPeerUnverifiedException listing every digest and subject it checked. Trust failures
     * become SSLException, and openConnection sees both exceptions as IOException.
     */
    public static void checkCertificatePins(HttpsURLConnection httpsurlconnection)
        throws IOException
    {
        StringBuilder stringbuilder;

        stringbuilder = new StringBuilder();
        try
        {
            Set set;
            MessageDigest messagedigest;
            // Initialising with a null KeyStore makes the factory use the system's default trusted
            // certificates.
            TrustManagerFactory trustmanagerfactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            try
            {
                trustmanagerfactory.init((KeyStore)null);
            }
            catch(KeyStoreException keystoreexception)
            {
                Log.e(TAG, keystoreexception.toString());
            }
            X509TrustManager x509trustmanager = null;
            // Takes the first X509TrustManager the factory offers, which
            // X509TrustManagerExtensions wraps for host-aware chain checks.
            TrustManager atrustmanager[] = trustmanagerfactory.getTrustManagers();
            int i = atrustmanager.length;
            int j = 0;
            do
            {
                if(j >= i)
                    break;
                TrustManager trustmanager = atrustmanager[j];
                if(!(trustmanager instanceof X509TrustManager))
                {
                    j++;
                    continue;
                }
                x509trustmanager = (X509TrustManager)trustmanager;
                break;
            } while(true);
            X509TrustManagerExtensions x509trustmanagerextensions = new X509TrustManagerExtensions(x509trustmanager);
            // connect must come before getServerCertificates, which needs a completed handshake.
            httpsurlconnection.connect();

            HashSet hashset = new HashSet();
            // The two pinned values come as bytes from PayloadBuilder.unscrambleSecret. They are
            // copied into Strings and the byte arrays are then wiped.
            byte abyte0[] = PayloadBuilder.unscrambleSecret("Vp8IR+HE/Ml4stefwyHtm0WZWOskHYXeyxpKKwxuRrIiUJ7JMW9e2j5VtgY3fW/ehBEgQruEBU+gOLg64uuCsnymDz9NrlJCZdypZHY02Xu1zOVCxmFDAh==");
            byte abyte1[] = PayloadBuilder.unscrambleSecret("vXJVWA6IRb3S2NScaEKL8paUyJDtDr9+QeQY6KuPIHFGuEwX30P7gddQG2kJxtllw4VFjr24Rq/D1QvW7l1LYH4gGzlWy+BoTAi40beeprhuo8Ty0TfpTA==");
            hashset.add(new String(abyte0,"UTF-8"));
            hashset.add(new String(abyte1,"UTF-8"));
            Arrays.fill(abyte0, (byte)0);
            Arrays.fill(abyte1, (byte)0);
            set = Collections.unmodifiableSet(hashset);
            // One digest object serves every certificate: digest() resets it, so each key is
            // hashed on its own.
            messagedigest = MessageDigest.getInstance("SHA-256");
            String host = httpsurlconnection.getURL().getHost();

            try
            {
                Certificate acertificate1[] = httpsurlconnection.getServerCertificates();
                // checkServerTrusted returns the chain rebuilt up to a trusted root for this host,
                // and throws CertificateException when it cannot. Pins are therefore compared only
                // against a chain the platform already accepts. The array is copied because the
                // check needs an X509Certificate[].
                List list = x509trustmanagerextensions.checkServerTrusted(Arrays.copyOf(acertificate1, acertificate1.length, X509Certificate[].class), "RSA", host);

                for (Object aList : list) {
                    X509Certificate x509certificate = (X509Certificate) aList;
                    byte abyte2[] = x509certificate.getPublicKey().getEncoded();
                    messagedigest.update(abyte2, 0, abyte2.length);
                    // Base64 with no line wrapping; a 32-byte SHA-256 digest always encodes to 44
                    // characters, the form compared against the pinned set.
                    String s = Base64.encodeToString(messagedigest.digest(), Base64.NO_WRAP);
                    // Each checked certificate is recorded, so a failure message lists the chain
                    // up to the last one compared.
                    stringbuilder.append("    sha256/");
                    stringbuilder.append(s);
                    stringbuilder.append(" : ");
                    stringbuilder.append(x509certificate.getSubjectDN().toString());
                    stringbuilder.append("\n");
                    // A match on any single certificate in the chain, whether leaf, intermediate
                    // or root, is enough to pass.
                    if (set.contains(s))
                        return;
                }
            } catch (CertificateException certificateexception) {
                throw new SSLException(certificateexception);
            }
        }
        catch(NoSuchAlgorithmException nosuchalgorithmexception)
        {
            throw new SSLException(nosuchalgorithmexception);
        }

        // Reached only when no key in the validated chain matched a pin.
        throw new SSLPeerUnverifiedException((new StringBuilder()).append("Certificate pinning failure\n  Peer certificate chain:\n").append(stringbuilder).toString());

    }


    /**
     * Holds one ApiClient, created when this holder class is first used. Every ApiClient method is
     * static, so the instance carries no state.
     */
    public static final class InstanceHolder
    {

        public static final ApiClient INSTANCE = new ApiClient();
    }


	static {
		TAG = (new StringBuilder()).append(ApiClient.class.getSimpleName()).append("-Examplesoft").toString();
	}
}
