/*
 * Plain holder for a LinearLayout screen. It holds a fragment container, a progress bar, three
 * text views and two nested bindings, one for a loader and one for a toolbar. Only the constructor
 * fills it, so a caller finds the views and passes them in. getRoot returns the LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

public final class ProgressFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;

    public final FragmentContainerView fragmentContainer;

    public final HeaderCourseBinding loaderBinding;

    public final ProgressBar progressBar;

    public final ItemViewHorizontalBinding toolbarBinding;

    /**
     * Receive tvQuestions, tvTitle and tvTime in that order.
     */
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    public ProgressFragmentBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView, HeaderCourseBinding loader,
                                   ProgressBar progressBar, ItemViewHorizontalBinding toolbar, TextView tvQuestions, TextView tvTitle, TextView tvTime) {
        this.rootLayout = linearLayout;
        this.fragmentContainer = fragmentContainerView;
        this.loaderBinding = loader;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbar;
        this.firstTextView = tvQuestions;
        this.secondTextView = tvTitle;
        this.thirdTextView = tvTime;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
