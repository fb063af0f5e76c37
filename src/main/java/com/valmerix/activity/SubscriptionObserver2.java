/*
 * Receives bundle course lists from an RxJava stream for the deprecated subscription screen. Each
 * emission replaces the screen's course list and refreshes the display, while subscription, errors
 * and completion are ignored.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.BundleCourseList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscriptionObserver2 implements Observer {
    public final SubscriptionPaymentActivity_Depricated activity;

    public SubscriptionObserver2(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        // Each emitted item must be a BundleCourseList, or the cast throws.
        BundleCourseList bundleCourseList = (BundleCourseList) obj;
        SubscriptionPaymentActivity_Depricated activity1 = activity;
        // Clearing first makes each emission replace the list rather than append to it.
        activity1.courses.clear();
        activity1.courses.addAll(bundleCourseList.getCourses());
        activity1.updateCourseList(activity1.courses);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
