/*
 * Used as an RxJava error function: it returns an Observable that fails with either the
 * replacement exception or the original throwable.
 */
package com.valmerix.activity;

import java.util.concurrent.TimeoutException;

/**
 * Turns a timeout into a fixed "API request timed out" value and passes any other error through.
 */
public final class ErrorMapper implements io.reactivex.rxjava3.functions.Function {
    public final int type;

    public ErrorMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches build the same result, so the value of type does not change the outcome.
        switch (this.type) {
            case 0:
                // Input that is not a Throwable fails this cast with ClassCastException.
                Throwable th = (Throwable) obj;
                return th instanceof TimeoutException ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out")) : io.reactivex.rxjava3.core.Observable.error(th);
            default:
                Throwable th2 = (Throwable) obj;
                return th2 instanceof TimeoutException ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out")) : io.reactivex.rxjava3.core.Observable.error(th2);
        }
    }
}
