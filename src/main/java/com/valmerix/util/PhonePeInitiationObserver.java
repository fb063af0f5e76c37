package com.valmerix.util;

import com.valmerix.callback.PhonePeCallback;
import com.valmerix.datamodels.InstrumentApiResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hands the PhonePe app link of an initiated payment on to the callback; an unsuccessful reply or
 * an error is reported as a failure.
 */
public final class PhonePeInitiationObserver implements Observer<InstrumentApiResponse> {
    public final PhonePeCallback callback;

    public PhonePeInitiationObserver(PhonePeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(InstrumentApiResponse response) {
        if (response.isSuccess()) {
            callback.onIntentUrl(response.getData().getInstrumentResponse().getIntentUrl());
        } else {
            callback.onFailure();
        }
    }

    @Override
    public final void onError(Throwable error) {
        callback.onFailure();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
