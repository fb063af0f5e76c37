/*
 * Clickable text span that opens the subscription page link from the payment details in any app
 * that handles an ACTION_VIEW intent. The span is drawn underlined.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valmerix.datamodels.PaymentDetails2;

public final class UnderlinedLinkSpan extends ClickableSpan {
    public final UnAttemptedTestActivity activity;
    public final PaymentDetails2 details;

    public UnderlinedLinkSpan(UnAttemptedTestActivity activity, PaymentDetails2 details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        // The link is read when the span is clicked, not when it is created.
        String url = details.getSubscriptionPageLink();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the default link styling, and the underline is forced on top
        // of it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
