/*
 * Holds direct references to the 24 required views of the schedule_call_back layout and to its
 * LinearLayout root, so callers need not search for them. inflate creates the layout from
 * LayoutRes.schedule_call_back and passes it to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up each child in one fixed order and stops at the first id that is not
 * found. It then throws a NullPointerException naming that resource, so a returned binding never
 * holds a null field. The fields are final and are set once in the private constructor.
 */
package com.valmerix.databinding;

import android.widget.ListView;
import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class ScheduleCallBackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView. If the layout puts an unrelated widget under this id,
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView rlPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final RelativeLayout rlPurpose;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final Button btnCallBack;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final ImageView cvPurpose;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any widget under this id is accepted; callers that need a subtype must
   * cast.
   */
  @NonNull
  public final View confirmationLayout;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final ListView purposeList;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final View purposeDropdown;

  @NonNull
  public final TextView purposeText;

  private ScheduleCallBackBinding(@NonNull LinearLayout rootView, @NonNull TextView rlPlaceholder, @NonNull TextView tvPlaceholder, @NonNull ProgressWheel progressWheel, @NonNull RelativeLayout rlParent, @NonNull ImageView ivBackButton, @NonNull TextView tvPhoneNumber, @NonNull TextView tvChange, @NonNull RelativeLayout rlPurpose, @NonNull ImageView dropDown, @NonNull Button btnCallBack, @NonNull EditText etMessage, @NonNull TextView tvPurpose, @NonNull ImageView cvPurpose, @NonNull TextView tvName, @NonNull View confirmationLayout, @NonNull EditText etDescription, @NonNull EditText etPhone, @NonNull View contentLayout, @NonNull LottieAnimationView loadingAnimation, @NonNull View progressLayout, @NonNull ListView purposeList, @NonNull ImageView dropdownArrow, @NonNull View purposeDropdown, @NonNull TextView purposeText) {
    this.rootView = rootView;
    this.rlPlaceholder = rlPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
    this.progressWheel = progressWheel;
    this.rlParent = rlParent;
    this.ivBackButton = ivBackButton;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvChange = tvChange;
    this.rlPurpose = rlPurpose;
    this.dropDown = dropDown;
    this.btnCallBack = btnCallBack;
    this.etMessage = etMessage;
    this.tvPurpose = tvPurpose;
    this.cvPurpose = cvPurpose;
    this.tvName = tvName;
    this.confirmationLayout = confirmationLayout;
    this.etDescription = etDescription;
    this.etPhone = etPhone;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.progressLayout = progressLayout;
    this.purposeList = purposeList;
    this.dropdownArrow = dropdownArrow;
    this.purposeDropdown = purposeDropdown;
    this.purposeText = purposeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the layout_ attributes on the root element
    // are not turned into LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleCallBackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not parent. A
    // non-null parent only supplies LayoutParams for the root, and adding the view is left to the
    // next step.
    View root = inflater.inflate(LayoutRes.schedule_call_back, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCallBackBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the missing child, which is
    // why each step assigns it before searching.
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks out to the throw below, and
    // the only normal exit is the return at its end. The label and the later String local share a
    // name without clashing because Java keeps labels in their own namespace.
    missingId: {
      id = ViewIds.rlPlaceholder;
      // Returns null when no child under rootView has this id; a match is cast to the local's
      // declared type.
      TextView rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = ViewIds.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = ViewIds.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = ViewIds.rlPurpose;
      RelativeLayout rlPurpose = ViewBindings.findChildViewById(rootView, id);
      if (rlPurpose == null) {
        break missingId;
      }

      id = ViewIds.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = ViewIds.btnCallBack;
      Button btnCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = ViewIds.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = ViewIds.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = ViewIds.cvPurpose;
      ImageView cvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cvPurpose == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // From here some ids come from R.id instead of ViewIds; the lookup and failure handling are
      // the same either way.
      id = R.id.confirmationLayout;
      View confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.purposeList;
      ListView purposeList = ViewBindings.findChildViewById(rootView, id);
      if (purposeList == null) {
        break missingId;
      }

      id = R.id.dropdownArrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.purposeDropdown;
      View purposeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (purposeDropdown == null) {
        break missingId;
      }

      id = R.id.purposeText;
      TextView purposeText = ViewBindings.findChildViewById(rootView, id);
      if (purposeText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if the root
      // element is of another type.
      return new ScheduleCallBackBinding((LinearLayout) rootView, rlPlaceholder, tvPlaceholder, progressWheel, rlParent, ivBackButton, tvPhoneNumber, tvChange, rlPurpose, dropDown, btnCallBack, etMessage, tvPurpose, cvPurpose, tvName, confirmationLayout, etDescription, etPhone, contentLayout, loadingAnimation, progressLayout, purposeList, dropdownArrow, purposeDropdown, purposeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by exception at bind time rather than by a null return, so the
    // caller learns which id the layout lacks before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
