/*
 * One click listener serves four unrelated buttons. It picks its action from type and casts the
 * three untyped references to whatever that action needs. Type 0 clears the course activity's
 * content lists, 1 forwards the click to a feedback dialog's submit button, 2 submits an FAQ
 * problem text, and any other value opens the payment screen from a learn-tab banner. The caller
 * must pass references of exactly the types the chosen branch casts to, or the click throws
 * ClassCastException. Nothing is checked when the listener is built.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.databinding.DialogInfinityFaqBinding
import com.valmerix.databinding.BottomPdfFeedbackDialogBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class CourseClickListener(
    private val type: Int,
    private val reference1: Any?,
    private val reference2: Any?,
    private val reference3: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = reference1 as CourseActivity
                val div = reference2 as RelativeLayout
                val transOverlay = reference3 as View
                val contentIds = activity.contentIds!!
                // With an empty contentIds list the click does nothing. Otherwise contentIds and
                // contents are both emptied so they stay in step, the adapter is told to redraw,
                // and the div and overlay are hidden. contentIds, contents and courseAdapter are
                // force-unwrapped, so each must be non-null.
                if (contentIds.size != 0) {
                    div.visibility = View.GONE
                    contentIds.clear()
                    activity.contents!!.clear()
                    activity.courseAdapter!!.notifyDataSetChanged()
                    transOverlay.visibility = View.GONE
                }
            }
            1 -> {
                val activity = reference1 as ContentDisplayActivity
                (reference2 as BottomPdfFeedbackDialogBinding).tvSubmit.performClick()
            }
            2 -> {
                val faqBinding = reference1 as DialogInfinityFaqBinding
                val fragment = reference2 as PlansPurchaseFragment
                // The dialog arrives wrapped in a Ref.ObjectRef, so element is read at click time
                // and gives whatever dialog was stored there after the listener was built.
                val dialog = reference3 as Ref.ObjectRef<BottomSheetDialog>
                val et = faqBinding.etComment as EditText
                // Text made only of whitespace counts as empty and shows the toast. Otherwise all
                // three dialogs are dismissed before the trimmed text goes to submitProblem with
                // false.
                if (!TextUtils.isEmpty(et.text.toString().trim())) {
                    fragment.activeDialog?.dismiss()
                    fragment.alertDialog?.dismiss()
                    dialog.element.dismiss()
                    fragment.submitProblem(et.text.toString().trim(), false)
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        "Please explain your problem",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                val fragment = reference1 as LearnFragmentNew
                val catId = reference2 as String
                val catName = reference3 as String
                CommonUtil.recordAdSource(fragment.activity, "Learn Tab Ad")
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                // The extras carry a fixed courseId of "0" and the banner text as it reads at
                // click time, not when the listener was created.
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Ad")
                bundle.putString("ad_text", fragment.binding.infinityBanner.tvAdMainText.text.toString())
                fragment.startActivity(
                    Intent(fragment.activity, PaymentBaseActivity::class.java)
                        .putExtras(bundle)
                )

                // This logging runs after startActivity, so the payment screen is already launched
                // when the event is logged and the banner click is tracked.
                val arg = Bundle().apply {
                    putString(
                        "Ad_Text",
                        fragment.binding.infinityBanner.tvAdMainText.text.toString()
                    )
                }
                fragment.firebaseAnalytics!!.logEvent("Learn_Tab_Infinity_Ad_Click", arg)
                fragment.trackBannerClick((fragment.binding.infinityBanner.tvStart as TextView).text.toString())
            }
        }
    }
}
