/*
 * RxJava observer that passes each non-null list it receives, with its target fragment, to
 * StoreFragment.showStoreItems. Subscription, errors and completion are ignored, so a failed
 * stream leaves the store items unchanged.
 */
package com.valmerix.fragment;

import java.util.ArrayList;

public final class ListUpdateObserver implements io.reactivex.rxjava3.core.Observer {
    public final StoreFragment target;

    public ListUpdateObserver(StoreFragment target) {
        this.target = target;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        ArrayList items = (ArrayList) o;
        if(items != null) {
            StoreFragment.showStoreItems(this.target, items);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
