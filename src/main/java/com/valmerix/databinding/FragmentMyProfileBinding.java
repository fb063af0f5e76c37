/*
 * Holds typed references to the views of the profile layout, so callers do not repeat id lookups.
 * Both inflate overloads build the tree from LayoutRes.fragment_my_profile and pass its root to
 * bind. bind finds fourteen child views by id, in a fixed order, and throws a NullPointerException
 * naming the first id it cannot find. A public constructor also lets a caller build the binding
 * from views it already holds. getRoot returns the root ViewGroup.
 */
package com.valmerix.databinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final View llAbout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView tvLearningTime;

  @NonNull
  public final LinearLayout llLearningMinutes;

  @NonNull
  public final LinearLayout llCorrectAnswers;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvInfinity;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tabs and tabPager are both TabLayouts found under different ids. bind requires both, so the
   * layout must contain two separate tab views for binding to succeed.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TabLayout tabPager;

  /**
   * Used by bind and by the public constructor. It stores each argument as given and does no
   * checks of its own.
   */
  private FragmentMyProfileBinding(@NonNull ViewGroup rootView, @NonNull TextView tvCorrectAnswer, @NonNull TextView tvUpgrade, @NonNull ImageView ivUserImage, @NonNull View llAbout, @NonNull AppBarLayout appBarLayout, @NonNull TextView tvLearningTime, @NonNull LinearLayout llLearningMinutes, @NonNull LinearLayout llCorrectAnswers, @NonNull LinearLayout llLevel, @NonNull TextView tvEditProfile, @NonNull TextView tvInfinity, @NonNull ViewPager viewPager, @NonNull TabLayout tabs, @NonNull TabLayout tabPager) {
    this.rootView = rootView;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvUpgrade = tvUpgrade;
    this.ivUserImage = ivUserImage;
    this.llAbout = llAbout;
    this.appBarLayout = appBarLayout;
    this.tvLearningTime = tvLearningTime;
    this.llLearningMinutes = llLearningMinutes;
    this.llCorrectAnswers = llCorrectAnswers;
    this.llLevel = llLevel;
    this.tvEditProfile = tvEditProfile;
    this.tvInfinity = tvInfinity;
    this.viewPager = viewPager;
    this.tabs = tabs;
    this.tabPager = tabPager;
  }

  /** The profile tab as ProfileFragment looks its views up; it does not use tabPager, which stays null. */
  public FragmentMyProfileBinding(@NonNull ViewGroup rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivUserImage, @NonNull View llAbout, @NonNull LinearLayout llCorrectAnswers, @NonNull LinearLayout llLearningMinutes, @NonNull LinearLayout llLevel, @NonNull TabLayout tabs, @NonNull TextView tvCorrectAnswer, @NonNull TextView tvEditProfile, @NonNull TextView tvInfinity, @NonNull TextView tvLearningTime, @NonNull TextView tvUpgrade, @NonNull ViewPager viewPager) {
    // The public constructor takes its views in alphabetical order, and they are passed on here in
    // field order. Five parameters are TextViews and three are LinearLayouts, so a swapped pair
    // would still compile and quietly point fields at the wrong views.
    this(rootView, tvCorrectAnswer, tvUpgrade, ivUserImage, llAbout, appBarLayout, tvLearningTime, llLearningMinutes, llCorrectAnswers, llLevel, tvEditProfile, tvInfinity, viewPager, tabs, null);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no ViewGroup to build LayoutParams from. The root's own
    // layout_* attributes are therefore dropped until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is used only to build the
    // root's LayoutParams, and the returned view is the layout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(LayoutRes.fragment_my_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. After a break out of the labelled block it still holds
    // the id that failed, and the error message is built from it.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If tvCorrectAnswer and tvUpgrade are both absent,
      // only tvCorrectAnswer is reported.
      id = ViewIds.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = ViewIds.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = ViewIds.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = ViewIds.llAbout;
      View llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.tvLearningTime;
      TextView tvLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTime == null) {
        break missingId;
      }

      id = ViewIds.llLearningMinutes;
      LinearLayout llLearningMinutes = ViewBindings.findChildViewById(rootView, id);
      if (llLearningMinutes == null) {
        break missingId;
      }

      id = ViewIds.llCorrectAnswers;
      LinearLayout llCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswers == null) {
        break missingId;
      }

      id = ViewIds.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = ViewIds.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = ViewIds.tvInfinity;
      TextView tvInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinity == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // This id is read from R.id, while every other lookup in this method uses a ViewIds
      // constant.
      id = R.id.tabPager;
      TabLayout tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast to ViewGroup matches the type that
      // getRoot returns.
      return new FragmentMyProfileBinding((ViewGroup) rootView, tvCorrectAnswer, tvUpgrade, ivUserImage, llAbout, appBarLayout, tvLearningTime, llLearningMinutes, llCorrectAnswers, llLevel, tvEditProfile, tvInfinity, viewPager, tabs, tabPager);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any required view never yields a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
