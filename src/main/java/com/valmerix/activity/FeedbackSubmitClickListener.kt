/*
 * Sends exit feedback when the submit button of the subscription-exit dialog is clicked, and then
 * leaves the screen. Input must not be blank. The message joins a fixed prefix, the reason label
 * at the given position, and the trimmed text the user typed. Device, carrier and connection
 * details go in a one-line device string. The request is posted with fixed rating and version
 * values, an analytics event names the chosen reason, and a toast confirms success. The dialog is
 * then dismissed and the activity finished without waiting for the server reply.
 */
package com.valmerix.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.DialogAnswerSubscriptionBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.InputValidator

class FeedbackSubmitClickListener(
    val fragment: PlansPurchaseFragment,
    val dialogBinding: DialogAnswerSubscriptionBinding,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
            val activity = fragment.requireActivity()

                val inputValidator = InputValidator(activity)
                val etUserInput = dialogBinding.etUserInput
                // On blank input the listener returns before anything is sent, so the dialog stays
                // open for correction.
                if (!inputValidator.requireNotBlank(etUserInput, "this field is required!")) {
                    return }
                val reasonLabels = AppConstants.REASON_LABELS
                val index = position
                // For label "Price" and input "  too costly ", the message is "Infinity Back
                // Button\n Price too costly". A position outside REASON_LABELS throws here, before
                // any request is made.
                val message = "Infinity Back Button\n " + reasonLabels[index] + " " + etUserInput.text.toString().trim()
                val telephonyManager = (fragment.requireActivity()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                val networkOperatorName = telephonyManager.networkOperatorName
                // As a side effect, the SIM operator name and network country code are written
                // into the shared AppConstants fields.
                AppConstants.CARRIER_NAME_KEY = telephonyManager.simOperatorName
                AppConstants.COUNTRY_CODE_KEY = telephonyManager.networkCountryIso
                val connectionMode = CommonUtil.getConnectionMode(fragment.requireActivity())
                val sb = StringBuilder()
                sb.append("Model: ")
                sb.append(Build.MODEL)
                sb.append(" Manufacturer: ")
                sb.append(Build.MANUFACTURER)
                sb.append(" Brand: ")
                sb.append(Build.BRAND)
                sb.append(" App Version: 4.5.0_class8 Android Version: ")
                sb.append(Build.VERSION.RELEASE)
                sb.append(" CarrierName: ")
                sb.append(networkOperatorName)
                sb.append(" Mode: ")
                sb.append(connectionMode)
                // Yields one line such as "Model: X Manufacturer: Y Brand: Z App Version:
                // 4.5.0_class8 Android Version: 13 CarrierName: C Mode: M".
                val deviceInfo = sb.toString()

                    val newCommonParamsBuilder = CommonParams.Builder()
                    newCommonParamsBuilder.addIfNotNull(
                        "YOUR_API_KEY", "apiKey"
                    )
                    newCommonParamsBuilder.addIfNotNull(
                        fragment.userCacheManager!!.getToken(),
                        "token"
                    )
                    newCommonParamsBuilder.addIfNotNull(message, "message")
                    // The rating is always 7 and the appVersion is always 450, whatever the user
                    // entered.
                    newCommonParamsBuilder.addIfNotNull(7, "rating")
                    newCommonParamsBuilder.addIfNotNull(deviceInfo, "deviceInfo")
                    newCommonParamsBuilder.addIfNotNull(450, "appVersion")
                    val params = CommonParams(newCommonParamsBuilder)

                val bundle = Bundle()
                bundle.putString("Option_Name", reasonLabels[index])
                fragment.firebaseAnalytics!!.logEvent(
                    "Sub_Exitpopup_click",
                    bundle
                )
                    // The call is enqueued asynchronously, and AddFeedbackResolver2 handles the
                    // reply. The toast shows success right away, whatever the server later
                    // returns.
                    RestClient.getNewApiInterface()
                        .sendFeedback(params.map)
                        .enqueue(
                            AddFeedbackResolver2(
                                fragment.requireActivity(), params.toString()
                            )
                        )
                Toast.makeText(
                    fragment.requireActivity(),
                    R.string.feedback_success_message,
                    Toast.LENGTH_LONG
                ).show()
            // activeDialog must be set when this runs. The dialog is dismissed first and the
            // hosting activity is then finished.
            fragment.activeDialog!!.dismiss()
            fragment.requireActivity().finish() }
}
