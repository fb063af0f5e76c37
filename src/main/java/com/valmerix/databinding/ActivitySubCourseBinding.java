/*
 * Binds the sub-course screen, whose root is a LinearLayout, to seventeen typed fields. Fourteen
 * are views found directly, and three are sections wrapped in their own binding classes. inflate
 * builds the tree from LayoutRes.activity_sub_course and passes it to bind, which resolves ids in
 * declaration order, mixing ViewIds and R.id constants. Each nested section is bound right after
 * its container is found, so a failure there stops the walk before later ids are checked. A
 * missing id ends the walk with a NullPointerException naming it; otherwise every field is set
 * once and never reassigned.
 */
package com.valmerix.databinding;

import android.webkit.WebView;
import androidx.viewpager.widget.ViewPager;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivitySubCourseBinding implements ViewBinding {
  /**
   * Same object handed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Child binding over the llCardRazorPay view; its seven fields were resolved while this binding
   * was built.
   */
  @NonNull
  public final ActivitySubCourseLlCardRazorPayBinding llCardRazorPay;

  @NonNull
  public final CardView cvBuyNow;

  @NonNull
  public final WebView paymentWebview;

  @NonNull
  public final ActivitySubCoursePaymentSuccessBinding paymentSuccess;

  /**
   * Looked up under its own id, separate from tabSeparator, which is also a TabLayout.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ActivitySubCoursePlaceHolderBinding placeHolder;

  @NonNull
  public final LinearLayout llContentDoneStats;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvContentDone;

  @NonNull
  public final TextView tvTestsAttempted;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TabLayout tabSeparator;

  /**
   * The lookup requires a TextView here, an ImageView for cardDetails and an EditText for
   * layoutCard. A view of another class under any of these ids fails the cast in bind.
   */
  @NonNull
  public final TextView successLayout;

  @NonNull
  public final ImageView cardDetails;

  @NonNull
  public final EditText layoutCard;

  @NonNull
  public final TextView statusLayout;

  /**
   * Private; reached only from bind once all seventeen views are non-null.
   */
  private ActivitySubCourseBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull ActivitySubCourseLlCardRazorPayBinding llCardRazorPay, @NonNull CardView cvBuyNow, @NonNull WebView paymentWebview, @NonNull ActivitySubCoursePaymentSuccessBinding paymentSuccess, @NonNull TabLayout tabs, @NonNull ActivitySubCoursePlaceHolderBinding placeHolder, @NonNull LinearLayout llContentDoneStats, @NonNull TextView tvPercentage, @NonNull TextView tvContentDone, @NonNull TextView tvTestsAttempted, @NonNull TextView tvTitle, @NonNull TabLayout tabSeparator, @NonNull TextView successLayout, @NonNull ImageView cardDetails, @NonNull EditText layoutCard, @NonNull TextView statusLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.llCardRazorPay = llCardRazorPay;
    this.cvBuyNow = cvBuyNow;
    this.paymentWebview = paymentWebview;
    this.paymentSuccess = paymentSuccess;
    this.tabs = tabs;
    this.placeHolder = placeHolder;
    this.llContentDoneStats = llContentDoneStats;
    this.tvPercentage = tvPercentage;
    this.tvContentDone = tvContentDone;
    this.tvTestsAttempted = tvTestsAttempted;
    this.tvTitle = tvTitle;
    this.tabSeparator = tabSeparator;
    this.successLayout = successLayout;
    this.cardDetails = cardDetails;
    this.layoutCard = layoutCard;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. Attaching is done
    // by hand so that bind gets the layout root. When attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_sub_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCourseBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup. After a break it still names the missing view for the message
    // below.
    int id;
    missingId: {
      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.llCardRazorPay;
      View llCardRazorPayView = ViewBindings.findChildViewById(rootView, id);
      if (llCardRazorPayView == null) {
        break missingId;
      }
      // Runs before cvBuyNow is looked up. An exception thrown by the nested bind leaves this
      // method directly and does not go through the missing-id path.
      ActivitySubCourseLlCardRazorPayBinding llCardRazorPay = ActivitySubCourseLlCardRazorPayBinding.bind(llCardRazorPayView);

      id = ViewIds.cvBuyNow;
      CardView cvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyNow == null) {
        break missingId;
      }

      // This id and several later ones come from R.id rather than ViewIds. Both are int ids, and
      // the lookup and failure handling are the same for either.
      id = R.id.paymentWebview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = ViewIds.paymentSuccess;
      View paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }
      // The nested bind needs this view to be a LinearLayout holding btnContinue, successContainer
      // and tvSuccessStatement.
      ActivitySubCoursePaymentSuccessBinding paymentSuccess = ActivitySubCoursePaymentSuccessBinding.bind(paymentSuccessView);

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.placeHolder;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }
      // Bound before llContentDoneStats and the text fields, so a placeholder missing one of its
      // seven children fails here first.
      ActivitySubCoursePlaceHolderBinding placeHolder = ActivitySubCoursePlaceHolderBinding.bind(placeHolderView);

      id = ViewIds.llContentDoneStats;
      LinearLayout llContentDoneStats = ViewBindings.findChildViewById(rootView, id);
      if (llContentDoneStats == null) {
        break missingId;
      }

      id = ViewIds.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = ViewIds.tvContentDone;
      TextView tvContentDone = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDone == null) {
        break missingId;
      }

      id = ViewIds.tvTestsAttempted;
      TextView tvTestsAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsAttempted == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tabSeparator;
      TabLayout tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      id = R.id.successLayout;
      TextView successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      ImageView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      EditText layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      TextView statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after every lookup and nested bind has
      // succeeded. A different root class throws ClassCastException at this point.
      return new ActivitySubCourseBinding((LinearLayout) rootView, viewPager, llCardRazorPay, cvBuyNow, paymentWebview, paymentSuccess, tabs, placeHolder, llContentDoneStats, tvPercentage, tvContentDone, tvTestsAttempted, tvTitle, tabSeparator, successLayout, cardDetails, layoutCard, statusLayout);
    }
    // Example: if all views up to tabSeparator are present but successLayout is absent, id holds
    // R.id.successLayout and the message carries its package:id/successLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
