/*
 * Renders a list of package authors as a run of underlined name fragments that read together as
 * one credit line. Each row's text depends only on its position within the author list, and each
 * row gets a fresh click listener carrying the adapter and that row's author. The list is stored
 * as passed in, so a caller that changes it must notify the adapter.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated;
import com.valmerix.datamodels.PackageDetails;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class CreatedByAdapter extends RecyclerView.Adapter<CreatedByAdapter.CreatedByViewHolder> {
    public final List<PackageDetails.Author> createdBy;
    public final Context context;

    public static final class CreatedByViewHolder extends RecyclerView.ViewHolder {
        public final TextView authorView;

        public CreatedByViewHolder(View view) {
            super(view);
            authorView = view.findViewById(ViewIds.tvCreatedBy);
        }
    }

    public CreatedByAdapter(SubscriptionPaymentActivity_Depricated activity, List<PackageDetails.Author> list) {
        context = activity;
        createdBy = list;
        FirebaseAnalytics.getInstance(context);
    }

    @Override
    public com.valmerix.adapter.CreatedByAdapter.CreatedByViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CreatedByViewHolder(LayoutInflater.from(context)
                .inflate(LayoutRes.item_view_created_by,
                        viewGroup, false));
    }

    @Override
    public void onBindViewHolder(com.valmerix.adapter.CreatedByAdapter.CreatedByViewHolder viewHolder, int i) {
        PackageDetails.Author author = createdBy.get(i);
        viewHolder.authorView.setOnClickListener(new LinkClickListener(this, author));

        // Position picks the prefix. Position 0 always gets "Created by", the last position of a
        // list with two or more authors gets "and", and every other position gets a leading comma.
        // With three authors the rows read "Created by A", ",B" and "and C". With one author only
        // the first branch runs. fromHtml turns the <u> tags into underline spans.
        if (i == 0)
            viewHolder.authorView.setText(CommonUtil.Companion.fromHtml("Created by  <u>" + author.getName() + "</u>"));
        else if (createdBy.size() > 1 && i == createdBy.size() - 1) {
            viewHolder.authorView.setText(CommonUtil.Companion.fromHtml("and <u>" + author.getName() + "</u>"));
        } else {
            viewHolder.authorView.setText(CommonUtil.Companion.fromHtml(",<u>" + author.getName() + "</u>"));
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so no bind runs before a list is supplied.
        return createdBy == null ? 0 : createdBy.size();
    }
}
