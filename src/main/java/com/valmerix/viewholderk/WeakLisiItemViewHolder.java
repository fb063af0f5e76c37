/*
 * Shows one WeakTopics.WeakTopic in a QuadTextViewBinding layout: its name and its count of
 * incorrect questions. Two of the text views act as buttons, and each passes the bound topic to a
 * callback supplied by the caller.
 */
package com.valmerix.viewholderk;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.QuadTextViewBinding;
import com.valmerix.datamodels.WeakTopics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeakLisiItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final QuadTextViewBinding binding;

    public WeakLisiItemViewHolder(QuadTextViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Shows the topic and hands the practice and learn taps to the adapter's callbacks. */
    public void bind(WeakTopics.WeakTopic topic, Function1<WeakTopics.WeakTopic, Unit> onPracticeClicked,
                     Function1<WeakTopics.WeakTopic, Unit> onLearnClicked) {
        binding.tvSummary.setText(topic.getName());
        // %s formats whatever getCount returns, so a count of 3 shows "3 questions incorrect".
        binding.tvCal.setText(String.format("%s questions incorrect", topic.getCount()));
        // The listeners are replaced on every bind, so a recycled holder reports the topic it
        // currently shows, not one it showed earlier.
        binding.tvEnquiry.setOnClickListener(view -> onPracticeClicked.invoke(topic));
        binding.tvEmail.setOnClickListener(view -> onLearnClicked.invoke(topic));
    }
}
