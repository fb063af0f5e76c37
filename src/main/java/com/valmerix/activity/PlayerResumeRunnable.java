/*
 * Switches from the YouTube player to the web video player when the YouTube player is still at
 * zero milliseconds. In that case it resumes the activity's HTML WebView, saves the current
 * position and pauses the YouTube player, then changes the switch button's text. It then calls
 * loadWebVideo and records isOldPlayerAutoPlayed in preferences. All state is reached through the
 * owning YouTubeInitListener and its activity.
 */
package com.valmerix.activity;

import android.util.Log;

import com.valmerix.StringResources;
import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerResumeRunnable implements Runnable {
    public final YouTubeInitListener owner;

    public PlayerResumeRunnable(YouTubeInitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final YouTubeInitListener listener = owner;
        try {
            // Any positive playback time means the video has started, so the fallback is skipped
            // entirely.
            if (listener.youTubePlayer.getCurrentTimeMillis() > 0) {
                return;
            }
            ContentPageActivity_Depricated activity = listener.activity;
            if (activity.htmlWebView != null) {
                try {
                    // onResume is called on the WebView through reflection. A failure here is only
                    // printed, and resumeTimers still runs.
                    Class.forName("android.webkit.WebView").getMethod("onResume").invoke(listener.activity.htmlWebView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.activity.htmlWebView.resumeTimers();
            }
            try {
                if (listener.youTubePlayer != null) {
                    // The position is saved before pausing, so the activity keeps the millisecond
                    // offset reached in the YouTube player.
                    listener.activity.currentPositionMillis = listener.youTubePlayer.getCurrentTimeMillis();
                    ((YouTubePlayer) listener.activity.youTubePlayer).pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.activity.switchPlayerText.setText(StringResources.switch_to_new_player);
            Log.e("plyr  ", "changed");
            listener.activity.loadWebVideo();
            // Written with apply, so the preference is saved asynchronously and the call does not
            // block.
            listener.activity.prefs.edit().putBoolean("isOldPlayerAutoPlayed", true).apply();
        } catch (IllegalStateException e) {
            // ignore
        }
    }
}
