/*
 * Shows class tests as cards in a RecyclerView, one card per ClassTestModel. onCreateViewHolder
 * inflates the card and checks that each required child view exists before wrapping them in an
 * OfferCardBinding held by TestViewHolder. onBindViewHolder fills that binding from the test at
 * the row's position and attaches a click listener carrying the adapter and the test. The row
 * count comes from the itemCount field, not from the test list.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.OfferCardBinding;
import com.valmerix.datamodels.ClassTestModel;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class ClassCommonTestAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final ArrayList<ClassTestModel> tests;
    /**
     * Row count reported to RecyclerView. The constructor leaves it at 0, so rows appear only
     * after a caller sets it. It must not exceed tests.size(), or tests.get(i) in onBindViewHolder
     * throws.
     */
    public int itemCount;

    public static final class TestViewHolder extends RecyclerView.ViewHolder {
        public final OfferCardBinding binding;

        public TestViewHolder(OfferCardBinding offerCardBinding) {
            super(offerCardBinding.rootCard);
            this.binding = offerCardBinding;
        }
    }

    public ClassCommonTestAdapter(FragmentActivity activity, ArrayList arrayList) {
        this.tests = arrayList;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TestViewHolder testViewHolder = (TestViewHolder) viewHolder;
        ClassTestModel classTestModel = this.tests.get(i);
        OfferCardBinding offerCardBinding = testViewHolder.binding;
        offerCardBinding.subtitleText.setText(classTestModel.getTitle());
        // Writes the question count into priceText and the duration into titleText with fixed
        // suffixes. For example, 25 questions and 30 minutes give "25 Ques" and "30 mins".
        offerCardBinding.priceText.setText(String.format("%s Ques", Integer.valueOf(classTestModel.getQuestionCount())));
        offerCardBinding.titleText.setText(String.format("%s mins", Integer.valueOf(classTestModel.getDuration())));
        // The listener is rebuilt on every bind, so a recycled card carries the test it now shows.
        offerCardBinding.secondaryCard.setOnClickListener(new ItemClickListener(this, classTestModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_common_test, viewGroup, false);
        // missingId starts at the first view looked up and moves to each later ID as a lookup
        // fails, so the exception names the first required view absent from the layout. tvScore
        // must also be present, although the binding does not receive it.
        int missingId = R.id.ivIconImage;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivIconImage);
        if (iv != null) {
            // The inflated root itself must be a CardView, and it is passed to the binding in two
            // argument slots.
            CardView primaryCard = (CardView) itemView;
            TextView durationText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDuration);
            if (durationText != null) {
                TextView quizTitleText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvQuizTitle);
                if (quizTitleText != null) {
                    TextView scoreText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvScore);
                    if (scoreText != null) {
                        TextView totalQuestionText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTotalQuestion);
                        if (totalQuestionText != null) {
                            OfferCardBinding binding = new OfferCardBinding(primaryCard, iv, primaryCard, durationText,
                                    quizTitleText, totalQuestionText);
                            return new TestViewHolder(binding);
                        }
                        missingId = R.id.tvTotalQuestion;
                    } else {
                        missingId = R.id.tvScore;
                    }
                } else {
                    missingId = R.id.tvQuizTitle;
                }
            } else {
                missingId = R.id.tvDuration;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }
}
