/*
 * Fades the removal layout of a CourseSubFragment and hands the removal work to
 * RemoveCourseAnimationListener, which reads the fragment from this callback.
 */
package com.valmerix.fragment;

import android.animation.ObjectAnimator;
import android.view.View;

import com.valmerix.commondialog.TwoButtonDialog;

/**
 * Confirms course removal from a two-button dialog. The labelled button (onNegative) starts the
 * removal, and the other button does nothing.
 */
public final class RemoveCourseCallback implements TwoButtonDialog.TwoButtonCallback
{

    /**
     * Read by RemoveCourseAnimationListener through this callback to reach the fragment's binding,
     * courseId and cache manager.
     */
    public final CourseSubFragment fragment;

    @Override
    public final void onNegative()
    {
        // Fades from fully opaque to clear over 500 ms and plays once; the listener sends the
        // request when the fade starts and hides the layout when it ends.
        ObjectAnimator objectanimator = ObjectAnimator.ofFloat(fragment.binding.courseRemoveLayout, View.ALPHA, new float[] {
            1.0F, 0.0F
        });
        objectanimator.setDuration(500L);
        objectanimator.setRepeatCount(0);
        RemoveCourseAnimationListener removecourseanimationlistener = new RemoveCourseAnimationListener(this);
        objectanimator.addListener(removecourseanimationlistener);
        objectanimator.start();
    }

    @Override
    public final void onPositive()
    {
    }

    public RemoveCourseCallback(CourseSubFragment coursesubfragment)
    {
        fragment = coursesubfragment;
    }
}
