package androidx.profileinstaller

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.z1
import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.TransactionResolver
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.datamodels.PaymentDetails2
import com.facebook.internal.a1
import com.payu.custombrowser.Bank
import java.util.Random
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException

/** Runs one of several deferred actions, chosen by [kind]. */
class j(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val initializer = target as ProfileInstallerInitializer
                val context = argument as Context
                // On API 28 and above the handler comes from the initializer's nested helper
                // rather than the plain constructor; both post to the main looper.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // maxOf(1000, 1) is always 1000, so the delay falls between 5000 and 5999 ms,
                // which keeps it from firing at a fixed moment after startup.
                val delayMs = 5000L + Random().nextInt(maxOf(1000, 1))
                handler.postDelayed(z1(context, 3), delayMs)
            }

            1 -> {
                val subCourseActivity = target as SubCourseActivity
                val paymentFinalAmount = argument as Ref.ObjectRef<*>
                // The amount is turned into a string template, so a null element becomes the text
                // "null".
                subCourseActivity.verifyTransaction(subCourseActivity.transactionId, "${paymentFinalAmount.element}", false)
            }

            2 -> {
                // Remove the highlight colour
                val colorRef = target as Ref.ObjectRef<String?>
                val docViewerActivity = argument as DocViewerActivity
                // The colour is set to fully transparent before the call, so the script gets
                // "#00000000" and not the colour the caller put in the ref.
                colorRef.element = "#00000000"
                var removeHighlightedArray: JSONArray? = null
                try {
                    removeHighlightedArray = JSONArray(docViewerActivity.undoHighlightColor)
                } catch (je: JSONException) {
                    je.printStackTrace()
                }
                docViewerActivity.contentScrollable.docWebView.loadUrl(
                    "javascript:unhightLightR($removeHighlightedArray, '${colorRef.element}')"
                )
            }

            3 -> {
                val transactionResolver = target as TransactionResolver
                val paymentDetails2 = argument as PaymentDetails2
                UnAttemptedTestActivity.handleBundleStatus(
                    transactionResolver.unAttemptedActivity,
                    paymentDetails2.isInfinitybundle,
                    paymentDetails2.hasBundle
                )
            }
            4 -> {
                val r = (target as a1.c).a_4
                val queue = argument as a1
                try {
                    r.run()
                } finally {
                    // The finally block hands the target back to the queue even if the wrapped
                    // runnable throws, so a failing task still gets reported.
                    queue.b(target)
                }
            }
            else -> {
                // Any kind other than 0 to 4 ends up here, and the target must then be a Bank.
                Bank.z(target as Bank, argument as String?)
            }
        }
    }
}
