/*
 * Builds its rows in code without layout files: a padded TextView for each message and a bare
 * ProgressBar for each null entry. Paging depends on the scroll listener that the constructor
 * attaches, and that listener is given this adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.LoadMoreCallback;
import com.valmerix.datamodels.FeedItem;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * Messages of a class group chat; a null item is the loading row shown while older messages are
 * fetched. Scrolling to the end asks clickCallback for more.
 */
public final class FeedAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<FeedItem> messages;
    public final String groupName;
    public LoadMoreCallback clickCallback;
    public boolean loadedOnce;
    public int unusedInt;
    public int spanCount = 1;

    public FeedAdapter2(Activity activity, ArrayList<FeedItem> messages, RecyclerView recyclerView, String groupName) {
        this.activity = activity;
        this.messages = messages;
        this.groupName = groupName;
        // Only a LinearLayoutManager, which includes GridLayoutManager as a subclass, gets the
        // paging listener. With any other layout manager, or none set before construction, no
        // scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the null loading row and type 0 a message, and onCreateViewHolder switches
        // on these same two values.
        return messages.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the plain view.
            return new RecyclerView.ViewHolder(new ProgressBar(activity)) {
            };
        }
        TextView textView = new TextView(activity);
        textView.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItem message = messages.get(position);
        if (message != null) {
            // TextUtils.isEmpty treats null and "" alike, so a message with no text shows its
            // attachment string instead.
            String text = TextUtils.isEmpty(message.getText()) ? message.getAttachment() : message.getText();
            ((TextView) holder.itemView).setText(CommonUtil.Companion.fromHtml(text));
        }
    }

    @Override
    public int getItemCount() {
        // Loading rows are counted too, since they are null entries in the same list.
        return messages.size();
    }
}
