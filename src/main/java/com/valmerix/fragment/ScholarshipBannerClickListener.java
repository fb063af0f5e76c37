/*
 * Opens the payment screen from the scholarship banner in a bottom sheet. It passes the quiz's
 * category, course id "0", a source label and a fixed invite code to PaymentBaseActivity, then
 * dismisses the sheet.
 */
package com.valmerix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.PaymentBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ScholarshipBannerClickListener implements android.view.View.OnClickListener {
    public final QuizScoreFragment fragment;
    public final Context context;
    public final BottomSheetDialog dialog;

    public ScholarshipBannerClickListener(QuizScoreFragment quizScoreFragment, FragmentActivity fragmentActivity, BottomSheetDialog dialog) {
        this.fragment = quizScoreFragment;
        this.context = fragmentActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        QuizScoreFragment quizScoreFragment = this.fragment;
        bundle.putString("catId", quizScoreFragment.catId);
        bundle.putString("catName", quizScoreFragment.catName);
        // The course id is sent as the text "0", and the invite code below is fixed, so every tap
        // carries the same code whatever the quiz.
        bundle.putString("courseId", "0");
        bundle.putString("source", "Scholarship Banner");
        bundle.putString("inviteCode", "SCLH248");
        Log.d("coupon_applied", "onClick: $coupon");
        Intent intent = new Intent(this.context, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        // The intent is built from the stored context, but the activity is started through the
        // fragment.
        quizScoreFragment.startActivity(intent);
        this.dialog.dismiss();
    }
}
