/*
 * Passes touch and scroll events from the document web view to the document viewer. Each touch
 * action is stored on the activity. On a finger lift, the header may be restored through
 * setViewMotionLayoutForHeader. Also on a finger lift, the options may be collapsed by setting the
 * motion layout to transition tr0 at progress 0. Scroll events are forwarded as they are to
 * DocViewerScrollChangedJob.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.valmerix.ViewIds;

public final class WebViewTouchListener implements CustomWebViewNew.ScrollListener {

    public final DocViewerActivity activity;

    public WebViewTouchListener(DocViewerActivity docViewerActivity) {
        activity = docViewerActivity;
    }

    @Override
    public final void onTouchAction(int action) {
        DocViewerActivity docViewerActivity = activity;
        // Stored first, so the log line below reports the action being handled.
        docViewerActivity.lastTouchAction = action;
        // The header only reappears if scrolled and not already shown.
        if (action == MotionEvent.ACTION_UP && docViewerActivity.currentScrollY > 0 && !docViewerActivity.headerShown) {
            Log.e("DocViewerActi", " rrrrr___transitioning END");
            docViewerActivity.setViewMotionLayoutForHeader();
        }

        Log.i("DocViewerActi  ", "ontouch  " + docViewerActivity.optionsShown + "__" + docViewerActivity.lastTouchAction + "__" + docViewerActivity.currentScrollY + "_" + docViewerActivity.headerShown);
        // Example: with scrollY 1000, measured height 800 and rendered height 2500, the visible
        // bottom of 1800 is within the limit of 2100, so collapsing can proceed; with rendered
        // height 2000, the limit of 1600 blocks it.
        if (action == MotionEvent.ACTION_UP) {
            // Collapses only when the visible bottom is at least 400 pixels above the rendered
            // content height and currentScrollY is below previousScrollY.
            if (docViewerActivity.contentScrollable.wvContent.getScrollY() + docViewerActivity.contentScrollable.wvContent.getMeasuredHeight() <= docViewerActivity.renderedContentHeight - 400 && docViewerActivity.currentScrollY < docViewerActivity.previousScrollY) {
                Log.e(docViewerActivity.TAG, "tr _visible**__scr moving UP__touch dragging down");
                // When the options are shown they collapse at once; otherwise collapsing needs the
                // base content state.
                if (docViewerActivity.optionsShown) {
                    MotionLayout motionLayout = docViewerActivity.motionLayout;
                    // Each motionLayout access is null-checked because the field may be unset;
                    // optionsShown is still cleared when it is null.
                    if (motionLayout != null) {
                        motionLayout.setTransition(ViewIds.tr0);
                    }
                    MotionLayout motionLayout2 = docViewerActivity.motionLayout;
                    if (motionLayout2 != null) {
                        motionLayout2.setProgress(0.0f);
                    }
                    docViewerActivity.optionsShown = false;
                } else {
                    // Either the tracked currentStateId matching basecontent or the live motion
                    // layout being in baseonlycontent is enough to collapse.
                    boolean shouldCollapse = docViewerActivity.currentStateId == ViewIds.basecontent;
                    MotionLayout motionLayout3 = docViewerActivity.motionLayout;
                    if (!(motionLayout3 == null || motionLayout3.getCurrentState() != ViewIds.baseonlycontent)) {
                        shouldCollapse = true;
                    }
                    if (shouldCollapse) {
                        MotionLayout motionLayout4 = docViewerActivity.motionLayout;
                        if (motionLayout4 != null) {
                            motionLayout4.setTransition(ViewIds.tr0);
                        }
                        MotionLayout motionLayout5 = docViewerActivity.motionLayout;
                        if (motionLayout5 != null) {
                            motionLayout5.setProgress(0.0f);
                        }
                        docViewerActivity.optionsShown = false;
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(int i, int i2) {
        DocViewerActivity docViewerActivity = activity;
        // Both scroll values go unchanged, with the activity, to DocViewerScrollChangedJob.
        DocViewerScrollChangedJobKt.DocViewerScrollChangedJob(docViewerActivity, i, i2);
    }
}
