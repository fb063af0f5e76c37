/*
 * Builds the earn-rewards bottom sheet from a UserLevel result. It fills reward values and labels,
 * stores the content, test and correct-answer counts in the fragment's userLevelPrefs, and wires
 * the close, share and coupon actions. Back presses and outside taps cannot close the sheet, so
 * the close icon is the only way out.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.TextView;

import com.valmerix.StyleIds;
import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.BottomSheetDetailedLearningAnalysisBinding;
import com.valmerix.datamodels.UserLevel;
import com.valmerix.adapter.CloseDialogClickListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Shows the detailed earn-rewards bottom sheet once the user's level data arrives; errors only
 * close the progress dialog.
 */
public final class EarnRewardObserver implements Observer {

    public final AnalysisFragment fragment;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        ProgressDialogHelper.dismissProgressDialog();
    }

    @Override
    public final void onNext(Object obj) {
        // A non-UserLevel result would throw ClassCastException here.
        UserLevel userLevel = (UserLevel) obj;
        ProgressDialogHelper.dismissProgressDialog();
        // A null level leaves only the progress dialog dismissed, with no sheet shown.
        if (userLevel != null) {
            int i = AnalysisFragment.DEFAULT_FILTER_INDEX;
            AnalysisFragment analysisFragment = this.fragment;
            BottomSheetDetailedLearningAnalysisBinding binding = BottomSheetDetailedLearningAnalysisBinding.inflate(analysisFragment.getLayoutInflater());
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(analysisFragment.requireContext(), StyleIds.AppBottomSheetDialogTheme2);
            bottomSheetDialog.setContentView(binding.rootView);
            bottomSheetDialog.show();
            // setPeekHeight takes pixels, not dp, so the visible part of the sheet varies with
            // screen density.
            bottomSheetDialog.getBehavior().setPeekHeight(1800, false);
            // Fixed coupon code; PaymentClickListener passes the same string as the invite code.
            binding.couponValue.setText("VALMERIX200");
            StringBuilder sb = new StringBuilder();
            sb.append(analysisFragment.context.getString(StringResources.earn_a));
            sb.append(" ");
            // Earn text is the earn_a string, a space, then the stored converted_earn_emoney
            // value, which is empty if that value was never saved.
            String earnText = sb.append(analysisFragment.prefs.getString("converted_earn_emoney", "")).toString();
            TextView textView = binding.learnEarnValue;
            textView.setText(earnText);
            // A zero upvote requirement hides the upvote row and writes placeholder zero texts
            // into it.
            if (userLevel.getUpvotesRequired() != 0) {
                binding.upvotesLayout.setVisibility(View.VISIBLE);
                binding.upvoteValue.setText(String.format("+%s", Integer.valueOf(userLevel.getUpvoteReward())));
                binding.upvoteText.setText(String.format("For every %s upvotes", Integer.valueOf(userLevel.getUpvotesRequired())));
            } else {
                binding.upvoteValue.setText("+0");
                binding.upvoteText.setText("For 0 upvotes");
                binding.upvotesLayout.setVisibility(View.GONE);
            }
            // A zero joining bonus leaves that value with whatever text the layout already holds.
            if (userLevel.getJoiningBonus() != 0) {
                binding.joiningBonusValue.setText(String.format("+%s", Integer.valueOf(userLevel.getJoiningBonus())));
            }
            binding.correctAnswerValue.setText(String.format("+%s", Integer.valueOf(userLevel.getCorrectAnswerReward())));
            if (userLevel.getLearningMinutes() != 0) {
                // Integer division by ten. For example, 95 learning minutes shows "+9".
                binding.valueText.setText(String.format("+%s", Integer.valueOf(userLevel.getLearningMinutes() / 10)));
            } else {
                binding.valueText.setText("+0");
            }
            binding.nameText.setText(String.format("For %s learning minutes", Integer.valueOf(userLevel.getLearningMinutes())));
            binding.correctAnswerText.setText(String.format("For %s correct answers", Integer.valueOf(userLevel.getCorrectAnswers())));
            // Each count is written with its own edit and an asynchronous apply.
            analysisFragment.userLevelPrefs.edit().putInt("content", userLevel.getContentCount()).apply();
            analysisFragment.userLevelPrefs.edit().putInt("test", userLevel.getTestCount()).apply();
            analysisFragment.userLevelPrefs.edit().putInt("correct_answers", userLevel.getCorrectAnswers()).apply();
            binding.myLearningLevelValue.setText("" + userLevel.getLevel());
            binding.closeIcon.setOnClickListener(new CloseDialogClickListener(bottomSheetDialog));
            binding.learnShareLayout.setOnClickListener(new ShareAppClickListener(analysisFragment));
            binding.couponCodeLayout.setOnClickListener(new PaymentClickListener(analysisFragment));
            // Not cancelable, so only the close icon's CloseDialogClickListener dismisses the
            // sheet.
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public EarnRewardObserver(AnalysisFragment analysisFragment) {
        this.fragment = analysisFragment;
    }
}
