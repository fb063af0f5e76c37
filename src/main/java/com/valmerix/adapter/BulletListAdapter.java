/*
 * Shows a list of strings as rows, each rendering its string as HTML text beside a bullet icon.
 * RecyclerView takes the row total from getItemCount, inflates each row in onCreateViewHolder,
 * where a BulletViewHolder looks up the text and icon views, and fills rows in onBindViewHolder,
 * which hides the bullet when the list has exactly one entry.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public final class BulletListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<String> items;

    /**
     * Looks up the two row views once per inflated row, so binding never searches the view tree
     * again.
     */
    public static final class BulletViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final ImageView bulletIcon;

        public BulletViewHolder(View itemView) {
            super(itemView);
            this.description = (TextView) itemView.findViewById(R.id.tvDescription);
            this.bulletIcon = (ImageView) itemView.findViewById(R.id.ivBullet);
        }
    }

    public BulletListAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        FirebaseAnalytics.getInstance(context);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never binds a position and
        // onBindViewHolder never calls size() on null.
        List<String> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_view_bullet_list_why_package, parent, false);
        return new BulletViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BulletViewHolder bulletViewHolder = (BulletViewHolder) holder;
        List<String> list = this.items;
        // a single entry is shown without a bullet
        if (list.size() == 1) {
            bulletViewHolder.bulletIcon.setVisibility(View.GONE);
            bulletViewHolder.description.setText(CommonUtil.Companion.fromHtml(list.get(position)));
        } else {
            bulletViewHolder.bulletIcon.setVisibility(View.VISIBLE);
            bulletViewHolder.description.setText(CommonUtil.Companion.fromHtml(list.get(position)));
        }
    }
}
