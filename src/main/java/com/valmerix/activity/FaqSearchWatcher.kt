/*
 * Filters the FAQ list as the user types. When nothing matches, it switches the dialog to a
 * free-text question form. Each edit rebuilds filteredFaqs from allFaqs and then tells the adapter
 * to refresh.
 */
package com.valmerix.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.databinding.DialogInfinityFaqBinding
import com.valmerix.datamodels.SubscriptionPaymentData.BundleFAQ
import java.util.ArrayList
import java.util.Locale

internal class FaqSearchWatcher(private val adapter: FaqExpandableAdapter, private val binding: DialogInfinityFaqBinding,
                                private val allFaqs: ArrayList<BundleFAQ>,
                                private val filteredFaqs: MutableList<BundleFAQ>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        val query: String = editable.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(query)) {
            filteredFaqs.clear()
            for (faq in allFaqs) {
                val que = (faq.question)
                // FAQs with a null question never match a non-empty query.
                if (que != null) {
                    if (que.lowercase(
                            Locale.getDefault()
                        ).contains(query.lowercase(Locale.getDefault()))) {
                        filteredFaqs.add(faq)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            // An empty or blank query restores every FAQ.
            filteredFaqs.clear()
            filteredFaqs.addAll(allFaqs)
            adapter.notifyDataSetChanged()
        }
        // This is reached when no question contains the query, or when allFaqs is empty. The typed
        // text moves into etComment with the cursor at its end.
        if (filteredFaqs.size == 0) {
            binding.elvFrequentQuestions.visibility = View.GONE
            binding.tvFaqs.visibility = View.GONE
            binding.etSearch.visibility = View.GONE
            binding.tvAskDifferent.visibility = View.GONE
            binding.llDifferentQuestion.visibility = View.VISIBLE
            (binding.etComment as EditText).setText(binding.etSearch.text.toString())
            binding.etComment.requestFocus()
            (binding.etComment as EditText).setSelection(binding.etSearch.text.length)
        }
    }
}
