/*
 * Dispatches a view click to one of fourteen actions chosen by kind. Each action casts target to
 * the type it needs, so a target of the wrong type throws ClassCastException on click. The kinds
 * cover reloading a content page, closing dialogs and bottom sheets, navigating back or to other
 * activities, advancing or restarting flash cards, and opening the incorrect-answers test. They
 * also cover showing a profile popup menu, building the coupon dialog for plan selection and
 * opening sign-up. Any kind outside 0 to 12 toggles password visibility on a TextInputLayout.
 */
package com.valmerix.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ActionClickListener2
import com.valmerix.MenuIds
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.databinding.ActivityFlashCardNewBinding
import com.valmerix.databinding.CategoryFilterBinding
import com.valmerix.databinding.FragmentLayputSelectPlanBinding
import com.valmerix.datamodels.CouponModel
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.PaymentCodeDialog
import com.valmerix.fragment.TestResultSolutionCallback
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.activities.ProfileMenuClickListener
import com.valmerix.ui.gifting.ui.CouponsResponseResolver
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.ProgressWheel
import com.google.android.material.textfield.TextInputEditText
import retrofit2.Call

class ViewClickDispatcher(val target: Any, val kind : Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val fragment = (target as ContentPageActivity_Depricated.ContentResponseResolver)
                fragment.apply {
                    // The outer activity's content page is reloaded with an empty argument.
                    outer.loadContentPage("")
                }
            }
            1 -> {
                val activity = target as JoinNewCourseActivity
                activity.dialog.dismiss()
            }
            2 -> {
                val activity = target as TestCourseActivity
                activity.onBackPressed()
            }
            3 -> {
                val slidesAdapter = target as FlashCardSlidesAdapter
                // The next slide is requested only when the adapter has a listener; otherwise the
                // click does nothing.
                slidesAdapter.listener?.onNext()
            }
            4 -> {
                val fragment = target as LearnFragment
                // JoinNewCourseActivity is opened marked as coming from the leave flow, with no
                // default selection and without showing all courses.
                val bundle = Bundle()
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", false)
                bundle.putBoolean("isFromLeaveActivity", true)
                fragment.startActivity(
                    Intent(fragment.activity, JoinNewCourseActivity::class.java)
                        .putExtras(bundle)
                )
            }
            5 -> {
                val bottomSheetHeaderCb = target as LearnFragment.BottomSheetHeaderCallback
                bottomSheetHeaderCb.outer.bottomSheetDialog.dismiss()
            }
            6 -> {
                val resultFragment = (target as TestResultSolutionCallback).fragment
                resultFragment.apply {
                    // Its own dialog is closed before the incorrect-answers test opens.
                    solutionDialog.dismiss()
                    // The new TestActivity gets the same quiz, course and sub-course ids, with
                    // isIncorrect set to true.
                    val bundle = Bundle()
                    bundle.putString("quizId", quizId)
                    bundle.putString("courseId", courseId)
                    bundle.putString("subCourseId", subCourseId)
                    bundle.putBoolean("isIncorrect", true)
                    startActivity(Intent(activity, TestActivity::class.java).putExtras(bundle))
                    // The host activity is finished only when the fragment still has one, so
                    // requireActivity cannot throw at this point.
                    if (activity!=null)
                        requireActivity().finish()
                }
            }
            7 -> {
                val fragment = target as PaymentCodeDialog
                fragment.apply {
                    // The input is submitted only while the dialog is active and postData reports
                    // code 0; otherwise the click does nothing and the dialog stays open.
                    if (isActive && postData?.getCode() == 0) {
                        val input = (binding.etInput as TextInputEditText).text.toString()
                        callback.onSubmit(input)
                        dismiss()
                        Log.d(
                            "ccc", "__${postData?.getCode()}__${postData?.getResult()}"
                        )
                    }
                }
            }
            8 -> {
                AnalysisFragNewKot.onUnattemptedTestsClick(target as AnalysisFragNewKot, view)
            }
            9 -> {
                val flashCard = target as FlashCardActivityNew
                flashCard.apply {
                    binding.vPagerFlashCard.setCurrentItem(0)
                    apiCallForGetContentDetails()
                    firebaseAnalytics.logEvent("FlashCard_restart_btn_click", null)
                }
            }
            10 -> {
                val activity = (target as NewCompProfileActivity)
                activity.apply {
                    // The popup is anchored to the clicked view, so a null view throws
                    // NullPointerException.
                    val popupMenu = androidx.appcompat.widget.PopupMenu(activity, view!!)
                    popupMenu.menuInflater.inflate(MenuIds.menu_profile, popupMenu.menu)
                    val menuBlock: MenuItem =
                        popupMenu.menu.findItem(ViewIds.action_block)
                    val menuFollow =
                        popupMenu.menu.findItem(ViewIds.action_follow)
                    // The follow item appears only on teacher profiles.
                    menuFollow.isVisible = isTeacherProfile
                    userCacheManager.getUserData()
                    // When canFollow is true the item reads block; when it is false or null the
                    // item reads unblock.
                    if (canFollow == true) {
                        menuBlock.setTitle(StringResources.block)
                    } else {
                        menuBlock.setTitle(StringResources.unblock)
                    }
                    popupMenu.setOnMenuItemClickListener(ProfileMenuClickListener(
                        activity
                    ))
                    popupMenu.show()
                }
            }
            11 -> {
                val fragment = target as SelectPlanFragment
                fragment.apply {
                    // If the coupon title already contains "Coupon codes", the click does nothing;
                    // all of the steps below run only otherwise.
                    if ((binding!! as FragmentLayputSelectPlanBinding).tvCouponTitle.text.toString().contains("Coupon codes")) {
                    } else {
                        // A referral status of 1 first shows a cancelable no-referral dialog whose
                        // separator view is wired to DispatchClickListener with kind 11. The
                        // coupon dialog below is still built and shown after it.
                        if (viewModel.referralStatus.value == 1) {
                            val dialog = Dialog(requireContext())
                            val b =
                                CategoryFilterBinding.inflateNoReferralDialog(
                                    layoutInflater
                                )
                            dialog.setCancelable(true)
                            val view: View = b.rootGroup as RelativeLayout
                            dialog.setContentView(view)
                            (b.separatorView as TextView).setOnClickListener(
                                DispatchClickListener(
                                    dialog,
                                    11
                                )
                            )
                            dialog.window!!.setBackgroundDrawable(
                                ColorDrawable(Color.TRANSPARENT)
                            )
                            dialog.show()
                        }
                        // A different event name is logged depending on whether the click came
                        // from tvApplyReferral or from another view.
                        if (view?.id == com.valmerix.ViewIds.tvApplyReferral)
                            firebaseAnalytics.logEvent(
                                "Sub_input_have_a_referral_code",
                                null
                            )
                        else
                            firebaseAnalytics.logEvent(
                                "Sub_input_have_a_referral_code_end",
                                null
                            )
                        val customView: View = View.inflate(
                            requireContext(), com.valmerix.LayoutRes.dialog_apply_coupon, null
                        )
                        // The failure message starts hidden each time the dialog is built.
                        customView.findViewById<TextView>(com.valmerix.ViewIds.tvCouponFailMsg).visibility =
                            View.GONE
                        val etCoupon =
                            customView.findViewById<EditText>(com.valmerix.ViewIds.etCoupon)
                        val orText = customView.findViewById<TextView>(
                            com.valmerix.ViewIds.tvOR
                        )
                        val rvCoupons =
                            customView.findViewById<RecyclerView>(
                                com.valmerix.ViewIds.rvCoupons
                            )
                        val progressWheel =
                            customView.findViewById<ProgressWheel>(
                                com.valmerix.ViewIds.progress_wheel
                            )
                        rvCoupons.layoutManager = LinearLayoutManager(requireContext())
                        val cBean = CommonParams.Builder()
                        // The request parameters hold the user's token, an apiKey entry and,
                        // below, the current currency type.
                        androidx.activity.i0.addTokenAndParam(
                            userCacheManager,
                            cBean,
                            "token",
                            "YOUR_API_KEY",
                            "apiKey"
                        )
                        // This throws if giftDetailResponse has no value or no body, and it does
                        // so before any request is sent or any dialog is shown.
                        cBean.add(
                            viewModel.giftDetailResponse.value?.body()!!.getCurrencyType(),
                            "currentCurrencyType"
                        )
                        val commonParams = CommonParams(cBean)
                        // The spinner stays visible until CouponsResponseResolver receives the coupon
                        // list.
                        progressWheel.visibility = View.VISIBLE
                        progressWheel.spin()
                        val call: Call<ArrayList<CouponModel>> =
                            RestClient.getNewApiInterface().getAvailableCoupons(
                                commonParams.map
                            )
                        val resolver = CouponsResponseResolver(progressWheel,
                            orText,
                            rvCoupons,
                            fragment,
                            requireActivity(),
                            commonParams.toString()
                        )
                        // The request is enqueued, so it completes asynchronously, and the dialog
                        // below is created and shown without waiting for it.
                        call.enqueue(resolver)
                        // The apply button passes etCoupon and the fragment to
                        // ActionClickListener2 with kind 9, so the code typed there is handled
                        // outside this class.
                        customView.findViewById<TextView>(ViewIds.tvApplyCoupon)
                            .setOnClickListener(
                                ActionClickListener2(
                                    9,
                                    etCoupon,
                                    fragment
                                )
                            )
                        val mBuilder =
                            androidx.appcompat.app.AlertDialog.Builder(
                                requireContext()
                            )
                        mBuilder.setView(customView)
                        mBuilder.setCancelable(true)
                        // The new dialog is stored in the fragment's alertDialogCoupons, replacing
                        // any earlier one.
                        alertDialogCoupons = mBuilder.create()
                        if (alertDialogCoupons.window != null) alertDialogCoupons.window!!
                            .setBackgroundDrawable(
                                ColorDrawable(Color.TRANSPARENT)
                            )
                        try {
                            // Showing is skipped when the activity is finishing or destroyed, and
                            // any exception from showing is only logged.
                            if (!requireActivity().isFinishing && !requireActivity().isDestroyed)
                                alertDialogCoupons.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            12 -> {
                val activity = target as Activity
                activity.apply {
                    // Any Activity can be the target, and sign-up is opened on top of it.
                    startActivity(Intent(activity, NewSignUpActivity::class.java))
                }
            }
            else -> {
                // Any kind outside 0 to 12 toggles the field between masked and plain text; a
                // layout without an edit text is left alone.
                val textInputLayout = target as com.google.android.material.textfield.TextInputLayout
                if (textInputLayout.editText != null) {
                    // The caret position is read before the transformation is swapped, so it can
                    // be restored afterwards. Example: a caret at 5 returns to 5, while a negative
                    // position is not restored.
                    val selectionEnd: Int = textInputLayout.editText!!.getSelectionEnd()
                    if (textInputLayout.editText != null && textInputLayout.editText!!.transformationMethod is PasswordTransformationMethod) {
                        textInputLayout.editText!!.transformationMethod = null
                    } else {
                        textInputLayout.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        textInputLayout.editText!!.setSelection(selectionEnd)
                    }
                    // The end icon's drawable state is refreshed so the toggle icon follows the
                    // new masked or plain state.
                    textInputLayout.refreshEndIconDrawableState()
                }
            }
        }
    }
}
