// Stand-in for the YouTube Android Player API (not served here): a player that plays nothing. It
// loads and cues a video id, starts and pauses, and tells the state listener so as a player does;
// its position moves only by seeking. A released player refuses every call, as a player does.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

/**
 * Nothing here ever calls onAdStarted, onVideoEnded or onError, since no video plays; a listener
 * sees only onLoading, onLoaded and onVideoStarted, unlike a real player, which reports the end of
 * a video that plays through.
 */
final class StandInPlayer implements YouTubePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerStateChangeListener listener;
    private boolean loaded;
    private boolean playing;
    private boolean playWhenLoaded;
    private boolean released;
    private int positionMillis;

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }

    private void report(Runnable event) {
        handler.post(() -> {
            if (!released && listener != null) {
                event.run();
            }
        });
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        checkNotReleased();
        this.listener = listener;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        checkNotReleased();
    }

    @Override
    public void cueVideo(String videoId) {
        load(videoId, 0, false);
    }

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        load(videoId, timeMillis, true);
    }

    private void load(String videoId, int timeMillis, boolean play) {
        checkNotReleased();
        loaded = false;
        playing = false;
        playWhenLoaded = play;
        positionMillis = timeMillis;
        report(() -> listener.onLoading());
        handler.post(() -> {
            if (released) {
                return;
            }
            loaded = true;
            report(() -> listener.onLoaded(videoId));
            if (playWhenLoaded) {
                start();
            }
        });
    }

    @Override
    public void play() {
        checkNotReleased();
        if (loaded) {
            start();
        } else {
            playWhenLoaded = true;
        }
    }

    private void start() {
        if (!playing) {
            playing = true;
            report(() -> listener.onVideoStarted());
        }
    }

    @Override
    public void pause() {
        checkNotReleased();
        playing = false;
        playWhenLoaded = false;
    }

    @Override
    public void seekToMillis(int milliseconds) {
        checkNotReleased();
        positionMillis = milliseconds;
    }

    @Override
    public int getCurrentTimeMillis() {
        checkNotReleased();
        return positionMillis;
    }

    @Override
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }
}
