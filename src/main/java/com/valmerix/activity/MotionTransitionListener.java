/*
 * Follows MotionLayout transitions on the document viewer. Start and trigger are only logged. On
 * completion it stores the reached state and turns the collapse arrow. For the base content state
 * it also posts a delayed task.
 */
package com.valmerix.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.valmerix.ViewIds;

public final class MotionTransitionListener implements MotionLayout.TransitionListener {

    public final DocViewerActivity activity;

    public MotionTransitionListener(DocViewerActivity docViewer)
    {
        activity = docViewer;
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        Log.i(activity.TAG, "transiion_strt_" + startId + "___");

    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        Log.i(activity.TAG, "transiiontriggered_" + progress);

    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int completedId) {

        Log.i(activity.TAG, "transiion_cmplt_" + completedId + "___" + ViewIds.basecontent + "__" + ViewIds.baseonlycontent + "__" + ViewIds.fullOtherOption);
        // Stored on the activity so the latest completed state is known outside this callback.
        activity.currentStateId = completedId;
        // The arrow sits at 0° only in the full other-option state; every other state, the base
        // ones included, turns it to 180°.
        if (completedId == ViewIds.fullOtherOption)
            activity.otherOption.ivCollapse.setRotation(0);
        else
            activity.otherOption.ivCollapse.setRotation(180);


        // Only reaching the base content state schedules the task, on the main looper 300 ms after
        // completion.
        if(activity.currentStateId == ViewIds.basecontent){

            (new Handler(Looper.getMainLooper())).postDelayed(new androidx.activity.l(activity, 7), 300);
        }
    }
}
