/*
 * Player state listener that starts playback as soon as a video loads. When the video ends it
 * seeks to 0, pauses and dismisses CommonUtil.playerDialog. Each time, the player is read from
 * CommonUtil.apiKey, cast to YouTubePlayer. The other callbacks do nothing.
 */
package com.valmerix.util

class YouTubePlayerListener : com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener {

    override fun onAdStarted() {

    }

    override fun onLoaded(url: String) {
        // A null apiKey throws NullPointerException at the !! below, and a non-player value throws
        // ClassCastException.
        val player = CommonUtil.apiKey
        (player!! as com.google.android.youtube.player.YouTubePlayer).play()
    }

    override fun onVideoStarted() {

    }

    override fun onVideoEnded() {
        // Only IllegalStateException is caught. A null apiKey or playerDialog throws
        // NullPointerException past this handler.
        try {
            // rewind to the start, then close the player dialog
            val player = CommonUtil.apiKey!! as com.google.android.youtube.player.YouTubePlayer
            player.seekToMillis(0)
            (CommonUtil.apiKey!! as com.google.android.youtube.player.YouTubePlayer).pause()
            CommonUtil.playerDialog!!.dismiss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onLoading() {

    }

    override fun onError(errorReason: com.google.android.youtube.player.YouTubePlayer.ErrorReason) {
        errorReason.toString()
    }
}
