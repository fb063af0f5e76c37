/*
 * Opens JoinNewCourseActivity from the search screen's bottom sheet, then dismisses the sheet. The
 * extras mark it as opened from explore, with no default selection and with both the all-course
 * and category-course flags set to true.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.util.BundleUtils;

public final class ExploreOptionClickListener implements View.OnClickListener {
    public final SearchContentFragment parent;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public ExploreOptionClickListener(SearchContentFragment parent, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.parent = parent;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = BundleUtils.bundleOf("isOpenedFromExplore", true, "default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);
        parent.startActivity(new Intent(parent.requireActivity(), JoinNewCourseActivity.class).putExtras(bundle));
        // The sheet is dismissed only after startActivity returns, so an exception from the launch
        // leaves it open.
        bottomSheet.dismiss();
    }
}
