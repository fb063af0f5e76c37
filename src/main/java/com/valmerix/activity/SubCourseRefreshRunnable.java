package com.valmerix.activity;

/**
 * Deferred call that stores the activity's current course details, read when run, not when
 * posted.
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
    localSubCourseActivity__.saveCourseDetails(localSubCourseActivity__.courseDetailsObject);
  }
}
