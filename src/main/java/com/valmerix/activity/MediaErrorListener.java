/*
 * Media error handler for a video load task: it hides the task's progress bar and stops the outer
 * swipe-refresh spinner.
 */
package com.valmerix.activity;

import android.media.MediaPlayer;
import android.view.View;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final ContentPageActivity_Depricated.VideoLoadTask holder;

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        holder.progressBar.setVisibility(View.GONE);
        holder.outer.swipeRefresh.setRefreshing(false);
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }

    public MediaErrorListener(ContentPageActivity_Depricated.VideoLoadTask ref) {
        holder = ref;
    }
}
