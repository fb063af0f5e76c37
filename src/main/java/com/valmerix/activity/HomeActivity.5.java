package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.R;
import com.valmerix.callback.PaymentEventListener;
import com.valmerix.callback.ResultCallback;
import com.valmerix.commondialog.PaymentFailureDialogFragment;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.DrawerLayoutBinding;
import com.valmerix.databinding.NotificationPermissionNewBinding;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.HomePopupType;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;
import java.text.DecimalFormat;

/**
 * Suppresses the lint warning about SharedPreferences commit calls anywhere in this class.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ResultCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {

    public HomeActivity homeActivity;
    public int bundleId;
    public Long lastBackClick = 0L;
    public SharedPreferences prefs;
    public boolean isFirstLoad;
    public String catName,amount,couponCode,currency,catId,bundleTitle,
            transactionId,className;
    public Dialog progressDialog;
    public com.facebook.appevents.k appEventsLogger;
    public final Bundle eventParams= new Bundle(), analyticsBundle = new Bundle();
    public UserProfile2 userData;
    public UserCacheManager userCacheManager;
    public DrawerLayoutBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    //failed
    public String failedActualAmount,failedCurrencySymbol,categoryLabel,
            failedCourseId,failedBundleEndDate;
    public boolean isPaymentVerified = false;
    public int failedPurchasedType,failedPopupShownCount;
    public Razorpay razorpay;
    public PayUtilUseCases payUseCases;
    /**
     * Formats to at most two decimals and drops trailing zeros, so 12.0 becomes "12" and 12.345
     * becomes "12.35".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public boolean isFromLeaveActivity;
    /**
     * Static, so the current popup type is shared by every instance of this activity.
     */
    public static HomePopupType homeDialogType;
    public SubscriptionViewModel subscriptionViewModel;

    //region Dialogs
    public final void showProgressDialog() {
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView timeView = progressDialog.findViewById(R.id.tvProgress);
        TextView percentView = progressDialog.findViewById(R.id.progress);
        timeView.setText(R.string.loading_);
        percentView.setText("");
        ProgressWheel wheel = progressDialog.findViewById(R.id.progress_wheel);
        wheel.spin();
        Window window = progressDialog.getWindow();
        window.getAttributes().dimAmount=0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog is not shown on a finishing activity, whose window may already be gone.
        if(!isFinishing())
            progressDialog.show();
    }

    public final void showSwitchOrDownloadAppDialog(final boolean isValmerixInstalled) {
        View view = getLayoutInflater().inflate(R.layout.dialog_valmerix_already_installed, null, false);
        int i = R.id.tvCancel;
        // Each view is looked up in turn, and i is updated before every lookup so that the
        // exception at the end names the first ID that was not found.
        final TextView tvCancel = (TextView) com.payu.custombrowser.util.c.F(i, view);
        if (tvCancel != null) {
            i = R.id.tvDescription;
            TextView tvDescription = (TextView) com.payu.custombrowser.util.c.F(i, view);
            if (tvDescription != null) {
             i = R.id.tvSwitchApp;
                TextView tvSwitchApp = (TextView) com.payu.custombrowser.util.c.F(i, view);
                if (tvSwitchApp != null) {
                    i = R.id.tvTitle;
                    TextView tvTitle = (TextView) com.payu.custombrowser.util.c.F(i, view);
                    if (tvTitle != null) {
                        final  LinearLayout mainlayout = (LinearLayout) view;

                      final com.google.android.material.bottomsheet.h dialog = new com.google.android.material.bottomsheet.h(this);
                        dialog.setContentView(mainlayout);
                        dialog.setCancelable(true);
                      tvSwitchApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When the app is installed this opens its Play Store listing;
                                // otherwise it reuses the drawer's switch-app button action. The
                                // sheet is dismissed in both cases.
                                if (isValmerixInstalled) {
                                    try {
                                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                                        myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"));
                                        startActivity(myIntent);
                                    } catch (Exception ignored) {

                                    }
                                } else {
                                    binding.navDrawer.switchAppButton.performClick();
                                }
                              dialog.dismiss();
                            }
                        });
                      tvCancel.setOnClickListener(new DismissDialogClickListener(dialog));
                        if(isValmerixInstalled){
                            tvTitle.setText(getString(R.string.download_the_main_app));
                            tvSwitchApp.setText(getString(R.string.download));
                            tvDescription.setText(getString(R.string.unlock_download_app));
                        }
                        try {
                            if (!isDestroyed() && !isFinishing()) {
                                dialog.show();
                                // The popup type is recorded only after show() returns, so a
                                // dialog that fails to show or is skipped on a finishing activity
                                // leaves the previous type in place.
                                homeDialogType = HomePopupType.SWITCH_OR_DOWNLOAD_APP;

                            }
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four required views is missing from the inflated layout;
        // the message carries the resource name of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void showNotificationPermissionDialog(String title, String description) {
        // The popup type is recorded before the lifecycle check, so it is set even when the dialog
        // ends up not being shown.
        homeDialogType = HomePopupType.NOTIFICATION_PERMISSION_USER;

        firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_view", null);
        NotificationPermissionNewBinding binding = NotificationPermissionNewBinding.inflate(getLayoutInflater());
        ((MaterialTextView) binding.titleText).setText(title);
        ((MaterialTextView) binding.descriptionText).setText(description);
        final com.google.android.material.bottomsheet.h dialog =
                new com.google.android.material.bottomsheet.h(R.style.AppBottomSheetDialogTheme2, this);
        dialog.setContentView(binding.asConstraintLayout());
        dialog.setCancelable(false);

        binding.cancelButton.setOnClickListener(v -> {
            if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_no_click", null);
                prefs.edit().putBoolean("NOTIF_PERMISSION_DECLINED", true).apply();
                dialog.dismiss();
            }
            // Runs even when the activity is finishing and the dialog was not dismissed, so the
            // declined state is still synced.
            syncNotificationPermission(true);
        });
        binding.allowButton.setOnClickListener(v -> {
            try {
                // The count is written before the settings screen is opened, so it is stored even
                // if starting the settings activity throws.
                prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();

                int currentApiVersion=Build.VERSION.SDK_INT;
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_yes_click", null);

                // The app notification settings screen is only opened on API 26 and above; on
                // older versions the dialog is simply dismissed, and the permission is still
                // synced as not declined.
                if(currentApiVersion >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

                    // Needed because the settings screen is started from a click listener and
                    // should open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

                    startActivity(intent);
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }
                else{
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }

                syncNotificationPermission(false);

            }
             catch (Exception e){
                e.printStackTrace();
            }
        });
        if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
            dialog.show();
        }
    }
    public final void showPaymentFailureDialog(){

        // Returns without touching any stored failure data when the failure popup is not allowed.
        if (!CommonUtil.Companion.isPaymentFailurePopupAllowed(this)) {
            return;
        }

        prefs.getInt("failed_default_payment_gateway_phonepe", -1);
        prefs.getInt("failed_default_payment_gateway_gpay", -1);

        failedCourseId  = prefs.getString("failed_courseid", "");
        prefs.getString("failed_catid", "");
        prefs.getString("failed_cat_name", "");
        failedPurchasedType = prefs.getInt("failed_purchased_type", -1);
        currency = prefs.getString("failed_currency_type", "");
        failedBundleEndDate = prefs.getString("failed_bundle_end_date", "");
        failedActualAmount = prefs.getString("failed_actual_amount", "");
        couponCode = prefs.getString("failed_invite_token", "");
        amount = prefs.getString("failed_final_amount", "");
        prefs.getString("failed_gift_name", "");
        prefs.getString("failed_gift_email", "");
        prefs.getString("failed_gift_phone", "");
        failedCurrencySymbol = prefs.getString("failed_currency_symbol", "");


        // Caps the stored counter at 4: a count of 3 or more becomes 4, so 3 -> 4 and 4 stays 4;
        // below that it increments by one, so 1 -> 2.
        if(failedPopupShownCount+1 > 3){
            failedPopupShownCount = 4;
        }
        else{
            failedPopupShownCount = failedPopupShownCount + 1;
        }

        prefs.edit().putInt("failed_popup_shown_count", failedPopupShownCount).apply();

        firebaseAnalytics.logEvent("Learn_FailPop_View", null);
        // Defaults to true when no value was stored for the failed payment.
        boolean isIndianIP = prefs.getBoolean("failed_payment_ip", true);
        homeDialogType = HomePopupType.PAYMENT_FAILURE;
        // A new use-case object is created on every call and replaces the previous one.
        payUseCases = new PayUtilUseCases(homeActivity,subscriptionViewModel,HomeActivity.this);
        PaymentFailureDialogFragment paymentFailureDialogFragment = new PaymentFailureDialogFragment(payUseCases,HomeActivity.this, binding.homeContent.loadingOverlay, new PaymentEventListener() {
            @Override
            public void onRazorpayOrderCreated(Razorpay razorpay, String orderId, String paymentId, String objectId, String className) {
                razorpay = razorpay;
                transactionId = objectId;
                HomeActivity.this.className = className;
            }

            @Override
            public void onTransactionCreated(String transactionId) {
                HomeActivity.this.transactionId = transactionId;
            }

            @Override
            public void onPaymentLoading(String transactionId, String className, boolean loader) {
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.className = className;
                if (loader) {
                    try {
                        binding.homeContent.loadingOverlay.setVisibility(View.VISIBLE);
                        ProgressDialogHelper.showLoadingDialog(HomeActivity.this);
                        binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);

                    } catch (Exception e) {
                        binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);
                        binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                        Log.e("com.example", "Exception: ", e);
                    }

                } else {
                    binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);
                    binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                    if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onCardPaymentRequested(Razorpay razorpay1, String contact, String cardType, String orderId, String email,
                          String transactionId,String className) {
                razorpay = razorpay1;
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.className = className;

                binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.VISIBLE);
                ProgressDialogHelper.dismissProgressDialog();

                binding.homeContent.paymentCard.membershipText.setText(String.format(getString(R.string.membership)+" %s", failedBundleEndDate));

                if (failedPurchasedType == 1) {
                    // An actual amount of "0" hides the discount row, so the percentage below is
                    // only computed when the original price is not the literal string "0".
                    if (failedActualAmount.equalsIgnoreCase("0")) {
                        binding.homeContent.paymentCard.discountText.setText("0%");
                        binding.homeContent.paymentCard.discountText.setVisibility(View.GONE);
                        binding.homeContent.paymentCard.discountLabel.setVisibility(View.GONE);

                    } else {
                        String actualAmount = String.format("%s%s", failedCurrencySymbol, decimalFormat.format(Double.parseDouble(failedActualAmount)));
                        int length = actualAmount != null ? actualAmount.length() : 0;
                        Spannable spannableString = new SpannableStringBuilder(actualAmount);
                        spannableString.setSpan(new StrikethroughSpan(), 0, length, 0);

                        // Discount as a percentage of the original price; for example, an actual
                        // amount of 500 and a final amount of 400 give (500 - 400) / 500 * 100 =
                        // 20, shown as "20%".
                        double discountPercentage = ((Double.parseDouble(failedActualAmount) - Double.parseDouble(amount)) / Double.parseDouble(failedActualAmount)) * 100;
                        // A zero discount hides both the value and its label rather than showing
                        // "0%".
                        if (discountPercentage != 0) {
                            binding.homeContent.paymentCard.discountText.setText(String.format("%s%%",decimalFormat.format(discountPercentage)));
                        } else {
                            binding.homeContent.paymentCard.discountText.setVisibility(View.GONE);
                            binding.homeContent.paymentCard.discountLabel.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    try {
                        Log.e("actualAmountSubcourse33", Double.parseDouble(failedActualAmount)+"");

                        String actualAmount = String.format("%s%s", failedCurrencySymbol, decimalFormat.format(Double.parseDouble(failedActualAmount)));
                        int length = actualAmount != null ? actualAmount.length() : 0;
                        Spannable spannableString = new SpannableStringBuilder(actualAmount);
                        spannableString.setSpan(new StrikethroughSpan(), 0, length, 0);

                        // For non-type-1 purchases the card shows both the saved amount and the
                        // percentage; for example, 500 and 400 give a saving of 100 and
                        // "<symbol>100 (20%)". Any parse failure is caught and leaves the discount
                        // text unchanged.
                        double discountedAmount = Double.parseDouble(failedActualAmount)-Double.parseDouble(amount);
                        double discountPercentage = ((discountedAmount)/Double.parseDouble(failedActualAmount)) * 100;
                        binding.homeContent.paymentCard.discountText.setText(String.format("%s%s",failedCurrencySymbol, decimalFormat.format(discountedAmount)+" ("+String.format("%s%%",decimalFormat.format(discountPercentage))+")"));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // The final amount is only written when it is "0"; the second setText always
                // overwrites the formatted value with the raw stored string.
                if(amount.equalsIgnoreCase("0")){
                    try {
                        binding.homeContent.paymentCard.finalAmountText.setText(String.format("%s%s", failedCurrencySymbol, decimalFormat.format(Double.parseDouble(amount))));
                    }
                    catch (Exception e){
                    }

                    binding.homeContent.paymentCard.finalAmountText.setText(String.format("%s%s", failedCurrencySymbol, amount));

                }

                TextInputEditText editTextNumber = binding.homeContent.paymentCard.cardNumberEdit;

                // Clears the card form so that details from an earlier attempt are not shown again
                // when the card screen reopens.
                binding.homeContent.paymentCard.cvvEdit.getText().clear();
                binding.homeContent.paymentCard.dateEdit.getText().clear();
                editTextNumber.getText().clear();
                binding.homeContent.paymentCard.nameEdit.getText().clear();

                // The date field is driven by the picker listeners instead of key input.
                binding.homeContent.paymentCard.dateEdit.setOnKeyListener(null);

                binding.homeContent.paymentCard.dateEdit.setOnFocusChangeListener(new DatePickerFocusListener(HomeActivity.this));
                binding.homeContent.paymentCard.dateEdit.setOnClickListener(new DatePickerClickListener(HomeActivity.this));

                PaymentUtil util = new PaymentUtil(HomeActivity.this);
                editTextNumber.addTextChangedListener(new CardNumberWatcher(HomeActivity.this,util,editTextNumber));

                binding.homeContent.paymentCard.payNowButton.setOnClickListener(new PaymentCardSubmitListener(HomeActivity.this,contact,email,orderId));
            }

            @Override
            public void onPhonePeIntentReady(Intent intent, String transactionId) {
                HomeActivity.this.transactionId = transactionId;
                try {
                    ProgressDialogHelper.dismissProgressDialog();

                    PackageManager pm=getPackageManager();
                    boolean app_installed;
                    try {
                        // The PhonePe intent is only launched when its package can be resolved;
                        // otherwise the progress dialog is dismissed and nothing else happens.
                        pm.getPackageInfo("com.phonepe.app",PackageManager.GET_ACTIVITIES);
                        app_installed =true;
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        app_installed =false;
                    }
                    if(app_installed){
                        // Request code 777 marks this result as coming from the PhonePe flow.
                        startActivityForResult(intent, 777);
                    }
                }
                catch (Exception e){
                }

            }

            @Override
            public void onPaymentError(int i, String s) {
                if(razorpay!=null) {
                    binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                    try {
                        // The progress dialog is only dismissed while the activity is alive and
                        // the dialog is actually showing.
                        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismissProgressDialog();
                        }
                        // A failed payment is only completed when a transaction id exists; the
                        // empty payment id marks it as unpaid.
                        if (!TextUtils.isEmpty(transactionId)) {
                            completeRazorpayPayment("", className);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }

            @Override
            public void onPaymentSuccess(String paymentId) {
                String transactionId1 = transactionId;
                binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
                completeRazorpayPayment(paymentId,className);
            }

        });
        Bundle arguments = new Bundle();
        arguments.putBoolean("isIndianIP", isIndianIP);
        paymentFailureDialogFragment.setArguments(arguments);

        if (!isFinishing() && !isDestroyed()){

            prefs.getString("failed_currency_type", "");
            prefs.getString("total_emoney_currency", "₹");
            prefs.getString("failed_currency_symbol", "");
            // The failure sheet is only shown when the stored failed-payment currency symbol
            // matches the wallet currency, which defaults to "₹" when nothing is stored.
            if(failedCurrencySymbol.equalsIgnoreCase(prefs.getString("total_emoney_currency", "₹"))) {
                    paymentFailureDialogFragment.show(getSupportFragmentManager(), paymentFailureDialogFragment.getTag());
            }
        }
    }
    //endregion

    @Override
    public final void onResult(String catName) {
        binding.homeContent.categoryTitle.setVisibility(View.VISIBLE);
        this.catName = catName;
        String FirstLaunch1 = "firstTimeCategoryCourse";

        // The category name is only broadcast and persisted when it is not empty.
        if(!TextUtils.isEmpty(catName)){
            Intent intent1=new Intent(FirstLaunch1);
            intent1.putExtra("catName",this.catName);
            LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(intent1);
            prefs.edit().putString("catName",this.catName).apply();
        }

        // A name of "0" is treated as no category, and the label then keeps its previous value.
        if(!TextUtils.isEmpty(this.catName) && !this.catName.equalsIgnoreCase("0")){
            categoryLabel = buildCategoryTitle(this.catName);
        }
        binding.homeContent.categoryTitle.setText(categoryLabel);
        binding.homeContent.categoryTitle.setEnabled(true);

        if (!TextUtils.isEmpty(this.catName)) {
            if (this.catName.contains("Class")|| this.catName.contains("class")) {
                binding.navDrawer.changeExamText.setText(R.string.change_add_exam);
            } else {
                binding.navDrawer.changeExamText.setText(R.string.change_add_exam);
            }
        } else {
            binding.navDrawer.changeExamText.setText(R.string.change_add_exam);
        }
    }

    public final void handlePaymentFlowCompletion(String paymentID) {

        UserProfile2 userProfileFromCache = userCacheManager.getUserData();

        // The phone prompt is only shown when a cached profile exists and its phone is unverified;
        // a null cache skips straight to the failure handling.
        if(userProfileFromCache != null && !userProfileFromCache.isPhoneVerified()) {
            TruecallerSDK truecallerSDK = TruecallerSdkManager.getTruecallerSdk(homeActivity);
            // Truecaller is used when its SDK is usable and the number has not already been
            // flagged as verified; otherwise the manual phone verification screen opens.
            if (truecallerSDK.isUsable()&& !prefs.getBoolean("number_already_verified", false)) {
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                truecallerSDK.getUserProfile(this);
            } else {
                Intent intent = new Intent(HomeActivity.this, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                intent.putExtra("BundleTitle", bundleTitle!=null?bundleTitle:"");
                intent.putExtra("BundleIcon", "");
                startActivity(intent);
            }
        }
        // The failure flag, failure alarm and cancellation notice run whatever happened in the
        // verification branch above.
        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil util = new PaymentUtil(HomeActivity.this);
        util.scheduleFailureAlarm(bundleId,bundleTitle);

        util.notifyPaymentCancelled(paymentID,transactionId);
        // The payment id is used as the event name for both the Facebook and Firebase events.
        appEventsLogger.b(paymentID, eventParams);
        firebaseAnalytics.logEvent(paymentID, analyticsBundle);
    }
}
