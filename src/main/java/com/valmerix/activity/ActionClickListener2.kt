/*
 * Routes one click to one of three actions, chosen by the fixed index i. It reads its three
 * untyped arguments with casts whose target types depend on that index. Index 0 closes a report
 * bottom sheet and opens the report-details sheet. Index 1 handles a learn-tab ad click by opening
 * the subscription screen and logging the click. Any other index expands a related-exams list to
 * its full length.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.adapter.BuyTogetherAdapter
import com.valmerix.databinding.ActivityNewCompProfileBinding
import com.valmerix.databinding.DialogReportProblemBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * o1 to o3 are cast only inside onClick, so arguments whose types do not match the index fail with
 * a ClassCastException on the first click rather than at construction.
 */
class ActionClickListener2(private val i: Int, private val o1: Any?, private val o2: Any?, private val o3: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                val dialog = o1 as BottomSheetDialog
                val activity = o2 as DocViewerActivity
                // The binding is cast as nullable but dereferenced with !! below, so a null
                // binding throws when clicked.
                val reportProblemLayoutBinding = o3 as DialogReportProblemBinding?
                dialog.dismiss()
                // The sheet is dismissed before the details sheet opens. The text of
                // tvVideoDocument goes to showReportDetailsBottomSheet as its second argument,
                // with false as the first.
                activity.showReportDetailsBottomSheet(false, reportProblemLayoutBinding!!.tvVideoDocument.text.toString())
            }

            1 -> {
                val learnFragment = o1 as LearnFragment
                val catId = o2 as String
                val catName = o3 as String
                // The payment source is set before the subscription screen starts, and it uses the
                // same label that is put into the extras as "source".
                CommonUtil.setPaymentSource(learnFragment.activity, "Learn Tab Ad")
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Ad")
                // The ad text is read from the view at click time, and it is read again below for
                // the analytics parameter.
                bundle.putString("ad_text", learnFragment.binding.infinity.tvAdMainText.text.toString())
                val intent =
                    Intent(
                        learnFragment.activity,
                        SubscriptionPaymentActivity_Depricated::class.java
                    )
                intent.putExtras(bundle)
                learnFragment.startActivity(intent)
                val param = Bundle()
                param.putString(
                    "Ad_Text",
                    learnFragment.binding.infinity.tvAdMainText.text.toString()
                )
                learnFragment.firebaseAnalytics.logEvent("Learn_Tab_Infinity_Ad_Click", param)
            }

            else -> {
                val activity = o1 as NewCompProfileActivity
                val adapter = o2 as BuyTogetherAdapter
                // ObjectRef boxes a variable captured elsewhere, and its element is read only now.
                // The count therefore reflects the list as it stands at click time, not when the
                // listener was built.
                val relatedExams = o3 as Ref.ObjectRef<*>
                (activity.binding as ActivityNewCompProfileBinding).tvViewMore.visibility = View.GONE
                // The adapter's count is raised to the whole list, so 12 related exams means all
                // 12 rows show once view-more is hidden. A null list throws here.
                adapter.itemCount = (relatedExams.element as ArrayList<*>?)!!.size
                adapter.notifyDataSetChanged()
            }
        }
    }
}
