/*
 * Returns the FAQ dialog to its starting state on click. It hides the question list, clears and
 * hides the search box, swaps the ask-different prompt for the different-question layout, and
 * restores the full item list behind the adapter.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.EditText;

import com.valmerix.adapter.FaqExpandableAdapter;
import com.valmerix.databinding.DialogInfinityFaqBinding;
import com.valmerix.util.NonScrollExpandableListView;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableResetListener implements View.OnClickListener {
    public final DialogInfinityFaqBinding binding;
    /**
     * The list the adapter shows; it is cleared and refilled in place rather than replaced.
     */
    public final List items;
    public final ArrayList data;
    public final FaqExpandableAdapter adapter;

    /**
     * The third argument becomes data, the full source list; the fourth becomes items, the list
     * that gets reset.
     */
    public ExpandableResetListener(FaqExpandableAdapter adapt, DialogInfinityFaqBinding dialogInfinityFaqBinding, ArrayList allList, ArrayList groupDataList) {
        binding = dialogInfinityFaqBinding;
        items = groupDataList;
        data = allList;
        adapter = adapt;
    }

    @Override
    public void onClick(View v) {
        ((NonScrollExpandableListView) binding.elvFrequentQuestions).setVisibility(View.GONE);
        EditText search = (EditText) binding.etSearch;
        // Clearing before hiding drops any typed query.
        search.setText("");
        search.setVisibility(View.GONE);
        binding.tvAskDifferent.setVisibility(View.GONE);
        binding.llDifferentQuestion.setVisibility(View.VISIBLE);
        // Clear then addAll restores every entry, e.g. 3 filtered rows become all 20 again, and
        // notifyDataSetChanged redraws the list.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
