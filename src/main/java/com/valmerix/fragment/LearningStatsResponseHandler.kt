/*
 * Turns a daily learning-stats response into a local row and, when the streak is current, into the
 * streak card. A 200 response with all four StreakInfo fields non-empty has its counts parsed and
 * its date reformatted, and a row is inserted through the content resolver under today's day of
 * year. The card is filled and shown, and the progress card hidden, only if the streak count is
 * non-zero and the response date is yesterday. Any parse or format failure is printed and skips
 * every step after it.
 */
package com.valmerix.fragment

import android.content.ContentValues
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.datamodels.StreakInfo
import com.valmerix.sqlite.StreakContract
import kotlin.jvm.internal.Lambda
import retrofit2.Response
import java.util.Calendar
import java.util.Date

class LearningStatsResponseHandler(private val fragment: LearnFragmentNew) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        val response2 = response as Response<*>
        if (response2.code() == 200) {
            val streakInfo = response2.body() as StreakInfo?
            if (streakInfo != null) {
                var readTime = streakInfo.getReadTime()
                if (readTime == null) {
                    readTime = ""
                }
                var strStreakCount = streakInfo.getStreakcount()
                if (strStreakCount == null) {
                    strStreakCount = ""
                }
                var strLearningDays = streakInfo.getTotallearningdays()
                if (strLearningDays == null) {
                    strLearningDays = ""
                }
                var strDate = streakInfo.getDate()
                if (strDate == null) {
                    strDate = ""
                }
                // Null fields were mapped to "" above, so a missing value anywhere stops the whole
                // update and no row is written.
                if (!TextUtils.isEmpty(strDate)
                    && !TextUtils.isEmpty(readTime)
                    && !TextUtils.isEmpty(strStreakCount)
                    && !TextUtils.isEmpty(strLearningDays)
                ) {
                    try {
                    // A value of "0" becomes 0 without parsing; other text goes to parseLong or
                    // parseInt, and non-numeric text such as "12m" throws into the outer catch.
                    val duration =
                        if (readTime.isNotEmpty() && !readTime.equals("0", ignoreCase = true))
                            java.lang.Long.parseLong(readTime)
                        else 0L
                    val streakCount =
                        if (!TextUtils.isEmpty(strStreakCount) && !strStreakCount.equals(
                                "0",
                                ignoreCase = true
                            )
                        ) Integer.parseInt(
                            strStreakCount
                        ) else 0
                    val learningDays =
                        if (!TextUtils.isEmpty(strLearningDays) && !strLearningDays.equals(
                                "0",
                                ignoreCase = true
                            )
                        ) Integer.parseInt(
                            strLearningDays
                        ) else 0

                        // A date the parser rejects ends the handler before the insert.
                        val date = AppConstants.ISO_DATE_FORMAT.parse(strDate)
                        val requiredFormat =
                            AppConstants.DATE_FORMAT_UNDERSCORE.format(date as Date)
                        val instance = Calendar.getInstance()
                        instance.timeInMillis = System.currentTimeMillis()
                        val dayOfYear = instance[Calendar.DAY_OF_YEAR]
                        val contentValues = ContentValues()
                        // The row key is today's day of year from the device clock, not the
                        // response date, so on February 1 the key is 32 whatever date the server
                        // sent.
                        contentValues.put("_id", dayOfYear)
                        contentValues.put("date", requiredFormat)
                        contentValues.put("duration", java.lang.Long.valueOf(duration))
                        contentValues.put("streak_count", Integer.valueOf(streakCount))
                        // longest_streak is written as 0 on every insert.
                        contentValues.put("longest_streak", Integer.valueOf(0))
                        contentValues.put("total_learning_days", Integer.valueOf(learningDays))
                        // Insert errors are printed but do not stop the card update below; the
                        // insert is skipped when the fragment has no activity.
                        try {
                            if (fragment.activity != null) {
                                fragment.requireActivity().contentResolver.insert(
                                    StreakContract.DailyStreaks.CONTENT_URI,
                                    contentValues
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day back from now, formatted
                        // like the response date so the two strings compare directly.
                        val yesterdayDate =
                            Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
                        val yesterdayDateString =
                            AppConstants.ISO_DATE_FORMAT.format(yesterdayDate)
                        if (streakCount != 0 && yesterdayDateString == strDate) {
                            // The label uses the raw text: "1" gives "1 day", "4" gives "4 days".
                            val streak = if (strStreakCount == "1") {
                                "1 day"
                            } else {
                                String.format("%s days", strStreakCount)
                            }
                            (LearnFragmentNew.getBinding(fragment)
                                .createGroup.detailView as TextView).text = streak
                            val textView =
                                (fragment.binding as ContentDataBinding).createGroup.footerView as TextView
                            // readTime is cut to whole minutes by dividing by 60: "300" gives "5
                            // mins", "90" gives "1 mins".
                            val duration =
                                String.format("%s mins", Integer.parseInt(readTime) / 60)
                            textView.text = duration
                            (fragment.binding as ContentDataBinding).createGroup.rootGroup.visibility = View.VISIBLE
                            (fragment.binding as ContentDataBinding).progressCard.root.visibility = View.GONE
                        }
                    } catch (exception : Exception){
                        exception.printStackTrace()
                    }
                }
            }
        }
    }
}
