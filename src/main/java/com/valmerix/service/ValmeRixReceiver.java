/*
 * Reads a "referrer" string from an incoming broadcast and records it in default shared
 * preferences, storing valid URLs as a clicked link and handing anything else on as an install
 * referrer value.
 */
package com.valmerix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.activity.n;
import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.DemoReportBuilder;

public class ValmeRixReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String referrerString = intent.getStringExtra("referrer");

        if (!TextUtils.isEmpty(referrerString)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Validity is checked on the trimmed string, but the untrimmed value is stored, and
            // any earlier install_referrer entry is dropped.
            if (URLUtil.isValidUrl(referrerString.trim())){
                prefs.edit().remove("install_referrer").apply();
                prefs.edit().putString("clicked_link", referrerString).apply();
            }
            else {
                // The match ignores case, and the value is still passed on below afterwards.
                if (referrerString.equalsIgnoreCase("GOTIT")){
                    DemoReportBuilder.onGotItReferrer(context);
                }
                n.putString(prefs,"install_referrer",referrerString);
            }
        }
        // This logs on every broadcast, including when the referrer is null or empty.
        Log.v("ValmeRixReceiver", "Install Referrer: " + referrerString);
    }
}
