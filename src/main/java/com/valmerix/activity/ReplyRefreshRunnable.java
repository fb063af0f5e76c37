/*
 * Runnable that calls ReplyActivity.loadReplies each time it runs.
 */
package com.valmerix.activity;

public final class ReplyRefreshRunnable implements Runnable {
    public final ReplyActivity activity;
    public ReplyRefreshRunnable(ReplyActivity activity) {this.activity = activity;}
    @Override
    public final void run() {
        activity.loadReplies();
    }
}
