/*
 * Click handler for the filter dialog: it unchecks radioOne, radioThree and radioFour, leaves
 * radioTwo untouched, and shows the extra options section and its divider.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogFilterBinding;

public final class ClearBdeShowFiltersListener implements View.OnClickListener {
    public final DialogFilterBinding filterBinding;

    public ClearBdeShowFiltersListener(DialogFilterBinding binding) { this.filterBinding = binding; }

    @Override
    public final void onClick(View view) {
        filterBinding.radioOne.setChecked(false);
        filterBinding.radioThree.setChecked(false);
        filterBinding.radioFour.setChecked(false);
        // VISIBLE undoes the GONE that the two hide handlers apply to the same section and
        // divider.
        filterBinding.extraOptionsLayout.setVisibility(View.VISIBLE);
        filterBinding.extraOptionsDivider.setVisibility(View.VISIBLE);
    }
}
