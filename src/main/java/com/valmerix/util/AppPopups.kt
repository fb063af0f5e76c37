/*
 * AppPopups builds and shows the app's pop-ups on whichever Activity is stored in appContext:
 * bottom sheets, a top-anchored snackbar, a coupon share flow and a non-cancelable quiz dialog.
 * Each builder inflates its layout through view binding and fills text from shared preferences,
 * AppConstants or a Question. It then hands clicks to listener classes that mostly receive the
 * dialog or binding plus an integer code. Most builders show their window only while the Activity
 * is neither finishing nor destroyed, so one Activity's teardown does not receive another's
 * pop-up. appContext must be assigned before any builder runs, and the quiz dialog stays reachable
 * afterwards through currentDialog.
 */
package com.valmerix.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.valmerix.R
import com.valmerix.activity.BottomSheetClickListener
import com.valmerix.activity.BottomSheetClickListener2
import com.valmerix.activity.ClickRouter
import com.valmerix.activity.IndexedLongClickListener
import com.valmerix.activity.MultiActionClickListener
import com.valmerix.activity.MultiClickListener
import com.valmerix.activity.ShareDialogClickListener
import com.valmerix.Course.DismissClickListener
import com.valmerix.Course.SecondaryClickListener
import com.valmerix.Course.SwitchClickListener2
import com.valmerix.activity.ContentItemClickListener
import com.valmerix.adapterk.LongClickListener
import com.valmerix.callback.LifecycleCallback
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.BottomSheetSaveToMyListBinding
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.databinding.ReferAndEarnBinding
import com.valmerix.databinding.DialogAttemptTestBinding
import com.valmerix.databinding.SignupBackpressDialogBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.Question
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.internal.Ref

object AppPopups {

    /**
     * Shared by every builder and read at call time, including inside asynchronous callbacks, so
     * those see whatever Activity is stored when they run. Reading it before the first assignment
     * throws UninitializedPropertyAccessException. It is typed as Activity because the builders
     * need startActivity, isFinishing and isDestroyed, which a plain Context lacks.
     */
    lateinit var appContext: Activity

    /**
     * Assigned only by showQuizQuestion, which overwrites it on every call without dismissing the
     * previous dialog. It stays null until the first quiz dialog is created.
     */
    var currentDialog: AlertDialog? = null

    object PopupBuilders {

        /**
         * Inserts content unescaped into a fixed black-on-white page, so any markup in it is
         * rendered. For example, "x<sup>2</sup>" becomes a full html document whose body is that
         * same markup. The option WebViews in showQuizQuestion wrap this result again in a <p>
         * tag.
         */
        fun wrapHtml(content: String): String {
            return "<html><head><style type=\"text/css\">body{color: #000; background-color: #fff;}</style></head><body>" + content + "</body></html>"
        }

        /**
         * Uses the coupon code cached in default preferences when there is one; otherwise it asks
         * the server for it. In both cases it opens the system share chooser with the invite link.
         */
        fun shareCouponCode() {
            val userCacheManager = UserCacheManager(appContext)
            val pref = PreferenceManager.getDefaultSharedPreferences(appContext)
            // getString falls back to "", so a missing key and an empty stored value both take the
            // network path below.
            if (!TextUtils.isEmpty(pref.getString("user_coupon_code", ""))) {
                // The referrer is appended as a query parameter. For a cached code "AB12" the
                // shared text is the invite_link string followed by "&referrer=AB12".
                val inviteText = appContext.getString(R.string.invite_link) + "&referrer=" + pref.getString("user_coupon_code", "")
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, inviteText)
                // createChooser makes the picker appear on each share instead of reusing a default
                // app.
                appContext.startActivity(Intent.createChooser(sendIntent, "Share using"))
            } else {
                // Request parameters are the cached user token under "token" plus a fixed value
                // under "apiKey", turned into a map by CommonParams.
                val b: CommonParams.Builder = CommonParams.Builder()
                b.addIfNotNull(userCacheManager.getToken(), "token")
                b.addIfNotNull("YOUR_API_KEY", "apiKey")
                val params = CommonParams(b)
                // The call is enqueued and returns at once. The code it returns is shared but is
                // not written back to preferences here, so every later call without a cached code
                // hits the network again.
                RestClient.getNewApiInterface()
                    .getUserSpecificCouponCode(params.getMap())
                    .enqueue(object : Callback<ApiResponse> {
                        override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                            // The coupon code is read from the body; an error response has none,
                            // and a missing or empty code shows a toast instead of sharing.
                            val couponCode = response.body()?.couponCode
                            if (!TextUtils.isEmpty(couponCode)) {
                                // Builds the same link format as the cached branch, so both paths
                                // share an identical text.
                                val inviteText = appContext.getString(R.string.invite_link) + "&referrer=" + couponCode
                                val sendIntent = Intent(Intent.ACTION_SEND)
                                sendIntent.type = "text/plain"
                                sendIntent.putExtra(Intent.EXTRA_TEXT, inviteText)
                                appContext.startActivity(Intent.createChooser(sendIntent, "Share using"))
                            } else {
                                Toast.makeText(appContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                            }
                        }

                        // A network failure shows a toast instead of the share sheet.
                        override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                            Toast.makeText(appContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }

        /**
         * Inflates with a null parent and attachToRoot false, because the BottomSheetDialog
         * supplies the window. The "show my saved list" button goes to BottomSheetClickListener2
         * with the dialog and code 1, while "ok, got it" just dismisses.
         */
        fun showSaveToListSheet() {
            val layout = LayoutInflater.from(appContext).inflate(
                R.layout.bottom_sheet_save_to_my_list, null, false
            )
            val binding = BottomSheetSaveToMyListBinding.bind(layout)


            val dialog = BottomSheetDialog(appContext, R.style.AppBottomSheetDialogTheme)
            dialog.setContentView(binding.root)
            binding.okGotitBtn.setOnClickListener {
                dialog.dismiss()
            }
            binding.showMySavedListBtn.setOnClickListener(BottomSheetClickListener2(dialog, 1))
            // Skipping show for a finishing or destroyed Activity avoids adding a window to an
            // Activity that is going away; the sheet is simply dropped.
            if (!appContext.isDestroyed && !appContext.isFinishing) dialog.show()
        }

        /**
         * Shows the refer-and-earn bottom sheet, filling its invite code and reward texts from the
         * given preferences. The view event is logged before anything is built, so it counts
         * attempts even when show later fails.
         */
        fun showLearnEarnPopup(shrd: SharedPreferences) {
            FirebaseAnalytics.getInstance(appContext).logEvent("Popup_LearnEarn_view", null)
            val binding = ReferAndEarnBinding.inflate(LayoutInflater.from(appContext))
            binding.referralMessageTitleText.text = "Learn & Earn together"
            binding.shareCodeTwoText.visibility = View.VISIBLE

            // With no cached code, inviteCodeText keeps whatever its layout defines.
            if (!TextUtils.isEmpty(shrd.getString("user_coupon_code", ""))) {
                binding.inviteCodeText.text = shrd.getString("user_coupon_code", "")
            }
            // getString with a non-null default returns "" for a missing key, which is what the !!
            // relies on.
            val earnmoney = shrd.getString("converted_earn_emoney", "")!!
            // Reward texts are only replaced when an amount is cached. For "50", the main message
            // reads "Share your invite code and / earn 50 for every / friend you invite" across
            // three lines. Otherwise all four texts keep their layout defaults.
            if (!TextUtils.isEmpty(earnmoney)) {
                binding.referralMessageText.text = "Share your invite code and\nearn $earnmoney for every\nfriend you invite"
                binding.referralMessageOneText.text = CommonUtil.fromHtml("<b>Invite your friends</b><br>to study on StudyHub App")
                binding.referralMessageTwoText.text = CommonUtil.fromHtml("<b>Friend signs up<br></b>using your<br>invite link/code")
                binding.referralMessageThreeText.text = CommonUtil.fromHtml("You both get<br><b>" + earnmoney + " as StudyHub<br>Money</b>")
            }
            val dialog = BottomSheetDialog(appContext)
            dialog.setContentView(binding.root)
            // Each tappable area gets its own listener class, built from the dialog and an action
            // code: 2, 1 and 15 respectively.
            binding.shareCodeLayout.setOnClickListener(BottomSheetClickListener(dialog, 2))
            binding.referLayout.setOnClickListener(ShareDialogClickListener(dialog, 1))
            binding.shareCodeTwoText.setOnClickListener(MultiActionClickListener(dialog, 15))
            // A failing show is only printed. The second analytics event sits after show so that
            // it is logged only when the sheet actually appeared.
            try {
                dialog.show()
                FirebaseAnalytics.getInstance(appContext).logEvent("Share_popup1_view", null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows a sign-up reminder whose look depends on the global counter AppConstants.viewMode,
         * and advances that counter on every call. Values 2 and 3 select the purple and orange
         * variants; any other value keeps the layout's default look.
         */
        fun showSignupBackPressDialog(callback: LifecycleCallback?) {

            val dialog = BottomSheetDialog(appContext)
            val layout = LayoutInflater.from(appContext).inflate(
                R.layout.signup_backpress_dialog, null, false
            )
            val binding = SignupBackpressDialogBinding.bind(layout)
            dialog.setContentView(binding.root)
            "${AppConstants.viewMode}__${appContext.isDestroyed}".let { Log.e("signup", it) }
            when (AppConstants.viewMode) {
                2 -> {
                    binding.cvBackground.setCardBackgroundColor(
                        ContextCompat.getColor(
                            appContext, R.color.light_purple_1
                        )
                    )
                    binding.ivGiftIng.setImageResource(R.drawable.ic_gift_signup_2)
                    binding.tvHeading.text = appContext.getString(R.string.dont_leave_empty_handed)
                    binding.tvSubHeading.text = appContext.getString(R.string.access_100_free_docs)
                    binding.tvContinue.text = appContext.getString(R.string.start_preparing_for_free)
                }

                3 -> {
                    binding.cvBackground.setCardBackgroundColor(
                        ContextCompat.getColor(
                            appContext, R.color.light_orange_1
                        )
                    )
                    binding.ivGiftIng.setImageResource(R.drawable.ic_gift_signup_3)
                    binding.tvHeading.text = appContext.getString(R.string.welcome_gift_on_signup)
                    binding.tvSubHeading.text = appContext.getString(R.string.signup_now_and_unlock)
                    binding.tvContinue.text = appContext.getString(R.string.claim_now)
                }

            }

            // The continue button's listener gets code 12, the callback (which may be null) and
            // the dialog.
            binding.tvContinue.setOnClickListener(SecondaryClickListener(12, callback, dialog))
            // The cancel listener fires on back press or an outside tap, not on dismiss(), and is
            // attached only when there is a callback to notify.
            if (callback != null) dialog.setOnCancelListener(SignupDialogCancelListener(callback))
            "${AppConstants.viewMode}__${appContext.isDestroyed}".let { Log.e("signup___", it) }
            // Only the first calls with viewMode up to 3 can show the sheet. Because the increment
            // below runs even when nothing is shown, a call at viewMode 3 shows the orange variant
            // and leaves 4, and every later call shows nothing.
            if (AppConstants.viewMode <= 3 && !appContext.isFinishing && !appContext.isDestroyed) dialog.show()
            AppConstants.viewMode++
        }

        /**
         * Shows a custom "saved to my list" banner inside a Snackbar pinned to the top of the
         * screen. view must be non-null, since the !! throws otherwise.
         */
        fun showSavedToListSnackbar(view: View?) {
            val snackBar = Snackbar.make(view!!, "", Snackbar.LENGTH_LONG)
            @SuppressLint("InflateParams")
            val customView = LayoutInflater.from(appContext).inflate(R.layout.toast_save_to_my_list, null)
            val snackBarLayout = snackBar.view
            // The default snackbar background is made transparent so only the custom view's
            // bordered drawable is visible.
            snackBarLayout.setBackgroundColor(Color.TRANSPARENT)

            val parentLayout = snackBarLayout as Snackbar.SnackbarLayout
            // The cast requires the snackbar's view to sit in a FrameLayout-type parent; other
            // layout params would throw ClassCastException. Setting gravity TOP moves the bar from
            // the bottom to the top.
            val params = parentLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            parentLayout.layoutParams = params

            // Replaces the LENGTH_LONG given to make with an explicit 3000 ms.
            snackBar.duration = 3000
            val rlToastPopUp = customView.findViewById<RelativeLayout>(R.id.rlToastPopUp)
            rlToastPopUp.background =
                AppCompatResources.getDrawable(appContext, R.drawable.saved_popup_blue_border_with_white_new)
            // Padding values are pixels, so the 50 px gap from the top varies in physical size
            // across screen densities.
            parentLayout.setPadding(0, 50, 0, 0)
            val tvMessage = customView.findViewById<TextView>(R.id.tvMessage)
            val tvViewList = customView.findViewById<TextView>(R.id.tvViewList)
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_filled_20dp, 0, 0, 0)
            tvMessage.setText(R.string.saved_to_my_list)
            tvViewList.setText(R.string.view_bold)
            // The "view" link opens through OpenSavedClickListener. A tap anywhere else on the
            // banner goes to SwitchClickListener2 with the snackbar and code 14.
            tvViewList.setOnClickListener(OpenSavedClickListener())

            rlToastPopUp.setOnClickListener(SwitchClickListener2(snackBar, 14))
            // Index 0 puts the custom view before the snackbar's own, empty, message view.
            parentLayout.addView(customView, 0)
            snackBar.show()
        }

        /**
         * Builds a non-cancelable dialog for one practice question. quesType chooses the input:
         * options for 1 and 2, a text field for 3, and a numeric field for 4 and 5. Question and
         * option texts with images are rendered in WebViews, other texts in TextViews. Each
         * option, the check button and the answer field then get listeners that share the binding
         * and the question.
         */
        fun showQuizQuestion(mQuizItem: Question, contentItemClickListener: ContentItemClickListener?) {
            val latoBold = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
            val correctGreen = ContextCompat.getColor(appContext, R.color.green)
            val incorrectRed = ContextCompat.getColor(appContext, R.color.red)
            val robotoBlack = Typeface.createFromAsset(appContext.assets, "fonts/roboto_black.ttf")
            val binding = DialogAttemptTestBinding.inflate(LayoutInflater.from(appContext))

            // Only multiple-choice type 2 hides the spacer.
            if (mQuizItem.quesType == 2) {
                binding.spaceView.visibility = View.GONE
            } else {
                binding.spaceView.visibility = View.VISIBLE
            }
            val selectedOption = R.drawable.blue_bg_selector
            val optionLayout = binding.optionsLayout
            val optionText = binding.multipleMsgText
            val etAnswer = binding.answerInput
            // Any quesType outside 1 to 5 leaves all three input views as the layout defines them.
            when (mQuizItem.quesType) {
                1 -> {
                    optionText.visibility = View.GONE
                    optionLayout.visibility = View.VISIBLE
                    etAnswer.visibility = View.GONE
                }

                2 -> {
                    optionText.visibility = View.VISIBLE
                    optionLayout.visibility = View.VISIBLE
                    etAnswer.visibility = View.GONE
                }

                3 -> {
                    optionText.visibility = View.GONE
                    optionLayout.visibility = View.GONE
                    etAnswer.visibility = View.VISIBLE
                    etAnswer.inputType = InputType.TYPE_CLASS_TEXT
                }

                4, 5 -> {
                    optionText.visibility = View.GONE
                    optionLayout.visibility = View.GONE
                    etAnswer.visibility = View.VISIBLE
                    etAnswer.inputType = InputType.TYPE_CLASS_NUMBER
                    etAnswer.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                    // getInstance(true, true) accepts digits plus a sign and a decimal point, so
                    // "-3.5" can be typed.
                    etAnswer.keyListener = DigitsKeyListener.getInstance(true, true)
                }
            }
            // isQuiz is true only for type 1; those options are judged on tap, so the check button
            // is hidden for that type alone.
            val isQuiz = mQuizItem.quesType == 1
            val checkText = binding.checkText
            if (isQuiz) checkText.visibility = View.GONE else checkText.visibility = View.VISIBLE

            // An empty or null question leaves both question views in their layout state.
            if (!TextUtils.isEmpty(mQuizItem.ques)) {
                // The check is case-sensitive: "<img" routes to the WebView, but "<IMG" would take
                // the text path.
                if (mQuizItem.ques.contains("<img", ignoreCase = false)) {
                    val video = binding.questionWeb
                    val tvQuestion = binding.questionText
                    // getDimension returns pixels, and toInt truncates them; that value becomes
                    // the WebView's default font size.
                    video.settings.defaultFontSize =
                        appContext.resources.getDimension(R.dimen.five_dp).toInt()
                    tvQuestion.visibility = View.GONE
                    video.visibility = View.VISIBLE
                    // An @font-face rule points the page at the bundled lato_regular asset.
                    // Inserting a style into each "<img " (with its trailing space) keeps images
                    // from exceeding the WebView's width.
                    val summary = ("<html><head><style type=\"text/css\">@font-face {\n"
                            + "    font-family: MyFont;\n"
                            + "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n"
                            + "} body{color: #000; background-color: #fff; font-family:MyFont;}</style></head><body>"
                            + mQuizItem.ques.replace("<img ", "<img style=\"max-width: 100%\" ")
                        .replace("\"".toRegex(), "\"")
                            + "</body></html>")
                    // The whole page is wrapped in <b>, so the question renders bold.
                    binding.questionWeb.loadDataWithBaseURL("", "<b>$summary</b>", "text/html; charset=utf-8", "UTF-8", "")
                    // Long presses on the question WebView go to IndexedLongClickListener with
                    // index 2.
                    video.setOnLongClickListener(IndexedLongClickListener(2))
                } else {
                    // Questions with subscripts use the heavier Roboto Black face in the TextView.
                    if (mQuizItem.ques.contains("<sub>", false)) {
                        binding.questionText.typeface = robotoBlack
                    }
                    val video = binding.questionWeb
                    val tvQuestion = binding.questionText
                    val clMore = binding.seeMoreText

                    tvQuestion.visibility = View.VISIBLE
                    video.visibility = View.GONE
                    try {
                        // Each sub/sup content is wrapped in two <small> tags to shrink it
                        // further. For example, "H<sub>2</sub>O" becomes
                        // "H<sub><small><small>2</small></small></sub>O" before HTML parsing.
                        val qu = CommonUtil.fromHtml(
                            mQuizItem.ques.replace("<sub>".toRegex(), "<sub><small><small>")
                                .replace("</sub>".toRegex(), "</small></small></sub>")
                                .replace("<sup>".toRegex(), "<sup><small><small>")
                                .replace("</sup>".toRegex(), "</small></small></sup>")
                        )

                        // normalizeText receives the parsed text's length and its plain string, so
                        // the TextView ends up with that string and none of the parsed spans.
                        tvQuestion.text = SpannableStringBuilder(
                            CommonUtil.normalizeText(qu.length, qu.toString())
                        )
                    } catch (e: Exception) {
                        // If any step above throws, the raw question is parsed unchanged instead.
                        tvQuestion.text = CommonUtil.fromHtml(mQuizItem.ques)
                    }
                    // The global layout listener and the "see more" listener (code 8) both receive
                    // the binding, so they work on the same question views.
                    tvQuestion.viewTreeObserver
                        .addOnGlobalLayoutListener(ExpandableTextListener(binding))
                    clMore.setOnClickListener(MultiClickListener(binding, 8))
                }
            }

            // Options A to E follow one pattern. Text with "<img" is loaded into the option's
            // WebView through wrapHtml, and long presses there go to LongClickListener(1). Other
            // text has newlines, every tag starting with "p" and every "br" tag removed, then
            // sub/sup shrunk. For example, "<p>5 m/s</p>\n" becomes "5 m/s". An empty A or B
            // leaves its layout as defined, while an empty C, D or E hides the whole option row.
            if (!TextUtils.isEmpty(mQuizItem.a)) {

                if (mQuizItem.a.contains("<img", ignoreCase = false)) {
                    val optionA = binding.optionAText
                    val optionB = binding.optionAWeb
                    optionA.visibility = View.GONE
                    optionB.visibility = View.VISIBLE
                    binding.optionAWeb.loadDataWithBaseURL(
                        "", "<p>" + wrapHtml(mQuizItem.a) + "</p>", "text/html; charset=utf-8", "UTF-8", ""
                    )
                    optionB.setOnLongClickListener(LongClickListener(1))
                } else {
                    val optionA = binding.optionAText
                    val optionB = binding.optionAWeb
                    optionA.visibility = View.VISIBLE
                    optionB.visibility = View.GONE
                    binding.optionAText.text = CommonUtil.fromHtml(
                        mQuizItem.a.replace("\n".toRegex(), "").replace("</*p.*?>".toRegex(), "")
                            .replace("</*br.*?>".toRegex(), "")
                            .replace("<sub>".toRegex(), "<sub><small><small>")
                            .replace("</sub>".toRegex(), "</small></small></sub>")
                            .replace("<sup>".toRegex(), "<sup><small><small>")
                            .replace("</sup>".toRegex(), "</small></small></sup>")
                    )
                }
            }
            if (!TextUtils.isEmpty(mQuizItem.b)) {
                if (mQuizItem.b.contains("<img", ignoreCase = false)) {
                    binding.optionBText.visibility = View.GONE
                    binding.optionBWeb.visibility = View.VISIBLE
                    binding.optionBWeb.loadDataWithBaseURL(
                        "", "<p>" + wrapHtml(mQuizItem.b) + "</p>", "text/html; charset=utf-8", "UTF-8", ""
                    )
                    binding.optionBWeb.setOnLongClickListener(LongClickListener(1))
                } else {
                    binding.optionBText.visibility = View.VISIBLE
                    binding.optionBWeb.visibility = View.GONE
                    binding.optionBText.text = CommonUtil.fromHtml(
                        mQuizItem.b.replace("\n".toRegex(), "").replace("</*p.*?>".toRegex(), "")
                            .replace("</*br.*?>".toRegex(), "")
                            .replace("<sub>".toRegex(), "<sub><small><small>")
                            .replace("</sub>".toRegex(), "</small></small></sub>")
                            .replace("<sup>".toRegex(), "<sup><small><small>")
                            .replace("</sup>".toRegex(), "</small></small></sup>")
                    )
                }
            }
            if (!TextUtils.isEmpty(mQuizItem.c)) {

                if (mQuizItem.c.contains("<img", ignoreCase = false)) {

                    binding.optionCText.visibility = View.GONE
                    binding.optionCWeb.visibility = View.VISIBLE
                    binding.optionCWeb.loadDataWithBaseURL(
                        "", "<p>" + wrapHtml(mQuizItem.c) + "</p>", "text/html; charset=utf-8", "UTF-8", ""
                    )
                    binding.optionCWeb.setOnLongClickListener(LongClickListener(1))
                } else {
                    binding.optionCText.visibility = View.VISIBLE
                    binding.optionCWeb.visibility = View.GONE
                    binding.optionCText.text = CommonUtil.fromHtml(
                        mQuizItem.c.replace("\n".toRegex(), "").replace("</*p.*?>".toRegex(), "")
                            .replace("</*br.*?>".toRegex(), "")
                            .replace("<sub>".toRegex(), "<sub><small><small>")
                            .replace("</sub>".toRegex(), "</small></small></sub>")
                            .replace("<sup>".toRegex(), "<sup><small><small>")
                            .replace("</sup>".toRegex(), "</small></small></sup>")
                    )
                }
            } else binding.optionCLayout.visibility = View.GONE
            if (!TextUtils.isEmpty(mQuizItem.d)) {
                if (mQuizItem.d.contains("<img", ignoreCase = false)) {
                    binding.optionDText.visibility = View.GONE
                    binding.optionDWeb.visibility = View.VISIBLE
                    binding.optionDWeb.loadDataWithBaseURL(
                        "", "<p>" + wrapHtml(mQuizItem.d) + "</p>", "text/html; charset=utf-8", "UTF-8", ""
                    )
                    binding.optionDWeb.setOnLongClickListener(LongClickListener(1))
                } else {
                    binding.optionDText.visibility = View.VISIBLE
                    binding.optionDWeb.visibility = View.GONE
                    binding.optionDText.text = CommonUtil.fromHtml(
                        mQuizItem.d.replace("\n".toRegex(), "").replace("</*p.*?>".toRegex(), "")
                            .replace("</*br.*?>".toRegex(), "")
                            .replace("<sub>".toRegex(), "<sub><small><small>")
                            .replace("</sub>".toRegex(), "</small></small></sub>")
                            .replace("<sup>".toRegex(), "<sup><small><small>")
                            .replace("</sup>".toRegex(), "</small></small></sup>")
                    )
                }
            } else binding.optionDLayout.visibility = View.GONE
            if (!TextUtils.isEmpty(mQuizItem.e)) {
                if (mQuizItem.e.contains("<img", ignoreCase = false)) {
                    binding.optionEText.visibility = View.GONE
                    binding.optionEWeb.visibility = View.VISIBLE
                    binding.optionEWeb.loadDataWithBaseURL(
                        "", "<p>" + wrapHtml(mQuizItem.e) + "</p>", "text/html; charset=utf-8", "UTF-8", ""
                    )
                    binding.optionEWeb.setOnLongClickListener(LongClickListener(1))
                } else {
                    binding.optionEText.visibility = View.VISIBLE
                    binding.optionEWeb.visibility = View.GONE
                    binding.optionEText.text = CommonUtil.fromHtml(
                        mQuizItem.e.replace("\n".toRegex(), "").replace("</*p.*?>".toRegex(), "")
                            .replace("</*br.*?>".toRegex(), "")
                            .replace("<sub>".toRegex(), "<sub><small><small>")
                            .replace("</sub>".toRegex(), "</small></small></sub>")
                            .replace("<sup>".toRegex(), "<sup><small><small>")
                            .replace("</sup>".toRegex(), "</small></small></sup>")
                    )
                }
            } else binding.optionELayout.visibility = View.GONE
            // Option C's row uses PracticeOptionClickListener, while the others use per-letter
            // classes. All of them receive isQuiz, the question, the shared binding and the
            // selected-option drawable id.
            binding.optionALayout.setOnClickListener(
                QuizOptionAClickListener(isQuiz, mQuizItem, binding, selectedOption)
            )
            binding.optionBLayout.setOnClickListener(
                QuizOptionBClickListener(isQuiz, mQuizItem, binding, selectedOption)
            )
            binding.optionCLayout.setOnClickListener(PracticeOptionClickListener(
                isQuiz, mQuizItem, binding, selectedOption)
            )
            binding.optionDLayout.setOnClickListener(QuizOptionDClickListener(isQuiz, mQuizItem, binding, selectedOption)
            )
            binding.optionELayout.setOnClickListener(QuizOptionEClickListener(isQuiz, mQuizItem, binding, selectedOption)
            )
            // The watcher gets the question and binding, so typed answers for types 3 to 5 are
            // handled against the same views.
            etAnswer.addTextChangedListener(SearchTextWatcher(mQuizItem, binding))
            // The colours and typeface are passed in Kotlin's Ref boxes, so the listener holds the
            // values by reference rather than as plain arguments.
            binding.checkText.setOnClickListener(
                QuizOptionClickListener(mQuizItem, binding, Ref.IntRef().apply { element = correctGreen }, Ref.IntRef().apply { element = incorrectRed }, Ref.ObjectRef<Typeface>().apply { element = latoBold }, selectedOption)
            )
            // Taps on the answer card go to ClickRouter with the binding and code 9.
            binding.answerCard.setOnClickListener(ClickRouter(binding, 9))
            // A one-letter answer is lowercased with the default locale, so "B" shows as "b".
            // Longer answers such as "12.5" are shown unchanged.
            if (!TextUtils.isEmpty(mQuizItem.answer) && mQuizItem.answer.length == 1) {
                binding.correctAnswerText.text = mQuizItem.answer.lowercase(Locale.getDefault())
            } else binding.correctAnswerText.text = mQuizItem.answer
            // setCancelable(false) means back presses and outside taps do not close the dialog;
            // only a dismiss() call does.
            val builder = AlertDialog.Builder(appContext).setView(binding.root).setCancelable(false)
            // Stored before the Activity checks, so currentDialog points at this dialog even when
            // it is never shown.
            currentDialog = builder.create()
            if (!appContext.isFinishing) {
                if (!appContext.isDestroyed) {
                    currentDialog!!.show()
                    // The dismiss listener and the analytics event are attached only when the
                    // dialog was shown. DismissDispatcher receives the optional content listener
                    // and code 0.
                    currentDialog!!.setOnDismissListener(DismissDispatcher(contentItemClickListener, 0))
                    FirebaseAnalytics.getInstance(appContext).logEvent("VidScr_Practice_question_view", null)

                }
            }
        }

        /**
         * Shows a feedback bottom sheet reduced to its thank-you message and close icon. It closes
         * itself after a short delay.
         */
        fun showFeedbackDialog() {
            val feedbackDialogBinding = FeedbackDialogBinding.inflate(LayoutInflater.from(appContext))
            val dialog = BottomSheetDialog(appContext)
            val ratingLayout = feedbackDialogBinding.ratingLayout
            val likeLayout = feedbackDialogBinding.likeLayout
            val commentLayout = feedbackDialogBinding.commentLayout
            val thankyouText = feedbackDialogBinding.thankYouText
            // The rating, like and comment sections are hidden, so only the thank-you text shows.
            ratingLayout.visibility = View.GONE
            likeLayout.visibility = View.GONE
            commentLayout.visibility = View.GONE
            thankyouText.visibility = View.VISIBLE
            thankyouText.text =
                appContext.resources.getString(R.string.your_feedback_matters_to_us2).toString()

            // The close icon uses DismissClickListener with the dialog and code 3.
            feedbackDialogBinding.closeIcon.setOnClickListener(DismissClickListener(dialog, 3))
            dialog.setContentView(feedbackDialogBinding.root)

            // The sheet closes itself after 5000 ms. The dismiss is skipped if the Activity
            // finishes first, and the pending task is dropped once the sheet is dismissed.
            if (!appContext.isDestroyed && !appContext.isFinishing) {
                dialog.show()
                // Captures the current Activity so the delayed check reads the Activity that
                // showed the sheet, even if appContext is reassigned within the 5 seconds.
                val host = appContext
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                val handler = Handler()
                val dismissTask = Runnable { if (!host.isDestroyed && !host.isFinishing && dialog.isShowing) dialog.dismiss() }
                // The callback is removed on every kind of dismissal, including the close icon, so
                // a sheet closed early is not dismissed a second time.
                dialog.setOnDismissListener { handler.removeCallbacks(dismissTask) }
                handler.postDelayed(dismissTask, 5000)
            }
        }
    }
}
