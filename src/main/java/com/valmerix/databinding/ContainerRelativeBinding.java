/*
 * Binds the views of an activity layout whose outermost view is a RelativeLayout. inflate inflates
 * it with no parent, looks up five required children by ID in a fixed order, and passes them with
 * classId 0 to the constructor, which only stores them. A lookup that returns null stops the
 * sequence and becomes a NullPointerException naming that resource.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContainerRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Object sectionOne;

  @NonNull
  public final View sectionTwo;

  @NonNull
  public final ViewGroup groupOne;

  @NonNull
  public final Object sectionThree;

  @NonNull
  public final ViewGroup groupTwo;

  // Identifies which layout this binding was built for; every variant has a RelativeLayout root.
  public final int classId;

  public ContainerRelativeBinding(@NonNull RelativeLayout rootView, @NonNull Object sectionOne,
      @NonNull View sectionTwo, @NonNull ViewGroup groupOne, @NonNull Object sectionThree,
      @NonNull ViewGroup groupTwo, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.groupOne = groupOne;
    this.sectionThree = sectionThree;
    this.groupTwo = groupTwo;
  }

  /**
   * Inflates the my-activity screen: toolbar, tab strip and pager.
   */
  @NonNull
  public static ContainerRelativeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.valmerix.LayoutRes.activity_my, null, false);
    // Holds the ID being looked up, so after a break the exception below can name the view that
    // was missing.
    int id;
    // A break jumps past the return to the throw, so only a full set of five views ever reaches
    // the constructor.
    missingId: {
      id = com.valmerix.ViewIds.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) break missingId;
      id = com.valmerix.ViewIds.tvTitle;
      View titleText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (titleText == null) break missingId;
      id = com.valmerix.ViewIds.tabs;
      ViewGroup tabs = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tabs == null) break missingId;
      id = com.valmerix.ViewIds.ivBackButton;
      View backButton = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (backButton == null) break missingId;
      id = com.valmerix.ViewIds.viewPager;
      ViewGroup viewPager = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (viewPager == null) break missingId;
      // The constructor's parameter order decides where each view lands: toolbar to sectionOne,
      // title text to sectionTwo, tabs to groupOne, back button to sectionThree and pager to
      // groupTwo.
      return new ContainerRelativeBinding((RelativeLayout) root, toolbar, titleText, tabs, backButton, viewPager, 0);
    }
    // getResourceName turns the numeric ID left over from the failed step into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every value of classId reaches the default branch, so getRoot returns rootView for all
    // variants.
    switch (this.classId) {
      default:
        return rootView;
    }
  }
}
