/*
 * RxJava error consumer for UnAttemptedTestFragment that records an Er_atmptTest analytics event;
 * the throwable itself is neither logged nor shown.
 */
package com.valmerix.fragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class UnAttemptedTestErrorLogger implements Consumer {
    public final UnAttemptedTestFragment fragment;

    public UnAttemptedTestErrorLogger(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        Throwable throwable = (Throwable) obj;
        this.fragment.firebaseAnalytics.logEvent("Er_atmptTest", null);
    }
}
