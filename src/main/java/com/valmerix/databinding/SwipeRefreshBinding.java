/*
 * Holds a RelativeLayout root together with a SwipeRefreshLayout, a placeholder binding and a
 * RecyclerView, all supplied by the caller, since nothing here inflates or looks up views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshBinding implements ViewBinding {
    // Identifies which layout this binding was created for; all share the RelativeLayout root
    public final int layoutType;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ItemViewHorizontalBinding placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * layoutType is stored as given, with no range check; the caller sets it to record which
     * layout the views came from.
     */
    public SwipeRefreshBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ItemViewHorizontalBinding placeholder,
            @NonNull RecyclerView recyclerView,
            int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every value, including any the caller invents, returns rootView.
        switch (layoutType) {
            default:
                return rootView;
        }
    }
}
