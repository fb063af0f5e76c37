/*
 * Runs a five-second countdown before the next piece of content opens. Each tick hides the video
 * player, shows the countdown layout and writes a prompt chosen by the next content's type letter,
 * followed by the seconds left. When the countdown finishes, the player is shown again and the
 * next content opens.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;

public final class StartCountdownTimer extends CountDownTimer {

    public final ContentPageActivity_Depricated activity;

    public StartCountdownTimer(ContentPageActivity_Depricated activity) {
        // 5,000 ms in total with a 1,000 ms interval gives about five ticks before onFinish.
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Both callbacks do nothing once the activity is destroyed or the player is null, so a
        // timer that outlives the screen touches no views.
        if(!activity.isDestroyed() && activity.youTubePlayerView != null) {
            activity.youTubePlayerView.setVisibility(View.VISIBLE);
            activity.countDownLayout.setVisibility(View.GONE);
            activity.countDownTimerText.setText(StringResources.finished);
            // The scroll position is reset to the top before the next content opens.
            activity.scrollPosition = 0;
            activity.openNextContent();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if(!activity.isDestroyed() && activity.youTubePlayerView != null) {
            activity.youTubePlayerView.setVisibility(View.GONE);
            activity.countDownLayout.setVisibility(View.VISIBLE);
            // The type letter is compared ignoring case: t, p and q pick their own prompts, and
            // anything else, including null or empty, gets the video prompt.
            if (!TextUtils.isEmpty(activity.nextContentId) && activity.nextContentId.equalsIgnoreCase("t")) {
                // millisUntilFinished / 1000 gives whole seconds left, e.g. 4,300 ms shows 4.
                activity.countDownTimerText.setText(activity.getString(StringResources.doc_start) + "\n" + (millisUntilFinished / 1000L));
            } else if (!TextUtils.isEmpty(activity.nextContentId) && activity.nextContentId.equalsIgnoreCase("p")) {
                activity.countDownTimerText.setText(activity.getString(StringResources.pdf_start) + "\n" + (millisUntilFinished / 1000L));
            } else if (!TextUtils.isEmpty(activity.nextContentId) && activity.nextContentId.equalsIgnoreCase("q")) {
                activity.countDownTimerText.setText(activity.getString(StringResources.test_start) + "\n" + (millisUntilFinished / 1000L));
            } else {
                activity.countDownTimerText.setText(activity.getString(StringResources.video_start) + "\n" + (millisUntilFinished / 1000L));
            }
        }
    }
}
