/*
 * Updates the home screen whenever the ViewPager selects a page. The page index is saved on the
 * activity and picks the branch: 0 sets up the Learn toolbar, 1 the store page with a one-time
 * intro dialog, 2 the profile page and 3 Discuss, while any other index skips straight to the end.
 * After that branch, a shared tail hides banners on Discuss or, depending on launchCount, may
 * schedule a category hint or show the promo banner. State is shared through HomeActivity fields
 * such as currentTab, catName, categoryLabel and dialog, and through counters and flags in its
 * preferences.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.StringResources;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DialogInfinityFaqBinding;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.util.BundleUtils;

public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final HomeActivity activity;

    /**
     * Scroll-state changes are ignored; all the work happens in onPageSelected.
     */
    @Override
    public final void onPageScrollStateChanged(final int n) {
    }

    @Override
    public final void onPageSelected(final int activeRequests) {
        // The parameter is the selected page index, stored in the activity's activeRequests field.
        this.activity.activeRequests = activeRequests;
        // The nested inequality checks send 0 to the last else, 1 to the middle else, 2 to the
        // inner else and 3 to the innermost if. An index above 3 matches none of them and only
        // reaches the banner logic after the branch.
        if (activeRequests != 0) {
            if (activeRequests != 1) {
                if (activeRequests != 2) {
                    if (activeRequests == 3) {
                        CommonUtil.Companion.logScreenView(this.activity, "Home: Discuss");
                        this.activity.firebaseAnalytics.logEvent("More_Tab_click", null);
                        // discuss_visit counts every Discuss selection, starting from 0.
                        final int int1 = this.activity.prefs.getInt("discuss_visit", 0);
                        this.activity.prefs.edit().putInt("discuss_visit", int1 + 1).apply();
                        // The first Discuss visit seeds special_offer_iteration_DISCUSS at 5 and
                        // clears the first-time flag; each later visit adds 1, giving 5, 6, 7 and
                        // so on.
                        if (this.activity.prefs.getBoolean("first_time_discuss_open", true)) {
                            this.activity.prefs.edit().putBoolean("first_time_discuss_open", false).apply();
                            this.activity.prefs.edit().putInt("special_offer_iteration_DISCUSS", 5).apply();
                        } else {
                            this.activity.prefs.edit().putInt("special_offer_iteration_DISCUSS", this.activity.prefs.getInt("special_offer_iteration_DISCUSS", 0) + 1).apply();
                        }
                        // emoneyPopup is incremented here and read back below to decide on the
                        // popup.
                        this.activity.prefs.edit().putInt("emoneyPopup", this.activity.prefs.getInt("emoneyPopup", 0) + 1).apply();
                        this.activity.binding.homeContent.learnTabIndicator.setVisibility(View.GONE);
                        CommonUtil.Companion.setBottomBarVisibility(0, this.activity.homeActivity);
                        final int int2 = this.activity.prefs.getInt("emoneyPopup", 0);
                        final String string = this.activity.prefs.getString("total_emoney", "");
                        // The popup appears on every fifth Discuss visit, when a balance other
                        // than "0" or "0.0" is stored and checkDevice is false; the counter is
                        // then reset to 0. For example, counts 1 to 4 do nothing and count 5 shows
                        // the popup. If the fifth visit fails the other checks, the counter keeps
                        // climbing and the next chance is at 10.
                        if (int2 % 5 == 0 && !TextUtils.isEmpty(string) && !string.equalsIgnoreCase("0") && !string.equalsIgnoreCase("0.0") && !this.activity.checkDevice) {
                            // Removing a trailing ".0" turns "50.0" into "50" before the currency
                            // prefix is added. Any other ".0" inside the string is kept.
                            final String i = (String.valueOf(this.activity.prefs.getString("total_emoney_currency", "₹")) + (string.endsWith(".0") ? string.substring(0, string.length() - 2) : string));
                            AppConstants.isSearchActive = true;
                            CommonUtil.Companion.showEmoneyPopup(this.activity.homeActivity, this.activity.prefs, i);
                            this.activity.prefs.edit().putInt("emoneyPopup", 0).apply();
                        }
                        // With no category, or the placeholder "0", the Discuss label becomes both
                        // the title and the stored categoryLabel; otherwise the existing
                        // categoryLabel is shown below.
                        if (TextUtils.isEmpty(this.activity.catName) || this.activity.catName.equalsIgnoreCase("0")) {
                            this.activity.binding.homeContent.tvTitle.setText(StringResources.discuss);
                            this.activity.categoryLabel = this.activity.getString(StringResources.discuss);
                        }
                        // Exit tracking receives the previous tab, so it must run before
                        // currentTab is overwritten.
                        CommonUtil.Companion.trackTabExit(this.activity, this.activity.currentTab);
                        this.activity.currentTab = "Discuss Tab";
                        this.activity.binding.homeContent.llWallet.setVisibility(View.GONE);
                        this.activity.binding.homeContent.tvTitle.setText(this.activity.categoryLabel);
                        this.activity.binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                        this.activity.binding.homeContent.toolbarActions.setVisibility(View.VISIBLE);
                        this.activity.binding.homeContent.toolbarSecondary.setVisibility(View.GONE);
                        this.activity.binding.homeContent.learnActions.setVisibility(View.GONE);
                        this.activity.binding.homeContent.discussActions.setVisibility(View.VISIBLE);
                        this.activity.binding.homeContent.storeAction.setVisibility(View.GONE);
                    }
                } else {
                    CommonUtil.Companion.logScreenView(this.activity, "MyProfile: ".concat(this.activity.userCacheManager.getUserId()));
                    // Source_Screen records the tab the user came from, because currentTab is only
                    // changed after this line.
                    final Bundle b = BundleUtils.bundleOf("Source_Screen", this.activity.currentTab);
                    FirebaseAnalytics.getInstance(this.activity).logEvent("My_Profile_Screen_View", b);
                    com.facebook.appevents.AppEventsLogger.newLogger(this.activity).logEvent("My Profile Screen View", b);
                    this.activity.currentTab = "Profile Tab";
                    String name;
                    // A name longer than 13 characters is cut to its first word when it contains a
                    // space. For example, "Firstname Lastname" (18 characters) becomes
                    // "Firstname", while a single 14-character word is kept whole. With no user
                    // data the title is empty.
                    if (this.activity.userData != null) {
                        name = this.activity.userData.getName();
                        if (name.length() > 13) {
                            if (this.activity.userData.getName().split(" ").length > 1) {
                                name = this.activity.userData.getName().split(" ")[0];
                            } else {
                                name = this.activity.userData.getName();
                            }
                        }
                    } else {
                        name = "";
                    }
                    // The title receives the name but is hidden right after on this page.
                    this.activity.binding.homeContent.tvTitle.setText(name);
                    this.activity.binding.homeContent.learnTabIndicator.setVisibility(View.GONE);
                    this.activity.binding.homeContent.tvTitle.setVisibility(View.GONE);
                    this.activity.binding.homeContent.ivTitleArrow.setVisibility(View.GONE);
                    // If reading or formatting the balance throws, the raw balance is shown with
                    // the currency, and the wallet's visibility is left as it was.
                    try {
                        final String currency = this.activity.prefs.getString("total_emoney_currency", "₹");
                        final String string2 = this.activity.prefs.getString("total_emoney", "");
                        // The wallet appears only when the balance is non-empty, not "0" or "0.0",
                        // and BANNER_VISIBLE_ON_LEARN is true; walletIconVisible mirrors the
                        // result. A trailing ".0" is dropped, so "120.0" with the default currency
                        // shows as "₹120".
                        if (!TextUtils.isEmpty(string2) && !string2.equalsIgnoreCase("0") && !string2.equalsIgnoreCase("0.0") && this.activity.prefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
                            this.activity.firebaseAnalytics.logEvent("MyProfile_top_emoney_view", null);
                            this.activity.binding.homeContent.tvWalletAmount.setText(String.format("%s%s", currency, string2.endsWith(".0") ? string2.substring(0, string2.length() - 2) : string2));
                            this.activity.binding.homeContent.llWallet.setVisibility(View.VISIBLE);
                            this.activity.prefs.edit().putBoolean("walletIconVisible", true).apply();
                        } else {
                            this.activity.binding.homeContent.llWallet.setVisibility(View.GONE);
                            this.activity.prefs.edit().putBoolean("walletIconVisible", false).apply();
                        }
                    } catch (Exception ex) {
                        final String currency2 = this.activity.prefs.getString("total_emoney_currency", "₹");
                        this.activity.binding.homeContent.tvWalletAmount.setText(String.format("%s%s", currency2, this.activity.prefs.getString("total_emoney", "")));
                    }
                    this.activity.binding.homeContent.toolbarActions.setVisibility(View.VISIBLE);
                    this.activity.binding.homeContent.toolbarSecondary.setVisibility(View.GONE);
                    this.activity.binding.homeContent.learnActions.setVisibility(View.GONE);
                    this.activity.binding.homeContent.discussActions.setVisibility(View.GONE);
                    this.activity.binding.homeContent.storeAction.setVisibility(View.GONE);
                }
            } else {
                // The intro dialog is offered once, because partner_tab_opened is set after the
                // attempt whether or not the dialog was actually shown.
                if (!this.activity.prefs.getBoolean("partner_tab_opened", false)) {
                    final DialogInfinityFaqBinding inflatePartnerCourse = DialogInfinityFaqBinding.inflatePartnerCourse(this.activity.getLayoutInflater());
                    // Back presses and outside taps cannot cancel this dialog; tvCheckFaq inside
                    // it gets PartnerTabDialogDismissListener.
                    this.activity.dialog = new AlertDialog.Builder(this.activity).setView(inflatePartnerCourse.llDifferentQuestion).setCancelable(false).create();
                    if (this.activity.dialog.getWindow() != null) {
                        final InsetDrawable background = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20);
                        this.activity.dialog.getWindow().setBackgroundDrawable(background);
                    }
                    final PartnerTabDialogDismissListener dialogDismissListener = new PartnerTabDialogDismissListener(this.activity);
                    inflatePartnerCourse.tvCheckFaq.setOnClickListener(dialogDismissListener);
                    try {
                        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                            this.activity.firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                            this.activity.dialog.show();
                        }
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    this.activity.prefs.edit().putBoolean("partner_tab_opened", true).apply();
                }
                // The wallet follows the same rule as on the profile page, and logs the same event
                // name. Here the store action is shown exactly when the wallet is hidden.
                final String currency3 = this.activity.prefs.getString("total_emoney_currency", "₹");
                final String string3 = this.activity.prefs.getString("total_emoney", "");
                if (!TextUtils.isEmpty(string3) && !string3.equalsIgnoreCase("0") && !string3.equalsIgnoreCase("0.0") && this.activity.prefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
                    this.activity.firebaseAnalytics.logEvent("MyProfile_top_emoney_view", null);
                    this.activity.binding.homeContent.tvWalletAmount.setText(String.format("%s%s", currency3, string3.endsWith(".0") ? string3.substring(0, string3.length() - 2) : string3));
                    this.activity.binding.homeContent.llWallet.setVisibility(View.VISIBLE);
                    this.activity.prefs.edit().putBoolean("walletIconVisible", true).apply();
                    this.activity.binding.homeContent.storeAction.setVisibility(View.GONE);
                } else {
                    this.activity.binding.homeContent.storeAction.setVisibility(View.VISIBLE);
                    this.activity.binding.homeContent.llWallet.setVisibility(View.GONE);
                    this.activity.prefs.edit().putBoolean("walletIconVisible", false).apply();
                }
                FirebaseAnalytics.getInstance(this.activity).logEvent("Partner_screen_view", null);
                final com.facebook.appevents.AppEventsLogger eventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this.activity);
                // The Facebook logger is skipped if the SDK's crash shield has flagged it, and any
                // Throwable from logging is handed to the shield instead of reaching this method.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(eventsLogger)) {
                    try {
                        eventsLogger.logEvent("Partner Screen View", null);
                    } catch (Throwable throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(throwable, eventsLogger);
                    }
                }
                // currentTab is not updated on this page, so it keeps the previous tab's value.
                this.activity.firebaseAnalytics.logEvent("Store_Tab_click", null);
                this.activity.binding.homeContent.learnTabIndicator.setVisibility(View.GONE);
                this.activity.binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                this.activity.binding.homeContent.tvTitle.setText("ValmeRix Store");
                this.activity.binding.homeContent.discussActions.setVisibility(View.GONE);
                this.activity.binding.homeContent.toolbarActions.setVisibility(View.VISIBLE);
                this.activity.binding.homeContent.toolbarSecondary.setVisibility(View.GONE);
                this.activity.binding.homeContent.learnActions.setVisibility(View.GONE);
            }
        } else {
            // trackTabEnter is given the previous currentTab, before it becomes "Learn Tab".
            CommonUtil.Companion.logScreenView(this.activity, "Home: Learn");
            CommonUtil.Companion.trackTabEnter(this.activity, this.activity.currentTab);
            this.activity.currentTab = "Learn Tab";
            // commit() writes catName synchronously, unlike the apply() calls elsewhere in this
            // class.
            this.activity.prefs.edit().putString("catName", this.activity.catName).commit();
            this.activity.binding.homeContent.tvTitle.setText(this.activity.categoryLabel);
            this.activity.binding.homeContent.llWallet.setVisibility(View.GONE);
            this.activity.binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
            this.activity.binding.homeContent.discussActions.setVisibility(View.GONE);
            this.activity.binding.homeContent.toolbarActions.setVisibility(View.VISIBLE);
            this.activity.binding.homeContent.toolbarSecondary.setVisibility(View.GONE);
            this.activity.binding.homeContent.learnActions.setVisibility(View.VISIBLE);
            this.activity.binding.homeContent.storeAction.setVisibility(View.GONE);
            // The Learn indicator shows only when offline, when checkDevice is true and when the
            // app is the main app.
            if (!CommonUtil.Companion.isOnline(this.activity) && this.activity.checkDevice && CommonUtil.Companion.isMainApp()) {
                this.activity.binding.homeContent.learnTabIndicator.setVisibility(View.VISIBLE);
            } else {
                this.activity.binding.homeContent.learnTabIndicator.setVisibility(View.GONE);
            }
        }
        // This tail runs for every index, including ones above 3. On Discuss, both banners and the
        // Learn indicator are hidden.
        if (activeRequests == 3) {
            this.activity.binding.homeContent.categoryBanner.bannerLayout.setVisibility(View.GONE);
            this.activity.binding.homeContent.promoBanner.promoLayout.setVisibility(View.GONE);
            this.activity.binding.homeContent.learnTabIndicator.setVisibility(View.GONE);
        } else if (this.activity.launchCount % 9L == 0L && !this.activity.isBannerDismissed && this.activity.hasExam && !TextUtils.isEmpty(this.activity.catName) && !this.activity.catName.equalsIgnoreCase("0") && !this.activity.topAdDismissed) {
            if (this.activity.binding.homeContent.categoryBanner.bannerLayout.getVisibility() == View.GONE && this.activity.binding.homeContent.promoBanner.promoLayout.getVisibility() == View.GONE) {
                final String shortCategoryName = this.activity.shortCategoryName(this.activity.catName);
                this.activity.categoryLabel = this.activity.buildCategoryTitle(this.activity.catName);
                // categoryLabel is rebuilt at once, but the banner appears 1500 ms later on the
                // current thread's looper.
                new Handler().postDelayed(new CategoryHintRunnable(this, shortCategoryName), 1500L);
            }
        } else if (this.activity.launchCount % 6L == 0L && !this.activity.isBannerDismissed && this.activity.binding.homeContent.offerBanner.getRoot().getVisibility() == View.GONE && !this.activity.bottomAdDismissed && this.activity.binding.homeContent.promoBanner.promoLayout.getVisibility() == View.GONE && this.activity.binding.homeContent.categoryBanner.bannerLayout.getVisibility() == View.GONE && this.activity.launchCount % 20L != 0L) {
            this.activity.binding.homeContent.promoBanner.promoLayout.setVisibility(View.VISIBLE);
        }
    }

    public TabPageChangeListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
