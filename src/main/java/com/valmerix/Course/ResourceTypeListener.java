/*
 * Radio-group listener that turns a request form from picking a resource type into entering a
 * topic. On each check change it hides the type prompt and the group, sets the question and input
 * hint for the checked document, video or test button, and then shows the request layout, question
 * and input.
 */
package com.valmerix.Course;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.ViewIds;

public final class ResourceTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText etRequest;
    public final RadioGroup rgResourceType;
    public final TextView tvWhat, tvWhatVal;
    public final LinearLayout llRequest;
    public ResourceTypeListener(TextView tvWhat, RadioGroup rgResourceType, TextView tvWhatVal, EditText etRequest, LinearLayout llRequest) {
        this.tvWhat = tvWhat;
        this.rgResourceType = rgResourceType;
        this.tvWhatVal = tvWhatVal;
        this.etRequest = etRequest;
        this.llRequest = llRequest;
    }
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int noAction = CourseActivity.NO_ACTION;
        tvWhat.setVisibility(View.GONE);
        rgResourceType.setVisibility(View.GONE);
        // The id is re-read from the group instead of using checkedId. An id matching none of the
        // three buttons keeps the previous question and hint, yet the views below are still shown.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        int rbDocument = ViewIds.rbDocument;
        if (checkedRadioButtonId == rbDocument) {
            tvWhatVal.setText("You need Documents for which topic?");
            etRequest.setHint("Name a topic where you need more documents");
        }
        if (radioGroup.getCheckedRadioButtonId() == ViewIds.rbVideo) {
            tvWhatVal.setText("You need Videos for which topic?");
            etRequest.setHint("Name a topic where you need more videos");
        }
        if (radioGroup.getCheckedRadioButtonId() == ViewIds.rbTest) {
            tvWhatVal.setText("You need Tests for which topic?");
            etRequest.setHint("Name a topic where you need more tests");
        }
        // These views are shown in every case, after the texts are set.
        llRequest.setVisibility(View.VISIBLE);
        tvWhatVal.setVisibility(View.VISIBLE);
        etRequest.setVisibility(View.VISIBLE);
    }
}
