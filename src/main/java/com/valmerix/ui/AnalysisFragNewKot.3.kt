package com.valmerix.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.text.o1
import androidx.fragment.app.Fragment
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.StyleIds
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.databinding.BottomSheetDetailedLearningAnalysisBinding
import com.valmerix.databinding.ReferAndEarnBinding
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserLevelData
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Keep
class AnalysisFragNewKot : Fragment() {

    private var defaultPreferences: SharedPreferences? = null
    private lateinit var userCacheManager: UserCacheManager
    private var isFromMyAnalysis: Boolean? = null
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = null
    private var test: ArrayList<Any>? = null
    private var testArrayListReversed: ArrayList<Test>? = null

    private fun showLevelPopupNew(level: UserLevelData?) {
        val preferenceNewLevel = requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)
        val special = BottomSheetDetailedLearningAnalysisBinding.inflate(layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), StyleIds.AppBottomSheetDialogTheme2)
        mBottomSheetDialog.setContentView(special.root)
        // show is called again at the end after the dialog is made non-cancelable; the earlier
        // call makes the behavior available so the peek height applies to the visible sheet.
        mBottomSheetDialog.show()
        mBottomSheetDialog.behavior.peekHeight = 1800
        special.couponValue.text = "VALMERIX200"
        // An unset earn amount leaves only the prefix text followed by a space.
        special.learnEarnValue.text = getString(StringResources.earn_a) + " " + defaultPreferences!!.getString("converted_earn_emoney", "")
        if (level != null) {
            val like = level.upvotes
            // A zero upvote count hides the whole upvote row; the placeholder texts are set only
            // so stale values never linger in the layout.
            if (like != 0) {
                special.upvotesLayout.visibility = View.VISIBLE
                special.upvoteValue.text = "+%s".format(level.upvoteValue)
                special.upvoteText.text = "For every %s upvotes".format(level.upvotes)
            } else {
                special.upvoteValue.text = "+0"
                special.upvoteText.text = "For 0 upvotes"
                special.upvotesLayout.visibility = View.GONE
            }
            // A zero joining bonus leaves the layout's own text in place rather than writing +0.
            if (level.joiningBonus != 0) {
                special.joiningBonusValue.text = "+%s".format(level.joiningBonus)
            }
            special.correctAnswerValue.text = "+%s".format(level.correctAnswerBonus)
            if (level.learningMinutes != 0) {
                // Shows the bonus as one point per ten learning minutes, using integer division:
                // 95 minutes gives +9, and under 10 minutes gives +0.
                special.valueText.text = "+%s".format(level.learningMinutes / 10)
            } else {
                special.valueText.text = "+0"
            }
            special.nameText.text = "For %s learning minutes".format(level.learningMinutes)
            special.correctAnswerText.text = "For %s correct answers".format(level.correctAnswers)
            // Each put uses its own editor and apply, so the three values are written
            // independently and asynchronously.
            preferenceNewLevel.edit().putInt("content", level.content).apply()
            preferenceNewLevel.edit().putInt("test", level.testCount).apply()
            preferenceNewLevel.edit().putInt("correct_answers", level.correctAnswers).apply()
            special.myLearningLevelValue.text = "" + level.level
        }
        special.closeIcon.setOnClickListener { showLevelPopupNewDismiss(mBottomSheetDialog, it) }
        special.learnShareLayout.setOnClickListener { showLevelPopupNewReferral(this, it) }
        special.couponCodeLayout.setOnClickListener { showLevelPopupNewPayment(this, it) }
        // Back press and outside taps cannot close the sheet; only the close icon dismisses it.
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.show()
    }

    private fun showLevelPopupNewDismiss(mBottomSheetDialog: BottomSheetDialog, it: View) {

        mBottomSheetDialog.dismiss()
    }

    private fun showLevelPopupNewReferral(analysisFragNewKot: AnalysisFragNewKot, it: View) {

        analysisFragNewKot.showReferralDemoDialog()
    }

    private fun showLevelPopupNewPayment(analysisFragNewKot: AnalysisFragNewKot, it: View) {

        // Offline taps go to the no-network handler and never open the payment screen.
        if (!CommonUtil.isNetworkConnected(analysisFragNewKot.requireActivity())) {
            o1.r(analysisFragNewKot.requireActivity())
        } else {
            val bundle = Bundle()
            // Missing category values are sent as the string "0", matching the fixed courseId.
            bundle.putString("catId", analysisFragNewKot.defaultPreferences!!.getString("catId", "0"))
            bundle.putString("catName", analysisFragNewKot.defaultPreferences!!.getString("catName", "0"))
            bundle.putString("courseId", "0")
            bundle.putString("inviteCode", "VALMERIX200")
            startActivity(Intent(analysisFragNewKot.requireActivity(), PaymentBaseActivity::class.java).putExtras(bundle))
        }
    }

    private fun showNoDataView(isTabLayoutGone: Boolean, filterPosition: Int) {
        // filterPosition doubles as a day range (1, 7, 30) for the message and as special screen
        // codes (111, 11) below; unknown values fall back to the generic message.
        val somethingIsWrongMSG = when(filterPosition) {
            0 -> userCacheManager.userName + ", " + getString(StringResources.you_have_not_attempted_any_test)
            1 -> userCacheManager.userName + ", You have not attempted any tests yesterday"
            7 -> userCacheManager.userName + ", You have not attempted any tests in the last 7 days"
            30 -> userCacheManager.userName + ", You have not attempted any tests in the last 30 days"
            else -> userCacheManager.userName + ", " + getString(StringResources.you_have_not_attempted_any_test)
        }
        if (isTabLayoutGone){
            _COROUTINE.a.J(binding.llMainCOntent)
            _COROUTINE.a.J(binding.viewTop)
            _COROUTINE.a.X(binding.clwatchVideo2)
            _COROUTINE.a.X(binding.nodataView.root)
            when (filterPosition) {
                // Code 111 means too little activity overall, so the filters, header and analysis
                // sections are hidden and the button leads back to learning instead of to a test.
                111 -> {
                    _COROUTINE.a.J(binding.horizotalFIlterParent)
                    _COROUTINE.a.J(binding.parent)
                    _COROUTINE.a.J(binding.tvReportHeader)
                    _COROUTINE.a.J(binding.imageView3)
                    _COROUTINE.a.J(binding.allAnalysis)
                    binding.nodataView.emptyImage.setImageResource(DrawableResources.ic_emptystate)
                    binding.nodataView.messageText.text = "You don\u2019t have enough activity to generate analysis"
                    binding.nodataView.tvButton.text = "Continue Learning"
                }

                else -> {
                    _COROUTINE.a.X(binding.parent)
                    _COROUTINE.a.X(binding.allAnalysis)
                    binding.nodataView.emptyImage.setImageResource(DrawableResources.ic_test)
                    binding.nodataView.messageText.text = somethingIsWrongMSG
                    binding.nodataView.tvButton.text = getString(StringResources.attempt_a_test)
                }
            }
            _COROUTINE.a.W(binding.nodataView.tvButton)
            binding.nodataView.tvButton.setOnClickListener {
                showNoDataViewRetry(filterPosition, this, it)
            }
        }else{
            _COROUTINE.a.J(binding.clwatchVideo2)
            when (filterPosition) {
                // Code 11 only hides the empty state and leaves the main content as it was.
                11 -> {
                    _COROUTINE.a.J(binding.nodataView.root)
                }

                else -> {
                    _COROUTINE.a.J(binding.nodataView.root)
                    _COROUTINE.a.X(binding.parent)
                    _COROUTINE.a.W(binding.viewTop)
                    _COROUTINE.a.X(binding.llMainCOntent)
                }
            }

        }
    }

    private fun showNoDataViewRetry(filterPosition: Int, analysisFragNewKot: AnalysisFragNewKot, it: View) {
        // For 111 the button closes the host activity; the cast follows isFromMyAnalysis, so the
        // fragment must be hosted by the matching activity type or the cast fails.
        when (filterPosition) {
            111 -> {
                if (analysisFragNewKot.isFromMyAnalysis == true) {
                    (analysisFragNewKot.activity as RecommendedTestActivity).finish()
                } else {
                    (analysisFragNewKot.activity as BaseFragActivity).finish()
                }
            }

            else -> {
                try {
                    startActivity(Intent(analysisFragNewKot.requireContext(), UnAttemptedTestActivity::class.java))
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showReferralDemoDialog() {
        val special = ReferAndEarnBinding.inflate(layoutInflater)
        firebaseAnalytics.logEvent("Popup_LearnEarn_view",null)
        special.referralMessageTitleText.setText(StringResources.learn_earn)
        special.shareCodeTwoText.visibility = View.VISIBLE
        // The stored code replaces the layout's default invite text only when it is non-empty.
        if (!TextUtils.isEmpty(defaultPreferences!!.getString("user_coupon_code", ""))) {
            val couponCode = defaultPreferences!!.getString("user_coupon_code", "")
            special.inviteCodeText.text = couponCode
        }
        val earnEmoney = defaultPreferences!!.getString("converted_earn_emoney", "")
        // Without an earn amount all four messages keep their layout defaults rather than showing
        // an empty amount.
        if (!TextUtils.isEmpty(earnEmoney)) {
            special.referralMessageText.text = CommonUtil.toSpanned("Share your invite code and<br>earn $earnEmoney for every<br>friend you invite")
            special.referralMessageOneText.text = CommonUtil.toSpanned("<b>Invite your friends<br></b> to study<br> on ValmeRix App")
            special.referralMessageTwoText.text= CommonUtil.toSpanned("<b>Friend signs up<br></b>using your<br>invite link/code")
            special.referralMessageThreeText.text = CommonUtil.toSpanned("You both get<br><b>$earnEmoney as ValmeRix<br>Money</b>")
        }
        val mBottomSheetDialog = BottomSheetDialog(requireActivity())
        mBottomSheetDialog.setContentView(special.root)
        mBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        special.shareCodeLayout.setOnClickListener { showReferralDemoShare(this, mBottomSheetDialog, it) }
        special.referLayout.setOnClickListener { showReferralDemoLearnEarnShare(this, mBottomSheetDialog, it) }
        special.shareCodeTwoText.setOnClickListener { showReferralDemoWhatsappShare(this, mBottomSheetDialog, it) }
        // A failed show is caught so the view event is logged only when the sheet actually
        // appeared.
        try {
            mBottomSheetDialog.show()
            firebaseAnalytics.logEvent("Share_popup1_view",null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The three share handlers differ only in the event they log; each closes the sheet before the
     * share chooser opens.
     */
    private fun showReferralDemoShare(analysisFragNewKot: AnalysisFragNewKot, mBottomSheetDialog: BottomSheetDialog, it: View) {
        analysisFragNewKot.firebaseAnalytics.logEvent("Share_popup1_share",null)
        mBottomSheetDialog.dismiss()
        CommonUtil.shareApp(analysisFragNewKot.requireActivity())
    }

    private fun showReferralDemoLearnEarnShare(analysisFragNewKot: AnalysisFragNewKot, mBottomSheetDialog: BottomSheetDialog, it: View) {
        analysisFragNewKot.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click",null)
        mBottomSheetDialog.dismiss()
        CommonUtil.shareApp(analysisFragNewKot.requireActivity())
    }

    private fun showReferralDemoWhatsappShare(analysisFragNewKot: AnalysisFragNewKot, mBottomSheetDialog: BottomSheetDialog, it: View) {
        analysisFragNewKot.firebaseAnalytics.logEvent("Share_popup1_whatsapp",null)
        mBottomSheetDialog.dismiss()
        CommonUtil.shareApp(analysisFragNewKot.requireActivity())
    }

    private fun startShimmerHideView() {
        // Content stays hidden while the shimmer runs so partial data is never shown.
        binding.llMainCOntent.visibility = View.GONE
        binding.shimmerVIew2.statusText.text = CommonUtil.getStatusText(requireContext())
        CommonUtil.startShimmer(binding.shimmerVIew2.shimmerFrameLayout)
    }

    /**
     * Hides the content sections after loading; the caller decides which view to reveal
     * afterwards.
     */
    private fun stopShimmerAndHideVIews() {
        CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)
        binding.llMainCOntent.visibility = View.GONE
        binding.viewTop.visibility = View.GONE
        binding.parent.visibility = View.GONE
    }

    private fun stopShimmerAndShowView() {
        CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)
        binding.llMainCOntent.visibility = View.VISIBLE
        binding.tabAnaylContent.visibility = View.VISIBLE
    }

    /**
     * Returns the title of the first test whose accuracy (code 1) or percentile (code 2) equals
     * columnValue, matching by value, not index; ties resolve to the earliest entry in
     * testArrayListReversed. Any other code, or no match, gives an empty string.
     */
    fun getTitle(columnValue: Float, code: Int): String {
        // Throws if testArrayListReversed has not been filled before a chart value is looked up.
        for (t in testArrayListReversed!!) {
            when(code){
                1->{
                    // Exact float equality, so the chart value must come from the same toFloat
                    // conversion of the stored field.
                    if (columnValue == t.accuracy.toFloat()) {
                        return t.title
                    }
                }
                2 ->{
                    if (columnValue == t.percentile.toFloat()) {
                        return t.title
                    }
                }
            }

        }
        return ""
    }

    fun highlightPosition(highlightFrom: Int) {
        if (highlightFrom >= 3) {
            Log.d("AnalysisActivity", "highlightPosition: ---->4")
            // Scrolls two rows past the highlighted one so it is not left at the screen edge;
            // positions 0 to 2 are already visible and skip this.
            binding.tabAnaylContent.layoutManager?.smoothScrollToPosition(
                binding.tabAnaylContent,
                null,
                highlightFrom + 2
            )
        }
        // When mResponseList is null the right side is 0, so highlightFrom 0 then also triggers
        // the backward scroll; with a list of size 4 the same happens at 0.
        if (highlightFrom == (mResponseList?.size?.minus(4) ?: 0)){
            // Near the end of the list the target is pulled back three rows instead, so both
            // scrolls can run for the same call when highlightFrom is at least 3.
            binding.tabAnaylContent.layoutManager?.smoothScrollToPosition(
                binding.tabAnaylContent,
                null,
                highlightFrom - 3
            )
        }
    }

}
