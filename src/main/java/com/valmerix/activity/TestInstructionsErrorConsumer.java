/*
 * RxJava consumer that logs one fixed analytics event each time it receives a value and ignores
 * the value itself.
 */
package com.valmerix.activity;

import io.reactivex.rxjava3.functions.Consumer;

public final class TestInstructionsErrorConsumer implements Consumer {
    public final TestInstructionsActivity activity;

    public TestInstructionsErrorConsumer(TestInstructionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        activity.analytics.logEvent("Er_atmptTest", null);
    }
}
