/*
 * RxJava consumer that reads a Throwable's message and discards it, so the error goes no further;
 * input that is not a Throwable throws ClassCastException.
 */
package com.valmerix.activity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableMessageConsumer implements Consumer {
    public ThrowableMessageConsumer() {
    }

    @Override
    public void accept(Object obj) throws Throwable {
        ((Throwable) obj).getMessage();
    }
}
