package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.valmerix.R;
import com.valmerix.callback.ResultCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DrawerLayoutBinding;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {
    public DrawerLayoutBinding binding;
    public PayUtilUseCases payUseCases;
    public Long lastBackClick = 0L;
    public static long lastBackPressTime;

    public Razorpay razorpay;
    public AlertDialog alertDialog;
    public UserProfile2 userData;
    public long launchCount;
    public SubscriptionViewModel subscriptionViewModel;
    public boolean isInfinityMember;
    public boolean isPaymentStarted;
    public boolean bannerForced;
    public boolean isDeclined;

    public com.facebook.appevents.k appEventsLogger;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences prefs;
    public SharedPreferences userPrefs;
    public SharedPreferences streakPrefs;
    public ActivityListener backPressHandler;
    public String currency;
    public String amount;

    public BottomSheetDialog bottomSheet;
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle eventParams = new Bundle();

    public String transactionId;
    public final void logPurchase() {
        appEventsLogger.c(BigDecimal.valueOf(Double.parseDouble(amount)), Currency.getInstance(currency.toUpperCase()), eventParams);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle);
    }

    public final void syncNotificationPermission(final boolean disabled) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userData.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(disabled, "disabled");
        CommonParams commonParams = new CommonParams(builder);
        Objects.toString(commonParams.getMap());
        RestClient.getNewApiInterface().updateNotifications(commonParams.getMap()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.code() == 200) {
                    prefs.edit().putBoolean("NOTIF_PERM_UPDATED_BACKEND", disabled).apply();
                    response.body().toString();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 777 || resultCode == 777) {
            if (data != null && data.getExtras() != null) {
                onPaymentResultOk(transactionId);
                trackPurchaseEvent();
            }
        } else if (requestCode == 101 || requestCode == 100) {
            if(requestCode == 101) {
                Objects.toString(razorpay);
                try {
                    if (data != null && data.getExtras() != null && TextUtils.isEmpty(transactionId)) {
                        if (data.getExtras().getString("txnId", "") != null && !androidx.activity.i0.m(data, "txnId", "")) {
                            transactionId = data.getExtras().getString("txnId", "");
                        } else {
                            if (data.getExtras().getString("payu_response") != null) {
                                JSONObject jsonObjec = new JSONObject(data.getExtras().getString("payu_response"));
                                jsonObjec.toString();
                                JSONObject resultObj = jsonObjec.getJSONObject("result");
                                if (!TextUtils.isEmpty(jsonObjec.getString("txnId"))) {
                                    transactionId = jsonObjec.getString("txnId");
                                } else if (!TextUtils.isEmpty((resultObj.getString("txnId")))) {
                                    transactionId = resultObj.getString("txnId");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                trackPurchaseEvent();
                if (resultCode == RESULT_OK) {
                    onPaymentResultOk(transactionId);
                } else if (resultCode == 3) {
                    handlePaymentFlowCompletion("Transaction Failed");
                } else if (resultCode == RESULT_CANCELED) {
                    handlePaymentFlowCompletion("Transaction Cancelled");
                }
                subscriptionViewModel.payuBizTxnResponse.postValue(null);
            } else if(requestCode == 3554) {
                switch (resultCode) {
                    case RESULT_OK:
                        Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(this, "App Update Cancelled", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_FIRST_USER:
                        Toast.makeText(this, "App Update Failed", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
            else{
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
            }
        }
        else {
            if(payUseCases != null)
                payUseCases.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        if(bannerForced){
            finish();
        }
        // Ignore repeated presses within one second
        if (System.currentTimeMillis() - lastBackClick > 1000) {
            lastBackClick = System.currentTimeMillis();
        } else {
            return;
        }

        Long dur = streakPrefs.getLong("streak_duration", 0L);
        long streakDuration = dur/60;
        boolean isTodayStreak = true;
        String prevDateStr = streakPrefs.getString("streak_date", "");
        Date todayDate = new Date(System.currentTimeMillis());
        if (!TextUtils.isEmpty(prevDateStr)) {
            try {
                Date date = AppConstants.DATE_FORMAT_UNDERSCORE.parse(prevDateStr);
                Calendar calPrevStr = Calendar.getInstance();
                calPrevStr.setTimeInMillis(date.getTime());

                Calendar calToday = Calendar.getInstance();
                calToday.setTimeInMillis(todayDate.getTime());

                isTodayStreak = calToday.get(Calendar.DATE) == calPrevStr.get(Calendar.DATE)
                        && calToday.get(Calendar.MONTH) == calPrevStr.get(Calendar.MONTH)
                        && calToday.get(Calendar.YEAR) == calPrevStr.get(Calendar.YEAR);
            } catch (Exception e) {
                e.printStackTrace();
                isTodayStreak = true;
            }
        }
        if (!isTodayStreak) {
            streakDuration = 0;
        }

        if (binding.homeContent.overlayLayout.root.getVisibility() == View.VISIBLE) {
            binding.homeContent.overlayLayout.root.setVisibility(View.GONE);
        } else if (binding.homeContent.popupLayout.root.getVisibility() == View.VISIBLE) {
            binding.homeContent.popupLayout.root.setVisibility(View.GONE);
        } else if(binding.homeContent.fullScreenContainer.getVisibility() == View.VISIBLE){
            super.onBackPressed();
        } else {
            View drawerView = binding.drawerLayout.e(GravityCompat.START);
            if(drawerView != null && DrawerLayout.m(drawerView)){
                binding.drawerLayout.c();
                isDeclined = true;
            } else if (binding.homeContent.viewPager.getCurrentItem() != 0) {
                binding.homeContent.viewPager.setCurrentItem(0);
            } else if (isDeclined) {
                finish();
            } else if (streakDuration < 10 && launchCount % 3 != 0) {
                int timeRemain = (int) (10 - streakDuration);

                bottomSheet = new BottomSheetDialog(HomeActivity.this);
                View v = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_exit_streaks_new, null);
                TextView tvContinueLearn = v.findViewById(R.id.tvContinueLearn);
                TextView tvQuit = v.findViewById(R.id.tvQuit);
                ImageView fullStreak = v.findViewById(R.id.ivStreakFullFire);
                CircularProgressIndicator pbRemainingTimeStreak = v.findViewById(R.id.cirStreakTimePg);
                TextView tvTimeRemaining = v.findViewById(R.id.tvTimeRemaining);
                ImageView imageView13 = v.findViewById(R.id.imageView13);
                TextView tvMeassage = v.findViewById(R.id.tvMessage);
                if (streakDuration == 0) {
                    imageView13.setVisibility(View.GONE);
                    fullStreak.setVisibility(View.VISIBLE);
                    pbRemainingTimeStreak.setVisibility(View.INVISIBLE);
                    tvTimeRemaining.setVisibility(View.INVISIBLE);
                } else {
                    imageView13.setVisibility(View.VISIBLE);
                    int progress = (int) (100 * streakDuration / 10);
                    pbRemainingTimeStreak.setProgress(progress);
                    tvTimeRemaining.setText(streakDuration + " MINS");
                    fullStreak.setVisibility(View.GONE);
                    pbRemainingTimeStreak.setVisibility(View.VISIBLE);
                    tvTimeRemaining.setVisibility(View.VISIBLE);
                }
                tvMeassage.setText(getString(R.string.only) + " " + timeRemain + " " + getString(R.string.more_minutes_left));
                tvContinueLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_continue", null);
                        bottomSheet.dismiss();
                    }
                });
                tvQuit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_quit", null);
                        bottomSheet.dismiss();
                        finish();
                    }
                });
                bottomSheet.setContentView(v);
                bottomSheet.setCancelable(false);
                bottomSheet.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_view", null);
                        bottomSheet.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (launchCount % 3 == 0 && streakDuration >= 10) {
                bottomSheet = new BottomSheetDialog(HomeActivity.this);
                View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_exit_correct_questions, null);
                TextView tvContinue = view.findViewById(R.id.tvContinue);
                TextView tvQuit = view.findViewById(R.id.tvQuit);
                TextView tvQuestionsLeft = view.findViewById(R.id.tvQuestionsLeft);
                int correctAnswers = userPrefs.getInt("correct_answers", 0);

                int diff = 10 - correctAnswers % 10;
                tvQuestionsLeft.setText(getString(R.string.give) + " " + diff + " " + getString(R.string.more_correct_answers));

                tvContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(HomeActivity.this, RecommendedTestActivity.class);
                        startActivity(i);
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_continue", null);
                        bottomSheet.dismiss();
                    }
                });
                tvQuit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_quit", null);
                        bottomSheet.dismiss();
                        finish();
                    }
                });
                bottomSheet.setContentView(view);
                bottomSheet.setCancelable(false);
                bottomSheet.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_view", null);
                        bottomSheet.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (backPressHandler != null && backPressHandler.canHandleBack()) {
                    backPressHandler.handleBack();
                } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    finish();
                } else {
                    Toast.makeText(this, "Press once again to exit!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        isDeclined = false;
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                break;
        }
    }

    public interface ActivityListener {
        boolean canHandleBack();
        void handleBack();
    }
}
