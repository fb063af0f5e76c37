/*
 * Hides the join-new-course screen's banner layout when run; 8 is View.GONE, so the banner also
 * takes up no layout space.
 */
package com.valmerix.activity;

public final class HideBannerRunnable implements Runnable {
  public final JoinNewCourseActivity.CourseListCallback owner;

  public HideBannerRunnable(JoinNewCourseActivity.CourseListCallback owner) {
    this.owner = owner;
  }
  
  public void run() {
    this.owner.activity.binding.bannerLayout.setVisibility(8);
  }
}
