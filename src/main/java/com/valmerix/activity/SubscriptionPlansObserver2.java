/*
 * Fills the "buy together" bundle section from a BundleDetails response. It hides the progress
 * bar, then either hides the section when nothing arrived or tints each bundle from three rotating
 * colors. The bundles go into the activity's list, and the adapter shows at most five rows, with a
 * view-all button when more exist.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import com.valmerix.ColorResources;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.BundleDetails;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscriptionPlansObserver2 implements Observer<BundleDetails> {
    public final SubscriptionPaymentActivity_Depricated activity;

    public SubscriptionPlansObserver2(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity) {
        activity = subscriptionPaymentActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(BundleDetails bundleDetails) {
        SubscriptionPaymentActivity_Depricated activity1 = activity;
        activity1.binding.progressBar.setVisibility(View.GONE);
        // The three tint colors are applied in this order and then repeat.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(ColorResources.infinityColor1);
        arrayList.add(ColorResources.infinityColor2);
        arrayList.add(ColorResources.infinityColor3);
        // A null response, null data or an empty list hides the whole section and stops here.
        if (bundleDetails == null || bundleDetails.data == null || bundleDetails.data.size() == 0) {
            activity1.binding.sectionLayout.setVisibility(View.GONE);
            return;
        }
        activity1.binding.bundleRecyclerView.setLayoutManager(new LinearLayoutManager(activity1));
        int i=0;
        // Cycle through the three colors for the listed bundles
        for (BundleCourse bundleCourse : bundleDetails.data) {
            // The index wraps after 2, so five bundles get colors 1, 2, 3, 1, 2.
            if (i>2) i=0;
            bundleCourse.setColor(arrayList.get(i++));
            // Bundles are appended to the activity's existing list; it is not cleared here.
            activity1.bundleList.add(bundleCourse);
        }

        activity1.bundleAdapter = new BuyTogetherAdapter(activity1, activity1.bundleList, new CoursePaymentItemClickListener(this));
        activity1.binding.sectionLayout.setVisibility(View.VISIBLE);

        // More than five bundles shows the view-all button and limits the adapter to five rows.
        // Otherwise every bundle is shown and the button is hidden.
        if (activity1.bundleList.size() > 5) {
            activity1.binding.viewAllButton.setVisibility(View.VISIBLE);
            activity1.binding.viewAllButton.setVisibility(View.VISIBLE);
            activity1.bundleAdapter.itemCount = 5;
        } else {
            activity1.binding.viewAllButton.setVisibility(View.GONE);
            activity1.bundleAdapter.itemCount = activity1.bundleList.size();
        }

        activity1.binding.bundleRecyclerView.setAdapter(activity1.bundleAdapter);
        if (activity1.bundleList.size() == 0)
            activity1.binding.sectionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; the views stay as they were.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
