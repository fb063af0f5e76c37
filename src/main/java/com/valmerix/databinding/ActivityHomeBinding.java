/*
 * Gives typed access to the home screen's seventeen required children, found by id beneath a
 * LinearLayout root. Nine are kept as plain views. The other eight are included sections: each is
 * found as a view and immediately passed to its own binding class's bind, and that result is
 * stored instead. Both inflate overloads route through bind, which checks the ids in the order
 * listed and throws a NullPointerException naming the first missing one, so construction happens
 * only when all seventeen are present.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings like this one hold the section's own views; its root is the view bind found
   * for R.id.navLayout.
   */
  @NonNull
  public final NavLayoutBinding navLayout;

  @NonNull
  public final HomeContentBinding homeContent;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final DrawerContentBinding drawerContent;

  @NonNull
  public final NavDrawerBinding navDrawer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View allowButton;

  @NonNull
  public final IncludedToolbarBinding includedToolbar;

  @NonNull
  public final NavigationMenuBinding navigationMenu;

  /**
   * Found as a descendant, so the drawer is not this binding's root; getRoot returns the enclosing
   * LinearLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HomeScreenLayoutBinding homeScreenLayout;

  @NonNull
  public final View contentLayout;

  /**
   * Typed by what the layout holds, not by the name: contentBinding is a ViewPager, paymentLayout
   * below is an ImageView and mainContent is an EditText.
   */
  @NonNull
  public final ViewPager contentBinding;

  @NonNull
  public final View content;

  @NonNull
  public final ImageView paymentLayout;

  @NonNull
  public final EditText mainContent;

  /**
   * Private; bind is the only caller, passing checked views in the order of the field list.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull NavLayoutBinding navLayout, @NonNull HomeContentBinding homeContent, @NonNull NavHeaderBinding navHeader, @NonNull DrawerContentBinding drawerContent, @NonNull NavDrawerBinding navDrawer, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull View allowButton, @NonNull IncludedToolbarBinding includedToolbar, @NonNull NavigationMenuBinding navigationMenu, @NonNull DrawerLayout drawerLayout, @NonNull HomeScreenLayoutBinding homeScreenLayout, @NonNull View contentLayout, @NonNull ViewPager contentBinding, @NonNull View content, @NonNull ImageView paymentLayout, @NonNull EditText mainContent) {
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
    this.contentLayout = contentLayout;
    this.contentBinding = contentBinding;
    this.content = content;
    this.paymentLayout = paymentLayout;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which is what bind must receive; parent still provides layout parameters.
    View root = inflater.inflate(LayoutRes.activity_home, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the code below can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.navLayout;
      // Found only as a plain View here; the section is wrapped by passing it to
      // NavLayoutBinding.bind below.
      View navLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (navLayoutView == null) {
        break missingId;
      }
      // Runs immediately, before the next outer lookup, and has no surrounding catch, so anything
      // it throws leaves this method at once and the later ids go unchecked.
      NavLayoutBinding navLayout = NavLayoutBinding.bind(navLayoutView);

      id = R.id.homeContent;
      View homeContentView = ViewBindings.findChildViewById(rootView, id);
      if (homeContentView == null) {
        break missingId;
      }
      HomeContentBinding homeContent = HomeContentBinding.bind(homeContentView);

      id = R.id.navHeader;
      View navHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderView == null) {
        break missingId;
      }
      NavHeaderBinding navHeader = NavHeaderBinding.bind(navHeaderView);

      id = R.id.drawerContent;
      View drawerContentView = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentView == null) {
        break missingId;
      }
      DrawerContentBinding drawerContent = DrawerContentBinding.bind(drawerContentView);

      id = R.id.navDrawer;
      View navDrawerView = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerView == null) {
        break missingId;
      }
      NavDrawerBinding navDrawer = NavDrawerBinding.bind(navDrawerView);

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
      IncludedToolbarBinding includedToolbar = IncludedToolbarBinding.bind(includedToolbarView);

      id = R.id.navigationMenu;
      View navigationMenuView = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuView == null) {
        break missingId;
      }
      NavigationMenuBinding navigationMenu = NavigationMenuBinding.bind(navigationMenuView);

      id = R.id.drawerLayout;
      // Assigning the generic result casts it to DrawerLayout, so a view of another class with
      // this id throws ClassCastException here.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.homeScreenLayout;
      View homeScreenLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenLayoutView == null) {
        break missingId;
      }
      HomeScreenLayoutBinding homeScreenLayout = HomeScreenLayoutBinding.bind(homeScreenLayoutView);

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentBinding;
      ViewPager contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }

      id = ViewIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      ImageView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.mainContent;
      EditText mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Reached only once every lookup and nested bind has returned; the root cast requires the
      // view given to bind to be a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, navLayout, homeContent, navHeader, drawerContent, navDrawer, titleText, descriptionText, allowButton, includedToolbar, navigationMenu, drawerLayout, homeScreenLayout, contentLayout, contentBinding, content, paymentLayout, mainContent);
    }
    // Example: if includedToolbar is absent, control breaks with id equal to R.id.includedToolbar,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
