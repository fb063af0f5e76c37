/*
 * Shows a list of option strings as single text rows and highlights the row whose position equals
 * selectedPosition. onCreateViewHolder inflates the row and wraps its text view in a
 * SimpleLinearBinding. onBindViewHolder sets the text and the selected state, then attaches a
 * click listener built from the adapter and the row position. The ItemClickListener passed in is
 * kept in listener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.SimpleLinearBinding;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class DialogOptionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<String> options;
    /**
     * The value -1 means nothing is selected, because no row position equals it.
     */
    public int selectedPosition = -1;
    public final ItemClickListener listener;

    public final class DialogOptionViewHolder extends RecyclerView.ViewHolder {

        public final SimpleLinearBinding binding;

        public DialogOptionViewHolder(SimpleLinearBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public DialogOptionAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ItemClickListener topicSelectionListener) {
        this.context = fragmentActivity;
        this.options = arrayList;
        this.listener = topicSelectionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DialogOptionViewHolder viewHolder = (DialogOptionViewHolder) holder;

        SimpleLinearBinding binding = viewHolder.binding;

        ((TextView) binding.view).setText(this.options.get(position));

        // The selected state is set in both branches, so a reused row never keeps an earlier
        // highlight.
        if (selectedPosition == position) {
            ((TextView) binding.view).setSelected(true);
        } else {
            ((TextView) binding.view).setSelected(false);
        }

        binding.rootView.setOnClickListener(new IndexedClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i = ViewIds.tvEasy;
        // The row is inflated with a null parent, so its root's layout attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(LayoutRes.tv_dynamic_dialog, null, false);
        TextView tvEasy = (TextView) ViewBindings.findChildViewById(view, i);
        if (tvEasy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new DialogOptionViewHolder(new SimpleLinearBinding((LinearLayout) view, tvEasy, 1));
    }

    @Override
    public final int getItemCount() {
        // options must be non-null here, because size is called on it without a check.
        return this.options.size();
    }
}
