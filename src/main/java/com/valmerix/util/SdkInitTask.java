package com.valmerix.util;

import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.foundation.text.o1;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several startup actions chosen by taskId.
 */
public final class SdkInitTask implements Runnable {
    public final int taskId;

    public SdkInitTask(int i2) {
        this.taskId = i2;
    }

    @Override
    public final void run() {
        int i2 = this.taskId;
        AtomicBoolean atomicBoolean;
        switch (i2) {
            case 0:
                // Task 0 dismisses the shared dialog if one is present.
                AppCompatDialog currentDialog = o1.Companion.getRatingDialog();
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    return;
                }
                return;
            case 1:
                com.facebook.appevents.b.a.getClass();
                com.facebook.appevents.b.a();
                return;
            case 2:
                com.facebook.appevents.ml.d mlInstance = com.facebook.appevents.ml.d.a_4;
                // Each block runs only when the crash-shield check for that class returns false,
                // and caught errors go to the same handler instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.d.class)) {
                    try {
                        com.facebook.appevents.integrity.a integrityInstance = com.facebook.appevents.integrity.a.a_4;
                        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.integrity.a.class)) {
                            try {
                                com.facebook.appevents.integrity.a.b = true;
                                com.facebook.internal.t featureInstance = com.facebook.internal.t.a_4;
                                String str = "FBSDKFeatureIntegritySample";
                                com.facebook.appevents.integrity.a.c = com.facebook.internal.t.b(str, com.facebook.m.b(), false);
                                return;
                            } catch (Throwable th) {
                                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.appevents.integrity.a.class, th);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable th2) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.appevents.ml.d.class, th2);
                        return;
                    }
                } else {
                    return;
                }
            // Any other id runs the m0 callbacks; the finally clears the flag even if a callback
            // throws.
            default:
                atomicBoolean = com.facebook.internal.m0.e;
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.internal.m0.class)) {
                    try {
                        try {
                            Iterator it = com.facebook.internal.m0.c.iterator();
                            while (it.hasNext()) {
                                ((com.facebook.internal.m0.e) it.next()).a(true);
                            }
                        } finally {
                            atomicBoolean.set(false);
                        }
                    } catch (Throwable th3) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.internal.m0.class, th3);
                    }
                }
                return;
        }
    }
}
