package androidx.activity

import android.os.Handler
import android.os.Looper
import android.view.View

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.DocViewerRunnable
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.databinding.ReferAndEarnBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.ui.activities.EditProfileActivityKot
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.search.SearchView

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
            4 -> ContentDisplayActivity.runDelayedAction(b_4 as ContentDisplayActivity)
            5 -> {
                val activity = b_4 as DocViewerActivity
                activity.contentScrollable.tvStatus.setText("Fetching your document, just a moment!")
                // After the loading text is set, the follow-up runnable is posted on the main
                // looper after 7000 ms.
                Handler(Looper.getMainLooper()).postDelayed(DocViewerRunnable(activity, 1), 7000L)
            }
            6 -> {
                val fragment = b_4 as PlansPurchaseFragment
                fragment.loadPlans(fragment.selectedPlanId, fragment.subscriptionViewModel.courseId.toString(), "true", false)
            }
            7 -> {
                val activity = b_4 as SubscriptionPaymentActivity_Depricated
                // The scroll target is the plans layout's top plus the top of its grandparent
                // view.
                val top = (activity.binding.plansLayout.root.parent.parent as View).top
                val scrollY = activity.binding.plansLayout.root.top + top
                activity.scrollView.smoothScrollTo(0, scrollY)
            }
            8 -> {
                val fragment = b_4 as LearnFragmentNew
                (fragment.binding as ContentDataBinding).constraintRoot.visibility = 8
            }
            9 -> {
                val layoutBinding = b_4 as ReferAndEarnBinding
                layoutBinding.shareCodeLayout.performClick()
            }
            10 -> {
                val activity = b_4 as EditProfileActivityKot
                ProgressDialogHelper.showProgressDialog(activity, "Creating Thumbnail")
            }
            12 -> {
                val tooltip = b_4 as ToolTipPopup
                // Skipped while the crash shield has the popup flagged; failures are reported to
                // the shield.
                if (!CrashShieldHandler.isObjectCrashing(tooltip)) {
                    try {
                        tooltip.dismiss()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, tooltip)
                    }
                }
            }
            14 -> {
                val searchView = b_4 as SearchView
                if (searchView.isAutoShowKeyboard) {
                    searchView.requestFocusAndShowKeyboard()
                }
            }
        }
    }
}
