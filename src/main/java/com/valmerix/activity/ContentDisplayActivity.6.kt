package com.valmerix.activity

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import com.valmerix.StringIds
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.databinding.DialogReportProblemBinding
import com.valmerix.databinding.DialogSingleButtonBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashSet
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity() {


    private var tag = ContentDisplayActivity::class.java.simpleName


    private var isFullScreen = false

    /**
     * A back press in full-screen mode only leaves full screen and keeps the activity open.
     * Otherwise the web view is loaded with an empty URL before the activity finishes.
     */
    override fun onBackPressed() {
        if (isFullScreen) {
                exitFullScreenMode()
        } else {
            binding.webView.loadUrl("")
            super.onBackPressed()
        }
    }


    /**
     * Only a switch to landscape is handled here. Turning back to portrait does not leave full
     * screen; that happens through the back press.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("eeee web","enterrr full called")
        // The view model is marked full screen before the layout changes, so its state matches
        // what is shown.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mContVModel.setFullScreen(true)
            enterFullScreenMode()
        }
    }

    suspend fun getContenExtatDetails() {
        lifecycleScope.launch {
            val params = CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(mContVModel.conId, "conId")
                .add(mContVModel.guid, "guidWithType")
                .add(mContVModel.userCacheManager?.getToken(), "token")
                .build()
            Log.e("eeeeee","__${params.map.keys}")
            mContVModel.getContentOtherDetail(params.map)
        }
    }

    fun enterFullScreenMode(){
        isFullScreen = true
        Log.e(tag, "enterFullScreenMode")
        // The view changes are posted to the UI thread, so this method can be called from a
        // background thread. The isFullScreen flag is set at once, on the calling thread.
        runOnUiThread {
            binding.clToolbar.setVisibility(View.GONE)
            binding.llMainContents.setVisibility(View.GONE)
            binding.llFullScreentext.setVisibility(View.VISIBLE)
            binding.withoutplayerlayout.setVisibility(View.GONE)
            binding.vvExoplayer.useController = true
            // The player's own full-screen button is hidden only on API levels at or above
            // VANILLA_ICE_CREAM; on older levels it stays visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                binding.vvExoplayer.setShowFullscreenButton(false)
            }
        }
    }

    fun modifyConstraintSetForErrorOnVideo() {
        Log.e("eeee", "#######     vimeo video setup")
        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)
        val constraintSetStart = motionLayout.y(ViewIds.start11)
        val constraintSetEnd = motionLayout.y(ViewIds.end11)
        constraintSetStart.q(ViewIds.imageView8, View.GONE)
        constraintSetStart.q(ViewIds.ns, View.GONE)
        constraintSetStart.q(ViewIds.lrNoDataView, View.VISIBLE)
        constraintSetEnd.q(ViewIds.imageView8, View.GONE)
        constraintSetEnd.q(ViewIds.ns, View.GONE)
        constraintSetEnd.q(ViewIds.lrNoDataView, View.VISIBLE)
        // Both the start and end sets get the same visibility changes. This keeps the error view
        // shown whichever end of the motion the layout is in.
        motionLayout.I(ViewIds.end11, constraintSetEnd)
        motionLayout.I(ViewIds.start11, constraintSetStart)
        motionLayout.G()
    }

    fun modifyConstraintSetForPortraitShortVideo(){

        val constraintSetId = ViewIds.imageView8
        val widthDp = 0

        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)

        val constraintSetEnd = motionLayout.y(ViewIds.end11)
        val constraintSetStart = motionLayout.y(ViewIds.start11)

        // Only the end set is always changed. The start set gets the narrower 0.85 value only for
        // short videos (isShortVideo() == 1). Otherwise the start set keeps whatever it held
        // before.
        constraintSetEnd.f(constraintSetId,widthDp)
        constraintSetEnd.i(constraintSetId).e.f0=0.35f
        motionLayout.I(ViewIds.end11, constraintSetEnd)

        if(mContVModel.isShortVideo()==1){
            constraintSetStart.f(constraintSetId,widthDp)
            constraintSetStart.i(constraintSetId).e.f0=.85f
            motionLayout.I(ViewIds.start11, constraintSetStart)
            motionLayout.G()
        }
    }

    fun modifyConstraintSetForFullScreenVideo(){
        binding.dddd.setVisibility(View.GONE)
        Log.e(tag, "modifyConstraintSetForFullScreenVideo__${mContVModel.isShortVideo()}")
        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)
        val constraintSetStart = motionLayout.y(ViewIds.start11)
        if(mContVModel.isShortVideo()==1){
            constraintSetStart.i(ViewIds.imageView8).e.f0=100f
        }
        // The start set is the only one changed here. The 100f value is applied only when
        // isShortVideo() == 1.
        constraintSetStart.f(ViewIds.imageView8, -1)
        motionLayout.I(ViewIds.start11, constraintSetStart)
        motionLayout.G()
    }

    fun modifyConstraintSetForNormalVideo() {
        // Clears the flag set by enterFullScreenMode, so the next back press leaves the screen.
        isFullScreen = false
        Log.e("eeee", "___   ######### video setup")
        Log.e(tag, "modifyConstraintSetForNormalVideo")
        val constraintSetId = ViewIds.imageView8
        val widthDp = 0

        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)

        val constraintSetStart = motionLayout.y(ViewIds.start11)
        // The start and end sets get identical values, so the motion does not resize the view in
        // this mode.
        constraintSetStart.f(constraintSetId, widthDp)
        constraintSetStart.i(constraintSetId).e.f0 = 0.35f


        val constraintSetEnd = motionLayout.y(ViewIds.end11)
        constraintSetEnd.f(constraintSetId, widthDp)
        constraintSetEnd.i(constraintSetId).e.f0 = 0.35f

        motionLayout.I(ViewIds.start11, constraintSetStart)
        motionLayout.I(ViewIds.end11, constraintSetEnd)
        motionLayout.G()
    }

    fun modifyConstraintSetForNormalVimeo() {
        Log.e("eeee", "#######     vimeo video setup")
        val motionLayout = findViewById<MotionLayout>(ViewIds.motionLayout)
        val constraintSetStart = motionLayout.y(ViewIds.start11)
        val constraintSetEnd = motionLayout.y(ViewIds.end11)
        // Both sets get the same fixed value, so the motion does not resize the view.
        constraintSetStart.f(ViewIds.imageView8, 625)
        constraintSetEnd.f(ViewIds.imageView8, 625)
        motionLayout.I(ViewIds.end11, constraintSetEnd)
        motionLayout.I(ViewIds.start11, constraintSetStart)
        motionLayout.G()
    }

    private fun showReportDialog() {
        val dialogView = DialogReportProblemBinding.inflate(layoutInflater)
        val view = dialogView.root
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setContentView(view)
        // Cancel on outside touch is set again after setCancelable(false), which may reset it.
        // That keeps outside taps dismissing the sheet while other cancels are blocked.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        try {
            // Showing a dialog on a finishing or destroyed activity can throw, so the show is
            // skipped in that case.
            if (!isFinishing && !isDestroyed) {
                mContVModel.firebaseAnalytics.logEvent("Share_popup1_view", null)
                bottomSheetDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialogView.documentText.setText("Video")

        dialogView.documentText.setOnClickListener {
            bottomSheetDialog.dismiss()
            showReportDetailsBottomSheet(
                false,
                dialogView.documentText.text.toString()
            )
        }
        dialogView.appText.setOnClickListener {
            bottomSheetDialog.dismiss()
            showReportDetailsBottomSheet(
                true,
                dialogView.appText.text.toString()
            )
        }
    }

    private fun showShareDialog() {
        val binding = ShareDialogBinding.inflate(layoutInflater)
        val referData = resources.getStringArray(StringIds.course_share_text)
        val count = mContVModel.defaultPreferences.getInt("course_share_index", 0)
        // The non-null assertion holds because a default is passed. An empty stored value falls
        // through to the fixed-amount header below.
        val reward: String = mContVModel.getDefaultPreferences().getString("converted_earn_emoney", "")!!
        if (!TextUtils.isEmpty(reward)) {
            binding.tvShareHeader.text =
                String.format(referData[count] + " and Earn %s\nValmeRix Money when a friend joins", reward)
        } else {
            binding.tvShareHeader.text =
                ("""
                    ${referData[count]} and Earn ₹50
                    ValmeRix Money when a friend joins
                    """.trimIndent())
        }
        // Cycles the stored index through the share-text array: after the last entry it wraps to
        // 0, so each dialog opening shows the next header. With 3 entries the stored index goes 0,
        // 1, 2, 0. A stored index at or beyond the array size, for example after the array
        // shrinks, would throw on referData[count] above before reaching this point.
        if (count == referData.size - 1) {
            mContVModel.defaultPreferences.edit()
                .putInt("course_share_index", 0).apply()
        } else {
            mContVModel.defaultPreferences.edit()
                .putInt("course_share_index", count + 1).apply()
        }
        binding.tvValmeRixShare.setOnClickListener {
            alertDialog.dismiss()
            CommonUtil.trackShareClick(
                this@ContentDisplayActivity,
                "Content Screen Normal Share"
            )
            mContVModel.firebaseAnalytics.logEvent("Share_popup2_share", null)
            // With no cached deep link, one is requested first. Otherwise the cached link is
            // reused and no request is made. The first argument is 0 here and 1 in the WhatsApp
            // handler, which separates the two share targets.
            if (TextUtils.isEmpty(mContVModel.deepLinkCal)) {
                apiCallForDeepLink(0, 12, 1)
            } else {
                val link: String = mContVModel.deepLinkCal!!
                takeAndShareScreenshot(0, link)
            }
        }
        binding.tvWhatsAppShare.setOnClickListener {
            alertDialog.dismiss()
            CommonUtil.trackShareClick(
                this@ContentDisplayActivity,
                "Content Screen WhatsApp Share"
            )
            mContVModel.firebaseAnalytics.logEvent("Share_popup2_whatsapp", null)
            if (TextUtils.isEmpty(mContVModel.deepLinkCal)) {
                apiCallForDeepLink(1, 12, 1)
            } else {
                val link: String = mContVModel.deepLinkCal!!
                takeAndShareScreenshot(1, link)
            }
        }
        binding.ivHideReferral.setOnClickListener { it: View? -> alertDialog.dismiss() }

        // The click handlers above only read alertDialog when clicked, so assigning it after they
        // are attached still works. By the time any button is tapped, this dialog exists.
        alertDialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(true).create()
        try {
            if (!isFinishing && !isDestroyed) {
                alertDialog.show()
                mContVModel.firebaseAnalytics.logEvent("Share_popup2_view", null)
                if (alertDialog != null && alertDialog.window != null) {
                    val back = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(back, 20)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun cacheRatingForContent() {
        // Copy the stored set: SharedPreferences must not be handed back its own instance
        val set: MutableSet<String?> = HashSet(
            mContVModel.defaultPreferences
                .getStringSet("content_rated_list", HashSet())!!
        )
        // The set keeps the rated content ids without duplicates, so rating the same content twice
        // stores it once.
        set.add(mContVModel.conId.toString())
        mContVModel.defaultPreferences
            .edit().putStringSet("content_rated_list", set).apply()
        Log.e("rated", "--$set")
    }

    fun getCurrentDate():String{

        val today = Calendar.getInstance()

        // Get year, month, and day
        val year = today[Calendar.YEAR]
        val month =
            today[Calendar.MONTH] + 1 // Note: Calendar.MONTH starts from 0 (January is 0)
        val day = today[Calendar.DAY_OF_MONTH]
        // The month and day are not zero-padded. For example, March 5 2024 gives "2024-3-5".
        return "$year-$month-$day"
    }

    fun dialogLimitiexceeed() {
        // Returns before inflating anything when the activity is finishing, so no dialog is built.
        if (isFinishing) {
            return
        }
        val binding = DialogSingleButtonBinding.inflate(
            layoutInflater
        )
        val messageTv = binding.messageText
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val descTv = binding.titleText
        descTv.text = getString(StringResources.maximum_content_limit_reached)
        messageTv.text = getString(StringResources.content_limit_message)
        val submitButton = binding.yesButton
        submitButton.text = "Upgrade  to Infinity"
        submitButton.setOnClickListener { view: View? ->
            goToProPlanPage()
        }
        // The dialog cannot be cancelled, so the upgrade button is its only action.
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this).setView(binding.root).setCancelable(false)
        val dialog = dialogBuilder.create()

        try {
            if (!isFinishing && !isDestroyed) {
                dialog.show()
                if (dialog.window != null) {
                    val back = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(back, 20)
                    val window = dialog.window
                    window!!.setBackgroundDrawable(inset)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getUpNext(c: String?) {
        // An empty id, "0" or "-1" skips the request.
        if (TextUtils.isEmpty(c) || c.equals("0", ignoreCase = true)
            || c.equals("-1", ignoreCase = true)
        ) return
        lifecycleScope.launch {
            // The course and content ids are read from the current LiveData value. They are null
            // if no content detail has loaded yet.
            val t =
                ("__tt_" + (mContVModel.getContentDetailLiveData.value?.courseId) + "__" + (mContVModel.getContentDetailLiveData.value?.subCourseId))
            Log.e("ssss", t)
            val params = CommonParams.Builder()
                .add(mContVModel.userCacheManager?.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(c, "CourseId")
                .add(mContVModel.getContentDetailLiveData.value?.conId, "ContentId")
                .build()
            Log.e("ssss", "__tt_" + params.map.keys)
            mContVModel.getUpNextResponse(this@ContentDisplayActivity, params.map)
        }
    }

}
