package com.valmerix.activity;

/**
 * Deferred call that refreshes the activity with its current refresh target, read when run, not
 * when posted.
 */
public final class SubCourseRefreshRunnable
  implements Runnable
{
  public final SubCourseActivity__ activity;

  public SubCourseRefreshRunnable(SubCourseActivity__ paramSubCourseActivity__)
  {
    activity = paramSubCourseActivity__;
  }

  @Override
  public final void run()
  {
    SubCourseActivity__ localSubCourseActivity__ = activity;
    localSubCourseActivity__.refresh(localSubCourseActivity__.refreshTarget);
  }
}
