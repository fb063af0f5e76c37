/*
 * Click handler for the learn screen whose action is fixed by the position given to the
 * constructor. Position 0 logs the money tap and opens the subscription payment screen with
 * category data and apply_emoney set. Any other position opens one of two test lists, chosen by
 * the fragment's activationSubStep.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated;
import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.BundleUtils;

public final class LearnClickListener implements View.OnClickListener {
    public final LearnFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                int b = LearnFragment.DEFAULT_INT;
                this.fragment.getClass();
                CommonUtil.Companion.logEvent(this.fragment.getActivity(), "Learn Tab Total EMoney");
                // The Bundle returned here becomes the intent extras and is filled with the fields
                // below.
                Bundle bundle = BundleUtils.logEvent(this.fragment.firebaseAnalytics, "LearnScr_Emoney_click", null);
                bundle.putString("catId", this.fragment.categoryId);
                bundle.putString("catName", this.fragment.categoryName);
                bundle.putString("courseId", "0");
                bundle.putString("source", "Learn Tab ValmeRix Money");
                // ad_text carries the text the money card shows at the moment of the tap.
                bundle.putString("ad_text", this.fragment.binding.valmerixMoney.primaryText.getText().toString());
                bundle.putBoolean("apply_emoney", true);
                Intent intent = new Intent(this.fragment.getActivity(), SubscriptionPaymentActivity_Depricated.class);
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                return;
            default:
                // A step below 4 opens RecommendedTestActivity and a step of 4 or more opens
                // UnAttemptedTestActivity. For example, step 3 gets the recommended list and step
                // 4 the unattempted one.
                if (this.fragment.activationSubStep < 4) {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), RecommendedTestActivity.class));
                    return;
                } else {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), UnAttemptedTestActivity.class));
                    return;
                }
        }
    }

    /**
     * position selects the branch in onClick, where 0 is the money card and every other value is
     * the test entry.
     */
    public LearnClickListener(LearnFragment learnFragment, int position) {
        this.position = position;
        this.fragment = learnFragment;
    }
}
