/*
 * On click from the search-all screen, opens JoinNewCourseActivity marked as opened from explore,
 * with no default selection and with both all and category courses shown. It then dismisses the
 * bottom sheet holding the clicked view.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.util.BundleUtils;

public final class ExploreFragmentClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final SearchAllFragment fragment;

    @Override
    public final void onClick(View view) {
        SearchAllFragment searchAllFragment = this.fragment;
        // bundleOf sets the first two flags; the two course-list flags are added after it.
        Bundle bundle = BundleUtils.bundleOf("isOpenedFromExplore", true, "default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);
        searchAllFragment.startActivity(new Intent(searchAllFragment.getActivity(), (Class<?>) JoinNewCourseActivity.class).putExtras(bundle));
        this.dialog.dismiss();
    }

    public ExploreFragmentClickListener(SearchAllFragment searchAllFragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.fragment = searchAllFragment;
        this.dialog = dialog;
    }
}
