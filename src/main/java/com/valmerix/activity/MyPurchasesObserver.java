/*
 * Receives bundle details for MyPurchasesActivity and fills the list of courses it shows. A bundle
 * course is kept only when the user's cached category items are non-empty and at least one item's
 * category ids lack the course's category id. Kept courses get colours cycling through three
 * values and are appended to activity.items. A BuyTogetherAdapter then shows at most five rows,
 * with a view-all button when there are more. The section is hidden when no data arrives or
 * nothing is kept, and errors are only printed.
 */
package com.valmerix.activity;

import android.view.View;

import java.util.ArrayList;

import com.valmerix.ColorResources;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.BundleDetails;
import com.valmerix.datamodels.CategoryItem;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class MyPurchasesObserver implements Observer<Object> {
    public final MyPurchasesActivity activity;
    public MyPurchasesObserver(MyPurchasesActivity activity) {this.activity = activity;}
    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        // The cast assumes every emitted value is a BundleDetails; any other type throws
        // ClassCastException here.
        BundleDetails category = (BundleDetails) o;
        // The progress bar is hidden before branching, so it disappears whether or not any results
        // arrived.
        activity.binding.progressBar.setVisibility(View.GONE);
        final ArrayList<Integer> infinityColors = new ArrayList<>();
        infinityColors.add(ColorResources.infinityColor1);
        infinityColors.add(ColorResources.infinityColor2);
        infinityColors.add(ColorResources.infinityColor3);
        if (category == null || category.data == null || category.data.size() == 0) {
            activity.binding.purchasesLayout.setVisibility(View.GONE);
        } else {
            activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity.binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            int count = 0;
            for (BundleCourse entry : category.data) {
                String name = entry.getCategoryId();
                boolean isNote = false;
                // With no cached category items, isNote stays false for every course. Nothing is
                // kept, and the section is hidden further down.
                if (activity.userCacheManager.getUserData().getCategoryItems() != null && activity.userCacheManager.getUserData().getCategoryItems().size() > 0) {
                    for (CategoryItem last : activity.userCacheManager.getUserData().getCategoryItems()) {
                        // the entry is kept as soon as one item does not contain its id
                        if (!last.getCategoryIds().contains(name)) {
                            isNote = true;
                            break;
                        }
                    }
                }
                if (isNote) {
                    // count advances only for kept courses and wraps after 2. Six kept courses get
                    // colours 1, 2, 3, 1, 2, 3.
                    if(count>2) count = 0;
                    entry.setColor(infinityColors.get(count++));
                    // activity.items is appended to here and not cleared, so entries from an
                    // earlier emission stay in the list.
                    activity.items.add(entry);
                }
            }
            activity.adapter = new BuyTogetherAdapter(activity, activity.items, new PurchaseItemClickListener(this));
            if(activity.items.size()>5){
                activity.binding.viewAllButton.setVisibility(View.VISIBLE);
                // Example: eight kept courses show the view-all button with an adapter itemCount
                // of 5. Three kept courses show all three rows and no button.
                activity.adapter.itemCount = 5;
            } else {
                activity.binding.viewAllButton.setVisibility(View.GONE);
                activity.adapter.itemCount = activity.items.size();
            }

            activity.binding.recyclerView.setAdapter(activity.adapter);
            // This covers data that arrived but had no course pass the filter; the adapter is
            // still set before the section is hidden.
            if(activity.items.size()==0) activity.binding.purchasesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {
    }
}
