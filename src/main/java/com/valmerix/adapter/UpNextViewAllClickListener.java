/*
 * Logs the up-next view-all event and opens SubCourseActivity, putting the adapter's course
 * details as extras on the bundle returned by the logging helper.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.util.BundleUtils;

public final class UpNextViewAllClickListener implements View.OnClickListener {
    public final UpNextLearnAdapter adapter;
    public final UpNextLearnAdapter.ItemViewHolder holder;

    public UpNextViewAllClickListener(UpNextLearnAdapter adapter, UpNextLearnAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        UpNextLearnAdapter upNextLearnAdapter = this.adapter;
        Bundle bundle = BundleUtils.logEvent(upNextLearnAdapter.analytics, "LearnScr_upNext_viewAll_click", null);
        // The subject name goes under the courseId key and the adapter's course id goes under
        // baseCourseId.
        bundle.putString("courseId", upNextLearnAdapter.subjectName);
        bundle.putString("baseCourseId", upNextLearnAdapter.courseId);
        // The position is sent 1-based, so the first row sends 1; an unbound holder's NO_POSITION
        // (-1) would send 0.
        bundle.putInt("itemPosition", this.holder.getAdapterPosition() + 1);
        bundle.putInt("bundleId", upNextLearnAdapter.viewType);
        bundle.putBoolean("isInfinity", upNextLearnAdapter.isFree);
        Intent intent = new Intent(upNextLearnAdapter.activity, SubCourseActivity.class);
        intent.putExtras(bundle);
        upNextLearnAdapter.activity.startActivity(intent);
    }
}
