/*
 * Caches each received study-package list as JSON under the StudyPackages key, then shows it in
 * the store.
 */
package com.valmerix.fragment

import com.google.gson.Gson
import com.valmerix.datamodels.StudyPackage
import com.valmerix.util.CommonUtil
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Study packages of the store: caches the list for offline use and shows it.
 */
class StudyPackagesObserver(private val fragment: StoreFragment) : Observer<ArrayList<StudyPackage>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(packages: ArrayList<StudyPackage>) {
        // A reply that arrives after the fragment is detached is dropped before attachedContext is
        // read.
        if (!fragment.isAdded) return
        CommonUtil.saveCacheData(fragment.attachedContext, "StudyPackages", Gson().toJson(packages))
        StoreFragment.showStoreItems(fragment, packages)
    }

    override fun onError(e: Throwable) {
        // On failure, a still-attached store shows an empty list.
        if (fragment.isAdded) StoreFragment.showStoreItems(fragment, ArrayList())
    }

    override fun onComplete() {}
}
