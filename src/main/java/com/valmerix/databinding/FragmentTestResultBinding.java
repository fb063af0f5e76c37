/*
 * Binds the fragment_test_result layout. inflate builds the view tree from
 * LayoutRes.fragment_test_result and hands its root to bind. bind finds a RecyclerView, a
 * RadioGroup, a RadioButton and one included sub-layout beneath that root and stores them in final
 * fields. The included block is wrapped by ItemViewHorizontalBinding.bind, so its views are
 * reached through the placeholder field. Any missing id ends binding with a NullPointerException
 * that names it, and no partly filled binding is returned.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSolutions;

  @NonNull
  public final RadioGroup subjectGroup;

  @NonNull
  public final ItemViewHorizontalBinding placeholder;

  @NonNull
  public final RadioButton allRadioButton;

  private FragmentTestResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSolutions, @NonNull RadioGroup subjectGroup, @NonNull ItemViewHorizontalBinding placeholder, @NonNull RadioButton allRadioButton) {
    this.rootView = rootView;
    this.rvSolutions = rvSolutions;
    this.subjectGroup = subjectGroup;
    this.placeholder = placeholder;
    this.allRadioButton = allRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller attaches getRoot() itself where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root. Attaching happens
    // below through addView, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(LayoutRes.fragment_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSolutions;
      RecyclerView rvSolutions = ViewBindings.findChildViewById(rootView, id);
      if (rvSolutions == null) {
        break missingId;
      }

      id = R.id.subjectGroup;
      RadioGroup subjectGroup = ViewBindings.findChildViewById(rootView, id);
      if (subjectGroup == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The nested binding is created right after its lookup. Any exception it throws therefore
      // surfaces before the later ids are checked, and the missingId label does not catch it.
      ItemViewHorizontalBinding placeholder = ItemViewHorizontalBinding.bind(placeholderView);

      id = R.id.allRadioButton;
      RadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allRadioButton == null) {
        break missingId;
      }

      return new FragmentTestResultBinding((LinearLayout) rootView, rvSolutions, subjectGroup, placeholder, allRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
