/*
 * Error callback for an RxJava stream: whatever Throwable arrives, it logs one fixed analytics
 * event through the owning ExploreFragment's analytics field and ignores the error details.
 */
package com.valmerix.fragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {

    public final ExploreFragment owner;

    public ErrorLogConsumer(ExploreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        owner.analytics.logEvent("Er_atmptTest", null);
    }
}
