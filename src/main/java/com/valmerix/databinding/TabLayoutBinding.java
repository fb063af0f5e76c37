/*
 * Holds the views of two layouts in shared fields. Variant 0 has a CoordinatorLayout root holding
 * a CustomTabLayout and a ViewPager. Variant 1 has a LinearLayout root holding a card, two
 * LinearLayouts and a WebView. getRoot and getRootLayout cast root back to the type of the current
 * variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.util.CustomTabLayout;

/** @noinspection ClassCanBeRecord*/
public final class TabLayoutBinding implements ViewBinding {

    // Selects which of the shared layouts this binding holds.
    public final int variant;
    @NonNull
    public final ViewGroup root;
    @NonNull
    public final View headerView;

    @NonNull
    public final View bottomLayout;

    @NonNull
    public final View cardView;

    @NonNull
    public final View contentLayout;

    /**
     * A ViewPager in variant 0 and a WebView in variant 1, so check variant before casting.
     */
    @NonNull
    public final View webView;

    public TabLayoutBinding(@NonNull CoordinatorLayout root, @NonNull View headerView,
                               @NonNull CustomTabLayout bottomLayout, @NonNull View cardView,
                               @NonNull View contentLayout, @NonNull ViewPager webView) {
        variant = 0;
        this.root = root;
        this.headerView = headerView;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                // Any variant other than 0 goes through getRootLayout, which needs a LinearLayout
                // root.
                return (CoordinatorLayout) root;
            case 1:
            default:
                return getRootLayout();
        }
    }

        public TabLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull CardView btnCardHandler,
                                 @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
                                 @NonNull View headerView, @NonNull WebView webView) {
        variant = 1;
        this.root = rootLayout;
        this.cardView = btnCardHandler;
        // The arguments cross over here: the parameter named bottomLayout is stored in
        // contentLayout, and the one named contentLayout is stored in bottomLayout.
        this.contentLayout = bottomLayout;
        this.bottomLayout = contentLayout;
        this.headerView = headerView;
        this.webView = webView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        switch (variant) {
            case 1:
                // Both branches cast root, so calling this for variant 0 throws
                // ClassCastException, since a CoordinatorLayout is not a LinearLayout.
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }
}
