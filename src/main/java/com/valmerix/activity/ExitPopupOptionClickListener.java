/*
 * Responds to a choice in the subscription exit popup by matching the chosen option's text against
 * four fixed labels. One label submits affordability feedback, one opens a searchable FAQ dialog,
 * one logs an analytics event and clicks the payment options button, and one replaces the exit
 * dialog with a titled feedback dialog. Text that matches none of the labels does nothing. Both
 * dialogs are kept on the activity (faqDialog, exitDialog) and are shown only while the activity
 * is neither finishing nor destroyed.
 */
package com.valmerix.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.valmerix.adapter.FaqExpandableAdapter;
import com.valmerix.databinding.DialogAnswerSubscriptionBinding;
import com.valmerix.databinding.DialogInfinityFaqBinding;
import com.valmerix.util.NonScrollExpandableListView;

import java.util.ArrayList;

public final class ExitPopupOptionClickListener implements AdapterView.OnItemClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public ExitPopupOptionClickListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the options array are rejected before the array is indexed; the last
        // case also reads exitPopupTitles at the same position, so that array must be at least as
        // long.
        if (position <= -1 || position >= activity.exitPopupOptions.length) return;

        // Matching uses the exact text, so any change in the wording of exitPopupOptions stops the
        // matching branch from running.
        switch (activity.exitPopupOptions[position]) {
            case "I am not able to afford this":
                activity.submitExitFeedback("I am not able to afford this.", true);
                break;

            case "I have a question": {
                DialogInfinityFaqBinding binding1 = DialogInfinityFaqBinding.inflate(activity.getLayoutInflater());
                // Without FAQ data no dialog is built and the click ends here, even though the
                // binding has already been inflated.
                if (activity.faqData == null) return;

                // Two independent copies of the same FAQs are made; both go to the search watcher
                // and the reset listener, and the first one also backs the adapter.
                ArrayList list = new ArrayList<>(activity.faqData.getFaqs());
                ArrayList list2 = new ArrayList<>(activity.faqData.getFaqs());

                FaqExpandableAdapter faqAdapter = new FaqExpandableAdapter(activity, list, true);
                ((NonScrollExpandableListView) binding1.elvFrequentQuestions).setAdapter(faqAdapter);
                // groupCount is set by hand after setAdapter, so the adapter reports the full list
                // size from the start.
                faqAdapter.groupCount = list.size();
                faqAdapter.notifyDataSetChanged();
                // With no FAQs the check-FAQ link is hidden.
                if (list.size() == 0) {
                    binding1.tvCheckFaq.setVisibility(View.GONE);
                }

                ((EditText) binding1.etSearch).addTextChangedListener(new FaqSearchTextWatcher(list, list2, faqAdapter, binding1));

                binding1.tvAskDifferent.setOnClickListener(new ExpandableResetListener(faqAdapter, binding1, list2, list));

                // 6 selects the action of a shared dispatching listener, which also receives the
                // activity and this binding.
                binding1.tvSubmitProblem.setOnClickListener(new com.android.wonderslate.appinapp.views.DispatchingClickListener(6, activity, binding1));

                // 4 selects this listener's action for the check-FAQ link.
                View.OnClickListener listener = new com.valmerix.Course.ViewActionClickListener(binding1, 4);
                binding1.tvCheckFaq.setOnClickListener(listener);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView((ScrollView) binding1.scrollRoot);
                builder.setCancelable(true);

                activity.faqDialog = builder.create();
                activity.faqDialog.setOnCancelListener(new PaymentCancelListener(activity));
                // Any exception from show is printed and not rethrown, which can leave faqDialog
                // created but not on screen.
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.faqDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "Show me the payment options": {
                Bundle bundle = new Bundle();
                // The option's own text is logged under Option_Name, and then the click is passed
                // on to the payment options button so that button's handler runs.
                bundle.putString("Option_Name", activity.exitPopupOptions[position]);
                activity.firebaseAnalytics.logEvent("Sub_Exitpopup_click", bundle);
                activity.binding.paymentOptionsButton.performClick();
                break;
            }

            case "I will buy later": {
                // The old exit dialog is closed before exitDialog is replaced below, so no earlier
                // dialog stays open without a reference to it.
                if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
                    activity.exitDialog.dismiss();
                }

                DialogAnswerSubscriptionBinding binding2 = DialogAnswerSubscriptionBinding.inflate(activity.getLayoutInflater());
                binding2.llTitle.setVisibility(View.VISIBLE);
                // The title is read from exitPopupTitles at the same index, so the two arrays are
                // read in parallel.
                String selectedOption = activity.exitPopupTitles[position];
                binding2.tvTitle.setText(selectedOption);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // With cancelable set to false, back presses and outside taps do not close the
                // dialog; the skip and submit listeners handle it.
                builder.setCancelable(false);
                builder.setView(binding2.getRoot());

                activity.exitDialog = builder.create();

                binding2.tvSkip.setOnClickListener(new DismissClickListener4(activity));

                // The submit handler receives the activity, this binding and the chosen position.
                View.OnClickListener dismissListener = new FeedbackClickListener(activity, binding2, position);

                binding2.tvSubmit.setOnClickListener(dismissListener);

                activity.exitDialog.setOnShowListener(new DialogShowListener());
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // A transparent window background removes the default dialog frame behind
                        // the inflated layout.
                        activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        activity.exitDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
