/*
 * A Runnable that carries out one of three deferred actions picked by kind, casting target and
 * argument to whatever types that branch expects. Kind 1 re-verifies a sub-course transaction with
 * the amount held in a Ref. Kind 2 clears highlights in a document web view by passing the stored
 * undo-highlight JSON to page script. Kind 3 asks UnAttemptedTestActivity to fetch user info using
 * two bundle flags.
 */
package androidx.profileinstaller

import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.TransactionResolver
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.datamodels.PaymentDetails2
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
        // Kinds other than 1, 2 and 3 fall through and do nothing. A target or argument of the
        // wrong type throws ClassCastException at the cast.
        when (kind) {
            1 -> {
                val subCourseActivity = target as SubCourseActivity
                val paymentFinalAmount = argument as Ref.ObjectRef<*>
                // The amount goes through a string template, so a null element is sent as the text
                // "null".
                subCourseActivity.verifyTransaction(subCourseActivity.transactionId, "${paymentFinalAmount.element}", false)
            }

            2 -> {
                // Remove the highlight colour
                val colorRef = target as Ref.ObjectRef<String?>
                val docViewerActivity = argument as DocViewerActivity
                // This writes into the caller's shared Ref, so whoever created the Ref sees the
                // new colour afterwards.
                colorRef.element = "#00000000"
                var removeHighlightedArray: JSONArray? = null
                try {
                    // If parsing fails, the exception is only printed and the array stays null.
                    // The script call below still runs and interpolates it as "null".
                    removeHighlightedArray = JSONArray(docViewerActivity.undoHighlightColor)
                } catch (je: JSONException) {
                    je.printStackTrace()
                }
                docViewerActivity.contentScrollable.wvContent.loadUrl(
                    "javascript:unhightLightR($removeHighlightedArray, '${colorRef.element}')"
                )
            }

            3 -> {
                val transactionResolver = target as TransactionResolver
                val paymentDetails2 = argument as PaymentDetails2
                UnAttemptedTestActivity.fetchUserInfo(
                    transactionResolver.unAttemptedActivity,
                    paymentDetails2.isInfinitybundle,
                    paymentDetails2.isHasBundle
                )
            }
        }
    }
}
