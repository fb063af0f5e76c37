/*
 * Binds a ConstraintLayout holding an icon, four RadioButtons and five TextViews by looking each
 * id up directly and storing the results in parameter order. getRoot returns the ConstraintLayout
 * that bind received.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.R;

public final class RadioOptionsBinding2 implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioButton option4;
    public final TextView tvBeginnerQues;
    public final TextView tvIntermediateQues;
    public final TextView tvAdvancedQues;
    public final TextView tvStart;
    public final TextView tvCancel;

    /**
     * The five TextViews are the question counts of options two to four, then Start and Cancel.
     */
    public RadioOptionsBinding2(ConstraintLayout rootLayout, ImageView icon, RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5){
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.tvBeginnerQues = tv1;
        this.tvIntermediateQues = tv2;
        this.tvAdvancedQues = tv3;
        this.tvStart = tv4;
        this.tvCancel = tv5;
    }

    /**
     * Binds the difficulty sheet: option one creates a test, options two to four are the easy,
     * medium and hard levels.
     */
    public static RadioOptionsBinding2 bind(View rootView) {
        // Unlike the other bindings in this package, bind does no null checks: findViewById
        // returns null for an absent id, and that null is stored in the field. findViewById also
        // checks rootView itself, not only its children. Each result is cast to its parameter's
        // type, so a view of another class throws ClassCastException, and a rootView that is not a
        // ConstraintLayout fails at the first cast.
        return new RadioOptionsBinding2((ConstraintLayout) rootView,
                rootView.findViewById(R.id.ivDifficultyIcon),
                rootView.findViewById(R.id.rbCreateTest),
                rootView.findViewById(R.id.rbBeginner),
                rootView.findViewById(R.id.rbIntermediate),
                rootView.findViewById(R.id.rbAdvanced),
                rootView.findViewById(R.id.tvBeginnerQues),
                rootView.findViewById(R.id.tvIntermediateQues),
                rootView.findViewById(R.id.tvAdvancedQues),
                rootView.findViewById(R.id.tvStart),
                rootView.findViewById(R.id.tvCancel));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
