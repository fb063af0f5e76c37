// Stand-in for the e-book module (no registry serves it): the HTTP calls that its screens make to
// the e-book server, as form POSTs answered with JSON, run off the main thread.
package com.android.wonderslate.appinapp.views;

import android.os.Handler;
import android.os.Looper;

import com.android.wonderslate.appinapp.data.remote.ApiEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Consumer;

final class EbookService {
    private EbookService() {
    }

    /** Posts the fields to the method and hands the JSON answer (null on failure) to the main thread. */
    static void post(String method, Map<String, String> fields, Consumer<JsonObject> onResult) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JsonObject result = null;
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiEndpoints.serverUrl() + "appinapp/" + method).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() == 200) {
                    try (InputStream in = connection.getInputStream()) {
                        result = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                    }
                }
                connection.disconnect();
            } catch (Exception ignored) {
                result = null;
            }
            JsonObject answer = result;
            main.post(() -> onResult.accept(answer));
        }).start();
    }
}
