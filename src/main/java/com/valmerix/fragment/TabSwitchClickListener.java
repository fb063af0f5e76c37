/*
 * Click listener on the dynamic-test sheet that marks the Test option as selected and the Practice
 * option as not selected.
 */
package com.valmerix.fragment;

import android.view.View;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public TabSwitchClickListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.fragment = dynamicTestBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.rbPractice.setSelected(false);
        this.fragment.binding.rbTest.setSelected(true);
    }
}
