/*
 * Reacts to YouTube player state changes on the older content page. On video start it may call
 * play once, guarded by the activity's isPurchased flag, and it runs the rating handler each time.
 * On video end it starts a countdown when a next-content adapter exists. Loading, loaded and error
 * states are only logged.
 */
package com.valmerix.activity;

import android.util.Log;

public final class YouTubePlayerEventListener implements com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener {

    public final ContentPageActivity_Depricated activity;
    public final com.google.android.youtube.player.YouTubePlayer player;

    public YouTubePlayerEventListener(ContentPageActivity_Depricated activity,
                                      com.google.android.youtube.player.YouTubePlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onLoaded(String videoId) {
        Log.e("YoutubeError>>22", "loaded");
    }

    @Override
    public final void onVideoStarted() {
        ContentPageActivity_Depricated act = activity;
        com.google.android.youtube.player.YouTubePlayer p = player;
        boolean isPurchased = act.isPurchased;
        // With the flag false, play is called and the flag is set, so later starts skip this
        // block; if play throws IllegalStateException, the flag stays false and the activity's
        // error handler runs.
        if (!isPurchased) {
            com.google.android.youtube.player.YouTubePlayer playerConcrete =
                    (com.google.android.youtube.player.YouTubePlayer) p;
            try {
                playerConcrete.play();
                act.isPurchased = true;
            } catch (IllegalStateException e) {
                act.handlePlayerError();
            }
        }
        act.handleRating(act.contentData);
    }

    @Override
    public final void onVideoEnded() {
        ContentPageActivity_Depricated act = activity;
        if (act.nextContentAdapter != null) {
            // The new timer is stored on the activity, replacing any earlier reference held there.
            act.countDownTimer = new StartCountdownTimer(act).start();
        }
    }

    @Override
    public final void onLoading() {
        Log.e("YoutubeError>>11", "loading");
    }

    @Override
    public final void onError(com.google.android.youtube.player.YouTubePlayer.ErrorReason reason) {
        Log.e("YoutubeError>>", "" + reason.toString());
    }
}
