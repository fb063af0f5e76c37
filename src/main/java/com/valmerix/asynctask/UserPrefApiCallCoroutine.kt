/*
 * Records when this call was made in SharedPreferences, then builds a request holding the cached
 * token and a Gson-serialized DemoReportBuilder. The request is passed to the view model's
 * repository. Any exception is printed and not rethrown.
 */
package com.valmerix.asynctask

import android.content.Context
import android.content.SharedPreferences

import com.valmerix.datamodels.DemoReportBuilder
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.valmerix.viewholderk.CommonViewModel
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date

class UserPrefApiCallCoroutine(
    private val preferences: SharedPreferences?,
    private val context: Context,
    private val caller: CommonViewModel
) {
    suspend fun callUserPref() {
        try {
            // Uses the default locale and minute precision, so two calls in the same minute store
            // the same string.
            val date =
                SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
            // With null preferences the date is not saved, but the request still goes ahead.
            preferences
                ?.edit()
                ?.putString("SAVESHAREDPREF_API_CALL_DATE", date)
                ?.apply()
            val cache = UserCacheManager(context)
            val jsonValues = Gson().toJson(DemoReportBuilder(context))
            cache.getToken()
            val builder = CommonParams.Builder()
            builder.addIfNotNull(cache.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(jsonValues, "JSONValues")
            val params = CommonParams(builder)

            // The map holds the token, apiKey and JSONValues entries added above.
            caller.repository.saveSharedPreferences(params.map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
