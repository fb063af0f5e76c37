/*
 * Shows RadioOption entries as radio-button rows, each holding a PlanCardBinding.
 * onCreateViewHolder builds that binding by hand from the inflated RelativeLayout root and its
 * rbOption child, and each bind sets the option text, makes the button focusable in touch mode,
 * and attaches an ActionClickListener carrying this adapter and the holder. The
 * ClassLeaderboardFragment passed in is kept as the ItemClickListener.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wonderslate.appinapp.views.ActionClickListener;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.RadioOption;
import com.valmerix.databinding.PlanCardBinding;
import com.valmerix.leaderboardgroupchat.ClassLeaderboardFragment;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionAdapter extends RecyclerView.Adapter {
    public final ArrayList<RadioOption> options;
    public final ItemClickListener listener;

    public static final class RadioOptionViewHolder extends RecyclerView.ViewHolder {
        public final PlanCardBinding binding;

        public RadioOptionViewHolder(PlanCardBinding planCardBinding) {
            super((RelativeLayout) planCardBinding.rootView);
            this.binding = planCardBinding;
        }
    }

    /**
     * The size call's result is unused. The list is not copied, and getItemCount() expects it to be non-null.
     */
    public RadioOptionAdapter(ArrayList<RadioOption> arrayList, ClassLeaderboardFragment classLeaderboardFragment) {
        this.options = arrayList;
        if (arrayList != null) {
            arrayList.size();
        }
        // Stored under the ItemClickListener type, so ClassLeaderboardFragment must implement that
        // interface for this assignment to compile.
        this.listener = classLeaderboardFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.options.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioOptionViewHolder optionHolder = (RadioOptionViewHolder) holder;
        ArrayList<RadioOption> arrayList = this.options;
        // Guards the bind against a null or empty list, though getItemCount() would already fail on null.
        if (arrayList != null && arrayList.size() != 0) {
            RadioOption option = this.options.get(position);
            ((RadioButton) optionHolder.binding.label).setText(option.getText());
            ((RadioButton) optionHolder.binding.label).setFocusableInTouchMode(true);
            ((RadioButton) optionHolder.binding.label).setFocusable(true);
            ((RelativeLayout) optionHolder.binding.rlDivider).setOnClickListener(new ActionClickListener(8, this, optionHolder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_view_radio_new, recyclerView, false);
        RelativeLayout inflate = (RelativeLayout) view;
        int id = ViewIds.rbOption;
        // findChildViewById searches the root's descendants for rbOption; when it is absent the
        // method throws a NullPointerException naming that id's resource name instead of returning
        // a holder.
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            // The inflated root is passed as both of the first two binding arguments.
            return new RadioOptionViewHolder(new PlanCardBinding(inflate, inflate, radioButton, 0));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
