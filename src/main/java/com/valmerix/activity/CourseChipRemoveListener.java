/*
 * Removes a course from the join-course selection when its chip is clicked and brings the screen
 * back into step. The outer activity keeps selected ids and selected courses in two separate
 * lists, so both are edited. The proceed label, the grid's flags and the shared adapter name list
 * then follow, and the selection row and button hide once no course is left.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.adapter.ResettableStringAdapter;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

public final class CourseChipRemoveListener
  implements View.OnClickListener
{
  public final JoinNewCourseActivity.SelectedCourseAdapter owner;
  public final Course course;

  public CourseChipRemoveListener(JoinNewCourseActivity.SelectedCourseAdapter paramOwner, Course paramCourse)
  {
    owner = paramOwner;
    course = paramCourse;
  }

  @Override
  public final void onClick(View paramView)
  {
    JoinNewCourseActivity.SelectedCourseAdapter localOwner = owner;
    ArrayList<String> localArrayList = localOwner.outer.selectedCourseIds;
    Course localCourse1 = course;
    localArrayList.remove(localCourse1.getIdString());
    JoinNewCourseActivity localActivity = localOwner.outer;
    localActivity.selectedCourses.remove(localCourse1);
    ResettableStringAdapter.clearIfZero(localActivity.selectedCourses.size());
    localActivity.selectedCourseAdapter.notifyDataSetChanged();
    localActivity.binding.rvSelectedCourses.scrollToPosition(localActivity.selectedCourses.size() - 1);
    if (localActivity.selectedCourseIds.size() == 1)
    {
      localActivity.binding.tvProceed.setText(StringResources.join1);
    }
    else
    {
      // With exactly 1 id the singular label is used. Otherwise the count is placed between the
      // two strings, e.g. 3 ids gives the join text, 3 and the courses text.
      localActivity.binding.tvProceed.setText(localActivity.getString(StringResources.join) + " " + localActivity.selectedCourseIds.size() + " "
          + localActivity.getString(StringResources.courses));
    }
    for (Course localCourse2 : localActivity.courses)
    {
      // Matching is by title, ignoring case, so every grid course with that title is unmarked, not
      // only the one with the same id.
      if (localCourse2.getTitle().equalsIgnoreCase(localCourse1.getTitle()))
      {
        localCourse2.setFlag(false);
        ArrayList<String> localNames = ResettableStringAdapter.names;
        if (localNames.size() != 0)
        {
          localNames.remove(localCourse2.getIdString());
        }
        localActivity.courseGridAdapter.notifyDataSetChanged();
      }
    }
    if (localActivity.selectedCourses.size() == 0)
    {
      localActivity.binding.llSelectedCourses.setVisibility(8);
      localActivity.binding.tvProceed.setVisibility(8);
    }
    else
    {
      localActivity.binding.llSelectedCourses.setVisibility(0);
      localActivity.binding.tvProceed.setVisibility(0);
    }
  }
}
