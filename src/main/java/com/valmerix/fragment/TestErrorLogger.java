/*
 * Logs a fixed "Er_atmptTest" event with no parameters through the fragment's analytics and
 * ignores the value it is given.
 */
package com.valmerix.fragment;

public final class TestErrorLogger implements io.reactivex.rxjava3.functions.Consumer {
    public final DocVideoFragment docVideoFragment;

    public TestErrorLogger(DocVideoFragment docVideoFragment) {
        this.docVideoFragment = docVideoFragment;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        docVideoFragment.analytics.logEvent("Er_atmptTest", null);

    }
}
