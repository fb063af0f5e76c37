/*
 * Takes the FAQ dialog out of search mode. It hides the results list, the header, the search box
 * and the ask-different link, clears the search text and shows the different-question layout. It
 * then refills the live FAQ list from the backup list and notifies the adapter.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.databinding.DialogInfinityFaqBinding

class FaqResetClickListener(
    val faqAdapter: FaqExpandableAdapter,
    val infinityFaqBinding: DialogInfinityFaqBinding,
    val backUpFAQArrayList: ArrayList<SubscriptionPaymentData.BundleFAQ>,
    val bundleFAQArrayList: ArrayList<SubscriptionPaymentData.BundleFAQ>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        infinityFaqBinding.elvFrequentQuestions.visibility = View.GONE
        infinityFaqBinding.tvFaqs.visibility = View.GONE
        infinityFaqBinding.etSearch.setText("")
        infinityFaqBinding.etSearch.visibility = View.GONE
        infinityFaqBinding.tvAskDifferent.visibility = View.GONE
        infinityFaqBinding.llDifferentQuestion.visibility = View.VISIBLE
        // Restore the full FAQ list after a search
        bundleFAQArrayList.clear()
        // The list is refilled in place and the backup list is only read, so the reset can run any
        // number of times.
        bundleFAQArrayList.addAll(backUpFAQArrayList)
        faqAdapter.notifyDataSetChanged()
    }
}
