/*
 * Inflates the activity_search_course layout, checks that ten required children exist, and keeps
 * eight of them plus the LinearLayout root in final fields for direct access. inflate is the
 * factory shown and getRoot hands back that root, so a caller inflates once and then reads the
 * fields.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SearchCourseBinding implements ViewBinding {
    public final EditText etSearch;
    public final ImageView ivBackButton;
    public final ImageView ivSearch;
    public final LinearLayout llNoData;
    public final LinearLayout llSearchIcon;
    /**
     * Typed ProgressBar and found by the progress_wheel id, whereas ItemViewHorizontalBinding.bind
     * casts the view with that id to ProgressWheel.
     */
    public final ProgressBar progressWheel;
    public final RelativeLayout rlLayout;
    public final RecyclerView rvSuggestions;
    /**
     * The inflated root itself, not a child found by id; getRoot returns it.
     */
    public final LinearLayout rootView;

    /**
     * Stores references only and checks none for null, so direct callers must pass real views,
     * unlike inflate, which checks each one first.
     */
    public SearchCourseBinding(final LinearLayout rootView, final EditText etSearch, final ImageView ivBackButton, final ImageView ivSearch, final LinearLayout llNoData, final LinearLayout llSearchIcon, final ProgressBar progressWheel, final RelativeLayout rlLayout, final RecyclerView rvSuggestions) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBackButton = ivBackButton;
        this.ivSearch = ivSearch;
        this.llNoData = llNoData;
        this.llSearchIcon = llSearchIcon;
        this.progressWheel = progressWheel;
        this.rlLayout = rlLayout;
        this.rvSuggestions = rvSuggestions;
    }

    @NonNull
    public static SearchCourseBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With a null parent the root gets no layout params from a parent and is attached nowhere,
        // so the caller must attach getRoot itself.
        final View inflate = layoutInflater.inflate(LayoutRes.activity_search_course, null, false);
        // id is reassigned before each lookup, so when a lookup returns null the nested chain
        // falls through with id naming the missing view.
        int id = ViewIds.etSearch;
        final EditText editText = (EditText) ViewBindings.findChildViewById(inflate, id);
        if (editText != null) {
            id = ViewIds.ivBackButton;
            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = ViewIds.ivSearch;
                final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (imageView2 != null) {
                    id = ViewIds.llNoData;
                    final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                    if (linearLayout != null) {
                        id = ViewIds.llSearchIcon;
                        final LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                        if (linearLayout2 != null) {
                            id = ViewIds.progress_wheel;
                            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                            if (progressBar != null) {
                                id = ViewIds.rlLayout;
                                final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, id);
                                if (relativeLayout != null) {
                                    id = ViewIds.rvSuggestions;
                                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                                    if (recyclerView != null) {
                                        // toolbar and tvNoData are required, so a layout lacking
                                        // either throws, yet neither is stored or passed to the
                                        // constructor.
                                        id = ViewIds.toolbar;
                                        final LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                        if (linearLayout3 != null) {
                                            id = ViewIds.tvNoData;
                                            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (textView != null) {
                                                // The root is cast to LinearLayout only after all
                                                // ten children are found; another root type fails
                                                // with ClassCastException.
                                                return new SearchCourseBinding((LinearLayout)inflate, editText, imageView, imageView2, linearLayout, linearLayout2, progressBar, relativeLayout, recyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: without llSearchIcon, id equals ViewIds.llSearchIcon here, and the message is
        // "Missing required view with ID: " followed by its resource name.
        final String resourceName = inflate.getResources().getResourceName(id);
        final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
