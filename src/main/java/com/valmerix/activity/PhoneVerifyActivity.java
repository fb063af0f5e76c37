/*
 * Collects a phone number, requests a verification code for it, and saves the number to the server
 * once the code screen reports success. onCreate binds the views, fills the header from intent
 * extras and wires the country picker to the phone field. Continue in onClick posts the number
 * and, on a 200 reply, opens OTPInputActivity under request code 8751. onActivityResult catches
 * that result and calls updatePhone, whose UpdatePhoneResolver stores the number and finishes the
 * screen. nextApiHitTime, set in onCreate and onNext and checked in onClick, throttles code
 * requests; codeRequest holds the pending request so onDestroy can dispose it.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.valmerix.DrawableIds;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ActivityPhoneVerifyBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.truecaller.android.sdk.TruecallerSDK;

import java.util.Calendar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.viewbinding.ViewBindings;

public class PhoneVerifyActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCache;
    public UserProfile2 userData;
    public ActivityPhoneVerifyBinding binding;
    /**
     * Network country from the TelephonyManager, or "IN" when no manager is available; only the
     * Done button sends it back.
     */
    public String countryISO = "IN";
    public TelephonyManager telephonyManager;
    /**
     * Epoch millis after which Continue may request a new code; a tap at or before it is ignored
     * without any message. With no stored request time the default -1 gives 29,999, which is
     * already past, so the first tap goes through.
     */
    public long nextApiHitTime;
    public SharedPreferences prefs;
    /**
     * bundleTitle and bundleIcon stay null when the intent has no extras, which leaves the title
     * empty and selects the fallback image in onCreate.
     */
    public String bundleTitle;
    public String bundleIcon;
    /**
     * Subscription of the latest code request, replaced on each request and disposed in onDestroy
     * so no reply reaches a destroyed activity.
     */
    private Disposable codeRequest;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8751 is the request code used to start OTPInputActivity in onNext. On RESULT_OK the
        // number is read again from the picker and the field, so it is whatever they hold now, not
        // necessarily what the code was sent to.
        if(requestCode == 8751){
            if (resultCode == Activity.RESULT_OK) {
                String selectedCountryCode = binding.countryCodePicker.getSelectedCountryCode();
                String phone = binding.etPhone.getText().toString().trim();
                updatePhone(phone, selectedCountryCode);
            }
        } else if (requestCode == 100){
            // Results under request code 100 are handed to the Truecaller SDK to handle.
            TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Read once for all three buttons; Done returns it trimmed, as typed.
        String phone = binding.etPhone.getText().toString().trim();
        if(v.getId() == ViewIds.tvContinue) {
            String countryCode = binding.countryCodePicker.getSelectedCountryCode();
            // With the picker visible, an invalid number gets an error dialog; with it hidden, an
            // invalid number does nothing, and only a valid one goes on.
            if (binding.countryCodePicker.getVisibility()==View.VISIBLE && !binding.countryCodePicker.isValidFullNumber()) {
                new MessageDialog(this).showMessageDialog(null, getString(StringResources.error_invalid_phone_number), getString(StringResources.okay), false, new DialogDismissListener());
            } else if(binding.countryCodePicker.isValidFullNumber()){
                // The cooldown check is strict: after a request at 1,000,000 ms, nextApiHitTime is
                // 1,030,000, and taps are ignored until the clock passes it.
                if(Calendar.getInstance().getTimeInMillis()>nextApiHitTime){
                    String securityCode = CommonUtil.Companion.getHashKey(this);
                    CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                    builder.addIfNotNull(userCache.getToken(), "token");
                    builder.addIfNotNull(androidx.browser.trusted.e.encrypt(phone), "ab_aa");
                    builder.addIfNotNull(androidx.browser.trusted.e.encrypt(countryCode), "ab_bb");
                    CommonParams commonParams = builder.build(securityCode, "hashKey");
                    // The request runs on a new thread and the reply comes back on the main
                    // thread, where dialogs and startActivityForResult can run.
                    RestClient.getApiInterfaceWithRxJava().generateCode(commonParams.getMap())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ApiResponse>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    codeRequest = d;
                                }

                                @Override
                                public void onNext(ApiResponse apiResponse) {
                                    if (apiResponse.getStatus() == 200) {
                                        long mills = Calendar.getInstance().getTimeInMillis();
                                        // Persisted so the cooldown survives the activity being
                                        // recreated, and kept in memory so a second tap in this
                                        // same instance is throttled too.
                                        prefs.edit().putLong("apiHitTimeInmills", mills).apply();
                                        nextApiHitTime = 30000 + mills;
                                        Intent intent = new Intent(PhoneVerifyActivity.this, OTPInputActivity.class);
                                        // The reply's message is handed to the code screen as its
                                        // security code.
                                        intent.putExtra("securityCode", apiResponse.getMessage());
                                        intent.putExtra("phoneNumber", phone);
                                        intent.putExtra("countryCode", countryCode);
                                        // Its result returns through onActivityResult under 8751.
                                        startActivityForResult(intent, 8751);
                                    } else {
                                        new MessageDialog(PhoneVerifyActivity.this).showMessageDialog(null, apiResponse.getMessage(), "Okay", false, new ScheduleCallBackDialogCallback(0));

                                    }
                                }

                                // Network failures and non-2xx replies show a message to the user.
                                @Override
                                public void onError(Throwable e) {
                                    new MessageDialog(PhoneVerifyActivity.this).showMessageDialog(null, "Something went wrong. Please try again.", getString(StringResources.okay), false, new DialogDismissListener());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        }
        if(v.getId() == ViewIds.cvDone){
            Intent intent = new Intent();
            // Joins the network country ISO code, not the dialling code, to the number, e.g.
            // "IN-9876543210"; UpdatePhoneResolver returns the dialling code instead.
            intent.setData(Uri.parse(countryISO+"-"+phone));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // Skip closes without setting a result, so the caller gets RESULT_CANCELED.
        if(v.getId() == ViewIds.tvSkip){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root must be a ScrollView for the cast further down.
        View view = getLayoutInflater().inflate(LayoutRes.activity_phone_verify, null, false);
        int viewId;
        // Every required view must be present; otherwise fall through to the exception below
        missingId:
        {
            // viewId is set before each lookup, so after a break it names the view that was
            // missing in the exception.
            viewId = ViewIds.countryCodePicker;
            CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(view, viewId);
            if (countryCodePicker == null) break missingId;
            viewId = ViewIds.cvDone;
            CardView cvDone = (CardView) ViewBindings.findChildViewById(view, viewId);
            if (cvDone == null) break missingId;
            viewId = ViewIds.etPhone;
            EditText etPhone = (EditText) ViewBindings.findChildViewById(view, viewId);
            if (etPhone == null) break missingId;
            viewId = ViewIds.ivItemImage;
            RoundedImageView ivItemImage = (RoundedImageView) ViewBindings.findChildViewById(view, viewId);
            if (ivItemImage == null) break missingId;
            viewId = ViewIds.ivSuccessFailIcon;
            ImageView ivSuccessFailIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (ivSuccessFailIcon == null) break missingId;
            viewId = ViewIds.iv_zigzag;
            ImageView ivZigzag = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (ivZigzag == null) break missingId;
            viewId = ViewIds.llPackageView;
            // The three LinearLayouts are only checked for presence; the binding does not take
            // them.
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) == null) break missingId;
            viewId = ViewIds.llPhoneInput;
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) == null) break missingId;
            viewId = ViewIds.llPhoneSuccess;
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) == null) break missingId;
            viewId = ViewIds.tvContinue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvContinue == null) break missingId;
            viewId = ViewIds.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvHeader == null) break missingId;
            viewId = ViewIds.tvItemTitle;
            TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvItemTitle == null) break missingId;
            viewId = ViewIds.tvSkip;
            TextView tvSkip = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvSkip == null) break missingId;
            viewId = ViewIds.tvSubTitle;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvSubTitle == null) break missingId;
            viewId = ViewIds.tvSuccessFailText;
            TextView tvSuccessFailText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvSuccessFailText == null) break missingId;

            ScrollView root = (ScrollView) view;
            binding = new ActivityPhoneVerifyBinding(root, countryCodePicker, cvDone, etPhone, ivItemImage,
                    ivSuccessFailIcon, ivZigzag, tvContinue, tvHeader, tvItemTitle, tvSkip, tvSubTitle,
                    tvSuccessFailText);
            setContentView(root);
            // Cache, preferences and telephony are set up before any listener is attached, since
            // onClick and the resolver read userCache and prefs.
            userCache = new UserCacheManager(PhoneVerifyActivity.this);
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            userData = userCache.getUserData();
            // Without extras, the header, subtitle, status text and status icon keep their layout
            // values.
            if (getIntent().getExtras() != null) {
                String subCourseName = getIntent().getExtras().getString("header", "");
                boolean transactionSuccess = getIntent().getBooleanExtra("isSuccess", false);
                bundleTitle = getIntent().getExtras().getString("BundleTitle", "");
                bundleIcon = getIntent().getExtras().getString("BundleIcon", "");

                if (transactionSuccess) {
                    binding.tvSubTitle.setText(StringResources.all_notes_videos_amp_tests);
                    binding.tvSuccessFailText.setText(StringResources.transaction_success);
                    binding.ivSuccessFailIcon.setImageResource(DrawableResources.ic_bulb_success);
                } else {
                    binding.tvSubTitle.setText(StringResources.unlock_all_tests_videos_and_notes);
                    binding.tvSuccessFailText.setText(StringResources.transaction_failed);
                    binding.ivSuccessFailIcon.setImageResource(DrawableResources.ic_bulb_failed_grey);
                }
                binding.tvHeader.setText(CommonUtil.Companion.formatText(subCourseName));
            }
            binding.tvItemTitle.setText(bundleTitle);
            // An icon URL containing ".svg" anywhere is not loaded, and the image keeps whatever
            // the layout set. Any other non-empty URL loads through Picasso with a placeholder. A
            // null or empty icon, or a finishing or destroyed activity, gets the fallback
            // drawable.
            if (!this.isFinishing() && !isDestroyed() && bundleIcon != null && !bundleIcon.isEmpty()) {
                if (!bundleIcon.contains(".svg")) {
                    RequestCreator requestCreator = Picasso.get().load(bundleIcon);
                    requestCreator.noFade();
                    requestCreator.placeholder(DrawableIds.no_image_icon);
                    requestCreator.into(binding.ivItemImage, null);
                }
            } else {
                binding.ivItemImage.setImageResource(DrawableIds.ic_infinity_newer);
            }

            // UpdatePhoneResolver later reads analytics to log the verified event.
            analytics = FirebaseAnalytics.getInstance(this);
            analytics.logEvent("Phone_Number_screen_view", null);

            // Lets the picker validate what is typed in etPhone; onClick relies on this through
            // isValidFullNumber().
            binding.countryCodePicker.registerCarrierNumberEditText(binding.etPhone);
            // A valid number turns Continue blue, an invalid one grey, as on the phone input screen.
            binding.countryCodePicker.setPhoneNumberValidityChangeListener(isValidNumber ->
                    binding.tvContinue.setBackgroundResource(isValidNumber
                            ? DrawableResources.btn_common_rounded_corner_blue_4
                            : DrawableResources.btn_common_rounded_corner_grey_4));
            CommonUtil.Companion.showKeyboard(
                    this,
                    binding.etPhone);
            // Done on the keyboard goes through the Continue click path, so validation and the
            // cooldown apply to it too.
            binding.etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        binding.tvContinue.performClick();
                        return true;
                    }
                    return false;
                }
            });

            // All three buttons share onClick, which tells them apart by view id.
            binding.tvContinue.setOnClickListener(this);
            binding.cvDone.setOnClickListener(this);
            binding.tvSkip.setOnClickListener(this);
            // A new code may be requested only 30 seconds after the last request
            nextApiHitTime = 30000+prefs.getLong("apiHitTimeInmills", -1);

            // Codes starting with "91" cap the field at 10 characters and all others at 20;
            // setFilters replaces any filters already on the field.
            binding.countryCodePicker.setOnCountryChangeListener(() -> {
                if(!binding.countryCodePicker.getSelectedCountryCode().startsWith("91")) {
                    binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                } else {
                    binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            });
            // When no TelephonyManager is returned, countryISO stays "IN" and the picker keeps its
            // own default.
            if (telephonyManager != null) {
                countryISO = telephonyManager.getNetworkCountryIso();
                binding.countryCodePicker.setCountryForNameCode(countryISO);
            }
            // Normal exit; the lines below run only after a break.
            return;
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // codeRequest is null if Continue never sent a request.
        if (codeRequest != null) {
            codeRequest.dispose();
        }
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    }

    /**
     * Called from onActivityResult and again by RetryCancelListener on retry. Sends the number as
     * "countryCode-phone", e.g. "91-9876543210", with the token and the API key. The builder's
     * text form goes to UpdatePhoneResolver together with the raw parts, which it keeps for the
     * result and for retries.
     */
    public final void updatePhone(String phone, String countryCode) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = builder.build(androidx.activity.m.appendAll(new StringBuilder(), countryCode, "-", phone), "Phone");
        RestClient.getNewApiInterface().updateUserPhone(commonParams.getMap()).enqueue(new UpdatePhoneResolver(PhoneVerifyActivity.this, PhoneVerifyActivity.this, commonParams.toString(), countryCode, phone));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
