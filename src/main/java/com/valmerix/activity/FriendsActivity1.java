/*
 * Finds friends through Facebook login. onCreate sets up the header and a Facebook callback
 * manager, then clicks the Facebook button itself so the login flow starts at once. The click
 * checks connectivity, logs out any current Facebook session and asks for the user_friends
 * permission, registering FriendsLoginCallback on the same callback manager. onActivityResult
 * relays results to that manager, which delivers the login outcome to the callback.
 * uploadFacebookContacts sends a contacts string with the user's token to the server, and
 * SaveFacebookContactsCallback handles the reply.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.LayoutRes;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ConnectivityChecker;
import com.valmerix.util.UserCacheManager;
import com.facebook.AccessToken;

import java.util.Collections;

public class FriendsActivity1 extends BaseActivity implements View.OnClickListener {

    public com.facebook.CallbackManager callbackManager;
    public String pendingContacts;
    public TextView facebookButton;
    public UserCacheManager userCache;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);

        setContentView(LayoutRes.activity_friends1);

        TextView title = findViewById(ViewIds.tvTitle);
        title.setText(StringResources.find_frnds);
        ImageView backButton = findViewById(ViewIds.ivBackButton);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        userCache = new UserCacheManager(this);
        // Must exist before the button click below, because onClick registers the login callback
        // on it.
        callbackManager = com.facebook.CallbackManager.Factory.create();

        facebookButton = findViewById(ViewIds.tvFacebookButton);
        facebookButton.setOnClickListener(this);

        // Starts the login as soon as the screen opens instead of waiting for a tap.
        facebookButton.performClick();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.tvFacebookButton) {
            // The checker works from this context, so it is set before getInstance is used.
            ConnectivityChecker.Companion.setContext(this);
            if(ConnectivityChecker.Companion.getInstance().checkConnection()){
                boolean isLoggedIn = AccessToken.Companion.getCurrentAccessToken() != null;
                // Logging out first makes the login request start from a fresh session instead of
                // the current token.
                if (isLoggedIn) {
                    com.facebook.login.LoginManager.getInstance().logOut();
                }
                try {
                    com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("user_friends"));
                    com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new FriendsLoginCallback(this));
                } catch (Exception e) {
                    // Any exception while starting the login only shows a short error toast, and
                    // the activity stays open.
                    e.printStackTrace();
                    Toast.makeText(this, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and the callback manager picks out the login one.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, and takes the activity explicitly, so code holding the activity can upload with its
     * userCache. userCache must already be set, which onCreate does.
     */
    public static void uploadFacebookContacts(FriendsActivity1 friendsActivity1, String facebookContacts) {

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(friendsActivity1.userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(facebookContacts, "contacts");

        CommonParams params = new CommonParams(builder);

        RestClient.getNewApiInterface()
                .saveFacebookContacts(params.getMap())
                .enqueue(new SaveFacebookContactsCallback(
                        friendsActivity1,
                        friendsActivity1,
                        params.toString()));
    }
}
