/*
 * Lists difficulty levels, each as a radio button whose label is the level text. Holders are built
 * through a generated view binding, after checking that the radio button and radio group exist in
 * the inflated layout. Each bind sets the label and installs a RadioCheckedListener carrying this
 * adapter, the holder and the bound position.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.DynamicTestActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.LinearItemBinding;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class DifficultyLevelAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> levels;
    public final ItemClickListener listener;
    public final Activity activity;
    /**
     * Starts as null; this class itself never assigns it.
     */
    public RadioButton selectedButton = null;

    public DifficultyLevelAdapter(Activity activity, ItemClickListener listener, ArrayList<String> levels)
    {
        this.activity = activity;
        this.levels = levels;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // The root must be a LinearLayout, since it is cast to one and handed to the binding as
        // both root and container.
        View itemView = LayoutInflater.from(activity).inflate(LayoutRes.item_view_difficulty_level, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) itemView;
        // id of the view being looked up, reported if it is missing
        int id = ViewIds.rbDifficultyLevel;
        RadioButton rbDifficultyLevel = (RadioButton) ViewBindings.findChildViewById(itemView, id);
        if(rbDifficultyLevel != null) {
            // id is switched to the next view before that lookup, so if the radio group is missing
            // the exception names the group rather than the button.
            id = ViewIds.rgLevel;
            RadioGroup rgLevel = (RadioGroup) ViewBindings.findChildViewById(itemView, id);
            if(rgLevel != null) {
                // Both required views were found, so the binding can be built; the trailing 1 is
                // passed through unchanged.
                LinearItemBinding binding = new LinearItemBinding(linearLayout, linearLayout, rbDifficultyLevel, rgLevel, 1);
                return new DifficultyViewHolder(binding);
            }
        }
        // Reached when either lookup returns null; the message uses the resource name of whichever
        // id was checked last.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A fresh checked-change listener replaces the old one on every bind, so a recycled button
        // reports its new position.
        DifficultyViewHolder difficultyViewHolder = (DifficultyViewHolder) viewHolder;
        ((RadioButton) difficultyViewHolder.binding.textView).setText(levels.get(i));
        ((RadioButton) difficultyViewHolder.binding.textView).setOnCheckedChangeListener(new RadioCheckedListener(this, difficultyViewHolder, i));
    }

    @Override
    public int getItemCount() {
        // A null level list shows no rows.
        return levels == null ? 0 : levels.size();
    }

    public static final class DifficultyViewHolder extends RecyclerView.ViewHolder {

        public final LinearItemBinding  binding;

        public DifficultyViewHolder(LinearItemBinding binding){
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
