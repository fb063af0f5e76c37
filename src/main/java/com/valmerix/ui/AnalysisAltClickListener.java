/*
 * Routes a view click to one of two AnalysisFragNewKot handlers, chosen by the which value fixed
 * at construction. A value of 0 calls onVideoTutorialClick. Any other value, not just 1, calls
 * showLevelPopupNewPayment. Both receive the fragment and the clicked view.
 */
package com.valmerix.ui;

import android.view.View;

public final class AnalysisAltClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs.
    public final int which;
    public final AnalysisFragNewKot fragment;

    public AnalysisAltClickListener(int which, AnalysisFragNewKot analysisFragNewKot) {
        this.which = which;
        this.fragment = analysisFragNewKot;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        AnalysisFragNewKot analysisFragNewKot = this.fragment;
        switch (i) {
            case 0:
                AnalysisFragNewKot.onVideoTutorialClick(analysisFragNewKot, view);
                return;
            default:
                analysisFragNewKot.showLevelPopupNewPayment(analysisFragNewKot, view);
                return;
        }
    }
}
