/*
 * Packs several small UI actions into one Runnable, chosen by the kind number fixed at
 * construction. The target is stored untyped and cast inside run to the class that kind expects,
 * so a mismatched kind and target throw ClassCastException only when run executes. Kinds without a
 * case, such as 1, 2 or 3, make run do nothing.
 */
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
 * Runnable whose behaviour is picked by the index kind; target is cast to the type that index expects.
 */
class e(target: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            4 -> ContentDisplayActivity.runDelayedAction(target as ContentDisplayActivity)
            5 -> {
                val activity = target as DocViewerActivity
                activity.contentScrollable.tvStatus.setText("Fetching your document, just a moment!")
                // Shows the status text first, then posts a DocViewerRunnable of kind 1 for the
                // same activity on the main looper, seven seconds later.
                Handler(Looper.getMainLooper()).postDelayed(DocViewerRunnable(activity, 1), 7000L)
            }
            6 -> {
                val fragment = target as PlansPurchaseFragment
                fragment.loadPlans(fragment.selectedPlanId, fragment.subscriptionViewModel.courseId.toString(), "true", false)
            }
            7 -> {
                val activity = target as SubscriptionPaymentActivity_Depricated
                // top is relative to the parent, so the scroll target adds the plans root's top to
                // its grandparent's top; e.g. 120 and 800 give 920.
                val top = (activity.binding.plansLayout.root.parent.parent as View).top
                val scrollY = activity.binding.plansLayout.root.top + top
                activity.scrollView.smoothScrollTo(0, scrollY)
            }
            8 -> {
                // binding is cast to ContentDataBinding before its constraintRoot is hidden, so
                // any other binding type throws here.
                val fragment = target as LearnFragmentNew
                (fragment.binding as ContentDataBinding).constraintRoot.visibility = View.GONE
            }
            9 -> {
                val layoutBinding = target as ReferAndEarnBinding
                // Simulates a tap, so whatever click listener the share layout has runs as if the
                // user pressed it.
                layoutBinding.shareCodeLayout.performClick()
            }
            10 -> {
                val activity = target as EditProfileActivityKot
                ProgressDialogHelper.showProgressDialog(activity, "Creating Thumbnail")
            }
            12 -> {
                val tooltip = target as ToolTipPopup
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
                val searchView = target as SearchView
                // The keyboard is only requested when the search view is set to show it
                // automatically.
                if (searchView.isAutoShowKeyboard) {
                    searchView.requestFocusAndShowKeyboard()
                }
            }
        }
    }
}
