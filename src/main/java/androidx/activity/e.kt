package androidx.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.widget.b2
import androidx.lifecycle.Lifecycle

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.DocViewerRunnable
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.databinding.ReferAndEarnBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.ui.activities.EditProfileActivityKot
import com.facebook.GraphRequest
import com.google.android.material.search.SearchView

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

/**
 * Runnable whose behaviour is picked by the index a_4; b_4 is cast to the type that index expects.
 */
class e(o: Any?, i: Int) : Runnable {
    @JvmField
    val a_4: Int = i

    @JvmField
    val b_4: Any? = o

    override fun run() {
        when (a_4) {
            0 -> (b_4 as ComponentActivity).invalidateMenu()
            1 -> (b_4 as b2).c(false)
            2 -> {
                val owner = b_4 as androidx.lifecycle.x
                // Pause is dispatched only when b is zero; stop follows only when a_4 is also zero
                // and a pause has been recorded through c.
                if (owner.b == 0) {
                    owner.c = true
                    owner.f.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a_4 == 0 && owner.c) {
                    owner.f.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            3 -> {
                val client = b_4 as androidx.room.l
                val tracker: androidx.room.j = client.b
                val observer: androidx.room.j.c = client.e
                // The observer is removed while holding j_3, so concurrent add and remove calls
                // cannot interleave.
                val removed: androidx.room.j.d? = synchronized(tracker.j_3) {
                    tracker.j_3.d(observer)
                }
                if (removed != null) {
                    val tableTracker: androidx.room.j.b = tracker.i
                    val tableIds: IntArray = removed.b
                    // Table tracking is re-synced only when the removal changed the tracked tables
                    // and the database passes k().
                    if (tableTracker.c(*tableIds)) {
                        val database: androidx.room.r = tracker.a_4
                        if (database.k()) {
                            tracker.d(database.g().h0())
                        }
                    }
                }
            }
            4 -> ContentDisplayActivity.runDelayedAction(b_4 as ContentDisplayActivity)
            5 -> {
                val activity = b_4 as DocViewerActivity
                activity.getBinding().loadingText.setText("Fetching your document, just a moment!")
                // After the loading text is set, the follow-up runnable is posted on the main
                // looper after 7000 ms.
                Handler(Looper.getMainLooper()).postDelayed(DocViewerRunnable(activity, 1), 7000L)
            }
            6 -> {
                val fragment = b_4 as PlansPurchaseFragment
                fragment.loadPlans(fragment.getPlanState().selectedPlanId, fragment.courseId.toString(), "true", false)
            }
            7 -> {
                val activity = b_4 as SubscriptionPaymentActivity_Depricated
                // The scroll target is the plans layout's top plus the top of its grandparent
                // view.
                val top = (activity.binding.plansLayout.root.parent.parent as View).top
                val scrollY = activity.binding.plansLayout.root.top + top
                activity.scrollView.v(scrollY)
            }
            8 -> {
                val fragment = b_4 as LearnFragmentNew
                (fragment.getBinding() as ContentDataBinding).headerLayout.popupLayout.visibility = 8
            }
            9 -> {
                val layoutBinding = b_4 as ReferAndEarnBinding
                layoutBinding.actionButton.performClick()
            }
            10 -> {
                val activity = b_4 as EditProfileActivityKot
                LoadingDialog.show(activity, "Creating Thumbnail")
            }
            11 -> {
                // Starts an app indexing session and records whether indexing is enabled
                val appId = b_4 as String
                // Skipped entirely while the crash shield reports this class as disabled; any
                // throwable below is handed to the shield.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.b::class.java)) {
                    try {
                        val parameters = Bundle()
                        val context: Context = com.facebook.FacebookSdk.getApplicationContext()
                        val identifiersFactory: com.facebook.internal.b.a? = null
                        // The factory is null here, so the non-null assertion throws before any
                        // request is sent and the shield receives the error.
                        val identifiers: com.facebook.internal.b? = identifiersFactory!!.a(context)
                        val extInfo = JSONArray()
                        val model: String? = Build.MODEL
                        // A null device model is sent as an empty string, so the array keeps its
                        // positions.
                        extInfo.put(model ?: "")
                        if (identifiers != null && identifiers.a() != null) {
                            extInfo.put(identifiers.a())
                        } else {
                            extInfo.put("")
                        }
                        extInfo.put("0")
                        extInfo.put(if (com.facebook.appevents.internal.d.c()) "1" else "0")
                        var locale: Locale? = null
                        // Any failure reading the context locale falls back to the default locale.
                        try {
                            locale = com.facebook.FacebookSdk.getApplicationContext().resources.configuration.locale
                        } catch (ignored: Exception) {
                        }
                        val resolvedLocale: Locale = locale ?: Locale.getDefault()
                        extInfo.put(resolvedLocale.language + "_" + resolvedLocale.country)
                        val extInfoString = extInfo.toString()
                        parameters.putString("device_session_id", com.facebook.appevents.codeless.b.a())
                        parameters.putString("extinfo", extInfoString)
                        // Locale.US keeps the path format independent of the device locale.
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response: JSONObject? = GraphRequest.c.i(path, parameters, null).c().b_4
                        val indexingEnabled: AtomicBoolean = com.facebook.appevents.codeless.b.g
                        // A null response or a missing flag counts as disabled.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        if (!indexingEnabled.get()) {
                            com.facebook.appevents.codeless.b.e = null
                        } else {
                            val manager = com.facebook.appevents.codeless.b.d
                            if (manager != null) {
                                manager.c()
                            }
                        }
                        // Cleared on every completed attempt, whether indexing is enabled or not.
                        com.facebook.appevents.codeless.b.h = false
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.appevents.codeless.b::class.java, t)
                    }
                }
            }
            12 -> {
                val tooltip = b_4 as com.facebook.login.widget.c
                // Same crash shield pattern: skipped when disabled, failures reported to the
                // shield.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.login.widget.c::class.java)) {
                    try {
                        tooltip.a()
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.login.widget.c::class.java, t)
                    }
                }
            }
            13 -> {
                val scheduler = b_4 as com.google.android.datatransport.runtime.scheduling.jobscheduling.n
                val task = androidx.compose.ui.graphics.colorspace.t(scheduler)
                scheduler.d.c(task)
            }
            14 -> (b_4 as SearchView).d()
            else -> (b_4 as com.truecaller.android.sdk.clients.callbacks.d).d(true)
        }
    }
}
