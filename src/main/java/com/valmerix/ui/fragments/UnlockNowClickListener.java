/*
 * On tap, logs the unlock click, builds payment extras from the saved category id and the host
 * activity's category name, opens the payment screen and finishes the discussion activity.
 */
package com.valmerix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.ui.activities.DiscusQuestionsActivity;

/**
 * "Unlock Now" on the upgrade dialog: opens the payment screen for the discussion's category.
 */
public final class UnlockNowClickListener implements View.OnClickListener {
    public final DiscussQuestionHomeFragment fragment;

    public UnlockNowClickListener(DiscussQuestionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.firebaseAnalytics.logEvent("Discuss_upgrade_unlock_click", null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        Bundle bundle = new Bundle();
        // Sends "0" when no category id was saved.
        bundle.putString("catId", prefs.getString("catId", "0"));
        // The cast holds only while the fragment sits in DiscusQuestionsActivity; any other host
        // throws ClassCastException.
        bundle.putString("catName", ((DiscusQuestionsActivity) fragment.requireActivity()).chatCatName);
        bundle.putString("courseId", "0");
        bundle.putString("source", "Discuss Questions");
        fragment.startActivity(new Intent(fragment.requireContext(), PaymentBaseActivity.class).putExtras(bundle));
        // The discussion screen finishes after the payment screen starts, so Back from payment
        // does not return to it.
        fragment.requireActivity().finish();
    }
}
