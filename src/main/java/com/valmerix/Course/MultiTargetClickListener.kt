/*
 * Runs one of thirteen screen-specific click actions chosen by an integer code, casting the single
 * stored target to the type that code expects. Most branches dismiss a dialog, close or go back,
 * reload data or toggle a list filter. Code 11 builds a profile popup menu, and code 12 reloads
 * subscription plans and clears coupon state. A code outside 0 to 12 does nothing, and a target of
 * the wrong type throws ClassCastException at click time.
 */
package com.valmerix.Course

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.valmerix.R
import com.valmerix.activity.DynamicPopularTestActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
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

class MultiTargetClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {

            0 -> {
                val target = target as CourseActivity
                // The !! throws when the activity's dialog is null.
                target.dialog!!.dismiss()
            } // Course
            1 -> {
                val target = target as DynamicPopularTestActivity
                target.onBackPressed()
            } // DynamicPopularTest
            2 -> {
                val target = target as HomeActivity.ReminderHandler
                // The reminder dialog is dismissed before the reminder sheet opens for the same
                // activity.
                target.activity.alertDialog.dismiss()
                HomeActivity.showPracticeReminderDialog(target.activity, true)
            } // Home
            3 -> {
                val target = target as RecommendedDocActivity
                target.fetchUserAnalyticsCounts()
            } // RecommendedDoc
            4 -> {
                val target = target as SubscriptionPaymentActivity_Depricated.OfferAppliedCallback
                target.outer.firebaseAnalytics.logEvent("Sub_offer_applied_popup_join_click", null)
                target.outer.offerDialog.dismiss()
            } // SubPayBase
            5 -> {
                // The click is forwarded by calling performClick on the footer view, so whatever
                // listener the footer has does the work.
                val target = target as PurchaseViewHolder
                (target.binding.footerView as TextView).performClick()
            } // Purchase
            6 -> {
                val target = target as DocumentFragment
                // emptyText's selected flag is the toggle state: the first click filters the
                // adapter with "1", and the next clears both flags and restores the full list.
                if (!target.binding.emptyText.isSelected) {
                    // Select the viewed filter and show only viewed documents
                    target.binding.emptyText.isSelected = true
                    target.binding.errorText.isSelected = false
                    target.adapter.filter.filter("1")
                    target.analytics.logEvent("SubCourse_doc_fltr_viewed_click", null)
                } else {
                    // Restoring goes through setItems with contentList rather than the filter, and
                    // explicitly shows the list and hides the included content view.
                    target.binding.emptyText.isSelected = false
                    target.binding.errorText.isSelected = false
                    target.adapter.setItems(target.contentList)
                    target.binding.recyclerView.visibility=View.VISIBLE
                    target.binding.contentInclude.getRoot().visibility=View.GONE
                }
            } // Document
            7 -> {
                val target = target as RecommendedTestFragment
                // Each click reloads both current and older recommendations, in that order.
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
                // Raising itemCount to the full category count expands the list;
                // notifyDataSetChanged is needed so the RecyclerView rebinds the extra rows, and
                // View All is hidden.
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
                target.userCacheManager.getUserData()
                Log.d("followValue",target.followText)
                // The follow item takes followText as its title; the block item reads "block" only
                // when canFollow is true, and "unblock" when it is false or null.
                follow.title = target.followText
                if(target.canFollow == true)
                    block.setTitle(R.string.block)
                else   block.setTitle(R.string.unblock)

                // Menu selections go to ProfileMenuClickListener with the activity.
                popupMenu.setOnMenuItemClickListener(com.valmerix.ui.activities.ProfileMenuClickListener(target))
                target.invalidateOptionsMenu()
                popupMenu.show()
            } // NewCompProfile
            12 -> {
                val target = target as SelectPlanFragment
                // The loading dialog is shown here but not hidden in this branch.
                ProgressDialogHelper.showLoadingDialog(target.requireActivity())
                val builder = CommonParams.Builder()
                builder.addIfNotNull(
                    target.userCacheManager.getToken(),
                    "token",
                    "YOUR_API_KEY",
                    "apiKey"
                )
                // Safe calls make the bundle id null when the gift response or its body is
                // missing.
                builder.addIfNotNull(target.viewModel.giftDetailResponse.value?.body()?.bundleId, "bundleId")
                builder.addIfNotNull(target.defaultPreferences.getString("catId", ""), "catId")
                builder.addIfNotNull("", "couponCode")
                // Currency type is taken from the same gift response and added as the last
                // parameter when building.
                val params = builder.build(target.viewModel.giftDetailResponse.value?.body()?.currencyType, "currencyType")

                Log.e("eee", "removeeeee  ${params.map.keys}")

                // Plans are requested first; the lines after clear subtitle, amount and the stored
                // coupon code and discount, so any applied coupon is dropped.
                target.viewModel.getSubscriptionPlans(params.map)
                target.viewModel.subtitleText.value=""
                target.viewModel.amount=0.0
                target.defaultPreferences.edit().putString("valid_coupon_code", "").apply()
                target.defaultPreferences.edit().putString("valid_coupon_code_discount", "0").apply()
                // Reselecting the current position applies the cleared state to the plan already
                // chosen.
                target.selectPlan(target.viewModel.selectedPosition)
            } // SelectPlan
        }
    }
}
