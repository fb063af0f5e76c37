/*
 * Fills a horizontal strip of test cards from a list whose final entry is never drawn as a test,
 * because that position shows a "view all" layout instead. Every other position shows a card with
 * the test's title, question count and duration.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;

public final class HorizontalTestAdapter extends RecyclerView.Adapter<HorizontalTestAdapter.HorizontalTestViewHolder> {
    public final ArrayList<Test> tests;
    public final Context context;
    public final ItemClickListener testCallback;

    public static final class HorizontalTestViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, durationView, totalQuestionsView;
        public final CardView cardView;
        public final LinearLayout viewAllLayout;

        public HorizontalTestViewHolder(View view) {
            super(view);
            titleView = view.findViewById(ViewIds.tvQuizTitle);
            durationView = view.findViewById(ViewIds.tvDuration);
            totalQuestionsView = view.findViewById(ViewIds.tvTotalQuestion);
            TextView scoreView = view.findViewById(ViewIds.tvScore);
            cardView = view.findViewById(ViewIds.mCardView);
            viewAllLayout = view.findViewById(ViewIds.llViewAll);
        }
    }

    public HorizontalTestAdapter(Context context1, ArrayList<Test> arrayList, ItemClickListener itemClickListener) {
        context = context1;
        tests = arrayList;
        testCallback = itemClickListener;
    }

    @Override
    public HorizontalTestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(LayoutRes.item_view_horizontal_test, viewGroup, false);
        HorizontalTestViewHolder viewHolder = new HorizontalTestViewHolder(view);
        // The listener is attached once, when the view is created rather than on each bind, so it
        // receives the holder instead of a fixed position.
        view.setOnClickListener(new ItemClickListener4(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HorizontalTestViewHolder viewHolder, int i) {
        // The last index is reserved for the "view all" tile. With three tests, positions 0 and 1
        // show cards and position 2 shows the tile. The card becomes INVISIBLE rather than GONE,
        // so it still takes its space.
        if (i == tests.size() - 1) {
            viewHolder.cardView.setVisibility(View.INVISIBLE);
            viewHolder.viewAllLayout.setVisibility(View.VISIBLE);
        } else {
            // Both visibilities are reset here because a recycled holder may last have shown the
            // tile.
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.viewAllLayout.setVisibility(View.GONE);
            Test test = tests.get(i);
            viewHolder.titleView.setText(test.getTitle());
            // Counts are placed into "%s Ques" and "%s mins", so 25 questions reads "25 Ques" and
            // a duration of 30 reads "30 mins".
            viewHolder.totalQuestionsView.setText(String.format("%s Ques", test.getQuestionCount()));
            // Tests flagged as unlimited, and any duration of 518400 or more, show "Time: No
            // Limit" instead of minutes.
            if (test.isTimeUnlimited() || test.getDuration() >= 518400)
                viewHolder.durationView.setText("Time: No Limit");
            else
                viewHolder.durationView.setText(String.format("%s mins", test.getDuration()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return tests == null ? 0 : tests.size();
    }
}
