package com.valmerix.activity;

/**
 * YouTube player init listener for the subscription screen. It stores the player and starts or
 * cues the video depending on autoPlay.
 */
public final class YouTubeInitListener3 implements com.google.android.youtube.player.c.c_2 {
    public final SubscriptionPaymentBaseClass owner;

    public YouTubeInitListener3(SubscriptionPaymentBaseClass owner) {
        this.owner = owner;
    }

    @Override
    public final void b(com.google.android.youtube.player.c.g provider, com.google.android.youtube.player.internal.r player, boolean restored) {
        // On a restored init the existing player state is kept and nothing is reset.
        if (!restored) {
            SubscriptionPaymentBaseClass subscriptionPaymentBaseClass;
            subscriptionPaymentBaseClass = owner;
            subscriptionPaymentBaseClass.youTubePlayer = player;
            // Exceptions from the player calls are swallowed, so a failing player leaves the
            // screen usable.
            try {
                player.g(com.google.android.youtube.player.c.f.MINIMAL);
                if (!subscriptionPaymentBaseClass.autoPlay) {
                    ((com.google.android.youtube.player.internal.r) subscriptionPaymentBaseClass.youTubePlayer).d(0, null);
                } else {
                    ((com.google.android.youtube.player.internal.r) subscriptionPaymentBaseClass.youTubePlayer).b(null);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void a(com.google.android.youtube.player.c.g provider, com.google.android.youtube.player.b result) {
    }
}
