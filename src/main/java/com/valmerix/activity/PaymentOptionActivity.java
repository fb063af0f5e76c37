/*
 * Runs a subscription checkout screen. It reads the plan, price, currency and gift details from
 * the launching intent and lists the payment methods. Each choice goes to a Razorpay flow, a PayU
 * flow, a server call for PhonePe or Paytm, or a PayPal request, picked by login state, installed
 * apps and the per-method gateway codes in defaultPaymentGateway. PayU replies come back through
 * onPaymentRelatedDetailsResponse and then onValueAddedServiceApiResponse, which opens
 * PaymentsActivity with request code 101; Razorpay outcomes arrive in onPaymentSuccess or
 * onPaymentError and are confirmed through completeRazorPayPayment. onActivityResult hands the
 * chosen option, gift fields and transaction id back to the caller. Users judged international get
 * a separate panel, priced by fetchConvertedAmount and drawn by updateTotalAmountUi.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityPaymentOptionBinding;
import com.valmerix.databinding.CurrencyOptionBinding;
import com.valmerix.datamodels.PriceDetails;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PayuResponse;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidationListener;
import com.truecaller.android.sdk.TruecallerSDK;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Response;
import com.valmerix.util.DisplayUtils;

public class PaymentOptionActivity extends HiltBaseActivity6 implements PaymentRelatedDetailsListener, com.payu.india.Interfaces.ValueAddedServiceApiListener, PaymentResultListener {
    /**
     * Static so that the static PaymentOptionListAdapter can read it. It records whether the
     * wallet list is open and is flipped by the wallet title row and by position 3 of the second
     * options list.
     */
    public static boolean isWalletListExpanded;
    public String currencySymbol;
    /**
     * Pre-discount list price. It comes from the intent and is overwritten by the conversion
     * reply's showing amount; updateTotalAmountUi divides by it to get discount percentages.
     */
    public double actualAmount;
    public SubscriptionViewModel subscriptionViewModel;
    /**
     * Amount to charge. It starts from the intent's "finalAmount" and is replaced by the chosen
     * currency option's amount in updateTotalAmountUi. The PayU and PhonePe requests send it, the
     * pay-later options and analytics events use it, and the header total is drawn from it.
     */
    public double finalAmount;
    public MainRepository mainRepository;
    /**
     * Read from an int extra and widened to double; the savings line appears only when it is
     * positive.
     */
    public double savedAmount;
    public com.facebook.appevents.AppEventsLogger appEventsLogger;
    /**
     * Last successful reply of fetchConvertedAmount. While it is null, updateTotalAmountUi keeps
     * the intent's actualAmount and additionalDiscount.
     */
    public PriceDetails conversionAmountResponse;
    public AlertDialog alertDialog;
    public WebView webView;
    public TruecallerSDK truecallerSdk;
    /**
     * PayU state read by the wallet click handler and both PayU callbacks. None of this class's
     * methods assigns paymentParams, payuHashes or payuConfig, so they must be set before a PayU
     * reply arrives, because onPaymentRelatedDetailsResponse dereferences them unchecked.
     */
    public PayuResponse payuResponse;
    public PayuConfig payuConfig;
    public PaymentParams paymentParams;
    public PayuHashes payuHashes;
    public PayUtilUseCases payUtilUseCases;
    /**
     * The main list. The second list (otherOptionsListView) sits in the panel opened by "Wallets &
     * More", and walletsListView shows the PayU wallets.
     */
    public ListView paymentOptionsListView;
    public ListView otherOptionsListView;
    public ListView walletsListView;
    public SharedPreferences sharedPreferences;
    /**
     * Backing list shared with walletAdapter. onPaymentRelatedDetailsResponse fills it once, and
     * the wallet title row starts a wallet fetch only while it is empty.
     */
    public ArrayList<PaymentDetails> walletOptions;
    public WalletOptionAdapter walletAdapter;
    public FirebaseAnalytics firebaseAnalytics;
    public String subscriptionValidDate;
    public String giftName;
    public String giftEmail;
    /**
     * Gateway codes per method, taken from the intent and possibly null. Every routing check tests
     * for null first and treats null like any code other than 8. Those methods then go through
     * PayU, or through the PhonePe or Paytm server calls.
     */
    public SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway;
    public ActivityPaymentOptionBinding binding;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    /**
     * Currency options from the conversion reply; they are cleared and refilled only when that
     * reply's list is non-empty.
     */
    public ArrayList<PriceDetails.CurrencyOption> paymentItems;
    /**
     * When non-null, updateTotalAmountUi takes the currency code, amount and symbol from this
     * option in place of the current fields.
     */
    public PriceDetails.CurrencyOption selectedPaymentItem;
    /**
     * Both flags default to true when the extras are absent; isPaypalSupported decides whether the
     * PayPal card starts a PayPal request or a card payment.
     */
    public boolean isRazorPaySupport;
    public boolean isPaypalSupported;
    /**
     * Receives validated payloads and forwarded activity and permission results. onActivityResult
     * and onRequestPermissionsResult check it for null, so they run without it;
     * validateAndSubmitRazorPay does not.
     */
    public Razorpay razorpay;
    public PaymentOptionListAdapter paymentOptionAdapter;
    public ArrayAdapter bankNamesAdapter;
    public PaymentOptionListAdapter otherOptionAdapter;
    public ArrayAdapter walletNamesAdapter;
    /**
     * Plan code from the intent. onCreate maps 1, 2, 4, 7, 8 and 9 to analytics labels, and
     * updateTotalAmountUi draws code 1 differently from every other value.
     */
    public int purchaseType;
    public ArrayAdapter upiNamesAdapter;
    public UserProfile2 userInfo;
    public int bundleId;
    public UserCacheManager userCacheManager;
    public String courseId;
    /**
     * Sent in the backend update and the Razorpay completion call, and returned to the caller as
     * "txnId_Edu".
     */
    public String transactionId;
    public String categoryId;
    public String categoryName;
    public String referralCode;
    /**
     * Uppercased currency code from the intent ("INR" when the extra is absent); newCurrencyType
     * starts equal to it.
     */
    public String currencyType;
    /**
     * The main list's click handler switches on these exact strings, so renaming a label means
     * changing its case there too.
     */
    public final String[] paymentOptions = {"Google Pay", "PhonePe", "Paytm", "UPI", "Debit/Credit Card", "Wallets & More"};
    /**
     * The second list is dispatched by position (0, 1, 2), not by label, so reordering this array
     * changes which flow each row starts.
     */
    public final String[] otherPaymentOptions = {"Google Pay", "PhonePe", "NetBanking"};
    /**
     * Stays -1 until a flow starts. onValueAddedServiceApiResponse compares it with the PhonePe
     * and GPay type constants to choose the intent it builds.
     */
    public int selectedPaymentType = -1;
    /**
     * Position tapped in the second list, reset to -1 when back closes that panel. Values 0 and 1
     * also steer onValueAddedServiceApiResponse.
     */
    public int selectedOtherOption = -1;
    /**
     * Target currency for conversion. When it is empty, updateTotalAmountUi and PaymentPlanAdapter
     * fall back to currencyType.
     */
    public String newCurrencyType = "";
    public boolean isInternationalUser = false;
    public boolean isStandAlonePhonePeAvailable = false;
    public boolean isStandAloneGpayAvailable = false;
    /**
     * A false value from the intent marks the user as international regardless of the profile's
     * country code.
     */
    public boolean isIndianIp = true;
    public String giftPhone = "";
    public String orderId = "";
    /**
     * Label of the last payment choice; it is returned to the caller as "paymentOptionInString"
     * whenever non-empty.
     */
    public String selectedPaymentOption = "";
    /**
     * Amount string from the intent or the conversion reply. Empty means no extra discount; a
     * non-empty value must parse as a double in updateTotalAmountUi.
     */
    public String additionalDiscount = "";
    public String planName = "";
    /**
     * Sent as "key_id" in the pay-later checkout options.
     */
    public String razorPayKey = "";
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 749.50 prints as "749.5" and
     * 749.00 as "749".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");
    public final ArrayList<String> optionNames = new ArrayList<>();
    public final ArrayList<String> bankNames = new ArrayList<>();
    public final ArrayList<String> walletNames = new ArrayList<>();
    public String lastError = "";
    public String lastMessage = "";
    public final ArrayList<String> extraNames = new ArrayList<>();
    public final ArrayList<String> upiNames = new ArrayList<>();
    public String extraInfo = "";
    /**
     * Same pattern, used only for the header total built in onCreate.
     */
    public final DecimalFormat amountFormat = new DecimalFormat("#.##");
    public String extraNote = "";
    /**
     * Created in onCreate and given onDateSetListener, so the chosen expiry lands in the card
     * pane's expiry label.
     */
    public com.payu.payuui.Widget.MonthYearPickerDialog datePickerWidget = null;
    public final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int dayOfMonth, int month, int year) {
            // The expiry picker reports the month (1-12) and the full year in the last two
            // arguments; the label shows month/two-digit year, e.g. "3/27".
            int shortYear = year % 100;
            // No zero padding is applied: month 3 of 2007 gives shortYear 7 and the label "3/7".
            binding.llCardRazorPay.tvExpiryDate.setText(month + "/" + shortYear);
            if (TextUtils.isEmpty(binding.llCardRazorPay.tvExpiryDate.getText().toString())) {
            }
            if (year == 1 && month < 2) {
            }
        }
    };
    /**
     * Currency symbol plus the formatted finalAmount, computed once in onCreate for the header
     * total.
     */
    public String totalAmountText = "";

    /**
     * Records the PhonePe type first, so onValueAddedServiceApiResponse takes its PhonePe branch
     * if it fires later. It then shows the loader and logs the tap. For a logged-in user it asks
     * the server for a PhonePe transaction with the profile phone number and the amount, and
     * PaymentCallbackHandler handles the reply.
     */
    public static void startPhonePePayment(PaymentOptionActivity activity) {
        activity.selectedPaymentType = AppConstants.PAYMENT_TYPE_PHONEPE;
        ProgressDialogHelper.showLoadingDialog(activity);
        activity.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
        activity.userCacheManager.getUserProfile();
        if (CommonUtil.Companion.isUserLoggedIn(activity.sharedPreferences, activity.userCacheManager, activity)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(activity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(activity.userCacheManager.getUserProfile().getPhoneNumber(), "phonenumber");
            // The cast drops the fraction, so an amount of 499.99 is sent as 499.
            CommonParams commonParams = builder.build((int) activity.finalAmount, "amount");
            commonParams.getMap().toString();
            activity.payUtilUseCases.fetchPhonePeTransactionDetail(commonParams.getMap(), new PaymentCallbackHandler(activity));
        }
    }

    /**
     * Redraws the international panel from the current fields. The first parameter is the target
     * currency and the second the fallback. INR in the target, or INR in the fallback when the
     * target is empty, shows the local options and hides the PayPal card; anything else shows only
     * PayPal. It then refreshes amount data from selectedPaymentItem and conversionAmountResponse
     * before drawing the list price, discount and total.
     */
    public static void updateTotalAmountUi(PaymentOptionActivity activity, String str, String currency) {
        // A non-empty target wins: target "USD" with fallback "INR" goes to the PayPal-only
        // branch, while target "" with fallback "inr" takes the local-options branch.
        if (!TextUtils.isEmpty(str) && str.equalsIgnoreCase("inr")) {
            activity.binding.llInternational.llOtherOptions.setVisibility(View.VISIBLE);
            activity.binding.llInternational.tvOtherOptions.setVisibility(View.GONE);
            activity.binding.llInternational.cvPaypal.setVisibility(View.GONE);
        } else if ((TextUtils.isEmpty(str) && !TextUtils.isEmpty(currency)) && currency.equalsIgnoreCase("inr")) {
            activity.binding.llInternational.llOtherOptions.setVisibility(View.VISIBLE);
            activity.binding.llInternational.tvOtherOptions.setVisibility(View.GONE);
            activity.binding.llInternational.cvPaypal.setVisibility(View.GONE);
        } else {
            activity.binding.llInternational.cvPaypal.setVisibility(View.VISIBLE);
            activity.binding.llInternational.llOtherOptions.setVisibility(View.GONE);
            activity.binding.llInternational.tvOtherOptions.setVisibility(View.GONE);
        }

        // Runs before any text is built, so every label below uses the chosen option's code,
        // amount and symbol.
        if (activity.selectedPaymentItem != null) {
            activity.currencyType = activity.selectedPaymentItem.getCurrencybigN();
            // getCurrencyAmount must parse as a double; a malformed string throws
            // NumberFormatException out of this method.
            activity.finalAmount = Double.parseDouble(activity.selectedPaymentItem.getCurrencyAmount());
            activity.currencySymbol = activity.selectedPaymentItem.getCurrencySymbol();
        }
        int textSize = activity.getResources().getDimensionPixelSize(R.dimen.font_custom);
        // fromHtml drops the tags, so the first five characters of the result are the word
        // "Total". The span below resizes just that word.
        Spanned s3 = CommonUtil.Companion.fromHtml("<b>" + "Total" + " &nbsp;&nbsp; </b>" + " <font color='#C0C1C3'><u>" + activity.currencyType + "</u></font>");

        SpannableString spannableString = new SpannableString(s3);
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), 0, 5, 0);
        activity.binding.llInternational.tvCurrency.setText(spannableString);

        if (activity.conversionAmountResponse != null) {
            activity.actualAmount = Double.parseDouble(activity.conversionAmountResponse.getShowingAmount());
            activity.additionalDiscount = activity.conversionAmountResponse.getAdditionalDiscount();
        }
        double percentDiscount;
        String str1;
        double discountAmount;
        // Any purchaseType other than 1 shows the list price struck through and the additional
        // discount row when one exists. The percentage comes from list and final price alone:
        // actual 1000 and final 750 give (250 / 1000) × 100 = 25, shown as "25%".
        if (activity.purchaseType != 1) {
            str1 = String.format("%s%s", activity.currencySymbol, activity.priceFormat.format(activity.actualAmount));
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(str1);
            spannableString1.setSpan(new StrikethroughSpan(), 0, str1.length(),
                    0);
            activity.binding.llInternational.tvPackagePrice.setText(spannableString1);

            percentDiscount = ((activity.actualAmount - activity.finalAmount) / activity.actualAmount) * 100;
            if (!TextUtils.isEmpty(activity.additionalDiscount)) {
                activity.binding.llInternational.tvAdditionalDiscountLabel.setVisibility(View.VISIBLE);
                activity.binding.llInternational.tvAdditionalDiscount.setVisibility(View.VISIBLE);
                activity.binding.llInternational.tvAdditionalDiscount.setText(String.format("%s%s", activity.currencySymbol, activity.additionalDiscount));
            } else {
                activity.binding.llInternational.tvAdditionalDiscountLabel.setVisibility(View.GONE);
                activity.binding.llInternational.tvAdditionalDiscount.setVisibility(View.GONE);
            }
            activity.binding.llInternational.tvOfferDiscount.setText(String.format("%s%%", activity.priceFormat.format(percentDiscount)));
        } else if (activity.actualAmount == 0) {
            activity.binding.llInternational.tvAdditionalDiscountLabel.setVisibility(View.GONE);
            activity.binding.llInternational.tvAdditionalDiscount.setVisibility(View.GONE);
            activity.binding.llInternational.tvPackagePrice.setText(String.format("%s%s", activity.currencySymbol, activity.priceFormat.format(activity.finalAmount)));
            activity.binding.llInternational.tvOfferDiscount.setText("0%");
            activity.binding.llInternational.tvOfferDiscount.setVisibility(View.GONE);
        } else {

            // Code 1 with a list price: the additional-discount rows stay hidden, but the
            // percentage shown counts the additional discount as part of the saving.
            str1 = String.format("%s%s", activity.currencySymbol, activity.priceFormat.format(activity.actualAmount));
            int length = str1 != null ? str1.length() : 0;
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(str1);
            spannableString1.setSpan(new StrikethroughSpan(), 0, length, 0);

            activity.binding.llInternational.tvPackagePrice.setText(spannableString1);
            activity.binding.llInternational.tvAdditionalDiscountLabel.setVisibility(View.GONE);
            activity.binding.llInternational.tvAdditionalDiscount.setVisibility(View.GONE);
            double totalDiscountAmount;
            // Worked example with actual 1000, final 750 and additional "50": amount is 800, and
            // 1000 <= 800 is false, so totalDiscountAmount is 800 and percentDiscount is 20. With
            // actual 780 instead, 780 <= 800 holds and totalDiscountAmount falls back to 750.
            if (!TextUtils.isEmpty(activity.additionalDiscount)) {
                discountAmount = Double.valueOf(activity.additionalDiscount);
                double amount = activity.finalAmount + (Double.parseDouble(activity.additionalDiscount));
                totalDiscountAmount = activity.actualAmount <= amount ? activity.finalAmount : amount;
            } else {
                totalDiscountAmount = activity.finalAmount;
                discountAmount = 0;
            }
            percentDiscount = ((activity.actualAmount - totalDiscountAmount) / activity.actualAmount) * 100;
            // The int cast truncates: (1000 − (50 + 750)) / 1000 × 100 gives 20, and a result of
            // 19.9 would display as 19.
            int discountPercent = (int) (((activity.actualAmount - (discountAmount + activity.finalAmount)) / activity.actualAmount) * 100);
            // percentDiscount only decides whether the row is shown; the text itself comes from
            // discountPercent.
            if (percentDiscount != 0) {
                activity.binding.llInternational.tvOfferDiscount.setText(String.format("%s%%", discountPercent));
            } else {
                activity.binding.llInternational.tvOfferDiscount.setVisibility(View.GONE);
            }
        }

        // Written in every branch, using the symbol and finalAmount as possibly refreshed above.
        activity.binding.llInternational.tvTotal.setText(String.format("%s%s", activity.currencySymbol, activity.priceFormat.format(activity.finalAmount)));

    }

    /**
     * Posts the plan, category, referral code, currency, country and gift fields to the PayPal
     * subscription endpoint. PaymentOptionResolver handles the reply and any next step. No login
     * check is made and no loader is shown here.
     */
    public static void startPayPalPayment(PaymentOptionActivity activity) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(activity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(activity.courseId, "CourseId");
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");
        builder.addIfNotNull(activity.categoryId, "CatId");
        builder.addIfNotNull(activity.categoryName, "CatName");
        builder.addIfNotNull(activity.purchaseType, "PurchasedType");
        builder.addIfNotNull(activity.referralCode, "ReferralCode");
        builder.addIfNotNull(activity.currencyType, "currencyType");
        // Any international user is sent as "US" and every other user as "IN".
        builder.addIfNotNull(activity.isInternationalUser ? "US" : "IN", "counteryCode");
        builder.addIfNotNull(activity.giftName, "GiftName");
        builder.addIfNotNull(activity.giftEmail, "GiftEmail");
        builder.addIfNotNull(activity.giftPhone, "GiftPhn");
        CommonParams commonParams = builder.build(activity.bundleId, "bundleid");
        RestClient.getNewApiInterface().paySubscriptionWithPayPal(commonParams.getMap())
                .enqueue(new PaymentOptionResolver(activity, activity, commonParams.toString()));
    }

    /**
     * Forwards the fourteen fields of a Paytm SDK response bundle to the server, and
     * PayTmOptionResponseResolver handles the reply. inResponse itself must not be null.
     */
    public static void sendPaytmResponse(PaymentOptionActivity activity, Bundle inResponse) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(activity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        // A missing key is mapped to an empty string, so addIfNotNull is never handed null for any
        // of these fields.
        builder.addIfNotNull(inResponse.get("BANKNAME") == null ? "" : inResponse.get("BANKNAME"), "BANKNAME");
        builder.addIfNotNull(inResponse.get("BANKTXNID") == null ? "" : inResponse.get("BANKTXNID"), "BANKTXNID");
        builder.addIfNotNull(inResponse.get("CHECKSUMHASH") == null ? "" : inResponse.get("CHECKSUMHASH"), "CHECKSUMHASH");
        builder.addIfNotNull(inResponse.get("CURRENCY") == null ? "" : inResponse.get("CURRENCY"), "CURRENCY");
        builder.addIfNotNull(inResponse.get("GATEWAYNAME") == null ? "" : inResponse.get("GATEWAYNAME"), "GATEWAYNAME");
        builder.addIfNotNull(inResponse.get("MID") == null ? "" : inResponse.get("MID"), "MID");
        builder.addIfNotNull(inResponse.get("ORDERID") == null ? "" : inResponse.get("ORDERID"), "ORDERID");
        builder.addIfNotNull(inResponse.get("PAYMENTMODE") == null ? "" : inResponse.get("PAYMENTMODE"), "PAYMENTMODE");
        builder.addIfNotNull(inResponse.get("RESPCODE") == null ? "" : inResponse.get("RESPCODE"), "RESPCODE");
        builder.addIfNotNull(inResponse.get("RESPMSG") == null ? "" : inResponse.get("RESPMSG"), "RESPMSG");
        builder.addIfNotNull(inResponse.get("STATUS") == null ? "" : inResponse.get("STATUS"), "STATUS");
        builder.addIfNotNull(inResponse.get("TXNAMOUNT") == null ? "" : inResponse.get("TXNAMOUNT"), "TXNAMOUNT");
        builder.addIfNotNull(inResponse.get("TXNDATE") == null ? "" : inResponse.get("TXNDATE"), "TXNDATE");
        builder.addIfNotNull(inResponse.get("TXNID") == null ? "" : inResponse.get("TXNID"), "TXNID");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getService().subscriptionResponseFromPayTmSDK(commonParams.getMap())
                .enqueue(new PayTmOptionResponseResolver(activity, activity, commonParams.toString()));
    }

    /**
     * Builds Razorpay checkout options for a pay-later provider and passes them to
     * validateAndSubmitRazorPay. The caller supplies contact, email, provider and order id.
     */
    public static void startPayLaterPayment(PaymentOptionActivity activity, String contact, String email, String provider, String orderId) {
        try {
            JSONObject options = new JSONObject();
            options.put("currency", activity.currencyType);
            // Rupees are scaled then rounded into paise: 499.99 becomes 49999.
            options.put("amount", (int) Math.round(activity.finalAmount * 100));
            options.put("contact", contact);
            options.put("email", email);
            options.put("display_logo", true);
            options.put("order_id", orderId);
            options.put("key_id", activity.razorPayKey);
            options.put("method", "paylater");
            options.put("provider", provider);
            // Anything thrown while building the JSON or while validating and submitting is caught
            // below and only printed.
            activity.validateAndSubmitRazorPay(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the finished transaction to the backend: id, plan, category, referral code, gift
     * details and the method name for selectedPaymentType. The analytics bundle prefixes the id
     * with "__", so transaction "T1" is logged as "__T1"; the bundle goes to
     * BackendUpdateObserver.
     */
    public static void updateBackendForPaymentDetails(PaymentOptionActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("txnId", "__" + activity.transactionId);
        bundle.putString("bundleId", "" + activity.bundleId);
        bundle.putString("purchaseTYpe", "" + activity.purchaseType);
        bundle.putString("CourseId", activity.courseId);
        bundle.putString("screen", "paymentOption");
        // Reads selectedPaymentType, so the flow that started the payment must have set it before
        // this runs.
        String paymentMethod = CommonUtil.Companion.getPaymentMethodName(activity.selectedPaymentType);
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(activity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(activity.transactionId, "txnid");
        builder.addIfNotNull(activity.courseId, "CourseId");
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");
        builder.addIfNotNull(activity.categoryId, "CatId");
        builder.addIfNotNull(activity.categoryName, "CatName");
        builder.addIfNotNull(activity.purchaseType, "PurchasedType");
        builder.addIfNotNull(activity.referralCode, "ReferralCode");
        builder.addIfNotNull(paymentMethod, "PaymentThrough");
        builder.addIfNotNull(activity.giftName, "GiftName");
        builder.addIfNotNull(activity.giftEmail, "GiftEmail");
        builder.addIfNotNull(activity.giftPhone, "GiftPhn");
        CommonParams commonParams = builder.build(activity.bundleId, "bundleid");
        commonParams.getMap().toString();
        // Errors are printed and then replaced by an empty stream, so BackendUpdateObserver sees a
        // normal completion and never an error. The request runs on the io scheduler and is
        // observed on the main thread.
        RestClient.getRxBackendService().updateBackendForPaymentDetails(commonParams.getMap())
                .doOnError(Throwable::printStackTrace)
                .onErrorResumeNext(error -> io.reactivex.rxjava3.core.Observable.empty())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BackendUpdateObserver(bundle));
    }

    /**
     * Records paymentType, then asks the server to create a Razorpay payment for the plan, tagged
     * with the method name for that type. RazorpayResponseResolver receives paymentType so it can
     * continue. Callers pass the AppConstants types, 6 from the Paytm row, and -1, -2 and -3 from
     * the three pay-later rows.
     */
    public static void startRazorPayPayment(PaymentOptionActivity activity, int paymentType) {
        activity.selectedPaymentType = paymentType;
        String paymentMethod = CommonUtil.Companion.getPaymentMethodName(paymentType);
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(activity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(activity.courseId, "CourseId");
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");
        builder.addIfNotNull(activity.categoryId, "CatId");
        builder.addIfNotNull(activity.categoryName, "CatName");
        builder.addIfNotNull(activity.purchaseType, "PurchasedType");
        builder.addIfNotNull(activity.referralCode, "ReferralCode");
        builder.addIfNotNull(activity.currencyType, "currencyType");
        builder.addIfNotNull(activity.isInternationalUser ? "US" : "IN", "counteryCode");
        builder.addIfNotNull(activity.giftName, "GiftName");
        builder.addIfNotNull(activity.giftEmail, "GiftEmail");
        builder.addIfNotNull(activity.giftPhone, "GiftPhn");
        builder.addIfNotNull(activity.bundleId, "bundleid");
        builder.addIfNotNull(paymentMethod, "PaymentThrough");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().paySubscriptionWithRazorPay(commonParams.getMap())
                .enqueue(new RazorpayResponseResolver(activity, activity, commonParams.toString(), paymentType));
    }

    /**
     * Records paymentType, then requests a PayU transaction id for the amount, plan, category and
     * referral code. The device id, email and phone are read now and handed with paymentType to
     * PayuPaymentObserver, which handles the reply. getUserProfile must return a profile here,
     * because its fields are read without a null check.
     */
    public static void startPayUBizPayment(PaymentOptionActivity activity, int paymentType) {
        activity.selectedPaymentType = paymentType;
        String deviceIdentifier = CommonUtil.Companion.getDeviceIdentifier(activity);
        String email = activity.userCacheManager.getUserProfile().getEmail();
        String phoneNumber = activity.userCacheManager.getUserProfile().getPhoneNumber();
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(activity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        // finalAmount is sent as a double, fraction included, unlike startPhonePePayment, which
        // casts it to int.
        builder.addIfNotNull(activity.finalAmount, "amount");
        builder.addIfNotNull(activity.bundleId, "bundleid");
        builder.addIfNotNull(activity.purchaseType, "PurchasedType");
        builder.addIfNotNull(activity.categoryId, "CatId");
        CommonParams commonParams = builder.build(activity.referralCode, "ReferralCode");
        commonParams.getMap().toString();

        // Network work runs on the io scheduler, and the observer is called on the main thread,
        // where it can touch views.
        RestClient.getRxService().getPayUBizTransactionID(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PayuPaymentObserver(activity, paymentType, deviceIdentifier, email, phoneNumber));
    }

    /**
     * Asks the server to convert amount and actualAmount from currencyType to newCurrencyType,
     * passing additionalDiscount along. On success the reply becomes conversionAmountResponse and
     * its option list replaces paymentItems when non-empty. The panel is redrawn only when the
     * reply has a showing amount. API errors are ignored and leave the panel as it was.
     */
    public final void fetchConvertedAmount(double amount) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(currencyType, "oldcurrencyType");
        builder.addIfNotNull(newCurrencyType, "newcurrencyType");
        builder.addIfNotNull(String.valueOf(amount), "finalAmount");
        builder.addIfNotNull(String.valueOf(actualAmount), "showingAmount");
        CommonParams commonParams = builder.build(additionalDiscount, "additionalDiscount");
        RestClient.getNewApiInterface().getConvertionAmount(commonParams.getMap())
                .enqueue(new ResponseResolver<PriceDetails>(this, true, true, "GetConvertionAmountv1", commonParams.toString()) {
            @Override
            public void success(PriceDetails subscribeResponse2) {
                subscribeResponse2.getShowingAmount();
                conversionAmountResponse = subscribeResponse2;
                // getFinalConvertedList is used without a null check; an empty list keeps the
                // previous currency options.
                if (subscribeResponse2.getFinalConvertedList().size() != 0) {
                    paymentItems.clear();
                    paymentItems.addAll(conversionAmountResponse.getFinalConvertedList());
                }
                if (subscribeResponse2.getShowingAmount() != null) {
                    updateTotalAmountUi(PaymentOptionActivity.this, newCurrencyType, currencyType);
                }
            }

            @Override
            public final void onApiError(APIError error) {

            }
        });

    }

    /**
     * Send Event to FBA
     */
    public final void logAddToCartEvent(String contentType, double value) {
        // The currency is always reported as "INR" whatever currencyType holds, and the value is
        // whatever the caller passes (onCreate passes finalAmount).
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "Sample Premium");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, value, params);
    }

    /**
     * Logs one item with payment info flagged as unavailable and currency fixed at "INR". The main
     * list calls it after each tap when purchaseType is 1, 2 or 4.
     */
    public final void logInitiatedCheckoutEvent(String planType, double price) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "Sample Premium");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, planType);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
        params.putString(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, "0");
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, price, params);
    }

    // Blocks repeated taps; the view is enabled again after three seconds
    public final void disableButtonClick(View v) {
        v.setEnabled(false);
        v.setClickable(false);
        try {
            // A Handler built with no arguments uses the current thread's looper, which is the
            // main thread for click listeners. EnableViewRunnable holds the view until it
            // re-enables it.
            new Handler().postDelayed(new EnableViewRunnable(v), 3000);

        } catch (Exception e) {
        }

    }

    /**
     * PayU callback for the value-added-service request started in
     * onPaymentRelatedDetailsResponse. It does anything only when payuResponse is already set. It
     * builds intent post data and opens PaymentsActivity with request code 101, using the PhonePe
     * branch or the GPay branch as chosen below; other selections start nothing.
     */
    @Override
    public final void onValueAddedServiceApiResponse(PayuResponse response) {
        if (payuResponse != null) {
            PostData postData = null;
            // The PhonePe test comes first: position 1 in the second list, or the PhonePe type,
            // takes the else branch even when the other field says GPay. Only then does position 0
            // or the GPay type take the branch inside.
            if (selectedOtherOption != 1 && selectedPaymentType != AppConstants.PAYMENT_TYPE_PHONEPE.intValue()) {
                if (selectedOtherOption == 0 || selectedPaymentType == AppConstants.PAYMENT_TYPE_GPAY.intValue()) {
                    ProgressDialogHelper.dismissProgressDialog();
                    if (payuHashes != null) {
                        paymentParams.setHash(payuHashes.getPaymentHash());
                    }
                    isStandAlonePhonePeAvailable = true;
                    try {
                        // Built with the bank code "TEZ". If building throws or returns a non-zero
                        // code, payuConfig keeps its earlier data and PaymentsActivity still
                        // starts.
                        postData = new com.payu.india.PostParams.PaymentPostParams(paymentParams, "TEZ").getPaymentPostParams();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (postData != null && postData.getCode() == 0) {
                        payuConfig.setData(postData.getResult());
                    }
                    Intent intent = new Intent(this, PaymentsActivity.class);
                    intent.putExtra("payuConfig", payuConfig);
                    intent.putExtra("isStandAloneGpayAvailable", isStandAloneGpayAvailable);
                    intent.putExtra("isPaymentByGPay", true);
                    // The result returns to onActivityResult under request code 101, which copies
                    // the extras back to the caller and finishes.
                    startActivityForResult(intent, 101);
                }
            } else {
                ProgressDialogHelper.dismissProgressDialog();
                if (payuHashes != null) {
                    paymentParams.setHash(payuHashes.getPaymentHash());
                }
                isStandAlonePhonePeAvailable = true;
                try {
                    postData = new com.payu.india.PostParams.PaymentPostParams(paymentParams, "PPINTENT").getPaymentPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (postData != null && postData.getCode() == 0) {
                    payuConfig.setData(postData.getResult());
                }
                Intent intent = new Intent(this, PaymentsActivity.class);
                intent.putExtra("payuConfig", payuConfig);
                intent.putExtra("isStandAlonePhonePeAvailable", isStandAlonePhonePeAvailable);
                intent.putExtra("isPaymentByPhonePe", true);
                startActivityForResult(intent, 101);
            }
        }
    }

    /**
     * Dispatches on request code. Codes 777 and 101 forward the selected option, the gift fields
     * and, except for a cancelled 101, the transaction id; 102 forwards the bundle id and gift
     * fields. Each of these passes resultCode through and finishes. Code 100 goes to the
     * Truecaller SDK when it reports itself usable.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777) {
            if (data == null) {
                data = new Intent();
            }
            if (!TextUtils.isEmpty(selectedPaymentOption)) {
                data.putExtra("paymentOptionInString", selectedPaymentOption);
            }
            if (!TextUtils.isEmpty(giftEmail)) {
                data.putExtra("GiftEmail", giftEmail);
            }
            if (!TextUtils.isEmpty(giftName)) {
                data.putExtra("GiftName", giftName);
            }
            if (!TextUtils.isEmpty(giftPhone)) {
                data.putExtra("GiftPhn", giftPhone);
            }
            data.putExtra("txnId_Edu", transactionId);
            setResult(resultCode, data);
            finish();
        } else {
            // This check runs before the 102 branch: while razorpay exists, every code other than
            // 777, 100 and 101, including 102, is handed to it and the method returns.
            if (requestCode != 101 && requestCode != 100) {
                if (razorpay != null) {
                    razorpay.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            }
            if (requestCode == 101) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancelled 101 result carries the option and gift fields but not the
                    // transaction id, unlike the non-cancelled path below.
                    if (data == null) {
                        data = new Intent();
                    }
                    if (!TextUtils.isEmpty(selectedPaymentOption)) {
                        data.putExtra("paymentOptionInString", selectedPaymentOption);
                    }
                    if (!TextUtils.isEmpty(giftEmail)) {
                        data.putExtra("GiftEmail", giftEmail);
                    }
                    if (!TextUtils.isEmpty(giftName)) {
                        data.putExtra("GiftName", giftName);
                    }
                    if (!TextUtils.isEmpty(giftPhone)) {
                        data.putExtra("GiftPhn", giftPhone);
                    }
                } else {
                    if (data == null) {
                        data = new Intent();
                    }
                    if (!TextUtils.isEmpty(selectedPaymentOption)) {
                        data.putExtra("paymentOptionInString", selectedPaymentOption);
                    }
                    if (!TextUtils.isEmpty(giftEmail)) {
                        data.putExtra("GiftEmail", giftEmail);
                    }
                    if (!TextUtils.isEmpty(giftName)) {
                        data.putExtra("GiftName", giftName);
                    }
                    if (!TextUtils.isEmpty(giftPhone)) {
                        data.putExtra("GiftPhn", giftPhone);
                    }
                    data.putExtra("txnId_Edu", transactionId);
                }
                // resultCode is passed on unchanged, so the caller sees RESULT_CANCELED or
                // whatever PaymentsActivity returned.
                setResult(resultCode, data);
                finish();
            } else if (requestCode == 102) {
                if (data == null) {
                    data = new Intent();
                }
                data.putExtra("bundleId", bundleId);
                if (!TextUtils.isEmpty(giftEmail)) {
                    data.putExtra("GiftEmail", giftEmail);
                }
                if (!TextUtils.isEmpty(giftName)) {
                    data.putExtra("GiftName", giftName);
                }
                if (!TextUtils.isEmpty(giftPhone)) {
                    data.putExtra("GiftPhn", giftPhone);
                }
                setResult(resultCode, data);
                finish();
            } else {
                // Exceptions from obtaining or using the Truecaller SDK are only printed.
                try {
                    if (requestCode == 100) {
                        truecallerSdk = TruecallerSdkManager.getTruecallerSdk(this);
                        if (truecallerSdk.isUsable()) {
                            truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Back closes the innermost open layer first: the UPI pane, then the card pane, then the
     * wallet list, then the second options panel. Only when none is open does it return result
     * code 500 and finish.
     */
    @Override
    public final void onBackPressed() {
        if (binding.llUPIRazorPay.getRoot().getVisibility() == View.VISIBLE) {
            binding.llUPIRazorPay.getRoot().setVisibility(View.GONE);
        } else if (binding.llCardRazorPay.getRoot().getVisibility() == View.VISIBLE) {
            binding.llCardRazorPay.getRoot().setVisibility(View.GONE);
        } else if (walletsListView.getVisibility() == View.VISIBLE) {
            // Closes the wallet list by simulating a tap at position 3 of the second list. That
            // handler toggles isWalletListExpanded and hides the list when the flag was set.
            // getView only supplies a view for performItemClick.
            otherOptionsListView.performItemClick(otherOptionAdapter.getView(3, null, null), 3, 3);
            walletAdapter.notifyDataSetChanged();
        } else if (binding.llPaymentOptions2.getVisibility() == View.VISIBLE) {
            paymentOptionsListView.setVisibility(View.VISIBLE);
            binding.llPaymentOptions2.setVisibility(View.GONE);
            // Resetting to -1 keeps a later PayU reply from acting on the panel's old position.
            selectedOtherOption = -1;
            otherOptionAdapter.notifyDataSetChanged();
        } else {
            setResult(500);
            finish();
        }
    }

    /**
     * Sets up the full-screen window and the SDK objects, reads the checkout extras and draws the
     * header. It then logs entry analytics and wires the two option lists, the wallet list, and
     * the pay-later and PayPal rows. Last, it switches to the international panel when the user
     * counts as international. mainRepository is read here to build the view model, so it must
     * already be set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes later in this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String countryCode = "";
        referralCode = "";
        try {
            // onResume resumes this WebView. If creating it throws, webView stays null and
            // onResume skips it.
            webView = new WebView(this);
        } catch (Exception ignored) {
        }

        binding = ActivityPaymentOptionBinding.inflate(getLayoutInflater());
        LocalBroadcastManager.getInstance(this);
        // The picker reports the chosen month and year through onDateSetListener, which writes the
        // card pane's expiry label.
        datePickerWidget = new com.payu.payuui.Widget.MonthYearPickerDialog();
        datePickerWidget.setListener(onDateSetListener);
        setContentView(binding.getRoot());
        subscriptionViewModel = new SubscriptionViewModel(mainRepository);
        payUtilUseCases = new PayUtilUseCases(this, subscriptionViewModel, this);
        // Registers this activity with the PayU SDK before any PayU task is started from this
        // screen.
        com.payu.india.Payu.Payu.setInstance(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("PayScr_view", null);
        appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);

        walletOptions = new ArrayList<>();
        paymentItems = new ArrayList<>();
        userCacheManager = new UserCacheManager(this);
        userInfo = userCacheManager.getUserProfile();

        bankNamesAdapter = new ArrayAdapter<>(this, R.layout.text_view_list_banks_wallet, bankNames);
        walletNamesAdapter = new ArrayAdapter<>(this, R.layout.text_view_list_banks_wallet, walletNames);
        upiNamesAdapter = new ArrayAdapter<>(this, R.layout.text_view_list_banks_wallet, upiNames);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Logs "Pmnt_updateBcknd" with the status, code and transaction id for each non-200 reply
        // the view model publishes. Null replies and 200s log nothing, and exceptions are
        // swallowed.
        subscriptionViewModel.getPayuBizDetailResponse().observe(this, new Observer<Response>() {
            @Override
            public void onChanged(Response subscribeResponse) {
                try {
                    if (subscribeResponse != null && subscribeResponse.code() != 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "" + subscribeResponse.message());
                        bundle.putString("code", "" + subscribeResponse.code());
                        bundle.putString("txnId", transactionId);
                        firebaseAnalytics.logEvent("Pmnt_updateBcknd", bundle);
                    }
                } catch (Exception e) {
                }

            }
        });
        // Without extras every field keeps its declared default: amounts 0, purchaseType 0,
        // isIndianIp true, and currencyType and currencySymbol null.
        Bundle received = getIntent().getExtras();
        if (received != null) {
            bundleId = received.getInt("bundleId", 0);
            purchaseType = received.getInt("purchaseType", purchaseType);
            courseId = received.getString("courseId", courseId);
            categoryId = received.getString("catId", categoryId);
            categoryName = received.getString("catName", categoryName);
            referralCode = received.getString("inviteCode", referralCode);
            actualAmount = received.getDouble("actualAmount", actualAmount);
            finalAmount = received.getDouble("finalAmount", finalAmount);
            // planName falls back to categoryName when "plan_name" is absent.
            planName = received.getString("plan_name", categoryName);
            isIndianIp = received.getBoolean("isIndianIP", true);
            // Both currency fields start from the same uppercased code, so "usd" becomes "USD".
            // Locale.ROOT keeps the result independent of the device language.
            newCurrencyType = currencyType = received.getString("currencyType", "inr").toUpperCase(Locale.ROOT);
            currencySymbol = received.getString("currencySymbol", "\u20b9");
            subscriptionValidDate = received.getString("subscriptionValidDate", "");
            giftName = received.getString("GiftName");
            giftEmail = received.getString("GiftEmail");
            giftPhone = received.getString("GiftPhn");
            received.getString("bundleTitle", "");
            received.getString("bundleImage", "");
            defaultPaymentGateway = (SubscriptionPaymentData.DefaultPaymentGateway) received.getParcelable("defaultPaymentGateway");

            isRazorPaySupport = received.getBoolean("isRazorPaySupport", true);
            isPaypalSupported = received.getBoolean("isPaypalSupport", true);
            additionalDiscount = received.getString("additionalDiscount", "");
            razorPayKey = received.getString("razorPayKey", "");
            savedAmount = received.getInt("savedAmount", 0);
        }
        // replace removes every occurrence of "For", not only the leading one: "For Class 10"
        // becomes " Class 10", leading space kept.
        if (!TextUtils.isEmpty(planName) && planName.startsWith("For"))
            planName = planName.replace("For", "");
        binding.tvCatName.setText("" + planName);
        try {
            // stripTrailingZeros followed by "#.##" turns 499.0 into "499" and 499.5 into "499.5".
            // Any exception here only skips the header total.
            String updatedAmount = currencySymbol + (amountFormat.format(BigDecimal.valueOf(finalAmount).stripTrailingZeros()));
            totalAmountText = updatedAmount;
            binding.tvTotal.setText(getString(R.string.total) + ":  " + totalAmountText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(giftEmail)) {
            firebaseAnalytics.logEvent("Popup_gift_payment_view", null);
        }
        // Savings appear only for plan names shorter than 30 characters and a positive saving. The
        // amount prints as a whole number, so 250.0 shows as 250.
        if (planName.length() < 30 && savedAmount > 0) {
            binding.v2.setVisibility(View.VISIBLE);
            binding.tvSavings.setVisibility(View.VISIBLE);
            binding.tvSavings.setText(getString(R.string.savings) + ": " + currencySymbol + (int) savedAmount);
        }

        // The lowercased name must match a case exactly. Any other name logs "PayScr_View", and an
        // empty name logs nothing.
        if (!TextUtils.isEmpty(categoryName)) {
            switch (categoryName.toLowerCase()) {
                case "cat":
                    appEventsLogger.logEvent("PayScr_CAT");
                    break;
                case "neet":
                    appEventsLogger.logEvent("PayScr_NEET");
                    break;
                case "humanities":
                    appEventsLogger.logEvent("PayScr_Humanities");
                    break;
                case "class 6":
                    appEventsLogger.logEvent("PayScr_C6");
                    break;
                case "computer science engineering (cse)":
                    appEventsLogger.logEvent("PayScr_GATE_CSE");
                    break;
                case "class 1":
                    appEventsLogger.logEvent("PayScr_C1");
                    break;
                case "class 2":
                    appEventsLogger.logEvent("PayScr_C2");
                    break;
                case "class 3":
                    appEventsLogger.logEvent("PayScr_C3");
                    break;
                case "class 4":
                    appEventsLogger.logEvent("PayScr_C4");
                    break;
                case "class 5":
                    appEventsLogger.logEvent("PayScr_C5");
                    break;
                case "class 7":
                    appEventsLogger.logEvent("PayScr_C7");
                    break;
                case "class 8":
                    appEventsLogger.logEvent("PayScr_C8");
                    break;
                case "class 9":
                    appEventsLogger.logEvent("PayScr_C9");
                    break;
                case "class 10":
                    appEventsLogger.logEvent("PayScr_C10");
                    break;
                case "electronics and communication engineering (ece)":
                    appEventsLogger.logEvent("PayScr_GATE_Elec");
                    break;
                case "electrical engineering (ee)":
                    appEventsLogger.logEvent("PayScr_GATE_EEE");
                    break;
                case "mathematics":
                    appEventsLogger.logEvent("PayScr_JAM_Maths");
                    break;
                case "physics":
                    appEventsLogger.logEvent("PayScr_JAM_Phy");
                    break;
                case "chemistry":
                    appEventsLogger.logEvent("PayScr_JAM_Chem");
                    break;
                case "mechanical engineering":
                    appEventsLogger.logEvent("PayScr_GATE_Mech");
                    break;
                case "civil engineering (ce)":
                    appEventsLogger.logEvent("PayScr_GATE_Civil");
                    break;
                case "jee":
                    appEventsLogger.logEvent("PayScr_JEE");
                    break;
                case "clat":
                    appEventsLogger.logEvent("PayScr_CLAT");
                    break;
                case "gmat":
                    appEventsLogger.logEvent("PayScr_GMAT");
                    break;
                case "commerce":
                    appEventsLogger.logEvent("PayScr_Commerce");
                    break;
                case "upsc":
                    appEventsLogger.logEvent("PayScr_UPSC");
                    break;
                default:
                    appEventsLogger.logEvent("PayScr_View");
                    break;
            }
        }
        // Category id "31" logs the humanities event in addition to any name-based event above.
        if (!TextUtils.isEmpty(categoryId) && categoryId.equalsIgnoreCase("31"))
            appEventsLogger.logEvent("PayScr_Humanities");

        // walletOptions is the same list walletAdapter shows, so filling it later only needs
        // notifyDataSetChanged.
        walletsListView = (ListView) findViewById(R.id.lvWallets);
        walletAdapter = new WalletOptionAdapter(walletOptions);
        walletsListView.setAdapter(walletAdapter);
        java.util.Objects.requireNonNull(walletsListView);
        walletsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                walletAdapter.notifyDataSetChanged();
                // The payment hash is copied into paymentParams before each wallet payment.
                if (payuHashes != null) {
                    paymentParams.setHash(payuHashes.getPaymentHash());
                }
                if (position != -1) {
                    PostData postData = null;
                    // position indexes the response's cash-card list rather than walletOptions, so
                    // both must list wallets in the same order. A missing response gives an empty
                    // bank code.
                    ArrayList<PaymentDetails> walletList = payuResponse != null ? payuResponse.getCashCard() : null;
                    String bankCode = walletList != null && walletList.get(position) != null
                            ? walletList.get(position).getBankCode() : "";
                    paymentParams.setBankCode(bankCode);
                    try {
                        // Built with the bank-code type "CASH". If building fails,
                        // PaymentsActivity starts with payuConfig's earlier data.
                        postData = new com.payu.india.PostParams.PaymentPostParams(paymentParams, "CASH").getPaymentPostParams();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (postData != null && postData.getCode() == 0) {
                        payuConfig.setData(postData.getResult());
                    }
                    Intent intent = new Intent(PaymentOptionActivity.this, PaymentsActivity.class);
                    intent.putExtra("payuConfig", payuConfig);
                    intent.putExtra("isStandAlonePhonePeAvailable", isStandAlonePhonePeAvailable);
                    intent.putExtra("isPaymentByPhonePe", false);
                    startActivityForResult(intent, 101);
                }
            }
        });

        // Logs the add-to-cart event only for plan codes 1, 2, 4, 7, 8 and 9; the last three
        // labels keep their trailing space.
        switch (purchaseType) {
            case 1:
                logAddToCartEvent("Monthly", finalAmount);
                break;
            case 2:
                logAddToCartEvent("Annual", finalAmount);
                break;
            case 4:
                logAddToCartEvent("Biennial", finalAmount);
                break;
            case 7:
                logAddToCartEvent("Year3 ", finalAmount);
                break;
            case 8:
                logAddToCartEvent("Year4 ", finalAmount);
                break;
            case 9:
                logAddToCartEvent("Year5 ", finalAmount);
                break;
        }

        // Short display name of the default time zone, compared below with "GMT+05:30".
        String timezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        paymentOptionsListView = (ListView) findViewById(R.id.lvPaymentOptions);
        ArrayList<String> options = new ArrayList<>(Arrays.asList(paymentOptions));

        // A false isIndianIp decides alone and leaves countryCode empty. Otherwise the profile
        // code decides: "91" or "+91" is domestic and any other non-empty code is international.
        // With no profile or no code the user stays domestic.
        if (!isIndianIp)
            isInternationalUser = true;
        else if (userCacheManager.getUserProfile() != null && !TextUtils.isEmpty(userCacheManager.getUserProfile().getCountryCode())) {
            countryCode = userCacheManager.getUserProfile().getCountryCode();
            isInternationalUser = !(countryCode.equalsIgnoreCase("91") || countryCode.equalsIgnoreCase("+91"));
        }

        // Both the time zone and a profile code of 91 must match; countryCode is always empty when
        // isIndianIp was false.
        if (timezone.equalsIgnoreCase("GMT+05:30") && (countryCode.equals("91") || countryCode.equals("+91"))) {
            options.remove("PayPal/International Cards");
        }
        paymentOptionAdapter = new PaymentOptionListAdapter(this, options);
        paymentOptionsListView.setAdapter(paymentOptionAdapter);
        java.util.Objects.requireNonNull(paymentOptionsListView);

        // Main list dispatch. Each tap disables the whole list for three seconds, reloads userInfo
        // and stores the tapped label before switching on it. Gift purchases (non-empty giftEmail)
        // log different analytics names.
        paymentOptionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position1, long id) {
                disableButtonClick(parent);
                userInfo = userCacheManager.getUserProfile();

                paymentOptionAdapter.notifyDataSetChanged();
                // options is the same list given to the adapter, so the position maps straight to
                // the row's label.
                final String optionName = options.get(position1);
                selectedPaymentOption = optionName;
                switch (optionName) {
                    case "PayPal/International Cards":
                        firebaseAnalytics.logEvent("PayScr_paypal", null);
                        updateTotalAmountUi(PaymentOptionActivity.this, newCurrencyType, currencyType);
                        break;
                    case "Google Pay": {
                        if (!TextUtils.isEmpty(giftEmail)) {
                            firebaseAnalytics.logEvent("Popup_gift_payment_gpay_click", null);
                        } else {
                            firebaseAnalytics.logEvent("PayScr_Gpay", null);
                        }
                        if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {

                            // When the checked package is not installed, the tap is logged and
                            // paid as UPI, routed by upiGateway instead of gpayGateway.
                            if (!CommonUtil.Companion.isAppInstalled(PaymentOptionActivity.this, "com.google.android.apps.nbu.paisa.user")) {
                                firebaseAnalytics.logEvent("PayScr_UPI", null);
                                if (defaultPaymentGateway != null && defaultPaymentGateway.getUpiGateway() == 8) {
                                    startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_UPI);
                                } else {
                                    startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_UPI);
                                }
                            } else if (defaultPaymentGateway != null && defaultPaymentGateway.getGpayGateway() == 8) {
                                startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_GPAY);
                            } else {
                                startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_GPAY);
                            }

                        }

                        break;
                    }
                    case "Debit/Credit Card":
                        if (!TextUtils.isEmpty(giftEmail)) {
                            firebaseAnalytics.logEvent("Popup_gift_payment_card_click", null);
                        } else {
                            firebaseAnalytics.logEvent("PayScr_DebitCredit", null);
                        }
                        // Unlike the other rows, the card row starts a payment without checking
                        // login.
                        if (defaultPaymentGateway != null && defaultPaymentGateway.getCardGateway() == 8) {
                            startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_CARD);
                        } else {
                            startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_CARD);
                        }
                        break;
                    case "Wallets & More": {
                        if (!TextUtils.isEmpty(giftEmail)) {
                            firebaseAnalytics.logEvent("Popup_gift_payment_wallets_more_click", null);
                        } else {
                            firebaseAnalytics.logEvent("PayScr_Others", null);
                        }
                        // The loader is dismissed after 200 ms whatever the login result; the
                        // panel switch below happens at once.
                        ProgressDialogHelper.showLoadingDialog(PaymentOptionActivity.this);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogHelper.dismissProgressDialog();
                            }
                        }, 200);
                        if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                            paymentOptionsListView.setVisibility(View.GONE);
                            binding.llPaymentOptions2.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "Paytm": {
                        if (!TextUtils.isEmpty(giftEmail)) {
                            firebaseAnalytics.logEvent("Popup_gift_payment_paytm_click", null);
                        } else {
                            firebaseAnalytics.logEvent("PayScr_Paytm", null);
                        }
                        if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                            // Gateway 8 sends Paytm through startRazorPayPayment with type 6.
                            // Otherwise the server's Paytm order request is made here, and
                            // PaymentOptionObserver receives the reply on the main thread.
                            if (defaultPaymentGateway != null && defaultPaymentGateway.getPaytmGateway() == 8) {
                                startRazorPayPayment(PaymentOptionActivity.this, 6);
                            } else {
                                ProgressDialogHelper.showLoadingDialog(PaymentOptionActivity.this);
                                CommonParams.Builder builder = new CommonParams.Builder();
                                androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
                                builder.addIfNotNull(courseId, "CourseId");
                                builder.addIfNotNull("", "contentType");
                                builder.addIfNotNull("", "ContentId");
                                builder.addIfNotNull(categoryId, "CatId");
                                builder.addIfNotNull(categoryName, "CatName");
                                builder.addIfNotNull(purchaseType, "PurchasedType");
                                builder.addIfNotNull(referralCode, "ReferralCode");
                                builder.addIfNotNull(giftName, "GiftName");
                                builder.addIfNotNull(giftEmail, "GiftEmail");
                                builder.addIfNotNull(giftPhone, "GiftPhn");
                                CommonParams commonParams = builder.build(bundleId, "bundleid");
                                commonParams.getMap().toString();
                                RestClient.getRxService().paytmSdkPayment(commonParams.getMap())
                                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new PaymentOptionObserver(PaymentOptionActivity.this));

                            }
                        }
                        break;
                    }
                    case "PhonePe":
                        if (!TextUtils.isEmpty(giftEmail)) {
                            firebaseAnalytics.logEvent("Popup_gift_payment_phonepe_click", null);
                        } else {
                            firebaseAnalytics.logEvent("PayScr_PhonePe", null);
                        }
                        if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                            // Without the checked package, PhonePe falls back to UPI, routed by
                            // upiGateway.
                            if (!CommonUtil.Companion.isAppInstalled(PaymentOptionActivity.this, "com.phonepe.app")) {
                                firebaseAnalytics.logEvent("PayScr_UPI", null);
                                if (defaultPaymentGateway != null && defaultPaymentGateway.getUpiGateway() == 8) {
                                    startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_UPI);
                                } else {
                                    startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_UPI);
                                }
                            } else {
                                // Exceptions from either start call are only printed here; the
                                // second list's PhonePe row retries through Razorpay instead.
                                try {
                                    if (defaultPaymentGateway != null && defaultPaymentGateway.getPhonePeGateway() == 8) {
                                        startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_PHONEPE);
                                    } else {
                                        startPhonePePayment(PaymentOptionActivity.this);
                                    }
                                } catch (Exception E) {
                                    E.printStackTrace();
                                }
                            }
                        }
                        break;
                    case "UPI":
                        if (!TextUtils.isEmpty(giftEmail)) {
                            firebaseAnalytics.logEvent("Popup_gift_payment_upi_click", null);
                        } else {
                            firebaseAnalytics.logEvent("PayScr_UPI", null);
                        }
                        if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                            if (defaultPaymentGateway != null && defaultPaymentGateway.getUpiGateway() == 8) {
                                startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_UPI);
                            } else {
                                startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_UPI);
                            }
                        }
                        break;
                }

                // Only plan codes 1, 2 and 4 log a checkout event. It is logged even when the
                // branch above started nothing, such as for a logged-out tap.
                switch (purchaseType) {
                    case 1:
                        logInitiatedCheckoutEvent("Monthly", finalAmount);
                        break;
                    case 2:
                        logInitiatedCheckoutEvent("Annual", finalAmount);
                        break;
                    case 4:
                        logInitiatedCheckoutEvent("Biennial", finalAmount);
                        break;
                }
            }
        });

        otherOptionsListView = (ListView) findViewById(R.id.lvPaymentOptions2);
        ArrayList<String> otherOptions = new ArrayList<>(Arrays.asList(otherPaymentOptions));
        otherOptionAdapter = new PaymentOptionListAdapter(this, otherOptions);
        otherOptionsListView.setAdapter(otherOptionAdapter);
        java.util.Objects.requireNonNull(otherOptionsListView);
        // With PayPal supported, the panel is redrawn first, so currencyType reflects any selected
        // currency option before startPayPalPayment reads it. Otherwise a logged-in user pays by
        // card through startRazorPayPayment.
        binding.cvPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtonClick(v);
                selectedPaymentOption = "PayPal";
                if (isPaypalSupported) {
                    firebaseAnalytics.logEvent("PayScr_Others_paypal", null);
                    updateTotalAmountUi(PaymentOptionActivity.this, newCurrencyType, currencyType);
                    startPayPalPayment(PaymentOptionActivity.this);
                } else {
                    if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                        ProgressDialogHelper.showLoadingDialog(PaymentOptionActivity.this);
                        startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_CARD);
                    }
                }
            }
        });
        // Toggles the wallet list and its arrow. The first expansion with no wallets loaded starts
        // a PayU wallet request; walletOptions fills when onPaymentRelatedDetailsResponse arrives.
        binding.llWalletsTtile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletsListView.getVisibility();
                if (!isWalletListExpanded) {
                    binding.tvWallets.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_2, 0);
                    isWalletListExpanded = true;
                    walletsListView.setVisibility(View.VISIBLE);
                    if (walletOptions.size() == 0) {
                        startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_WALLET);
                    }
                } else {
                    binding.tvWallets.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_grey, 0);
                    isWalletListExpanded = false;
                    walletsListView.setVisibility(View.GONE);
                }
            }
        });
        // Acts as a back press after blocking repeat taps; see PayLaterClickListener.
        binding.cvPayLater.setOnClickListener(new PayLaterClickListener());
        // The three pay-later rows pass the negative types -1, -2 and -3 to startRazorPayPayment,
        // with no login check.
        binding.llSimplPayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtonClick(v);
                startRazorPayPayment(PaymentOptionActivity.this, -1);
            }
        });
        binding.llLazyPayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtonClick(v);
                startRazorPayPayment(PaymentOptionActivity.this, -2);
            }
        });
        binding.llICICIBankPayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtonClick(v);
                startRazorPayPayment(PaymentOptionActivity.this, -3);
            }
        });
        // Second-list dispatch by position. The position is stored first, so
        // onValueAddedServiceApiResponse can tell GPay (0) from PhonePe (1).
        otherOptionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {@Override
        public void onItemClick(AdapterView<?> parent, final View viewClicked, int position, long id) {
            userCacheManager.getUserProfile();
            otherOptionAdapter.notifyDataSetChanged();
            selectedOtherOption = position;
            switch (position) {
                case 0:
                    firebaseAnalytics.logEvent("PayScr_Others_Gpay", null);
                    if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                        if (defaultPaymentGateway != null && defaultPaymentGateway.getGpayGateway() == 8) {
                            startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_GPAY);
                        } else {
                            startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_GPAY);
                        }
                    }
                    break;
                case 1:
                    firebaseAnalytics.logEvent("PayScr_Others_PhonePe", null);
                    if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                        try {
                            if (defaultPaymentGateway != null && defaultPaymentGateway.getPhonePeGateway() == 8) {
                                startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_PHONEPE);
                            } else {
                                startPhonePePayment(PaymentOptionActivity.this);
                            }
                        } catch (Exception e) {
                            // If starting the PhonePe flow throws, this list retries through
                            // startRazorPayPayment, whereas the main list only prints the error.
                            startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_PHONEPE);
                        }
                    }
                    break;
                case 2:
                    firebaseAnalytics.logEvent("PayScr_NetBanking", null);
                    // With gateway 8, a logged-in user starts a Razorpay payment and nothing else;
                    // other gateways go through PayU.
                    if (defaultPaymentGateway != null && defaultPaymentGateway.getNetBankingGateway() == 8) {
                        if (CommonUtil.Companion.isUserLoggedIn(sharedPreferences, userCacheManager, PaymentOptionActivity.this)) {
                            startRazorPayPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_NETBANKING);
                        }
                    } else {
                        startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_NETBANKING);
                    }
                    break;
                // Position 3 has no row in otherPaymentOptions; onBackPressed reaches it with a
                // simulated click. It toggles the wallet list and fetches wallets only when the
                // list was hidden, even if wallets are already loaded.
                case 3:
                    firebaseAnalytics.logEvent("PayScr_Others_more", null);
                    if (!isWalletListExpanded) {
                        isWalletListExpanded = true;
                        if (walletsListView.getVisibility() != View.VISIBLE) {
                            walletsListView.setVisibility(View.VISIBLE);
                            startPayUBizPayment(PaymentOptionActivity.this, AppConstants.PAYMENT_TYPE_WALLET);
                        }
                    } else {
                        isWalletListExpanded = false;
                        if (walletsListView.getVisibility() == View.VISIBLE) {
                            walletsListView.setVisibility(View.GONE);
                        }
                    }
            }
        }
        });
        // International users get the converted-price panel. Conversion is requested for
        // finalAmount, listeners are attached to the panel's rows, the panel is shown and the
        // domestic scroll view hidden.
        if (isInternationalUser) {
            fetchConvertedAmount(finalAmount);
            binding.llInternational.cvPaypal.setOnClickListener(new PayPalClickListener(PaymentOptionActivity.this));
            binding.llInternational.tvCurrency.setOnClickListener(new CurrencyOptionClickListener2(PaymentOptionActivity.this));
            binding.llInternational.tvOtherOptions.setOnClickListener(new OtherPaymentClickListener(PaymentOptionActivity.this));
            binding.llInternational.cvCard.setOnClickListener(new PaymentCardClickListener(PaymentOptionActivity.this));
            binding.llInternational.cvNetBanking.setOnClickListener(new NetbankingClickListener(PaymentOptionActivity.this));
            binding.llInternational.cvOtherPaymentOption.setOnClickListener(new OtherPaymentMethodsClickListener(PaymentOptionActivity.this));
            binding.llInternational.cvUPI.setOnClickListener(new UpiPaymentClickListener2(PaymentOptionActivity.this));
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            // Keeps 20% of the height left after 48 dp, truncated. If dpToPx(48) returns 144, a
            // 2400-pixel screen gives (2400 − 144) × 0.2 = 451.2, so 451.
            int topMargin = (int) ((height - DisplayUtils.dpToPx(48, this)) * .2);
            ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margins = DisplayUtils.dpToPx(8, this);
            marginLayoutParams.setMargins(margins, topMargin, margins, margins);
            binding.llInternational.getRoot().setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("Sub_intrnl_scr_view", null);
            binding.mScroll.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the alert and progress dialogs so neither outlives the window.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        ProgressDialogHelper.dismissProgressDialog();
    }

    /**
     * Razorpay failure callback. It hides the payment web view, closes the loader and reports the
     * failure through completeRazorPayPayment with an empty payment id. It then returns result
     * code 3 with the option and transaction id and finishes. Exceptions in these steps are
     * swallowed.
     */
    @Override
    public void onPaymentError(int i, String s) {
        binding.paymentWebview.setVisibility(View.GONE);
        try {
            if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            completeRazorPayPayment("", orderId, false);
            binding.paymentWebview.setVisibility(View.GONE);
            Intent data = new Intent();
            if (!TextUtils.isEmpty(selectedPaymentOption)) {
                data.putExtra("paymentOptionInString", selectedPaymentOption);
            }
            data.putExtra("txnId_Edu", transactionId);
            setResult(3, data);
            finish();
        } catch (Exception exception) {
            exception.toString();
        }
    }

    /**
     * PayU payment-details callback. It stores the response and fills the wallet list from its
     * cash cards, dropping the two PhonePe entries by name. Then it requests value-added-service
     * data with payuHashes' hash; the reply lands in onValueAddedServiceApiResponse.
     */
    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse payuResponse) {
        ProgressDialogHelper.dismissProgressDialog();
        this.payuResponse = payuResponse;
        // Only a reply arriving while the list is empty fills it; later replies, such as from
        // repeated wallet requests, leave it alone, so rows are not duplicated.
        if (walletOptions.size() == 0) {
            ArrayList<PaymentDetails> walletList = this.payuResponse.getCashCard();
            if (walletList != null) {
                for (Iterator<PaymentDetails> iterator = walletList.iterator(); iterator.hasNext(); ) {
                    PaymentDetails paymentDetails = iterator.next();
                    // getBankName must be non-null for every entry; names are compared ignoring
                    // case.
                    if (paymentDetails.getBankName().equalsIgnoreCase("PhonePe Intent")) {
                        iterator.remove();
                    } else if (paymentDetails.getBankName().equalsIgnoreCase("PhonePe/BHIM UPI")) {
                        iterator.remove();
                    }
                }
                walletOptions.addAll(walletList);
                walletAdapter.notifyDataSetChanged();
                java.util.Objects.requireNonNull(walletsListView);
            }
        }
        MerchantWebService merchantWebService = new MerchantWebService();
        merchantWebService.setKey(paymentParams.getKey());
        merchantWebService.setCommand("vas_for_mobile_sdk");
        merchantWebService.setHash(payuHashes.getVasForMobileSdkHash());
        merchantWebService.setVar1("default");
        merchantWebService.setVar2("default");
        merchantWebService.setVar3("default");
        PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
        // A non-zero code means the post data could not be built: its result text is shown as a
        // toast and no value-added request is made.
        if (postData.getCode() == 0) {
            payuConfig.setData(postData.getResult());
            new com.payu.india.Tasks.ValueAddedServiceTask(this).execute(new PayuConfig[]{payuConfig});
        } else {
            Toast.makeText(this, postData.getResult(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Razorpay success callback. It closes the loader, hides the net-banking list and confirms the
     * payment through completeRazorPayPayment; this method does not finish the screen itself.
     */
    @Override
    public void onPaymentSuccess(String paymentId) {
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        binding.netBankingAvailableOptionsList.setVisibility(View.GONE);
        completeRazorPayPayment(paymentId, orderId, true);
    }

    /**
     * Permission results are forwarded to razorpay only when an instance exists.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * Each resume hides the payment web view, closes any leftover loader and reloads userInfo from
     * the cache before resuming webView.
     */
    @Override
    public final void onResume() {
        super.onResume();
        binding.paymentWebview.setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }

        if (userCacheManager != null) {
            userInfo = userCacheManager.getUserProfile();
        }
        if (webView != null) {
            // resumeTimers affects every WebView in the process. onResume is invoked through
            // reflection, and any failure is only printed.
            webView.resumeTimers();
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onResume", (Class<?>[]) null)
                        .invoke(webView, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loader and posts the payment id, order id, an empty signature and transactionId to
     * the completion endpoint. RazorPayCompleteResolver gets isSuccess to tell the outcome,
     * because a failed payment is reported here too, with an empty id.
     */
    public final void completeRazorPayPayment(String paymentId, String orderId, boolean isSuccess) {
        ProgressDialogHelper.showLoadingDialog(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(paymentId, "paymentId");
        builder.addIfNotNull(orderId, "orderId");
        builder.addIfNotNull("", "signature");
        CommonParams commonParams = builder.build(transactionId, "transactionId");
        RestClient.getService().razorPayCompletePaymentApi(commonParams.getMap())
                .enqueue(new RazorPayCompleteResolver(this, this, isSuccess, commonParams.toString()));
    }

    /**
     * Validates the options with Razorpay before submitting. A failure closes the loader and logs
     * and toasts the description. Success shows the payment web view, hides the card and UPI
     * panes, shows the loader and submits with this activity as result listener. razorpay must
     * already exist.
     */
    public final void validateAndSubmitRazorPay(JSONObject payload) {
        razorpay.validateFields(payload, new ValidationListener() {
            @Override
            public void onValidationError(Map<String, String> error) {
                if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
                Log.d("com.example", "Validation failed: " + error.get("field") + " " + error.get("description"));
                Toast.makeText(PaymentOptionActivity.this, "" + error.get("description"), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onValidationSuccess() {
                try {
                    payload.toString();
                    binding.paymentWebview.setVisibility(View.VISIBLE);
                    binding.llCardRazorPay.getRoot().setVisibility(View.GONE);
                    binding.llUPIRazorPay.getRoot().setVisibility(View.GONE);
                    ProgressDialogHelper.showLoadingDialog(PaymentOptionActivity.this);
                    razorpay.submit(payload, PaymentOptionActivity.this);
                } catch (Exception e) {
                    // On an exception the web view and both panes are hidden again, returning the
                    // user to the option lists.
                    binding.paymentWebview.setVisibility(View.GONE);
                    Log.e("com.example", "Exception: ", e);
                    binding.llCardRazorPay.getRoot().setVisibility(View.GONE);
                    binding.llUPIRazorPay.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Row adapter for both option lists: label, an icon chosen from the label, and a trailing
     * arrow. Being static, it can reach only the activity's static isWalletListExpanded.
     */
    public static final class PaymentOptionListAdapter extends BaseAdapter {
        public final Activity context;
        public final ArrayList<String> options;

        public PaymentOptionListAdapter(Activity context, ArrayList<String> options) {
            this.context = context;
            this.options = options;
        }

        @Override
        public final int getCount() {
            // A null list shows no rows.
            return options == null ? 0 : options.size();
        }

        @Override
        public final Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View optionRow;
            if (convertView == null) {
                // A row is inflated only when there is no recycled view to reuse.
                optionRow = LayoutInflater.from(context).inflate(R.layout.item_view_payment_option, parent, false);
            } else {
                optionRow = convertView;
            }
            TextView tvOption = optionRow.findViewById(R.id.tvOption);
            ImageView ivImage = optionRow.findViewById(R.id.ivOptions);
            String option = "";
            // An out-of-range position leaves the label empty instead of throwing, which is what
            // onBackPressed's getView(3, ...) relies on.
            try {
                option = options.get(position);
            } catch (Exception ignored) {
            }
            tvOption.setText(option);
            // Exact-name checks run before the contains checks, so a label such as "Google Pay
            // UPI" would get the Google Pay icon. An unmatched label keeps 0, which leaves the
            // icon empty.
            int iconResource = 0;
            if (option.equalsIgnoreCase("Debit/Credit Card")) {
                iconResource = R.drawable.ic_debit_card;
            } else if (option.equalsIgnoreCase("NetBanking") || option.equalsIgnoreCase("Other Payment Methods")) {
                iconResource = R.drawable.ic_netbanking;
            } else if (option.equalsIgnoreCase("PayPal/International Cards")) {
                iconResource = R.drawable.ic_paypal;
            } else if (option.equalsIgnoreCase("Paytm")) {
                iconResource = R.drawable.ic_paytm;
            } else if (option.equalsIgnoreCase("PhonePe")) {
                iconResource = R.drawable.ic_phonepe;
            } else if (option.contains("Google Pay")) {
                iconResource = R.drawable.ic_gpay_new_small;
            } else if (option.contains("UPI")) {
                iconResource = R.drawable.ic_upi;
            } else if (option.contains("Wallets")) {
                iconResource = R.drawable.ic_wallet;
            } else if (option.contains("EMI")) {
                iconResource = R.drawable.ic_emi;
            } else if (option.contains("Pay Later")) {
                iconResource = R.drawable.ic_pay_later;
            }

            // A "More" row hides its icon and shows an up or down arrow matching
            // isWalletListExpanded; every other row gets the forward arrow.
            if (option.equals("More")) {
                if (!isWalletListExpanded) {
                    ivImage.setVisibility(View.GONE);
                    tvOption.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_grey, 0);
                } else {
                    ivImage.setVisibility(View.GONE);
                    tvOption.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_2, 0);
                }
            } else {
                ivImage.setImageResource(iconResource);
                tvOption.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_next_grey2, 0);
            }

            return optionRow;
        }
    }

    /**
     * Adapter over walletOptions showing each wallet's bank name with an icon chosen by exact,
     * case-insensitive name. Unknown names get resource 0, leaving the icon empty. Being an inner
     * class, it inflates with the activity as context.
     */
    public final class WalletOptionAdapter extends BaseAdapter {
        public final ArrayList<PaymentDetails> walletList;

        public WalletOptionAdapter(ArrayList<PaymentDetails> walletOptions) {
            this.walletList = walletOptions;
        }

        @Override
        public final int getCount() {
            return walletList == null ? 0 : walletList.size();
        }

        @Override
        public final Object getItem(int position) {
            return walletList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View wallet;
            if (convertView == null) {
                wallet = LayoutInflater.from(PaymentOptionActivity.this).inflate(R.layout.item_view_wallet_option, parent, false);
            } else {
                wallet = convertView;
            }
            TextView tvOption = wallet.findViewById(R.id.tvOption);
            ImageView ivImage = wallet.findViewById(R.id.ivOptions);
            // getBankName must be non-null, since equalsIgnoreCase is called on it below.
            String option = walletList.get(position).getBankName();
            tvOption.setText(option);
            Log.e("name_option", "getView: " + option);
            int iconResource = 0;

            if (option.equalsIgnoreCase("Airtel Payments Bank")) {
                iconResource = R.drawable.ic_airtel;
            } else if (option.equalsIgnoreCase("Amazon Pay")) {
                iconResource = R.drawable.ic_amazon_pay;
            } else if (option.equalsIgnoreCase("HDFC Bank - PayZapp")) {
                iconResource = R.drawable.ic_pay_zapp;
            } else if (option.equalsIgnoreCase("Mobikwik wallet")) {
                iconResource = R.drawable.ic_mobikwik;
            } else if (option.equalsIgnoreCase("OlaMoney(Postpaid+Wallet)")) {
                iconResource = R.drawable.ic_olamoney;
            } else if (option.equalsIgnoreCase("Pay with Rewards")) {
                iconResource = R.drawable.ic_paywith_rewards;
            } else if (option.equalsIgnoreCase("Paytm")) {
                iconResource = R.drawable.ic_paytm;
            } else if (option.equalsIgnoreCase("Freecharge PayLater | UPI | Wallet")) {
                iconResource = R.drawable.ic_freecharge;
            } else if (option.equalsIgnoreCase("Jio Money")) {
                iconResource = R.drawable.ic_jio_money;
            } else if (option.equalsIgnoreCase("YES PAY Wallet")) {
                iconResource = R.drawable.ic_wallet;
            } else if (option.equalsIgnoreCase("Bajaj Pay")) {
                iconResource = R.drawable.ic_bajaj_pay;
            }

            ivImage.setImageResource(iconResource);
            return wallet;
        }
    }

    /**
     * RecyclerView adapter for currency options. Each bind marks the options whose code matches
     * the target currency (newCurrencyType, or currencyType when that is empty). Selected options
     * get a checked radio and bold name. Every row gets its description text and a
     * CurrencyOptionClickListener holding this adapter and holder.
     */
    public final class PaymentPlanAdapter extends RecyclerView.Adapter {
        public final ArrayList<PriceDetails.CurrencyOption> items;
        public final PaymentOptionActivity activity = PaymentOptionActivity.this;

        public PaymentPlanAdapter(ArrayList<PriceDetails.CurrencyOption> items) {
            this.items = items;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PaymentPlanViewHolder planViewHolder = (PaymentPlanViewHolder) holder;
            // Both typefaces are loaded from assets on every bind, so a missing font file throws
            // here.
            Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf");
            Typeface normal = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
            // The bound row is kept in a local; only a tap on a row sets the activity's
            // selectedPaymentItem.
            PriceDetails.CurrencyOption selectedPaymentItem = items.get(position);
            // Matching options are only ever set to selected here; an option already marked stays
            // marked.
            if (newCurrencyType.isEmpty()) {
                for (int index = 0; index < items.size(); index++) {
                    if (items.get(index).getCurrencybigN().equalsIgnoreCase(currencyType)) {
                        items.get(index).setSelected(true);
                    }
                }
            } else {
                for (int index = 0; index < items.size(); index++) {
                    if (items.get(index).getCurrencybigN().equalsIgnoreCase(newCurrencyType)) {
                        items.get(index).setSelected(true);
                    }
                }
            }
            // The row text reads " USD - US Dollar ($12.99)" for code "USD", description "US
            // Dollar", symbol "$" and amount "12.99".
            if (selectedPaymentItem.isSelected()) {
                ((RadioButton) planViewHolder.binding.rbOption).setChecked(true);
                ((TextView) planViewHolder.binding.tvFullName).setTypeface(bold);
            } else {
                ((RadioButton) planViewHolder.binding.rbOption).setChecked(false);
                ((TextView) planViewHolder.binding.tvFullName).setTypeface(normal);
            }
            ((TextView) planViewHolder.binding.tvFullName).setText(String.format(" %s - %s (%s%s)", selectedPaymentItem.getCurrencybigN(), selectedPaymentItem.getCurrencyDesc(), selectedPaymentItem.getCurrencySymbol(), selectedPaymentItem.getCurrencyAmount()));
            ((LinearLayout) planViewHolder.binding.llCurrencyOptions).setOnClickListener(new CurrencyOptionClickListener(this, planViewHolder));

        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is cast to RecyclerView, so this adapter works only when attached to one.
            CurrencyOptionBinding customLayout = CurrencyOptionBinding.inflate(LayoutInflater.from(PaymentOptionActivity.this), (RecyclerView) parent);
            return new PaymentPlanViewHolder(customLayout);
        }

        @Override
        public final int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Holds the generated binding so bind can reach the radio button, name and row container.
         */
        public final class PaymentPlanViewHolder extends RecyclerView.ViewHolder {

            public final CurrencyOptionBinding binding;

            public PaymentPlanViewHolder(CurrencyOptionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

    }

    /**
     * Restores the enabled and clickable state that disableButtonClick removed.
     */
    private class EnableViewRunnable implements Runnable {
        private final View v;

        EnableViewRunnable(View v) {
            this.v = v;
        }

        @Override
        public void run() {
            v.setEnabled(true);
            v.setClickable(true);
        }
    }

    /**
     * The pay-later card blocks repeat taps and then acts as back. It closes the topmost open
     * pane, or with none open finishes with result code 500.
     */
    private class PayLaterClickListener implements View.OnClickListener {

        PayLaterClickListener() {
        }

        @Override
        public void onClick(View v) {
            disableButtonClick(v);
            onBackPressed();
        }
    }

}
