/*
 * Click handler for the filter dialog: it unchecks radioTwo, radioOne and radioFour, leaves
 * radioThree untouched, and hides the extra options section and its divider.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogFilterBinding;

public final class ClearCbeHideFiltersListener implements View.OnClickListener {
    public final DialogFilterBinding filterBinding;

    public ClearCbeHideFiltersListener(DialogFilterBinding binding) { this.filterBinding = binding; }

    @Override
    public final void onClick(View view) {
        filterBinding.radioTwo.setChecked(false);
        filterBinding.radioOne.setChecked(false);
        filterBinding.radioFour.setChecked(false);
        // GONE removes the section from layout entirely, so the space it took is freed, not just
        // left blank.
        filterBinding.extraOptionsLayout.setVisibility(View.GONE);
        filterBinding.extraOptionsDivider.setVisibility(View.GONE);
    }
}
