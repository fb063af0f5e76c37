/*
 * RxJava error consumer for the join-course screen that only logs the "Er_explore" analytics
 * event. The throwable is neither logged nor rethrown.
 */
package com.valmerix.activity;

import io.reactivex.rxjava3.functions.Consumer;

public final class JoinCourseErrorConsumer implements Consumer<Throwable> {
    public final JoinNewCourseActivity activity;

    public JoinCourseErrorConsumer(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable throwable) throws Throwable {
        activity.firebaseAnalytics.logEvent("Er_explore", null);
    }
}
