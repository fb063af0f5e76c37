/*
 * Observer that, for a non-empty list, finds the tab titled "Tests" by its position in the
 * adapter's titles and labels it with the list size, e.g. five items give "Tests (5)".
 */
package com.valmerix.Course;

import androidx.lifecycle.Observer;

import com.valmerix.util.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class TestsCountObserver implements Observer {
    public final SubCourseActivity activity;
    public final CoursePagerAdapter viewModel;
    public TestsCountObserver(SubCourseActivity subCourseActivity, CoursePagerAdapter coursePagerAdapter) {
        this.activity = subCourseActivity;
        this.viewModel = coursePagerAdapter;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        // An empty list leaves the existing label untouched.
        if (list.size() > 0) {
            // With no "Tests" title, indexOf gives -1 and getTabAt returns null, so nothing is
            // set.
            TabLayout.Tab tabAt = activity.getBinding().tabLayout.getTabAt(viewModel.getTitles().indexOf("Tests"));
            if (tabAt != null) {
                tabAt.setText("Tests (" + list.size() + ")");
            }
        }
    }
}
