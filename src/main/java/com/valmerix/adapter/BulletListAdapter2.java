/*
 * Binds each string of a list to a bullet-list row, running it through CommonUtil.formatText and
 * showing the bullet image only when the list has more than one entry.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.CommonUtil;

import java.util.List;

// Lists strings with a bullet before each; the bullet is hidden when there is only one
public final class BulletListAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final List<String> items;

    public static final class BulletViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView bullet;

        public BulletViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(ViewIds.tvDescription);
            this.bullet = (ImageView) view.findViewById(ViewIds.ivBullet);
        }
    }

    public BulletListAdapter2(Activity activity, List<String> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BulletViewHolder(LayoutInflater.from(this.context).inflate(LayoutRes.item_view_bullet_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BulletViewHolder bulletViewHolder = (BulletViewHolder) viewHolder;
        // The check uses the whole list's size, not the position: a one-item list gets no bullet,
        // while a list of two or more shows a bullet on every row. Each branch sets visibility
        // explicitly because RecyclerView reuses holders that may carry the other state.
        if (items.size() == 1) {
            bulletViewHolder.bullet.setVisibility(View.GONE);
            bulletViewHolder.title.setText(CommonUtil.Companion.formatText(items.get(i)));
            return;
        }
        bulletViewHolder.bullet.setVisibility(View.VISIBLE);
        bulletViewHolder.title.setText(CommonUtil.Companion.formatText(items.get(i)));
    }

    @Override
    public final int getItemCount() {
        List<String> list = items;
        // A null list reports zero items, so onBindViewHolder is never asked to read from it.
        return list == null ? 0 : list.size();
    }
}
