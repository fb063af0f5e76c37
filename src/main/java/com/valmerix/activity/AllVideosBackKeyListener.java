/*
 * Handles the back key on the course-videos screen by closing whatever layer is on top before
 * leaving. The overlay is closed first. If the error state is showing, the activity is finished.
 * If a chapter's video list is showing, the screen returns to the chapter list. Otherwise the
 * press is passed to the activity. Every path after the released-back-key check returns true, so
 * that key is consumed.
 */
package com.valmerix.activity;

import android.view.KeyEvent;
import android.view.View;

public final class AllVideosBackKeyListener implements View.OnKeyListener {
    public final AllVediosOfCourses fragment;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean handled = true;
        AllVediosOfCourses allVediosOfCourses = this.fragment;
        // Only react when the back key is released
        if (keyEvent.getAction() != 1 || i != 4) {
            return false;
        }
        // A visibility of 0 is View.VISIBLE. The checks run in this order, so an open overlay is
        // closed first even when the error layout is also visible.
        if (allVediosOfCourses.binding.overlayView.getVisibility() == 0) {
            allVediosOfCourses.binding.overlayView.setVisibility(View.GONE);
        } else if (allVediosOfCourses.binding.stateBinding.errorLayout.getVisibility() == 0) {
            allVediosOfCourses.getActivity().finish();
        } else if (allVediosOfCourses.binding.chapterHeader.getVisibility() == 0 || allVediosOfCourses.binding.stateBinding.retryLayout.getVisibility() == 0) {
            // Leaving a chapter means hiding its videos and header, clearing the empty state and
            // showing the chapter list again.
            allVediosOfCourses.binding.videoList.setVisibility(View.GONE);
            allVediosOfCourses.setEmptyState(false);
            allVediosOfCourses.binding.chapterList.setVisibility(View.VISIBLE);
            allVediosOfCourses.chapterAdapter = null;
            allVediosOfCourses.binding.chapterHeader.setVisibility(View.GONE);
        } else if (allVediosOfCourses.getActivity() != null) {
            allVediosOfCourses.getActivity().onBackPressed();
        }
        return handled;
    }

    public AllVideosBackKeyListener(AllVediosOfCourses allVediosOfCourses) {
        this.fragment = allVediosOfCourses;
    }
}
