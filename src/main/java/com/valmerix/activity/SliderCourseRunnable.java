/*
 * Runnable that completes a sign-in for SliderActivity: it saves the profile's user code and then
 * calls SliderActivity.completeLogin with that code and true, using the activity held by the given
 * observer.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class SliderCourseRunnable implements Runnable {
  public final SliderActivity.SignInObserver observer;
  public final UserProfile2 course;

  public SliderCourseRunnable(SliderActivity.SignInObserver observer, UserProfile2 course) {
    this.observer = observer;
    this.course = course;
  }

  @Override
  public void run() {
    CommonUtil.Companion.saveUserCode(observer.sliderActivity, course.getUserCode());
    String usercode = course.getUserCode();
    SliderActivity.completeLogin(
            observer.sliderActivity, usercode, true);
  }
}
