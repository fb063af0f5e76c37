/*
 * Observes the recently viewed course list for the deprecated content page. It copies a trimmed or
 * full copy of each non-empty update into the page's own list and logs the titles.
 */
package com.valmerix.activity;

import android.os.Build;
import android.util.Log;

import com.valmerix.datamodels.CourseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class RecentlyViewedObserver implements androidx.lifecycle.Observer {
    public final ContentPageActivity_Depricated activity;

    public RecentlyViewedObserver(ContentPageActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<CourseItem> recentlyViewedList = (List) obj;
        int verboseFlag = ContentPageActivity_Depricated.VERBOSE_FLAG;
        ContentPageActivity_Depricated activity = this.activity;
        // A null or empty update leaves the page's list as it was.
        if (recentlyViewedList != null && recentlyViewedList.size() != 0) {
            Log.e("recentlyViewedSize", "" + recentlyViewedList.size());
            List arrayList;
            // Lists over nine items are cut to their first eight, so 12 items keep 8 while exactly
            // 9 keep all 9.
            if (recentlyViewedList.size() > 9) {
                try {
                    // The stream path needs API 24 (N); older versions take a sublist view of the
                    // first eight, whose items addAll below copies in.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        arrayList = (List) recentlyViewedList.stream().limit(8)
                                .collect(Collectors.toList());
                    } else {
                        arrayList = recentlyViewedList.subList(0, 8);
                    }
                } catch (Exception e) {
                    arrayList = new ArrayList(recentlyViewedList);
                }
            } else {
                arrayList = new ArrayList(recentlyViewedList);
            }
            // Clearing first makes the page's list mirror this update rather than grow.
            activity.recentlyViewedList.clear();
            activity.recentlyViewedList.addAll(arrayList);

            for (int i = 0; i < recentlyViewedList.size() - 1; i++) {
                Log.d("ContentPageActivity_Depricated", "loadContentPage: +" + recentlyViewedList.get(i).getTitle());
            }
        }
    }
}
