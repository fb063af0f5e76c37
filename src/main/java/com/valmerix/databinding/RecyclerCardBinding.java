/*
 * Holds three card layouts in one binding: each constructor stores a different set of concrete
 * views in the same fields and sets variant to 0, 1 or 2. getRoot reads variant to pick the root
 * field, container for 0, header for 1 and frame otherwise. Fields use wide types such as View and
 * ViewGroup because, for example, body is a CardView, a RecyclerView or a TextView depending on
 * the constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding shared by several layouts; {@link #variant} tells which one it holds.
 */
@SuppressWarnings("unused")
public final class RecyclerCardBinding implements ViewBinding {
  /** Which of the shared layouts this binding holds; decides the root view. */
  public final int variant;

  @NonNull
  public final View header;

  @NonNull
  public final View rivIcon;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View body;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View frame;

  /**
   * Variant 2: frame is the ConstraintLayout root, container a RecyclerView and body a TextView,
   * while header and rivIcon are plain Views.
   */
  public RecyclerCardBinding(@NonNull ConstraintLayout frame, @NonNull RecyclerView container,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView body, @NonNull View header, @NonNull View rivIcon) {
    this.variant = 2;
    this.frame = frame;
    this.container = container;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.body = body;
    this.header = header;
    this.rivIcon = rivIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each cast matches the type its variant's constructor stores, and throws ClassCastException
    // if a field holds another type.
    switch (variant) {
      case 0:
        return (CardView) container;
      case 1:
        return (LinearLayout) header;
      default:
        return (ConstraintLayout) frame;
    }
  }

  /**
   * Variant 1: header is the LinearLayout root, body a RecyclerView, and frame only a TextView, so
   * frame is not the root here.
   */
  public RecyclerCardBinding(@NonNull LinearLayout header, @NonNull RoundedImageView rivIcon,
      @NonNull LinearLayout container, @NonNull RecyclerView body, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView frame) {
    this.variant = 1;
    this.header = header;
    this.rivIcon = rivIcon;
    this.container = container;
    this.body = body;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.frame = frame;
  }

  /**
   * Variant 0: container is the CardView root, with header and frame as inner layouts and body
   * another CardView.
   */
  public RecyclerCardBinding(@NonNull CardView container, @NonNull LinearLayout header,
      @NonNull CardView body, @NonNull RoundedImageView rivIcon, @NonNull ConstraintLayout frame,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.variant = 0;
    this.container = container;
    this.header = header;
    this.body = body;
    this.rivIcon = rivIcon;
    this.frame = frame;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
