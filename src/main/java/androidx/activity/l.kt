package androidx.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.SubCourseActivityHandler
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.adapter.ResettableStringAdapter
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.DocViewerBinding
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.fragment.StoreFragment
import com.valmerix.fragment.TopEducatorsObserver
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.lang.reflect.Method

/**
 * Runnable that dispatches on a_4 and casts b_4 to the type that case expects.
 */
class l(o: Any?, i: Int) : Runnable {
    @JvmField
    val a_4: Int = i

    @JvmField
    val b_4: Any? = o

    override fun run() {
        val target = b_4
        when (a_4) {
            0 -> {
                val holder = target as ComponentActivity.f
                val pending: Runnable? = holder.b
                if (pending != null) {
                    pending.run()
                    // Cleared after running so the pending runnable runs at most once.
                    holder.b = null
                }
            }
            1 -> (target as Function0<*>).invoke()
            2 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    var recreated = false
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                        recreated = true
                    } else {
                        // Below API 28 the activity is recreated through reflection; any failure falls back to recreate()
                        recreate@ do {
                            val isApi26Or27 = sdk == 26 || sdk == 27
                            val performStopActivity: Method? = androidx.core.app.g.f
                            // Reflection is skipped when the fields needed for this API level are
                            // missing.
                            if (isApi26Or27 && performStopActivity == null
                                || androidx.core.app.g.e == null && androidx.core.app.g.d == null
                            ) {
                                break@recreate
                            }
                            val token: Any
                            val activityThread: Any
                            val application: Application
                            val callbacks: androidx.core.app.g.a
                            try {
                                // A null token or activity thread aborts the reflective path.
                                token = androidx.core.app.g.c.get(activity) ?: break@recreate
                                activityThread = androidx.core.app.g.b.get(activity) ?: break@recreate
                                application = activity.application
                                callbacks = androidx.core.app.g.a(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                            } catch (t: Throwable) {
                                break@recreate
                            }
                            val handler: Handler = androidx.core.app.g.g_3
                            try {
                                // The callback cleanup is posted in finally, so it is queued even
                                // if the stop call throws.
                                handler.post(androidx.core.app.d(callbacks, token))
                                try {
                                    if (isApi26Or27) {
                                        // On API 26 and 27 the activity is stopped through the
                                        // reflected method with fixed arguments.
                                        performStopActivity!!.invoke(
                                            activityThread,
                                            token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    handler.post(androidx.core.app.e(application, callbacks))
                                }
                            } catch (t: Throwable) {
                                break@recreate
                            }
                            recreated = true
                        } while (false)
                    }
                    // Every abort of the reflective path ends in a plain recreate().
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            3 -> {
                val view: View = target as ContentLoadingProgressBar
                // 8 is View.GONE.
                view.visibility = 8
            }
            4 -> androidx.work.impl.background.systemalarm.d.b(target as androidx.work.impl.background.systemalarm.d)
            5 -> ContentDisplayActivity.runPostedAction(target as ContentDisplayActivity)
            6 -> {
                val dialog = target as BottomSheetDialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            7 -> {
                val activity = target as DocViewerActivity
                val binding: DocViewerBinding = activity.getBinding()
                // Scrolls 3000 px past the stored offset.
                val scrollY = activity.scrollOffset + 3000
                binding.scrollView.scrollTo(0, scrollY)
            }
            8 -> {
                val activity: SubCourseActivity__ = (target as SubCourseActivityHandler).activity
                activity.reloadContent(activity.contentId, activity.subCourseId.toString(), false)
            }
            9 -> {
                val handler = target as ExploreCourseFragment.LinkClickHandler
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss()
                }
                ResettableStringAdapter.setSelectedPosition(0)
                val fragment: ExploreCourseFragment = handler.`this$0`
                fragment.activity!!.finish()
                val intent = Intent(fragment.activity, HomeActivity::class.java)
                // These combined flags start HomeActivity as a fresh task.
                intent.setFlags(335577088)
                fragment.startActivity(intent)
                // A deep link is handled and logged only when a redirect URL is present.
                if (!TextUtils.isEmpty(fragment.redirectUrl)) {
                    val uri = Uri.parse(fragment.redirectUrl)
                    CommonUtil.Companion.handleDeepLink(uri, fragment.activity, "Explore Course")
                    n.d(fragment.analytics, "clicked_link")
                }
            }
            10 -> {
                val receiver = target as StoreFragment.TopClassesReceiver
                val fragment: StoreFragment = receiver.`this$0`
                val builder = CommonParams.Builder()
                builder.add("YOUR_API_KEY", "apiKey")
                val params: CommonParams = m.c(fragment.userCacheManager, builder, "token", builder)
                RestClient.getApiService().getTopClasses(params.getParams()).subscribeOn(Schedulers.e)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(TopEducatorsObserver(fragment))
            }
            11 -> {
                val dialog = target as DeviceAuthDialog
                dialog.W()
            }
            else -> {
                val worker = target as com.microsoft.clarity.f.x
                // Loops without exit; the call repeats for as long as it returns normally.
                while (true) {
                    com.google.android.play.core.appupdate.d.g(
                        com.microsoft.clarity.f.t(worker),
                        com.microsoft.clarity.f.u(worker),
                        null,
                        10
                    )
                }
            }
        }
    }
}
