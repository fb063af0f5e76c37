/*
 * When tapped, marks the practice option as selected and the test option as unselected in
 * DynamicTestBottomSheet's binding; only view selection changes, not any field of the sheet.
 */
package com.valmerix.fragment;

import android.view.View;

public final class TabSelectClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public TabSelectClickListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.fragment = dynamicTestBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        DynamicTestBottomSheet dynamicTestBottomSheet = this.fragment;
        dynamicTestBottomSheet.binding.rbPractice.setSelected(true);
        dynamicTestBottomSheet.binding.rbTest.setSelected(false);
    }
}
