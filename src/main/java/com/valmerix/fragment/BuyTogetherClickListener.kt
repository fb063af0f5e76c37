package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.callback.ItemClickListener

/**
 * A bundle of the store's "bought together" list opens the purchase screen for that bundle.
 */
class BuyTogetherClickListener(private val fragment: StoreFragment) : ItemClickListener {
    override fun onItemClick(position: Int, v: View?) {
        if (position < 0 || position >= fragment.packageList.size) return
        val bundleCourse = fragment.packageList[position]
        fragment.analytics.logEvent("Store_BuyTogether_click", null)
        val bundle = Bundle()
        bundle.putString("catId", bundleCourse.catId)
        bundle.putString("catName", bundleCourse.catName)
        bundle.putInt("bundleId", bundleCourse.bundleId.toInt())
        bundle.putString("courseId", "0")
        val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        fragment.startActivity(intent)
    }
}
