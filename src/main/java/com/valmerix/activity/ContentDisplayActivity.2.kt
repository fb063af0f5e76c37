package com.valmerix.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.sqlite.DbContract.DiscussOffline
import com.valmerix.util.CommonUtil
import com.valmerix.util.InputValidator
import com.valmerix.util.PhonePopupHelper
import com.valmerix.util.PopupBuilders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.truecaller.android.sdk.TruecallerSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.util.HashSet

@AndroidEntryPoint
@Keep
class ContentDisplayActivity : AppCompatActivity() {
    private var recent3VideoIds: HashSet<String?>? = null

    /**
     * Upserts one row keyed by list name: a query on the URI with the name appended decides
     * whether the existing row is updated or a new row is inserted. Any exception is only printed,
     * so a failed write leaves the stored list unchanged.
     */
    private fun insertIntoDB(listName: String, data: String) {
        try {
            val contentValues = ContentValues()
            contentValues.put("list_name", listName)
            contentValues.put("list_data", data)
            val projection = arrayOf("list_name")
            val uri = DiscussOffline.CONTENT_URI
            val selectUnreadUrl = Uri.withAppendedPath(uri, listName)
            val cursor =
                contentResolver.query(selectUnreadUrl, projection, null, null, null)
            // The cursor is closed only on this branch; a non-null cursor with zero rows falls
            // through to insert still open.
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                contentResolver.update(selectUnreadUrl, contentValues, null, null)
            } else {
                contentResolver.insert(uri, contentValues)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tracks distinct content ids opened today in the "unique3Videos" preference and schedules one
     * nudge notification per day once three distinct ids have been seen.
     */
    private fun notificationCheck() {

            val strObject = getCurrentDate()
            val arraylistDateType: Type =
                object : TypeToken<HashSet<String?>?>() {}.type
            val gson = Gson()
            var json: String? =
                mContVModel.defaultPreferences!!.getString("unique3Videos", null)
            // A change of day discards yesterday's set, so the count of three always restarts from
            // the first item of the day.
            if (mContVModel.defaultPreferences!!.getString("currentDayStoredForVideo", "")
                    != strObject.toString()
            ) {
                mContVModel.defaultPreferences!!.edit()
                    .putString("currentDayStoredForVideo", strObject).apply()
                json = null
            }
            // With a null json string Gson yields null, which is why the null check below creates
            // a fresh set.
            recent3VideoIds = gson.fromJson<Any>(json, arraylistDateType) as HashSet<String?>?
            if (recent3VideoIds == null) {
                recent3VideoIds = HashSet<String?>()
            }
            // A set is used so that reopening the same content does not raise the count; the id is
            // stored as its string form.
            recent3VideoIds!!.add(mContVModel.conId.toString())
            Log.d(
                "scheduedsize",
                recent3VideoIds!!.size.toString() + " " + mContVModel.defaultPreferences!!.getString(
                    "dayStoredForVideo",
                    ""
                )
            )
            // The check is for exactly three, not at least three: a fourth or later distinct id
            // the same day does not trigger again, and "dayStoredForVideo" also blocks a second
            // schedule on the same day.
            if (recent3VideoIds!!.size == 3 && mContVModel.defaultPreferences!!.getString(
                    "dayStoredForVideo",
                    ""
                ) != strObject
            ) {
                scheduleVideoNotification(
                    this,
                    "Kudos " + mContVModel.userCacheManager!!.userName + ", learning never stops. Watch your next video lecture now!",
                    0,
                    489
                )
                // Recording the day after scheduling is what limits the notification to once per
                // day.
                mContVModel.defaultPreferences!!.edit()
                    .putString("dayStoredForVideo", strObject).apply()
            }
            // The set is written back on every call, including after a day reset, so the stored
            // set always belongs to the current day.
            val gson2: String = Gson().toJson(recent3VideoIds)
            mContVModel.defaultPreferences!!.edit()
                .putString("unique3Videos", gson2).apply()

    }

    companion object {
        /**
         * The parity of the stored view counter picks the dialog: an even count (including 0 when
         * unset) shows the referral demo, an odd count shows the share dialog.
         */
        private fun onShareClicked(activity: ContentDisplayActivity, view: View) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_share", null)
            if (activity.getSharedPreferences(
                    "doc_video_view_pref",
                    Context.MODE_PRIVATE
                ).getInt("doc_video_viewed", 0) % 2 == 0
            ) {
                activity.showReferralDemoDialog()
            } else {
                activity.showShareDialog()
            }
        }

        private fun onSetReminderClicked(activity: ContentDisplayActivity, view: View) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_setReminder", null)
            activity.showReminderDialog()
        }

        /**
         * getLocalVisibleRect overwrites scrollBounds and returns whether any part of the options
         * layout is on screen; the optionsView flag makes the view event fire once per view model.
         */
        private fun checkOptionsVisibility(activity: ContentDisplayActivity) {
            val scrollBounds = Rect()
            activity.binding.scrollView.getHitRect(scrollBounds)
            if (activity.binding.optionsLayout.root.getLocalVisibleRect(scrollBounds)) {
                // The options layout is visible
                if (!activity.mContVModel.optionsView) {
                    activity.mContVModel.optionsView = true
                    activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view", null)
                }
            }
        }

        private fun onLimitCancelClicked(activity: ContentDisplayActivity, view: View) {
            val bundle = Bundle()
            bundle.putString("Activity", "VidViewerActivity")
            activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_cancel", bundle)
            activity.finish()
        }

        /**
         * Users with no cached profile, a logged-in profile or an existing profile get the
         * question dialog; everyone else is sent to phone verification instead.
         */
        private fun onAskQuestionClicked(activity: ContentDisplayActivity, view: View) {
            var dialog: BottomSheetDialog? = BottomSheetDialog(activity)
            val profile = activity.mContVModel.userCacheManager?.userProfile()
            if (profile == null || profile.isLoggedIn || profile.hasProfile()) {
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_ask_ques_click", null)
                // The dialog was created just above, so it is never showing here and a second
                // fresh dialog always replaces it.
                if (dialog!!.isShowing) {
                    dialog.dismiss()
                } else {
                    dialog = BottomSheetDialog(activity)
                }
                val binding: DialogRelatedQuestionBinding? =
                    DialogRelatedQuestionBinding.inflate(activity.layoutInflater)
                dialog!!.setContentView(binding!!.root)
                val watcher = QuestionTextWatcher(binding!!)
                binding!!.questionEditText.addTextChangedListener(watcher)
                val buttonsBinding = binding!!.buttonsBinding
                buttonsBinding.tvSubmit.setOnClickListener {
                    submitRelatedQuestion(
                        binding!!,
                        activity,
                        dialog!!
                    )
                }
                binding!!.closeImage.setOnClickListener {
                    dismissRelatedQuestionPrompt(dialog!!, binding!!, it)
                }
                buttonsBinding.btnClose.setOnClickListener {
                    dismissRelatedQuestionPromptSecond(dialog!!, binding!!, it)
                }
                // Back press cannot cancel the sheet, but a touch outside can.
                dialog!!.setCancelable(false)
                dialog!!.setCanceledOnTouchOutside(true)
                try {
                    // Showing a dialog on a finishing or destroyed activity throws a window-token
                    // error, so the show is guarded and any remaining exception is only printed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dialog!!.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    PhonePopupHelper.showPhoneVerification(activity, "")
                }
            }
        }

        private fun submitRelatedQuestion(
            binding: DialogRelatedQuestionBinding,
            activity: ContentDisplayActivity,
            dialog: BottomSheetDialog
        ) {
            val questionEditText = binding.questionEditText
            val qeustionText = questionEditText.text.toString().trim()
            val inputValidator = InputValidator(activity)
            // Both checks must pass: the validator's minimum length of 15 and a non-empty trimmed
            // text. On failure the dialog stays open.
            val isValid = inputValidator.validateMinLength15(
                questionEditText,
                activity.getString(R.string.error_question_length)
            ) && !TextUtils.isEmpty(qeustionText)
            if (!isValid) {
                return
            }
            val bun = Bundle().apply {
                putString("query", qeustionText)
                putLong("conId", activity.mContVModel.conId)
                putInt("caseAskQ", 4)
                putBoolean("isFromQuestion", true)
            }
            val intent = Intent(activity, SearchResultActivity::class.java).apply {
                putExtras(bun)
            }
            // The dialog is cancelled before the search screen starts, so it is not left attached
            // to this activity.
            dialog.cancel()
            activity.startActivity(intent)
        }

        private fun dismissRelatedQuestionPrompt(
            dialog: BottomSheetDialog,
            binding: DialogRelatedQuestionBinding,
            view: View
        ) {
            dialog?.cancel()
            binding.transOverlay.visibility = View.GONE
        }

        private fun dismissRelatedQuestionPromptSecond(
            dialog: BottomSheetDialog,
            binding: DialogRelatedQuestionBinding,
            view: View
        ) {
            dialog?.cancel()
            binding.transOverlay.visibility = View.GONE
        }

        private fun triggerOptionsClick(activity: ContentDisplayActivity, view: View) {
            activity.binding.optionsLayout.actionButton.performClick()
        }

        /**
         * For users without a profile, a usable Truecaller SDK is asked for the profile first;
         * phone verification is only the fallback.
         */
        private fun onReportProblemClicked(activity: ContentDisplayActivity, view: View) {
            val mTcSdk: TruecallerSDK = TruecallerSdkManager.getTruecallerSdk(activity)
            val profile = activity.mContVModel.userCacheManager?.userProfile()
            if (profile == null || profile.isLoggedIn || profile.hasProfile()) {
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_report_problem_click", null)
                activity.showReportDialog()
            } else {
                if (mTcSdk.isUsable) {
                    mTcSdk.getUserProfile(activity)
                } else {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        PhonePopupHelper.showPhoneVerification(activity, "")
                    }
                }
            }
        }

        private fun onReferClicked(activity: ContentDisplayActivity, view: View) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_refer", null)
            PopupBuilders.showLearnEarnPopup(activity.mContVModel.defaultPreferences)
        }

        /**
         * Nothing happens when the author id is null or empty, so no click event is logged for
         * content without an author.
         */
        private fun onAuthorClicked(activity: ContentDisplayActivity, view: View) {
            if (!TextUtils.isEmpty(activity.mContVModel.getContentDetailLiveData.value?.userId)) {
                activity.mContVModel.firebaseAnalytics.logEvent("vidscr_other_author", null)
                kotlin.jvm.internal.k.t(
                    activity,
                    activity.mContVModel.getContentDetailLiveData.value?.userId
                )
            }
        }

        /**
         * Every category field is sent as "0", so the payment screen opens without a specific
         * category or course.
         */
        private fun onLimitLearnMoreClicked(activity: ContentDisplayActivity, view: View) {
            CommonUtil.setPaymentSource(activity, "Document reading Limit")
            val catId = "0"
            val bundle = Bundle()
            bundle.putString("catId", catId)
            bundle.putString("catName", catId)
            bundle.putString("courseId", catId)
            bundle.putString("source", "Content limit popup")
            bundle.putString("ad_text", "Maximum Content limit reached")
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            // The event is logged after finish(); finish() only schedules the close, so this code
            // still runs.
            activity.finish()
            val bundle2 = Bundle()
            bundle2.putString("Activity", "DocViewerActivity")
            activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle2)
        }

        private fun onViewMoreOptionsClicked(activity: ContentDisplayActivity, view: View) {
            activity.binding.optionsLayout.moreOptionsLayout.visibility = View.VISIBLE
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_Options_view_more", null)

            activity.binding.optionsLayout.viewMoreButton.visibility = View.GONE
            activity.showRatingLayout()
            activity.binding.optionsLayout.extraOptionsLayout.visibility = View.VISIBLE
            // Content type "p" (any case) hides the content-type option; every other type shows
            // it.
            if (!activity.mContVModel.contentType.equals("p", ignoreCase = true)) {
                activity.binding.optionsLayout.contentTypeOption.visibility = View.VISIBLE
            } else {
                activity.binding.optionsLayout.contentTypeOption.visibility = View.GONE
            }
        }

        private fun onVideoCompleted(player: MediaPlayer) {
            Log.d("video_completed", "true")
        }

        /**
         * The page chrome is hidden and the scroll reset to the top before the overlay slides in,
         * so the overlay starts from a clean top position.
         */
        private fun showAdOverlay(
            activity: ContentDisplayActivity,
            slideUpAnimation: Animation,
            view: View
        ) {
            activity.binding.headerLayout.visibility = View.GONE
            activity.binding.optionsLayout.root.visibility = View.GONE
            activity.binding.footerLayout.visibility = View.GONE
            activity.binding.actionBarLayout.visibility = View.GONE
            activity.binding.scrollView.scrollTo(0, 0)
            activity.binding.overlayLayout.root.visibility = View.VISIBLE
            activity.binding.overlayLayout.root.startAnimation(slideUpAnimation)
        }

        private fun hideAdOverlay(activity: ContentDisplayActivity, view: View) {
            // The scroll is reset before the chrome comes back so the page reappears at its top.
            activity.binding.scrollView.scrollTo(0, 0)
            activity.binding.headerLayout.visibility = View.VISIBLE
            activity.binding.optionsLayout.root.visibility = View.VISIBLE
            activity.binding.footerLayout.visibility = View.VISIBLE
            activity.binding.actionBarLayout.visibility = View.VISIBLE
            activity.binding.overlayLayout.root.visibility = View.GONE
        }

        private fun onUnlockAdClicked(activity: ContentDisplayActivity, view: View) {
            activity.binding.floatingAdLayout.visibility = View.GONE
            CommonUtil.setPaymentSource(activity, "Content Page Unlock Ad")
            val catId = "0"
            val bundle = Bundle()
            bundle.putString("courseId", catId)
            bundle.putString("source", "Content Page Unlock Ad")
            bundle.putString("ad_text", activity.binding.adText.text.toString())
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_unlock_all_floating_ad_click", null)
        }

        private fun onPricingClicked(activity: ContentDisplayActivity, view: View) {
            val catId = "0"
            val bundle = Bundle()
            bundle.putString("courseId", catId)
            bundle.putString("source", "ValmeRix Pricing Content Tab")
            bundle.putString("ad_text", activity.binding.adText.text.toString())
            bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_btm_infinity_viewplans_click", null)
        }

        private fun onUnlockOptionClicked(activity: ContentDisplayActivity, view: View) {
            // unlockContent runs in the lifecycle scope while the payment screen opens at once;
            // the launch does not wait for it.
            activity.lifecycleScope.launch { activity.unlockContent() }
            val bundle = Bundle()
            bundle.putString("courseId", activity.mContVModel.getContentDetailLiveData.value?.courseId)
            bundle.putString("source", "Content Page Unlock option")
            // The bundle id is forced non-null; if the content details have not loaded yet this
            // throws before the payment screen opens.
            bundle.putInt("bundleId", activity.mContVModel.getContentDetailLiveData.value?.currentBundleId!!)
            bundle.putString("id", "did=" + activity.mContVModel.getContentDetailLiveData.value?.conId)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        private fun onAuthorTapped(activity: ContentDisplayActivity, view: View) {
            if (!TextUtils.isEmpty(activity.mContVModel.getContentDetailLiveData.value?.userId)) {
                kotlin.jvm.internal.k.t(
                    activity,
                    activity.mContVModel.getContentDetailLiveData.value?.userId
                )
            }
        }

        private fun onReferTapped(activity: ContentDisplayActivity, view: View) {
            PopupBuilders.showLearnEarnPopup(activity.mContVModel.defaultPreferences)
        }

        /**
         * Toggles the saved state. The UI changes before the save or remove call, so the icon and
         * text update whatever the outcome of that call.
         */
        private fun onSaveToggleClicked(activity: ContentDisplayActivity, view: View) {
            if (!activity.mContVModel.isSaved) {
                activity.mContVModel.isSaved = true
                activity.mContVModel.firebaseAnalytics.logEvent("VidScr_othr_saveToMyList", null)
                activity.binding.optionsLayout.saveIcon.setImageResource(R.drawable.ic_bookmark_saved)
                activity.binding.optionsLayout.saveText.setText(R.string.saved_to_my_list)

                activity.addToUserSavedList(view)

                // API 23 and above take one prompt-preference path, older versions take the other.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.savedSharefPrefForPop()
                } else {
                    activity.savedSharedfPrefForPopLess23()
                }
            } else {
                activity.mContVModel.isSaved = false
                activity.binding.optionsLayout.saveText.setText(R.string.save_to_my_list)
                activity.binding.optionsLayout.saveIcon.setImageResource(R.drawable.ic_save_to_m_list_light_mode)

                activity.removeFromSavedList()

            }
        }

    }
}
