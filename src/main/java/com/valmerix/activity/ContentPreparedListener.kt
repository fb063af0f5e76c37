/*
 * Once the media player is prepared, hides the loading and image placeholders, starts the
 * activity's video view, shows the task's media controller and starts the feedback countdown with
 * the current content detail value.
 */
package com.valmerix.activity

import android.media.MediaPlayer
import android.util.Log
import android.view.View

class ContentPreparedListener(
    private val activity: ContentDisplayActivity,
    private val bottomSheetHolder: ContentDisplayActivity.VideoLoadTask
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {

        // Nothing runs for a finishing or destroyed activity.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.binding.loadingView.visibility = View.GONE
            activity.binding.ivImageHolder.visibility = View.GONE
            Log.e(activity.tag, "OnPrepared")
            activity.binding.videoView.start()
            bottomSheetHolder.mediaController.show()
            activity.showFeedbackCountDown(activity.mContVModel.getContentDetailLiveData.value)
        }

    }
}
