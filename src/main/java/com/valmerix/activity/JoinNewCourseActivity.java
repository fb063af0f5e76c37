package com.valmerix.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.valmerix.R;
import com.valmerix.ViewIds;
import com.valmerix.fragment.ExploreFragment;

/**
 * The class and exam picker: it shows ExploreFragment with this screen's extras (show_all_courses,
 * default_selection, isFromLeaveActivity, first_name) as its arguments. A pick opens
 * JoinNewCourseActivity2, which enrols the user and goes on to Home.
 */
public class JoinNewCourseActivity extends PaymentHostActivity {
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_new_course);
        if (savedInstanceState == null) {
            ExploreFragment exploreFragment = new ExploreFragment();
            exploreFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.frame_container, exploreFragment)
                    .commit();
        }
    }
}
