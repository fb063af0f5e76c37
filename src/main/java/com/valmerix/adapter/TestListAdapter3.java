/*
 * Shows a list of tests in a RecyclerView, each card giving the title, the question count and the
 * time limit. The view holder looks up its views once. onBindViewHolder fills them from the Test
 * at the position and attaches a click listener built from this adapter and the holder. The count
 * is read from the list in the constructor, so the list must not be null.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Test;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class TestListAdapter3 extends RecyclerView.Adapter<TestListAdapter3.TestViewHolder> {
    public final ItemClickListener callback;
    public final Context context;
    /**
     * Taken once from the list, so items added later are not counted.
     */
    public final int count;
    public final ArrayList<Test> tests;

    public static final class TestViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView duration;
        public final ImageView icon;
        public final TextView questionCount;
        public final TextView title;

        public TestViewHolder(View view) {
            super(view);
            // findViewById returns null for an ID that is not in the layout, and such a field then
            // stays null.
            this.title = (TextView) view.findViewById(ViewIds.tvQuizTitle);
            this.duration = (TextView) view.findViewById(ViewIds.tvDuration);
            this.questionCount = (TextView) view.findViewById(ViewIds.tvTotalQuestion);
            TextView score = (TextView) view.findViewById(ViewIds.tvScore);
            this.card = (CardView) view.findViewById(ViewIds.mCardView);
            this.icon = (ImageView) view.findViewById(ViewIds.ivIconImage);
        }
    }

    public TestListAdapter3(Activity context, ArrayList<Test> list, ItemClickListener callback) {
        this.tests = list;
        this.count = list.size();
        this.callback = callback;
        this.context = context;
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_new_test, parent, false);
        return new TestViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        Test test = this.tests.get(position);
        Context context = this.context;
        String darkMode = CommonUtil.Companion.getDarkModeSetting(context);
        if (context != null && context.getResources() != null) {
            int uiMode = context.getResources().getConfiguration().uiMode;
        }
        // A new listener is set on each bind and replaces any listener left from the holder's
        // previous row.
        AdapterItemClickListener adapterItemClickListener = new AdapterItemClickListener(this, holder);
        holder.card.setOnClickListener(adapterItemClickListener);
        if (!test.isAttempted()) {
            darkMode.equalsIgnoreCase("dark_mode_no");
        }
        holder.title.setText(test.getTitle());
        // A question count of 20 gives "20 Ques".
        String string = String.format("%s Ques", Integer.valueOf(test.getQuestionCount()));
        holder.questionCount.setText(string);
        // Tests with unlimited time, or with a duration of 518400 or more, show "Time: No Limit".
        // A duration of 45 shows "45 mins".
        if (test.isUnlimitedTime() || test.getDuration() >= 518400) {
            holder.duration.setText("Time: No Limit");
        } else {
            holder.duration.setText(String.format("%s mins", Integer.valueOf(test.getDuration())));
        }
    }

    @Override
    public int getItemCount() {
        return this.count;
    }
}
