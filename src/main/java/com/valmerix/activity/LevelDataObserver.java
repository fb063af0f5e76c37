/*
 * Consumes doc-count responses from an RxJava stream and turns them into the badge and bonus views
 * of a LevelActivity. Each onNext first copies nonzero counts into the activity's fields, then
 * draws every badge from those fields. A count reported as empty or "0" therefore keeps whatever
 * value an earlier response stored. Subscriptions are handed to the activity's levelDisposables,
 * and errors are only logged.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.datamodels.DocCountsResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LevelDataObserver implements Observer {

    public final LevelActivity activity;

    public LevelDataObserver(LevelActivity lvlActivity) {
        activity = lvlActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable of each subscription goes into the activity's levelDisposables container.
        activity.levelDisposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        // The raw item is cast, so an emission that is not a DocCountsResponse throws
        // ClassCastException here; a null item is ignored.
        DocCountsResponse res = (DocCountsResponse)o;
        if(res!=null) {
            // Empty and "0" strings skip the update; a non-numeric string makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(res.getTotalDocs()) && !res.getTotalDocs().equalsIgnoreCase("0"))
                activity.totalDocs = Integer.parseInt(res.getTotalDocs());

            // A nonzero test count shows the test badge at once; the threshold checks below hide
            // it again when the count is under 10.
            if (!TextUtils.isEmpty(res.getTotalTests()) && !res.getTotalTests().equalsIgnoreCase("0")) {
                activity.totalTests = Integer.parseInt(res.getTotalTests());
                activity.binding.badgeLayout.llTestBadge.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(res.getTotalWs()) && !res.getTotalWs().equalsIgnoreCase("0")) {
                Integer.parseInt(res.getTotalWs());
            }
            // The bonus total only grows: a response of 4 after a stored 6 leaves 6.
            if (!TextUtils.isEmpty(res.getTotalBonus()) && !res.getTotalBonus().equalsIgnoreCase("0")) {
                int totalBS = Integer.parseInt(res.getTotalBonus());
                if (totalBS > activity.totalBonus) {
                    activity.totalBonus = totalBS;
                }
            }
            // The bonus multiplier counts are copied without checks and drive the three bonus rows
            // below.
            activity.bonus3x = res.getBonus3x();
            activity.bonus5x = res.getBonus5x();
            activity.bonus7x = res.getBonus7x();

            // With no docs and no tests, the whole badge row and both badges are hidden.
            if (activity.totalDocs == 0 && activity.totalTests == 0) {
                activity.binding.badgeLayout.llBadges.setVisibility(View.GONE);
                activity.binding.badgeLayout.llTestBadge.setVisibility(View.GONE);
                activity.binding.badgeLayout.llDocBadge.setVisibility(View.GONE);
            }

            // A count from 1 to 9 hides that badge but leaves the shared llBadges row as it was;
            // 10 or more shows both.
            if (activity.totalDocs != 0) {
                if (activity.totalDocs >= 10) {
                    activity.binding.badgeLayout.llBadges.setVisibility(View.VISIBLE);
                    activity.binding.badgeLayout.llDocBadge.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.badgeLayout.llDocBadge.setVisibility(View.GONE);
                }
            }

            if (activity.totalTests != 0) {
                if (activity.totalTests >= 10) {
                    activity.binding.badgeLayout.llBadges.setVisibility(View.VISIBLE);
                    activity.binding.badgeLayout.llTestBadge.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.badgeLayout.llTestBadge.setVisibility(View.GONE);
                }
            }

            // The label shows the highest milestone reached: 57 docs falls to the 50 branch and
            // displays "50" with the fifty_docs title. Below 10, the texts are left unchanged.
            if (activity.totalDocs >= 100) {
                activity.binding.badgeLayout.tvDocBadgeCount.setText("100");
                activity.binding.badgeLayout.tvDocBadgeTitle.setText(StringResources.hundred_docs);
            } else if (activity.totalDocs >= 50) {
                activity.binding.badgeLayout.tvDocBadgeCount.setText("50");
                activity.binding.badgeLayout.tvDocBadgeTitle.setText(StringResources.fifty_docs);
            } else if(activity.totalDocs >= 10) {
                activity.binding.badgeLayout.tvDocBadgeCount.setText("10");
                activity.binding.badgeLayout.tvDocBadgeTitle.setText(StringResources.ten_docs);
            }

            // Tests use the same milestone steps: 120 tests shows "100" with the hundred_tests
            // title.
            if (activity.totalTests >= 100) {
                activity.binding.badgeLayout.tvTestBadgeCount.setText("100");
                activity.binding.badgeLayout.tvTestBadgeTitle.setText(StringResources.hundred_tests);
            } else if (activity.totalTests >= 50) {
                activity.binding.badgeLayout.tvTestBadgeCount.setText("50");
                activity.binding.badgeLayout.tvTestBadgeTitle.setText(StringResources.fifty_tests);
            } else if(activity.totalTests >= 10) {
                activity.binding.badgeLayout.tvTestBadgeCount.setText("10");
                activity.binding.badgeLayout.tvTestBadgeTitle.setText(StringResources.ten_tests);
            }

            // A positive count shows the bonus section and this row's view and hides the row's
            // empty placeholder.
            if (activity.bonus3x > 0) {
                activity.binding.badgeLayout.llBonus.setVisibility(View.VISIBLE);
                activity.binding.badgeLayout.bonus3xEmptyView.setVisibility(View.GONE);
                activity.binding.badgeLayout.bonus3xView.setVisibility(View.VISIBLE);
                // Two or more uses the times1 word and exactly one uses time1: 3 gives "3 " plus
                // times1, and 1 gives "1 " plus time1.
                if(activity.bonus3x > 1)
                    activity.binding.badgeLayout.tvBonus3xTimes.setText(activity.bonus3x + " " + activity.getString(StringResources.times1));
                else
                    activity.binding.badgeLayout.tvBonus3xTimes.setText(activity.bonus3x + " " + activity.getString(StringResources.time1));
            } else {
                // With no bonus, the row reads 0 with the singular word and shows its empty
                // placeholder; the section and row views are not touched here.
                activity.binding.badgeLayout.tvBonus3xTimes.setText(0 + " " + activity.getString(StringResources.time1));
                activity.binding.badgeLayout.bonus3xEmptyView.setVisibility(View.VISIBLE);
            }

            // The 5x row, and the 7x row after it, follow the same rules as the 3x row.
            if (activity.bonus5x > 0) {
                activity.binding.badgeLayout.llBonus.setVisibility(View.VISIBLE);
                activity.binding.badgeLayout.bonus5xEmptyView.setVisibility(View.GONE);
                activity.binding.badgeLayout.bonus5xView.setVisibility(View.VISIBLE);
                if(activity.bonus5x > 1)
                    activity.binding.badgeLayout.tvBonus5xTimes.setText(activity.bonus5x + " " + activity.getString(StringResources.times1));
                else
                    activity.binding.badgeLayout.tvBonus5xTimes.setText(activity.bonus5x + " " + activity.getString(StringResources.time1));
            } else {
                activity.binding.badgeLayout.tvBonus5xTimes.setText(0 + " " + activity.getString(StringResources.time1));
                activity.binding.badgeLayout.bonus5xEmptyView.setVisibility(View.VISIBLE);
            }

            if (activity.bonus7x > 0) {
                activity.binding.badgeLayout.llBonus.setVisibility(View.VISIBLE);
                activity.binding.badgeLayout.bonus7xEmptyView.setVisibility(View.GONE);
                activity.binding.badgeLayout.bonus7xView.setVisibility(View.VISIBLE);
                if(activity.bonus7x > 1)
                    activity.binding.badgeLayout.tvBonus7xTimes.setText(activity.bonus7x + " " + activity.getString(StringResources.times1));
                else
                    activity.binding.badgeLayout.tvBonus7xTimes.setText(activity.bonus7x + " " + activity.getString(StringResources.time1));
            } else {
                activity.binding.badgeLayout.tvBonus7xTimes.setText(0 + " " + activity.getString(StringResources.time1));
                activity.binding.badgeLayout.bonus7xEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the badges keep whatever state they had.
        Log.e("LevelDataObserver", "Failed to load level counts", e);
    }

    @Override
    public void onComplete() {

    }
}
