/*
 * Holds references to a screen's RelativeLayout root and its many child views, along with binding
 * objects for included sub-layouts, all passed in through one constructor. Nothing here inflates
 * or looks up views, so whatever creates the binding must resolve every child first and pass them
 * in parameter order. All fields are final and public, so callers read views straight from them,
 * and getRoot hands back the RelativeLayout root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.util.ProgressWheel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ScreenContentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; because the field is typed RelativeLayout, code that reads it directly
     * gets RelativeLayout methods without a cast.
     */
    public final RelativeLayout root;
    public final Button button;
    public final CardView cardView;
    public final CardView cardView2;
    public final RoundedImageView roundedImageView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    /**
     * Fields typed as other binding classes each group the children of an included layout, so
     * reaching one of those children takes a read through this field first.
     */
    public final CouponLayoutBinding couponLayoutBinding;
    public final PaymentCardBinding paymentCardBinding;
    public final CouponSummaryBinding couponSummaryBinding;
    public final PackageDetailsBinding packageDetailsBinding;
    public final LinearLayout linearLayout4;
    public final FragmentSubCourseBinding fragmentSubCourseBinding;
    public final HomeCoursesBinding homeCoursesBinding;
    public final LinearLayout linearLayout5;
    public final LockedCourseBinding lockedCourseBinding;
    public final PaymentOptionsBinding paymentOptionsBinding;
    public final PaymentOptionsBinding2 paymentOptionsBinding2;
    public final ReferAndEarnBinding referAndEarnBinding;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final DialogTestDemoBinding dialogTestDemoBinding;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final WebsiteDialogBinding websiteDialogBinding;
    public final LinearLayout linearLayout11;
    public final NestedScrollView nestedScrollView;
    public final CourseSuccessBinding courseSuccessBinding;
    public final WebView webView;
    public final ProgressWheel progressWheel;
    public final ProgressWheel progressWheel2;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final RecyclerView recyclerView4;
    /**
     * The binding only stores this ShimmerFrameLayout, so starting or stopping its animation is
     * left to code that holds the binding.
     */
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final ShimmerFrameLayout shimmerFrameLayout2;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    /**
     * view and view2 are typed as plain View, so any subclass can be passed in and only View
     * methods are available without a cast.
     */
    public final View view;
    public final View view2;

    /**
     * Parameters are positional and many share a type: twenty TextViews, eleven LinearLayouts,
     * four RecyclerViews, three RelativeLayouts besides the root, and two each of CardView,
     * ProgressWheel and ShimmerFrameLayout. Swapping two arguments of the same type still compiles
     * and points fields at the wrong views. No argument is checked, so a null is stored as given
     * and only fails when that field is used.
     */
    public ScreenContentBinding(RelativeLayout relativeLayout, Button button, CardView cardView, CardView cardView2, RoundedImageView roundedImageView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, CouponLayoutBinding couponLayoutBinding, PaymentCardBinding paymentCardBinding, CouponSummaryBinding couponSummaryBinding, PackageDetailsBinding packageDetailsBinding, LinearLayout linearLayout4, FragmentSubCourseBinding fragmentSubCourseBinding, HomeCoursesBinding homeCoursesBinding, LinearLayout linearLayout5, LockedCourseBinding lockedCourseBinding, PaymentOptionsBinding paymentOptionsBinding, PaymentOptionsBinding2 paymentOptionsBinding2, ReferAndEarnBinding referAndEarnBinding, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, DialogTestDemoBinding dialogTestDemoBinding, LinearLayout linearLayout9, LinearLayout linearLayout10, WebsiteDialogBinding websiteDialogBinding, LinearLayout linearLayout11, NestedScrollView nestedScrollView, CourseSuccessBinding courseSuccessBinding, WebView webView, ProgressWheel progressWheel, ProgressWheel progressWheel2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, View view, View view2) {
        // The first parameter, relativeLayout, becomes root; the other RelativeLayouts go to
        // relativeLayout2 through relativeLayout4.
        this.root = relativeLayout;
        this.button = button;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.roundedImageView = roundedImageView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        // Nested bindings are stored as passed, with no link checked between them and this root.
        this.couponLayoutBinding = couponLayoutBinding;
        this.paymentCardBinding = paymentCardBinding;
        this.couponSummaryBinding = couponSummaryBinding;
        this.packageDetailsBinding = packageDetailsBinding;
        this.linearLayout4 = linearLayout4;
        this.fragmentSubCourseBinding = fragmentSubCourseBinding;
        this.homeCoursesBinding = homeCoursesBinding;
        this.linearLayout5 = linearLayout5;
        this.lockedCourseBinding = lockedCourseBinding;
        this.paymentOptionsBinding = paymentOptionsBinding;
        this.paymentOptionsBinding2 = paymentOptionsBinding2;
        this.referAndEarnBinding = referAndEarnBinding;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.dialogTestDemoBinding = dialogTestDemoBinding;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.websiteDialogBinding = websiteDialogBinding;
        this.linearLayout11 = linearLayout11;
        this.nestedScrollView = nestedScrollView;
        this.courseSuccessBinding = courseSuccessBinding;
        this.webView = webView;
        this.progressWheel = progressWheel;
        this.progressWheel2 = progressWheel2;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.shimmerFrameLayout2 = shimmerFrameLayout2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Returns the RelativeLayout passed first to the constructor, the same object the root field
     * holds.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
