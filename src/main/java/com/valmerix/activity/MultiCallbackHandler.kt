/*
 * Serves as one callback object for several screens, casting the caller passed in to the host each
 * callback expects. Only the callbacks that match the caller's class may be registered. It logs
 * update-check failures, toggles the document viewer footer when a PDF loads, polls a discussion
 * fragment for its last message, and tracks how far a subscription screen has been scrolled. Used
 * as a read-only property delegate, it returns that same caller.
 */
package com.valmerix.activity

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import com.valmerix.callback.LoadListener
import com.valmerix.fragment.RecentDiscussionFragment
import com.google.android.play.core.tasks.OnFailureListener
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MultiCallbackHandler :
    NestedScrollView.OnScrollChangeListener,
    LoadListener,
    OnFailureListener,
    ReadOnlyProperty<Any, Any> {
    val caller: Any

    constructor(caller: Any) {
        this.caller = caller
    }

    /**
     * Every property delegated here reads as the caller, whatever the property or its owner.
     */
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): Any {
        return caller
    }

    /**
     * The caller must be an Activity for this event to be logged.
     */
    override fun onFailure(exception: Exception) {
        val firebaseAnalytics =
            FirebaseAnalytics.getInstance(caller as Activity)
        firebaseAnalytics.logEvent("checkForUpdates_crrashed", null)
    }

    override fun onPdfLoaded() {
        (caller as DocViewerActivity).toggleFooter()
    }

    override fun postDelayedCheck() {
        val f = caller as RecentDiscussionFragment

        try {
            val messages = f.messages
            // An empty list has no last message, so the delayed post is scheduled as well.
            if (messages != null && messages.isNotEmpty() && messages[messages.size - 1] != null) {
                // a present last message ends the check here; the exception is caught below
                throw NullPointerException()
            }
            // A new main-thread handler posts this same method again after 1000 ms, so polling
            // repeats each second until the last message is present. If messages fill at 2.5 s,
            // checks run at 0, 1, 2 and 3 seconds and stop at 3.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ postDelayedCheck() }, 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val activity = caller as SubscriptionPaymentActivity_Depricated
        // scroll position as a percentage of the content height
        val scrollPercent = scrollY.toDouble() / v.getChildAt(0).height * 100.0
        // Because of else-if, only one event can fire per callback. Each flag lives on the
        // activity, so each event is logged once per instance. A jump from 10 to 60 percent skips
        // the 25 event unless the user scrolls back into that band.
        if (scrollPercent >= 25.0 && scrollPercent < 50.0 && !activity.scroll25Logged) {
            activity.firebaseAnalytics.logEvent("Subscription_Screen_25_Scroll", null)
            activity.scroll25Logged = true
        } else if (scrollPercent >= 50.0 && scrollPercent < 100.0 && !activity.scroll50Logged) {
            activity.firebaseAnalytics.logEvent("Subscription_Screen_50_Scroll", null)
            activity.scroll50Logged = true
        } else if (!v.canScrollVertically(1) && !activity.scroll100Logged) {
            activity.firebaseAnalytics.logEvent("Subscription_Screen_100_Scroll", null)
            activity.scroll100Logged = true
        }
        val rect = Rect()
        activity.scrollView.getHitRect(rect)
        // getLocalVisibleRect writes the visible part of the view into rect and returns whether
        // any of it is visible. Once the plans block shows, the bottom bar and shadow become
        // visible and are never hidden here.
        if (activity.binding.plansLayout.root.getLocalVisibleRect(rect)) {
            activity.binding.bottomBar.visibility = View.VISIBLE
            activity.binding.bottomShadow.visibility = View.VISIBLE
        }
        // The buy button's listener is replaced with a new one on each scroll callback.
        activity.binding.buyButton.setOnClickListener(SubscriptionPaymentActivity_Depricated.PurchaseClickListener(activity))
        activity.scrollView.getHitRect(rect)
        if (activity.binding.featuresLayout.packageFeatureBlock.getLocalVisibleRect(rect) && !activity.packageFeatureLogged) {
            activity.firebaseAnalytics.logEvent("subscription_packagefeature_block", null)
            activity.packageFeatureLogged = true
        }
        if (activity.binding.featuresLayout.coursesForYouBlock.getLocalVisibleRect(rect) && !activity.coursesForYouLogged) {
            activity.firebaseAnalytics.logEvent("Sub_courses_for_you", null)
            activity.coursesForYouLogged = true
        }
    }

}
