/*
 * Holds the views of a layout with an icon, three radio buttons and three text views. It has no
 * inflate or bind, so a caller must find the views and pass them in. getRoot returns the
 * ConstraintLayout root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * Parameters map by position: imageVie to icon, rd1 to rd3 to the three options, and textVie,
     * textView2 and textView3 to titleText, subtitleText and actionText.
     */
    public RadioOptionsBinding(ConstraintLayout rootLayout, ImageView imageVie, RadioButton rd1, RadioButton rd2, RadioButton rd3, TextView textVie, TextView textView2, TextView textView3) {
        this.rootLayout = rootLayout;
        this.icon = imageVie;
        this.radioOption1 = rd1;
        this.radioOption2 = rd2;
        this.radioOption3 = rd3;
        this.titleText = textVie;
        this.subtitleText = textView2;
        this.actionText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
