/*
 * Runs an in-app update check with the Play Core AppUpdateManager. After a three-second suspend it
 * requests update info, saves the year and day-of-year from calendarRef, and registers success and
 * failure listeners. On success, an install status of 11 shows an indefinite snackbar with a
 * RESTART action. Otherwise the update availability selects a flexible flow, an immediate flow, or
 * just a log line. Failures are passed to MultiCallbackHandler.
 */
package com.valmerix.util

import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import android.app.Activity
import android.content.IntentSender
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.ViewGroup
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

/**
 * Must be called from a coroutine. calendarRef supplies the date that is saved, and view is needed
 * only for the snackbar branch.
 */
suspend fun checkForUpdates(
    activity: Activity,
    preferences: SharedPreferences,
    calendarRef: Ref.ObjectRef<Calendar>,
    view: View?
) {
    val appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity)
    // Suspends the coroutine for 3000 ms without blocking its thread. The update info is requested
    // only after this wait.
    delay(3000L)

    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    Log.e("rrrrrrrrr", "__" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + "__" + Calendar.getInstance().get(Calendar.YEAR))
    // remember the day on which updates were last checked
    preferences.edit()
        .putInt("updateCheckYY", calendarRef.element.get(Calendar.YEAR))
        .apply()
    // Both values are written before any listener runs, so the day is recorded even when fetching
    // update info fails.
    preferences.edit()
        .putInt("updateCheckDD", calendarRef.element.get(Calendar.DAY_OF_YEAR))
        .apply()

    // An install status of 11 overrides the availability value and routes to the snackbar branch.
    // Availability values that match no branch are ignored.
    val onUpdateInfo: (com.google.android.play.core.appupdate.AppUpdateInfo) -> Unit = { updateInfo ->
        FirebaseAnalytics.getInstance(activity).logEvent("checkForUpdates_lstn", null)
        val updateAvailability = updateInfo.updateAvailability()
        when (if (updateInfo.installStatus() == 11) 11 else updateAvailability) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                Log.v("InAppUpdate", "Update available!")
                val stalenessDays = updateInfo.clientVersionStalenessDays()
                // Staleness decides the flow: an unknown value, fewer than 5 days, or IMMEDIATE
                // not allowed gives FLEXIBLE. For example, 3 days gives flexible, and 7 days with
                // IMMEDIATE allowed gives immediate.
                if (stalenessDays == null || stalenessDays < 5 ||
                    !updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    try {
                        // Both flows use request code 0. A SendIntentException is only printed, so
                        // no flow starts.
                        appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, 0)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 0)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> Log.v("InAppUpdate", "Update not available")
            // An update already in progress is resumed as an immediate flow.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> try {
                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 0)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
            // view must be non-null here, or the !! throws.
            11 -> {
                // DialogClickListener receives the update manager and kind 9, and it handles the
                // RESTART action.
                val dialogClickListener = DialogClickListener(appUpdateManager, 9)
                val snackbar = Snackbar.make(view!!, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                // The action text colour is set on the first child of the snackbar view, cast to
                // SnackbarContentLayout.
                val actionColor = ContextCompat.getColor(activity, ColorResources.white_white)
                snackbar.setAction("RESTART", dialogClickListener)
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                    .setTextColor(actionColor)
                snackbar.show()
            }
        }
    }

    // onUpdateInfo runs only when the info task succeeds, through DelegatingCallback.
    val delegatingCallback = DelegatingCallback(onUpdateInfo)
    appUpdateInfoTask.addOnSuccessListener(delegatingCallback)
    // On failure the lambda never runs, and MultiCallbackHandler receives the failure with the
    // activity.
    appUpdateInfoTask.addOnFailureListener(MultiCallbackHandler(activity))
}
