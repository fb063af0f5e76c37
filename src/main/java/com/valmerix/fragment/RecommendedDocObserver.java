/*
 * RxJava observer that fills the recommended-doc fragment's bundle list from each BundleDetails it
 * receives. Every emission clears bundleCourses, tints the bundles with three colors in turn and
 * builds a new BuyTogetherAdapter with a DocPaymentClickListener. At most five rows show, with a
 * view-more link beyond that. Null or empty data and errors hide the bundle section, and neither
 * callback touches the views once the fragment is not added.
 */
package com.valmerix.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.BundleDetails;

import java.util.ArrayList;

public final class RecommendedDocObserver implements io.reactivex.rxjava3.core.Observer {
    public final RecommendedDocFragment recommendedFragment;

    public RecommendedDocObserver(RecommendedDocFragment recommendedFragment) {
        this.recommendedFragment = recommendedFragment;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        BundleDetails bundleDetails = (BundleDetails) o;
        RecommendedDocFragment f = recommendedFragment;
        // Emissions can arrive after the fragment is detached; returning here leaves the binding
        // untouched.
        if (!f.isAdded()) return;
        ArrayList<BundleCourse> bundleCourses = f.bundleCourses;
        if (bundleCourses != null) {
            // Cleared in place; the adapter below is built from this same list object.
            bundleCourses.clear();
        }
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.color.infinityColor1);
        list.add(R.color.infinityColor2);
        list.add(R.color.infinityColor3);
        if (bundleDetails != null && bundleDetails.data != null && bundleDetails.data.size() != 0) {
            f.binding.rvBundles.setLayoutManager(new LinearLayoutManager(f.getActivity(), RecyclerView.VERTICAL,false));
            int j = 0;
            // Cycle through the three colors
            for (BundleCourse item : bundleDetails.data) {
                // j wraps after 2, so five bundles get colors 1, 2, 3, 1, 2.
                if (j > 2) {
                    j = 0;
                }
                item.setColor(list.get(j));
                j++;
                bundleCourses.add(item);
            }
            f.buyTogetherAdapter = new BuyTogetherAdapter(f.requireActivity(), bundleCourses, new DocPaymentClickListener(f));
            // For example, eight bundles show view-more and an item count of 5; four bundles hide
            // it and use 4.
            if (bundleCourses.size() > 5) {
                f.binding.bundleViewMore.setVisibility(View.VISIBLE);
                f.buyTogetherAdapter.itemCount = 5;
            } else {
                f.binding.bundleViewMore.setVisibility(View.GONE);
                f.buyTogetherAdapter.itemCount = bundleCourses.size();
            }
            f.binding.rvBundles.setAdapter(f.buyTogetherAdapter);
            if (bundleCourses.size() == 0) {
                f.binding.bundleLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Reached for null details, null data or an empty list.
        f.binding.bundleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request is logged and the bundle section is hidden, as with empty data.
        Log.e("RecommendedDocObserver", String.valueOf(throwable.getMessage()), throwable);
        RecommendedDocFragment f = recommendedFragment;
        if (f.isAdded()) {
            f.binding.bundleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete() {

    }
}
