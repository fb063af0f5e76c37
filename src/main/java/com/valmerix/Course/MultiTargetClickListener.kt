package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.z1
import com.valmerix.R
import com.valmerix.activity.DynamicPopularTestActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapterk.PurchasesAdapter.PurchaseViewHolder
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityMyPurchasesBinding
import com.valmerix.fragment.DocumentFragment
import com.valmerix.fragment.RecommendedTestFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.google.android.material.search.SearchView

/**
 * Click listener that dispatches on actionType and casts target to the type that branch expects. A
 * target of any other type throws ClassCastException on the first click, so each constructor call
 * must pair the number with a matching object.
 */
class MultiTargetClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any actionType outside 0..14 falls to the else branch, which expects an Activity.
        when (actionType) {

            0 -> {
                val target = target as CourseActivity
                // dialog is force-unwrapped, so this throws if the click arrives after the dialog
                // reference has been cleared.
                target.dialog!!.dismiss()
            } // Course
            1 -> {
                val target = target as DynamicPopularTestActivity
                target.onBackPressed()
            } // DynamicPopularTest
            2 -> {
                val target = target as HomeActivity.DialogHandler
                // The app bar is dismissed before the reminder dialog opens for the same outer
                // activity.
                target.outer.appBar.dismiss()
                HomeActivity.showPracticeReminderDialog(target.outer, true)
            } // Home
            3 -> {
                val target = target as RecommendedDocActivity
                target.fetchUserAnalyticsCounts()
            } // RecommendedDoc
            4 -> {
                val target = target as SubscriptionPaymentBaseClass.OfferPopupHandler
                // The event is logged before the dialog is dismissed, while outer is still
                // reachable through the handler.
                target.outer.firebaseAnalytics.logEvent("Sub_offer_applied_popup_join_click", null)
                target.outer.offerDialog.dismiss()
            } // SubPayBase
            5 -> {
                val target = target as PurchaseViewHolder
                (target.binding.tvAction as TextView).performClick()
            } // Purchase
            6 -> {
                val target = target as DocumentFragment
                // The viewed filter acts as a toggle. A second click restores the full list
                // instead of filtering again.
                if (!target.binding.tvViewed.isSelected) {
                    // Select the viewed filter and show only viewed documents
                    target.binding.tvViewed.isSelected = true
                    target.binding.tvOtherFilter.isSelected = false
                    // The filter receives "1" to select viewed documents. Filtering runs
                    // asynchronously through the adapter's Filter.
                    target.adapter.filter.filter("1")
                    target.analytics.logEvent("SubCourse_doc_fltr_viewed_click", null)
                } else {
                    target.binding.tvViewed.isSelected = false
                    target.binding.tvOtherFilter.isSelected = false
                    // The full list is set directly, bypassing the filter. The list and
                    // empty-state visibility are reset here because a filtered result may have
                    // hidden them.
                    target.adapter.setItems(target.contentList)
                    target.binding.rvDocuments.visibility=View.VISIBLE
                    target.binding.emptyState.emptyContainer.visibility=View.GONE
                }
            } // Document
            7 -> {
                val target = target as RecommendedTestFragment
                target.loadRecommendations()
                target.loadOldRecommendations()
            } // RecommendedTest
            8 -> {
                val target = target as Dialog
                target.dismiss()
            } // GroupDetail
            9 -> {
                val target = target as FlashCardActivityNew
                target.firebaseAnalytics.logEvent("FlashCard_close_click", null)
                target.finish()
            } // FlashCard
            10 -> {
                val target = target as MyPurchasesActivityK
                // The item count is widened to every category before the notify call below, so all
                // categories render. The View All button is hidden because nothing is left to
                // expand.
                target.enrolledCategoryAdapter!!.itemCount = target.categoryItems.size
                (target.binding as ActivityMyPurchasesBinding).tvViewAll.visibility = View.GONE
                target.enrolledCategoryAdapter!!.notifyDataSetChanged()
            } // MyPurchases
            11 -> {
                val target = target as NewCompProfileActivity
                val popupMenu = PopupMenu(target, view)
                popupMenu.menuInflater.inflate(R.menu.menu_profile, popupMenu.menu)
                val block=popupMenu.menu.findItem(R.id.action_block)
                val follow=popupMenu.menu.findItem(R.id.action_follow)
                // The user data is read and its result discarded. followText and canFollow are
                // then taken from the activity, not from this call.
                target.userCacheManager.getUserData()
                Log.d("followValue",target.followText)
                follow.title = target.followText
                // A null canFollow is treated like false and shows unblock.
                if(target.canFollow == true)
                    block.setTitle(R.string.block)
                else   block.setTitle(R.string.unblock)

                popupMenu.setOnMenuItemClickListener(androidx.compose.ui.graphics.colorspace.t(target))
                target.invalidateOptionsMenu()
                popupMenu.show()
            } // NewCompProfile
            12 -> {
                val target = target as SelectPlanFragment
                // The loading dialog opens before the plans request. Dismissing it is left to
                // whatever handles the response.
                ProgressDialogHelper.showLoadingDialog(target.requireActivity())
                val builder = CommonParams.Builder()
                builder.addIfNotNull(
                    target.userCacheManager.getToken(),
                    "token",
                    "YOUR_API_KEY",
                    "apiKey"
                )
                // bundleId and currencyType may be null when no subscription payment is set in the
                // view model.
                builder.addIfNotNull(target.viewModel.giftDetailResponse.value?.body()?.bundleId, "bundleId")
                builder.addIfNotNull(target.defaultPreferences.getString("catId", ""), "catId")
                // An empty coupon code, together with the cleared coupon preferences below,
                // requests plans without any discount applied.
                builder.addIfNotNull("", "couponCode")
                val params = builder.build(target.viewModel.giftDetailResponse.value?.body()?.currencyType, "currencyType")

                Log.e("eee", "removeeeee  ${params.map.keys}")

                target.viewModel.getSubscriptionPlans(params.map)
                target.viewModel.subtitleText.value=""
                // The subtitle and amount are reset before a plan is reselected, so no earlier
                // coupon state carries into the new selection.
                target.viewModel.amount=0.0
                target.defaultPreferences.edit().putString("valid_coupon_code", "").apply()
                target.defaultPreferences.edit().putString("valid_coupon_code_discount", "0").apply()
                // The previously selected position is reapplied after the reset.
                target.selectPlan(target.viewModel.selectedPosition)
            } // SelectPlan
            13 -> {
                val target = target as SearchView
                // Showing is skipped when the view is already shown or in the middle of showing,
                // so repeated clicks do not restart the transition.
                if (target.y != SearchView.TransitionState.SHOWN) {
                    val state = target.y
                    val showing = SearchView.TransitionState.SHOWING
                    if (state != showing) {
                        val helper = target.o
                        val searchBar = helper.m
                        val contentContainer = helper.c
                        val searchView = helper.a
                        // With a search bar attached, the menu and text are copied from the bar.
                        // Without one, the content is only posted to show.
                        if (searchBar != null) {
                            if (searchView.c()) {
                                searchView.d()
                            }
                            searchView.setTransitionState(showing)
                            val toolbar = helper.g
                            val menu = toolbar.menu
                            menu?.clear()
                            // The bar menu is copied only when a resource id is set (-1 means
                            // none) and the view's u flag holds. Otherwise the toolbar is hidden.
                            if (helper.m.menuResId != -1 && searchView.u) {
                                toolbar.k(helper.m.menuResId)
                                val group = com.google.android.material.internal.u.a(toolbar)
                                if (group != null) {
                                    // Menu items copied from the search bar are not interactive
                                    for (i in 0 until group.childCount) {
                                        val childAt = group.getChildAt(i)
                                        childAt.isClickable = false
                                        childAt.isFocusable = false
                                        childAt.isFocusableInTouchMode = false
                                    }
                                }
                                toolbar.visibility = View.VISIBLE
                            } else {
                                toolbar.visibility = View.GONE
                            }
                            val text = helper.m.text
                            val editText = helper.i
                            editText.setText(text)
                            // The cursor is placed at the end of the copied text.
                            editText.setSelection(editText.text.length)
                            // The container stays invisible until the posted runnable runs after
                            // layout.
                            contentContainer.visibility = View.INVISIBLE
                            contentContainer.post(androidx.compose.ui.platform.v(helper, 12))
                        } else {
                            if (searchView.c()) {
                                // This branch waits 150 ms before the posted call on searchView
                                // when c() holds.
                                searchView.postDelayed(androidx.activity.e(searchView, 14), 150L)
                            }
                            contentContainer.visibility = View.INVISIBLE
                            contentContainer.post(z1(helper, 14))
                        }
                        // The view is made modal for accessibility in both branches once showing
                        // begins.
                        target.setModalForAccessibility(true)
                    }
                }
            } // SearchView
            14 -> {
                val target = target as com.google.android.material.textfield.f
                val editText: EditText? = target.i
                // Clearing is skipped when no EditText is attached.
                if (editText != null) {
                    editText.text?.clear()
                    target.q()
                }
            } // Text field clear
            else -> {
                val target = target as Activity
                target.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(target.getString(com.truecaller.android.sdk.R.string.sdk_disclaimer_url))
                        )
                    )
            } // TrueCaller
        }
    }
}
