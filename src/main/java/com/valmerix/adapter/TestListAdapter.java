/*
 * Lists tests with title, question count, duration and either the user's own score or the average
 * score, chosen once by showScore at construction. Each row comes from an attach-test layout whose
 * six child views are looked up by id and packed into a CountryPickerBinding. onBindViewHolder
 * fills those views from the Test at that position. Tapping the row's card hands the adapter and
 * that Test to a SaveClassMessageClickListener.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.databinding.CountryPickerBinding;
import com.valmerix.datamodels.Test;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.TestViewHolder> {
    public final Activity activity;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros, e.g. 7.5 prints "7.5", 10.0
     * prints "10" and 7.456 prints "7.46". One instance is shared by all binds.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * True shows the test's own score and false its average score. Either line is hidden when the
     * test's total marks are zero.
     */
    public final boolean showScore;
    public final int testType;
    public final ArrayList<Test> tests;

    public static final class TestViewHolder extends RecyclerView.ViewHolder {
        public final CountryPickerBinding binding;

        public TestViewHolder(CountryPickerBinding countryPickerBinding) {
            super(countryPickerBinding.rootView);
            this.binding = countryPickerBinding;
        }
    }

    public TestListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, int testType, boolean showScore) {
        this.tests = arrayList;
        this.testType = testType;
        this.activity = fragmentActivity;
        this.showScore = showScore;
        FirebaseAnalytics.getInstance(fragmentActivity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList<Test> arrayList = this.tests;
        // A null test list counts as empty. onBindViewHolder reads tests without this check, which
        // holds because a count of 0 leaves no positions to bind.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final TestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_view_attach_test, viewGroup, false);
        int viewId = ViewIds.ivIconImage;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (iconView != null) {
            viewId = ViewIds.mCardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, viewId);
            if (cardView != null) {
                viewId = ViewIds.tvDuration;
                TextView durationView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                if (durationView != null) {
                    viewId = ViewIds.tvQuizTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                    if (titleView != null) {
                        viewId = ViewIds.tvScore;
                        TextView scoreView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                        if (scoreView != null) {
                            viewId = ViewIds.tvTotalQuestion;
                            TextView questionCountView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                            if (questionCountView != null) {
                                return new TestViewHolder(new CountryPickerBinding((LinearLayout) itemView, iconView,
                                        cardView, durationView, titleView, scoreView, questionCountView));
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the id of the first child view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    /**
     * Binding fields are used by role, not by name: countryCodePicker holds the score line,
     * subtitleText the title, editText the question count, titleText the duration and
     * relativeLayout the clickable card.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(TestViewHolder testViewHolder, int i) {
        TestViewHolder testViewHolder2 = testViewHolder;
        Test test = this.tests.get(i);
        DecimalFormat decimalFormat = this.decimalFormat;
        CountryPickerBinding countryPickerBinding = testViewHolder2.binding;
        if (this.showScore) {
            // getScore returns text that is parsed as a double, so a non-numeric score throws
            // NumberFormatException. With score "7.5" and total 10.0 the line reads "Score:
            // 7.5/10".
            if (test.getTotalMarks() != 0.0d) {
                countryPickerBinding.countryCodePicker.setVisibility(View.VISIBLE);
                ((TextView) countryPickerBinding.countryCodePicker).setText(String.format("Score: %s/%s", decimalFormat.format(Double.parseDouble(test.getScore())), decimalFormat.format(test.getTotalMarks())));
            } else {
                countryPickerBinding.countryCodePicker.setVisibility(View.GONE);
            }
        } else if (test.getTotalMarks() != 0.0d) {
            // The average score is already numeric and uses the same format, e.g. 6.333 of 10.0
            // shows "Average Score: 6.33/10".
            countryPickerBinding.countryCodePicker.setVisibility(View.VISIBLE);
            ((TextView) countryPickerBinding.countryCodePicker).setText(String.format("Average Score: %s/%s", decimalFormat.format(test.getAverageScore()), decimalFormat.format(test.getTotalMarks())));
        } else {
            countryPickerBinding.countryCodePicker.setVisibility(View.GONE);
        }
        // The question count renders through %s, e.g. 25 questions shows "25 Ques".
        countryPickerBinding.subtitleText.setText(test.getTitle());
        ((TextView) countryPickerBinding.editText).setText(String.format("%s Ques", Integer.valueOf(test.getQuestionCount())));
        // Tests flagged unlimited, or whose duration is at least 518400, show the no-limit text.
        // Any shorter duration shows as minutes, e.g. 30 becomes "30 mins".
        if (test.isTimeUnlimited() || test.getDuration() >= 518400) {
            countryPickerBinding.titleText.setText(StringResources.time_no_limit);
        } else {
            countryPickerBinding.titleText.setText(String.format("%s mins", Integer.valueOf(test.getDuration())));
        }
        ((CardView) countryPickerBinding.relativeLayout).setOnClickListener(new SaveClassMessageClickListener(this, test));
    }
}
