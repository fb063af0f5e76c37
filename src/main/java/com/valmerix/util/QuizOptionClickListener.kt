/*
 * Grades one quiz question when the user checks it, then restyles the attempt-test dialog to show
 * the result. The listener holds one Question, the dialog's view binding, shared color and
 * typeface holders, and a background resource for unselected rows. onClick reads the stored answer
 * and picks a branch by question type: types 1 and 2 color the option rows A to E, and types 3 to
 * 5 color the single answer input. It then shows the solution HTML and a difficulty label. After
 * grading, option rows lose their click listeners and the input is disabled; with no answer, only
 * a prompt dialog appears.
 */
package com.valmerix.util

import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.DialogAttemptTestBinding
import com.valmerix.datamodels.Question
import kotlin.jvm.internal.Ref

/**
 * correctGreen and incorrectRed hold text colors, and latoBold holds the typeface for option
 * labels. Their element values are read at click time, not when the listener is built, so the
 * owner of these Ref holders can change them afterwards. unselectedBackground is a drawable
 * resource id, used only in the type 1 branch to clear the rows the user did not pick.
 */
class QuizOptionClickListener(
    val quizItem: Question,
    val binding: DialogAttemptTestBinding,
    val correctGreen: Ref.IntRef,
    val incorrectRed: Ref.IntRef,
    val latoBold: Ref.ObjectRef<Typeface>,
    val unselectedBackground: Int

) : View.OnClickListener {
    /**
     * The clicked view v is never read; all input comes from quizItem and binding, so the same
     * result is drawn whichever view triggers it. The order is fixed: grade and style by type,
     * then fill the solution, then the difficulty label. As a click callback this runs on the UI
     * thread, and it changes views directly.
     */
    override fun onClick(v: View?) {
        // type selects the grading branch below: 1 and 2 use lettered option rows, 3 to 5 use the
        // free answer input.
        val mType = quizItem.type
        val mUserAnswer = quizItem.userAnswer
        // An empty or null answer skips grading and goes to the prompt dialog at the end. No view
        // in the dialog is changed, so the user can still answer and check again.
        if (!TextUtils.isEmpty(mUserAnswer)) {
            // The skip control now reads as a continue action and the check control is hidden,
            // because the question has been graded.
            binding.skipText.setText(StringResources.continue1)
            binding.checkText.visibility = View.GONE
            // Type 1 leaves the answer container as it is. Every other type shows it, including
            // values outside 1 to 5.
            if (mType != 1) {
                binding.answerContainer.visibility = View.VISIBLE
            }
            // Local aliases for the five option rows. Each row has a status text, a letter label,
            // an option text, and the layout that receives the background drawable.
            val optionE_status = binding.optionEStatus
            val optionE_label = binding.optionELabel
            val optionE_text = binding.optionEText
            val optionD_status = binding.optionDStatus
            val optionD_label = binding.optionDLabel
            val optionD_text = binding.optionDText
            val optionC_status = binding.optionCStatus
            val optionC_label = binding.optionCLabel
            val optionC_text = binding.optionCText
            val optionB_status = binding.optionBStatus
            val optionB_label = binding.optionBLabel
            val optionB_text = binding.optionBText
            val optionA_status = binding.optionAStatus
            val optionA_label = binding.optionALabel
            val optionA_text = binding.optionAText
            val optionELayout = binding.optionELayout
            val optionDLayout = binding.optionDLayout
            val optionCLayout = binding.optionCLayout
            val optionBLayout = binding.optionBLayout
            val optionALayout = binding.optionALayout
            // A type outside 1 to 5 matches no branch. Nothing is graded, but the solution and
            // difficulty sections below still update.
            when (mType) {
                1 -> {
                    // Single-answer grading: the answer is correct only when the whole string
                    // equals quizItem.answer ignoring case, so "b" is correct against "B".
                    val isCorrect = mUserAnswer.equals(
                        quizItem.answer,
                        ignoreCase = true
                    )
                    // The border drawable, text color and status string are chosen once here, and
                    // every row the user picked shares them: green border and correct color when
                    // right, red border and incorrect color when wrong.
                    val optionBgColor =
                        if (isCorrect) DrawableResources.green_border else DrawableResources.button_rounded_corner_red
                    val latoBoldColor = if (isCorrect) correctGreen.element else incorrectRed.element
                    val optionStatusIcon =
                        if (isCorrect) StringResources.correct_answer_emoji else StringResources.your_answer_emoji
                    // This letter check is case-sensitive, unlike the equals check above. A user
                    // answer of "a" against an answer of "A" is graded correct but lights no row
                    // here.
                    if (mUserAnswer.contains("A")) {
                        optionALayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        // createFromAsset reads the font file from the app's assets on each call.
                        // The Lato Bold face is kept in type before boldType is reused for Roboto
                        // Bold.
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.a
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        // Option text that holds a <sub> tag gets Roboto Bold. Any other text,
                        // including empty text, gets Lato Bold.
                        optionA_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionA_text.setTextColor(latoBoldColor)
                        // The letter label uses the shared latoBold typeface, not the face loaded
                        // just above.
                        optionA_label.setTypeface(latoBold.element)
                        optionA_label.setTextColor(latoBoldColor)
                        // This row is marked selected, and the four other rows are cleared below.
                        optionALayout.isSelected = true
                        // Each later block clears the rows other than its own. If the answer holds
                        // several letters, later blocks overwrite earlier ones. For "AC", row A
                        // ends with unselectedBackground and isSelected false, while its colored
                        // text and status label remain.
                        optionBLayout.setBackgroundResource(unselectedBackground)
                        optionCLayout.setBackgroundResource(unselectedBackground)
                        optionDLayout.setBackgroundResource(unselectedBackground)
                        optionELayout.setBackgroundResource(unselectedBackground)
                        optionBLayout.isSelected = false
                        optionCLayout.isSelected = false
                        optionDLayout.isSelected = false
                        optionELayout.isSelected = false
                        // The status label shows the correct or your-answer text chosen above.
                        optionA_status.setText(optionStatusIcon)
                        optionA_status.visibility = View.VISIBLE
                    }
                    // Same steps as row A, using option B and quizItem.b for the <sub> check.
                    if (mUserAnswer.contains("B")) {
                        optionBLayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.b
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionB_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionB_text.setTextColor(latoBoldColor)
                        optionB_label.setTypeface(latoBold.element)
                        optionB_label.setTextColor(latoBoldColor)
                        optionBLayout.isSelected = true
                        optionALayout.setBackgroundResource(unselectedBackground)
                        optionCLayout.setBackgroundResource(unselectedBackground)
                        optionDLayout.setBackgroundResource(unselectedBackground)
                        optionELayout.setBackgroundResource(unselectedBackground)
                        optionALayout.isSelected = false
                        optionCLayout.isSelected = false
                        optionDLayout.isSelected = false
                        optionELayout.isSelected = false
                        optionB_status.setText(optionStatusIcon)
                        optionB_status.visibility = View.VISIBLE
                    }
                    // Same steps for row C, which also resets rows A, B, D and E.
                    if (mUserAnswer.contains("C")) {
                        optionCLayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.c
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionC_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionC_text.setTextColor(latoBoldColor)
                        optionC_label.setTypeface(latoBold.element)
                        optionC_label.setTextColor(latoBoldColor)
                        optionCLayout.isSelected = true
                        optionALayout.setBackgroundResource(unselectedBackground)
                        optionBLayout.setBackgroundResource(unselectedBackground)
                        optionDLayout.setBackgroundResource(unselectedBackground)
                        optionELayout.setBackgroundResource(unselectedBackground)
                        optionALayout.isSelected = false
                        optionBLayout.isSelected = false
                        optionDLayout.isSelected = false
                        optionELayout.isSelected = false
                        optionC_status.setText(optionStatusIcon)
                        optionC_status.visibility = View.VISIBLE
                    }
                    // Same steps for row D, with quizItem.d deciding the text face.
                    if (mUserAnswer.contains("D")) {
                        optionDLayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.d
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionD_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionD_text.setTextColor(latoBoldColor)
                        optionD_label.setTypeface(latoBold.element)
                        optionD_label.setTextColor(latoBoldColor)
                        optionDLayout.isSelected = true
                        optionALayout.setBackgroundResource(unselectedBackground)
                        optionBLayout.setBackgroundResource(unselectedBackground)
                        optionCLayout.setBackgroundResource(unselectedBackground)
                        optionELayout.setBackgroundResource(unselectedBackground)
                        optionALayout.isSelected = false
                        optionBLayout.isSelected = false
                        optionCLayout.isSelected = false
                        optionELayout.isSelected = false
                        optionD_status.setText(optionStatusIcon)
                        optionD_status.visibility = View.VISIBLE
                    }
                    // Same steps for row E. As the last block, its reset wins over any earlier
                    // row's background.
                    if (mUserAnswer.contains("E")) {
                        optionELayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.e
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionE_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionE_text.setTextColor(latoBoldColor)
                        optionE_label.setTypeface(latoBold.element)
                        optionE_label.setTextColor(latoBoldColor)
                        optionELayout.isSelected = true
                        optionALayout.setBackgroundResource(unselectedBackground)
                        optionBLayout.setBackgroundResource(unselectedBackground)
                        optionCLayout.setBackgroundResource(unselectedBackground)
                        optionDLayout.setBackgroundResource(unselectedBackground)
                        optionALayout.isSelected = false
                        optionBLayout.isSelected = false
                        optionCLayout.isSelected = false
                        optionDLayout.isSelected = false
                        optionE_status.setText(optionStatusIcon)
                        optionE_status.visibility = View.VISIBLE
                    }
                    // On a wrong answer, also mark the correct option(s)
                    if (!isCorrect) {
                        // This runs after the user's rows are drawn, so a correct row overrides
                        // any red styling on it. Other rows are not reset, so the user's red pick
                        // stays next to the green answer. Example: user "B", answer "D" gives a
                        // red row B with the your-answer text and a green row D.
                        val correctBgColor = DrawableResources.green_border
                        val correctAnswer = quizItem.answer
                        // Here correct letters match in either case.
                        if (correctAnswer.contains("A") || correctAnswer.contains("a")) {
                            optionALayout.setBackgroundResource(correctBgColor)
                            val type: Typeface
                            var boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/lato_bold.ttf"
                            )
                            val sub_text = quizItem.a
                            type = boldType
                            boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/roboto_bold.ttf"
                            )
                            optionA_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                            optionA_text.setTextColor(correctGreen.element)
                            optionA_label.setTypeface(latoBold.element)
                            optionA_label.setTextColor(correctGreen.element)
                            // The correct row is marked selected without clearing the user's row,
                            // so two rows can be selected at once.
                            optionALayout.isSelected = true
                            // The correct row gets the label text without the emoji, which sets it
                            // apart from the user's own pick.
                            optionA_status.setText(StringResources.correct_answer_without_emoji)
                            optionA_status.visibility = View.VISIBLE
                        }
                        if (correctAnswer.contains("B") || correctAnswer.contains("b")) {
                            optionBLayout.setBackgroundResource(correctBgColor)
                            val type: Typeface
                            var boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/lato_bold.ttf"
                            )
                            val sub_text = quizItem.b
                            type = boldType
                            boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/roboto_bold.ttf"
                            )
                            optionB_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                            optionB_text.setTextColor(correctGreen.element)
                            optionB_label.setTypeface(latoBold.element)
                            optionB_label.setTextColor(correctGreen.element)
                            optionBLayout.isSelected = true
                            optionB_status.setText(StringResources.correct_answer_without_emoji)
                            optionB_status.visibility = View.VISIBLE
                        }
                        if (correctAnswer.contains("C") || correctAnswer.contains("c")) {
                            optionCLayout.setBackgroundResource(correctBgColor)
                            val type: Typeface
                            var boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/lato_bold.ttf"
                            )
                            val sub_text = quizItem.c
                            type = boldType
                            boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/roboto_bold.ttf"
                            )
                            optionC_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                            optionC_text.setTextColor(correctGreen.element)
                            optionC_label.setTypeface(latoBold.element)
                            optionC_label.setTextColor(correctGreen.element)
                            optionCLayout.isSelected = true
                            optionC_status.setText(StringResources.correct_answer_without_emoji)
                            optionC_status.visibility = View.VISIBLE
                        }
                        if (correctAnswer.contains("D") || correctAnswer.contains("d")) {
                            optionDLayout.setBackgroundResource(correctBgColor)
                            val type: Typeface
                            var boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/lato_bold.ttf"
                            )
                            val sub_text = quizItem.d
                            type = boldType
                            boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/roboto_bold.ttf"
                            )
                            optionD_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                            optionD_text.setTextColor(correctGreen.element)
                            optionD_label.setTypeface(latoBold.element)
                            optionD_label.setTextColor(correctGreen.element)
                            optionDLayout.isSelected = true
                            optionD_status.setText(StringResources.correct_answer_without_emoji)
                            optionD_status.visibility = View.VISIBLE
                        }
                        if (correctAnswer.contains("E") || correctAnswer.contains("e")) {
                            optionELayout.setBackgroundResource(correctBgColor)
                            val type: Typeface
                            var boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/lato_bold.ttf"
                            )
                            val sub_text = quizItem.e
                            type = boldType
                            boldType = Typeface.createFromAsset(
                                AppPopups.appContext.getAssets(),
                                "fonts/roboto_bold.ttf"
                            )
                            optionE_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                            optionE_text.setTextColor(correctGreen.element)
                            optionE_label.setTypeface(latoBold.element)
                            optionE_label.setTextColor(correctGreen.element)
                            optionELayout.isSelected = true
                            optionE_status.setText(StringResources.correct_answer_without_emoji)
                            optionE_status.visibility = View.VISIBLE
                        }
                    }
                    // With the listeners removed, a graded question's rows no longer respond to
                    // clicks.
                    optionALayout.setOnClickListener(null as View.OnClickListener?)
                    optionBLayout.setOnClickListener(null as View.OnClickListener?)
                    optionCLayout.setOnClickListener(null as View.OnClickListener?)
                    optionDLayout.setOnClickListener(null as View.OnClickListener?)
                    optionELayout.setOnClickListener(null as View.OnClickListener?)
                }
                // Multiple-answer grading. The whole string must match ignoring case, so order
                // matters: "CA" against an answer of "AC" is wrong even though both letters are
                // right.
                2 -> {
                    Log.e("cntnt", "2896 click clor")
                    val isCorrect = mUserAnswer.equals(quizItem.answer, ignoreCase = true)
                    // As in type 1, one drawable, color and status string serve every picked row.
                    val optionBgColor =
                        if (isCorrect) DrawableResources.green_border else DrawableResources.button_rounded_corner_red
                    val latoBoldColor = if (isCorrect) correctGreen.element else incorrectRed.element
                    val optionStatusIcon =
                        if (isCorrect) StringResources.correct_answer_emoji else StringResources.your_answer_emoji
                    // Letters match in either case here, and no other row is reset. Every picked
                    // letter keeps its highlight. On a wrong answer all picked rows turn red, and
                    // this branch does not mark the correct rows.
                    if (mUserAnswer.contains("A") || mUserAnswer.contains("a")) {
                        optionALayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.a
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionA_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionA_text.setTextColor(latoBoldColor)
                        optionA_label.setTypeface(latoBold.element)
                        optionA_label.setTextColor(latoBoldColor)
                        optionALayout.isSelected = true
                        optionA_status.setText(optionStatusIcon)
                        optionA_status.visibility = View.VISIBLE
                    }
                    // Row B follows the same steps; picking A and B leaves both styled.
                    if (mUserAnswer.contains("B") || mUserAnswer.contains("b")) {
                        optionBLayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.b
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionB_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionB_text.setTextColor(latoBoldColor)
                        optionB_label.setTypeface(latoBold.element)
                        optionB_label.setTextColor(latoBoldColor)
                        optionBLayout.isSelected = true
                        optionB_status.setText(optionStatusIcon)
                        optionB_status.visibility = View.VISIBLE
                    }
                    if (mUserAnswer.contains("C") || mUserAnswer.contains("c")) {
                        optionCLayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.c
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionC_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionC_text.setTextColor(latoBoldColor)
                        optionC_label.setTypeface(latoBold.element)
                        optionC_label.setTextColor(latoBoldColor)
                        optionCLayout.isSelected = true
                        optionC_status.setText(optionStatusIcon)
                        optionC_status.visibility = View.VISIBLE
                    }
                    if (mUserAnswer.contains("D") || mUserAnswer.contains("d")) {
                        optionDLayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.d
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionD_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionD_text.setTextColor(latoBoldColor)
                        optionD_label.setTypeface(latoBold.element)
                        optionD_label.setTextColor(latoBoldColor)
                        optionDLayout.isSelected = true
                        optionD_status.setText(optionStatusIcon)
                        optionD_status.visibility = View.VISIBLE
                    }
                    if (mUserAnswer.contains("E") || mUserAnswer.contains("e")) {
                        optionELayout.setBackgroundResource(optionBgColor)
                        val type: Typeface
                        var boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/lato_bold.ttf"
                        )
                        val sub_text = quizItem.e
                        type = boldType
                        boldType = Typeface.createFromAsset(
                            AppPopups.appContext.getAssets(),
                            "fonts/roboto_bold.ttf"
                        )
                        optionE_text.setTypeface((if (TextUtils.isEmpty(sub_text) || !sub_text.contains("<sub>")) type else boldType))
                        optionE_text.setTextColor(latoBoldColor)
                        optionE_label.setTypeface(latoBold.element)
                        optionE_label.setTextColor(latoBoldColor)
                        optionELayout.isSelected = true
                        optionE_status.setText(optionStatusIcon)
                        optionE_status.visibility = View.VISIBLE
                    }
                    // The rows are frozen the same way as in type 1, so the choice cannot be
                    // changed after grading.
                    optionALayout.setOnClickListener(null as View.OnClickListener?)
                    optionBLayout.setOnClickListener(null as View.OnClickListener?)
                    optionCLayout.setOnClickListener(null as View.OnClickListener?)
                    optionDLayout.setOnClickListener(null as View.OnClickListener?)
                    optionELayout.setOnClickListener(null as View.OnClickListener?)
                }
                // Free-text grading compares the whole input with the answer ignoring case. Only
                // the input's border shows the result; no status label is set.
                3 -> {
                    Log.e("cntnt", "2964 click clor")
                    val isCorrect = mUserAnswer.equals(quizItem.answer, ignoreCase = true)
                    val bgColor =
                        if (isCorrect) DrawableResources.green_border else DrawableResources.button_rounded_corner_red
                    binding.answerInput.setBackgroundResource(bgColor)
                    // Disabling the input and removing its focus keep the graded text from being
                    // edited.
                    binding.answerInput.isEnabled = false
                    binding.answerInput.isFocusable = false
                }
                4 -> {
                    // Numeric grading compares parsed doubles, so "7.0" matches "7". Any string
                    // that CommonUtil.isNumeric rejects counts as 0.0, on either side.
                    val correctValue = if (CommonUtil.isNumeric(quizItem.answer)) quizItem.answer
                        .toDouble() else 0.0
                    val userValue = if (CommonUtil.isNumeric(mUserAnswer)) mUserAnswer.toDouble() else 0.0
                    Log.e("cntnt", "2978 click clor")
                    // This is exact double equality, with no tolerance.
                    val isCorrect = userValue == correctValue
                    val bgColor =
                        if (isCorrect) DrawableResources.green_border else DrawableResources.button_rounded_corner_red
                    binding.answerInput.setBackgroundResource(bgColor)
                    binding.answerInput.isEnabled = false
                    binding.answerInput.isFocusable = false
                }
                5 -> {
                    // Answer is a range "min,max"
                    val mCorrectAnswer = quizItem.answer
                    // split keeps empty middle pieces, and dropLastWhile removes trailing empty
                    // ones, so "2,5," yields two pieces.
                    val multi = mCorrectAnswer.split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A non-numeric first piece makes the lower bound 0.0.
                    val minValue =
                        if (CommonUtil.isNumeric(multi[0])) multi[0].toDouble() else 0.0
                    // With only one value, the upper bound falls back to 0.0. An answer of "4"
                    // then needs 4 ≤ user ≤ 0 for green, which no value meets.
                    val maxValue =
                        if (multi.size > 1 && CommonUtil.isNumeric(multi[1])) multi[1].toDouble() else 0.0
                    // A non-numeric user answer counts as 0.0.
                    val userValue = if (CommonUtil.isNumeric(mUserAnswer)) mUserAnswer.toDouble() else 0.0
                    Log.e("cntnt", "2999 click clor")
                    // Both bounds are inclusive. For the answer "2,5": a user "5" or "3.5" gets
                    // green, and a user "6" gets red.
                    val bgColor =
                        if (minValue <= userValue && maxValue >= userValue) DrawableResources.green_border else DrawableResources.button_rounded_corner_red
                    binding.answerInput.setBackgroundResource(bgColor)
                    binding.answerInput.isEnabled = false
                    binding.answerInput.isFocusable = false
                }
            }
            // The solution section appears only when quizItem.sol has text; otherwise the whole
            // layout is hidden.
            if (!TextUtils.isEmpty(quizItem.sol)) {
                binding.solutionLayout.visibility = View.VISIBLE
                // Each <img tag gets an inline max-width of 100%, so images scale to the WebView
                // width instead of running past it.
                val solution = quizItem.sol
                    .replace("<img ", "<img style=\"max-width: 100%\" ")
                    .replace(Regex("\""), "\"")
                // The solution is wrapped in a full HTML page with black text on white, so it
                // reads the same under any app theme.
                val html =
                    "<html><head><style type=\"text/css\">body{color: #000; background-color: #fff;}</style></head><body>" +
                        solution + "</body></html>"
                // The page is passed as UTF-8 text/html, so non-ASCII characters in the solution
                // render as written.
                binding.solutionWeb.loadDataWithBaseURL("", html, "text/html; charset=utf-8", "UTF-8", "")
                binding.solutionWeb.visibility = View.VISIBLE
            } else {
                binding.solutionLayout.visibility = View.GONE
            }
            // Level 0 hides the label. Any other level shows the text from
            // CommonUtil.getLevelText.
            if (quizItem.level != 0) {
                binding.difficultyText.visibility = View.VISIBLE
                binding.difficultyText.text = CommonUtil.getLevelText(quizItem.level)
                // Only levels 1, 2 and 3 set a start icon. Any other nonzero level keeps whatever
                // start drawable the label already had.
                when (quizItem.level) {
                    // The icon goes at the start side, so it follows layout direction in
                    // right-to-left locales.
                    1 -> binding.difficultyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_level_easy,
                        0,
                        0,
                        0
                    )
                    2 -> binding.difficultyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_level_medium,
                        0,
                        0,
                        0
                    )
                    3 -> binding.difficultyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_level_hard,
                        0,
                        0,
                        0
                    )
                }
            } else {
                // Hiding the label means a leftover text or icon never shows for an unrated
                // question.
                binding.difficultyText.visibility = View.GONE
            }
        } else {
            // No answer was given, so only this message dialog appears, with an empty callback.
            // The rows, input and check control stay as they were.
            MessageDialog(AppPopups.appContext).showMessageDialog(
                null as String?,
                "Please provide any answer",
                "Okay",
                true,
                { })
        }

    }
}
