package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root with an expandable list, a WebView, a title and a nested
 * CourseSuccessBinding. The constructor only stores what it is given.
 */
public final class ExpandableWebViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ExpandableListView expandableList;
    /**
     * This field is a nested binding rather than a View. Its own views are reached through
     * headerBinding and are not fields of this class.
     */
    @NonNull
    public final com.valmerix.databinding.CourseSuccessBinding headerBinding;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView titleText;

    public ExpandableWebViewBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ExpandableListView expandableList,
                                     @NonNull com.valmerix.databinding.CourseSuccessBinding headerBinding,
                                     @NonNull WebView webView,
                                     @NonNull TextView titleText) {
        this.rootView = rootView;
        this.expandableList = expandableList;
        this.headerBinding = headerBinding;
        this.webView = webView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the RelativeLayout given to the constructor, not the root of headerBinding.
        return rootView;
    }
}
