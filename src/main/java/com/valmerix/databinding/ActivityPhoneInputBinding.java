/*
 * Binds the phone-input layout: a country code picker from the com.hbb20 library, the number
 * EditText and two text labels under a LinearLayout root. inflate creates the layout and passes
 * its root to bind. bind finds each view by ID in order and throws NullPointerException naming the
 * first one that is missing. getRoot then returns the root.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.hbb20.CountryCodePicker;

public final class ActivityPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView primaryText;

  private ActivityPhoneInputBinding(@NonNull LinearLayout rootView, @NonNull TextView secondaryText, @NonNull CountryCodePicker countryCodePicker, @NonNull EditText inputView, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
    this.countryCodePicker = countryCodePicker;
    this.inputView = inputView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens below. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutRes.activity_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break from any lookup reports that exact resource.
    missingId: {
      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // This ID comes from ViewIds while the others come from R.id; both reach the same lookup as
      // ints.
      id = ViewIds.countryCodePicker;
      // The generic lookup is assigned to CountryCodePicker, so a view of another class under this
      // ID throws ClassCastException.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException here.
      return new ActivityPhoneInputBinding((LinearLayout) rootView, secondaryText, countryCodePicker, inputView, primaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
