package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmerix.R;

/**
 * Binding for layout_select_test_mode, the sheet where an attempted test is started again in
 * practice mode or as a one-time attempt.
 */
public final class SelectTestModeBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootLayout;
    public final RadioButton practiceModeButton;
    public final RadioButton oneTimeModeButton;
    /**
     * The one-time option itself (the same view as oneTimeModeButton, which must stay a direct child
     * of the RadioGroup); hidden with its divider once the attempt limit is reached.
     */
    public final View attemptLayout;
    public final View attemptDivider;
    public final ImageView closeButton;
    public final TextView startButton;

    public SelectTestModeBinding(LinearLayout rootLayout, RadioButton practiceModeButton, RadioButton oneTimeModeButton, View attemptLayout, View attemptDivider, ImageView closeButton, TextView startButton) {
        this.rootLayout = rootLayout;
        this.practiceModeButton = practiceModeButton;
        this.oneTimeModeButton = oneTimeModeButton;
        this.attemptLayout = attemptLayout;
        this.attemptDivider = attemptDivider;
        this.closeButton = closeButton;
        this.startButton = startButton;
    }

    public static SelectTestModeBinding bind(View rootView) {
        return new SelectTestModeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.rbPractice),
                rootView.findViewById(R.id.rbTest),
                rootView.findViewById(R.id.rbTest),
                rootView.findViewById(R.id.vDivider),
                rootView.findViewById(R.id.ivClose),
                rootView.findViewById(R.id.tvStart));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
