package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

/**
 * Sends a tap on the question screen's old Infinity ad to the payment screen, then logs analytics
 * for the click.
 */
public final class QuestionAdClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    /**
     * Category values and the fallback ad text, taken at construction and reused on each click.
     */
    public final String catId, catName, adText;

    public QuestionAdClickListener(QuestionActivity activity, String catId, String catName, String adText) {
        this.activity = activity; this.catId = catId; this.catName = catName; this.adText = adText;
    }

    @Override
    public void onClick(View view) {
        // The ad click is logged before the launch, with a fixed source label.
        CommonUtil.Companion.logAdClick(activity, "Question Screen Infinity old Ad");
        Bundle b = new Bundle();
        b.putString("catId",      catId);
        b.putString("catName",    catName);
        b.putString("courseId",   "0");
        b.putString("source",     "Question Page Ad");
        // The text sent is whatever the user can see: the live main text when the old Infinity
        // layout is visible, otherwise the adText given at construction.
        if (activity.oldInfinityLayout.getVisibility() == View.VISIBLE)
            b.putString("ad_text", activity.infinityAdMainText.getText().toString());
        else
            b.putString("ad_text", adText);
        Intent next = new Intent(activity, PaymentBaseActivity.class);
        // The new screen starts before the analytics event is logged.
        next.putExtras(b); activity.startActivity(next);

        Bundle ev = new Bundle();
        // The event always records the main text view's content, even when the extra was filled
        // from adText.
        ev.putString("Ad_Text_old", activity.infinityAdMainText.getText().toString());
        activity.analytics.logEvent("Question_Screen_Infinity_Ad_old_Click", ev);
    }
}
