/*
 * Click handler for the filter dialog: it unchecks radioTwo, radioThree and radioFour, leaves
 * radioOne untouched, and hides the extra options section and its divider.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogFilterBinding;

public final class ClearCdeHideFiltersListener implements View.OnClickListener {
    public final DialogFilterBinding filterBinding;

    public ClearCdeHideFiltersListener(DialogFilterBinding binding) { this.filterBinding = binding; }

    @Override
    public final void onClick(View view) {
        filterBinding.radioTwo.setChecked(false);
        filterBinding.radioThree.setChecked(false);
        filterBinding.radioFour.setChecked(false);
        // Hiding both views mirrors the two show handlers, which set the same pair back to
        // VISIBLE.
        filterBinding.extraOptionsLayout.setVisibility(View.GONE);
        filterBinding.extraOptionsDivider.setVisibility(View.GONE);
    }
}
