/*
 * Builds the fragment's view with the inflate function given to the constructor. It hands the new
 * binding to onBindingCreated before returning its root, and clears the binding in onDetach.
 */
package com.valmerix.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

open class BaseViewBindingFragment<T : ViewBinding>(inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> T) : Fragment() {

    private val inflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> T

    var binding: T? = null

    init {
        inflater = inflateMethod
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = this.inflater.invoke(inflater, container, false)
        onBindingCreated(binding!!)

        return binding!!.root
    }

    open fun onBindingCreated(binding: T) {}

    override fun onDetach() {
        super.onDetach()
        // The binding is cleared at detach, not in onDestroyView, so it stays non-null after the
        // view is destroyed until the fragment detaches.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
