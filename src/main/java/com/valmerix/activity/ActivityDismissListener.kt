/*
 * Resumes video playback or shows an offline-ready toast when a dialog is dismissed, chosen by
 * kind. Kind 0 expects the host to be ContentPageActivity_Depricated; any other value expects
 * DocViewerActivity.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast

class ActivityDismissListener(val host: Activity, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                val page = host as ContentPageActivity_Depricated
                // An IllegalStateException from the player is swallowed, so the dismissal finishes
                // without resuming playback.
                try {
                    val youTubePlayer = page.youTubePlayer
                    if (youTubePlayer != null) {
                        (youTubePlayer as com.google.android.youtube.player.YouTubePlayer).play()
                    }
                } catch (ignored: IllegalStateException) {
                }
            }
            else -> {
                // A host of any other type throws ClassCastException at this cast.
                val docViewerActivity = host as DocViewerActivity
                Toast.makeText(docViewerActivity, "You can now view this document offline (without internet)", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
