/*
 * The country code picker validates the number, which is sent with the chosen country code and the
 * user's token to generateCode; a 200 reply opens OTPInputActivity with the returned message. When
 * that screen returns OK under request 8751, the saved number and code go to updateUserPhone as
 * one "code-number" value, and PhoneUpdateResolver handles the reply. phoneNumber and countryCode
 * are the state shared between the button click and the later result, and they are kept across
 * recreation.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.StringResources;
import com.valmerix.Course.CallbackForwarder;
import com.valmerix.databinding.ActivityPhoneInputBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneUpdateResolver;
import com.valmerix.util.UserCacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Manual phone entry for a number that Truecaller cannot verify: the number is confirmed with an
 * OTP (OTPInputActivity), then saved on the profile (UpdateUserPhone), and the caller gets
 * "code-number" back as the result data.
 */
public class PhoneInputActivity extends AppCompatActivity {
    public static int defaultCode = 91;

    public ActivityPhoneInputBinding binding;
    public UserCacheManager userCacheManager;
    public String phoneNumber;
    public String countryCode;

    public void showUpdateLabels() {
        binding.secondaryText.setText(StringResources.phone_number_verification);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCacheManager = new UserCacheManager(this);
        // Restored here because onActivityResult may run on a recreated instance and needs both
        // values for the update call; a fresh start leaves them null until the button is pressed.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            countryCode = savedInstanceState.getString("countryCode");
        }
        // Linking the input lets the picker judge the digits together with the selected country,
        // which the isValidFullNumber check below relies on.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.inputView);
        binding.countryCodePicker.setOnCountryChangeListener(new CallbackForwarder(this));
        binding.countryCodePicker.setPhoneNumberValidityChangeListener(new DelegatingCallback(this));
        binding.inputView.setOnEditorActionListener(new PhoneInputEditorActionListener(this));
        binding.primaryText.setOnClickListener(v -> {
            // An invalid number stops here with a field error and no request.
            if (!binding.countryCodePicker.isValidFullNumber()) {
                binding.inputView.setError(getString(StringResources.error_invalid_phone_number));
                return;
            }
            // Captured into fields, not locals, since the OTP result arrives later in
            // onActivityResult.
            phoneNumber = binding.inputView.getText().toString().trim();
            countryCode = binding.countryCodePicker.getSelectedCountryCode();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull(androidx.browser.trusted.e.encrypt(phoneNumber), "ab_aa");
            builder.addIfNotNull(androidx.browser.trusted.e.encrypt(countryCode), "ab_bb");
            builder.addIfNotNull(CommonUtil.Companion.getHashKey(this), "hashKey");
            // The request runs on the io scheduler and the reply is observed on the main thread,
            // because both branches touch views.
            RestClient.getApiInterfaceWithRxJava().generateCode(new CommonParams(builder).getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiResponse -> {
                        // Any status other than 200 shows the server's message as the field error
                        // and opens nothing.
                        if (apiResponse.getStatusCode() == 200) {
                            Intent intent = new Intent(this, OTPInputActivity.class);
                            // The reply's message goes to the OTP screen under securityCode,
                            // together with the number and the code.
                            intent.putExtra("securityCode", apiResponse.getMessage());
                            intent.putExtra("phoneNumber", phoneNumber);
                            intent.putExtra("countryCode", countryCode);
                            // 8751 is the request code checked in onActivityResult.
                            startActivityForResult(intent, 8751);
                        } else {
                            binding.inputView.setError(apiResponse.getMessage());
                        }
                    }, throwable -> {
                        // A transport or parsing failure shows the generic error on the field.
                        throwable.printStackTrace();
                        binding.inputView.setError(getString(StringResources.something_went_wrong));
                    });
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("countryCode", countryCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 8751 request with RESULT_OK saves; a cancelled OTP screen leaves the profile
        // unchanged.
        if (requestCode == 8751 && resultCode == RESULT_OK) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            // With countryCode "44" and phoneNumber "1234567890" the first argument becomes
            // "44-1234567890", passed with "Phone".
            CommonParams params = builder.build(countryCode + "-" + phoneNumber, "Phone");
            RestClient.getNewApiInterface().updateUserPhone(params.getMap())
                    .enqueue(new PhoneUpdateResolver(this, userCacheManager, phoneNumber, countryCode, params.toString()));
        }
    }
}
