/*
 * Saves the user's currency and conversion rate from each CurrencyInfo into the home screen's
 * preferences, converts five fixed base amounts with that rate, and refreshes the share text in
 * the navigation layout. Null items are ignored; subscription, errors and completion do nothing.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.valmerix.StringResources;
import com.valmerix.datamodels.CurrencyInfo;
import com.valmerix.databinding.ClassErrorDialogBinding;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WalletCurrencyObserver implements Observer<CurrencyInfo> {
    public final HomeActivity homeActivity;

    public WalletCurrencyObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    public final void onNext(CurrencyInfo info) {
        if (info != null) {
            String currency = info.getCurrency();
            String rate = info.getRate();
            // The currency is stored as received, including when it is null.
            homeActivity.prefs.edit().putString("total_emoney_currency", currency).apply();
            if (!TextUtils.isEmpty(rate)) {
                // The value stored under "user_currency_converter" is the rate, or "0.0" when the
                // rate is empty.
                androidx.activity.n.putString(homeActivity.prefs, "user_currency_converter", rate);
            } else {
                androidx.activity.n.putString(homeActivity.prefs, "user_currency_converter", "0.0");
            }
            // Base amounts are 200, 100, 50, 300 and 250 before conversion.
            double referCoupon = 200;
            double tenRefer = 100;
            double oneRefer = 50;
            double off300 = 300;
            double off250 = 250;
            // An empty rate counts as 1, leaving the amounts unchanged, and a zero rate skips the
            // division. A non-numeric rate throws NumberFormatException. With rate "2" the amounts
            // become 100, 50, 25, 150 and 125.
            double rateValue = !TextUtils.isEmpty(rate) ? Double.parseDouble(rate) : 1;
            if (rateValue != 0) {
                referCoupon /= rateValue;
                tenRefer /= rateValue;
                oneRefer /= rateValue;
                off300 /= rateValue;
                off250 /= rateValue;
            }
            // The first three keys build their text starting from the currency. The two "off" keys
            // hold only the formatted amount.
            homeActivity.prefs.edit().putString("converted_coupon_amount", androidx.activity.i0.newStringBuilder(currency).append(homeActivity.decimalFormat.format(referCoupon)).toString()).apply();
            homeActivity.prefs.edit().putString("converted_survey_earn_emoney", androidx.activity.i0.newStringBuilder(currency).append(homeActivity.decimalFormat.format(tenRefer)).toString()).apply();
            homeActivity.prefs.edit().putString("converted_earn_emoney", androidx.activity.i0.newStringBuilder(currency).append(homeActivity.decimalFormat.format(oneRefer)).toString()).apply();
            homeActivity.prefs.edit().putString("converted_off_emoney300", homeActivity.decimalFormat.format(off300)).apply();
            homeActivity.prefs.edit().putString("converted_off_emoney250", homeActivity.decimalFormat.format(off250)).apply();

            TextView btnShareMsg = homeActivity.binding
                    .navLayout
                    .shareText;
            // Embeds the converted per-friend amount, from base 50, in bold. apply updates the
            // in-memory preferences at once, so the value read here is the new one.
            String shareMsg = homeActivity.getString(StringResources.share_your_code) + " <b>" + homeActivity.prefs.getString("converted_earn_emoney", "") + "</b> " + homeActivity.getString(StringResources.for_every_friend);
            btnShareMsg.setText(androidx.core.text.HtmlCompat.fromHtml(shareMsg, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public final void onError(Throwable error) {}

    @Override
    public final void onComplete() {}
}
