/*
 * Holds one shared connectivity callback that publishes network availability as LiveData: true
 * when a network appears, false when one is lost.
 */
package com.valmerix.utilsk

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

object NetworkStateMonitor : ConnectivityManager.NetworkCallback() {

    val availability = MutableLiveData<Boolean>()

    override fun onAvailable(network: Network) {
        availability.postValue(true)
    }

    override fun onLost(network: Network) {
        availability.postValue(false)
    }
}
