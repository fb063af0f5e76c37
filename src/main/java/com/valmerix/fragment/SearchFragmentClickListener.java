/*
 * On click from the course-search screen, opens JoinNewCourseActivity marked as opened from
 * explore, with no default selection and with both all and category courses shown. It then
 * dismisses the bottom sheet holding the clicked view.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.util.BundleUtils;

public final class SearchFragmentClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final SearchCourseFragment fragment;

    @Override
    public final void onClick(View view) {
        SearchCourseFragment searchCourseFragment = this.fragment;
        // bundleOf sets the first two flags; the two course-list flags are added after it.
        Bundle bundle = BundleUtils.bundleOf("isOpenedFromExplore", true, "default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);
        searchCourseFragment.startActivity(new Intent(searchCourseFragment.getActivity(), (Class<?>) JoinNewCourseActivity.class).putExtras(bundle));
        this.dialog.dismiss();
    }

    public SearchFragmentClickListener(SearchCourseFragment searchCourseFragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.fragment = searchCourseFragment;
        this.dialog = dialog;
    }
}
