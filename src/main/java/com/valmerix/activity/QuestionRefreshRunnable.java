/*
 * Re-fetches the question screen's post details when run, passing an empty string as the second
 * argument.
 */
package com.valmerix.activity;

public final class QuestionRefreshRunnable implements Runnable {
    public final QuestionActivity activity;

    public QuestionRefreshRunnable(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuestionActivity.fetchPostDetails(activity, "");
    }
}
