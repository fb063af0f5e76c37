/*
 * Runs one of twelve click actions chosen by an integer code, casting the untyped target to the
 * class that code expects. The actions close dialogs, popups or screens, go back, switch a result
 * pager, or open the payment screen with category extras taken from stored preferences. A
 * mismatched code and target fails with a ClassCastException only when the click happens, and
 * codes outside 0 to 11 do nothing.
 */
package com.valmerix.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.fragment.TestResultSolutionCallback
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.NewCompProfileActivity
import kotlin.jvm.internal.Ref

// Shared click listener; `type` selects which action is run on `target`.
class DispatchClickListener(private val target: Any?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> { val it = target as ContentPageActivity_Depricated.BackClickListener; it.outer.loadContentPage("") }
            1 -> { val it = target as SubscriptionPaymentBaseClass.DismissListener; it.outer.dialog.dismiss() }
            2 -> { val it = target as WebViewActivity; it.setResult(Activity.RESULT_CANCELED); it.finish() }
            // Code 3: catId and catName fall back to "0" when the preference is absent, and
            // courseId is always "0". A null preferences throws before navigation.
            3 -> { val it = target as FlashCardSlidesAdapter; //navigate to paywall
                         val bundle = Bundle().apply {
                             putString("catId", it.preferences!!.getString("catId", "0"))
                             putString("catName", it.preferences!!.getString("catName", "0"))
                             putString("courseId", "0")
                         }
                         it.context.startActivity(Intent(it.context, PaymentBaseActivity::class.java).putExtras(bundle)) }
            // The nullable cast lets a null target pass, and the safe call then makes the click a
            // no-op.
            4 -> { val it = target as AlertDialog?; it?.dismiss() }
            // The pager moves to page 1 only while the fragment has an activity, which must be a
            // TestResultActivity. The dialog is dismissed either way.
            5 -> { val it = target as TestResultSolutionCallback; val fragment = it.fragment; fragment.solutionDialog.dismiss(); if (fragment.activity != null) { (fragment.activity as TestResultActivity).binding.viewPager.currentItem = 1 } }
            // The popup is read from the holder at click time, so the holder's element may be
            // assigned after this listener is created.
            6 -> { val it = target as Ref.ObjectRef<*>; (it.element as PopupWindow).dismiss() }
            7 -> { val it = target as GroupDetailActivity; it.onBackPressed() }
            8 -> { val it = target as AnalysisFragNewKot; AnalysisFragNewKot.onUserLevelClick(it, v) }
            9 -> { val it = target as FlashCardActivityNew;
                    val bundle = Bundle().apply {
                        putString("catId", it.prefs!!.getString("catId", "0"))
                        putString("catName", it.prefs!!.getString("catName", "0"))
                        putString("courseId", "0")
                    }
                    it.startActivity(Intent(it, PaymentBaseActivity::class.java).putExtras(bundle)) }
            10 -> { val it = target as NewCompProfileActivity; it.startActivity(Intent(it, JoinNewCourseActivity::class.java)) }
            11 -> { val it = target as Dialog; it.dismiss() }
            else -> {}
        }
    }
}
