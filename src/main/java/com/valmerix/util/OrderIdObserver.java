/*
 * RxJava observer for an instrument API response. When the response reports success, it passes the
 * created order's id to a PhonePeCallback.
 */
package com.valmerix.util;

import com.valmerix.callback.PhonePeCallback;
import com.valmerix.datamodels.InstrumentApiResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class OrderIdObserver implements Observer<InstrumentApiResponse> {
    public final PhonePeCallback callback;

    @Override
    public final void onNext(InstrumentApiResponse response) {
        // An unsuccessful response notifies nobody. On success, the chain
        // getData().getOrder().getId() expects every level to be present.
        if (response.isSuccess()) {
            final String orderId = response.getData().getOrder().getId();
            callback.onTransactionCreated(orderId);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Both message values are read and discarded, so an error reaches neither the callback nor
        // any log.
        error.getLocalizedMessage();
        error.getMessage();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public OrderIdObserver(final PhonePeCallback callback) {
        this.callback = callback;
    }
}
