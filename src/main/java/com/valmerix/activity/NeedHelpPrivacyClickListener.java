/*
 * Click handler for the privacy policy entry in the home screen's help popup. It logs an analytics
 * event, dismisses the popup and opens the privacy policy page in WebViewActivity, passing its
 * address in the "url" extra. A separate ACTION_VIEW intent for the same address is built only to
 * check whether any installed app can handle it. If none can, a "something went wrong" toast
 * appears even though the web view screen has already started.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;

public final class NeedHelpPrivacyClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public NeedHelpPrivacyClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        homeActivity.firebaseAnalytics.logEvent("Popup_NeedHelp_PrivacyPolicy_click", null);
        // alertDialog must be set before this runs, or this line throws NullPointerException.
        homeActivity.alertDialog.dismiss();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        PackageManager packageManager = homeActivity.getPackageManager();
        Uri uri = Uri.parse("https://study-portal.example/privacypolicy");
        intent.setData(uri);
        Intent privacyIntent = new Intent(homeActivity, WebViewActivity.class);
        privacyIntent.putExtra("url", uri.toString());
        homeActivity.startActivity(privacyIntent);

        // resolveActivity returns null when no installed activity matches the ACTION_VIEW intent.
        if (intent.resolveActivity(packageManager) == null) {
            Toast.makeText(homeActivity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
