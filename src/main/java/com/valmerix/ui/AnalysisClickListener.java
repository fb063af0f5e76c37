/*
 * Sends a click to one of two AnalysisFragNewKot handlers, based on which. A value of 0 goes to
 * the static onTutorialVideoClick. Every other value goes to showLevelPopupNewReferral, which is
 * invoked on the fragment and also passed it. Each handler gets the clicked view.
 */
package com.valmerix.ui;

import android.view.View;

public final class AnalysisClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs.
    public final int which;
    public final AnalysisFragNewKot fragment;

    public AnalysisClickListener(int which, AnalysisFragNewKot analysisFragNewKot) {
        this.which = which;
        this.fragment = analysisFragNewKot;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        AnalysisFragNewKot analysisFragNewKot = this.fragment;
        switch (i) {
            case 0:
                AnalysisFragNewKot.onTutorialVideoClick(analysisFragNewKot, view);
                return;
            default:
                analysisFragNewKot.showLevelPopupNewReferral(analysisFragNewKot, view);
                return;
        }
    }
}
