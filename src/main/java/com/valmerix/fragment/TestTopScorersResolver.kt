/*
 * Fills a quiz result screen from a TestComparison response. One card compares the user's, the
 * topper's and the average correct, incorrect and unattempted counts, accuracy, score and time per
 * question; below it sit a top-scorer leaderboard and a friend leaderboard. The class extends
 * ResponseResolver, whose success callback gets the parsed response, and it ignores API errors.
 * Every view is reached through the fragment's binding2 and written in sequence, so a later
 * visibility assignment overrides an earlier one. It also writes fragment fields (percentage, the
 * three time values, isLoaded, retryPending) that its own later steps read.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.LeaderboardEntry
import com.valmerix.datamodels.TestComparison
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import java.util.Objects
import java.util.concurrent.TimeUnit
import com.valmerix.util.AppNavigator

/**
 * activity and requestTag go straight to ResponseResolver together with the "Test_TopScorers"
 * label; userName and userImage are only used to build the appended entry for the logged-in user.
 */
class TestTopScorersResolver(
    private val fragment: QuizScoreFragment,
    activity: FragmentActivity?,
    requestTag: String?,
    private val userName: String?,
    private val userImage: String?,
) : ResponseResolver<TestComparison>(activity, "Test_TopScorers", requestTag) {

    /**
     * An API error is ignored, so the card and leaderboards keep whatever state they had.
     */
    override fun onApiError(error: APIError?) {}

    override fun success(comparison: TestComparison) {
        Objects.toString(comparison)
        // Returns early when the fragment is detached, before any binding2!! access that could
        // throw on a missing binding.
        if (!fragment.isAdded) return

        // Set on every success that reaches this point, whether or not any section ends up shown.
        fragment.retryPending = true

        val comp = comparison.comparisonwithTopper
        Objects.toString(comp)
        if (comp != null) {
            fragment.binding2!!.llComparison.comparisonCard.visibility = View.VISIBLE

            Objects.toString(comp.avgresult)
            // The card is shown for non-practice tests, and for practice tests only when a quizId
            // is present; an empty quizId in practice mode hides it.
            fragment.binding2!!.llComparison.comparisonCard.visibility = if (!fragment.isPractice) {
                View.VISIBLE
            } else if (!TextUtils.isEmpty(fragment.quizId)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // This reads fragment.percentage before the line below overwrites it from myresult, so
            // the check uses the value left by an earlier step, not this response's percentage.
            if (fragment.percentage < 50.0 || fragment.scorePercentage < 50) {
                fragment.binding2!!.llComparison.comparisonCard.visibility = View.GONE
            }

            // A null myresult leaves the user's column and myElapsedMillis untouched.
            comp.myresult?.let { myResult ->
                val df = fragment.decimalFormat

                val acc = myResult.accuracy.toDouble()
                // Stores the user's percentage on the fragment, which later calls to the 50
                // percent check above will see.
                fragment.percentage = myResult.percentage

                fragment.binding2!!.llComparison.tvMyCorrect.text = df.format(myResult.correct)
                (fragment.binding2!!.llComparison.tvMyIncorrect as TextView).text = df.format(myResult.incorrect)
                (fragment.binding2!!.llComparison.tvMyUnattempted as TextView).text = df.format(myResult.unattempted)
                fragment.binding2!!.llComparison.tvMyAccuracy.text = df.format(myResult.accuracy)
                (fragment.binding2!!.llComparison.tvMyScore as TextView).text = df.format(myResult.score)

                // With an empty or null time string, myElapsedMillis keeps its previous value, and
                // that value still feeds the typeface comparison in the topper block.
                if (!TextUtils.isEmpty(myResult.avgtimetakenperquestion)) {
                    fragment.myElapsedMillis = myResult.avgtimetakenperquestionlong
                    // Formats as "Ns" below one minute, "Nm Ns" below one hour, "Nh Nm Ns" from
                    // one hour on; for example 3725000 ms shows as "1h 2m 5s".
                    if (fragment.myElapsedMillis < 60000) {
                        (fragment.binding2!!.llComparison.tvMyTime as TextView).text =
                            String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(fragment.myElapsedMillis))
                    } else if (fragment.myElapsedMillis < 3600000) {
                        val tv = fragment.binding2!!.llComparison.tvMyTime as TextView
                        val mins = TimeUnit.MILLISECONDS.toMinutes(fragment.myElapsedMillis)
                        // Seconds are taken as the remainder after whole minutes, so 125000 ms
                        // gives 2 minutes and 125 - 120 = 5 seconds, shown as "2m 5s".
                        val secs = TimeUnit.MILLISECONDS.toSeconds(fragment.myElapsedMillis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(fragment.myElapsedMillis))
                        tv.text = String.format("%dm %ds", mins, secs)
                    } else if (fragment.myElapsedMillis >= 3600000) {
                        val tv = fragment.binding2!!.llComparison.tvMyTime as TextView
                        // Minutes and seconds are remainders after whole hours and whole minutes,
                        // so 7384000 ms gives 2 hours, 123 - 120 = 3 minutes and 7384 - 7380 = 4
                        // seconds, shown as "2h 3m 4s".
                        val hours = TimeUnit.MILLISECONDS.toHours(fragment.myElapsedMillis)
                        val mins = TimeUnit.MILLISECONDS.toMinutes(fragment.myElapsedMillis) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(fragment.myElapsedMillis))
                        val secs = TimeUnit.MILLISECONDS.toSeconds(fragment.myElapsedMillis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(fragment.myElapsedMillis))
                        tv.text = String.format("%dh %dm %ds", hours, mins, secs)
                    }
                }
            }

            // A topper with a score of exactly 0 hides the whole card, but the topper's values are
            // still written into their views.
            comp.otherresult?.let { other ->
                if (other.score == 0.0f) {
                    fragment.binding2!!.llComparison.comparisonCard.visibility = View.GONE
                }
                val acc = other.accuracy.toDouble()
                val score = other.percentage.toDouble()
                // The topper's correct count is written through a string template rather than
                // decimalFormat, so it uses Kotlin's default number text while the other columns
                // use the fragment's format.
                fragment.binding2!!.llComparison.tvTopperCorrect.text = "${other.correct}"
                fragment.binding2!!.llComparison.tvTopperIncorrect.text = fragment.decimalFormat.format(other.incorrect)
                (fragment.binding2!!.llComparison.tvTopperUnattempted as TextView).text =
                    fragment.decimalFormat.format(other.unattempted)
                fragment.binding2!!.llComparison.tvTopperAccuracy.text = fragment.decimalFormat.format(other.accuracy)
                (fragment.binding2!!.llComparison.tvTopperScore as TextView).text =
                    fragment.decimalFormat.format(other.score)

                if (!TextUtils.isEmpty(other.avgtimetakenperquestion)) {
                    // The topper's time is stored before the comparison so that it can be checked
                    // against myElapsedMillis set earlier in this call.
                    fragment.elapsedMillis = other.avgtimetakenperquestionlong

                    // The typeface applied last wins; it depends on whose time per question is longer
                    if (fragment.myElapsedMillis > fragment.elapsedMillis) {
                        (fragment.binding2!!.llComparison.tvTopperTime as TextView).typeface = fragment.regularTypeface
                        (fragment.binding2!!.llComparison.tvTopperTime as TextView).typeface = fragment.boldTypeface
                    } else {
                        (fragment.binding2!!.llComparison.tvTopperTime as TextView).typeface = fragment.boldTypeface
                        (fragment.binding2!!.llComparison.tvTopperTime as TextView).typeface = fragment.regularTypeface
                    }

                    // Same three ranges as the own time.
                    if (fragment.elapsedMillis < 60000) {
                        (fragment.binding2!!.llComparison.tvTopperTime as TextView).text = String.format(
                            "%ds",
                            TimeUnit.MILLISECONDS.toSeconds(fragment.elapsedMillis)
                        )
                    } else if (fragment.elapsedMillis < 3600000) {
                        // Same minute and second split as the user's time, applied to the topper's
                        // elapsedMillis.
                        val tv = fragment.binding2!!.llComparison.tvTopperTime as TextView
                        var hms = String.format(
                            "%dm %ds",
                            TimeUnit.MILLISECONDS.toMinutes(fragment.elapsedMillis),
                            TimeUnit.MILLISECONDS.toSeconds(fragment.elapsedMillis) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            fragment.elapsedMillis
                                        )
                                    )
                        )
                        tv.text = hms
                    } else if (fragment.elapsedMillis >= 3600000) {
                        // Same hour, minute and second split as the user's time, applied to the
                        // topper's elapsedMillis.
                        var hms = String.format(
                            "%dh %dm %ds",
                            TimeUnit.MILLISECONDS.toHours(fragment.elapsedMillis),
                            TimeUnit.MILLISECONDS.toMinutes(fragment.elapsedMillis) -
                                    TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(
                                            fragment.elapsedMillis
                                        )
                                    ),
                            TimeUnit.MILLISECONDS.toSeconds(fragment.elapsedMillis) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            fragment.elapsedMillis
                                        )
                                    )
                        )
                        (fragment.binding2!!.llComparison.tvTopperTime as TextView).text = hms
                    }
                }
            }

            // A null avgresult leaves the average column and startTime untouched.
            comp.avgresult?.let { avg ->
                val acc = avg.accuracy.toDouble()
                val score = avg.percentage.toDouble()
                fragment.binding2!!.llComparison.tvAvgCorrect.text =
                    java.lang.String.format("" + fragment.decimalFormat.format(avg.correct))
                (fragment.binding2!!.llComparison.tvAvgIncorrect as TextView).text =
                    java.lang.String.format("" + fragment.decimalFormat.format(avg.incorrect))
                (fragment.binding2!!.llComparison.tvAvgUnattempted as TextView).text =
                    java.lang.String.format("" + fragment.decimalFormat.format(avg.unattempted))
                fragment.binding2!!.llComparison.tvAvgAccuracy.text = "" + fragment.decimalFormat.format(avg.accuracy)
                (fragment.binding2!!.llComparison.tvAvgScore as TextView).text =
                    "" + fragment.decimalFormat.format(avg.score)

                if (!TextUtils.isEmpty(avg.avgtimetakenperquestion)) {
                    // The average time per question is kept in the fragment's startTime field and
                    // formatted with the same three ranges.
                    fragment.startTime = avg.avgtimetakenperquestionlong
                    // Same three ranges as above.
                    if (fragment.startTime < 60000) {
                        (fragment.binding2!!.llComparison.tvAvgTime as TextView).text =
                            String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(fragment.startTime))
                    } else if (fragment.startTime < 3600000) {
                        val tv = fragment.binding2!!.llComparison.tvAvgTime as TextView
                        val mins = TimeUnit.MILLISECONDS.toMinutes(fragment.startTime)
                        val secs = TimeUnit.MILLISECONDS.toSeconds(fragment.startTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(fragment.startTime))
                        tv.text = String.format("%dm %ds", mins, secs)
                    } else if (fragment.startTime >= 3600000) {
                        val tv = fragment.binding2!!.llComparison.tvAvgTime as TextView
                        val hours = TimeUnit.MILLISECONDS.toHours(fragment.startTime)
                        val mins = TimeUnit.MILLISECONDS.toMinutes(fragment.startTime) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(fragment.startTime))
                        val secs = TimeUnit.MILLISECONDS.toSeconds(fragment.startTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(fragment.startTime))
                        tv.text = String.format("%dh %dm %ds", hours, mins, secs)
                    }
                }
            }
        } else {
            // With no comparisonwithTopper at all, the card is hidden and none of its columns are
            // written.
            fragment.binding2!!.llComparison.comparisonCard.visibility = View.GONE
        }

        val topScorers = comparison.topScorerList
        // A null or empty top-scorer list hides the leaderboard section, and the logged-in user is
        // not appended.
        if (!topScorers.isNullOrEmpty()) {
            fragment.binding2!!.llLeaderBoard.visibility = View.VISIBLE
            fragment.binding2!!.rvLeaderBoard.setLayoutManager(
                LinearLayoutManager(fragment.activity, RecyclerView.VERTICAL, false)
            )

            // Entry for the logged-in user, appended when the list does not contain them yet
            val loggedUser = LeaderboardEntry()
            // Throws if userCache is null; with a null profile the appended entry carries only the
            // rank and score taken from the constructor.
            val profile = fragment.userCache!!.userProfile
            if (profile != null) {
                loggedUser.name = profile.name
                loggedUser.image = profile.image
                loggedUser.id = profile.userId.toString()
            }
            // The constructor's userName goes into rank and userImage into score; each is skipped
            // when null.
            userName?.let { loggedUser.rank = it }
            userImage?.let { loggedUser.score = it }

            // isLoaded turns true when any listed id equals the profile's userId as a string; this
            // method never sets it back to false, so a true value from an earlier response also
            // stops the append.
            for (entry in topScorers) {
                if (profile != null && entry.id == profile.userId.toString()) {
                    fragment.isLoaded = true
                }
            }

            if (!fragment.isLoaded) {
                // Appends at the end of the server's list itself, so the adapter and the click
                // handler below both see the added entry.
                topScorers.add(topScorers.size, loggedUser)
            }

            // Clicks index into topScorers, including any appended user, log an analytics event
            // and open that entry's profile by id.
            val adapter = fragment.LeaderBoardAdapter(topScorers, object : ItemClickListener {
                override fun onItemClick(i: Int, view: View?) {
                    val c = topScorers[i]
                    fragment.analytics!!.logEvent("TestResultScr_LeaderBoard_click", null)
                    AppNavigator.openProfile(fragment.activity, c.id)
                }
            })
            // The adapter is notified before being attached to the RecyclerView, then set on it.
            adapter.notifyDataSetChanged()
            fragment.binding2!!.rvLeaderBoard.setAdapter(adapter)
        } else {
            fragment.binding2!!.llLeaderBoard.visibility = View.GONE
        }

        val friends = comparison.friendResultList
        // A null or empty friend list hides the friend leaderboard; unlike the top-scorer list,
        // nothing is appended to it.
        if (!friends.isNullOrEmpty()) {
            fragment.binding2!!.llFriendLeaderBoard.visibility = View.VISIBLE
            fragment.binding2!!.rvFriendLeaderBoard.setLayoutManager(
                LinearLayoutManager(fragment.activity, RecyclerView.VERTICAL, false)
            )
            fragment.binding2!!.rvFriendLeaderBoard.setAdapter(
                fragment.LeaderBoardAdapter(friends, object : ItemClickListener {
                    override fun onItemClick(i: Int, view: View?) {
                        val c = friends[i]
                        fragment.analytics!!.logEvent("TestResultScr_Friend_LeaderBoard_click", null)
                        AppNavigator.openProfile(fragment.activity, c.id)
                    }
                })
            )
        } else {
            fragment.binding2!!.llFriendLeaderBoard.visibility = View.GONE
        }
    }
}
