/*
 * Holds an older content page activity together with a YouTube player, both fixed at construction;
 * the class declares no methods.
 */
package com.valmerix.activity;

public final class YouTubeInitListener {

    public final ContentPageActivity_Depricated activity;
    public final com.google.android.youtube.player.YouTubePlayer youTubePlayer;

    public YouTubeInitListener(ContentPageActivity_Depricated activity,
                               com.google.android.youtube.player.YouTubePlayer youTubePlayer) {
        this.activity = activity;
        this.youTubePlayer = youTubePlayer;
    }
}
