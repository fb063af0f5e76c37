/*
 * Runnable that applies the fragment's selectedItems through its applySelection method, reading
 * the list when it runs rather than when it is created.
 */
package com.valmerix.fragment;

public final class CourseSubRunnable implements Runnable {
    public final CourseSubFragment courseSubFragment;

    public CourseSubRunnable(CourseSubFragment courseSubFragment) {
        this.courseSubFragment = courseSubFragment;
    }

    @Override
    public void run() {
        CourseSubFragment f = this.courseSubFragment;
        f.applySelection(f.selectedItems);
    }
}
