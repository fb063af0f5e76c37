/*
 * Countdown that keeps the plan-expiry text of SubscriptionPaymentActivity_Depricated current. It
 * ticks every second for the duration passed first to the constructor. On each tick it stores the
 * largest nonzero unit (days, then hours, then minutes, else seconds) in the activity's
 * remainingText and shows it in planExpiryText. onFinish hides that text.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

public final class PlanCountdownTimer extends CountDownTimer {
    public final SubscriptionPaymentActivity_Depricated paymentActivity;
    /**
     * Fixed for the timer's life and used only for the day count and the hour offset, never the
     * remaining time.
     */
    public final long totalMillis;

    @Override
    public final void onFinish() {
        // When the countdown ends, the expiry line is hidden rather than showing zero.
        this.paymentActivity.binding.planExpiryText.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Days come from the fixed total, so a total of 172,800,000 ms shows "2 Days" on every
        // tick, whatever time is left.
        long toDays = TimeUnit.MILLISECONDS.toDays(this.totalMillis);
        // Total remaining hours minus the whole days of the fixed total; with a total under a day
        // and 5,400,000 ms left, this gives 1 - 0 = 1, shown as "1 Hrs".
        long toHours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(this.totalMillis));
        // Minutes within the current hour: 5,400,000 ms gives 90 - 60 = 30.
        long toMinutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        // Seconds within the current minute: 5,400,000 ms gives 5400 - 5400 = 0.
        long toSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        if (toDays != 0) {
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.paymentActivity;
            StringBuilder stringBuilder = new StringBuilder();
            Long valueOf = Long.valueOf(toDays);
            stringBuilder.append(valueOf);
            stringBuilder.append(" Days");
            subscriptionPaymentActivity_Depricated.remainingText = stringBuilder.toString();
        } else if (toHours != 0) {
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated2 = this.paymentActivity;
            StringBuilder stringBuilder2 = new StringBuilder();
            Long valueOf2 = Long.valueOf(toHours);
            stringBuilder2.append(valueOf2);
            stringBuilder2.append(" Hrs");
            subscriptionPaymentActivity_Depricated2.remainingText = stringBuilder2.toString();
        } else if (toMinutes != 0) {
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated3 = this.paymentActivity;
            StringBuilder stringBuilder3 = new StringBuilder();
            Long valueOf3 = Long.valueOf(toMinutes);
            stringBuilder3.append(valueOf3);
            stringBuilder3.append(" Mnts");
            subscriptionPaymentActivity_Depricated3.remainingText = stringBuilder3.toString();
        } else {
            // Reached only when days, hours and minutes are all zero; for example, 45,000 ms left
            // shows "45 Sec".
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated4 = this.paymentActivity;
            StringBuilder stringBuilder4 = new StringBuilder();
            Long valueOf4 = Long.valueOf(toSeconds);
            stringBuilder4.append(valueOf4);
            stringBuilder4.append(" Sec");
            subscriptionPaymentActivity_Depricated4.remainingText = stringBuilder4.toString();
        }
        // The unit text chosen above is read back from the activity's field to build the line.
        this.paymentActivity.binding.planExpiryText.setText("Your Plan expires in " + this.paymentActivity.remainingText);
    }

    public PlanCountdownTimer(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, long j, long j2) {
        // The first long is the countdown length and the tick interval is fixed at 1000 ms; the
        // second long is kept as totalMillis.
        super(j, 1000L);
        this.paymentActivity = subscriptionPaymentActivity_Depricated;
        this.totalMillis = j2;
    }
}
