/*
 * Hosts a navigation graph in fcvPaymentContainer and hands activity results to the first fragment
 * inside it, which must be a PlansPurchaseFragment. onCreate inflates the layout, checks that the
 * container exists, switches to fullscreen, and keeps the NavHostFragment for onActivityResult.
 */
package com.valmerix.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import androidx.viewbinding.ViewBindings

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PaymentBaseActivity : Hilt_PaymentBaseActivity(), View.OnClickListener {
    lateinit var navHostFragment: NavHostFragment
    override fun onClick(view: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutRes.paymentbaseactivity, null, false)
        val fcvPaymentContainer = ViewIds.fcvPaymentContainer
        // Fails fast with the resource name if the layout lacks the container, before anything is
        // shown.
        if ((ViewBindings.findChildViewById<View>(view, fcvPaymentContainer) as FragmentContainerView?) == null) {
            val resourceName = view.resources.getResourceName(fcvPaymentContainer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Must be set before onActivityResult runs, because that method reads it.
        navHostFragment = supportFragmentManager.findFragmentById(ViewIds.fcvPaymentContainer) as NavHostFragment
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cast sits outside the try, so an empty child list or a different first fragment
        // throws from here; only exceptions inside handleActivityResult are caught and printed.
        val fragment = navHostFragment.childFragmentManager.fragments[0] as PlansPurchaseFragment
        try {
            fragment.handleActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("ttttt", "onActivityResultBase Activity" + requestCode + "__" + resultCode + "  " + data)
    }
}
