/*
 * Handles a tap in the country list shown in a bottom sheet on the course joining screen. It logs
 * the tap, stores the picked country's code and name on the activity, and moves the selected mark
 * to that country. It then always closes the sheet and fetches courses again with the current
 * session token.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Country;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class CountryPickerClickListener implements ItemClickListener {
    public final JoinNewCourseActivity activity;
    public final ArrayList countries;
    public final BottomSheetDialog bottomSheet;

    public CountryPickerClickListener(JoinNewCourseActivity activity, ArrayList countries, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.countries = countries;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // -1 means no list position: country state is left as it is, but the sheet is still
        // dismissed and courses are still fetched below.
        if (i != -1) {
            if (activity.isChangeExam) {
                activity.analytics.logEvent("ChangeExam_course_chngcntry_option_click", null);
            } else if (activity.isSignUp) {
                activity.analytics.logEvent("SignUp_course_chngcntry_option_click", null);
            }
            activity.selectedCountryCode = ((Country) countries.get(i)).getCode();
            activity.setCountryName(((Country) countries.get(i)).getName());
            // Every selected flag is cleared before the chosen one is set, so exactly one country
            // ends up marked even if several were marked before.
            for (int i2 = 0; i2 < countries.size(); i2++) {
                if (((Country) countries.get(i2)).isSelected()) {
                    ((Country) countries.get(i2)).setSelected(false);
                }
            }
            ((Country) countries.get(i)).setSelected(true);
            activity.countriesAdapter.notifyDataSetChanged();
        }
        bottomSheet.dismiss();
        // Runs for every tap, including -1, so the course list is fetched for whatever country
        // code the activity holds at that point.
        JoinNewCourseActivity.fetchCourses(activity, activity.userSession.getToken());
    }
}
