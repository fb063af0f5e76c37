package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a ConstraintLayout holding an icon and four radio options.
 */
public final class RadioOptionsBinding2 implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioButton option4;

    /**
     * The five TextView arguments are accepted but not stored, so callers cannot reach them
     * through this binding.
     */
    public RadioOptionsBinding2(ConstraintLayout rootLayout, ImageView icon, RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5){
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed to the constructor. A null argument is returned
        // unchanged.
        return rootLayout;
    }
}
