/*
 * Handles the remove click on a selected-course chip in the search screen. It drops the course
 * from the activity's id list and its course list; these are kept apart, so both must change. It
 * then resets the shared adapter name list when the selection is empty, relabels the join button,
 * unmarks matching courses in the main list and hides the selection row and button once nothing is
 * selected.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.adapter.ResettableStringAdapter;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

public final class CourseRemoveClickListener
  implements View.OnClickListener
{
  public final SearchActivity.SelectedCourseAdapter owner;
  public final Course course;

  public CourseRemoveClickListener(SearchActivity.SelectedCourseAdapter paramOwner, Course paramCourse)
  {
    owner = paramOwner;
    course = paramCourse;
  }

  @Override
  public final void onClick(View paramView)
  {
    SearchActivity.SelectedCourseAdapter localOwner = owner;
    ArrayList<String> localArrayList = localOwner.activity.selectedCourseIds;
    Course localCourse1 = course;
    localArrayList.remove(localCourse1.getIdString());
    SearchActivity localActivity = localOwner.activity;
    localActivity.selectedCourses.remove(localCourse1);
    ResettableStringAdapter.clearIfZero(localActivity.selectedCourses.size());
    localActivity.selectedCourseAdapter.notifyDataSetChanged();
    localActivity.rvSelectedCourses.a0(localActivity.selectedCourses.size() - 1);
    if (localActivity.selectedCourseIds.size() == 1)
    {
      localActivity.tvJoin.setText(StringResources.join1);
    }
    else
    {
      // Exactly 1 id gives the singular label. 0, 2 or more place the count between the join and
      // course strings, e.g. join 2 course.
      localActivity.tvJoin.setText(localActivity.getString(StringResources.join) + " " + localActivity.selectedCourseIds.size() + " "
          + localActivity.getString(StringResources.course2));
    }
    for (Course localCourse2 : localActivity.courseList)
    {
      // The match is by title, ignoring case, so several entries sharing a title are all unmarked.
      if (localCourse2.getTitle().equalsIgnoreCase(localCourse1.getTitle()))
      {
        localCourse2.setFlag(false);
        ArrayList<String> localNames = ResettableStringAdapter.names;
        if (localNames.size() != 0)
        {
          localNames.remove(localCourse2.getIdString());
        }
        localActivity.courseAdapter.notifyDataSetChanged();
      }
    }
    if (localActivity.selectedCourses.size() == 0)
    {
      localActivity.selectedCoursesLayout.setVisibility(8);
      localActivity.tvJoin.setVisibility(8);
    }
    else
    {
      localActivity.selectedCoursesLayout.setVisibility(0);
      localActivity.tvJoin.setVisibility(0);
    }
  }
}
