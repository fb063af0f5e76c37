/*
 * Counts down the time left on a subscription offer once a second and writes it as hours, minutes
 * and seconds into the offer timer text. The offer title from the payment data leads the text when
 * present; otherwise a generic offer label is used. When time runs out, the activity handles the
 * expired offer.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.valmerix.datamodels.SubscriptionPaymentData;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SubscriptionCountdownTimer extends CountDownTimer {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final SubscriptionPaymentData data;

    public SubscriptionCountdownTimer(SubscriptionPaymentActivity_Depricated activity, long j, SubscriptionPaymentData data) {
        // j is the total time left in milliseconds, and a tick fires every second.
        super(j, 1000L);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onFinish() {
        activity.handleOfferExpired();
    }

    @Override
    public final void onTick(long j) {
        String str;
        if (!TextUtils.isEmpty(this.data.getOfferTitle())) {
            String str2 = this.data.getOfferTitle() + " ending in %02dh %02dm %02ds";
            Locale locale = Locale.ENGLISH;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Minutes and seconds are what remains after whole hours and whole minutes. For
            // example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
            // shown as 01h 02m 05s. Locale.ENGLISH keeps the digit format fixed whatever the
            // device locale.
            str = String.format(locale, str2, timeUnit.toHours(j), (timeUnit.toMinutes(j) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j))), (timeUnit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j))));
        } else if (TextUtils.isEmpty(this.data.getOfferTitle())) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            str = String.format(Locale.ENGLISH, "Offer ending in %02dh %02dm %02ds", timeUnit.toHours(j), (timeUnit.toMinutes(j) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j))), (timeUnit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j))));
        } else {
            str = " ";
        }
        this.activity.binding.offerTimerText.setText(str);
    }
}
