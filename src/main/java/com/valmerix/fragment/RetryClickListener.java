/*
 * Click listener that sets the sheet's difficulty to 2 first, so the field is already 2 when
 * selectDifficulty runs.
 */
package com.valmerix.fragment;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    private final DynamicTestBottomSheet fragment;

    public RetryClickListener(DynamicTestBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.difficulty = 2;
        fragment.selectDifficulty();
    }
}
