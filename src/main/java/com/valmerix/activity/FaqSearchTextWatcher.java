/*
 * Filters the FAQ list in the FAQ dialog as the user types. A non-blank query keeps the entries
 * whose question contains it, ignoring case, and a blank query restores every entry. Both paths
 * rewrite the shared filteredFaqs list in place and then notify the adapter. When nothing is left,
 * the search views are hidden and the different-question form is shown, with the search text
 * copied into its comment field and focused.
 */
package com.valmerix.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.valmerix.adapter.FaqExpandableAdapter;
import com.valmerix.databinding.DialogInfinityFaqBinding;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.util.NonScrollExpandableListView;

import java.util.ArrayList;
import java.util.List;

public final class FaqSearchTextWatcher implements TextWatcher {
    public final List filteredFaqs;
    public final ArrayList faqList;
    public final DialogInfinityFaqBinding header;
    public final FaqExpandableAdapter adapter;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public FaqSearchTextWatcher(ArrayList filtered, ArrayList allFaqs, FaqExpandableAdapter faqExpandableAdapter, DialogInfinityFaqBinding dialogInfinityFaqBinding) {
        this.filteredFaqs = filtered;
        this.faqList = allFaqs;
        this.adapter = faqExpandableAdapter;
        this.header = dialogInfinityFaqBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimming means the query "  renew " matches a question containing "Renew", because both
        // sides are lowercased below.
        String trim = editable.toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            this.filteredFaqs.clear();
            for (int i = 0; i < this.faqList.size(); i++) {
                String question = ((SubscriptionPaymentData.BundleFAQ) this.faqList.get(i)).getQuestion();
                if (question != null && question.toLowerCase().contains(trim.toLowerCase())) {
                    this.filteredFaqs.add((SubscriptionPaymentData.BundleFAQ) this.faqList.get(i));
                }
            }
            this.adapter.notifyDataSetChanged();
        } else {
            // A blank query copies every entry back, so the form below appears for a blank query
            // only when faqList itself is empty.
            this.filteredFaqs.clear();
            this.filteredFaqs.addAll(this.faqList);
            this.adapter.notifyDataSetChanged();
        }
        // No match: switch to the "ask a different question" form with the query pre-filled
        if (this.filteredFaqs.size() == 0) {
            DialogInfinityFaqBinding dialogInfinityFaqBinding = this.header;
            ((NonScrollExpandableListView) dialogInfinityFaqBinding.elvFrequentQuestions).setVisibility(View.GONE);
            ((EditText) dialogInfinityFaqBinding.etSearch).setVisibility(View.GONE);
            dialogInfinityFaqBinding.tvAskDifferent.setVisibility(View.GONE);
            dialogInfinityFaqBinding.llDifferentQuestion.setVisibility(View.VISIBLE);
            ((EditText) dialogInfinityFaqBinding.etComment).setText(((EditText) dialogInfinityFaqBinding.etSearch).getText() + "");
            ((EditText) dialogInfinityFaqBinding.etComment).requestFocus();
            // requestPointerCapture exists only from API 26, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((EditText) dialogInfinityFaqBinding.etComment).requestPointerCapture();
            }
        }
    }
}
