/*
 * Opens JoinNewCourseActivity from the search-test fragment with flags to show all courses and
 * category courses, marked as opened from explore with no default selection, then dismisses the
 * bottom sheet.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.JoinNewCourseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.util.BundleUtils;

public final class JoinCourseClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final SearchTestFragment fragment;

    public JoinCourseClickListener(SearchTestFragment fragment, BottomSheetDialog dialog) {
        this.fragment=fragment;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        // The pairs are key then value: "isOpenedFromExplore" is set to true and
        // "default_selection" to false.
        Bundle bundle = BundleUtils.bundleOf("isOpenedFromExplore", true, "default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);

        fragment.startActivity(new Intent(fragment.getActivity(), JoinNewCourseActivity.class).putExtras(bundle));
        dialog.dismiss();
    }
}
