/*
 * Response handler for the sub-course list request of the test course screen. On success it stores
 * the list on the activity and appends one extra item with its title reset. It then wraps the list
 * in a new chapter adapter and attaches it to the container view with a vertical layout. API
 * errors are ignored.
 */
package com.valmerix.activity;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.ChapterAdapter;
import com.valmerix.datamodels.SubCourseItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class CourseListResolver
  extends ResponseResolver<ArrayList<SubCourseItem>>
{
  public final TestCourseActivity activity;

  public CourseListResolver(TestCourseActivity paramTestCourseActivity, Activity paramActivity, String paramString)
  {
    super(paramActivity, true, true, "GetSubCourseListWithCourseId", paramString);
    activity = paramTestCourseActivity;
  }

  @Override
  public final void onApiError(APIError paramAPIError) {}

  @Override
  public void success(ArrayList<SubCourseItem> paramArrayList)
  {
    TestCourseActivity localActivity = activity;
    localActivity.subCourseList = paramArrayList;
    localActivity.chapterList = new ArrayList<>();
    SubCourseItem localItem = new SubCourseItem();
    localItem.resetTitle();
    // The appended item becomes the last row, so the adapter sees at least one row even when the
    // server returns no items.
    localActivity.subCourseList.add(localItem);
    localActivity.chapterAdapter = new ChapterAdapter(localActivity.subCourseList, localActivity);
    androidx.appcompat.widget.a2.setLinearLayoutManager(RecyclerView.VERTICAL, (RecyclerView) localActivity.binding.container);
    ((RecyclerView) localActivity.binding.container).setAdapter(localActivity.chapterAdapter);
  }
}
