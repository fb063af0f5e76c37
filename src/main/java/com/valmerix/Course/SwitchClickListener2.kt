/*
 * One listener handles clicks from many screens: sixteen numbered cases and a default, chosen by
 * caseId, each casting the untyped target to the object that branch expects. Cases 0, 1, 7 and 13
 * fill a Bundle or Intent with category, course, bundle and price data and open a payment or
 * subscription screen; of these, only cases 0 and 1 check the network first and stop with a toast
 * when offline. The other cases finish activities, dismiss dialogs, toggle or reveal views, change
 * a pager page, show a popup, or return to the home or login screen. A target that does not match
 * its caseId throws ClassCastException only when the view is clicked.
 */
package com.valmerix.Course

import android.Manifest
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.activity.ContentPageActivity_Depricated
import com.valmerix.activity.DispatchClickListener
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.LoginActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PaymentOptionActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.TestResultActivity
import com.valmerix.activity.ViewAnswersActivity
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.databinding.DialogAttemptTestBinding
import com.valmerix.databinding.EditProfileBinding
import com.valmerix.fragment.ExploreFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.TestResultFragment
import com.valmerix.fragment.UpiDialogFragment
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.AppPopups
import com.valmerix.util.CommonUtil
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import androidx.viewbinding.ViewBindings
import com.valmerix.util.BundleUtils
import android.animation.ObjectAnimator

/**
 * caseId chooses the branch; any value outside 0 to 15 falls through to the search-view branch.
 */
class SwitchClickListener2(private val target: Any?, private val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.caseId) {
            0 -> {
                val courseActivity = this.target as CourseActivity
                courseActivity.viewModel.firebaseAnalytics.logEvent("Course_halfScr_popup_locked_btn_click", null)
                // The popup click event above is logged even when offline, while the purchase
                // event below is logged only after the network check passes.
                if (!CommonUtil.isNetworkAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_BuyNow", null)
                // The payment source is stored through CommonUtil before the screen starts,
                // separately from the "source" extra put below.
                CommonUtil.savePaymentSource(courseActivity.activity, "Course Ad")
                val extras = Bundle()
                extras.putString("courseId", courseActivity.viewModel.courseId)
                extras.putString("source", "Course Ad")
                val courseDetails = courseActivity.viewModel.courseDetails.value
                // If the details LiveData, its inner details or the bundle id is null, 0 is sent.
                extras.putInt("bundleId", courseDetails?.courseDetails?.bundleId ?: 0)
                // An unset isInfinity defaults to true here, whereas case 1 defaults it to false.
                extras.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                // ad_text is put explicitly with a null value, so the key is present in the Bundle
                // but holds nothing.
                extras.putString("ad_text", null)
                extras.putString("catId", courseActivity.viewModel.catId)
                // For example, a courseId of 17 gives "cid=17"; a null courseId would give
                // "cid=null".
                extras.putString("id", "cid=" + courseActivity.viewModel.courseId)
                val intent = Intent(courseActivity, PaymentBaseActivity::class.java)
                intent.putExtras(extras)
                courseActivity.startActivity(intent)
            }

            1 -> {
                val subCourseActivity = this.target as SubCourseActivity
                subCourseActivity.getViewModel().firebaseAnalytics.logEvent("SubCourseScr_buyNow_btn_click", null)
                val bundleId = subCourseActivity.bundleId
                if (!CommonUtil.isNetworkAvailable(subCourseActivity.getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(subCourseActivity.getActivity())
                    return
                }
                val preferences = PreferenceManager.getDefaultSharedPreferences(subCourseActivity.getActivity())
                // Category id and name come from default preferences rather than the view model,
                // and each falls back to "0" when its key is missing.
                val bundle = BundleUtils.bundleOf("catId", preferences.getString("catId", "0"), "catName", preferences.getString("catName", "0"))
                bundle.putInt("bundleId", bundleId)
                bundle.putBoolean("isInfinity", subCourseActivity.getViewModel().isInfinity.value ?: false)
                // courseId is fixed at "0" here, unlike case 0, which passes the view model's
                // courseId.
                bundle.putString("courseId", "0")
                val intent = Intent(subCourseActivity.getActivity(), PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                // REORDER_TASKS is a normal install-time permission, so this check follows the
                // manifest; when it is granted, an existing payment screen in the task is brought
                // to the front instead of a new one being stacked.
                if (ContextCompat.checkSelfPermission(
                        subCourseActivity.getActivity(),
                        Manifest.permission.REORDER_TASKS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                subCourseActivity.startActivity(intent)
                // This event is logged after startActivity, so it fires on each launch that passes
                // the network check.
                subCourseActivity.getViewModel().firebaseAnalytics.logEvent("PackageScr_BuyPackage", null)
            }

            2 -> {
                val dialogAttemptTestBinding = this.target as DialogAttemptTestBinding
                // Animates maxLines from its current value up to 500 over 100 ms to expand the
                // question, then hides the see-more link so it cannot be clicked again.
                ObjectAnimator.ofInt(dialogAttemptTestBinding.questionText, "maxLines", 500).setDuration(100L).start()
                dialogAttemptTestBinding.seeMoreText.visibility = View.GONE
            }

            3 -> {
                (this.target as ContentPageActivity_Depricated).finish()
            }

            4 -> {
                (this.target as ViewAnswersActivity).finish()
            }

            5 -> {
                val imageTextViewHolder = this.target as FlashCardSlidesAdapter
                // listener is optional; when none is set, the click does nothing.
                imageTextViewHolder.listener?.onPrevious()
            }

            6 -> {
                val fragment = this.target as ExploreFragment
                fragment.moveToFirstPage()
            }

            7 -> {
                val learnFragment = this.target as LearnFragment
                learnFragment.firebaseAnalytics.logEvent("LearnScr_renew_ad_click", null)
                CommonUtil.savePaymentSource(learnFragment.activity, "Learn Tab Renew Reminder")
                val bundle = Bundle()
                // With no active course id, catId is the category id; otherwise the active course
                // id is sent as catId instead.
                if (TextUtils.isEmpty(learnFragment.activeCourseId)) {
                    bundle.putString("catId", learnFragment.categoryId)
                } else {
                    try {
                        // activeCourseName is converted to the bundle id; a non-numeric value such
                        // as "abc" throws, the exception is swallowed, and bundleId is left out of
                        // the Bundle.
                        bundle.putInt("bundleId", learnFragment.activeCourseName.toInt())
                    } catch (unused: Exception) {
                    }
                    bundle.putString("catId", learnFragment.activeCourseId)
                }
                bundle.putString("catName", learnFragment.categoryName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Renew Reminder")
                // The expiry text currently shown in the renew banner is forwarded as ad_text.
                bundle.putString("ad_text", learnFragment.binding.renew.expiresText.text.toString())
                val fragmentActivity = learnFragment.activity
                val intent =
                    Intent(fragmentActivity, SubscriptionPaymentActivity_Depricated::class.java)
                intent.putExtras(bundle)
                learnFragment.startActivity(intent)
            }

            8 -> {
                // The target is the fragment's ActivationListener, and outer reaches the
                // LearnFragment that contains it.
                val learnFragment = (this.target as LearnFragment.ActivationListener).outer
                // The activation dialog closes first, and then the congratulations block is filled
                // in and shown.
                learnFragment.activationDialog.dismiss()
                val tvCongrats = learnFragment.binding.userActivationNew.captionText
                // A user name N gives "Congrats N!"; the subtitle below goes through fromHtml, so
                // its <br> becomes a line break.
                tvCongrats.text = String.format("Congrats %s!", CommonUtil.getUserName(learnFragment.activity))
                learnFragment.binding.userActivationNew.subtitleText.text = CommonUtil.fromHtml(
                    String.format(
                        "You\u2019re all set for your %s preparation<br>Happy learning with StudyHub!",
                        learnFragment.categoryName
                    )
                )
                learnFragment.binding.userActivationNew.container.visibility = View.VISIBLE
                // Completion is recorded in three places: the fragment flag, the activationStatus
                // map and default preferences. Only the preference value lasts across restarts,
                // and apply writes it asynchronously.
                learnFragment.isActivationComplete = true
                learnFragment.activationStatus.put("USER_ACTIVATION_COMPLETE_NEW", true)
                learnFragment.defaultPreferences.edit().putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
            }

            9 -> {
                val fragment2 = this.target as LearnFragmentNew
                // The fragment's host must be a non-null HomeActivity; the dark-mode toggle runs
                // by simulating a click on its tvDarkMode view, so that view's own listener does
                // the work.
                val homeActivity = fragment2.activity as HomeActivity?
                homeActivity!!.findViewById<TextView>(ViewIds.tvDarkMode).performClick()
            }

            10 -> {
                val clickHandler = this.target as TestResultFragment.TestResultClickHandler
                val testResultFragment = clickHandler.outer
                // After the result dialog closes, the pager moves to index 1, the second page, but
                // only while the fragment is still attached to an activity.
                testResultFragment.resultDialog.dismiss()
                if (testResultFragment.activity != null) {
                    (testResultFragment.activity as TestResultActivity).binding.viewPager.currentItem = 1
                }
            }

            11 -> {
                val upiDialogFragment = this.target as UpiDialogFragment
                // The layout is inflated without a parent, so the root's XML layout params are not
                // applied; the PopupWindow sizes it to match its parent instead.
                val popupView = LayoutInflater.from(upiDialogFragment.requireContext())
                    .inflate(LayoutRes.upi_helper, null, false)
                val closeButtonId = ViewIds.close_button
                // A layout without close_button throws at once, and the message names the missing
                // resource.
                val closeButton = ViewBindings.findChildViewById<View>(popupView, closeButtonId) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + popupView.resources.getResourceName(closeButtonId)
                    )
                // The upi_helper root must be a RelativeLayout for this cast to succeed.
                val layout = popupView as RelativeLayout
                // The window is held in a Ref so the close button's listener, which is attached
                // before the window is shown, can reach it; the Ref goes to DispatchClickListener
                // with case 6.
                val popupRef = Ref.ObjectRef<PopupWindow>()
                // Passing true makes the popup focusable, so it takes input, and the back key
                // dismisses it.
                popupRef.element = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                closeButton.setOnClickListener(DispatchClickListener(popupRef, 6))
                // The dialog's root view supplies the window token, and the popup is centred with
                // no offset.
                popupRef.element.showAtLocation(upiDialogFragment.binding.root, Gravity.CENTER, 0, 0)
            }

            12 -> {
                val editProfileActivityKot = this.target as EditProfileActivityKot
                Log.d("EditProfileActivityKot", "onCreate: ...isShowMore.." + editProfileActivityKot.isShowMore)
                // isShowMore true means the extra options are collapsed: this branch expands them
                // and sets the flag to false, and the else branch does the reverse, so each click
                // toggles the section.
                if (editProfileActivityKot.isShowMore) {
                    val binding = editProfileActivityKot.binding as EditProfileBinding
                    val string = editProfileActivityKot.getString(StringResources.view_less2)
                    val tvViewMore = binding.tvViewMore
                    tvViewMore.text = string
                    tvViewMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_up_blue, 0)
                    val llOthers = (editProfileActivityKot.binding as EditProfileBinding).llOthers
                    llOthers.visibility = View.VISIBLE
                    editProfileActivityKot.isShowMore = false
                } else {
                    editProfileActivityKot.isShowMore = true
                    val binding = editProfileActivityKot.binding as EditProfileBinding
                    val string = editProfileActivityKot.getString(StringResources.view_more_options)
                    val tvViewMore = binding.tvViewMore
                    tvViewMore.text = string
                    tvViewMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_down, 0)
                    val llOthers = (editProfileActivityKot.binding as EditProfileBinding).llOthers
                    llOthers.visibility = View.GONE
                }
            }

            13 -> {
                val selectPlanFragment = this.target as SelectPlanFragment
                selectPlanFragment.firebaseAnalytics.logEvent(
                    "Popup_gift_select_plan_continue_click",
                    null
                )
                val intent =
                    Intent(selectPlanFragment.activity, PaymentOptionActivity::class.java)
                // With an empty plan list, the plan extras are skipped and selectedPosition is
                // left unchanged.
                if (selectPlanFragment.viewModel.getPlansList().size > 0) {
                    // When nothing is selected (-1), the first plan is used, and that choice is
                    // stored back in the view model.
                    if (selectPlanFragment.viewModel.selectedPosition == -1) {
                        selectPlanFragment.viewModel.selectedPosition = 0
                    }
                    val selectedPlanItem =
                        selectPlanFragment.viewModel.getPlansList()
                            .get(selectPlanFragment.viewModel.selectedPosition)
                    // The plan type is sent as an Int and the shown price as a Double.
                    intent.putExtra("purchaseType", selectedPlanItem.plantype.toInt())
                    intent.putExtra("actualAmount", selectedPlanItem.showingPrice.toDouble())
                    intent.putExtra("subscriptionValidDate", selectedPlanItem.subscriptionValidDate)
                    intent.putExtra("plan_name", selectedPlanItem.planName)
                }

                intent.putExtra("courseId", "0")
                intent.putExtra("catId", selectPlanFragment.defaultPreferences.getString("catId", ""))
                intent.putExtra("catName", selectPlanFragment.defaultPreferences.getString("catName", ""))
                intent.putExtra("savedAmount", selectPlanFragment.payableAmount)
                intent.putExtra("inviteCode", selectPlanFragment.viewModel.inviteCode.value)
                val planItem =
                    selectPlanFragment.viewModel.getPlansList()
                        .get(selectPlanFragment.viewModel.selectedPosition)
                // finalAmount is the selected plan's priceAfterEmoney, sent as a Double.
                intent.putExtra("finalAmount", planItem.priceAfterEmoney.toDouble())
                // The currency, gateway and payment-support extras come from the gift-detail
                // response body; if the response or its body is missing, each of them is put as
                // null.
                intent.putExtra(
                    "currencyType",
                    selectPlanFragment.viewModel.giftDetailResponse.value?.body()?.currencyType
                )
                intent.putExtra(
                    "defaultPaymentGateway",
                    selectPlanFragment.viewModel.giftDetailResponse.value?.body()?.defaultPaymentGateway
                )
                intent.putExtra("GiftEmail", selectPlanFragment.viewModel.giftEmail)
                intent.putExtra("GiftName", selectPlanFragment.viewModel.giftName)
                intent.putExtra("GiftPhn", selectPlanFragment.viewModel.giftPhone)
                // The order is for the plan she chose: its bundle, whichever class it is of.
                intent.putExtra(
                    "bundleId",
                    planItem.bundleId ?: 0
                )
                intent.putExtra(
                    "isIndianIP",
                    selectPlanFragment.viewModel.giftDetailResponse.value?.body()?.isIndianIP
                )
                intent.putExtra(
                    "isRazorPaySupport",
                    selectPlanFragment.viewModel.giftDetailResponse.value?.body()?.isCardEnabled
                )
                intent.putExtra(
                    "isPaypalSupport",
                    selectPlanFragment.viewModel.giftDetailResponse.value?.body()?.isPaypalEnabled
                )
                // The screen is started through the host activity with request code 101, so the
                // result goes to that activity's onActivityResult, not to the fragment's.
                selectPlanFragment.requireActivity().startActivityForResult(intent, 101)
            }

            14 -> {
                val snackbar = this.target as Snackbar
                // AppPopups.appContext is used both as the context that starts the home screen and
                // as the activity that is finished afterwards.
                val intent = Intent(AppPopups.appContext, HomeActivity::class.java)
                intent.putExtra("OPEN_SAVED", true)
                // An existing home screen is reused with the saved view opened.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                AppPopups.appContext.startActivity(intent)
                AppPopups.appContext.finish()
                // The snackbar is dismissed last, after the activity has been told to finish.
                snackbar.dismiss()
            }

            15 -> {
                val activity = this.target as Activity
                // The login screen opens on top of the current activity, which is not finished.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }

            else -> {
                val searchView = this.target as SearchView
                // Only a showing or shown search view is collapsed; repeated clicks during hiding
                // do nothing.
                // hide() collapses into an attached search bar, or runs the plain hide animation.
                searchView.hide()
            }
        }
    }
}
