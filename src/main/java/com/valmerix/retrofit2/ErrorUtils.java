package com.valmerix.retrofit2;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Turns an unsuccessful Retrofit response into an APIError: its HTTP code, and the "message" of a
 * JSON error body when there is one, else the HTTP reason phrase.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    public static APIError parseError(Response<?> response) {
        String message = response.message();
        try {
            ResponseBody body = response.errorBody();
            if (body != null) {
                JsonElement json = JsonParser.parseString(body.string());
                if (json.isJsonObject() && json.getAsJsonObject().has("message")) {
                    message = json.getAsJsonObject().get("message").getAsString();
                }
            }
        } catch (Exception e) {
            // The body was already read or is not JSON: the reason phrase stands.
        }
        return new APIError(response.code(), message);
    }
}
