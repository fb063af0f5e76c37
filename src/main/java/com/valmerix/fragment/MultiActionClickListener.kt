/*
 * Handles a click with one of three actions chosen by type, casting target, data and extra to the
 * kinds that action needs. Type 0 opens the subscription pricing screen from LearnFragment. Type 1
 * sends the text typed into a feedback dialog for LearnFragmentNew. Any other value forwards the
 * click to an ItemClickListener and closes a bottom sheet. Arguments of the wrong kind for the
 * type make a cast throw.
 */
package com.valmerix.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.SliderBackDialogBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class MultiActionClickListener(
    private val type: Int, private val target: Any?,
    private val data: Any?, private val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Here data carries the category id and extra the category name, and courseId is
                // sent as "0".
                val learnFragment = target as LearnFragment
                val data1: String = data as String
                val extra1: String = extra as String
                val bundle = Bundle()
                bundle.putString("catId", data1)
                bundle.putString("catName", extra1)
                bundle.putString("courseId", "0")
                bundle.putString("source", "ValmeRix Pricing Learn Tab")
                val intent = Intent(learnFragment.activity, SubscriptionPaymentActivity_Depricated::class.java)
                intent.putExtras(bundle)
                learnFragment.startActivity(intent)
                // The event is logged only after startActivity has been called.
                learnFragment.firebaseAnalytics.logEvent("Learn_PerMonthPricing_click", null)
                return
            }
            1 -> {
                val binding = target as SliderBackDialogBinding
                val learnFragmentNew = data as LearnFragmentNew
                val alertDialog = extra as AlertDialog
                val sliderText = binding.dialogGoogleButton as EditText
                val from = sliderText.text
                // Trimming makes whitespace-only input count as empty, so "  " gets the prompt
                // toast and the dialog stays open.
                if (!TextUtils.isEmpty(from.trim())) {
                    Toast.makeText(
                        learnFragmentNew.mContext,
                        "Thank you for sharing your feedback",
                        Toast.LENGTH_SHORT
                    ).show()

                    val feedbackText = sliderText.getText().toString()
                    // The request and its observer need an attached fragment; the observer is
                    // bound to the view lifecycle, so it is dropped when the fragment's view is
                    // destroyed.
                    if (learnFragmentNew.isAdded) {
                        val builder: CommonParams.Builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey")
                        builder.add(learnFragmentNew.userCacheManager!!.token, "token")
                        builder.add("Problem Reported: $feedbackText", "message")
                        val commonParams: CommonParams =
                            builder.build(0, "rating")
                        learnFragmentNew.learnViewModel.sendFeedback(commonParams.map)
                        learnFragmentNew.learnViewModel.userSpecificCouponResponse
                            .observe(
                                learnFragmentNew.viewLifecycleOwner,
                                LearnFragmentNew.LiveDataFunctionObserver(ResponseCodeIgnorer)
                            )
                    }
                    val activity = learnFragmentNew.requireActivity()
                    // Dismissing a dialog whose activity is finishing or destroyed can throw, so
                    // in that case the dialog is left alone.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        alertDialog.dismiss()
                    }
                } else {
                    Toast.makeText(
                        learnFragmentNew.mContext,
                        "Please tell us how we can improve?",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            else -> {
                val activity = target as Activity
                val itemClickListener = data as ItemClickListener
                val bottomSheetDialog = extra as BottomSheetDialog
                // Without a connection the listener is not called and the sheet stays open.
                if (!CommonUtil.isNetworkConnected(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                } else {
                    val bundle = Bundle()
                    bundle.putString("catId", CommonUtil.catId)
                    bundle.putString("catName", CommonUtil.catName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "ValmeRix Pricing Content Tab")
                    Intent(
                        activity,
                        PaymentBaseActivity::class.java
                    ).putExtras(bundle)
                    // The listener gets position 0 and the clicked view, and only then is the
                    // sheet closed.
                    itemClickListener.onItemClick(0, v)
                    bottomSheetDialog.dismiss()
                    return
                }
                return
            }
        }
    }
}
