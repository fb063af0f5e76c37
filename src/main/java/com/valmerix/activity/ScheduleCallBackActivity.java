/*
 * Collects a name, phone number, purpose and message and submits them as a call-back request to
 * the server. onCreate inflates the layout, loads the cached profile, fetches schedule data when a
 * token is cached, wires the click handlers and registers a local receiver for phone updates;
 * onStart obtains the Truecaller SDK and onResume refills name and phone from the cache. Phone
 * entry goes through Truecaller or PhoneInputActivity. The submit button validates phone, purpose
 * and message before sending one request guarded by canSubmit. Server responses go to resolver
 * objects that receive this activity.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ScheduleCallBackBinding;
import com.valmerix.datamodels.ScheduleCallDataModel;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.truecaller.android.sdk.TruecallerSDK;

import retrofit2.Call;

public class ScheduleCallBackActivity extends AppCompatActivity
{
    public String userName = "";
    public String phoneNumber = "";
    /**
     * Purpose value meaning nothing picked; the submit handler rejects a request while purpose
     * still equals it.
     */
    public static final int defaultPurpose = 0;
    public AlertDialog dialog;
    /**
     * Guards against enqueueing the call-back request twice; the submit handler clears it just
     * before sending.
     */
    public boolean canSubmit = true;
    public ScheduleCallBackBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences preferences;
    public TruecallerSDK truecallerSdk;
    public UserProfile2 userProfile;
    public UserCacheManager userCacheManager;
    public ArrayAdapter<String> purposeAdapter;
    public String[] purposeOptions;

    public int purpose = defaultPurpose;
    /**
     * Tracks whether the purpose list cvPurpose is showing; toggleDropdown flips it and the focus
     * listener reads it.
     */
    public boolean dropdownExpanded = false;
    public ActivityResultLauncher<Intent> contactPickerLauncher;

    /**
     * Only request code 100 is passed to the Truecaller SDK so it can finish the profile flow
     * started in startPhoneVerification; other codes just reach the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScheduleCallBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommonUtil.Companion.initActivity(this);

        userCacheManager = new UserCacheManager(this);
        userProfile = userCacheManager.getUserData();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A cached profile with an unverified phone prompts verification at once; a null profile
        // skips this prompt.
        if (userProfile!=null && !userProfile.isPhoneVerified()) {
            PhonePopupHelper.showPhoneVerification(this, "Please enter phone number to proceed to next step");
        }

        // Schedule data is fetched only when a session token is cached; while the request runs the
        // placeholder and spinning wheel are shown and rlParent is hidden.
        if (!TextUtils.isEmpty(userCacheManager.getToken())) {
            binding.rlPlaceholder.setVisibility(View.VISIBLE);
            binding.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(this));
            binding.progressWheel.setVisibility(View.VISIBLE);
            binding.progressWheel.spin();
            binding.rlParent.setVisibility(View.GONE);
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder);
            Call<ScheduleCallDataModel> call = RestClient.getNewApiInterface().getScheduleCallData(commonParams.getMap());
            String params = commonParams.toString();
            call.enqueue(new ScheduleCallResolver(this, this, params, commonParams));
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // One screen-view event is logged per creation of the activity.
        firebaseAnalytics.logEvent("ScheduleCall_view", null);

        binding.ivBackButton.setVisibility(View.VISIBLE);

        binding.ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPhoneVerification();
            }
        });
        binding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPhoneVerification();
            }
        });

        binding.rlPurpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropdown();
            }
        });

        binding.dropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropdown();
            }
        });

        binding.btnCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: phone, then purpose, then
                // message, each reported in a dialog with a single OK button.
                if (TextUtils.isEmpty(phoneNumber)) {
                    new MessageDialog(ScheduleCallBackActivity.this).showTitledMessageDialog(null, getString(R.string.error_phone_number_field_empty), getString(R.string.okay), true, new CompositeCallbackHandler(1));
                } else if (purpose == defaultPurpose) {
                    new MessageDialog(ScheduleCallBackActivity.this).showTitledMessageDialog(null, getString(R.string.error_purpose_enter), getString(R.string.okay), true, new CompositeCallbackHandler(2));
                } else if (TextUtils.isEmpty(binding.etMessage.getText().toString().trim()) || binding.etMessage.getText().toString().trim().length() < 15) {
                    new MessageDialog(ScheduleCallBackActivity.this).showTitledMessageDialog(null, getString(R.string.your_message_atleast_15_char), getString(R.string.okay), true, new CompositeCallbackHandler(2));
                } else {
                    if (canSubmit) {
                        // Cleared before the request is enqueued, so further taps send nothing
                        // while the flag stays false.
                        canSubmit = false;
                        CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                        builder.addIfNotNull(userCacheManager.getToken(), "token");
                        builder.addIfNotNull(userName, "name");
                        builder.addIfNotNull(phoneNumber, "phone");
                        builder.addIfNotNull(purpose, "purpose");
                        // slot is always sent as 0 and calldate as an empty string; only name,
                        // phone, purpose, details and the token come from the screen and cache.
                        builder.addIfNotNull(0, "slot");
                        builder.addIfNotNull("", "calldate");
                        // details carries the untrimmed message text, though the length check
                        // above used the trimmed form.
                        builder.addIfNotNull(binding.etMessage.getText().toString(), "details");
                        CommonParams commonParams = new CommonParams(builder);
                        String params = commonParams.toString();
                        RestClient.getNewApiInterface().scheduleCallApi(commonParams.getMap()).enqueue(new ScheduleCallResolver2(ScheduleCallBackActivity.this, ScheduleCallBackActivity.this, params));
                    }
                }
            }
        });

        // This listener replaces the one set on tvPhoneNumber earlier; both start phone
        // verification.
        binding.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPhoneVerification();
            }
        });


        // The tag records the arrow drawable the dropdown starts with; toggleDropdown changes the
        // image but not this tag.
        binding.dropDown.setTag(Integer.valueOf(R.drawable.ic_arrow_down));

        // Results from PhoneInputActivity arrive here; on RESULT_OK with a data URI, the URI's
        // string form is written into tvPhoneNumber while the phoneNumber field is left unchanged.
        contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            Uri contactUri = data.getData();
                            binding.tvPhoneNumber.setText(contactUri.toString());
                        }
                    }
                }
            });
        binding.rlPurpose.setOnFocusChangeListener(new PurposeFocusChangeListener());

        // Registered here and unregistered in onDestroy, so phone updates broadcast as
        // "user_data_updated" reach the screen for its whole lifetime.
        LocalBroadcastManager.getInstance(this).registerReceiver(phoneReceiver, new IntentFilter("user_data_updated"));
    }

    public final void toggleDropdown()
    {
        // tvPurpose gets the blue border on every toggle, whether the list is opening or closing.
        binding.tvPurpose.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.blue_border_whitecard, null));

        if (!dropdownExpanded) {
            // Show dropdown
            binding.cvPurpose.setVisibility(View.VISIBLE);
            binding.dropDown.setImageResource(R.drawable.ic_keyboard_arrow_up_16dp);
            dropdownExpanded = true;
        } else {
            // Hide dropdown
            binding.cvPurpose.setVisibility(View.GONE);
            binding.dropDown.setImageResource(R.drawable.ic_arrow_down);
            dropdownExpanded = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The profile is reloaded on each resume so a profile changed while this screen was hidden
        // is shown.
        userProfile = userCacheManager.getUserData();

        if (userProfile != null) {
            if (!userProfile.isPhoneVerified()) {
                binding.tvPhoneNumber.setText(R.string.enter_phone_number);
                binding.tvPhoneNumber.setTextColor(getResources().getColor(R.color.gray_new));
                binding.tvChange.setText(R.string.verify);
            } else {
                // phoneNumber is rebuilt from scratch: with country code "1" and phone "5550100"
                // it becomes "1-5550100"; with an empty phone it keeps only "1-" and tvPhoneNumber
                // keeps its previous text.
                phoneNumber = "";
                binding.tvChange.setText(R.string.change);
                if (!TextUtils.isEmpty(userProfile.getCountryCode())) {
                    phoneNumber += userProfile.getCountryCode() + "-";

                }
                if (!TextUtils.isEmpty(userProfile.getPhone())) {
                    phoneNumber += userProfile.getPhone();
                    binding.tvPhoneNumber.setText(phoneNumber);
                }
            }
            // userName changes only when the cached name is non-empty, so an empty name leaves the
            // previous value, initially "".
            if (!TextUtils.isEmpty(userProfile.getName())) {
                userName = userProfile.getName();
                binding.tvName.setText(userProfile.getName());
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 with the first result granted opens the dialer; a denial or an
        // empty result array does nothing.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Intent intent = new Intent("android.intent.action.DIAL",
                                Uri.fromParts("tel", "+91 5550123456", null));
                        startActivity(intent);
                        // The screen closes only after the dialer has started; if startActivity
                        // throws, a short message is shown and the screen stays open.
                        finish();
                    } catch (Exception ignored) {
                        Toast.makeText(this, "Unable to open the dialer", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The SDK is fetched on every start, so startPhoneVerification and onActivityResult use
        // the instance from the latest start.
        truecallerSdk = TruecallerSdkManager.getTruecallerSdk(this);
    }

    public final class PurposeFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Focus on the purpose row opens the list, as a tap on it does.
            if (hasFocus && !dropdownExpanded) {
                toggleDropdown();
            }
        }
    }

    /**
     * Stores the "phone_number" extra as given and shows it with "+" prepended, so "15550100"
     * appears as "+15550100" without the dash onResume adds; a broadcast without that extra is
     * ignored.
     */
    public final BroadcastReceiver phoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if (intent.hasExtra("phone_number")) {
                String phone = intent.getStringExtra("phone_number");
                phoneNumber = phone;
                binding.tvPhoneNumber.setText(String.format("+%s", phoneNumber));
            }
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(phoneReceiver);
    }

    public final void startPhoneVerification() {
        try {
            // Truecaller is used when the SDK reports itself usable and the
            // "number_already_verified" preference is false, absent counting as false; otherwise
            // PhoneInputActivity is launched through contactPickerLauncher.
            if (truecallerSdk.isUsable() && !preferences.getBoolean("number_already_verified", false))
            {
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                truecallerSdk.getUserProfile(ScheduleCallBackActivity.this);
            } else {
                Intent intent = new Intent(ScheduleCallBackActivity.this, PhoneInputActivity.class);
                contactPickerLauncher.launch(intent);
            }
        } catch (Exception e) {
            // On any exception the same choice is tried once more; if that also throws, the stack
            // trace is printed and nothing else happens.
            try {
                if (truecallerSdk.isUsable() && !preferences.getBoolean("number_already_verified", false)) {
                    firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                    truecallerSdk.getUserProfile(ScheduleCallBackActivity.this);
                } else {
                    Intent intent = new Intent(ScheduleCallBackActivity.this, PhoneInputActivity.class);
                    contactPickerLauncher.launch(intent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
