/*
 * Observer that replaces the content page's document and video list with each emitted list, then
 * asks the page to load its next content. An empty list leaves the old list in place and triggers
 * nothing. Subscription, errors and completion are ignored.
 */
package com.valmerix.activity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class ContentPageListObserver implements Observer {
    public final ContentPageActivity_Depricated activity;

    public ContentPageListObserver(ContentPageActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    public final void onNext(Object o) {
        // The Observer is raw, so each item is cast to List; an item that is not a List throws
        // ClassCastException.
        List sections = (List) o;
        if (sections.size() > 0) {
            activity.docsVideosList.clear();
            activity.docsVideosList.addAll(sections);
            activity.loadNextContent();
        }
    }

    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void onComplete() {}
}
