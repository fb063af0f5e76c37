/*
 * Fills in the progress labels of one sub-course row from a course-details update on a view
 * model's live data. onChanged counts content, test, read and attempted items in one pass over the
 * content list and turns them into a percentage. Only when that percentage is not zero does it
 * show it, with matching content and test counts, in the row's views. The adapter's activity
 * supplies strings and colours and is the lifecycle owner whose observers are removed at the end.
 */
package com.valmerix.adapter;

import android.view.View;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valmerix.R;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.viewmodels.CourseDetailsViewModel;

public final class CourseDetailsObserver implements Observer {
    public final SubCourseAdapter owner;
    public final SubCourseAdapter.SubCourseViewHolder holder;
    public final CourseDetailsViewModel viewModel;

    public CourseDetailsObserver(SubCourseAdapter subCourseAdapter, SubCourseAdapter.SubCourseViewHolder subCourseViewHolder, CourseDetailsViewModel courseDetailsViewModel) {
        this.owner = subCourseAdapter;
        this.holder = subCourseViewHolder;
        this.viewModel = courseDetailsViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        SubCourseAdapter subCourseAdapter = this.owner;
        final CourseDetailsViewModel courseDetailsViewModel = this.viewModel;
        CourseDetailsObject courseDetailsObject = (CourseDetailsObject) t;
        if (courseDetailsObject != null) {
            int contentCount = 0;
            int testCount = 0;
            int completedContent = 0;
            int completedTests = 0;
            for (int index = 0; index < courseDetailsObject.getCourseContentList().size(); index++) {
                // An item counts as read only when its read status is exactly the text "1";
                // TextUtils.isEmpty skips empty and null statuses before equals runs.
                if (!TextUtils.isEmpty(courseDetailsObject.getCourseContentList().get(index).getReadStatus()) && courseDetailsObject.getCourseContentList().get(index).getReadStatus().equals("1")) {
                    completedContent++;
                }
                // Item types 1 and 4 both count as content and type 2 as a test, while the
                // attempted check below runs on every item whatever its type.
                if (courseDetailsObject.getCourseContentList().get(index).getItemType() == 1 || courseDetailsObject.getCourseContentList().get(index).getItemType() == 4) {
                    contentCount++;
                }
                if (courseDetailsObject.getCourseContentList().get(index).getItemType() == 2) {
                    testCount++;
                }
                if (courseDetailsObject.getCourseContentList().get(index).isAttempted()) {
                    completedTests++;
                }
            }
            // Example: types 1, 4, 1 with two of them read, plus two type-2 items with one
            // attempted, give (2 + 1) * 100 / (3 + 2) = 60.
            float progress = ((completedContent + completedTests) * 100.0f) / ((float) contentCount + testCount);
            SubCourseAdapter.SubCourseViewHolder subCourseViewHolder = this.holder;
            if (progress != 0.0f) {
                subCourseViewHolder.videosLayout.setVisibility(View.VISIBLE);
                subCourseViewHolder.videosLabel.setVisibility(View.VISIBLE);
                subCourseViewHolder.videoCountText.setVisibility(View.GONE);
                // The percentage is cast to int, so 66.7 shows as 66 before the percentage_done
                // text. Exactly 100 turns the label green and anything between 0 and 100 turns it
                // blue.
                subCourseViewHolder.videosLabel.setText(((int) progress) + subCourseAdapter.activity.getString(R.string.percentage_done));
                if (progress == 100.0f) {
                    subCourseViewHolder.videosLabel.setTextColor(ContextCompat.getColor(subCourseAdapter.activity, R.color.green));
                } else if (progress < 100.0f && progress > 0.0f) {
                    subCourseViewHolder.videosLabel.setTextColor(ContextCompat.getColor(subCourseAdapter.activity, R.color.percentage_blue));
                }
            }
            if (contentCount != 0 && progress != 0.0f) {
                subCourseViewHolder.documentCountText.setVisibility(View.GONE);
                subCourseViewHolder.documentsLabel.setText(String.format("%s/%s " + subCourseAdapter.activity.getString(R.string.content), Integer.valueOf(completedContent), Integer.valueOf(contentCount)));
            }
            if (testCount != 0 && progress != 0.0f) {
                subCourseViewHolder.testCountText.setVisibility(View.GONE);
                subCourseViewHolder.testsLabel.setText(String.format("%s/%s " + subCourseAdapter.activity.getString(R.string.tests1), Integer.valueOf(completedTests), Integer.valueOf(testCount)));
            }
        }
        // Runs even for a null update. It removes every observer the adapter's activity holds on
        // this live data, so observers registered under that activity receive no further updates.
        courseDetailsViewModel.courseDetailsLiveData.removeObservers((LifecycleOwner) subCourseAdapter.activity);
    }
}
