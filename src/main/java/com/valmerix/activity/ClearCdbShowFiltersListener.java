/*
 * Click handler for the filter dialog: it unchecks radioTwo, radioThree and radioOne, leaves
 * radioFour untouched, and shows the extra options section and its divider.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogFilterBinding;

public final class ClearCdbShowFiltersListener implements View.OnClickListener {
    public final DialogFilterBinding filterBinding;

    public ClearCdbShowFiltersListener(DialogFilterBinding binding) { this.filterBinding = binding; }

    @Override
    public final void onClick(View view) {
        filterBinding.radioTwo.setChecked(false);
        filterBinding.radioThree.setChecked(false);
        filterBinding.radioOne.setChecked(false);
        // Both views must be switched together or the divider would show without its section.
        filterBinding.extraOptionsLayout.setVisibility(View.VISIBLE);
        filterBinding.extraOptionsDivider.setVisibility(View.VISIBLE);
    }
}
