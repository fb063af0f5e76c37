/*
 * Shows the RecommendedTestFragment's banner when the BooleanResponse reports success, and hides
 * it on a failed response or a stream error, so the banner stays hidden unless the call succeeds.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.datamodels.BooleanResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class BannerVisibilityObserver implements Observer<BooleanResponse> {
    public final RecommendedTestFragment fragment;

    public BannerVisibilityObserver(RecommendedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSubscribe(Disposable d) {}

    @Override public void onNext(BooleanResponse response) {
        if (response.isSuccess()) {
            fragment.binding.banner.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are not shown to the user; they only hide the banner.
     */
    @Override public void onError(Throwable e) {
        e.getLocalizedMessage();
        fragment.binding.banner.setVisibility(View.GONE);
    }

    @Override public void onComplete() {}
}
