package com.valmerix.util

import android.os.RemoteException

class YouTubePlayerListener : com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener {

    override fun a() {

    }

    override fun b(url: String) {
        val player = CommonUtil.apiKey
        (player!! as com.google.android.youtube.player.YouTubePlayer).f()
    }

    override fun c() {

    }

    override fun d() {
        try {
            // rewind to the start, then close the player dialog
            val player = CommonUtil.apiKey!! as com.google.android.youtube.player.YouTubePlayer
            try {
                player.b.z(0)
            } catch (e: RemoteException) {
                throw com.google.android.youtube.player.internal.q(e)
            }
            (CommonUtil.apiKey!! as com.google.android.youtube.player.YouTubePlayer).e()
            CommonUtil.playerDialog!!.dismiss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun e() {

    }

    override fun f(errorReason: com.google.android.youtube.player.YouTubePlayer.ErrorReason) {
        errorReason.toString()
    }
}
