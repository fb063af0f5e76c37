/*
 * Error consumer for an Rx stream in RecommendedTestFragment; it records an Er_atmptTest analytics
 * event and otherwise drops the throwable.
 */
package com.valmerix.fragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer2 implements Consumer<Throwable> {
    public final RecommendedTestFragment fragment;

    public ErrorLogConsumer2(RecommendedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void accept(Throwable throwable) throws Throwable {
        fragment.analytics.logEvent("Er_atmptTest", null);
    }
}
