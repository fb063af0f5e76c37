/*
 * Holds the views of either of two layouts that share this class, one rooted in a ScrollView and
 * one in a RelativeLayout, with variant choosing the cast that getRoot applies. The constructor
 * stores its arguments without checking them.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SwitchableRootBinding2 implements androidx.viewbinding.ViewBinding {
  // Selects which of the layouts sharing this class the binding wraps.
  public final int variant;
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View auxView;

  @NonNull
  public final ViewGroup auxGroup;

	@NonNull
	public final Object tag;
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Override
  @NonNull
  public View getRoot() {
    // Only variant 0 means a ScrollView root; every other value, negative ones included, is cast
    // to RelativeLayout.
    switch (variant) {
      case 0:
      return (ScrollView) rootView;
      default:
      return (RelativeLayout) rootView;
    }
  }

  public SwitchableRootBinding2(@NonNull ViewGroup rootView, @NonNull View auxView, @NonNull ViewGroup auxGroup, @NonNull Object tag, @NonNull TextView firstText, @NonNull TextView secondText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.auxView = auxView;
    this.auxGroup = auxGroup;
		this.tag = tag;
    this.firstText=firstText;
    this.secondText=secondText;
  }
}
