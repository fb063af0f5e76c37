/*
 * Binds either of two layouts into one holder class. bind resolves four RelativeLayouts and nine
 * TextViews beneath a LinearLayout root, and bindUpNext resolves three LinearLayouts, three
 * RecyclerViews and seven TextViews beneath a ConstraintLayout root. Both walk a fixed list of ids
 * and stop at the first absent one with a NullPointerException naming it; otherwise they call the
 * matching constructor. Each constructor sets variant and spreads its views over the same shared
 * fields, so a field's type and meaning depend on variant. getRoot reads variant to pick the field
 * that holds the root and the cast to apply.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CouponSummaryBinding implements ViewBinding {
  // Which layout this binding holds: 1 for the coupon summary, 2 for the up-next list.
  public final int variant;

  /**
   * Variant 1 stores the LinearLayout root here; variant 2 stores ll1, which is a child and not
   * the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Variant 1 stores rlCouonDiscount here; variant 2 stores the ConstraintLayout root, which
   * getRoot returns.
   */
  @NonNull
  public final ViewGroup viewGroup;

  /**
   * firstView to thirdView are RelativeLayouts in variant 1 (rlValmerixMny, rlOfferDiscount,
   * rlPackagePr) and RecyclerViews in variant 2 (rvUpNext1 to rvUpNext3), so check variant before
   * casting.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Both variants store a TextView here: tvCouponApplied or tvChapterName, and in secondText,
   * tvCouponOff or tvChapterName2.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * fourthView to tenthView are typed View because their classes differ by variant. For example,
   * sixthView holds tvPackagePrice, a TextView, in variant 1 but ll2, a LinearLayout, in variant
   * 2, so a TextView cast succeeds only in variant 1.
   */
  @NonNull
  public final View fourthView;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View sixthView;

  @NonNull
  public final View seventhView;

  @NonNull
  public final View eighthView;

  @NonNull
  public final View ninthView;

  @NonNull
  public final View tenthView;

  /**
   * Builds variant 1 from bind's results. The root goes to linearLayout and rlCouonDiscount to
   * viewGroup, then the remaining parameters fill firstView through tenthView in declaration
   * order.
   */
  public CouponSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCouonDiscount, @NonNull RelativeLayout rlValmerixMny,
      @NonNull RelativeLayout rlOfferDiscount, @NonNull RelativeLayout rlPackagePr,
      @NonNull TextView tvCouponApplied, @NonNull TextView tvCouponOff,
      @NonNull TextView tvEmonyOff, @NonNull TextView tvOfferDiscount,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvPackagePriceBase,
      @NonNull TextView tvPackagePriceTitle, @NonNull TextView tvRemoveCoupon,
      @NonNull TextView tvTotalPrice) {
    this.variant = 1;
    this.linearLayout = rootView;
    this.viewGroup = rlCouonDiscount;
    this.firstView = rlValmerixMny;
    this.secondView = rlOfferDiscount;
    this.thirdView = rlPackagePr;
    this.firstText = tvCouponApplied;
    this.secondText = tvCouponOff;
    this.fourthView = tvEmonyOff;
    this.fifthView = tvOfferDiscount;
    this.sixthView = tvPackagePrice;
    this.seventhView = tvPackagePriceBase;
    this.eighthView = tvPackagePriceTitle;
    this.ninthView = tvRemoveCoupon;
    this.tenthView = tvTotalPrice;
  }

  /**
   * Builds variant 2 from bindUpNext's results, and the mapping does not follow parameter order:
   * ll2 and ll3 go to sixthView and seventhView, tvCourseName to fifthView, and tvCourseName2 and
   * tvCourseName3 to eighthView and ninthView, so reorder with care.
   */
  public CouponSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull RecyclerView rvUpNext1,
      @NonNull RecyclerView rvUpNext2, @NonNull RecyclerView rvUpNext3,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterName2,
      @NonNull TextView tvChapterName3, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseName2, @NonNull TextView tvCourseName3,
      @NonNull TextView tvTitle) {
    // Java requires every final field to be assigned exactly once in each constructor, so a new
    // field must be assigned in both.
    this.variant = 2;
    this.viewGroup = rootView;
    this.linearLayout = ll1;
    this.sixthView = ll2;
    this.seventhView = ll3;
    this.firstView = rvUpNext1;
    this.secondView = rvUpNext2;
    this.thirdView = rvUpNext3;
    this.firstText = tvChapterName;
    this.secondText = tvChapterName2;
    this.fourthView = tvChapterName3;
    this.fifthView = tvCourseName;
    this.eighthView = tvCourseName2;
    this.ninthView = tvCourseName3;
    this.tenthView = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    int variant = this.variant;
    ViewGroup viewGroup = this.viewGroup;
    // The root sits in a different field depending on the variant.
    switch (variant) {
      case 0:
        return (RelativeLayout) viewGroup;
      // Variant 1 keeps its root in linearLayout; viewGroup in that variant is a child
      // RelativeLayout and must not be returned.
      case 1:
        return linearLayout;
      // Variant 2 lands here; the cast only restates the ConstraintLayout type that bindUpNext
      // stored in viewGroup.
      default:
        return (ConstraintLayout) viewGroup;
    }
  }

  @NonNull
  public static CouponSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = ViewIds.rlCouonDiscount;
      // findChildViewById returns null when no view with this id exists under rootView; a view of
      // another class instead fails the cast with ClassCastException.
      RelativeLayout rlCouonDiscount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCouonDiscount == null) {
        break missingId;
      }

      id = ViewIds.rlValmerixMny;
      RelativeLayout rlValmerixMny = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlValmerixMny == null) {
        break missingId;
      }

      id = ViewIds.rlOfferDiscount;
      RelativeLayout rlOfferDiscount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOfferDiscount == null) {
        break missingId;
      }

      id = ViewIds.rlPackagePr;
      RelativeLayout rlPackagePr = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPackagePr == null) {
        break missingId;
      }

      id = ViewIds.tvCouponApplied;
      TextView tvCouponApplied = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponApplied == null) {
        break missingId;
      }

      id = ViewIds.tvCouponOff;
      TextView tvCouponOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponOff == null) {
        break missingId;
      }

      id = ViewIds.tvEmonyOff;
      TextView tvEmonyOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmonyOff == null) {
        break missingId;
      }

      id = ViewIds.tvOfferDiscount;
      TextView tvOfferDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvPackagePrice;
      TextView tvPackagePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = ViewIds.tvPackagePriceBase;
      TextView tvPackagePriceBase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePriceBase == null) {
        break missingId;
      }

      id = ViewIds.tvPackagePriceTitle;
      TextView tvPackagePriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePriceTitle == null) {
        break missingId;
      }

      id = ViewIds.tvRemoveCoupon;
      TextView tvRemoveCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root of the wrong class
      // whose children all match throws ClassCastException here rather than the missing-view
      // exception.
      return new CouponSummaryBinding((LinearLayout) rootView, rlCouonDiscount, rlValmerixMny,
          rlOfferDiscount, rlPackagePr, tvCouponApplied, tvCouponOff, tvEmonyOff, tvOfferDiscount,
          tvPackagePrice, tvPackagePriceBase, tvPackagePriceTitle, tvRemoveCoupon, tvTotalPrice);
    }
    // Example: if rlOfferDiscount is absent, the third lookup breaks out with id equal to
    // ViewIds.rlOfferDiscount, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CouponSummaryBinding bindUpNext(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ll1;
      LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = ViewIds.ll2;
      LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = ViewIds.ll3;
      LinearLayout ll3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = ViewIds.rvUpNext1;
      RecyclerView rvUpNext1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUpNext1 == null) {
        break missingId;
      }

      id = ViewIds.rvUpNext2;
      RecyclerView rvUpNext2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUpNext2 == null) {
        break missingId;
      }

      id = ViewIds.rvUpNext3;
      RecyclerView rvUpNext3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUpNext3 == null) {
        break missingId;
      }

      id = ViewIds.tvChapterName;
      TextView tvChapterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = ViewIds.tvChapterName2;
      TextView tvChapterName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName2 == null) {
        break missingId;
      }

      id = ViewIds.tvChapterName3;
      TextView tvChapterName3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName3 == null) {
        break missingId;
      }

      id = ViewIds.tvCourseName;
      TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = ViewIds.tvCourseName2;
      TextView tvCourseName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName2 == null) {
        break missingId;
      }

      id = ViewIds.tvCourseName3;
      TextView tvCourseName3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName3 == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // As in bind, the root cast comes after the lookups, and the result carries variant 2.
      return new CouponSummaryBinding((ConstraintLayout) rootView, ll1, ll2, ll3, rvUpNext1,
          rvUpNext2, rvUpNext3, tvChapterName, tvChapterName2, tvChapterName3, tvCourseName,
          tvCourseName2, tvCourseName3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
