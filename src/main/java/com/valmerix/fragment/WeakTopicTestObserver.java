/*
 * Receives weak-topic data for the attempted-test screen. When the data is missing or has no
 * topics, all three weak-topic views are hidden; otherwise the data is cached as JSON in
 * preferences and handed to the fragment's showWeakTopics. Completion and subscription are
 * ignored, and an error leaves the views as they are.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.valmerix.datamodels.WeakTopics;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WeakTopicTestObserver implements Observer {
    public final AttemptedTestFragment attemptedFragment;

    public WeakTopicTestObserver(AttemptedTestFragment attemptedTestFragment) {
        this.attemptedFragment = attemptedTestFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        // The error is only read here; no view is changed and nothing is logged.
        throwable.getLocalizedMessage();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        WeakTopics weakTopics = (WeakTopics) value;
        // A null object, null topics or an empty topic list all count as "no weak topics" and hide
        // the heading, the list and the weak-topic test block.
        if (weakTopics == null || weakTopics.getTopics() == null || weakTopics.getTopics().size() == 0) {
            this.attemptedFragment.binding.tvWeakTopics.setVisibility(View.GONE);
            this.attemptedFragment.binding.rvWeakTopics.setVisibility(View.GONE);
            this.attemptedFragment.binding.weakTopicTest.llWeakTopicTest.setVisibility(View.GONE);
            return;
        }
        // The data is stored as JSON under "weak_topic_test_caching" before it is shown. apply()
        // writes the value asynchronously.
        this.attemptedFragment.preferences.edit().putString("weak_topic_test_caching", new Gson().toJson(weakTopics)).apply();
        this.attemptedFragment.showWeakTopics(weakTopics);
    }
}
