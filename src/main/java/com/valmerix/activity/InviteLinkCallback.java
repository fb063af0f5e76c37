/*
 * Handles a link clicked on the payment screen: logs an analytics event and, if the link has an
 * "invite" query parameter, applies its value as a referral with "0" as the second argument.
 */
package com.valmerix.activity;

import android.net.Uri;

import com.valmerix.callback.UrlCallback;

public final class InviteLinkCallback implements UrlCallback {
    public final SubscriptionPaymentActivity_Depricated activity;

    public InviteLinkCallback(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onUrlClick(String uri) {
        activity.firebaseAnalytics.logEvent("Sub_halfScr_popup_3_bnr_click", null);
        Uri uri1 = Uri.parse(uri);
        // A link ending in ?invite=ABC gives "ABC". A missing parameter gives null and no referral
        // is applied. Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs
        // such as mailto: links.
        String referral = uri1.getQueryParameter("invite");
        if (referral != null) {
            activity.applyReferral(referral, "0");
        }
    }
}
