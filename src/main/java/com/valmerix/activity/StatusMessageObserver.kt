/*
 * RxJava observer for ApiResponse streams whose callbacks are all empty, so every item, error and
 * completion is ignored.
 */
package com.valmerix.activity

import com.valmerix.datamodels.ApiResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class StatusMessageObserver : Observer<ApiResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(statusMessage: ApiResponse) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
