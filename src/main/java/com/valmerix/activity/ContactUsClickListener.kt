/*
 * Handles taps in the contact-us list of PlansPurchaseFragment by matching the tapped label from
 * helpList against four fixed strings. Depending on the label, it opens the payment sheet,
 * replaces the dialog with a call/WhatsApp sheet, expands the other-problems form inside the same
 * dialog binding, or submits an affordability problem. The outer dialog is read through a
 * Ref.ObjectRef, so the listener sees whichever dialog that holder currently stores. After every
 * tap, matched or not, the label at the same position in helpOptions is logged, so helpOptions
 * must be at least as long as helpList.
 */
package com.valmerix.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import com.valmerix.Course.DispatchClickListener
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.databinding.DialogContactUsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import com.valmerix.util.DisplayUtils

class ContactUsClickListener(
    val helpList: ArrayList<String>,
    val fragment: PlansPurchaseFragment,
    val bottomSheetDialog: Ref.ObjectRef<BottomSheetDialog?>,
    val binding: DialogContactUsBinding,
    val helpOptions: Array<String>,
) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        val options = helpList[position]
        // Matching is by exact text. A label that differs from these four strings triggers only
        // the analytics log below.
        when (options) {
            "I have a question" -> {
                fragment.openPaymentSheet(false)
            }

            "Call us/WhatsApp" -> {

                // Both the contact dialog and the fragment's own bottom sheet are closed first, so
                // only the new call/WhatsApp sheet stays on screen.
                if (bottomSheetDialog.element != null) {
                    bottomSheetDialog.element!!.dismiss()
                    Log.e("ddddd", "2139dismissed")
                }
                if (fragment.bottomSheetDialog != null && fragment.bottomSheetDialog!!.isShowing) {
                    fragment.bottomSheetDialog!!.dismiss()
                }

                val dialog = BottomSheetDialog(fragment.requireActivity())
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(LayoutRes.dialog_call_whatsapp)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                try {
                    // The sheet is shown only while the fragment is attached and its activity is
                    // alive. Any exception from show is printed, and the views below are still
                    // wired.
                    if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                        dialog.show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The views are looked up after setContentView, so these lookups do not depend on
                // show having run. The !! asserts that the layout contains each id.
                val llTitle = dialog.findViewById<LinearLayout>(ViewIds.llTitle)
                val pad15 = DisplayUtils.dpToPx(15)
                // Gives the title 15 dp of padding at the start, top and end, and none at the
                // bottom.
                llTitle!!.setPaddingRelative(pad15, pad15, pad15, 0)
                val callTxt = dialog.findViewById<TextView>(ViewIds.tvCall2)
                val whatsAppTxt = dialog.findViewById<TextView>(ViewIds.tvWhatsApp2)
                callTxt!!.setOnClickListener(DispatchClickListener(1,fragment,dialog))
                whatsAppTxt!!.setOnClickListener(com.android.wonderslate.appinapp.views.ActionClickListener(6,fragment,dialog))

            }
            "Other problems" -> {
                binding.lvHelp.visibility = View.GONE
                binding.llOtherProblems.visibility = View.VISIBLE
                binding.ivInfo.setImageResource(DrawableResources.ic_info_yellow)
                // tvFaq is hidden only when the FAQs have loaded and the list is empty. A null
                // value or a non-empty list shows llFaq instead.
                if(fragment.subscriptionViewModel.faqs.value!=null&&fragment.subscriptionViewModel.faqs.value!!.size ==0)
                {
                    binding.tvFaq.visibility = View.GONE
                }
                else binding.llFaq.visibility = View.VISIBLE

                binding.etQuery.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
                binding.tvSubTitle.visibility = View.GONE
                binding.tvTitle.text = "How can we help you?"
            }
            "I am not able to afford this" -> {
                // Closes the contact dialog before passing this label's fixed text to
                // submitProblem with true as the second argument.
                if (bottomSheetDialog.element != null) {
                    bottomSheetDialog.element!!.dismiss()
                    Log.e("ddddd", "2118dismissed")
                }
                fragment.submitProblem("I am not able to afford this", true)
                bottomSheetDialog.element?.dismiss()

            }
        }

        val bundle = Bundle()
        bundle.putString("Option", helpOptions[position])
        // firebaseAnalytics is asserted non-null. If it is null, the tap throws after the chosen
        // option's action has already run.
        fragment.firebaseAnalytics!!.logEvent("Sub_contact_us_popup_click", bundle)

    }
}
