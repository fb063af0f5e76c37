/*
 * Lets a user request a login OTP for their phone number, and also acts as the Facebook sign-in
 * screen when opened with isFacebookLogin. The country picker is linked to the number field so it
 * can validate the full number. A tap on subtitleText sends the key, number, country code and app
 * hash key to generateOTPForLogin on an IO thread, and ForgotPasswordObserver gets the result on
 * the main thread. In Facebook mode the login callback is registered before
 * logInWithReadPermissions starts, and onActivityResult must hand results to callbackManager for
 * that callback to fire.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.valmerix.util.BundleUtils;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.valmerix.databinding.CountryPickerBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Forgotten password: the user enters their phone number and signs in with the OTP sent to it
 * (OTPInputActivity in forgotPassword mode).
 */
public class ForgotPasswordActivity extends HiltBaseActivity2 {
    public CountryPickerBinding binding;
    public SharedPreferences preferences;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics firebaseAnalytics;
    public Vibrator vibrator;
    public String deepLink;
    public String firstName = "";
    /**
     * Created with the activity, so it already exists when onActivityResult forwards to it.
     */
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setGoogleButtonText(String text) {
        // subtitleText is also the button that sends the OTP request.
        binding.subtitleText.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CountryPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        userCacheManager = new UserCacheManager(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The link is saved under "clicked_link", or "" when none is stored.
        deepLink = preferences.getString("clicked_link", "");
        CountryCodePicker countryCodePicker = (CountryCodePicker) binding.countryCodePicker;
        // Linking the field lets isValidFullNumber check the typed number against the selected
        // country.
        countryCodePicker.registerCarrierNumberEditText((EditText) binding.editText);
        binding.titleText.setOnClickListener(v -> finish());
        binding.subtitleText.setOnClickListener(v -> {
            // An invalid number makes the tap do nothing, with no message.
            if (!countryCodePicker.isValidFullNumber()) {
                return;
            }
            String phoneNumber = ((EditText) binding.editText).getText().toString().trim();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(phoneNumber, "phoneNumber");
            builder.addIfNotNull(countryCodePicker.getSelectedCountryCode(), "countryCode");
            builder.addIfNotNull(CommonUtil.Companion.getAppHashKey(this), "hashKey");
            RestClient.getApiInterfaceWithRxJava().generateOTPForLogin(new CommonParams(builder).getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ForgotPasswordObserver(this, phoneNumber));
        });
        // The login screen's Facebook button opens this screen to sign in with Facebook: the
        // account's "me" data signs in through SocialLogin; a cancel or error goes back.
        if (getIntent().getBooleanExtra("isFacebookLogin", false)) {
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), (me, response) -> {
                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                        // me is null when the graph request fails, so these three values are then
                        // passed as null. optString gives "" for a missing field.
                        builder.addIfNotNull(me == null ? null : me.optString("email"), "email");
                        builder.addIfNotNull(me == null ? null : me.optString("first_name"), "first_name");
                        builder.addIfNotNull(me == null ? null : me.optString("last_name"), "last_name");
                        // The Facebook user id and token come from the access token, not from the
                        // graph response.
                        builder.addIfNotNull(result.getAccessToken().getUserId(), "socialUserID");
                        builder.addIfNotNull(result.getAccessToken().getToken(), "access_token");
                        builder.addIfNotNull("fb", "userType");
                        RestClient.getApiInterfaceWithRxJava().socialLogin(new CommonParams(builder).getMap())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new GoogleSignUpObserver(ForgotPasswordActivity.this));
                    });
                    // Asks the graph call for just these four profile fields.
                    request.setParameters(BundleUtils.bundleOf("fields", "id,first_name,last_name,email"));
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    // A cancelled login closes the screen, and an error shows Facebook's message
                    // first.
                    finish();
                }

                @Override
                public void onError(FacebookException error) {
                    showMessage(error.getMessage());
                    finish();
                }
            });
            LoginManager.getInstance().logInWithReadPermissions(this, java.util.Arrays.asList("public_profile", "email"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this, the Facebook login result would never reach the registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
