/*
 * Starts playback once the content page's video is prepared. It also clears the loading indicators
 * and reports the current video as started.
 */
package com.valmerix.activity;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ContentPageActivity_Depricated.VideoLoadTask task;

    public VideoPreparedListener(ContentPageActivity_Depricated.VideoLoadTask videoLoadTask) {
        this.task = videoLoadTask;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ContentPageActivity_Depricated.VideoLoadTask videoLoadTask = this.task;
        // The loading view is hidden only after preparation succeeds.
        videoLoadTask.loadingView.setVisibility(View.GONE);
        // The swipe-refresh spinner is stopped here as well, so no loading indicator stays on
        // screen once playback starts.
        videoLoadTask.activity.swipeRefresh.setRefreshing(false);
        videoLoadTask.activity.videoView.start();
        videoLoadTask.mediaController.show();
        ContentPageActivity_Depricated contentPageActivity = videoLoadTask.activity;
        // onVideoStarted runs after playback has started and the controls are shown.
        contentPageActivity.onVideoStarted(contentPageActivity.currentVideo);
    }
}
