package com.valmerix.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object DateTimeUtils {

    /** Converts a "MM/dd/yyyy hh:mm:ss a" date string to "MMM dd, yyyy" format. */
    @JvmStatic
    fun formatDateLong(input: String?): String {
        // The input format uses the English locale, so the AM/PM marker must parse in English.
        val inputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH)
        return try {
            val date = inputFormat.parse(input)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            outputFormat.format(date)
                .replace("am", "AM")
                .replace("pm", "PM")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** Returns how many whole days lie between [date] and now. */
    @JvmStatic
    fun daysSince(date: String?): Int {
        var dateMilliSeconds = 0L
        try {
            val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH)
            val mDate = sdf.parse(date)
            dateMilliSeconds = mDate.time
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        // A value below 10^12 is treated as seconds and scaled to milliseconds; a failed parse
        // returns 0.
        if (dateMilliSeconds < 1000000000000L) dateMilliSeconds *= 1000
        // Integer division already truncates to whole days before the round, and abs makes future
        // dates count too.
        return Math.abs((System.currentTimeMillis() - dateMilliSeconds)
            .let { Math.round((it / (1000L * 60 * 60 * 24)).toFloat()) })
    }

    /** Converts a "MM/dd/yyyy hh:mm:ss a" date string to "MMM dd" format. */
    @JvmStatic
    fun formatDateShort(input: String?): String {
        val inputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH)
        return try {
            val date = inputFormat.parse(input)
            val outputFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
            outputFormat.format(date)
                .replace("am", "AM")
                .replace("pm", "PM")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** Returns a human-readable "time ago" string for a "MM/dd/yyyy hh:mm:ss a" date string. */
    @JvmStatic
    fun timeAgo(input: String?): String? {
        var result: String? = null
        var date = 0L
        try {
            val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH)
            val oldDate = dateFormat.parse(input)
            date = oldDate.time
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        }
        if (date < 1000000000000L) date *= 1000
        val now = System.currentTimeMillis()
        // Future dates and unparsed input (0) return null.
        if (date > now || date <= 0) return null
        val diff = now - date
        result = when {
            diff < 60_000L -> "just now"
            diff < 120_000L -> "a minute ago"
            // Minutes apply below 50 minutes; from 50 to 119 minutes the result is "1 hour ago".
            diff < 3_000_000L -> "${diff / 60_000} minutes ago"
            diff < 7_200_000L -> "1 hour ago"
            diff < 86_400_000L -> "${diff / 3_600_000} hours ago"
            diff < 172_800_000L -> "yesterday"
            diff < 604_800_000L -> "${diff / 86_400_000} days ago"
            // Weeks are shown below 30 days; 7 to 13 days give "1 week ago", older than 30 days
            // returns null.
            diff / 86_400_000 < 30L -> {
                val w = diff / 604_800_000L
                if (w == 1L) "1 week ago" else "$w weeks ago"
            }
            else -> null
        }
        return result
    }

    /** Returns true if [date] is not in the future. */
    @JvmStatic
    fun isPastTime(date: String?): Boolean {
        val now = System.currentTimeMillis()
        var time = 0L
        try {
            val oldDate = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).parse(date)
            time = oldDate.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An unparsable date leaves time at 0, so the result is true.
        return now >= time
    }

    /**
     * Returns true if [time] (HH:mm:ss) falls between 23:00 and 08:00.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun isQuietHours(time: String): Boolean {
        val patternStartTime = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$"
        val pattern = Pattern.compile(patternStartTime)
        val startTime = "23:00:00"
        val endTime = "08:00:00"

        if (pattern.matcher(startTime).matches()) {
            val patternTime = Pattern.compile("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$")
            if (patternTime.matcher(endTime).matches()) {
                val pattern2 = Pattern.compile("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$")
                if (pattern2.matcher(time).matches()) {
                    val startTimeDate = SimpleDateFormat("HH:mm:ss").parse(startTime)
                    val startCal = Calendar.getInstance().apply { setTime(startTimeDate) }
                    val timeDate = SimpleDateFormat("HH:mm:ss").parse(time)
                    val timeCal = Calendar.getInstance().apply { setTime(timeDate) }
                    val endTimeDate = SimpleDateFormat("HH:mm:ss").parse(endTime)
                    val endCal = Calendar.getInstance().apply { setTime(endTimeDate) }
                    // The end is moved to the next day because the window crosses midnight.
                    endCal.add(Calendar.DATE, 1)
                    // times after midnight belong to the next day
                    if (timeCal.time.before(startCal.time)) timeCal.add(Calendar.DATE, 1)
                    val currentTime = timeCal.time
                    // The range includes 23:00:00 and excludes 08:00:00; input not matching
                    // HH:mm:ss returns false.
                    if ((currentTime.after(startCal.time) ||
                                currentTime.compareTo(startCal.time) == 0) &&
                        currentTime.before(endCal.time)
                    ) return true
                }
            }
        }
        return false
    }

    /** Converts a millisecond timestamp plus the default time zone's raw offset to .NET ticks. */
    @JvmStatic
    fun toDotNetTicks(javaTicks: Long): Long {
        // Ticks are 100 ns, so ms times 10000, plus the tick count at 1970-01-01; rawOffset
        // ignores daylight saving.
        return (javaTicks + TimeZone.getDefault().rawOffset) * 10_000L + 621_355_968_000_000_000L
    }

    /** True when both dates fall on the same calendar day. */
    @JvmStatic
    fun isSameDay(first: Date, second: Date): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return format.format(first) == format.format(second)
    }
}
