package com.drabedor.android.twofa.sdk;

import org.json.JSONObject;

/**
 * What the host's listener receives: type 1 a result, type 2 a screen entry event.
 */
public final class CallbackInfo {
    public final int type;
    public final JSONObject data;

    public CallbackInfo(int type, JSONObject data) {
        this.type = type;
        this.data = data;
    }
}
