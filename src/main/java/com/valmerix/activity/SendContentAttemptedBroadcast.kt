/*
 * Suspends for four seconds, then broadcasts within the app that the viewed content was attempted
 * and, guarded by a stored flag, that reading a document activated the user.
 */
package com.valmerix.activity

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.delay

internal suspend fun sendContentAttemptedBroadcast(docViewerActivity: DocViewerActivity) {
    // Must run inside a coroutine, where delay suspends without blocking the thread.
    delay(4000)
    Log.e(docViewerActivity.TAG, "sent broadcast from content page")
    try{
        val intent = Intent("test_attempted")
        intent.putExtra("ViewedContentID", docViewerActivity.mContVModel.conId)
        LocalBroadcastManager.getInstance(docViewerActivity).sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The flag is set after the broadcast, so later calls skip it, and prefs must be non-null or
    // the !! throws.
    if (!docViewerActivity.prefs!!.getBoolean("user_activation_read_doc", false)) {
        val intent = Intent("user_activated")
        intent.putExtra("option", "user_activation_read_doc")
        LocalBroadcastManager.getInstance(docViewerActivity).sendBroadcast(intent)
        docViewerActivity.prefs!!.edit().putBoolean("user_activation_read_doc", true).apply()
    }
}
