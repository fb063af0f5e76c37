/*
 * Network callback for the home screen. When a network becomes available, it sends the app-defined
 * connectivity broadcast from the home activity; losing a network does nothing.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.valmerix.util.HomePopupType;

public final class ConnectivityChangeCallback extends ConnectivityManager.NetworkCallback {
    public final HomeActivity activity;

    public ConnectivityChangeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        HomePopupType homePopupType = HomeActivity.homePopupType;
        HomeActivity activity = this.activity;
        Intent intent = new Intent();
        intent.setAction("com.valmerix.CONNECTIVITY_CHANGE");
        // This extra is set to true on every availability event, so receivers always get the same
        // value from this callback.
        intent.putExtra("noConnectivity", true);
        activity.sendBroadcast(intent);
    }

    @Override
    public final void onLost(Network network) {
    }
}
