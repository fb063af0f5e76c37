/*
 * Opens whatever a timeline feed item points to when it is tapped. An item with a content type
 * opens its content, passing the id, the type and a "Timeline Tab" / "Profile" click source. An
 * item without a content type is treated as an ad and opens PaymentBaseActivity for the owner
 * adapter's category.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.util.CommonUtil;

public final class TimelineItemClickListener implements View.OnClickListener {
    public final AnswerAdapter owner;
    public final FeedItem2 content;

    @Override
    public final void onClick(View view) {
        // Null and empty content types both take the ad path below.
        if (!TextUtils.isEmpty(content.getContentType())) {
            Bundle bundle = new Bundle();
            bundle.putLong("conId", content.getConId());
            bundle.putString("contentType", content.getContentType());
            bundle.putString("click_src", "Timeline Tab");
            bundle.putString("click_src_name", "Profile");
            Intent intent = new Intent(owner.activity, ContentDisplayActivity.class);
            // "p" and "t", in either case, open DocViewerActivity; every other type opens
            // ContentDisplayActivity.
            if (content.getContentType().equalsIgnoreCase("p") || content.getContentType().equalsIgnoreCase("t"))
                intent = new Intent(owner.activity, DocViewerActivity.class);
            intent.putExtras(bundle);
            owner.activity.startActivity(intent);
            return;
        }
        // The ad path records "Timeline Ad" as the payment source, passes courseId "0" with the ad
        // text, and logs the feed-ad event after starting the activity.
        CommonUtil.Companion.trackPaymentSource(owner.activity, "Timeline Ad");
        Bundle bundle2 = new Bundle();
        bundle2.putString("catId", owner.catId);
        bundle2.putString("catName", owner.catName);
        bundle2.putString("courseId", "0");
        bundle2.putString("source", "Timeline Ad");
        bundle2.putString("ad_text", content.getAdText());
        Intent intent2 = new Intent(owner.activity, PaymentBaseActivity.class);
        intent2.putExtras(bundle2);
        owner.activity.startActivity(intent2);
        owner.analytics.logEvent("DiscussTab_joined_infinity_feed_ad", null);
    }

    public TimelineItemClickListener(AnswerAdapter answerAdapter, FeedItem2 feedItem2) {
        owner = answerAdapter;
        content = feedItem2;
    }
}
