/*
 * Observer of CommonResponse that ignores every event: the Disposable is not kept, so the
 * subscription cannot be cancelled from here, and values, errors and completion are all dropped.
 */
package com.valmerix.activity;

import com.valmerix.retrofit2.CommonResponse;

public final class EmptyResponseObserver implements io.reactivex.rxjava3.core.Observer<CommonResponse> {
    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

    }

    @Override
    public final void onNext(CommonResponse value) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
