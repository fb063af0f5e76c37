package com.valmerix.retrofit2;

import android.text.TextUtils;
import android.util.Log;

/**
 * A failed call as the response resolvers report it: the HTTP status, or for a call that never
 * got an answer the local code that ResponseResolver maps the throwable to (501 unknown host,
 * 502 timeout, 503 no connection, 504 parsing, 505 other, 900 from callers' own onFailure), and
 * the message to show.
 */
public class APIError {

    private final int code;
    private final String message;

    public APIError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public boolean isEmptyMessage() {
        return TextUtils.isEmpty(message);
    }

    /**
     * True when the server was never reached: unknown host, timeout or no connection.
     */
    public boolean isNetworkError() {
        return code == 501 || code == 502 || code == 503;
    }

    public boolean isNoInternet() {
        return isNetworkError();
    }

    public void log() {
        Log.e("APIError", code + ": " + message);
    }

    public void handleError() {
        log();
    }
}
