/*
 * Reads the stored user profile and shows an e-book fragment with that user's contact details. The
 * profile is parsed from JSON in private preferences, or left empty when none is stored. Its name,
 * mobile and email are copied into a shared AppInAppConfig singleton along with site credentials.
 * The ApiEndpoints singleton is set to the PUBLISH environment with its matching base URL. The
 * config values are then passed as arguments to a new EbooksFragment, which is stored in a static
 * field and added to the layout container. The configuration is process-wide static state, so it
 * must be written before the fragment is created and reads it.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wonderslate.appinapp.AppInAppConfig;
import com.android.wonderslate.appinapp.data.remote.ApiEndpoints;
import com.android.wonderslate.appinapp.views.EbooksFragment;
import com.valmerix.databinding.ActivityEbooksMainBinding;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class EbooksMainActivity extends AppCompatActivity {

    public UserProfile2 userData;

    public ActivityEbooksMainBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEbooksMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The profile is read from this named private preferences file, not from the default
        // preferences.
        SharedPreferences sharedPrefs = getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
        // The lenient parser accepts JSON that strict parsing would reject; the anonymous
        // UserCacheManager$userData$1 type supplies the target type through getType().
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String prefString = null;
        if (sharedPrefs != null)
            prefString = sharedPrefs.getString("prefs_user_data", "");
        // An empty or missing stored profile leaves an empty profile, so the fragment gets no
        // name, mobile or email.
        if (!TextUtils.isEmpty(prefString))
            userData = (UserProfile2) gson.fromJson(prefString, new UserCacheManager$userData$1().getType());
        else
            userData = new UserProfile2();


        int containerId = binding.ebookContainer.getId();

        String userName = userData.getName();
        String userMobile = userData.getMobile();
        String userEmail = userData.getEmail();
        // The config singleton is created lazily without locking, unlike the endpoints singleton
        // below.
        if (AppInAppConfig.instance == null) {
            AppInAppConfig.instance = new AppInAppConfig();
        }
        AppInAppConfig config = AppInAppConfig.instance;
        // Locking on the class lets concurrent callers create only one ApiEndpoints instance.
        synchronized (ApiEndpoints.class) {
            if (ApiEndpoints.instance == null) {
                ApiEndpoints.instance = new ApiEndpoints();
            }
        }
        // The environment is set just before the switch, so this path picks the PUBLISH base URL.
        ApiEndpoints.environment = ApiEndpoints.Environment.PUBLISH;
        // Base URL of the e-book service for the selected environment
        switch (ApiEndpoints.environment) {
            case QA:
                ApiEndpoints.baseUrl = "https://qa.wonderslate.com/";
                break;
            case QADEV:
                ApiEndpoints.baseUrl = "https://dev.wonderslate.com/";
                break;
            case STAGING:
                ApiEndpoints.baseUrl = "https://staging.wonderslate.com/";
                break;
            case PUBLISH:
                ApiEndpoints.baseUrl = "https://publish.wonderslate.com/";
                break;
            case LIVE:
                ApiEndpoints.baseUrl = "https://www.wonderslate.com/";
                break;
            case LOCAL:
                ApiEndpoints.baseUrl = "http://192.168.0.119:8080/";
                break;
            default:
                break;
        }
        config.userName = userName;
        config.userMobile = userMobile;
        config.userEmail = userEmail;
        config.siteId = "YOUR_SITE_ID";
        config.secret = "YOUR_SECRET";

        // currentConfig is the same object as config, so these reads return the values just
        // written.
        AppInAppConfig currentConfig = AppInAppConfig.instance;
        String siteId = currentConfig.siteId;
        String secretKey = currentConfig.secret;
        String configUserName = currentConfig.userName;
        String configUserMobile = currentConfig.userMobile;
        String configUserEmail = currentConfig.userEmail;
        EbooksFragment ebooksFragment = new EbooksFragment();
        Bundle arguments = new Bundle();
        arguments.putString("siteId", siteId);
        arguments.putString("secret", secretKey);
        arguments.putString("userName", configUserName);
        arguments.putString("userMobile", configUserMobile);
        arguments.putString("userEmail", configUserEmail);
        ebooksFragment.setArguments(arguments);
        // The fragment is published through a static field as well as being added to the
        // container.
        EbooksFragment.instance = ebooksFragment;

        // Because the transaction is not added to the back stack, the back button closes the
        // activity rather than removing the fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, ebooksFragment, "Ebooks")
                .disallowAddToBackStack()
                .commit();


    }
}
