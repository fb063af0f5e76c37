/*
 * Holds typed references to twelve views of a scrolling screen rooted in a ConstraintLayout, among
 * them a NestedScrollView, a WebView, a Lottie animation view, a makeramen RoundedImageView and
 * five text views. Instances come only from the constructor, which copies each reference without
 * checks, and getRoot returns the ConstraintLayout as a plain View.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot alone.
 */
public final class ScrollableContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final RoundedImageView roundedImageView;
    /**
     * scrollView and rootView are separate references; the root is the ConstraintLayout, not the
     * scroll container.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final WebView webView;

    public ScrollableContentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull NestedScrollView scrollView,
                                     @NonNull ImageView imageView,
                                     @NonNull RoundedImageView roundedImageView,
                                     @NonNull LinearLayout linearLayout,
                                     @NonNull LottieAnimationView lottieAnimationView,
                                     @NonNull WebView webView,
                                     @NonNull TextView firstText,
                                     @NonNull TextView secondText,
                                     @NonNull TextView thirdText,
                                     @NonNull TextView fourthText,
                                     @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.roundedImageView = roundedImageView;
        this.linearLayout = linearLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.webView = webView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
