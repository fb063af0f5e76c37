/*
 * Receives a bundle-details response from an RxJava stream and fills the fragment's buy-together
 * section with it. onNext casts the item to BundleDetails and acts only while the fragment is
 * added and its activity is not finishing. It then tints each course from a three-color cycle,
 * appends the courses to fragment.buyTogetherList and installs a BuyTogetherAdapter that shows at
 * most five rows. Errors and completion are only logged.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.ColorResources
import com.valmerix.adapter.BuyTogetherAdapter
import com.valmerix.datamodels.BundleDetails
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Typed as Observer<Any>, so an emission that is not a BundleDetails throws ClassCastException in
 * onNext.
 */
class BuyTogetherSubscriber(val fragment: PlansPurchaseFragment) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(response: Any) {
        val data: BundleDetails = response as BundleDetails

        // requireActivity throws on a detached fragment, so this check must come before any
        // binding or activity access.
        if (fragment.isAdded && !fragment.requireActivity().isFinishing) {
            fragment.binding.recyclerFirst.layoutManager = LinearLayoutManager(
                fragment.requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
            fragment.binding.linearTenth.visibility = View.GONE

            val colorsList: MutableList<Int> = ArrayList()
            colorsList.add(ColorResources.infinityColor1)
            colorsList.add(ColorResources.infinityColor2)
            colorsList.add(ColorResources.infinityColor3)

            if (data.data != null && data.data.size != 0) {
                Log.e("issubscribedhello22", "hello")
                var i = 0
                for (course in data.data) {
                    Log.e("issubscribedhello33", "hello")
                    // The index cycles 0, 1, 2, 0. Four courses get colors 1, 2, 3 and then 1
                    // again, because i reaches 3 after the third course and is reset.
                    if (i > 2) i = 0
                    course.setColor(colorsList[i++])
                    // Appends to the existing list, so a second emission adds its courses after
                    // the ones already shown.
                    fragment.buyTogetherList.add(course)
                }
                fragment.buyTogetherAdapter =
                    BuyTogetherAdapter(fragment.requireActivity(), fragment.buyTogetherList, CourseItemClickListener(fragment, 0))
                fragment.binding.llBuyTogether.visibility = View.VISIBLE

                // With 8 courses, tvViewAll appears and itemCount is 5. With 3 courses, itemCount
                // is 3 and the link is hidden.
                if (fragment.buyTogetherList.size > 5) {
                    fragment.binding.tvViewAll.visibility = View.VISIBLE
                    fragment.binding.tvViewAll.visibility = View.VISIBLE
                    fragment.buyTogetherAdapter!!.itemCount = 5
                } else {
                    fragment.binding.tvViewAll.visibility = View.GONE
                    fragment.buyTogetherAdapter!!.itemCount = fragment.buyTogetherList.size
                }

                fragment.binding.recyclerFirst.adapter = fragment.buyTogetherAdapter

                if (fragment.buyTogetherList.size == 0) {
                    fragment.binding.llBuyTogether.visibility = View.GONE
                }
            } else {
                fragment.binding.llBuyTogether.visibility = View.GONE
            }
        }

    }

    override fun onError(e: Throwable) {
        Log.e("#subscri", e.message.toString())
    }

    override fun onComplete() {
        Log.e("#subscri", "completed")
    }
}
