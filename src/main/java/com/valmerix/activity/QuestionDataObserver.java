/*
 * Receives the question page's related content response as an RxJava observer and drives two
 * sections of the question screen: recommended content and top courses. Each section is hidden
 * when its list is empty. Otherwise its heading gets a fixed text plus the saved category name,
 * its shimmer is hidden, and the items are appended before its adapter is told to refresh. An
 * error hides both sections and both shimmers.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.datamodels.QuestionPageContentDataResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

public final class QuestionDataObserver implements Observer {
    public final QuestionActivity activity;

    public QuestionDataObserver(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        QuestionActivity questionActivity = this.activity;
        questionActivity.shimmerLayout.setVisibility(View.GONE);
        questionActivity.topShimmerLayout.setVisibility(View.GONE);
        questionActivity.relatedLayout.setVisibility(View.GONE);
        questionActivity.topLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onNext(Object obj) {
        // The cast assumes every emitted item is a content response; any other type throws
        // ClassCastException here.
        QuestionPageContentDataResponse questionPageContentDataResponse = (QuestionPageContentDataResponse) obj;
        Objects.toString(questionPageContentDataResponse);
        int size = questionPageContentDataResponse.getRecomendedcontent().size();
        QuestionActivity questionActivity = this.activity;
        // An empty recommended list hides the section but leaves its shimmer as it was.
        if (size == 0) {
            questionActivity.relatedLayout.setVisibility(View.GONE);
        } else {
            questionActivity.relatedLayout.setVisibility(View.VISIBLE);
            // The heading is the fixed popular text, a space and the saved catName, or an empty
            // name if none is saved.
            questionActivity.relatedDocText.setText(questionActivity.getString(StringResources.popular_doc_videos) + " " + questionActivity.prefs.getString("catName", ""));
            questionActivity.shimmerLayout.setVisibility(View.GONE);
            // Items are appended, not replaced, so a second emission adds to the items already
            // shown.
            questionActivity.relatedList.addAll(questionPageContentDataResponse.getRecomendedcontent());
            questionActivity.relatedAdapter.notifyDataSetChanged();
        }
        // The top courses section is handled the same way but independently, so one section can
        // show while the other is hidden.
        if (questionPageContentDataResponse.getTopCourseslist().size() == 0) {
            questionActivity.topLayout.setVisibility(View.GONE);
            return;
        }
        questionActivity.topLayout.setVisibility(View.VISIBLE);
        questionActivity.topDocText.setText(questionActivity.getString(StringResources.top_courses_of) + " " + questionActivity.prefs.getString("catName", ""));
        questionActivity.topShimmerLayout.setVisibility(View.GONE);
        questionActivity.topList.addAll(questionPageContentDataResponse.getTopCourseslist());
        questionActivity.topAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
