/*
 * RxJava observer that delivers one package request's result to SearchAllFragment's package
 * section. The showAllCategories flag decides both whether a header StudyPackage is put first and
 * whether an empty result still shows the section. Subscription and completion events are not
 * acted on.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.Toast;

import com.valmerix.adapter.PackageAdapter;
import com.valmerix.datamodels.StudyPackage;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Receives the package list for the search-all screen. onNext fills the package section and
 * onError tells the user that loading failed.
 */
public final class SearchAllObserver implements Observer {
    public final SearchAllFragment fragment;

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        // getActivity() is null once the fragment is detached, so the toast is skipped then rather
        // than built without a context.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "Could not load packages", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onNext(Object o) {
        // The emitted list itself is modified when the header is inserted.
        ArrayList<StudyPackage> packages = (ArrayList) o;
        if (packages.size() != 0) {
            // With showAllCategories set, the header row goes first; three packages become a
            // four-entry list with the header at index 0.
            if (fragment.showAllCategories) {
                StudyPackage studyPackage = new StudyPackage();
                studyPackage.setHeaderId();
                studyPackage.setHeaderName();
                studyPackage.setHeaderType();
                packages.add(0, studyPackage);
            }
            fragment.binding.llPackages.setVisibility(View.VISIBLE);
            // A new adapter is set on every emission, replacing any earlier one.
            fragment.binding.studyPackagesRecycler.setAdapter(new PackageAdapter("SearchAll", fragment.getActivity(), packages, fragment.showAllCategories));
            return;
        }
        // An empty result still shows the section when showAllCategories is on, with only the
        // header entry; otherwise the section is hidden.
        if (fragment.showAllCategories) {
            StudyPackage studyPackage = new StudyPackage();
            studyPackage.setHeaderId();
            studyPackage.setHeaderName();
            studyPackage.setHeaderType();
            packages.add(0, studyPackage);
            fragment.binding.llPackages.setVisibility(View.VISIBLE);
            fragment.binding.studyPackagesRecycler.setAdapter(new PackageAdapter("SearchAll", fragment.getActivity(), packages, fragment.showAllCategories));
        } else {
            fragment.binding.llPackages.setVisibility(View.GONE);
        }
    }

    public SearchAllObserver(SearchAllFragment fragment) {
        this.fragment = fragment;
    }
}
