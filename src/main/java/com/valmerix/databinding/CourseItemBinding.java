package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds the course item's views as given. loaderBinding is a nested binding rather than a view,
 * and getRoot always returns the RelativeLayout.
 */
public final class CourseItemBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootLayout;

    public final CardView firstCardView;
    public final CardView secondCardView;
    public final CardView thirdCardView;
    public final CardView fourthCardView;

    public final ExtraContentView loaderBinding;

    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final CardView fifthCardView;

    public CourseItemBinding(RelativeLayout rootView, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, ExtraContentView loader1, TextView tvLabel, TextView tvViewAll, TextView tvViewMore, CardView cv_ath) {
        this.rootLayout = rootView;
        this.firstCardView = cardView;
        this.secondCardView = cardView2;
        this.thirdCardView = cardView3;
        this.fourthCardView = cardView4;
        this.loaderBinding = loader1;
        this.firstTextView = tvLabel;
        this.secondTextView = tvViewAll;
        this.thirdTextView = tvViewMore;
        this.fifthCardView = cv_ath;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
