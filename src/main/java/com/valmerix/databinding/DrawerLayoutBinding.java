/*
 * Groups a DrawerLayout root, a second DrawerLayout reference and two nested bindings so callers
 * reach the nested layouts through typed fields; instances come only from the constructor, so
 * every part must be resolved beforehand.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class DrawerLayoutBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final MainDrawerBinding drawerLayout;
    @NonNull
    public final MainActivityBinding incToolbar;
    @NonNull
    public final DrawerLayout navigationMenu;

    /**
     * navigationMenu comes before incToolbar here, unlike the field order, so arguments must
     * follow this signature.
     */
    public DrawerLayoutBinding(@NonNull DrawerLayout rootView,
                                @NonNull MainDrawerBinding drawerLayout,
                                @NonNull DrawerLayout navigationMenu,
                                @NonNull MainActivityBinding incToolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.incToolbar = incToolbar;
        this.navigationMenu = navigationMenu;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
