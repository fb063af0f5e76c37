/*
 * Click handler for one difficulty option of the dynamic test sheet. It stores difficulty 3 on the
 * shared controller, then calls its selectDifficulty.
 */
package com.valmerix.fragment;

import android.view.View;

public final class ModeThreeClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet controller;

    public ModeThreeClickListener(DynamicTestBottomSheet controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.difficulty = 3;
        controller.selectDifficulty();
    }
}
