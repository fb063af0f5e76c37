/*
 * Flings the AnalysisFragment's scroll view with a velocity equal to the extra section's height
 * plus the fragment's stored scrollY, once ViewMoreClickListener has revealed that section.
 */
package com.valmerix.fragment;

public final class ViewMoreHeightUpdater implements Runnable {
    public final ViewMoreClickListener viewMoreClickListener;

    public ViewMoreHeightUpdater(ViewMoreClickListener viewMoreClickListener) {
        this.viewMoreClickListener = viewMoreClickListener;
    }

    @Override
    public void run() {
        viewMoreClickListener.analysisFragment.binding.scrollView.fling(viewMoreClickListener.analysisFragment.binding.layoutSix.getHeight() + viewMoreClickListener.analysisFragment.scrollY);
    }
}
