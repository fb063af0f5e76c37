/*
 * Tracks scrolling in ContentPageActivity_Depricated. It turns the scroll offset into a
 * percentage, then into a page number against the page total held in contentType, and shows "page
 * N/total" in pageNumberText. The first scroll while isPaused is false sets it and schedules
 * showScrollUpIcon four seconds later.
 */
package com.valmerix.activity;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.StringResources;

public final class ScrollPercentListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ContentPageActivity_Depricated page;

    public ScrollPercentListener(ContentPageActivity_Depricated page) {
        this.page = page;
    }

    @Override
    public final void onScrollChanged() {
        // The furthest scrollY reachable is the content's bottom minus the viewport height. With a
        // child bottom of 3000 and a height of 1000 that is 2000, so scrollY 500 gives 25 percent.
        double maxScroll = page.scrollView.getChildAt(0).getBottom()
                - page.scrollView.getHeight();
        int scrollPercent = (int) ((page.scrollView.getScrollY() / maxScroll) * 100);

        Log.i("scrollview", "scroll Percent Y: " + scrollPercent);

        int pageCount = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        page.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cast applies to maxScroll before the division. This value is only used in the catch
        // log.
        pageCount = (int) maxScroll / metrics.heightPixels;

        try {
            // Integer steps: with contentType "4", 100/4 is 25, so 25 percent gives 25/25+1 = 2. A
            // non-numeric contentType throws NumberFormatException and "0" throws
            // ArithmeticException; both land in the catch below.
            int currentPage = scrollPercent / (100 / Integer.parseInt(page.contentType)) + 1;

            if (!page.isPaused) {
                page.isPaused = true;
                // The delayed call runs on the Handler's thread (the one onScrollChanged is called
                // on) four seconds later, and isPaused keeps further scrolls from scheduling more
                // calls while it stays true.
                new Handler().postDelayed(() -> page.showScrollUpIcon(), 4000);
            }
            page.pageNumberText.setVisibility(View.VISIBLE);
            page.pageNumberText.setText(page.getString(StringResources.page) + " " + currentPage + "/" + page.contentType);
            // At the bottom, 100 percent with four pages gives 100/25+1 = 5, which is above 4, so
            // the label is hidden.
            if (currentPage > Integer.parseInt(page.contentType)) {
                page.pageNumberText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i(" catch pageCount", "catch pageCount: " + pageCount);
        }
    }
}
