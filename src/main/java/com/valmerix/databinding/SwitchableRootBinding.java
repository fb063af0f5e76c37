/*
 * Holds an image, a card, four text views and a root ViewGroup, all given to the constructor, and
 * getRoot picks the root's cast from rootType.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    // Chooses how getRoot() casts the root: 0 for RelativeLayout, anything else for LinearLayout.
    public final int rootType;
    /**
     * Typed as ViewGroup so either root class fits; the constructor stores a LinearLayout here.
     */
    public final ViewGroup rootLayout;
    public final ImageView iconImage;
    /**
     * The CardView from the constructor is kept as a plain View, so CardView methods need a cast.
     */
    public final View cardView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * Sets rootType to 1, so getRoot takes the LinearLayout branch, which matches the LinearLayout
     * this constructor stores; no argument is checked for null.
     */
    public SwitchableRootBinding(ImageView imageView, LinearLayout viewGroup, TextView textView, TextView textView2, TextView textView3, TextView textView4, CardView view) {
        this.rootType = 1;
        this.rootLayout = viewGroup;
        this.iconImage = imageView;
        this.cardView = view;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    @Override
    public final View getRoot() {
        int i = this.rootType;
        ViewGroup viewGroup = this.rootLayout;
        switch (i) {
            case 0:
                return (RelativeLayout) viewGroup;
            default:
                return (LinearLayout) viewGroup;
        }
    }
}
