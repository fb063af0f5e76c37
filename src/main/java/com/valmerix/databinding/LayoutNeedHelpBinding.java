package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNeedHelpNavLayoutBinding navLayout;

  @NonNull
  public final LayoutNeedHelpHomeContentBinding homeContent;

  @NonNull
  public final LayoutNeedHelpNavHeaderBinding navHeader;

  @NonNull
  public final LayoutNeedHelpDrawerContentBinding drawerContent;

  @NonNull
  public final LayoutNeedHelpNavDrawerBinding navDrawer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View allowButton;

  @NonNull
  public final LayoutNeedHelpIncludedToolbarBinding includedToolbar;

  @NonNull
  public final LayoutNeedHelpNavigationMenuBinding navigationMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutNeedHelpHomeScreenLayoutBinding homeScreenLayout;

  private LayoutNeedHelpBinding(@NonNull LinearLayout rootView, @NonNull LayoutNeedHelpNavLayoutBinding navLayout, @NonNull LayoutNeedHelpHomeContentBinding homeContent, @NonNull LayoutNeedHelpNavHeaderBinding navHeader, @NonNull LayoutNeedHelpDrawerContentBinding drawerContent, @NonNull LayoutNeedHelpNavDrawerBinding navDrawer, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull View allowButton, @NonNull LayoutNeedHelpIncludedToolbarBinding includedToolbar, @NonNull LayoutNeedHelpNavigationMenuBinding navigationMenu, @NonNull DrawerLayout drawerLayout, @NonNull LayoutNeedHelpHomeScreenLayoutBinding homeScreenLayout) {
    this.rootView = rootView;
    this.navLayout = navLayout;
    this.homeContent = homeContent;
    this.navHeader = navHeader;
    this.drawerContent = drawerContent;
    this.navDrawer = navDrawer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.allowButton = allowButton;
    this.includedToolbar = includedToolbar;
    this.navigationMenu = navigationMenu;
    this.drawerLayout = drawerLayout;
    this.homeScreenLayout = homeScreenLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeedHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_need_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeedHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navLayout;
      View navLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (navLayoutView == null) {
        break missingId;
      }
      LayoutNeedHelpNavLayoutBinding navLayout = LayoutNeedHelpNavLayoutBinding.bind(navLayoutView);

      id = R.id.homeContent;
      View homeContentView = ViewBindings.findChildViewById(rootView, id);
      if (homeContentView == null) {
        break missingId;
      }
      LayoutNeedHelpHomeContentBinding homeContent = LayoutNeedHelpHomeContentBinding.bind(homeContentView);

      id = R.id.navHeader;
      View navHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderView == null) {
        break missingId;
      }
      LayoutNeedHelpNavHeaderBinding navHeader = LayoutNeedHelpNavHeaderBinding.bind(navHeaderView);

      id = R.id.drawerContent;
      View drawerContentView = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentView == null) {
        break missingId;
      }
      LayoutNeedHelpDrawerContentBinding drawerContent = LayoutNeedHelpDrawerContentBinding.bind(drawerContentView);

      id = R.id.navDrawer;
      View navDrawerView = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerView == null) {
        break missingId;
      }
      LayoutNeedHelpNavDrawerBinding navDrawer = LayoutNeedHelpNavDrawerBinding.bind(navDrawerView);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.allowButton;
      View allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.includedToolbar;
      View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarView == null) {
        break missingId;
      }
      LayoutNeedHelpIncludedToolbarBinding includedToolbar = LayoutNeedHelpIncludedToolbarBinding.bind(includedToolbarView);

      id = R.id.navigationMenu;
      View navigationMenuView = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuView == null) {
        break missingId;
      }
      LayoutNeedHelpNavigationMenuBinding navigationMenu = LayoutNeedHelpNavigationMenuBinding.bind(navigationMenuView);

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.homeScreenLayout;
      View homeScreenLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenLayoutView == null) {
        break missingId;
      }
      LayoutNeedHelpHomeScreenLayoutBinding homeScreenLayout = LayoutNeedHelpHomeScreenLayoutBinding.bind(homeScreenLayoutView);

      return new LayoutNeedHelpBinding((LinearLayout) rootView, navLayout, homeContent, navHeader, drawerContent, navDrawer, titleText, descriptionText, allowButton, includedToolbar, navigationMenu, drawerLayout, homeScreenLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
