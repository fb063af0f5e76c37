/*
 * Shows a list of strings as single-choice radio rows. The row at selectedPosition is checked and
 * drawn in a bold font; every other row is unchecked and drawn in the regular font. Row taps go to
 * an ItemOptionClickListener built from this adapter and the holder. Holders are built by
 * hand-binding a radio button and a text view from the inflated layout, and building fails with an
 * exception that names any missing view.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.MultiRootBinding;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<String> options;
    public final ItemClickListener listener;
    /**
     * Index of the checked row. -1 matches no position, so every row starts unchecked.
     */
    public int selectedPosition = -1;

    public RadioOptionAdapter2(Activity activity, ItemClickListener listener, ArrayList arrayList) {
        this.activity = activity;
        this.options = arrayList;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RadioOptionViewHolder holder = (RadioOptionViewHolder) viewHolder;
        // binding.extra holds the option text, binding.data the radio button and binding.view the
        // row layout, as the casts below show.
        String option = this.options.get(i);
        MultiRootBinding binding = holder.binding;
        ((TextView) binding.extra).setText(option);
        ((RadioButton) binding.data).setChecked(i == this.selectedPosition);
        ((LinearLayout) binding.view).setOnClickListener(new ItemOptionClickListener(this, holder));

        // The font is loaded from assets on each bind. For example, with selectedPosition 2, row 2
        // gets roboto_bold and every other row gets roboto_regular.
        if (i == this.selectedPosition) {
            ((TextView) binding.extra).setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/roboto_bold.ttf"));
        } else {
            ((TextView) binding.extra).setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/roboto_regular.ttf"));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_radio_dialog, parent, false);
        LinearLayout layout = (LinearLayout) itemView;
        int id = ViewIds.rbOption;
        // id is set before each lookup, so when a view is missing, the exception below names the
        // one that failed.
        RadioButton button = (RadioButton) ViewBindings.findChildViewById(itemView, id);
        if (button != null) {
            id = ViewIds.tvOption;
            TextView optionText = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (optionText != null) {
                MultiRootBinding binding = new MultiRootBinding(4, layout, layout, button, optionText);
                return new RadioOptionViewHolder(binding);
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        ArrayList<String> arrayList = this.options;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public static final class RadioOptionViewHolder extends RecyclerView.ViewHolder {
        public final MultiRootBinding binding;

        public RadioOptionViewHolder(MultiRootBinding binding) {
            super(binding.asLinearLayout());
            this.binding = binding;
        }
    }
}
