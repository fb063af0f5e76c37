/*
 * Click handler for one difficulty option of the dynamic test sheet. It stores difficulty 0 on the
 * shared controller, then calls its selectDifficulty.
 */
package com.valmerix.fragment;

import android.view.View;

public final class ModeZeroClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet controller;

    public ModeZeroClickListener(DynamicTestBottomSheet controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.difficulty = 0;
        controller.selectDifficulty();
    }
}
