/*
 * Base fragment that inflates a data-binding layout and attaches a view model to it in a fixed
 * order. onCreateView inflates the layout from getLayoutId into binding. onViewCreated then builds
 * the view model, ties the binding to the view lifecycle, sets the model as the getVariableId
 * variable, flushes pending bindings and hands the binding to onBindingReady. Both callbacks are
 * final, so subclasses customise only through the abstract hooks; a companion helper reports
 * whether the device has a usable internet connection.
 */
package com.valmerix.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {

    lateinit var binding: T
    /**
     * Assigned in onViewCreated, so reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: V

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int

    abstract fun createViewModel(): V
    abstract fun onBindingReady(binding: T)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel=createViewModel()
        // Uses the view's lifecycle rather than the fragment's, so LiveData observed by the layout
        // stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(getVariableId(), viewModel)
        // Runs bindings now, so views already hold view model values when onBindingReady is
        // called.
        binding.executePendingBindings()
        onBindingReady(binding)
    }

    companion object {
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 on, a network counts only if it has internet capability and is
            // validated; older versions fall back to NetworkInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nw = cm.activeNetwork ?: return false
                val actNw = cm.getNetworkCapabilities(nw) ?: return false
                return (actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            }
            val nwInfo = cm.activeNetworkInfo
            return nwInfo != null && nwInfo.isConnectedOrConnecting && nwInfo.isAvailable
        }
    }
}
