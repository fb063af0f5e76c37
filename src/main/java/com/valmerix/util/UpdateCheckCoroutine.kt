package com.valmerix.util

import android.app.Activity
import android.content.IntentSender
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.Course.DialogClickListener
import com.valmerix.ColorResources
import com.valmerix.activity.DelegatingCallback
import com.valmerix.activity.MultiCallbackHandler
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import java.util.Calendar

suspend fun checkForUpdates(
    activity: Activity,
    preferences: SharedPreferences,
    calendarRef: Ref.ObjectRef<Calendar>,
    view: View?
) {
    val appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity)
    delay(3000L)

    val appUpdateInfoTask = appUpdateManager.d()

    Log.e("rrrrrrrrr", "__" + Calendar.getInstance().get(6) + "__" + Calendar.getInstance().get(Calendar.YEAR))
    // remember the day on which updates were last checked
    preferences.edit()
        .putInt("updateCheckYY", calendarRef.element.get(Calendar.YEAR))
        .apply()
    preferences.edit()
        .putInt("updateCheckDD", calendarRef.element.get(Calendar.DAY_OF_YEAR))
        .apply()

    val onUpdateInfo: (com.google.android.play.core.appupdate.a) -> Unit = { updateInfo ->
        FirebaseAnalytics.getInstance(activity).logEvent("checkForUpdates_lstn", null)
        val updateAvailability = updateInfo.a
        when (updateAvailability) {
            2 -> {
                Log.v("InAppUpdate", "Update available!")
                val stalenessDays = updateInfo.b
                if (stalenessDays == null || stalenessDays < 5 ||
                    updateInfo.a(com.google.android.play.core.appupdate.c.c(1)) == null
                ) {
                    try {
                        appUpdateManager.e(updateInfo, 0, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        appUpdateManager.e(updateInfo, 1, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> Log.v("InAppUpdate", "Update not available")
            3 -> try {
                appUpdateManager.e(updateInfo, 1, activity)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
            11 -> {
                val dialogClickListener = DialogClickListener(appUpdateManager, 9)
                val snackbar = Snackbar.h(view!!, "An update has just been downloaded.", -2)
                val actionColor = ContextCompat.getColor(activity, ColorResources.white_white)
                snackbar.i(dialogClickListener)
                (snackbar.i.getChildAt(0) as SnackbarContentLayout).actionView
                    .setTextColor(actionColor)
                snackbar.j()
            }
        }
    }

    val delegatingCallback = DelegatingCallback(onUpdateInfo)
    val defaultExecutor = com.google.android.play.core.tasks.d.a
    val successListener = com.google.android.play.core.tasks.j(defaultExecutor, delegatingCallback)
    appUpdateInfoTask.b.a(successListener)
    appUpdateInfoTask.f()

    val failureListener = com.google.android.play.core.tasks.i(defaultExecutor, MultiCallbackHandler(activity))
    appUpdateInfoTask.b.a(failureListener)
    appUpdateInfoTask.f()
}
