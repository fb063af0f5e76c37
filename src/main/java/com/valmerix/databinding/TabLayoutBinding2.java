/*
 * Pairs a constraint-layout root with a TabLayout; the constructor stores both, and getRoot
 * returns the root.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public TabLayoutBinding2(ConstraintLayout rootView, TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
