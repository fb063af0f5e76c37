package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valmerix.datamodels.PaymentDetails2;

/**
 * Underlined link text that opens the subscription page link in a viewer.
 */
public final class RecommendedDocLinkSpan extends ClickableSpan {
    public final RecommendedDocActivity activity;
    public final PaymentDetails2 link;

    public RecommendedDocLinkSpan(RecommendedDocActivity recommendedDocActivity, PaymentDetails2 paymentDetails2) {
        this.activity = recommendedDocActivity;
        this.link = paymentDetails2;
    }

    @Override
    public final void onClick(View view) {
        String subscriptionPageLink = this.link.getSubscriptionPageLink();
        Intent intent = new Intent("android.intent.action.VIEW");
        // A null or empty link still builds an intent, and startActivity may find no handler for
        // it.
        intent.setData(Uri.parse(subscriptionPageLink));
        this.activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Keeps the default link styling and forces the underline on.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
    }
}
