/*
 * Fills the store screen's study packages from the top-educators request that
 * TopEducatorsObserver.onComplete starts. A non-empty list replaces studyPackages and caps the
 * adapter at five rows, and an empty list hides llTopEducators.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.adapter.StudyPackagesAdapter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class CoursesObserver implements Observer {
    public final StoreFragment fragment;

    @Override
    public final void onError(Throwable throwable) {
        // A failed request hides the whole section, as an empty reply does.
        this.fragment.binding.llTopEducators.setVisibility(View.GONE);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public CoursesObserver(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        // Expects a non-null list, since size() is called directly on the emission.
        if (list.size() != 0) {
            this.fragment.studyPackages.clear();
            // Every item is stored, but the adapter count is capped. Eight items give a count of 5
            // and show the view-all link, while three items give a count of 3 and hide it.
            int size = list.size() <= 5 ? list.size() : 5;
            if (list.size() <= 5) {
                this.fragment.binding.tvViewAll4.setVisibility(View.GONE);
            } else {
                this.fragment.binding.tvViewAll4.setVisibility(View.VISIBLE);
            }
            this.fragment.studyPackages.addAll(list);
            StudyPackagesAdapter studyPackagesAdapter = this.fragment.studyPackagesAdapter;
            studyPackagesAdapter.count = size;
            studyPackagesAdapter.notifyDataSetChanged();
            return;
        }
        this.fragment.binding.llTopEducators.setVisibility(View.GONE);
    }
}
