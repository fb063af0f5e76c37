/*
 * Keeps a single selection across the radio buttons in DifficultyLevelAdapter rows. When a button
 * becomes checked, this listener unchecks the button the adapter last recorded, records the new
 * one in the adapter's shared selectedButton field, and reports the position to the adapter's
 * listener.
 */
package com.valmerix.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DifficultyLevelAdapter adapter;
    public final DifficultyLevelAdapter.DifficultyViewHolder holder;
    public final int position;

    public RadioCheckedListener(DifficultyLevelAdapter adapter,
                                DifficultyLevelAdapter.DifficultyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored, so only the newly checked button does any work.
        if (!isChecked) {
            return;
        }
        DifficultyLevelAdapter adapter = this.adapter;
        // setChecked(false) fires this listener again for the old button, which returns above
        // because the button is no longer checked.
        if (adapter.selectedButton != null) {
            adapter.selectedButton.setChecked(false);
        }
        // The row's binding.textView is the radio button, cast here so it can be stored and passed
        // on.
        adapter.selectedButton = (RadioButton) holder.binding.textView;
        adapter.listener.onItemClick(this.position, (RadioButton) holder.binding.textView);
    }
}
