/*
 * Click handler for the infinity ad on the question screen. It logs the click and opens
 * PaymentBaseActivity with category details, a fixed courseId of "0" and the ad text. It then logs
 * an analytics event that carries the ad's text.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class QuestionInfinityAdClickListener implements View.OnClickListener
{
    public final QuestionActivity activity;

    public final String catId;
    public final String catName;
    public final String adText;

    public QuestionInfinityAdClickListener(QuestionActivity questionActivity, String catId, String catName, String adText)
    {
        this.activity = questionActivity;
        this.catId = catId;
        this.catName = catName;
        this.adText = adText;
    }

    @Override
    public void onClick(View view)
    {
        CommonUtil.Companion.logInfinityClick(activity, "Question Screen Infinity Ad");
        Bundle bundle = new Bundle();
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        bundle.putString("courseId", "0");
        bundle.putString("source", "Question Page Ad");
        // While infinityLayout is visible the ad text comes from infinityMainText on screen;
        // otherwise the adText given to the constructor is used.
        if(activity.infinityLayout.getVisibility() == View.VISIBLE)
        {
            bundle.putString("ad_text", activity.infinityMainText.getText().toString());
        }
        else
        {
            bundle.putString("ad_text", adText);
        }
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        Bundle clickBundle = new Bundle();
        // The analytics bundle always reads infinityMainText, even when the extras above used
        // adText.
        clickBundle.putString("Ad_Text", activity.infinityMainText.getText().toString());
        activity.analytics.logEvent("Question_Screen_Infinity_Ad_Click", clickBundle);
    }
}
