/*
 * Checks whether the device's active network is both available and connected, and shows an alert
 * dialog when it is not. A shared instance and a static context sit in the companion object. The
 * context must be set, and must be an Activity, before checkConnection is called. Each result is
 * also kept in the connected field.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.valmerix.StringResources

class ConnectivityChecker {

    var connected : Boolean = false

    companion object {
        val instance = ConnectivityChecker()
        var context : Context? = null
    }

    fun checkConnection(): Boolean {
        try {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null active network counts as disconnected, and isAvailable and isConnected must
            // both be true.
            connected = activeNetworkInfo != null && activeNetworkInfo.isAvailable
                    && activeNetworkInfo.isConnected
            if (!connected) {
                showAlert(context as Activity, context!!.getString(StringResources.alert), context!!.getString(StringResources.error_internet_connection))
            }
        } catch (e: Exception) {
            Log.v("connectivity", e.toString())
            // If the exception came before connected was reassigned, the previous call's value
            // decides whether the alert shows and what is returned.
            if (!connected) {
                showAlert(context as Activity, context!!.getString(StringResources.alert), context!!.getString(StringResources.error_internet_connection))
            }
        }
        return connected
    }

    private fun showAlert(activity: Activity, title: String, message: String) {
        android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
