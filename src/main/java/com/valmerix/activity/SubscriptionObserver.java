/*
 * Observes bundle details and appends each course to the activity's course list, giving each one a
 * color from a repeating three-color cycle. Errors are printed, and subscription and completion
 * need no work.
 */
package com.valmerix.activity;

import com.valmerix.ColorResources;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.BundleDetails;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class SubscriptionObserver implements Observer<BundleDetails> {
    public final SubscriptionPaymentBaseClass activity;
    public SubscriptionObserver(SubscriptionPaymentBaseClass act)
    {
        activity = act;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BundleDetails bundleDetails) {
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(ColorResources.infinityColor1);
        colorList.add(ColorResources.infinityColor2);
        colorList.add(ColorResources.infinityColor3);
        // Null details, null data or an empty list add nothing.
        if (bundleDetails != null && bundleDetails.data != null && bundleDetails.data.size() != 0) {
            int index = 0;
            for (BundleCourse course : bundleDetails.data) {
                // The index wraps after 2, so colors run 1,2,3,1,2 and, e.g., the fifth course
                // takes the second color.
                if (index > 2)
                    index = 0;
                course.setColor(colorList.get(index));
                index++;
                // Courses are appended, not replaced, so each emission grows the list.
                activity.courseList.add(course);
            }
            BuyTogetherAdapter subjectAdapter = new BuyTogetherAdapter(activity, activity.courseList, new SubscriptionBundleClickListener(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
