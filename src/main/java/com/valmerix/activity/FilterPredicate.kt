/*
 * Predicate with two modes chosen by case: 0 keeps Course items that have at least one document
 * and whose catId equals the tag ignoring case; any other case matches a WeakReference whose
 * referent is the given WebView.
 */
package com.valmerix.activity

import android.webkit.WebView
import com.valmerix.datamodels.Course
import java.lang.ref.WeakReference
import java.util.function.Predicate

class FilterPredicate(value: Any, case: Int) :Predicate<Any> {

    val value: Any?
    val case: Int

    init {
        this.value = value
        this.case = case
    }

    override fun test(t: Any): Boolean {
        if (case == 0) {
            val tag = value as String
            val model = t as Course
            return (model.getDocumentCount() > 0
                    && model.catId!!.equals(tag, ignoreCase = true))
        } else {
            val webView = value as WebView
            val reference = t as WeakReference<*>
            return reference.get() == webView
        }
    }
}
