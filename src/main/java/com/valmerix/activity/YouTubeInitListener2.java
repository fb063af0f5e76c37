package com.valmerix.activity;

import com.google.android.youtube.player.c;
import com.google.android.youtube.player.internal.r;

/**
 * Receives the YouTube player initialization result and loads the activity's video into it.
 */
public final class YouTubeInitListener2 implements c.c_2 {
    public final SubscriptionPaymentActivity_Depricated activity;

    public YouTubeInitListener2(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.g provider, com.google.android.youtube.player.b errorReason) {
    }

    @Override
    public final void b(c.g provider, r player, boolean wasRestored) {
        // A restored player keeps its earlier state, so the video is set up only on a fresh
        // initialization.
        if (!wasRestored) {
            activity.youTubePlayer = player;
            try {
                player.g(c.f.MINIMAL);
                // When isCued is set the video is only cued rather than loaded and started from
                // position 0.
                if (!activity.isCued) {
                    ((r) activity.youTubePlayer).d(0, activity.videoId);
                } else {
                    ((r) activity.youTubePlayer).b(activity.videoId);
                }
            } catch (Exception e) {
            }
        }
    }
}
