/*
 * Opens PaymentBaseActivity to show more plans for a paid test, after logging the
 * "App_unlock_SubPop_More_plans" analytics event through the host adapter's FirebaseAnalytics. The
 * extras combine this listener's course id, question id and isInfinity flag with the category id
 * and name read from the host's preferences and the host's sectionType.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class UnlockPlansClickListener implements View.OnClickListener {
    public final String courseId;
    public final TestListAdapter2 host;
    public final boolean isInfinity;
    public final String questionId;

    public UnlockPlansClickListener(TestListAdapter2 testListAdapter2, String str, String str2, boolean z) {
        this.host = testListAdapter2;
        this.courseId = str;
        this.questionId = str2;
        this.isInfinity = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestListAdapter2 testListAdapter2 = this.host;
        FirebaseAnalytics firebaseAnalytics = testListAdapter2.analytics;
        firebaseAnalytics.logEvent("App_unlock_SubPop_More_plans", null);
        // Both preference reads fall back to "0" when the key is absent.
        String string = testListAdapter2.preferences.getString("catId", "0");
        String string2 = testListAdapter2.preferences.getString("catName", "0");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", this.courseId);
        bundle.putString("catId", string);
        bundle.putString("catName", string2);
        bundle.putString("source", "Paid Test");
        // Concatenation gives e.g. "qid=42" for question id "42", and "qid=null" when the id is
        // null.
        bundle.putString("id", "qid=" + this.questionId);
        bundle.putInt("bundleId", testListAdapter2.sectionType);
        bundle.putBoolean("isInfinity", this.isInfinity);
        Intent intent = new Intent(testListAdapter2.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        testListAdapter2.activity.startActivity(intent);
    }
}
