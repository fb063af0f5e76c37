/*
 * Handles a choice in the plans screen's exit list. The position picks a label from REASON_LABELS,
 * and the label, not the position, picks the action. The actions are reopening the payment sheet,
 * submitting the affordability problem, logging and clicking the payment button, or replacing the
 * active dialog with a confirmation dialog. That dialog's texts and submit handler depend on the
 * position. It is stored in the fragment's activeDialog, which the skip and submit listeners
 * receive through the fragment.
 */
package com.valmerix.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.app.AlertDialog
import com.valmerix.StringResources
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.DialogAnswerSubscriptionBinding

class PlansExitItemClickListener(private val fragment: PlansPurchaseFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only positions 0 to 3 are handled and others are ignored; a label matching no branch
        // also does nothing.
        if (position > -1 && position < 4) {
            when (AppConstants.REASON_LABELS[position]) {
                "I have a question" -> {
                    fragment.openPaymentSheet(false)
                }

                "I am not able to afford this" -> {
                    // The label text itself is sent as the problem, together with true.
                    fragment.submitProblem(AppConstants.REASON_LABELS[position], true)
                }

                "Show me the payment options" -> {
                    val bundle = Bundle()
                    bundle.putString("Option_Name", AppConstants.REASON_LABELS[position])
                    fragment.firebaseAnalytics!!.logEvent("Sub_Exitpopup_click", bundle)
                    // performClick runs the payment button's own click handler, as a real tap
                    // would, after the choice has been logged.
                    fragment.binding.flPayement.performClick()
                }

                "I will buy later" -> {
                    // Any dialog still showing is closed first, because activeDialog is
                    // overwritten below and would otherwise stay on screen without a reference.
                    if (fragment.activeDialog != null && fragment.activeDialog!!.isShowing) {
                        fragment.activeDialog!!.dismiss()
                    }
                    val binding = DialogAnswerSubscriptionBinding.inflate(
                        fragment.layoutInflater
                    )
                    binding.llTitle.visibility = View.VISIBLE
                    val skip = binding.tvSkip
                    val submit = binding.tvSubmit
                    val title = binding.tvTitle
                    // Position 1 gets a buy-now or buy-later prompt. Any other position carrying
                    // this label gets its REASON_RESPONSES text and a feedback submit.
                    if (position == 1) {
                        // LAUNCH is checked first, so a tag containing both LAUNCH and Lowest gets
                        // the launch text. contains is case-sensitive, so a lowercase tag falls
                        // through to the generic sale text.
                        if (!TextUtils.isEmpty(
                                fragment.subscriptionViewModel.getSubscriptionPaymentDataValue()?.getOfferTag()
                        )
                            && fragment.subscriptionViewModel.getSubscriptionPaymentDataValue()?.getOfferTag()?.contains("LAUNCH") == true
                        ) {
                            title.text =
                                Html.fromHtml("Our <b>Launch Offer</b> is ending soon. Are you sure you want to buy later?")
                        } else if (!TextUtils.isEmpty(
                                fragment.subscriptionViewModel.getSubscriptionPaymentDataValue()?.getOfferTag()
                            )
                            && fragment.subscriptionViewModel.getSubscriptionPaymentDataValue()?.getOfferTag()?.contains("Lowest") == true
                        ) {
                            // The flagged fromHtml overload needs API 24, so older devices get the
                            // same sentence as plain text without bold.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                title.text = Html.fromHtml("Our <b>Lowest Price Sale</b> is ending soon. Are you sure you want to buy later?", Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                title.text =
                                    "Our Lowest Price Sale  is ending soon. Are you sure you want to buy later?"
                            }
                        } else {
                            title.text =
                                "Our Sale  is ending soon. Are you sure you want to buy later?"
                        }
                        skip.text = fragment.getString(StringResources.buy_later)
                        submit.text = fragment.getString(StringResources.buy_now)
                        // The input field is hidden only here. The other branch leaves it as
                        // inflated and hands the whole binding to FeedbackSubmitClickListener.
                        binding.etUserInput.visibility = View.GONE
                        submit.setOnClickListener(PlansPurchaseClickListener2(fragment, 3))
                    } else {
                        title.text = AppConstants.REASON_RESPONSES[position]
                        submit.setOnClickListener(
                            FeedbackSubmitClickListener(
                                fragment, binding, position
                            )
                        )
                    }
                    val mBuilder = AlertDialog.Builder(
                        fragment.requireActivity()
                    )
                    // A non-cancelable dialog ignores back presses and outside taps, so only the
                    // skip and submit handlers close it.
                    mBuilder.setCancelable(false).setView(
                        binding.root
                    )
                    fragment.activeDialog = mBuilder.create()
                    // The skip handler is attached in both branches, after the dialog has been
                    // created and stored.
                    skip.setOnClickListener(PlanDialogClickListener(fragment, 2))
                    try {
                        // The dialog is shown only while the fragment is attached and its activity
                        // is neither finishing nor destroyed. Otherwise it is created but never
                        // shown, and exceptions from showing are printed rather than thrown.
                        if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity()
                                .isDestroyed
                        ) {
                            // A transparent window background leaves only the inflated layout's
                            // own background visible.
                            fragment.activeDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            fragment.activeDialog!!.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
