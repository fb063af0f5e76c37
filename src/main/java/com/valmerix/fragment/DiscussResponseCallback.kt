/*
 * Handles the reply to a discuss request started by DiscussClickListener, and reaches the fragment
 * through that listener. A successful reply goes either to CommonUtil's href handling or into a
 * message dialog. A failed reply shows its error text as a toast.
 */
package com.valmerix.fragment

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil

class DiscussResponseCallback(private val parent: DiscussClickListener, activity: Activity, params: String): ResponseResolver<ApiResponse>(
    activity, true, true, "Forum_DiscussQuestion", params
) {

    override fun success(response: ApiResponse) {
        val myDiscussClickListener = parent
        if (response.isSuccess) {
            val resultMessage = response.message
            // TextUtils.isEmpty also treats null as empty, so the !! only runs on a non-null
            // message. Any message containing "href" is routed to link handling instead of the
            // dialog.
            if(!TextUtils.isEmpty(resultMessage) && resultMessage!!.contains("href")) {
                try {
                    CommonUtil.handleHrefMessage(myDiscussClickListener.fragment.requireContext() as Activity, resultMessage)
                }catch (e: Exception) {
                    e.printStackTrace()
                    // If href handling throws, the user still gets a generic error toast.
                    Toast.makeText(
                        myDiscussClickListener.fragment.requireContext(), StringResources.something_went_wrong,
                        Toast.LENGTH_SHORT).show()
                }
            } else {
                // Falls back to the discuss success string when the reply carries no message.
                MessageDialog(myDiscussClickListener.fragment.requireContext() as Activity)
                    .showTitledMessageDialog(null, response.message ?: myDiscussClickListener.fragment.getString(StringResources.discuss_test_que_success), "OK",
                            true, DiscussDialogCallback())
            }
        } else if(!TextUtils.isEmpty(response.errorMessage)) {
            // A failed reply whose error message is null or empty shows nothing.
            Toast.makeText(myDiscussClickListener.fragment.requireContext(), response.errorMessage!!,
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun onApiError(e: APIError?) {
    }
}
