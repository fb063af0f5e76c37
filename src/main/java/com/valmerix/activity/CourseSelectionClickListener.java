/*
 * Toggles a course in the join-course grid when its tile is tapped. Selecting marks the course and
 * adds it to the id and course lists, but only while fewer than maxCourses ids are held.
 * Deselecting removes it from both lists. The running selectedCount decides whether the proceed
 * button shows.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.callback.ItemClickListener;

public final class CourseSelectionClickListener
  implements ItemClickListener
{
  public final JoinNewCourseActivity activity;

  public CourseSelectionClickListener(JoinNewCourseActivity paramJoinNewCourseActivity)
  {
    activity = paramJoinNewCourseActivity;
  }

  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    JoinNewCourseActivity localActivity = activity;
    if (localActivity.courses.get(paramInt).isSelected())
    {
      localActivity.courses.get(paramInt).setSelected(false);
      localActivity.selectedCount--;
      localActivity.selectedCourseIds.remove(localActivity.courses.get(paramInt).getIdString());
      localActivity.selectedCourses.remove(localActivity.courses.get(paramInt));
    }
    else
    {
      localActivity.courses.get(paramInt).setSelected(true);
      localActivity.selectedCount++;
      // At the limit the course is still marked and counted but not added to the lists. For
      // example, with maxCourses 3 and 3 ids held, a fourth tap leaves the lists at 3.
      if (localActivity.selectedCourseIds.size() < localActivity.maxCourses)
      {
        localActivity.selectedCourseIds.add(localActivity.courses.get(paramInt).getIdString());
        localActivity.selectedCourses.add(localActivity.courses.get(paramInt));
        localActivity.binding.tvProceed.setVisibility(0);
      }
    }
    // refresh the clicked row
    localActivity.courseAdapter.a_4.d(null, paramInt, 1);
    if (localActivity.selectedCount > 0)
    {
      localActivity.binding.tvProceed.setVisibility(0);
      localActivity.binding.tvProceed.setText(StringResources.proceed);
    }
    else
    {
      localActivity.binding.tvProceed.setVisibility(8);
    }
  }
}
