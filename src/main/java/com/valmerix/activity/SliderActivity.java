/*
 * Builds six onboarding slides from paired string resources and wires three sign-in routes: the
 * continue button opens the phone OTP screen, the email link opens the password login, and the
 * Google button starts a one-tap request whose result comes back through onActivityResult. That
 * result is posted to the social login endpoint, and SignInObserver stores the returned profile in
 * userData before handing on through SliderCourseRunnable. completeLogin reads userData's token,
 * so that field must be set before it is called. It then saves the token and fetches the user's
 * server-side preferences, handing openNext to SliderDataObserver. The "logout" extra decides
 * which of two layouts is visible.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.SliderPagerAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.SliderItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Onboarding slides with the sign-in choices (phone OTP, password, Google). The splash opens it for
 * a user with no saved token, and a logout or a device restriction opens it with "logout" set.
 */
public class SliderActivity extends HiltActivityBase {
    /**
     * One process-wide instance from the Google API client library's Gson binding, shared through
     * this static field.
     */
    public static final GsonFactory JSON_FACTORY = GsonFactory.getDefaultInstance();

    public SharedPreferences preferences;
    public UserCacheManager userCacheManager;
    /**
     * Filled by SignInObserver after a successful social login; completeLogin dereferences it, so
     * it must be non-null by then.
     */
    public UserProfile2 userData;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Google Identity sign-in client, created in onCreate; it both starts the one-tap request and,
     * in onActivityResult, reads the credential back out of the returned intent.
     */
    public SignInClient oneTapClient;
    /**
     * Read from the "clicked_link" preference in onCreate; empty when that preference was never
     * saved.
     */
    public String clickedLink = "";
    public String firstName = "";
    /**
     * True only when the launching intent carried the "logout" extra; decides which of
     * logoutLayout and otherOptionsLayout is shown.
     */
    public boolean isLogoutFlow;
    /**
     * Dimmed to half opacity while the social login request runs; SignInObserver restores full
     * opacity on both a reply and an error.
     */
    public View btnContinue;
    public View logoutLayout;
    public View otherOptionsLayout;

    /**
     * Callers on any thread hand navigation to the UI thread this way; when already on the UI
     * thread, runOnUiThread runs the runnable at once.
     */
    public static void openNextScreen(SliderActivity activity) {
        activity.runOnUiThread(new SliderNavigationRunnable(activity));
    }

    /**
     * Keeps the signed-in user's token and loads their saved preferences; with openNext set the next
     * screen opens once they arrive or fail.
     */
    public static void completeLogin(SliderActivity activity, String userCode, boolean openNext) {
        // Ties later analytics events to this user code.
        activity.firebaseAnalytics.setUserId(userCode);
        // The token is stored before the request is made, so storing it does not wait on the
        // request's outcome.
        CommonUtil.Companion.storeToken(activity, activity.userData.getToken());
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(activity.userData.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // SliderDataObserver can touch views directly.
        RestClient.getApiService().getSharedPreferences(new CommonParams(builder).getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SliderDataObserver(activity, openNext));
    }

    /**
     * Short toast used by onActivityResult and SignInObserver to report failures.
     */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        // Preferences and helpers are created before any listener is set, because the click
        // handlers and onActivityResult read them.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        userCacheManager = new UserCacheManager(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        oneTapClient = Identity.getSignInClient(this);
        clickedLink = preferences.getString("clicked_link", "");
        isLogoutFlow = getIntent().getBooleanExtra("logout", false);

        // mainTexts and subTexts are parallel: index i of each forms slide i. The loop runs to
        // mainTexts.length, so a shorter subTexts would throw ArrayIndexOutOfBoundsException.
        int[] mainTexts = {StringResources.slider_main_text_1, StringResources.slider_main_text_2, StringResources.slider_main_text_3,
                StringResources.slider_main_text_4, StringResources.slider_main_text_5, StringResources.slider_main_text_6};
        int[] subTexts = {StringResources.slider_sub_text_1, StringResources.slider_sub_text_2, StringResources.slider_sub_text_3,
                StringResources.slider_sub_text_4, StringResources.slider_sub_text_5, StringResources.slider_sub_text_6};
        ArrayList<SliderItem> sliderItems = new ArrayList<>();
        for (int i = 0; i < mainTexts.length; i++) {
            // SliderItem is built by Gson from the property names mainText and subText, so these
            // names must match what SliderItem reads from JSON.
            JsonObject slide = new JsonObject();
            slide.addProperty("mainText", getString(mainTexts[i]));
            slide.addProperty("subText", getString(subTexts[i]));
            sliderItems.add(new Gson().fromJson(slide, SliderItem.class));
        }
        ViewPager viewPager = findViewById(ViewIds.mViewPager);
        viewPager.setAdapter(new SliderPagerAdapter(this, sliderItems, new SliderItemCallback()));

        btnContinue = findViewById(ViewIds.btnContinue);
        btnContinue.setOnClickListener(v -> {
            // Logs Slider_phone_click before the OTP login opens.
            firebaseAnalytics.logEvent("Slider_phone_click", null);
            startActivity(new Intent(this, LoginOtpActivity.class));
        });
        findViewById(ViewIds.tvLoginWithEmail).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(ViewIds.cvGoogleButton).setOnClickListener(v -> {
            ProgressDialogHelper.showLoadingDialog(this);
            // Only accounts already authorised for this app are offered, and the ID token is
            // issued for the server client id in default_web_client_id so the backend can verify
            // it.
            BeginSignInRequest signInRequest = BeginSignInRequest.builder()
                    .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                            .setSupported(true)
                            .setServerClientId(getString(StringResources.default_web_client_id))
                            .setFilterByAuthorizedAccounts(true)
                            .build())
                    .build();
            // Both listeners are bound to this activity, so Play services remove them when the
            // activity stops.
            oneTapClient.beginSignIn(signInRequest)
                    .addOnSuccessListener(this, new SignInSuccessListener(this))
                    .addOnFailureListener(this, new GoogleSignInFailureListener(this));
        });

        logoutLayout = findViewById(ViewIds.cvLogout);
        otherOptionsLayout = findViewById(ViewIds.llOtherOptions);
        // The two layouts are mutually exclusive: the logout flow shows cvLogout and hides the
        // other sign-in options, and the normal flow does the reverse.
        logoutLayout.setVisibility(isLogoutFlow ? View.VISIBLE : View.GONE);
        otherOptionsLayout.setVisibility(isLogoutFlow ? View.GONE : View.VISIBLE);
        // LogoutCallback carries this activity into the other-options click listener.
        findViewById(ViewIds.tvOtherOptions).setOnClickListener(new SliderLogoutOptionsClickListener(new LogoutCallback(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 3338 are handled here; any other code returns right after
        // the superclass call.
        if (requestCode != 3338) {
            return;
        }
        try {
            // getSignInCredentialFromIntent throws ApiException when the intent holds no
            // credential, for example after the user cancels. The catch below turns that, or any
            // other exception in this block, into a generic toast.
            SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
            // The button is dimmed only after a credential was read, so a cancelled sign-in leaves
            // it at full opacity.
            btnContinue.setAlpha(0.5F);
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(credential.getId(), "email");
            builder.addIfNotNull(credential.getGivenName(), "first_name");
            builder.addIfNotNull(credential.getFamilyName(), "last_name");
            builder.addIfNotNull(credential.getGoogleIdToken(), "access_token");
            // A missing profile picture is sent as an empty string instead of being left out.
            builder.addIfNotNull(credential.getProfilePictureUri() != null ? credential.getProfilePictureUri().toString() : "", "pic_big");
            builder.addIfNotNull("g+", "userType");
            // Install referrer and advertiser id come from preferences and default to empty when
            // never saved.
            builder.addIfNotNull(preferences.getString("install_referrer", ""), "registrationUrl");
            builder.addIfNotNull(preferences.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId");
            // Concatenating with "" turns the constants into strings, whatever their declared
            // type.
            builder.addIfNotNull("" + AppConstants.CARRIER_NAME_KEY, "ER_CarrierName");
            builder.addIfNotNull("" + AppConstants.COUNTRY_CODE_KEY, "ER_CountryCode");
            // Same threading as completeLogin, so SignInObserver receives the profile on the main
            // thread.
            RestClient.getApiInterfaceWithRxJava().socialLogin(new CommonParams(builder).getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignInObserver(this));
        } catch (Exception e) {
            showMessage(getString(StringResources.something_went_wrong));
        }
    }

    /**
     * Takes the social sign-in's profile: a signed-in user goes on through SliderCourseRunnable.
     */
    public static final class SignInObserver implements Observer<UserProfile2> {
        public final SliderActivity sliderActivity;

        public SignInObserver(SliderActivity sliderActivity) {
            this.sliderActivity = sliderActivity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(UserProfile2 userProfile) {
            sliderActivity.btnContinue.setAlpha(1.0F);
            // A login counts only with a positive user id and a non-empty token. For example,
            // userId 0 or a blank token goes to the message branch, which shows the server's
            // message, or the generic text when that message is empty.
            if (userProfile.getUserId() > 0 && !TextUtils.isEmpty(userProfile.getToken())) {
                // userData is set before the runnable is posted, so code run by
                // SliderCourseRunnable finds it filled.
                sliderActivity.userData = userProfile;
                // observeOn already delivers onNext on the main thread, so runOnUiThread runs the
                // runnable immediately.
                sliderActivity.runOnUiThread(new SliderCourseRunnable(this, userProfile));
            } else {
                sliderActivity.showMessage(TextUtils.isEmpty(userProfile.getMessage())
                        ? sliderActivity.getString(StringResources.something_went_wrong) : userProfile.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // The button is also restored on network or parse errors, so a failed request does not
            // leave it dimmed.
            sliderActivity.btnContinue.setAlpha(1.0F);
            sliderActivity.showMessage(sliderActivity.getString(StringResources.something_went_wrong));
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Carries the activity into SliderLogoutOptionsClickListener.
     */
    public static final class LogoutCallback {
        public final SliderActivity slider;

        public LogoutCallback(SliderActivity slider) {
            this.slider = slider;
        }
    }

    public static final class SliderActivityHolder {
        public final SliderActivity activity;

        public SliderActivityHolder(SliderActivity activity) {
            this.activity = activity;
        }
    }

    public static final class UserDetailsObserver {
        public final SliderActivity activity;

        public UserDetailsObserver(SliderActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Passed to SliderPagerAdapter as its action listener; it declares no members, so it relies
     * entirely on what SliderActionListener itself provides.
     */
    public static final class SliderItemCallback implements SliderPagerAdapter.SliderActionListener {
    }
}
