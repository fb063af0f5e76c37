/*
 * Groups four unrelated callbacks behind one object and casts target to a different type in each
 * method. These are a scroll listener for ContentPageActivity_Depricated, an RxJava Consumer that
 * forwards to a function, a deferred app-link handler for SplashActivity and a PDF viewer error
 * listener for DocViewerActivity. Each method works only when target has the type that method
 * casts to; any other target throws ClassCastException.
 */
package com.valmerix.activity

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.valmerix.DrawableResources
import com.facebook.applinks.AppLinkData
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import io.reactivex.rxjava3.functions.Consumer

class CallbackDelegate(val target: Any) :
    NestedScrollView.OnScrollChangeListener, OnErrorListener, Consumer<Any>, AppLinkData.CompletionHandler {

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val activity = target as ContentPageActivity_Depricated
        val height = view.getChildAt(0).height
        // Scroll position as a percentage of the child's full height. For example, scrollY 900 on
        // a 1000 px child gives 90, which passes the 85 threshold and shows the up icon.
        val linkData = scrollY.toDouble() / height * 100
        if (linkData > 85) {
            activity.scrollDownIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, DrawableResources.ic_up_icon)
            )
            activity.scrollDownIcon.visibility = View.VISIBLE
            activity.contentExpanded = true
        } else {
            activity.scrollDownIcon.visibility = View.GONE
            activity.scrollDownIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, DrawableResources.ic_down_icon)
            )
            activity.contentExpanded = false
        }
        Log.e(
            "sssssss" + activity.contentExpanded,
            java.lang.String.valueOf(activity.scrollView.canScrollVertically(0)) + "___" + activity.scrollView
                .canScrollVertically(
                    1
                ) + "__" + linkData + "__" + scrollY
        )

        val scrollBounds = Rect()
        activity.scrollView.getHitRect(scrollBounds)
        // Logs the options event only the first time bottomLayout is visible inside the scroll
        // view's bounds. After that, optionsViewLogged stays true and later scrolls skip the log.
        if (activity.bottomLayout.getLocalVisibleRect(scrollBounds)) {
            if (!activity.optionsViewLogged) {
                activity.optionsViewLogged = true
                activity.firebaseAnalytics.logEvent("DocScr_Options_view", null)
            }
        }

    }

    /**
     * In this role, target must be a one-argument function; each emitted value is passed straight
     * to it.
     */
    override fun accept(t: Any) {
        (target as (Any?) -> Any?).invoke(t)
    }

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val activity = target as SplashActivity
        // Stores the link's target URI under clicked_link. When no link data or no URI arrives,
        // the preference is left unchanged.
        if (appLinkData?.targetUri != null) {
            activity.preferences.edit().putString("clicked_link", appLinkData.targetUri.toString()).apply()
        }
    }

    override fun onError(e: Throwable) {
        val activity = target as DocViewerActivity
        // Logs the exception's string form if the error has no message.
        Log.e(activity.TAG, e.message ?: e.toString())
    }
}
