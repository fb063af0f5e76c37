/*
 * Keeps one process-wide listener and delivers transaction results and screen-entry events to it
 * as CallbackInfo objects that wrap JSON. Results use event type 1 and entry events use type 2.
 * Every send and reset locks on the class object, so deliveries from different threads happen one
 * at a time. sendResult clears the singleton's listener and drops the singleton once it delivers.
 * sendError leaves both in place, so later events still arrive.
 */
package branotia;

import android.app.Activity;
import android.util.Log;

import com.drabedor.android.twofa.sdk.CallbackInfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackManager implements Serializable {
  public static final String TAG = CallbackManager.class.getSimpleName() + "-Callback";
  public static volatile CallbackManager INSTANCE;
  public EventListener2 callback;

  public CallbackManager() {
    // Construction throws once INSTANCE is set, so callers after the first go through getInstance.
    if (INSTANCE != null) throw new RuntimeException("An object is already initialized");
  }

  public static CallbackInfo buildResult(
      String referenceId, int code, String status, String source, String message) {
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put("reference_id", referenceId);
      jSONObject.put("status", status);
      jSONObject.put("source", source);
      jSONObject.put("code", code);
      jSONObject.put("message", message);
    } catch (JSONException e2) {
      TwoFactorUtils.logByLevel(Log.ERROR, TAG, e2.getMessage());
    }
    return new CallbackInfo(1, jSONObject);
  }

  public static CallbackManager getInstance() {
    // Double-checked locking; it relies on INSTANCE being volatile so other threads never see a
    // half-built object.
    if (INSTANCE == null) {
      synchronized (CallbackManager.class) {
        if (INSTANCE == null) {
          INSTANCE = new CallbackManager();
        }
      }
    }
    return INSTANCE;
  }

  public static void reset(int flags) {
    if (INSTANCE != null) {
      synchronized (CallbackManager.class) {
        if (INSTANCE != null) {
          // Bit 1 clears the listener before the singleton is dropped.
          if ((flags & 1) > 0) {
            INSTANCE.callback = null;
          }
          if ((flags & 2) > 0) {
            CallbackManager callbackManager = INSTANCE;
            callbackManager.getClass();
          }
          if (INSTANCE.callback != null) {
            CallbackManager callbackManager2 = INSTANCE;
            callbackManager2.getClass();
          }
          // The next getInstance builds a fresh object that has no listener.
          INSTANCE = null;
        }
      }
    }
  }

  public final void failAndFinish(
      Activity activity,
      String referenceId,
      String status,
      String source,
      int code,
      String message) {
    sendError(referenceId, code, status, source, message);
    if (activity != null) {
      activity.finish();
    }
  }

  public final void successAndFinish(
      Activity activity,
      String referenceId,
      String status,
      String source,
      int code,
      String message) {
    sendResult(referenceId, code, status, source, message);
    if (activity != null) {
      activity.finish();
    }
  }

  public final void sendError(
      String referenceId,
      int code,
      String status,
      String source,
      String message) {
    synchronized (CallbackManager.class) {
      if (this.callback != null) {
        this.callback.onEvent(1, buildResult(referenceId, code, status, source, message));
      }
    }
  }

  public final void sendEntryEvent(String referenceId, String screen) {
    synchronized (CallbackManager.class) {
      // The listener is read once under the lock, and nothing is built when no listener is set.
      EventListener2 listener = this.callback;
      if (listener != null) {
        JSONObject jSONObject = new JSONObject();
        try {
          jSONObject.put("reference_id", referenceId);
          jSONObject.put("screen", screen);
          jSONObject.put("event", "ENTRY");
        } catch (JSONException e2) {
          TwoFactorUtils.logByLevel(Log.ERROR, TAG, e2.getMessage());
        }
        CallbackInfo event = new CallbackInfo(2, jSONObject);
        listener.onEvent(2, event);
      }
    }
  }

  public final void sendResult(String referenceId, int code, String status, String source, String message) {
    synchronized (CallbackManager.class) {
      EventListener2 listener = this.callback;
      if (listener != null) {
        CallbackInfo buildResult =
            buildResult(referenceId, code, status, source, message);
        listener.onEvent(1, buildResult);
        // reset takes the same class lock that is already held here. Java monitors are reentrant,
        // so this does not block.
        reset(1);
      }
    }
  }
}
