/*
 * Handles media player errors on the content display screen by hiding the loading view and logging
 * the error code.
 */
package com.valmerix.activity

import android.media.MediaPlayer
import android.util.Log
import android.view.View

class ContentDisplayErrorListener(val activity: ContentDisplayActivity) :
    MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val binding = activity.binding
        binding.loadingView.visibility = View.GONE
        Log.e(activity.tag, "OnError $what")
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true
    }
}
