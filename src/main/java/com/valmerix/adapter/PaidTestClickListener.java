/*
 * Opens PaymentBaseActivity for a paid test. The extras combine the category stored in the
 * adapter's preferences with this listener's course ID, question ID and infinity flag. After
 * launching, it increments the adapter's userScore counter and persists it.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;

public final class PaidTestClickListener implements View.OnClickListener {
    public final UnattemptedTestAdapter adapter;
    public final boolean isInfinity;
    public final String courseId;
    public final String qid;

    public PaidTestClickListener(UnattemptedTestAdapter adapter, String courseId,
                                 String qid, boolean isInfinity) {
        this.adapter = adapter;
        this.courseId = courseId;
        this.qid = qid;
        this.isInfinity = isInfinity;
    }

    @Override
    public final void onClick(View view) {
        UnattemptedTestAdapter adapter = this.adapter;
        // Both preference reads fall back to "0" when nothing is stored.
        String catId = adapter.preferences.getString("catId", "0");
        String catName = adapter.preferences.getString("catName", "0");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        bundle.putString("source", "Paid Test");
        // The question ID is sent with a prefix, so qid "42" becomes "qid=42".
        bundle.putString("id", "qid=" + qid);
        // The adapter's sourceType is sent under the key "bundleId".
        bundle.putInt("bundleId", adapter.sourceType);
        bundle.putBoolean("isInfinity", isInfinity);
        Intent intent = new Intent(adapter.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
        // The counter is incremented after the launch and saved with apply, which writes
        // asynchronously.
        adapter.userScore++;
        adapter.preferences.edit().putInt("infinityOpenCountFormUnattemptedTestExt",
                adapter.userScore).apply();
    }
}
