package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.valmerix.R;
import com.valmerix.callback.ResultCallback;
import com.valmerix.databinding.CancelSubmitDialogBinding;
import com.valmerix.databinding.ConstraintLayoutBinding;
import com.valmerix.databinding.DrawerLayoutBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.HomePopupType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {
    public DrawerLayoutBinding binding;

    public HomeActivity homeActivity;

    public static HomePopupType homeDialogType;
    public SharedPreferences userPrefs;
    public SharedPreferences appPreferences;
    public Dialog currentDialog;
    public FirebaseAnalytics firebaseAnalytics;

    public RelativeLayout bannerLayout;

    public boolean isBannerDismissed = false;
    public boolean bannerForced = false;


    public com.facebook.appevents.k appEventsLogger;




    public SharedPreferences prefs;
    public long launchCount, adCounter;
    public String className,catId,catName;
    public boolean hasExam;

    public TextView titleView;

    /**
     * The first button dismisses the dialog and opens the exam-change screen. The second button
     * only dismisses it. Both set isChangeExamPopupShown. If a required child view is missing from
     * the layout, the method throws.
     */
    public final void showChangeExamDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_change_exam, null, false);
        int missingId = R.id.llButtons;
        View buttonsView = com.payu.custombrowser.util.c.F(missingId, view);
        if (buttonsView != null) {
            CancelSubmitDialogBinding buttonsBinding = CancelSubmitDialogBinding.bind(buttonsView);
            missingId = R.id.tvOfflineSubTitle;
            TextView tvSubTitle = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
            if (tvSubTitle != null) {
                missingId = R.id.tvOfflineTitle;
                if ((TextView) com.payu.custombrowser.util.c.F(missingId, view) != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    if (!TextUtils.isEmpty(catName)) {
                        tvSubTitle.setText(CommonUtil.Companion.fromHtml(String.format(getString(R.string.confirm_if_preparing)
                                + " <b>%s Exam</b> ", catName)));
                    }
                    TextView tvCancel = buttonsBinding.tvCancel;
                    tvCancel.setText(getString(R.string.no_change_exam));
                    TextView tvSubmit = buttonsBinding.tvSubmit;
                    tvSubmit.setText(R.string.yes);
                    Dialog dialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
                    currentDialog = dialog;
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.show();
                            if (dialog.getWindow() != null) {
                                // The transparent background with a 20 px inset gives the dialog
                                // margins from the screen edges. Setting it after show() relies on
                                // the window existing by then.
                                dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 20));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvCancel.setOnClickListener(v -> {
                        // The dismiss call is guarded so a tap arriving as the activity finishes
                        // does not touch a dialog that is already gone.
                        if (currentDialog != null && currentDialog.isShowing() && !isFinishing()) {
                            currentDialog.dismiss();
                        }
                        firebaseAnalytics.logEvent("Popup_confirmExam_yes_click", null);
                        prefs.edit().putBoolean("isChangeExamPopupShown", true).apply();
                        startActivity(new Intent(this, ChangeAddRemoveClassActivity.class));
                    });
                    tvSubmit.setOnClickListener(v -> {
                        if (currentDialog != null && currentDialog.isShowing() && !isFinishing()) {
                            currentDialog.dismiss();
                        }
                        firebaseAnalytics.logEvent("Popup_confirmExam_no_click", null);
                        androidx.compose.foundation.p1.i(prefs, "isChangeExamPopupShown", true);
                    });
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showPromoBanners() {
        boolean isInviteBannerViewed = prefs.getBoolean("fullBAnnerOneViewed", false);
        boolean isInviteAmountBannerViewed = prefs.getBoolean("banner_special_offer", false);
        boolean isCouponCodeFullScreenBannerViewed = prefs.getBoolean("banner_coupon_unlock", false);

        boolean isFailFlag = prefs.getBoolean("failed_status", false);

        launchCount = appPreferences.getLong("launch_count", 0L);

// Full-screen promotions run when (launchCount - 3) % 3 is 0 or 1
        int launchMod = (int) ((launchCount - 3) % 3);


        // The three viewed flags choose which promotion shows, in order: invite, then coupon, then
        // special offer, then the second full-screen banner as the fallback. Each branch sets the
        // flags for the next rotation step.
        if ((launchMod == 0 || launchMod == 1) &&
                !isBannerDismissed &&
                hasExam &&
                !TextUtils.isEmpty(this.catName) &&
                !catName.equalsIgnoreCase("0") &&
                !isFailFlag &&
                !bannerForced) {

            if (isInviteBannerViewed) {
                // The 4000 ms delay lets the home screen settle first. The homeDialogType check is
                // made when the callback runs, so a popup claimed by other code during the delay
                // wins.
                new Handler().postDelayed(() -> {
                    if (homeDialogType == null) {
                        // Claims the shared popup slot before anything becomes visible, so later
                        // delayed callbacks that see a non-null type do not stack a second popup.
                        homeDialogType = HomePopupType.INFINITY;
                        // Clearing all three flags sends the next eligible launch to the fallback
                        // branch, the second full-screen banner.
                        androidx.compose.foundation.p1.i(prefs, "fullBAnnerOneViewed", false);
                        androidx.compose.foundation.p1.i(prefs, "banner_special_offer", false);
                        androidx.compose.foundation.p1.i(prefs, "banner_coupon_unlock", false);

                        ((RelativeLayout) binding.homeContent.fullScreenBanner.bannerRoot).setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner_ad_visible", null);
                        ((RelativeLayout) binding.homeContent.fullScreenBanner.bannerRoot).setOnClickListener(new CloseBannerClickListener(this));

                        ((TextView) binding.homeContent.fullScreenBanner.tvBannerTitle).setText(String.format(getString(R.string.unlock_all_docs_vids_tests) + " %s", catName));
                        // Falls back to "99" and "₹" when no pricing has been stored, so the price
                        // line always has values to format.
                        String amt = prefs.getString("per_month_cost", "99");
                        String rupee = prefs.getString("total_emoney_currency", "₹");
                        ((TextView) binding.homeContent.fullScreenBanner.tvBannerPrice).setText(String.format(getString(R.string.plans_starting) + " @%s%s/month", rupee, amt));
                        ((RelativeLayout) binding.homeContent.fullScreenBanner.btnUpgrade).setOnClickListener(new HomeBannerClickListener(this));
                        ((TextView) binding.homeContent.fullScreenBanner.closeButton).setOnClickListener(new DismissOverlayClickListener(this));
                    }
                }, 4000);

            } else if (isCouponCodeFullScreenBannerViewed) {
                new Handler().postDelayed(() -> {
                    if (homeDialogType == null) {

                        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_coupon_unlocked, null, false);
                        // missingId always holds the last ID checked. If any lookup returns null,
                        // the code falls through to the throw below with that ID in the message.
                        int missingId = R.id.ivBGCoupon;
                        ImageView ivBGCoupon = (ImageView) com.payu.custombrowser.util.c.F(missingId, view);
                        if (ivBGCoupon != null) {
                            missingId = R.id.ivCouponTop;
                            ImageView ivCouponTop = (ImageView) com.payu.custombrowser.util.c.F(missingId, view);
                            if (ivCouponTop != null) {
                                missingId = R.id.tvApply;
                                TextView tvApply = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                if (tvApply != null) {
                                    missingId = R.id.tvCouponCode;
                                    TextView tvCouponCode = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                    if (tvCouponCode != null) {
                                        missingId = R.id.tvCouponUnlocked;
                                        if ((TextView) com.payu.custombrowser.util.c.F(missingId, view) != null) {
                                            missingId = R.id.tvDiscount;
                                            TextView tvDiscount = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                            if (tvDiscount != null) {
                                                missingId = R.id.tvUpgradeNow;
                                                TextView tvUpgradeNow = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                                if (tvUpgradeNow != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    ConstraintLayoutBinding bottomSheetBinding = new ConstraintLayoutBinding(layout,
                                                            ivBGCoupon, ivCouponTop, tvApply, tvCouponCode, tvDiscount, tvUpgradeNow);
                                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                                                    bottomSheetDialog.setContentView(layout);
                                                    bottomSheetDialog.setCancelable(true);
                                                    // This call's result is discarded; the stored coupon
                                                    // is read again on the next line.
                                                    prefs.getString("COUPON_DATA", "");

                                                    // An empty or absent COUPON_DATA falls back to the
                                                    // fixed default code.
                                                    if (!prefs.getString("COUPON_DATA", "").isEmpty()) {
                                                        tvCouponCode.setText(prefs.getString("COUPON_DATA", ""));
                                                    } else {
                                                        tvCouponCode.setText("VALMERIX200");
                                                    }

                                                    tvApply.setOnClickListener(new InviteCodeClickListener(this,bottomSheetBinding,bottomSheetDialog));
                                                    tvUpgradeNow.setOnClickListener(new BindingClickForwarder(bottomSheetBinding));


                                                    try {
                                                        // Uses the homeActivity field rather than this. If
                                                        // that field is null when the callback runs, this
                                                        // throws a NullPointerException, which the catch
                                                        // below swallows, and the sheet does not show.
                                                        if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                                                            homeDialogType = HomePopupType.INFINITY;
                                                            prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                                                            // Setting only banner_special_offer moves the
                                                            // rotation to the special-offer sheet on the next
                                                            // eligible launch.
                                                            prefs.edit().putBoolean("banner_special_offer", true).apply();
                                                            prefs.edit().putBoolean("banner_coupon_unlock", false).apply();

                                                            bottomSheetDialog.show();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String resourceName = view.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }, 4000);

            } else if (isInviteAmountBannerViewed) {
                new Handler().postDelayed(() -> {
                    // The special-offer sheet needs both stored prices. If either is empty, the
                    // else branch skips the sheet and moves the rotation on to the invite banner.
                    if (!TextUtils.isEmpty(prefs.getString("showingprice", "")) &&
                            !TextUtils.isEmpty(prefs.getString("priceAfterEmoneyApply", "")) ) {

                        // This check is inside the price check, so when a popup already holds the
                        // slot and the prices exist, no flags change and this step is retried on a
                        // later launch.
                        if (homeDialogType == null) {
                            View view = getLayoutInflater().inflate(R.layout.bottom_sheet_specialoffers, null, false);
                            int missingId = R.id.ivSpecialOffer;
                            if ((ImageView) com.payu.custombrowser.util.c.F(missingId, view) != null) {
                                missingId = R.id.ivSpecialOfferUnlockBlock;
                                if ((ImageView) com.payu.custombrowser.util.c.F(missingId, view) != null) {
                                    missingId = R.id.tvClaimOffer;
                                    View tvClaimOffer = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                    if (tvClaimOffer != null) {
                                        missingId = R.id.tvFinalPrice;
                                        TextView tvFinalPrice = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                        if (tvFinalPrice != null) {
                                            missingId = R.id.tvPriceSlashed;
                                            if ((TextView) com.payu.custombrowser.util.c.F(missingId, view) != null) {
                                                missingId = R.id.tvStrikePrice;
                                                TextView tvStrikePrice = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                                if (tvStrikePrice != null) {
                                                    missingId = R.id.tvUnlockCourse;
                                                    TextView tvUnlockCourse = (TextView) com.payu.custombrowser.util.c.F(missingId, view);
                                                    if (tvUnlockCourse != null) {
                                                        missingId = R.id.tvlimitedTimeOffer;
                                                        if ((TextView) com.payu.custombrowser.util.c.F(missingId, view) != null) {
                                                            ConstraintLayout layout = (ConstraintLayout) view;

                                                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                                                            bottomSheetDialog.setContentView(layout);
                                                            bottomSheetDialog.setCancelable(true);

                                                            // The key is catId joined to a fixed suffix, so the
                                                            // count is stored per category. An empty result
                                                            // shows as "Unlock + courses".
                                                            String includedChapters = prefs.getString(catId + "includedCoursesSize", "");

                                                            // Names longer than 8 characters get a line break so
                                                            // the sentence wraps before the name.
                                                            if (catName.length() > 8)
                                                                tvUnlockCourse.setText(String.format("Unlock %s+ courses of\n %s at", includedChapters, catName));
                                                            else
                                                                tvUnlockCourse.setText(String.format("Unlock %s+ courses of %s at", includedChapters, catName));


                                                            tvStrikePrice.setText(prefs.getString("showingprice", ""));
                                                            tvFinalPrice.setText(prefs.getString("priceAfterEmoneyApply", ""));
                                                            // ORs in the strike-through flag so the paint flags
                                                            // already set on the view are kept.
                                                            tvStrikePrice.setPaintFlags(tvStrikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                            tvClaimOffer.setOnClickListener(new BottomSheetPaymentClickListener(this,bottomSheetDialog));

                                                            try {
                                                                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                                                                    homeDialogType = HomePopupType.INFINITY;
                                                                    // Setting only fullBAnnerOneViewed moves the
                                                                    // rotation to the invite full-screen banner on the
                                                                    // next eligible launch.
                                                                    prefs.edit().putBoolean("fullBAnnerOneViewed", true).apply();
                                                                    prefs.edit().putBoolean("banner_special_offer", false).apply();
                                                                    prefs.edit().putBoolean("banner_coupon_unlock", false).apply();

                                                                    bottomSheetDialog.show();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String resourceName = view.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        // Advances the rotation even though nothing was shown, so missing prices
                        // do not block later banners.
                        androidx.compose.foundation.p1.i(prefs, "fullBAnnerOneViewed", true);
                        androidx.compose.foundation.p1.i(prefs, "banner_special_offer", false);
                        androidx.compose.foundation.p1.i(prefs, "banner_coupon_unlock", false);
                    }
                }, 4000);
            } else {
                new Handler().postDelayed(() -> {
                    if (homeDialogType == null) {
                        // The fallback branch sets banner_coupon_unlock next, so the coupon sheet
                        // follows on the next eligible launch.
                        homeDialogType = HomePopupType.INFINITY;
                        androidx.compose.foundation.p1.i(prefs, "fullBAnnerOneViewed", false);
                        androidx.compose.foundation.p1.i(prefs, "banner_special_offer", false);
                        androidx.compose.foundation.p1.i(prefs, "banner_coupon_unlock", true);

                        ((ScrollView) binding.homeContent.fullScreenBannerTwo.bannerRoot).setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_ad_visibl", null);
                        ((ScrollView) binding.homeContent.fullScreenBannerTwo.bannerRoot).setOnClickListener(new HideScrollViewClickListener(this));

                        ((TextView) binding.homeContent.fullScreenBannerTwo.tvBannerTitle).setText(String.format(getString(R.string.learn_practice_test) + " %s", catName));
                        ((TextView) binding.homeContent.fullScreenBannerTwo.tvBannerSubtitle).setText(String.format(getString(R.string.docs4000_videos) + " %s " + getString(R.string.exam_prep_one_place), catName));

                        ((RelativeLayout) binding.homeContent.fullScreenBannerTwo.btnUpgrade).setOnClickListener(new FullscreenBannerClickListener(this));
                        binding.homeContent.fullScreenBannerTwo.closeButton.setOnClickListener(new ScrollViewHideListener(this));
                    }
                }, 4000);
            }

        } else {
            // No full-screen promotion on this launch; the top or the floating banner may show instead
            if (launchCount % 9 == 0 &&
                    !isBannerDismissed &&
                    hasExam &&
                    !TextUtils.isEmpty(catName) &&
                    !catName.equalsIgnoreCase("0")) {

                // Computed before the delay, so the label reflects catName at scheduling time.
                String category = getCategoryLabel(catName);

                new Handler().postDelayed(() -> {
                    binding.homeContent.topBanner.tvBannerText.setText(getString(R.string.all_you_need).replace("Category", category));
                    binding.homeContent.topBanner.bannerRoot.setVisibility(View.VISIBLE);

                    Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
                    binding.homeContent.topBanner.bannerRoot.startAnimation(slideUp);

                    firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_visible", null);
                }, 1500);

                // The short vibration fires 1000 ms after the top banner appears. It needs the
                // VIBRATE permission; without it, the step is skipped quietly.
                new Handler().postDelayed(() -> {

                    if (this.checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(50);
                        }
                    }

                }, 2500);

                showOfferBanner();

            } else if (launchCount % 6 == 0 &&
                    !isBannerDismissed &&
                    binding.homeContent.overlayBanner.getRoot().getVisibility() == View.GONE &&
                    (launchCount % 20) != 0) {

                new Handler().postDelayed(() -> {
                    binding.homeContent.floatingBanner.getRoot().setVisibility(View.VISIBLE);
                    Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
                    binding.homeContent.floatingBanner.getRoot().startAnimation(slideUp);
                }, 1500);

                // Logged immediately even though the banner appears 1500 ms later, so the event is
                // recorded even if the activity closes first.
                firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_visibl", null);
            }
        }
    }

    /**
     * Shows the level-up dialog at most twice per calendar day. It is suppressed while the first
     * full-screen banner is visible, and it closes itself after 3 seconds.
     */
    public final void showLevelUpPopup(int newLevel, int oldLevel) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_level_upgraded, null);


        TextView tvNewLevel = dialogView.findViewById(R.id.tvNewLevel);
        TextView tvCongrats = dialogView.findViewById(R.id.tvCongrats);
        TextView tvContinue = dialogView.findViewById(R.id.tvContinueLevel);
        TextView tvLevel = dialogView.findViewById(R.id.tvLevel);

        DecimalFormat df1 = new DecimalFormat("#.#");
        df1.setDecimalSeparatorAlwaysShown(false);

        // Compact display: 1500 becomes "1.5K" and 2000000 becomes "2M". The value 999999 matches
        // neither range and prints in full. The "#.#" pattern keeps at most one decimal and drops
        // ".0".
        if (newLevel > 999 && newLevel < 999999) {
            String formatted = df1.format(newLevel / 1000.0);
            tvNewLevel.setText(formatted + "K");
        } else if (newLevel > 999999) {
            String formatted = df1.format(newLevel / 1000000.0);
            tvNewLevel.setText(formatted + "M");
        } else {
            tvNewLevel.setText(String.valueOf(newLevel));
        }

        // Only a difference of exactly 1 uses the singular string. Zero or negative differences
        // use the plural.
        int diff = newLevel - oldLevel;
        if (diff == 1) {
            tvCongrats.setText(getString(R.string.you_jumped_by)+" " + diff+" "+getString(R.string.level_s));
        }else {
            tvCongrats.setText(getString(R.string.you_jumped_by) + " " +diff+" " +getString(R.string.levels));
        }


        tvLevel.setText(getString(R.string.level_c)+" "+ newLevel);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        tvContinue.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("Act_level_popup_continue",null);
            dialog.dismiss();
        });

        int popupCount = userPrefs.getInt("level_popup_count",0);
        boolean isLevelPopupShow= true;
        // The dates are formatted with Locale.US and the "MM/dd/yyyy" pattern, so the stored date
        // and the parsed date always use the same format. Only the day is compared; the time is
        // dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        String currentDate = sdf.format(c.getTime());

        // On first use the default is today, so the difference is 0 and the same-day rule applies
        // with a count of 0.
        String lastSeenDate = userPrefs.getString("level_popup_date",currentDate);


        Date date1;
        Date date2;
        try {
            date1 = sdf.parse(lastSeenDate);
            date2 = sdf.parse(currentDate);
            long diffDate = date2.getTime() - date1.getTime();
            // At most two level popups per day
            if (diffDate < 86400000L){
                if(diffDate==0){
                    // commit() writes synchronously, which is why the class suppresses
                    // ApplySharedPref.
                    userPrefs.edit().putString("level_popup_date",currentDate).commit();
                }
                if (popupCount< 2)
                 isLevelPopupShow =true;
                 else isLevelPopupShow =false;

            }
            else{
                // On a new day, or when the stored date is later than today, the count resets and
                // the stored date moves to today.
                popupCount =0;
                isLevelPopupShow= true;
                userPrefs.edit().putString("level_popup_date",currentDate).commit();


            }

                // The count is increased only when the dialog actually shows, so suppressed calls
                // do not use up the daily allowance.
                if (!isFinishing() && !isDestroyed() && isLevelPopupShow && ((RelativeLayout) binding.homeContent.fullScreenBanner.bannerRoot).getVisibility()==View.GONE) {
                    firebaseAnalytics.logEvent("Act_level_popup_view",null);
                    homeDialogType = HomePopupType.LEVEL_UP;
                    dialog.show();
                    userPrefs.edit().putInt("level_popup_count",popupCount+1).apply();
                }

            // Scheduled even when the dialog was not shown; dismissing is then skipped because
            // isShowing() is false.
            new Handler().postDelayed(() -> {
                if (!isFinishing() && !isDestroyed() && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 3000);;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
