/*
 * Receives the YouTube player once initialization finishes and starts the activity's video with
 * it. For a player that was not restored, it stores the player on the activity and applies the
 * minimal style. It then either loads videoId from 0 ms, which starts playback, or only cues it
 * when isCued is set. Restored players and failures are left as they are, and any exception during
 * setup is swallowed.
 */
package com.valmerix.activity;

import com.google.android.youtube.player.YouTubePlayer;

public final class YouTubeInitListener2 implements YouTubePlayer.OnInitializedListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public YouTubeInitListener2(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult errorReason) {
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, so activity.youTubePlayer is neither replaced nor
        // given a new video.
        if (!wasRestored) {
            activity.youTubePlayer = player;
            try {
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                if (!activity.isCued) {
                    ((YouTubePlayer) activity.youTubePlayer).loadVideo(activity.videoId, 0);
                } else {
                    ((YouTubePlayer) activity.youTubePlayer).cueVideo(activity.videoId);
                }
            } catch (Exception e) {
            }
        }
    }
}
