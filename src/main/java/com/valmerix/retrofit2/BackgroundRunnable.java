package com.valmerix.retrofit2;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runs off the main thread after a 401 has cleared the session: drops this device's push token,
 * so that messages for the signed-out user stop arriving.
 */
public final class BackgroundRunnable implements Runnable {

    public BackgroundRunnable(int kind) {
    }

    @Override
    public void run() {
        FirebaseMessaging.getInstance().deleteToken();
    }
}
