/*
 * Keeps direct references to the views of whichever layout it was built for, so callers reach them
 * without repeated lookups. inflate is the only member that searches a view tree: it inflates the
 * activity_login_otp layout, finds each required child by id, and hands them to the variant-0
 * constructor. The other constructor records variant 2 from views its caller already holds.
 * Several fields hold a different widget type in each variant, so their use depends on
 * layoutVariant.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class CountryPickerBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int layoutVariant;

  public final ViewGroup rootView;

  public final TextView subtitleText;

  /**
   * Typed as View because variant 0 stores a CountryCodePicker here while variant 2 stores a
   * TextView; cast according to layoutVariant before using widget-specific methods.
   */
  public final View countryCodePicker;

  public final View editText;

  public final ImageView imageView;

  /**
   * Holds a RelativeLayout in variant 0 and a CardView in variant 2.
   */
  public final View relativeLayout;

  public final TextView titleText;

  public CountryPickerBinding(LinearLayout rootView, ImageView imageView, CardView cardView,
      TextView titleText, TextView subtitleText, TextView thirdTextView,
      TextView fourthTextView) {
    this.layoutVariant = 2;
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countryCodePicker = thirdTextView;
    this.editText = fourthTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Casts rootView back to the root type of the bound layout; any value other than 0 or 1,
    // including the 2 set by the LinearLayout constructor, takes the LinearLayout branch.
    switch (layoutVariant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (RadioGroup) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public CountryPickerBinding(RelativeLayout rootView, Button subtitleText,
      CountryCodePicker countryCodePicker, EditText editText, ImageView imageView,
      RelativeLayout relativeLayout, TextView titleText) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.countryCodePicker = countryCodePicker;
    this.editText = editText;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
  }

  /**
   * Inflates the phone login layout as variant 0.
   */
  public static CountryPickerBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root itself, unattached and
    // without parent layout params.
    View rootView = inflater.inflate(LayoutRes.activity_login_otp, null, false);
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still names
    // the first required view that was not found.
    missingId: {
      id = ViewIds.btnContinue;
      // The Button found under btnContinue is kept in the subtitleText field, and the tvSkip view
      // found below becomes titleText.
      Button subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ViewIds.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }
      id = ViewIds.etPhone;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = ViewIds.ivLogo;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = ViewIds.rlLoading;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      id = ViewIds.tvSkip;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The RelativeLayout cast runs only after every child is found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new CountryPickerBinding((RelativeLayout) rootView, subtitleText, countryCodePicker, editText, imageView,
          relativeLayout, titleText);
    }
    // Reached only through a break. If the layout lacks etPhone, id equals ViewIds.etPhone at the
    // break, so the message ends with that id's resource name, and views later in the order are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
