/*
 * A clickable text span on the recommended test screen. On click it opens the payment details'
 * subscription page link through a VIEW intent, and it is always drawn underlined.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valmerix.datamodels.PaymentDetails2;

public final class SubscriptionLinkSpan extends ClickableSpan {
    public final RecommendedTestActivity activity;
    public final PaymentDetails2 paymentDetails;

    public SubscriptionLinkSpan(RecommendedTestActivity activity, PaymentDetails2 paymentDetails) {
        this.activity = activity;
        this.paymentDetails = paymentDetails;
    }

    public final void onClick(View view) {
        String subscriptionPageLink = this.paymentDetails.getSubscriptionPageLink();
        Intent intent = new Intent("android.intent.action.VIEW");
        // The link is parsed when clicked, not when the span is built, so it reads the value the
        // payment details hold at click time.
        intent.setData(Uri.parse(subscriptionPageLink));
        this.activity.startActivity(intent);
    }

    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The base styling applies the link colour, and underlining is then set explicitly.
        textPaint.setUnderlineText(true);
    }
}
