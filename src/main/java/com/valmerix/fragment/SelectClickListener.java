/*
 * Sets the bottom sheet's difficulty to 1 when clicked.
 */
package com.valmerix.fragment;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public SelectClickListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.fragment = dynamicTestBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        DynamicTestBottomSheet dynamicTestBottomSheet = this.fragment;
        // The value is assigned before selectDifficulty() is called.
        dynamicTestBottomSheet.difficulty = 1;
        dynamicTestBottomSheet.selectDifficulty();
    }
}
