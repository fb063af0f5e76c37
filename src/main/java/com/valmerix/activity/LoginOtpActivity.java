/*
 * Shows a phone-number login screen with a Google sign-in fallback. A country picker bound to the
 * number field enables the submit button only while the number is valid. Submit posts the number,
 * country code and app hash key to an OTP-generation endpoint off the main thread and hands the
 * response to OtpRequestObserver. Pressing back opens a dialog that offers Google sign-in or
 * quitting; its result comes back through onActivityResult as a social-login request observed by
 * LoginOtpActivity's LoginOtpObserver. The submit handler and onResume share isSubmitting.
 * setLoadingText writes into activityBinding, which only the back dialog sets.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.CountryPickerBinding;
import com.valmerix.databinding.SliderBackDialogBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ConnectivityChecker;
import com.valmerix.util.UserCacheManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginOtpActivity extends HiltBaseActivity4 {
    public static final int DEFAULT_STATE = 0;

    /**
     * Read from the default preferences in onCreate, with an empty string when the "clicked_link"
     * key is absent.
     */
    public String clickedLink;
    public SharedPreferences sharedPreferences;

    /**
     * Layout of the screen itself, holding the picker, number field, submit button and exit text;
     * distinct from activityBinding, which belongs to the back dialog.
     */
    public CountryPickerBinding contentBinding;
    public TelephonyManager telephonyManager;
    public String savedPhoneNumber = "";
    public UserCacheManager userCacheManager;

    public FirebaseAnalytics firebaseAnalytics;
    public Vibrator vibrator;
    public GoogleSignInClient googleSignInClient;
    /**
     * Rebuilt on every back press, so it always refers to the most recently built exit dialog; it
     * stays null until back is first pressed.
     */
    public SliderBackDialogBinding activityBinding;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 810 -> {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                // A null result falls through silently, so no toast is shown and the loading
                // dialog opened before the sign-in intent is not dismissed here.
                if (result != null) {
                    if (result.isSuccess()) {
                        GoogleSignInAccount acct = result.getSignInAccount();
                        try {
                            String GoogleToken = acct.getEmail();
                            String FirstName = acct.getGivenName();
                            String LastName = acct.getFamilyName();
                            String googleUserID = acct.getId();
                            // A missing photo URL is sent as an empty string rather than leaving
                            // the "pic_big" key out.
                            String ProfilePic = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";
                            ((RelativeLayout) contentBinding.relativeLayout).setVisibility(View.VISIBLE);
                            setLoadingText(getString(StringResources.signin_up));
                            // Defaults to an empty string when no install referrer has been
                            // stored, so registrationUrl always has a string value.
                            String refInf = sharedPreferences.getString("install_referrer", "");
                            CommonParams.Builder builder = new CommonParams.Builder();
                            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                            builder.addIfNotNull(GoogleToken, "email");
                            builder.addIfNotNull(FirstName, "first_name");
                            builder.addIfNotNull(LastName, "last_name");
                            builder.addIfNotNull("", "birthday_date");
                            builder.addIfNotNull("", "sex");
                            // The Google ID token goes under "access_token"; it is only present
                            // when the client was built with requestIdToken, as onCreate does.
                            builder.addIfNotNull(acct.getIdToken(), "access_token");
                            builder.addIfNotNull(ProfilePic, "pic_big");
                            builder.addIfNotNull(googleUserID, "socialUserID");
                            builder.addIfNotNull("g+", "userType");
                            builder.addIfNotNull(450, "AppVersion");
                            builder.addIfNotNull(refInf, "registrationUrl");
                            builder.addIfNotNull(sharedPreferences.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId");
                            // The empty-string prefix turns each constant into a String before it
                            // is added.
                            builder.addIfNotNull("" + AppConstants.CARRIER_NAME_KEY, "ER_CarrierName");
                            builder.addIfNotNull("" + AppConstants.COUNTRY_CODE_KEY, "ER_CountryCode");
                            CommonParams params = new CommonParams(builder);

                            // The request runs on a new thread and the result is observed on the
                            // main thread, so LoginOtpObserver can touch views.
                            RestClient.getApiInterfaceWithRxJava().socialLogin(params.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginOtpObserver(this));
                        } catch (Exception e) {
                            // Any exception while building or sending the request is only printed,
                            // so the user gets no message and the loading view stays as it is.
                            e.printStackTrace();
                        }

                    } else if (result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                        // A user-cancelled sign-in gets its own message; every other failure
                        // status falls to the generic error below, and both paths close the
                        // loading dialog.
                        Toast.makeText(this, StringResources.google_login_cancelled, Toast.LENGTH_LONG).show();
                        ProgressDialogHelper.dismissProgressDialog();
                    } else {
                        Toast.makeText(this, getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Inflated fresh on each back press, which also replaces the binding that setLoadingText
        // updates.
        activityBinding = SliderBackDialogBinding.inflate(getLayoutInflater());
        ((CardView) activityBinding.dialogGoogleButton).setOnClickListener(v -> {
            firebaseAnalytics.logEvent("LoginOTPScr_exit_popup_google", null);
            ConnectivityChecker.Companion.setContext(LoginOtpActivity.this);
            // When the connectivity check fails nothing happens, and the dialog stays open with no
            // message.
            if (ConnectivityChecker.Companion.getInstance().checkConnection()) {
                try {
                    // The loading dialog is shown before the intent starts; it is closed here only
                    // if launching fails, otherwise onActivityResult or the login observer must
                    // close it.
                    ProgressDialogHelper.showLoadingDialog(LoginOtpActivity.this);
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, 810);
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogHelper.dismissProgressDialog();
                }
            }
        });
        ((TextView) activityBinding.exitText).setText(StringResources.cancel);
        ((TextView) activityBinding.exitText).setOnClickListener(v -> {
            firebaseAnalytics.logEvent("LoginOTPScr_exit_popup_quit", null);
            // Back itself never finishes the activity because super.onBackPressed is not called;
            // only this quit action or the title-text exit does.
            finish();
        });

        Dialog dialog = new AlertDialog.Builder(this)
                .setView(activityBinding.getRoot())
                .setCancelable(true)
                .create();
        // Showing a dialog on a finishing or destroyed activity would throw a window-leak or
        // bad-token error, so the dialog and its view event are skipped then.
        if (!isFinishing() && !isDestroyed()) {
            firebaseAnalytics.logEvent("LoginOTPScr_exit_popup_view", null);
            dialog.show();
            // The window exists only after show(); the transparent inset of 20 pixels lets the
            // card layout's own corners and margins show instead of the default dialog frame.
            if (dialog.getWindow() != null) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                dialog.getWindow().setBackgroundDrawable(insetDrawable);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this and the
        // fullscreen flag come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        contentBinding = CountryPickerBinding.inflate(getLayoutInflater());
        setContentView(contentBinding.getRoot());
        userCacheManager = new UserCacheManager(this);
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        clickedLink = sharedPreferences.getString("clicked_link", "");
        ((CountryCodePicker) contentBinding.countryCodePicker).registerCarrierNumberEditText((EditText) contentBinding.editText);
        ((CountryCodePicker) contentBinding.countryCodePicker).setOnCountryChangeListener(() -> {
            // Caps the field length by country. For example, a selected code of "91" allows 10
            // characters, while "44" allows 20. Because startsWith is used, any code beginning
            // with "91" also gets the 10-character limit.
            if (!((CountryCodePicker) contentBinding.countryCodePicker).getSelectedCountryCode().startsWith("91")) {
                ((EditText) contentBinding.editText).setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            } else {
                ((EditText) contentBinding.editText).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }
        });
        ((CountryCodePicker) contentBinding.countryCodePicker).setPhoneNumberValidityChangeListener(isValidNumber -> {
            // Only changes the submit button's look; the click handler below re-checks validity
            // itself, so a grey button can still be tapped.
            if (isValidNumber) {
                ((Button) contentBinding.subtitleText).setTextColor(getResources().getColor(ColorResources.white_black));
                ((Button) contentBinding.subtitleText).setBackgroundResource(DrawableResources.button_rounded_corner_blue_5dp);
            } else {
                ((Button) contentBinding.subtitleText).setTextColor(getResources().getColor(ColorResources.white_white));
                ((Button) contentBinding.subtitleText).setBackgroundResource(DrawableResources.btn_common_rounded_corner_grey_4);
            }
        });
        ImageView imageView = findViewById(ViewIds.ivLogo);
        String mode = CommonUtil.Companion.getThemeMode(LoginOtpActivity.this);
        int nightModeFlags = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        // Either the app's own theme setting or the system night mode is enough to give the logo a
        // white background.
        if (mode.equalsIgnoreCase("dark_mode_yes") || nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        ((EditText) contentBinding.editText).requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput((EditText) contentBinding.editText, InputMethodManager.SHOW_IMPLICIT);
        }
        ((EditText) contentBinding.editText).setOnEditorActionListener((v, actionId, event) -> {
            // Pressing Done on the keyboard runs the same submit logic as tapping the button;
            // other editor actions are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ((Button) contentBinding.subtitleText).performClick();
                return true;
            }
            return false;
        });
        if (CommonUtil.Companion.isGoogleSignInSupported(LoginOtpActivity.this)) {
            // Picks the Google server client id that belongs to the build's app code
            int appCode = Integer.parseInt("21");
            GoogleSignInOptions gso;
            if (appCode == 79 || appCode == 80 || appCode == 81 || appCode == 82 || appCode == 83) {
                gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestProfile()
                        .requestEmail()
                        .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID_3")
                        .build();
            } else if (appCode != 40 && appCode != 41 && appCode != 42 && appCode != 43
                    && (appCode <= 46 || appCode == 62 || appCode == 63 || appCode == 64
                    || appCode == 65 || appCode == 66 || appCode == 67 || appCode == 68
                    || appCode == 71 || appCode == 72 || appCode == 73 || appCode == 74
                    || appCode == 75)) {
                gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestProfile()
                        .requestEmail()
                        .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                        .build();
            } else {
                gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestProfile()
                        .requestEmail()
                        .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID_2")
                        .build();
            }
            // The client is created only when Google sign-in is supported; otherwise
            // googleSignInClient stays null for the back dialog's Google button.
            googleSignInClient = GoogleSignIn.getClient(this, gso);
        }
        contentBinding.titleText.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("LoginOTPScr_exit", null);
            finish();
        });
        ((Button) contentBinding.subtitleText).setOnClickListener(v -> {
            firebaseAnalytics.logEvent("LoginOTPScr_submit_click", null);
            boolean b = false;
            // An error is shown only when the picker is visible and the number is invalid; with
            // the picker hidden and an invalid number, neither branch runs and the tap does
            // nothing.
            if (((CountryCodePicker) contentBinding.countryCodePicker).getVisibility() == View.VISIBLE
                    && !((CountryCodePicker) contentBinding.countryCodePicker).isValidFullNumber()) {
                b = true;
            }
            if (b) {
                // Clears the guard so a corrected number can be submitted straight after the error
                // dialog.
                isSubmitting = false;
                new MessageDialog(this)
                        .showTitledMessageDialog(null, getString(StringResources.error_invalid_phone_number),
                                getString(StringResources.okay), false, new androidx.appcompat.widget.a2());
            } else if (((CountryCodePicker) contentBinding.countryCodePicker).isValidFullNumber()) {
                // Drops repeat taps while a request is in flight; the flag is cleared again in
                // onResume or by the invalid-number path.
                if (isSubmitting)
                    return;

                isSubmitting = true;
                final String countryCode = ((CountryCodePicker) contentBinding.countryCodePicker).getSelectedCountryCode();
                // Trimmed so surrounding spaces are not sent as part of the number.
                final String phoneNo = ((EditText) contentBinding.editText).getText().toString().trim();
                String hashKey = CommonUtil.Companion.getAppHashKey(this);

                CommonParams.Builder builder = new CommonParams.Builder("YOUR_API_KEY", "apiKey", "", "token");
                builder.addIfNotNull(phoneNo, "phoneNumber");
                builder.addIfNotNull(countryCode, "countryCode");
                builder.addIfNotNull(hashKey, "hashKey");
                CommonParams params = new CommonParams(builder);
                params.getMap().toString();
                // The number and country code are also handed to the observer, which receives the
                // server response on the main thread.
                RestClient.getApiInterfaceWithRxJava().generateOTPForLogin(params.getMap())
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OtpRequestObserver(LoginOtpActivity.this, phoneNo, countryCode));
            }

        });

        if (telephonyManager != null) {
            // Preselects the country from the mobile network's ISO code before any number is
            // pre-filled.
            String countryCode = telephonyManager.getNetworkCountryIso();
            ((CountryCodePicker) contentBinding.countryCodePicker).setCountryForNameCode(countryCode);
            String countryCodePlusSymbol = "+" + ((CountryCodePicker) contentBinding.countryCodePicker).getSelectedCountryCode();

            // Pre-fills the field only when the "NUMBER" extra starts with the selected country's
            // prefix. For example, with code "44" and extra "+447700900000", the prefix "+44" is
            // three characters long, leaving "7700900000".
            if(getIntent().getStringExtra("NUMBER")!= null && getIntent().getStringExtra("NUMBER").startsWith(countryCodePlusSymbol)) {
                String number = getIntent().getStringExtra("NUMBER").substring(countryCodePlusSymbol.length());
                ((EditText) contentBinding.editText).setText(number);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to the screen, for example after the OTP screen is closed, allows a new
        // submit.
        isSubmitting = false;
    }

    public boolean isSubmitting = false;
    public String firstName = "";

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void setLoadingText(String text) {
        // Does nothing until the back dialog has been built, since the text lives on that dialog's
        // Google button.
        if (activityBinding != null) {
            ((TextView) activityBinding.dialogGoogleButtonText).setText(text);
        }
    }
}
