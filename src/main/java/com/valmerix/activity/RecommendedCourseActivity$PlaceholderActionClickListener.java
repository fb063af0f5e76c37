package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

/**
 * The placeholder's try-again action: the screen it sits on is built again.
 */
class RecommendedCourseActivity$PlaceholderActionClickListener implements View.OnClickListener {
    public RecommendedCourseActivity$PlaceholderActionClickListener() {
    }

    @Override
    public void onClick(View view) {
        ((Activity) view.getContext()).recreate();
    }
}
