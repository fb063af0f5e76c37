package com.valmerix.activity

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.datamodels.ApiResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to a problem report sent from the report sheet: on success the sheet closes and the user
 * is thanked; a failed call is only logged.
 */
class FeedbackCallback(
    private val activity: Activity,
    private val bottomSheetDialog: BottomSheetDialog,
    private val message: String,
    private val params: String
) : Callback<ApiResponse?> {

    override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {
        if (response.isSuccessful) {
            bottomSheetDialog.dismiss()
            Toast.makeText(activity, StringResources.feedback_success_message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
        Log.e("sendFeedback", "$message $params", t)
    }
}
