/*
 * Error consumer for an RxJava stream on the explore screen. Each error is logged as the analytics
 * event Er_atmptTest with no parameters, and the throwable's details are not recorded.
 */
package com.valmerix.fragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer3 implements Consumer {
    public final ExploreFragment fragment;

    public ErrorLogConsumer3(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        this.fragment.analytics.logEvent("Er_atmptTest", null);
    }
}
