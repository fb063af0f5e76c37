/*
 * Handles the test-result response for a QuizScoreFragment. On success it copies course and score
 * fields onto the fragment and then fills the result screen from the TestResult; on error it shows
 * a retry row or a message placeholder. Most state lives on outer (its binding, prefs, analytics
 * and flags), so the fragment's view binding must exist before either callback runs. success picks
 * one of three screens: a wait message followed by a ClearMessageRunnable after 5 s, a
 * submitted-but-pending notice, or the full report. Delayed Handler posts and scheduling calls
 * hand later work back to QuizScoreFragment helpers.
 */
package com.valmerix.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.activity.TestResultDialogCallback
import com.valmerix.adapter.ResultSectionAdapter
import com.valmerix.datamodels.DifficultyStats
import com.valmerix.datamodels.TestResult
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTypefaceSpan
import com.valmerix.util.ProgressWheel
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * outer receives every value read from the result; activity and url go straight to
 * ResponseResolver, together with the fixed tag "Test_Result".
 */
class TestResultResolver(
    val outer: QuizScoreFragment,
    activity: FragmentActivity?,
    url: String?
) : ResponseResolver<TestResult>(activity, "Test_Result", url) {
    
    /**
     * Runs once per successful response. Header and course fields are set even when the fragment
     * is detached, views under the isAdded check are touched only while attached, and
     * updateImprovement runs in every case at the end.
     */
    @SuppressLint("DefaultLocale")
    override fun success(testResult: TestResult) {
        outer.isInfinity = testResult.isInfinity
        outer.quizSubject = testResult.subCourseId
        outer.suggestionTitle = testResult.subCourseName
        outer.courseName = testResult.courseName
        outer.courseImageUrl = testResult.courseImage
        // apply writes the course id to shared preferences in the background, under the key
        // testResultCourseId.
        outer.prefs!!.edit().putString("testResultCourseId", testResult.courseId).apply()

        outer.binding2!!.toolbar.tvTitle.text = outer.suggestionTitle
        outer.binding2!!.collapsedToolbar.tvTitle.text = outer.suggestionTitle
        // The collapsed toolbar keeps only its title; its action and menu are hidden.
        outer.binding2!!.collapsedToolbar.toolbarAction.visibility = View.GONE
        outer.binding2!!.collapsedToolbar.toolbarMenu.visibility = View.GONE

        outer.bundleId = testResult.currentBundleId
        outer.showContinueLearning()

        var firstName: String
        // The first word of the user name is used, so "first last" gives "first". A missing cache
        // or name throws here and is caught, leaving an empty first name for the greetings below.
        try {
            firstName = outer.userCache!!.userName.split(" ")[0]
        } catch (e: Exception) {
            e.printStackTrace()
            firstName = ""
        }

        outer.totalScoreText = testResult.totalScore
        val rankinAll = testResult.rankinAll

        // Top scorers are fetched only when a rank came back and no retry is pending;
        // totalScoreText has to be assigned first because it is passed on.
        if (rankinAll != null && !outer.retryPending) {
            QuizScoreFragment.fetchTopScorers(outer, rankinAll, outer.totalScoreText!!)
        }

        (outer.binding2!!.placeholder.progressWheel as ProgressWheel).stopSpinning()
        (outer.binding2!!.placeholder.progressWheel as ProgressWheel).visibility = View.GONE

        // Everything below reads views or string resources through the fragment, so it runs only
        // while the fragment is attached.
        if (outer.isAdded) {
            outer.bindDifficultyStats(DifficultyStats(testResult))

            // isShowWait is checked first, so it wins over isShowResult when both flags say the
            // result is not ready. Only the last branch draws the full report.
            if (testResult.isShowWait) {
                outer.binding2!!.placeholder.tvPlaceholderMessage.setText(StringResources.result_being_calculated)
                // Handler() binds to the calling thread's looper; ClearMessageRunnable gets this
                // resolver and runs after 5000 ms.
                Handler().postDelayed(ClearMessageRunnable(this), 5000)
            } else if (!testResult.isShowResult) {
                (QuizScoreFragment.callback as TestResultDialogCallback).onConfirmed(true)
                // The callback is told true before the pending notice is built; resultTime and
                // resultDate go into the HTML exactly as received.
                val time = testResult.resultTime
                val date = testResult.resultDate
                val message = "<h2>You have successfully submitted the test!</h2>" +
                        "<p>Result will be out at <b>$time</b> on <b>$date" +
                        "</b></p><p>Till then you can access all the StudyNest content " +
                        "for free, there is a course for almost everything you want " +
                        "to learn!</p><p>Best of content from the best of teachers in " +
                        "the country is all available on StudyNest!</p><p>Hope you are " +
                        "enjoying your experience, happy e-studying!</p>"
                // The markup is passed through CommonUtil.fromHtml before it is set on the
                // placeholder text.
                outer.binding2!!.placeholder.tvPlaceholderMessage.text = CommonUtil.fromHtml(message)
            } else {
                // Full report: the placeholder is hidden and the scroll view is shown before any
                // section is filled in.
                outer.binding2!!.placeholder.rlPlaceholder.visibility = View.GONE
                outer.binding2!!.mScroll.visibility = View.VISIBLE
                val sectionData = testResult.sectionRelatedData
                // The horizontal section list is set up only when there is section data; with
                // none, the RecyclerView keeps whatever layout manager and adapter it already had.
                if (sectionData.size != 0) {
                    outer.binding2!!.rvSections.layoutManager = LinearLayoutManager(outer.activity, LinearLayoutManager.HORIZONTAL, false)
                    outer.binding2!!.rvSections.adapter = ResultSectionAdapter(outer.activity, testResult.sectionRelatedData)
                }

                // Reminders after 2 days (172800000 ms) and 7 days (604800000 ms)
                if (!TextUtils.isEmpty(testResult.incorrect) && testResult.incorrect.toInt() > 2 &&
                    !TextUtils.isEmpty(testResult.correct) && !TextUtils.isEmpty(testResult.total)) {
                    // These parse as Int and throw on non-numeric text.
                    val correct = testResult.correct.toInt()
                    // Reached only with more than two incorrect answers, so 3 wrong answers
                    // schedule both reminders and 2 do not.
                    val total = testResult.total.toInt()
                    // correct and total are Ints formatted with %s, so 7 of 20 reads "You got only
                    // 7 out of 20".
                    val firstMsg = String.format(
                        "We remind you after 2 days of every test attempted to " +
                                "practice the questions you got incorrect so that you can " +
                                "improve upon your weakness.A reminder to practice your " +
                                "incorrect questions from %s. You got only %s out of %s " +
                                "questions correct last time.", outer.quizName, correct, total
                    )
                    val secondMsg = String.format(
                        "We give you a second reminder after 7 days of every test " +
                                "attempted to practice the questions you got incorrect so " +
                                "that you can strengthen your weakness.A reminder to practice " +
                                "your incorrect questions from %s. You got only %s out of %s " +
                                "questions correct last time.", outer.quizName, correct, total
                    )
                    QuizScoreFragment.scheduleIncorrectReminder(outer, outer.requireActivity(), firstMsg, 172800000, 171)
                    QuizScoreFragment.scheduleIncorrectReminder(outer, outer.requireActivity(), secondMsg, 604800000, 172)
                }

                // The three counts drive the Correct, Incorrect and Unattempted labels; each label
                // is zero-padded below 10 and has its number part in bold.
                if (!TextUtils.isEmpty(testResult.total) &&
                    !TextUtils.isEmpty(testResult.correct) &&
                    !TextUtils.isEmpty(testResult.incorrect)
                ) {

                    // With correct "5", "5 Correct" becomes "05 Correct", and the bold span runs
                    // from 0 to indexOf(" ") = 2, covering "05". Counts of 10 or more are left
                    // unpadded.
                    var correctStr = "${testResult.correct} Correct"
                    if (testResult.correct.toInt() < 10) correctStr = "0$correctStr"
                    val attemptedQuestionString = SpannableString(correctStr)
                    attemptedQuestionString.setSpan(CustomTypefaceSpan(outer.boldTypeface), 0, correctStr.indexOf(" "), 0)
                    outer.binding2!!.tvCorrectPercentage.text = attemptedQuestionString

                    var incorrectStr = "${testResult.incorrect} Incorrect"
                    if (testResult.incorrect.toInt() < 10) incorrectStr = "0$incorrectStr"
                    val correctQuestionString = SpannableString(incorrectStr)
                    correctQuestionString.setSpan(CustomTypefaceSpan(outer.boldTypeface), 0, incorrectStr.indexOf(" "), 0)
                    outer.binding2!!.tvIncorrectPercentage.text = correctQuestionString

                    // listPosition holds the unattempted count: total 30, correct 20 and incorrect
                    // 5 give 5, shown as "05 Unattempted". It is read again for the unattempted
                    // percentage further down; if this block is skipped, that calculation hits the
                    // same empty-field check and yields 0.
                    outer.listPosition = testResult.total.toInt() - testResult.correct.toInt() - testResult.incorrect.toInt()

                    var unattemptedStr = "${outer.listPosition} Unattempted"
                    if (outer.listPosition < 10) unattemptedStr = "0$unattemptedStr"
                    val unAttemptedQuestionString = SpannableString(unattemptedStr)
                    unAttemptedQuestionString.setSpan(CustomTypefaceSpan(outer.boldTypeface), 0, unattemptedStr.indexOf(" "), 0)
                    outer.binding2!!.tvUnattemptedPercentage.text = unAttemptedQuestionString

                    // The streak toast is posted after 2 s only when popups are allowed and
                    // correct answers reach levelRemaining; 8 correct with levelRemaining 8
                    // qualifies.
                    if (outer.showPopup && testResult.correct.toInt() >= outer.levelRemaining) {
                        Handler().postDelayed(StreakToastRunnable(this, testResult.correct.toInt()), 2000)
                    }
                }

                if (!TextUtils.isEmpty(testResult.maxMarks) && !TextUtils.isEmpty(testResult.totalScore)) {
                    // Compared as numbers, so "50" and "50.0" count as a perfect score here, as in
                    // the check below.
                    if (testResult.maxMarks.toDouble() == testResult.totalScore.toDouble()) {
                        outer.getString(StringResources.perfect_score)
                        // The perfect-score, top-three-rank and full-accuracy checks each call
                        // showCongratsDialog on their own, without regard to one another.
                        QuizScoreFragment.showCongratsDialog(outer)
                    }

                    // Built from the raw strings, so "45" and "50" give "45 / 50". The 1.4x size
                    // covers 0 to indexOf("/")+1 = 4, which is "45 /", and the black typeface
                    // covers 0 to 3, which is "45 ".
                    val score = String.format("%s / %s", testResult.totalScore, testResult.maxMarks)
                    val attemptedQuestionString = SpannableString(score)
                    attemptedQuestionString.setSpan(RelativeSizeSpan(1.4f), 0, score.indexOf("/") + 1, 0)
                    attemptedQuestionString.setSpan(CustomTypefaceSpan(outer.blackTypeface), 0, score.indexOf("/"), 0)
                    outer.binding2!!.tvTotalScore.text = attemptedQuestionString

                    // totalScoreText was already set from the same value at the top; maxScoreText
                    // is set alongside it here.
                    outer.totalScoreText = testResult.totalScore
                    outer.maxScoreText = testResult.maxMarks

                    // Numeric equality, like the check above; full marks are stored both
                    // per quiz and as a global flag.
                    if (testResult.totalScore.toDouble() == testResult.maxMarks.toDouble()) {
                        outer.binding2!!.cvIncorrectQuestionsTest.visibility = View.GONE
                        outer.prefs!!.edit().putBoolean("isFullMarks" + outer.quizId, true).apply()
                        outer.prefs!!.edit().putBoolean("isFullMarks", true).apply()
                    }
                }

                // A percentile of "87.5" sets scorePercentage to 87 by truncation. It also shows
                // "12.5% of all students are ahead of you", with 12.5 passed through
                // decimalFormat; %% prints a literal percent sign.
                if (!TextUtils.isEmpty(testResult.percentile)) {
                    outer.scorePercentage = testResult.percentile.toDouble().toInt()
                    outer.binding2!!.tvPercentile.text = testResult.percentile
                    val ahead = String.format("<b>%s%%</b> of all students are ahead of you", outer.decimalFormat.format(100.0 - testResult.percentile.toDouble()))
                    outer.binding2!!.tvAveragePercentile.text = CommonUtil.fromHtml(ahead)
                    outer.binding2!!.rlPercentile.visibility = View.VISIBLE
                } else {
                    outer.binding2!!.rlPercentile.visibility = View.GONE
                }

                // The percentage block needs both percentage and avgPercentage. Without them the
                // percentage row is hidden and no suggestion text or icon is set.
                if (!TextUtils.isEmpty(testResult.percentage) && !TextUtils.isEmpty(testResult.avgPercentage)) {
                    // percentage is the truncated Int used for every threshold below, and it stays
                    // 0 when CommonUtil.isNumeric rejects the text.
                    outer.percentage = testResult.percentage.toDouble()
                    var percentage = 0
                    if (CommonUtil.isNumeric(testResult.percentage)) {
                        percentage = testResult.percentage.toDouble().toInt()
                    }
                    // Only paid users above 70 see the high-score layout, and that branch also
                    // hides the premium price row. The else branch hides the high-score layout but
                    // leaves the price row as it was.
                    if (percentage > 70 && outer.isPaidUser) {
                        outer.binding2!!.llPremiumPrice.visibility = View.GONE
                        outer.binding2!!.highScoreLayout.visibility = View.VISIBLE
                    } else {
                        outer.binding2!!.highScoreLayout.visibility = View.GONE
                    }

                    val sMsg = "You managed to score above 80% in ${outer.quizName}, Keep moving forward in your ${testResult.catName} Preparation"
                    val scholarshipMsg = "You managed to score above 80% in ${outer.quizName}, To help you with your ${testResult.catName} Preparation, StudyNest is offering you a scholarship worth upto ₹250"

                    // Strictly above 80, and only with showPopup, so 80 itself sends nothing.
                    // Infinity users get the keep-going message, and everyone else gets the
                    // scholarship message; the two calls also differ in the number passed (483 or
                    // 484).
                    if (percentage > 80 && outer.isInfinityUser && outer.showPopup) {
                        outer.scheduleScoreNotification(outer.requireActivity(), 0, 483, sMsg)
                    } else if (percentage > 80 && outer.showPopup) {
                        outer.scheduleScoreNotification(outer.requireActivity(), 0, 484, scholarshipMsg)
                    }

                    // At 30 or below, the root's child at index 20 is moved to index 8. It is read
                    // before removeViewAt so the same view can be added back, and the children
                    // that were at 8 to 19 each move one place later.
                    if (percentage <= 30) {
                        outer.binding2!!.root.run {
                            val childAt = getChildAt(20)
                            removeViewAt(20)
                            addView(childAt, 8)
                        }
                    }

                    // The raw percentage text gets a % appended, so "72.4" shows as "72.4%".
                    outer.binding2!!.tvPercentage.text = String.format("%s%%", testResult.percentage)
                    outer.binding2!!.rlPercentage.visibility = View.VISIBLE

                    // Integer percentage of unattempted questions: 5 of 30 gives 16. Without the
                    // three counts, or with a total of 0, it is 0.
                    val attemptedPercentage = if (TextUtils.isEmpty(testResult.total) || TextUtils.isEmpty(testResult.correct) ||
                        TextUtils.isEmpty(testResult.incorrect) || testResult.total.toInt() == 0) 0 else (outer.listPosition * 100) / testResult.total.toInt()
                    // This is the default greeting; only the 70 to 89 tier below replaces it with
                    // "Good work".
                    outer.binding2!!.tvSuggestionHeader.text = "Hey, $firstName!"

                    // At 50% or more unattempted, the user is told to attempt more, whatever the
                    // score. Below that, the tiers go by percentage: 90+, 70 to 89, 50 to 69, 20
                    // to 49 and under 20, each with its own text and icon. For example, 75% with
                    // 10% unattempted gives "Good work" and ic_suggest4.
                    if (attemptedPercentage < 50) {
                        if (percentage >= 90) {
                            // In the two top tiers, the scholarship banner is offered only to
                            // unpaid users whose got_scholarship preference is not set.
                            if (!outer.isPaidUser && !outer.prefs!!.getBoolean("got_scholarship", false)) {
                                outer.showScholarshipBanner()
                            }
                            outer.binding2!!.tvSuggestionText.text = outer.getString(StringResources.brilliant_attempt)
                            outer.binding2!!.ivSuggestionIcon.setImageResource(DrawableResources.ic_suggest5)
                        } else if (percentage >= 70) {
                            if (!outer.isPaidUser && !outer.prefs!!.getBoolean("got_scholarship", false)) {
                                outer.showScholarshipBanner()
                            }
                            outer.binding2!!.tvSuggestionHeader.text = "Good work $firstName!"
                            outer.binding2!!.tvSuggestionText.text = outer.getString(StringResources.just_a_little_away)
                            outer.binding2!!.ivSuggestionIcon.setImageResource(DrawableResources.ic_suggest4)
                        } else if (percentage >= 50) {
                            outer.binding2!!.tvSuggestionText.text = outer.getString(StringResources.not_a_bad_attempt)
                            outer.binding2!!.ivSuggestionIcon.setImageResource(DrawableResources.ic_suggest3)
                        } else if (percentage >= 20) {
                            outer.binding2!!.tvSuggestionText.text = outer.getString(StringResources.people_who_keep_trying)
                            outer.binding2!!.ivSuggestionIcon.setImageResource(DrawableResources.ic_suggest2)
                        } else {
                            outer.binding2!!.tvSuggestionText.text = outer.getString(StringResources.dont_wry_abt_this)
                            outer.binding2!!.ivSuggestionIcon.setImageResource(DrawableResources.ic_suggest6)
                        }
                    } else {
                        outer.binding2!!.tvSuggestionText.text = outer.getString(StringResources.attempt_more_to_improve_score)
                        outer.binding2!!.ivSuggestionIcon.setImageResource(DrawableResources.ic_suggest1)
                    }

                    // 72.4 against an average of 65 gives 7.4, shown through decimalFormat with
                    // the "more than" text. A negative gap shows its absolute value with the "less
                    // than" text, and an exact tie hides the line.
                    val scorePercentageDiff = testResult.percentage.toDouble() - testResult.avgPercentage.toDouble()
                    if (scorePercentageDiff > 0) {
                        outer.binding2!!.tvAveragePercentage.visibility = View.VISIBLE
                        outer.binding2!!.tvAveragePercentage.text = "${outer.getString(StringResources.ur_percentage_is)} ${outer.decimalFormat.format(scorePercentageDiff)}% ${outer.getString(StringResources.more_than_avg)}"
                    } else if (scorePercentageDiff < 0) {
                        outer.binding2!!.tvAveragePercentage.text = "${outer.getString(StringResources.ur_percentage_is)} ${outer.decimalFormat.format(abs(scorePercentageDiff))}% ${outer.getString(StringResources.less_than_avg)}"
                        outer.binding2!!.tvAveragePercentage.visibility = View.VISIBLE
                    } else if (scorePercentageDiff == 0.0) {
                        outer.binding2!!.tvAveragePercentage.visibility = View.GONE
                    }
                } else {
                    outer.binding2!!.rlPercentage.visibility = View.GONE
                }

                // The rank block needs both maxRank and rankinAll, and both are parsed as Int.
                if (!TextUtils.isEmpty(testResult.maxRank) && !TextUtils.isEmpty(testResult.rankinAll)) {
                    // Congratulates a top-three rank only when the maximum rank is above 10: rank
                    // 3 of 11 qualifies, while rank 1 of 10 does not.
                    if (testResult.maxRank.toInt() > 10 && testResult.rankinAll.toInt() <= 3) {
                        testResult.rankinAll.toInt()
                        QuizScoreFragment.showCongratsDialog(outer)
                    }

                    // Rank "2" of "50" gives "2/50"; the 1.27x size and the black typeface cover
                    // only the rank, from 0 to indexOf("/") = 1.
                    val ranks = String.format("%s/%s", testResult.rankinAll, testResult.maxRank)
                    val attemptedQuestionString = SpannableString(ranks)
                    attemptedQuestionString.setSpan(RelativeSizeSpan(1.27f), 0, ranks.indexOf("/"), 0)
                    attemptedQuestionString.setSpan(CustomTypefaceSpan(outer.blackTypeface), 0, ranks.indexOf("/"), 0)
                    outer.binding2!!.tvRank.text = attemptedQuestionString
                    outer.binding2!!.rlRank.visibility = View.VISIBLE
                } else {
                    outer.binding2!!.rlRank.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(testResult.timeTaken) && !TextUtils.isEmpty(testResult.avgTimeTaken)) {
                    // timeTaken is in milliseconds and may have a fraction; toLong truncates it,
                    // so "125000.9" becomes 125000. All three strings are built and one is then
                    // chosen, so 125000 ms shows as "2m 5s".
                    val duration = testResult.timeTaken.toDouble().toLong()
                    // Whole hours are subtracted from the minutes, and whole minutes from the
                    // seconds. For 3725000 ms this gives 1h, then 62 - 60 = 2m, then 3725 - 3720 =
                    // 5s.
                    val durationInHour = String.format(
                        "%dh %dm %ds",
                        TimeUnit.MILLISECONDS.toHours(duration),
                        TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                    )
                    val durationInMin = String.format(
                        "%dm %ds",
                        TimeUnit.MILLISECONDS.toMinutes(duration),
                        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                    )
                    // Seconds only, so 59,999 ms shows as "59s".
                    val durationInSec = String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(duration))

                    // Exactly 3,600,000 ms uses the hour format.
                    if (duration < 6e4) outer.binding2!!.tvTimeTaken.text = durationInSec
                    else if (duration < 3.6e6) outer.binding2!!.tvTimeTaken.text = durationInMin
                    else outer.binding2!!.tvTimeTaken.text = durationInHour

                    // The gap is taken in doubles and then truncated toward zero, so a difference
                    // under 1 ms either way counts as equal and hides the comparison. Positive
                    // gaps use the same seconds, minutes or hours split as the time taken.
                    val timeTakenDiff = (testResult.timeTaken.toDouble() - testResult.avgTimeTaken.toDouble()).toLong()
                    if (timeTakenDiff > 0) {
                        val greaterTime =
                            if (timeTakenDiff < 6e4) String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(timeTakenDiff))
                            else if (timeTakenDiff < 3.6e6) String.format("%dm %ds", TimeUnit.MILLISECONDS.toMinutes(timeTakenDiff), TimeUnit.MILLISECONDS.toSeconds(timeTakenDiff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTakenDiff)))
                            else if (timeTakenDiff >= 3.6e6) String.format("%dh %dm %ds", TimeUnit.MILLISECONDS.toHours(timeTakenDiff), TimeUnit.MILLISECONDS.toMinutes(timeTakenDiff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeTakenDiff)), TimeUnit.MILLISECONDS.toSeconds(timeTakenDiff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTakenDiff)))
                            else null
                        if (greaterTime != null) {
                            outer.binding2!!.tvAverageTimeTaken.text = String.format(
                                "Time taken by you is %s greater than the average time taken",
                                greaterTime
                            )
                        }
                        outer.binding2!!.tvAverageTimeTaken.visibility = View.VISIBLE
                    } else if (timeTakenDiff < 0) {
                        // A negative gap uses abs() for the same split, so -90000 ms reads "1m 30s
                        // less than the average time taken".
                        val lessTime =
                            if (abs(timeTakenDiff) < 6e4) String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(abs(timeTakenDiff)))
                            else if (abs(timeTakenDiff) < 3.6e6) String.format("%dm %ds", TimeUnit.MILLISECONDS.toMinutes(abs(timeTakenDiff)), TimeUnit.MILLISECONDS.toSeconds(abs(timeTakenDiff)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(abs(timeTakenDiff))))
                            else if (abs(timeTakenDiff) >= 3.6e6) String.format("%dh %dm %ds", TimeUnit.MILLISECONDS.toHours(abs(timeTakenDiff)), TimeUnit.MILLISECONDS.toMinutes(abs(timeTakenDiff)) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(abs(timeTakenDiff))), TimeUnit.MILLISECONDS.toSeconds(abs(timeTakenDiff)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(abs(timeTakenDiff))))
                            else null
                        if (lessTime != null) {
                            outer.binding2!!.tvAverageTimeTaken.text = String.format(
                                "Time taken by you is %s less than the average time taken",
                                lessTime
                            )
                        }
                        outer.binding2!!.tvAverageTimeTaken.visibility = View.VISIBLE
                    } else {
                        outer.binding2!!.tvAverageTimeTaken.visibility = View.GONE
                    }
                    // The time row is shown whichever comparison branch ran; it is hidden only
                    // when either time field is empty.
                    outer.binding2!!.rlTimeTaken.visibility = View.VISIBLE
                } else {
                    outer.binding2!!.rlTimeTaken.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(testResult.accuracy) && !TextUtils.isEmpty(testResult.avgAccuracy)) {
                    // Congratulating 100% accuracy also needs at least 10 correct answers. An
                    // empty correct field counts as "0", so it never qualifies.
                    if (testResult.accuracy.toDouble() == 100.0 &&
                        (if (!TextUtils.isEmpty(testResult.correct)) testResult.correct else "0").toInt() >= 10) {
                        QuizScoreFragment.showCongratsDialog(outer)
                    }

                    outer.binding2!!.tvAccuracy.text = String.format("%s%%", testResult.accuracy)
                    outer.binding2!!.rlAccuracy.visibility = View.VISIBLE

                    // This is the same three-way comparison as the percentage block, made against
                    // avgAccuracy, with the accuracy-specific more and less strings.
                    val accuracyDiff = testResult.accuracy.toDouble() - testResult.avgAccuracy.toDouble()
                    if (accuracyDiff > 0) {
                        outer.binding2!!.tvAverageAccuracy.visibility = View.VISIBLE
                        outer.binding2!!.tvAverageAccuracy.text = "${outer.getString(StringResources.ur_percentage_is)} ${outer.decimalFormat.format(accuracyDiff)}% ${outer.getString(StringResources.more_than_avg_accuracy)}"
                    } else if (accuracyDiff < 0) {
                        outer.binding2!!.tvAverageAccuracy.text = "${outer.getString(StringResources.ur_percentage_is)} ${outer.decimalFormat.format(abs(accuracyDiff))}% ${outer.getString(StringResources.less_than_avg_accuracy)}"
                        outer.binding2!!.tvAverageAccuracy.visibility = View.VISIBLE
                    } else if (accuracyDiff == 0.0) {
                        outer.binding2!!.tvAverageAccuracy.visibility = View.GONE
                    }
                } else {
                    outer.binding2!!.rlAccuracy.visibility = View.GONE
                }

                // Unrated users see the feedback row, and every time it is shown a Rating_Shown
                // event is logged with Screen_Name "Quiz Result Screen".
                if (testResult.isUserRated) {
                    outer.binding2!!.llFeedback.visibility = View.GONE
                } else {
                    outer.binding2!!.llFeedback.visibility = View.VISIBLE
                    val bundle = Bundle().apply {
                        putString("Screen_Name", "Quiz Result Screen")
                    }
                    outer.analytics!!.logEvent("Rating_Shown", bundle)
                }
            }
        }

        // Called on every success, including when the fragment is detached or a wait or pending
        // screen was shown.
        outer.updateImprovement()
    }
    
    /**
     * Handling depends on currentPage. Below 2, an attached fragment gets a
     * TestResultSlowLoadingRunnable, and a detached one gets the placeholder treatment directly.
     * At exactly 2 only the retry row, message and spinner change, and at 3 or more nothing
     * happens.
     */
    override fun onApiError(error: APIError) {
        if (outer.currentPage < 2) {
            if (outer.isAdded && outer.activity != null) {
                // runOnUiThread runs the runnable at once when already on the main thread and
                // posts it otherwise.
                outer.activity?.runOnUiThread(TestResultSlowLoadingRunnable(this))
            } else {
                (outer.binding2!!.placeholder.progressWheel as ProgressWheel).stopSpinning()
                (outer.binding2!!.placeholder.progressWheel as ProgressWheel).visibility = View.GONE
                // Only this branch re-shows the placeholder container. Network errors get the
                // retry row; any other error shows its message with retry hidden.
                outer.binding2!!.placeholder.rlPlaceholder.visibility = View.VISIBLE
                if (error.isNetworkError) {
                    outer.binding2!!.placeholder.llRetry.visibility = View.VISIBLE
                } else {
                    outer.binding2!!.placeholder.tvPlaceholderMessage.text = error.message
                    outer.binding2!!.placeholder.llRetry.visibility = View.GONE
                }
            }
        } else if (outer.currentPage == 2) {
            // On page 2 the placeholder container's own visibility is left unchanged, and the
            // spinner is stopped after the retry row or message is set.
            if (error.isNetworkError) {
                outer.binding2!!.placeholder.llRetry.visibility = View.VISIBLE
            } else {
                outer.binding2!!.placeholder.tvPlaceholderMessage.text = error.message
                outer.binding2!!.placeholder.llRetry.visibility = View.GONE
            }
            (outer.binding2!!.placeholder.progressWheel as ProgressWheel).stopSpinning()
            (outer.binding2!!.placeholder.progressWheel as ProgressWheel).visibility = View.GONE
        }
    }
}
