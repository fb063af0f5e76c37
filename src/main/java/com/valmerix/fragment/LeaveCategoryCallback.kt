/*
 * Retrofit callback for a leave-category request. A 2xx response resets stored user data and
 * starts HomeActivity in a new, cleared task. A network failure shows the same retry toast as a
 * non-2xx response and dismisses the progress dialog.
 */
package com.valmerix.fragment

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.valmerix.activity.HomeActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.util.CommonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveCategoryCallback(val fragment: LearnFragmentNew) :
    Callback<ApiResponse> {

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // Non-2xx responses dismiss the progress dialog and ask the user to retry.
        if (response.isSuccessful) {
            // The !! operators throw if the preferences or mContext are null when the response
            // arrives.
            CommonUtil.resetUserData(fragment.preferences!!, fragment.mContext?.contentResolver!!)
            val intent = Intent(fragment.requireActivity(), HomeActivity::class.java)
            intent.putExtra("showInfinityPopup", false)
            // NEW_TASK with CLEAR_TASK removes every activity in the existing task, so Back cannot
            // return to screens from before the reset.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            fragment.startActivity(intent)
        } else {
            Toast.makeText(fragment.activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT).show()
            ProgressDialogHelper.dismissProgressDialog()
        }
    }

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        // Joining with an empty string makes a null message log as "null" instead of failing.
        Log.e("lllll", "" + t.localizedMessage)
        Toast.makeText(fragment.activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT).show()
        ProgressDialogHelper.dismissProgressDialog()
    }
}
