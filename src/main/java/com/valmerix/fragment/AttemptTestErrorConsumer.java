/*
 * Error callback for an RxJava stream on the attempted-test screen: any error it receives is
 * recorded as an "Er_atmptTest" analytics event, and nothing else is done with it.
 */
package com.valmerix.fragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class AttemptTestErrorConsumer implements Consumer {
    public final AttemptedTestFragment fragment;

    public AttemptTestErrorConsumer(AttemptedTestFragment attemptedTestFragment) {
        this.fragment = attemptedTestFragment;
    }

    @Override
    public final void accept(Object value) throws Throwable {
        Throwable throwable = (Throwable) value;
        this.fragment.analytics.logEvent("Er_atmptTest", null);
    }
}
