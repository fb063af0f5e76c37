/*
 * Sets up the Truecaller SDK for a host activity and handles the profile it shares.
 * initTruecallerSdk passes a callback and fixed UI options to TruecallerSDK.init, then returns the
 * singleton from getInstance. getTruecallerSdk runs that setup on every call and keeps the result
 * in truecallerSdk. On a shared profile, the phone number, country code and cached token go to
 * updateUserPhoneTrueCaller, and PhoneUpdateResolver handles the response. On a failure, the error
 * type picks a toast, a popup or a switch to PhoneInputActivity.
 */
package com.valmerix.sdkSingletonClasses

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.valmerix.ColorResources
import com.valmerix.StringResources
import com.valmerix.activity.PhoneInputActivity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.PhonePopupHelper
import com.valmerix.util.PhoneUpdateResolver
import com.valmerix.util.UserCacheManager
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call

object TruecallerSdkManager {
    @JvmField
    var truecallerSdk: TruecallerSDK? = null

    @JvmStatic
    fun getTruecallerSdk(activity: Activity): TruecallerSDK? {
        // Each call re-runs init with this activity, so the callback is bound to the latest
        // activity. If init throws, the field keeps its earlier value, which may be null.
        try {
            truecallerSdk = initTruecallerSdk(activity)
            if (truecallerSdk?.isUsable == true) {
                truecallerSdk = TruecallerSDK.getInstance()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return truecallerSdk
    }

    @JvmStatic
    fun initTruecallerSdk(hostActivity: Activity): TruecallerSDK? {
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        // The resulting scheduler is not used
        Schedulers.from(executorService)
        TruecallerSDK.init(
            TruecallerSdkScope.Builder(
                hostActivity,
                object : ITrueCallback {
                    override fun onSuccessProfileShared(profile: TrueProfile) {
                        val phoneNumber = profile.phoneNumber
                        val countryCode = profile.countryCode
                        val cacheManager = UserCacheManager(hostActivity)
                        val builder = CommonParams.Builder()
                        builder.addIfNotNull(cacheManager[UserCacheManager.token], "token")
                        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                        builder.addIfNotNull(phoneNumber, "phone")
                        builder.addIfNotNull(countryCode, "countryCode")
                        val commonParams = CommonParams(builder)
                        // A plain Call works without the RxJava adapter. enqueue sends the request
                        // asynchronously and passes the result to PhoneUpdateResolver along with
                        // the number, the country code and the parameters as a string.
                        val call: Call<ApiResponse> =
                            RestClient.getNewApiInterface().updateUserPhoneTrueCaller(commonParams.getMap())
                        call.enqueue(
                            PhoneUpdateResolver(
                                hostActivity,
                                cacheManager,
                                phoneNumber,
                                countryCode,
                                commonParams.toString()
                            )
                        )
                    }

                    override fun onFailureProfileShared(trueError: TrueError) {
                        // The generic message is the default for any error type not matched below,
                        // and it stays in place for types 4 and 10.
                        var msg = hostActivity.getString(StringResources.something_went_wrong)
                        when (trueError.errorType) {
                            3 -> msg = "Incorrect partner key"
                            0, 5 -> msg = "Internal error in Truecaller app"
                            2 -> return
                            13 -> {
                                msg = "You pressed the back button unexpectedly"
                            }
                            // apply updates the in-memory preferences at once, so
                            // PhoneInputActivity can read number_already_verified as true; no
                            // toast follows.
                            14 -> {
                                val intent = Intent(hostActivity, PhoneInputActivity::class.java)
                                PreferenceManager.getDefaultSharedPreferences(hostActivity)
                                    .edit()
                                    .putBoolean("number_already_verified", true)
                                    .apply()
                                hostActivity.startActivity(intent)
                                return
                            }
                            // msg is unchanged here, so type 4 or 10 shows the popup and then the
                            // something_went_wrong toast as well.
                            4, 10 -> {
                                PhonePopupHelper.showPhoneVerification(hostActivity, "")
                            }
                            1 -> msg = hostActivity.getString(
                                StringResources.error_internet_connection)
                        }
                        Toast.makeText(hostActivity, msg, Toast.LENGTH_LONG).show()
                    }

                    override fun onVerificationRequired(trueError: TrueError?) {
                    }
                }).consentMode(128)
                .buttonColor(ContextCompat.getColor(hostActivity, ColorResources.colorPrimary))
                .buttonTextColor(ContextCompat.getColor(hostActivity, ColorResources.white))
                .loginTextPrefix(11)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .privacyPolicyUrl("https://web.example/privacypolicy")
                .termsOfServiceUrl("https://web.example/termsandconditions")
                .footerType(512)
                .consentTitleOption(3)
                .sdkOptions(16)
                .build()
        )
        return TruecallerSDK.getInstance()
    }
}
