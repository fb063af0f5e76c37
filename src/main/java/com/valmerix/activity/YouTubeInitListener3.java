/*
 * Sets up the YouTube player for the subscription payment screen once it initializes. On a fresh
 * start it stores the player on the owner, switches to the minimal style, and either loads the
 * video to play at once or only cues it, depending on the owner's autoPlay flag. Initialization
 * failures are ignored.
 */
package com.valmerix.activity;

public final class YouTubeInitListener3 implements com.google.android.youtube.player.YouTubePlayer.OnInitializedListener {
    public final SubscriptionPaymentBaseClass owner;

    public YouTubeInitListener3(SubscriptionPaymentBaseClass owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer player, boolean restored) {
        // A restored player is left untouched, so the owner's player field is set only on a fresh
        // initialization.
        if (!restored) {
            SubscriptionPaymentBaseClass subscriptionPaymentBaseClass;
            subscriptionPaymentBaseClass = owner;
            subscriptionPaymentBaseClass.youTubePlayer = player;
            // Any exception from styling or loading is swallowed, and the player stays stored on
            // the owner.
            try {
                player.setPlayerStyle(com.google.android.youtube.player.YouTubePlayer.PlayerStyle.MINIMAL);
                if (subscriptionPaymentBaseClass.autoPlay) {
                    ((com.google.android.youtube.player.YouTubePlayer) subscriptionPaymentBaseClass.youTubePlayer).loadVideo(null, 0);
                } else {
                    ((com.google.android.youtube.player.YouTubePlayer) subscriptionPaymentBaseClass.youTubePlayer).cueVideo(null);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult result) {
    }
}
