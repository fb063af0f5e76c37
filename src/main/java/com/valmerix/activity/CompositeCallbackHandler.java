/*
 * Serves as both a MessageDialog confirm callback and an RxJava Function. onConfirm does nothing
 * for any id. apply turns a Throwable into an error Observable: a TimeoutException is replaced by
 * a plain Exception with a timeout message, and any other Throwable passes through unchanged.
 */
package com.valmerix.activity;


import com.valmerix.commondialog.MessageDialog;

import java.util.concurrent.TimeoutException;

// One implementation shared by several callback interfaces; id selects the behaviour.
public final class CompositeCallbackHandler
        implements MessageDialog.ConfirmCallback, io.reactivex.rxjava3.functions.Function {
    /**
     * Chosen by the caller at construction. Both switches only branch on it, and every id,
     * including 0 and 1, gives the same result.
     */
    public final int id;

    public CompositeCallbackHandler(int id) {
        this.id = id;
    }

    @Override
    public void onConfirm() {
        switch (id) {
            case 0, 1 -> { /* Nothing needed */ }
            default -> { /* Nothing needed */ }
        }
    }

    @Override
    public Object apply(Object input) {
        return switch (id) {
            case 0 -> {
                // The input is cast without a check, so anything that is not a Throwable throws
                // ClassCastException here instead of producing an error Observable.
                Throwable throwable = (Throwable) input;
                yield throwable instanceof TimeoutException
                        ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"))
                        : io.reactivex.rxjava3.core.Observable.error(throwable);
            }
            case 1 -> {
                Throwable throwable = (Throwable) input;
                yield throwable instanceof TimeoutException
                        ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"))
                        : io.reactivex.rxjava3.core.Observable.error(throwable);
            }
            default -> {
                Throwable throwable = (Throwable) input;
                yield throwable instanceof TimeoutException
                        ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"))
                        : io.reactivex.rxjava3.core.Observable.error(throwable);
            }
        };
    }
}
