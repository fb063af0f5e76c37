/*
 * Supplies chat contact rows to an AdapterView through BaseAdapter, reusing convertView when one
 * is given and inflating the row layout otherwise. Each getView call looks up the row's child
 * views by id, loads the contact image with Picasso and chooses between a request icon and the
 * last-message date. The row count is fixed when the adapter is built.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ChatContact;
import com.valmerix.util.CircleCropTransformation;

import java.util.ArrayList;

public final class ContactListAdapter extends BaseAdapter {
    public final Activity context;
    /**
     * This is a snapshot of the list size taken in the constructor; getCount returns it even if
     * the list later grows or shrinks.
     */
    public int count;
    public final ArrayList<ChatContact> contacts;

    public ContactListAdapter(Activity activity, ArrayList<ChatContact> arrayList) {
        this.context = activity;
        this.contacts = arrayList;
        this.count = arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(LayoutRes.item_view_contact_list, parent, false);
        }
        View view = convertView;

        // The views are looked up again on every call, because no holder caches them.
        ImageView ivUser = view.findViewById(ViewIds.ivUserImage);
        TextView tvUserName = view.findViewById(ViewIds.tvUserName);
        TextView tvMsgDate = view.findViewById(ViewIds.tvLastMessageDate);
        ImageView ivRequest = view.findViewById(ViewIds.ivRequest);

        ChatContact item = this.contacts.get(position);

        // Spaces in image URLs are replaced with "+" before loading. Rows without an image show
        // the placeholder.
        if (!TextUtils.isEmpty(item.getImage())) {
            com.squareup.picasso.RequestCreator s = com.squareup.picasso.Picasso.get().load(item.getImage().replace(" ", "+"));
            s.fit();
            s.centerCrop();
            s.transform(new CircleCropTransformation());
            s.placeholder(DrawableIds.user_icon_placeholder);
            s.into(ivUser, null);
        } else {
            // Cancelling first stops an earlier Picasso request for this reused ImageView from
            // later replacing the placeholder.
            com.squareup.picasso.Picasso.get().cancelRequest(ivUser);
            ivUser.setImageResource(DrawableIds.user_icon_placeholder);
        }
        tvUserName.setText(item.getName());

        // A status of exactly "1" shows the request icon and hides the date. Otherwise a non-empty
        // last-message date is shown and the icon is hidden.
        if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("1")) {
            ivRequest.setVisibility(View.VISIBLE);
            tvMsgDate.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getLastMessageDate())) {
            tvMsgDate.setText(item.getLastMessageDate());
            ivRequest.setVisibility(View.GONE);
            tvMsgDate.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(int i) {
        return this.contacts.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the id, so the same contact gets a different id if the
        // list order changes.
        return i;
    }
}
