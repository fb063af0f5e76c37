/*
 * Gathers the app's shared helpers in one companion object: connectivity checks, HTML and number
 * formatting, login and subscription checks over UserCacheManager, analytics events, deep-link
 * routing, sharing, ratings, streak tracking, payment hashing and offer dialogs. Many public names
 * are thin aliases that forward to one implementation, so a change to that implementation changes
 * every alias. State lives in several preference files, in a content provider holding streak rows
 * and cached JSON, and in mutable companion fields shared by the whole process. Most entry points
 * take a nullable Context or Activity and return quietly on null, and the dialog helpers also skip
 * finishing activities.
 */
package com.valmerix.util

import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewInfo
import com.payu.india.Model.PayuHashes
import com.payu.paymentparamhelper.PaymentParams
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.SubCourseActivity
import com.valmerix.DrawableResources
import com.valmerix.StringIds
import com.valmerix.StringResources
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.LoginActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.QuestionActivity
import com.valmerix.activity.SplashActivity
import com.valmerix.activity.WebViewActivity
import com.valmerix.adapter.PlanListAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.SubscriptionCoupon
import com.valmerix.datamodels.UserProfile2
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sqlite.ContentPageContract
import com.valmerix.sqlite.StreakContract
import com.valmerix.sqlite.StreakContract.DailyStreaks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CommonUtil {
    companion object {
        /**
         * LOG_TAG, TEXT_CONSTANT and commonText all carry this same value.
         */
        const val TAG = "CommonUtil"
        const val LOG_TAG = TAG
        const val TEXT_CONSTANT = TAG
        const val commonText = TAG

        /**
         * Names a preference file separate from the default one; storeToken and updateDeviceToken
         * write there.
         */
        private const val USER_PREFS = "com.valmerix.class8user_data"
        /**
         * The streak file holds streak_duration, which syncStreak copies into the streak table;
         * clearUserSession empties it.
         */
        private const val STREAK_PREFS = "pref_streak_cache"
        private const val DARK_MODE_KEY = "dark_mode"
        private const val DAILY_GOAL_SECONDS = 600L
        /**
         * Serves as the channel id and, through toInt, as the notification id and the alarm
         * request code, so it must stay a numeric string.
         */
        private const val STREAK_CHANNEL_ID = "6432"

        /**
         * The fields below are process-wide: every screen that reads or writes them shares one
         * copy until the process ends or they are reassigned.
         */
        @JvmField
        var CAT_ID: String? = null
        @JvmField
        var CAT_NAME: String? = null
        var catId: String? = null
        var catName: String? = null
        @JvmField
        var selectedContentId: String? = null
        @JvmField
        var selectedContentType: String? = null
        @JvmField
        var selectedContentTitle: String? = null
        @JvmField
        var retainedDialog: Dialog? = null
        @JvmField
        var retainedView: View? = null
        @JvmField
        var retainedContext: Context? = null
        var analysisCourseList: List<Any>? = null
        var analysisSelectedCourse: Any? = null
        var analysisSelectedCategory: Any? = null
        /**
         * Starts at -1, outside any list index.
         */
        var selectedPlanIndex = -1
        var selectedPlanPosition = -1
        var plansAdapter: PlanListAdapter? = null
        var planListAdapter: PlanListAdapter? = null
        var bannerAd: SubscriptionCoupon? = null
        var appPopupCount: String? = null
        var couponPackageName: String? = null
        var apiKey: Any? = null
        var playerDialog: Dialog? = null

        /**
         * Most helpers here use the default store; userPrefs and streakPrefs are separate files,
         * and clearing one leaves the others.
         */
        private fun defaultPrefs(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        private fun userPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)

        private fun streakPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(STREAK_PREFS, Context.MODE_PRIVATE)

        /**
         * Reads the active network's connected flag; a null context, a missing service or no
         * active network all give false. The aliases below forward here unchanged.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            return manager.activeNetworkInfo?.isConnected == true
        }

        @JvmStatic
        fun isNetworkConnected(context: Context?) = isNetworkAvailable(context)

        @JvmStatic
        fun isInternetAvailable(context: Context?) = isNetworkAvailable(context)

        @JvmStatic
        fun isConnected(context: Context?) = isNetworkAvailable(context)

        @JvmStatic
        fun isOnline(context: Context?) = isNetworkAvailable(context)

        fun isInternetConnected(context: Context?) = isNetworkAvailable(context)

        /**
         * Checks transports in the order Wi-Fi, cellular, Ethernet, so a network reporting both
         * Wi-Fi and cellular reads "WiFi". No active network, or no capabilities for it, gives
         * "None".
         */
        fun getConnectionMode(context: Context?): String {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return "None"
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "None"
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                else -> "Other"
            }
        }

        fun getDeviceMode(context: Context?) = getConnectionMode(context)

        fun getMode(context: Context?) = getConnectionMode(context)

        /**
         * Null becomes an empty string, so callers always get a Spanned.
         */
        fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        fun fromHtml(html: String?, flags: Int): Spanned = HtmlCompat.fromHtml(html ?: "", flags)

        /**
         * Every name from here to trimTitle returns fromHtml unchanged; none of them trims,
         * shortens or restyles.
         */
        fun htmlToSpanned(html: String?) = fromHtml(html)

        fun formatHtml(html: String?) = fromHtml(html)

        fun toSpanned(html: String?) = fromHtml(html)

        fun toHtmlText(html: String?) = fromHtml(html)

        fun getHtmlText(html: String?) = fromHtml(html)

        fun formatText(html: String?) = fromHtml(html)

        fun formatTitle(html: String?) = fromHtml(html)

        fun formatContent(html: String?) = fromHtml(html)

        fun formatMessage(html: String?) = fromHtml(html)

        fun trimTitle(html: String?) = fromHtml(html)

        /**
         * Renders the HTML and keeps its plain characters, then trims: "<b> Hi </b>" gives "Hi".
         */
        fun toPlainText(html: CharSequence?) = fromHtml(html?.toString()).toString().trim()

        fun getPlainText(html: String?) = fromHtml(html).toString().trim()

        /**
         * Cuts trailing whitespace from the first length characters, and length must not exceed
         * text.length or text[end - 1] goes out of range. For "ab  " with length 4, end steps from
         * 4 to 2 and "ab" is returned; subSequence keeps any spans in that range.
         */
        fun trimSpannable(length: Int, text: CharSequence): CharSequence {
            var end = length
            while (end > 0 && Character.isWhitespace(text[end - 1])) end--
            return text.subSequence(0, end)
        }

        fun trimSpanned(length: Int, text: CharSequence) = trimSpannable(length, text)

        fun trimTrailingWhitespace(length: Int, text: CharSequence) = trimSpannable(length, text)

        fun normalizeText(length: Int, text: String) = trimSpannable(length, text).toString()

        /**
         * Appends "..." after maxLength characters, so the result can be three characters longer:
         * maxLength 5 on "abcdefg" gives "abcde...". Null gives "", and text no longer than
         * maxLength is returned unchanged.
         */
        fun truncate(maxLength: Int, text: String?): String =
            if (text == null || text.length <= maxLength) text ?: "" else text.substring(0, maxLength) + "..."

        /**
         * Trims, then accepts anything Kotlin parses as a Double, including "1e3" and "-2.5"; null
         * and "" are false.
         */
        fun isNumeric(value: String?): Boolean = value?.trim()?.toDoubleOrNull() != null

        fun isNumber(value: String?) = isNumeric(value)

        /**
         * Only amounts above zero pass: "0", "abc" and null all become 0.0 and fail, while "10.5"
         * passes.
         */
        fun isValidAmount(amount: String?): Boolean = (amount?.trim()?.toDoubleOrNull() ?: 0.0) > 0.0

        /**
         * Abbreviates with Indian units: 1,500 gives "1.5K", 250,000 gives "2.5L" and 12,345,678
         * gives "1.2Cr". Rounding happens after the unit is chosen, so 999,999 shows as "1000K".
         * Below 1,000 a whole number is shown, so 999.6 becomes "1000". A value that does not
         * parse comes back as its own text, and null gives "0".
         */
        fun formatCount(count: Any?): String {
            val number = count?.toString()?.trim()?.toDoubleOrNull() ?: return count?.toString() ?: "0"
            return when {
                number >= 10_000_000 -> DecimalFormat("#.#").format(number / 10_000_000) + "Cr"
                number >= 100_000 -> DecimalFormat("#.#").format(number / 100_000) + "L"
                number >= 1_000 -> DecimalFormat("#.#").format(number / 1_000) + "K"
                else -> DecimalFormat("#").format(number)
            }
        }

        /**
         * Strips spaces and regroups the digits in blocks of four: "1234567812345678" becomes
         * "1234 5678 1234 5678", and a short tail stays as its own block.
         */
        fun formatCardNumber(cardNumber: String?): String =
            (cardNumber ?: "").replace(" ", "").chunked(4).joinToString(" ")

        /**
         * Takes the last path segment, so the query and fragment drop off: a path ending in
         * /files/notes.pdf?x=1 gives "notes.pdf".
         */
        fun getFileNameFromUrl(url: String?): String = Uri.parse(url ?: "").lastPathSegment ?: ""

        /**
         * Prefers the v query parameter, then the last path segment, then the input itself. A
         * watch link with v=abc gives "abc", a short link whose path is /abc gives "abc", and a
         * bare id "abc" parses as a one-segment relative path and comes back unchanged.
         */
        fun getYoutubeVideoId(url: String?): String {
            val uri = Uri.parse(url ?: return "")
            return uri.getQueryParameter("v") ?: uri.lastPathSegment ?: url
        }

        fun getYouTubeVideoId(url: String?) = getYoutubeVideoId(url)

        /**
         * Accepts "success" or "true" in any letter case, or "1" after trimming; the word checks
         * are not trimmed, so " success" fails.
         */
        fun isSuccessResponse(response: String?): Boolean =
            response != null && (response.equals("success", true) || response.equals("true", true) || response.trim() == "1")

        fun isSuccessMessage(message: String?) = isSuccessResponse(message)

        /**
         * Gives whole hours plus the leftover minutes and drops the seconds: 3,725 s gives "1h
         * 2m", and 59 s gives "0m".
         */
        fun duration(seconds: Long): String {
            val hours = TimeUnit.SECONDS.toHours(seconds)
            val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
            return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
        }

        /**
         * Counts compare as text, so only the exact string "0" is skipped. "3", "0", "5" give
         * "Includes: 3 Docs, 5 Videos", and all zeros leave just "Includes: ".
         */
        fun getIncludesText(docCount: String, testCount: String, videoCount: String): String {
            val parts = ArrayList<String>()
            if (docCount != "0") parts.add("$docCount Docs")
            if (testCount != "0") parts.add("$testCount Tests")
            if (videoCount != "0") parts.add("$videoCount Videos")
            return "Includes: " + parts.joinToString(", ")
        }

        /**
         * Codes 1 to 3 map to named levels; any other code falls through, so 4 reads "Level 4".
         */
        fun getLevelText(level: Int): String = when (level) {
            1 -> "Easy"
            2 -> "Medium"
            3 -> "Hard"
            else -> "Level $level"
        }

        fun getQuestionLevel(level: Int) = getLevelText(level)

        fun getDifficultyText(level: Int) = getLevelText(level)

        fun getDifficultyLevelText(level: Int) = getLevelText(level)

        /**
         * Always gives the numeric form, even for 1 to 3, unlike getLevelText.
         */
        fun formatLevel(level: Int) = "Level $level"

        /**
         * Bolds the whole string with one span, with null treated as an empty string. Every price
         * formatter below returns this unchanged, adding no currency sign or decimals.
         */
        private fun boldText(text: String?): SpannableString {
            val spannable = SpannableString(text ?: "")
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        fun getSpannablePrice(price: String?) = boldText(price)

        fun getPriceSpannable(price: String?) = boldText(price)

        fun formatPriceSpan(price: String?) = boldText(price)

        fun formatPriceText(price: String?) = boldText(price)

        fun formatAmount(price: String?) = boldText(price)

        fun formatPrice(price: String?) = boldText(price)

        fun getSpannableText(price: String?) = boldText(price)

        fun toDisplayText(price: String?) = boldText(price)

        /**
         * Shifts each ASCII digit by its offset from '0' onto the Devanagari digits that start at
         * U+0966, so "2" becomes the Devanagari two. Letters and other characters pass through.
         */
        fun mapToHindi(text: String?): String =
            (text ?: "").map { if (it in '0'..'9') '\u0966' + (it - '0') else it }.joinToString("")

        /**
         * Builds a new UserCacheManager on each call; a missing name gives "".
         */
        fun getUserName(context: Context?): String =
            if (context == null) "" else UserCacheManager(context).userName ?: ""

        /**
         * Returns the first space-separated word of the trimmed name. An empty name yields ""
         * because split returns a single empty part.
         */
        fun getFirstName(context: Context?): String = getUserName(context).trim().split(" ").first()

        fun getUserFirstName(context: Context?) = getFirstName(context)

        fun userFirstName(context: Context?) = getFirstName(context)

        fun getGreetingName(context: Context?) = getFirstName(context)

        /**
         * Compares the name with the signed-in user's name, ignoring case, and shows "You" on a
         * match; otherwise it returns the name's text, or "" for null.
         */
        fun formatName(context: Context?, name: Any?): String =
            if (name != null && name.toString().equals(getUserName(context), true)) "You" else name?.toString() ?: ""

        fun formatUserName(context: Context?, name: String?) = formatName(context, name)

        fun formatDisplayName(context: Context?, name: String?) = formatName(context, name)

        /**
         * True only when there is a context and the cache reports a login.
         */
        fun isLoggedIn(context: Context?) = context != null && UserCacheManager(context).isLoggedIn

        fun isUserLoggedIn(context: Context?) = isLoggedIn(context)

        /**
         * Returns true at once for a logged-in user. Otherwise, a null userCacheManager included,
         * it opens LoginActivity when an activity is given and returns false, so callers should
         * stop their action on false.
         */
        fun isUserLoggedIn(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity?): Boolean {
            if (userCacheManager != null && userCacheManager.isLoggedIn) return true
            activity?.startActivity(Intent(activity, LoginActivity::class.java))
            return false
        }

        /**
         * Each name from checkLoggedIn to isPaymentInfoValid runs this same check, with the same
         * side effect of opening the login screen.
         */
        fun checkLoggedIn(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity?) =
            isUserLoggedIn(preferences, userCacheManager, activity)

        fun canStartPayment(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity?) =
            isUserLoggedIn(preferences, userCacheManager, activity)

        fun canProceedWithPayment(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity?) =
            isUserLoggedIn(preferences, userCacheManager, activity)

        fun canProceed(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity?) =
            isUserLoggedIn(preferences, userCacheManager, activity)

        fun checkLoginForPayment(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity?) =
            isUserLoggedIn(preferences, userCacheManager, activity)

        fun isPaymentInfoValid(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Activity?) =
            isUserLoggedIn(preferences, userCacheManager, activity)

        /**
         * An infinity user owns every course. Otherwise ids compare as strings, so Int 12 and "12"
         * match; no cached user or no course list gives false.
         */
        fun isCourseSubscribed(userCacheManager: UserCacheManager?, courseId: Any?): Boolean {
            val user = userCacheManager?.userData ?: return false
            if (user.isInfinityUser) return true
            return user.courses?.any { it.courseId.toString() == courseId.toString() } == true
        }

        fun hasActiveSubscription(userCacheManager: UserCacheManager?, courseId: Any?) = isCourseSubscribed(userCacheManager, courseId)

        fun isSubscribedToCourse(userCacheManager: UserCacheManager?, courseId: Any?) = isCourseSubscribed(userCacheManager, courseId)

        fun isUnlocked(userCacheManager: UserCacheManager?, courseId: Any?) = isCourseSubscribed(userCacheManager, courseId)

        fun isCoursePurchased(userCacheManager: UserCacheManager?, courseId: Any?) = isCourseSubscribed(userCacheManager, courseId)

        fun isCoursePaid(userCacheManager: UserCacheManager?, courseId: Any?) = isCourseSubscribed(userCacheManager, courseId)

        /**
         * Follows the same rule as isCourseSubscribed, over purchasedCategories and their ids.
         */
        fun isCategoryPurchased(userCacheManager: UserCacheManager?, categoryId: Any?): Boolean {
            val user = userCacheManager?.userData ?: return false
            if (user.isInfinityUser) return true
            return user.purchasedCategories?.any { it.id.toString() == categoryId.toString() } == true
        }

        fun checkAccess(userCacheManager: UserCacheManager?, categoryId: Any?) = isCategoryPurchased(userCacheManager, categoryId)

        /**
         * Splits a comma list and trims each part: "3, 7,12" contains 7 and 12 but not 1. A null
         * list gives false.
         */
        fun isCourseEnrolled(enrolledCourses: String?, courseId: Any?): Boolean =
            enrolledCourses?.split(",")?.any { it.trim() == courseId.toString() } == true

        /**
         * Reports connectivity only, through isNetworkAvailable; no purchase state is read.
         */
        fun hasAccess(context: Context?) = isNetworkAvailable(context)

        /**
         * All three checks read the same paid flag from the user cache, so they always agree.
         */
        @JvmStatic
        fun isTestUnlocked(context: Context?) = context != null && UserCacheManager(context).isPaidUser

        @JvmStatic
        fun isPracticeEnabled(context: Context?) = context != null && UserCacheManager(context).isPaidUser

        @JvmStatic
        fun isPersonalPracticeEnabled(context: Context?) = context != null && UserCacheManager(context).isPaidUser

        /**
         * Writes to the user preference file under the key UserCacheManager.token, not to the
         * default preferences.
         */
        fun storeToken(context: Context?, token: String?) {
            context ?: return
            userPrefs(context).edit().putString(UserCacheManager.token, token).apply()
        }

        /**
         * Stores the id as text, so 42 is saved as "42"; a null id removes the key, since
         * SharedPreferences treats a null string value as a removal.
         */
        fun saveUserId(context: Context?, userId: Any?) {
            context ?: return
            defaultPrefs(context).edit().putString("userId", userId?.toString()).apply()
        }

        fun saveUserProfile(context: Context?, userId: Any?) = saveUserId(context, userId)

        fun saveUserCode(context: Context?, userCode: String?) {
            context ?: return
            defaultPrefs(context).edit().putString("userCode", userCode).apply()
        }

        /**
         * Both values are needed; if either is null, nothing is saved.
         */
        fun saveUserData(context: Context?, user: UserProfile2?) {
            if (context == null || user == null) return
            UserCacheManager(context).saveUser(user)
        }

        /**
         * Saves the profile, then the id, then the new-user flag; the id and the flag go to the
         * default preferences.
         */
        fun saveUserData(context: Context?, userId: Any?, user: UserProfile2?, isNewUser: Boolean) {
            saveUserData(context, user)
            saveUserId(context, userId)
            context?.let { defaultPrefs(it).edit().putBoolean("isNewUser", isNewUser).apply() }
        }

        /**
         * The device token and the user id go into one edit and are applied together.
         */
        fun saveUserCache(preferences: SharedPreferences, deviceToken: String?, userId: String?) {
            preferences.edit().putString("fcm_token", deviceToken).putString("fcm_token_user", userId).apply()
        }

        /**
         * Always puts source, even when it is null, and adds type only when one is given; a null
         * context logs nothing.
         */
        private fun sendEvent(context: Context?, event: String, source: String?, type: String? = null) {
            context ?: return
            val bundle = Bundle()
            bundle.putString("source", source)
            if (type != null) bundle.putString("type", type)
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
        }

        /**
         * Stores the source under key and logs an event named by the same key, so the preference
         * and the event share a name such as payment_source.
         */
        private fun saveSource(context: Context?, key: String, source: String?) {
            context ?: return
            defaultPrefs(context).edit().putString(key, source).apply()
            sendEvent(context, key, source)
        }

        /**
         * Every name from trackEvent to trackProfileClick logs click_source with the given source.
         */
        fun trackEvent(context: Context?, source: String?) = sendEvent(context, "click_source", source)

        fun trackEvent(context: Context?, source: String?, type: String?) = sendEvent(context, "click_source", source, type)

        fun logEvent(context: Context?, source: String?) = trackEvent(context, source)

        fun logAnalytics(context: Context?, source: String?) = trackEvent(context, source)

        fun trackAction(context: Context?, source: String?) = trackEvent(context, source)

        fun trackUserAction(context: Context?, source: String?) = trackEvent(context, source)

        fun logUserAction(context: Context?, source: String?) = trackEvent(context, source)

        fun logClickSource(context: Context?, source: String?) = trackEvent(context, source)

        fun logClickSource(context: Context?, source: String?, type: String?) = trackEvent(context, source, type)

        fun trackClickSource(context: Context?, source: String?) = trackEvent(context, source)

        fun trackProfileClick(context: Context?, source: String?) = trackEvent(context, source)

        /**
         * Logs profile_open_source; the two names below forward here.
         */
        fun logProfileVisitSource(context: Context?, source: String?) = sendEvent(context, "profile_open_source", source)

        fun logProfileOpenSource(context: Context?, source: String?) = logProfileVisitSource(context, source)

        fun trackFollowedPush(context: Context?, source: String?) = logProfileVisitSource(context, source)

        /**
         * Saves and logs payment_source. Every name down to logAdClick forwards here, so each one
         * overwrites the last stored payment source.
         */
        fun setPaymentSource(context: Context?, source: String?) = saveSource(context, "payment_source", source)

        fun savePaymentSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun recordPaymentSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun logPaymentSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackPaymentSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun setPurchaseSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun saveUpgradeSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun setUpgradeSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun updateSubscriptionSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackSubscriptionSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun recordSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun recordAdSource(context: Context?, source: String?) = setPaymentSource(context, source)

        fun logPaymentEntry(context: Context?, source: String?) = setPaymentSource(context, source)

        fun logPaidClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackPaidClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackPaidAccess(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackPaidContent(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackContentEvent(context: Context?, source: String?) = setPaymentSource(context, source)

        fun onPaidContentClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun logPaymentClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun logUpgradeClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun logInfinityClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackInfinityClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun trackAdClick(context: Context?, source: String?) = setPaymentSource(context, source)

        fun logAdClick(context: Context?, source: String?) = setPaymentSource(context, source)

        /**
         * Saves and logs share_source; the names down to trackShareClick(context, source) forward
         * here.
         */
        fun setShareSource(context: Context?, source: String?) = saveSource(context, "share_source", source)

        fun logShareEvent(context: Context?, source: String?) = setShareSource(context, source)

        fun logShareClick(context: Context?, source: String?) = setShareSource(context, source)

        fun trackShareClick(context: Context?, source: String?) = setShareSource(context, source)

        /**
         * Marks the share banner as clicked in the preferences it is given, then records a fixed
         * share source in the default store.
         */
        fun trackShareClick(context: Context?, preferences: SharedPreferences?) {
            preferences?.edit()?.putBoolean("share_banner_clicked", true)?.apply()
            setShareSource(context, "Content Screen Share Banner")
        }

        /**
         * Saves and logs question_open_source; the question and push names below forward here.
         */
        fun setSourceScreen(context: Context?, source: String?) = saveSource(context, "question_open_source", source)

        fun logQuestionOpenSource(context: Context?, source: String?) = setSourceScreen(context, source)

        fun trackPushNotification(context: Context?, source: String?) = setSourceScreen(context, source)

        /**
         * Uses Firebase's standard screen_view event with the screen name parameter; every
         * screen-logging name down to trackScreenAction forwards here.
         */
        fun logScreenView(context: Context?, screenName: String?) {
            context ?: return
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        fun trackScreen(context: Context?, screenName: String?) = logScreenView(context, screenName)

        fun trackScreenView(context: Context?, screenName: String?) = logScreenView(context, screenName)

        fun logScreenName(context: Context?, screenName: String?) = logScreenView(context, screenName)

        fun logScreen(context: Context?, screenName: String?) = logScreenView(context, screenName)

        fun logScreenVisit(context: Context?, screenName: String?) = logScreenView(context, screenName)

        fun setScreenName(context: Context?, screenName: String?) = logScreenView(context, screenName)

        fun logScreenEvent(context: Context?, screenName: String?) = logScreenView(context, screenName)

        fun trackScreenAction(context: Context?, screenName: String?) = logScreenView(context, screenName)

        /**
         * Prefixes the tab name with "Home Tab ", so tab "Feed" logs screen "Home Tab Feed";
         * trackTabExit uses the same text as the source of tab_exit.
         */
        fun trackTabEnter(context: Context?, tab: String?) = logScreenView(context, "Home Tab $tab")

        fun trackTabChange(context: Context?, tab: String?) = trackTabEnter(context, tab)

        fun trackTabExit(context: Context?, tab: String?) = sendEvent(context, "tab_exit", "Home Tab $tab")

        /**
         * Logs content_open_source with the content type as type; the names down to
         * trackRecommendedContentPush forward here.
         */
        fun logContentClick(context: Context?, source: String?, contentType: String?) = sendEvent(context, "content_open_source", source, contentType)

        fun logContentOpen(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun logContentOpened(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun logContentOpenEvent(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun logContentOpenSource(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun onContentOpened(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun onContentClick(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun trackContentClick(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun trackContentOpen(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun trackDocumentOpen(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        fun trackRecommendedContentPush(context: Context?, source: String?, contentType: String?) = logContentClick(context, source, contentType)

        /**
         * content_created takes the same source and type pair.
         */
        fun logContentCreated(context: Context?, source: String?, contentType: String?) = sendEvent(context, "content_created", source, contentType)

        fun logUploadEvent(context: Context?, source: String?, contentType: String?) = logContentCreated(context, source, contentType)

        /**
         * test_open_source takes a source only; the test names down to trackRecommendedTestPush
         * forward here.
         */
        fun logTestOpen(context: Context?, source: String?) = sendEvent(context, "test_open_source", source)

        fun logTestOpened(context: Context?, source: String?) = logTestOpen(context, source)

        fun logTestOpenSource(context: Context?, source: String?) = logTestOpen(context, source)

        fun logTestClick(context: Context?, source: String?) = logTestOpen(context, source)

        fun trackTestClick(context: Context?, source: String?) = logTestOpen(context, source)

        fun trackTestOpen(context: Context?, source: String?) = logTestOpen(context, source)

        fun trackTestStart(context: Context?, source: String?) = logTestOpen(context, source)

        fun trackRecommendedTestPush(context: Context?, source: String?) = logTestOpen(context, source)

        /**
         * Logs notification_open with the source only.
         */
        fun logNotificationEvent(context: Context?, source: String?, token: String?) = sendEvent(context, "notification_open", source)

        /**
         * The type name becomes the source and the type goes in as type; only these two reach the
         * event.
         */
        fun trackInAppNotification(context: Context?, title: String?, description: String?, type: String?, typeName: String?) =
            sendEvent(context, "in_app_notification", typeName, type)

        /**
         * The link itself becomes the source of deep_link_open.
         */
        fun trackDeepLink(context: Context?, link: String?, userKey: Any?) = sendEvent(context, "deep_link_open", link)

        fun logDeepLinkOpen(context: Context?, link: String?, userKey: Any?) = trackDeepLink(context, link, userKey)

        fun logLinkClick(context: Context?, link: String?, userKey: Any?) = trackDeepLink(context, link, userKey)

        fun trackLinkClick(context: Context?, link: String?, userKey: Any?) = trackDeepLink(context, link, userKey)

        /**
         * Copies the saved class name and id from the preferences into analytics user properties.
         */
        fun logUserProperties(preferences: SharedPreferences?, analytics: FirebaseAnalytics?) {
            analytics?.setUserProperty("class_name", preferences?.getString("catName", null))
            analytics?.setUserProperty("class_id", preferences?.getString("catId", null))
        }

        /**
         * Writes the API name, the error message and the params to the error log, then logs
         * api_error with the API name as source and the message as type.
         */
        fun logApiError(context: Context?, error: APIError?, apiName: String?, params: String?) {
            Log.e(TAG, "$apiName failed: ${error?.message} params: $params")
            sendEvent(context, "api_error", apiName, error?.message)
        }

        fun reportApiError(context: Context?, error: APIError?, apiName: String?, params: String?) = logApiError(context, error, apiName, params)

        /**
         * Appends the response body to the params, with a space between, before logging.
         */
        fun handleApiError(context: Context?, error: APIError?, body: String?, apiName: String?, params: String?) =
            logApiError(context, error, apiName, "$params $body")

        /**
         * Makes the shimmer visible before starting it. stopShimmer works the other way round,
         * stopping first and then taking the view out of the layout with GONE.
         */
        fun startShimmer(shimmer: ShimmerFrameLayout?) {
            shimmer ?: return
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        }

        fun showShimmer(shimmer: ShimmerFrameLayout?) = startShimmer(shimmer)

        fun stopShimmer(shimmer: ShimmerFrameLayout?) {
            shimmer ?: return
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }

        fun hideShimmer(shimmer: ShimmerFrameLayout?) = stopShimmer(shimmer)

        fun hideProgress(shimmer: ShimmerFrameLayout?) = stopShimmer(shimmer)

        /**
         * Only shows the view; hiding it again is left to the caller.
         */
        fun showLoadingView(view: View?) {
            view?.visibility = View.VISIBLE
        }

        /**
         * The view takes focus first because the input method shows only for a focused view; a
         * missing service does nothing.
         */
        fun showKeyboard(context: Context?, view: View?) {
            view ?: return
            view.requestFocus()
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Uses the focused view, or a new unattached View when nothing has focus, so the call
         * below always gets a non-null view.
         */
        fun hideKeyboard(activity: Activity?) {
            activity ?: return
            hideKeyboard(activity, activity.currentFocus ?: View(activity))
        }

        /**
         * Hides the keyboard by the view's window token.
         */
        fun hideKeyboard(context: Context?, view: View?) {
            view ?: return
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun hideSoftKeyboard(context: Context?, view: View?) = hideKeyboard(context, view)

        /**
         * Shows for the long duration; Snackbar.make needs the view attached so it can find a
         * parent to show in.
         */
        fun showSnackbar(view: View, message: String) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }

        /**
         * Makes the view visible before starting the platform fade-in, so the animation can be
         * seen.
         */
        fun animateView(context: Context?, view: View?) {
            if (context == null || view == null) return
            view.visibility = View.VISIBLE
            view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
        }

        /**
         * Walks binding, homeContent and tabLayout with safe calls; any null link leaves the bar
         * as it is.
         */
        fun setBottomBarVisibility(visibility: Int, activity: HomeActivity?) {
            activity?.binding?.homeContent?.tabLayout?.visibility = visibility
        }

        /**
         * FLAG_SECURE keeps the window out of screenshots and screen recordings.
         */
        fun preventScreenCapture(activity: Activity?, screenName: String?) {
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        /**
         * Three stored values matter: "dark_mode_yes", "dark_mode_no" and the default
         * "dark_mode_system". A null context or no stored value gives the default.
         */
        fun getDarkModePreference(context: Context?): String =
            if (context == null) "dark_mode_system" else defaultPrefs(context).getString(DARK_MODE_KEY, "dark_mode_system") ?: "dark_mode_system"

        fun getDarkMode(context: Context?) = getDarkModePreference(context)

        fun getDarkModePref(context: Context?) = getDarkModePreference(context)

        fun getDarkModeSetting(context: Context?) = getDarkModePreference(context)

        fun getDarkModeStatus(context: Context?) = getDarkModePreference(context)

        fun getThemeMode(context: Context?) = getDarkModePreference(context)

        fun saveDarkModePref(context: Context?, mode: String?) {
            context ?: return
            defaultPrefs(context).edit().putString(DARK_MODE_KEY, mode).apply()
        }

        /**
         * Sets the night mode from the stored value; AppCompat applies it app-wide, not just to
         * this activity. Any other stored string follows the system. Every name below,
         * applyStatusBar and setStatusBar included, does only this.
         */
        fun setupActivity(activity: Activity?) {
            activity ?: return
            AppCompatDelegate.setDefaultNightMode(
                when (getDarkModePreference(activity)) {
                    "dark_mode_yes" -> AppCompatDelegate.MODE_NIGHT_YES
                    "dark_mode_no" -> AppCompatDelegate.MODE_NIGHT_NO
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }

        fun prepareActivity(activity: Activity?) = setupActivity(activity)

        fun initActivity(activity: Activity?) = setupActivity(activity)

        fun applyTheme(activity: Activity?) = setupActivity(activity)

        fun setUpActivity(activity: Activity?) = setupActivity(activity)

        fun setupScreen(activity: Activity?) = setupActivity(activity)

        fun initScreen(activity: Activity?) = setupActivity(activity)

        fun setup(activity: Activity?) = setupActivity(activity)

        fun applyActivitySettings(activity: Activity?) = setupActivity(activity)

        fun setupActivityWindow(activity: Activity?) = setupActivity(activity)

        fun applyAppTheme(activity: Activity?) = setupActivity(activity)

        fun applyStatusBar(activity: Activity?) = setupActivity(activity)

        fun setStatusBar(activity: Activity?) = setupActivity(activity)

        fun setThemeForActivity(activity: Activity?) = setupActivity(activity)

        fun refreshForActivity(activity: Activity?) = setupActivity(activity)

        /**
         * Picks a random entry of the quotes array; an empty array or a null context gives "".
         */
        fun getQuote(context: Context?): String =
            context?.resources?.getStringArray(StringIds.quotes)?.randomOrNull() ?: ""

        fun getRandomQuote(context: Context?) = getQuote(context)

        fun getQuoteText(context: Context?) = getQuote(context)

        fun getLoadingQuote(context: Context?) = getQuote(context)

        fun getStatusText(context: Context?) = getQuote(context)

        /**
         * Returns the loading string; every name below it, the error and header names included,
         * returns the same text.
         */
        fun getLoadingMessage(context: Context?): String = context?.getString(StringResources.loading) ?: ""

        fun getLoadingText(context: Context?) = getLoadingMessage(context)

        fun getPlaceholderText(context: Context?) = getLoadingMessage(context)

        fun getHeader(context: Context?) = getLoadingMessage(context)

        fun getPaymentWaitMessage(context: Context?) = getLoadingMessage(context)

        fun getString_Msg(context: Context?) = getLoadingMessage(context)

        fun getRandomMessage(context: Context?) = getLoadingMessage(context)

        fun fetchErrorStringId(context: Context?) = getLoadingMessage(context)

        fun getNetworkErrorMessage(context: Context?): String = context?.getString(StringResources.no_internet) ?: ""

        /**
         * Formats the current moment as day, short month name and four-digit year in the device
         * locale.
         */
        fun getCurrentDate(context: Context?): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())

        /**
         * Adds the time on a 12-hour clock with an AM/PM marker.
         */
        fun getCurrentTime(context: Context?): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date())

        fun getCurrentTimeText(context: Context?) = getCurrentTime(context)

        fun getTimeText(context: Context?) = getCurrentTime(context)

        /**
         * Picks the placeholder by type letter: "u" profile, "c" course, "v" video, "t" test.
         * Anything else, null included, gets the document icon.
         */
        private fun placeholderFor(type: String?): Int = when (type) {
            "u" -> DrawableResources.ic_profile_inactive
            "c" -> DrawableResources.ic_course
            "v" -> DrawableResources.ic_video_icon
            "t" -> DrawableResources.ic_test
            else -> DrawableResources.ic_doc_icon
        }

        /**
         * Skips finishing or destroyed activities because Glide refuses loads for a destroyed
         * activity. An empty url falls back to fallbackUrl; if both are empty, Glide gets null and
         * shows the type's error image. Type "u" is also circle-cropped.
         */
        fun loadImage(context: Context?, imageView: ImageView?, url: String?, fallbackUrl: String?, type: String?, centerCrop: Boolean) {
            if (context == null || imageView == null) return
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return
            val source = if (TextUtils.isEmpty(url)) fallbackUrl else url
            var request = Glide.with(context).load(if (TextUtils.isEmpty(source)) null else source)
                .placeholder(placeholderFor(type)).error(placeholderFor(type))
            if (centerCrop) request = request.centerCrop()
            if (type == "u") request = request.circleCrop()
            request.into(imageView)
        }

        fun loadProfileImage(context: Context?, imageView: ImageView?, url: String?, fallbackUrl: String?, type: String?, centerCrop: Boolean) =
            loadImage(context, imageView, url, fallbackUrl, type, centerCrop)

        fun setImageWithGlide(context: Context?, imageView: ImageView?, url: String?, fallbackUrl: String?, type: String?, centerCrop: Boolean) =
            loadImage(context, imageView, url, fallbackUrl, type, centerCrop)

        fun loadContentIcon(context: Context?, imageView: ImageView?, url: String?, fallbackUrl: String?, type: String?, centerCrop: Boolean) =
            loadImage(context, imageView, url, fallbackUrl, type, centerCrop)

        /**
         * Loads url alone, with no fallback; the Long overload turns the id into text and forwards
         * here.
         */
        fun loadContentImage(context: Context?, imageView: ImageView?, url: String?, contentId: String?, type: String?, centerCrop: Boolean) =
            loadImage(context, imageView, url, null, type, centerCrop)

        fun loadContentImage(context: Context?, imageView: ImageView?, url: String?, contentId: Long, type: String?, centerCrop: Boolean) =
            loadContentImage(context, imageView, url, contentId.toString(), type, centerCrop)

        fun loadThumbnail(context: Context?, imageView: ImageView?, url: String?, title: String?, type: String?, centerCrop: Boolean) =
            loadImage(context, imageView, url, null, type, centerCrop)

        /**
         * For a video url that contains "youtu", or that does not start with http and so is taken
         * as a bare id, it builds the YouTube thumbnail address from the extracted id; other cases
         * load docUrl. The raw videoUrl is passed as the fallback for an empty result.
         */
        fun loadContentThumbnail(context: Context?, imageView: ImageView?, videoUrl: String?, docUrl: String?, type: String?, centerCrop: Boolean) {
            val url = if (type == "v" && !TextUtils.isEmpty(videoUrl) && (videoUrl!!.contains("youtu") || !videoUrl.startsWith("http")))
                "https://img.youtube.com/vi/" + getYoutubeVideoId(videoUrl) + "/0.jpg"
            else docUrl
            loadImage(context, imageView, url, videoUrl, type, centerCrop)
        }

        /**
         * Maps app links to screens and returns null for anything else, leaving the caller to open
         * it outside the app. The rules run in order, so a courses path wins even when the link
         * also contains "subscri".
         */
        fun getIntentForUri(context: Context?, uri: Uri?): Intent? {
            if (context == null || uri == null) return null
            val segments = uri.pathSegments
            val link = uri.toString().lowercase(Locale.ROOT)
            return when {
                // Needs at least two segments: "courses" plus one more.
                segments.isNotEmpty() && segments[0].equals("courses", true) && segments.size > 1 -> {
                    val last = uri.lastPathSegment ?: return null
                    // Keeps the part before the first underscore, so a last segment "42_algebra"
                    // gives "42"; without an underscore the whole segment is used.
                    val baseCourseId = last.substringBefore("_")
                    val chapter = uri.getQueryParameter("chapter")
                    val bundle = Bundle()
                    bundle.putString("baseCourseId", baseCourseId)
                    // A chapter query opens that chapter, with the base course kept alongside;
                    // without one the base course opens.
                    if (!TextUtils.isEmpty(chapter)) {
                        bundle.putString("courseId", chapter)
                        Intent(context, SubCourseActivity::class.java).putExtras(bundle)
                    } else {
                        bundle.putString("courseId", baseCourseId)
                        Intent(context, CourseActivity::class.java).putExtras(bundle)
                    }
                }
                // A class group's invite link: Home looks the invite token up and offers to join
                segments.size > 1 && segments[0].equals("join", true) ->
                    Intent(context, HomeActivity::class.java).putExtra("token", uri.lastPathSegment).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Matches anywhere in the lowercased link, query included, so both "subscribe" and
                // "subscription" open the payment screen.
                link.contains("subscri") -> {
                    val bundle = Bundle()
                    bundle.putString("source", "Deep Link")
                    // The invite value rides along only when the query has one.
                    uri.getQueryParameter("invite")?.let { bundle.putString("invite", it) }
                    Intent(context, PaymentBaseActivity::class.java).putExtras(bundle)
                }
                else -> null
            }
        }

        fun getDeepLinkIntent(context: Context?, uri: Uri?) = getIntentForUri(context, uri)

        fun getIntentForDeepLinks(context: Context?, uri: Uri?) = getIntentForUri(context, uri)

        /**
         * Activity contexts start directly; other contexts need FLAG_ACTIVITY_NEW_TASK because
         * they have no task to join. When no app handles the link, a toast appears instead of an
         * exception.
         */
        fun openUrl(context: Context?, uri: Uri?) {
            if (context == null || uri == null) return
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }

        fun openUrl(context: Context?, url: String?) = openUrl(context, url?.let { Uri.parse(it) })

        /**
         * Logs deep_link_open with the link as source and the caller's source as type, then
         * prefers an in-app screen from getIntentForUri and falls back to openUrl.
         */
        fun openDeepLink(uri: Uri?, activity: Activity?, source: String?) {
            if (activity == null || uri == null) return
            sendEvent(activity, "deep_link_open", uri.toString(), source)
            val intent = getIntentForUri(activity, uri)
            if (intent != null) activity.startActivity(intent) else openUrl(activity, uri)
        }

        fun openDeepLink(url: String?, activity: Activity?, source: String?) = openDeepLink(url?.let { Uri.parse(it) }, activity, source)

        /**
         * Passes an empty source, as the two-argument openLink overloads also do.
         */
        fun openDeepLink(activity: Activity?, uri: Uri?) = openDeepLink(uri, activity, "")

        fun handleDeepLink(uri: Uri?, activity: Activity?, source: String?) = openDeepLink(uri, activity, source)

        fun openUri(uri: Uri?, activity: Activity?, source: String?) = openDeepLink(uri, activity, source)

        @JvmStatic
        fun openLink(uri: Uri?, activity: Activity?, source: String?) = openDeepLink(uri, activity, source)

        @JvmStatic
        fun openLink(activity: Activity?, uri: Uri?) = openDeepLink(uri, activity, "")

        @JvmStatic
        fun openLink(activity: Activity?, url: String?) = openDeepLink(url, activity, "")

        fun handleUrl(uri: Uri?, activity: Activity?, source: String?) = openDeepLink(uri, activity, source)

        fun handleUrlClick(uri: Uri?, activity: Activity?, source: String?) = openDeepLink(uri, activity, source)

        fun openCourseLink(uri: Uri?, activity: Activity?, source: String?) = openDeepLink(uri, activity, source)

        fun openAppLink(activity: Activity?, link: String?, contentType: String?) = openDeepLink(link, activity, contentType)

        /**
         * Only the link is stored, under clicked_link.
         */
        fun saveAppLink(context: Context?, link: String?, token: String?) {
            context ?: return
            defaultPrefs(context).edit().putString("clicked_link", link).apply()
        }

        /**
         * Logs web_view_open with the action as type, then opens the web view with url and title
         * extras.
         */
        fun openTapWebView(activity: Activity?, action: String?, title: String?, link: String?, source: String?, extra1: String?, extra2: String?) {
            activity ?: return
            sendEvent(activity, "web_view_open", source, action)
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", link)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }

        /**
         * Each URLSpan is swapped for a ClickableSpan with the same range and flags that routes
         * through openDeepLink, so links open an in-app screen when one matches.
         */
        fun showLinkMessage(activity: Activity?, html: String?) {
            if (activity == null || activity.isFinishing) return
            val text = SpannableStringBuilder(fromHtml(html))
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val link = span.url
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = openDeepLink(link, activity, "Message")
                }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
                text.removeSpan(span)
            }
            // The message view exists only after show(), so the movement method is set afterwards;
            // without it the spans would not react to taps.
            val dialog = AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
            dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        }

        fun showLink(activity: Activity?, html: String?) = showLinkMessage(activity, html)

        fun showHtmlMessage(activity: Activity?, html: String?) = showLinkMessage(activity, html)

        fun handleHrefMessage(activity: Activity?, html: String?) = showLinkMessage(activity, html)

        fun openHtmlLink(activity: Activity?, html: String?) = showLinkMessage(activity, html)

        fun openLinkFromHtml(activity: Activity?, html: String?) = showLinkMessage(activity, html)

        /**
         * Sends straight to the named app when it is installed, and otherwise shows the system
         * chooser.
         */
        private fun shareText(activity: Activity?, text: String, packageName: String? = null) {
            activity ?: return
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            if (packageName != null && isAppInstalled(activity, packageName)) {
                activity.startActivity(intent.setPackage(packageName))
            } else {
                activity.startActivity(Intent.createChooser(intent, activity.getString(StringResources.share_app)))
            }
        }

        /**
         * Builds the Play listing address for this package and appends the user's code as referrer
         * when one is cached.
         */
        private fun appLink(context: Context): String {
            val referrer = UserCacheManager(context).userData?.userCode
            return "https://play.google.com/store/apps/details?id=" + context.packageName +
                (if (TextUtils.isEmpty(referrer)) "" else "&referrer=$referrer")
        }

        fun shareApp(activity: Activity?) {
            activity ?: return
            shareText(activity, activity.getString(StringResources.invite_friends_to_download) + "\n" + appLink(activity))
        }

        fun shareAppInvite(activity: Activity?) = shareApp(activity)

        fun inviteFriends(activity: Activity?) = shareApp(activity)

        fun shareLearnEarn(activity: Activity?) = shareApp(activity)

        /** Shares the given text, or the app invite when the text is empty (kind 1). */
        fun shareMessage(kind: Int, activity: Activity?, analytics: FirebaseAnalytics?, text: String) {
            activity ?: return
            if (TextUtils.isEmpty(text)) shareApp(activity) else shareText(activity, text)
        }

        /**
         * Sends the same invite text, aimed at the messaging app's package when that app is
         * installed and through the chooser otherwise.
         */
        fun shareAppOnWhatsApp(activity: Activity?) {
            activity ?: return
            shareText(activity, activity.getString(StringResources.invite_friends_to_download) + "\n" + appLink(activity), "com.whatsapp")
        }

        /**
         * Draws the bitmap over white so transparent pixels do not turn black once saved as JPEG,
         * which has no alpha.
         */
        fun prepareShareBitmap(bitmap: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            return result
        }

        fun processScreenshot(bitmap: Bitmap) = prepareShareBitmap(bitmap)

        /**
         * Uses JPEG quality 90; use closes the stream even when compress throws.
         */
        fun saveScreenShot(bitmap: Bitmap, file: File) {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        /**
         * Renders the current window into a bitmap, so the decor view must be laid out: a zero
         * width or height makes createBitmap throw. insertImage returns null on failure, which
         * shows a toast instead of sharing.
         */
        fun shareScreenshot(activity: Activity?, body: String?) {
            activity ?: return
            val root = activity.window.decorView.rootView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val path = MediaStore.Images.Media.insertImage(activity.contentResolver, prepareShareBitmap(bitmap), "screenshot", null) ?: run {
                Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                return
            }
            val intent = Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_TEXT, body).putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
            activity.startActivity(Intent.createChooser(intent, activity.getString(StringResources.share_app)))
        }

        /**
         * Builds a YouTube watch address from the id and opens it through openUrl.
         */
        fun playVideo(context: Context?, videoId: String?) = openUrl(context, "https://www.youtube.com/watch?v=$videoId")

        fun playTutorialVideo(context: Context?, videoId: String?) = playVideo(context, videoId)

        fun openYoutubeVideo(context: Context?, videoId: String?) = playVideo(context, videoId)

        fun showTutorial(context: Context?, videoId: String?) = playVideo(context, videoId)

        /**
         * getPackageInfo throws NameNotFoundException for a package that is absent, which becomes
         * false.
         */
        fun isAppInstalled(context: Context?, packageName: String?): Boolean {
            if (context == null || packageName == null) return false
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        fun isMainAppInstalled(context: Context?) = isAppInstalled(context, "com.valmerix")

        fun canUseGPay(context: Context?) = isAppInstalled(context, "com.google.android.apps.nbu.paisa.user")

        /**
         * Decided by the manufacturer string alone, ignoring case.
         */
        fun isXiaomiOrMiui(context: Context?) = Build.MANUFACTURER.equals("xiaomi", true)

        /**
         * Marks the rating as given before opening the store listing, so later prompts stay away
         * even if the store fails to open.
         */
        fun rateApp(context: Context?, preferences: SharedPreferences?) {
            context ?: return
            saveRatingGiven(context, preferences)
            openUrl(context, "market://details?id=" + context.packageName)
        }

        fun rateOnPlayStore(context: Context?, preferences: SharedPreferences?) = rateApp(context, preferences)

        fun openPlayStoreRating(context: Context?, preferences: SharedPreferences?) = rateApp(context, preferences)

        fun saveRatingGiven(context: Context?, preferences: SharedPreferences?) {
            preferences?.edit()?.putBoolean("playstore_rating_given", true)?.apply()
        }

        fun savePlayStoreRatingShown(context: Context?, preferences: SharedPreferences?) {
            preferences?.edit()?.putBoolean("playstore_rating_shown", true)?.apply()
        }

        fun showPlayStoreRating(activity: Activity?, preferences: SharedPreferences?) {
            // A rating already given suppresses the prompt; the shown flag is saved before the
            // dialog appears.
            if (activity == null || activity.isFinishing || preferences?.getBoolean("playstore_rating_given", false) == true) return
            savePlayStoreRatingShown(activity, preferences)
            AlertDialog.Builder(activity)
                .setMessage(StringResources.rate_on_playstore_msg)
                .setPositiveButton(StringResources.rate) { _, _ -> rateApp(activity, preferences) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        fun showRatingPrompt(activity: Activity?, preferences: SharedPreferences?) = showPlayStoreRating(activity, preferences)

        /**
         * Shows the prompt only while the shown flag is unset, so it appears once until the
         * preferences are cleared.
         */
        fun showPromptIfNeeded(activity: Activity?, preferences: SharedPreferences?, drawer: View?) {
            if (preferences?.getBoolean("playstore_rating_shown", false) != true) showPlayStoreRating(activity, preferences)
        }

        /**
         * Logs the rating; 4 or 5 then opens the store, while 3 or less only marks the rating as
         * given, so no further prompt appears.
         */
        fun logRatingEvent(rating: Int, activity: Activity?, userKey: String?, event: String?) {
            activity ?: return
            val bundle = Bundle()
            bundle.putInt("rating", rating)
            FirebaseAnalytics.getInstance(activity).logEvent(event ?: "app_rating", bundle)
            if (rating >= 4) rateApp(activity, defaultPrefs(activity)) else saveRatingGiven(activity, defaultPrefs(activity))
        }

        fun sendPlayStoreRating(rating: Int, activity: Activity?, token: String?, event: String?) = logRatingEvent(rating, activity, token, event)

        /** Logs the rating, then saves it with the caller's text on the server (SaveUserRating). */
        fun submitAppRating(rating: Int, activity: Activity?, token: String?, event: String?) {
            logRatingEvent(rating, activity, token, event)
            // Takes the API service from the application's component; with an application of
            // another type the method ends here, after the event was already logged. The launch
            // below runs in the activity's lifecycle scope, so it stops when the activity is
            // destroyed, and runCatching swallows any failure.
            val api = ((activity?.application as? com.valmerix.BaseApplication)?.generatedComponent() as? com.valmerix.ApplicationComponent)?.apiServiceProvider?.get() ?: return
            val params = CommonParams.Builder().addIfNotNull(token, "token").addIfNotNull("YOUR_API_KEY", "apiKey").addIfNotNull(rating, "rating").build(event, "comment")
            (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope?.launch { runCatching { api.saveUserRating(params.map) } }
        }

        /** Opens Play's in-app review sheet, once the review info has been fetched. */
        fun showInAppReview(activity: Activity?, manager: ReviewManager?, info: ReviewInfo?) {
            // info must come from an earlier review-flow request; any null argument does nothing.
            if (activity == null || manager == null || info == null) return
            manager.launchReviewFlow(activity, info)
        }

        /**
         * Before Android O there are no channels, so the check passes.
         */
        fun isNotificationChannelCreated(context: Context?, channelId: String?): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
            val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return false
            return manager.getNotificationChannel(channelId) != null
        }

        fun hasNotificationChannel(context: Context?, channelId: String?) = isNotificationChannelCreated(context, channelId)

        fun isChannelCreated(context: Context?, channelId: String?) = isNotificationChannelCreated(context, channelId)

        /**
         * Creating a channel under an id that already exists adds no second channel; it only
         * refreshes the name.
         */
        fun createNotificationChannel(context: Context?) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
            manager.createNotificationChannel(
                NotificationChannel(STREAK_CHANNEL_ID, context.getString(StringResources.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        fun createChannel(context: Context?) = createNotificationChannel(context)

        /**
         * True only when a running process with this package's name is marked foreground.
         */
        fun isAppRunning(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
            return manager.runningAppProcesses?.any {
                it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } == true
        }

        fun isAppInForeground(context: Context?) = isAppRunning(context)

        /**
         * An empty title stops before anything is logged; otherwise the event is logged and the
         * description shown as HTML.
         */
        fun showNotificationDialog(activity: Activity?, title: String?, description: String?, type: String?, typeName: String?) {
            if (activity == null || activity.isFinishing || TextUtils.isEmpty(title)) return
            trackInAppNotification(activity, title, description, type, typeName)
            AlertDialog.Builder(activity).setTitle(title).setMessage(fromHtml(description))
                .setPositiveButton(android.R.string.ok, null).show()
        }

        fun showInfinityNotification(activity: Activity?, title: String?, description: String?, type: String?, typeName: String?) =
            showNotificationDialog(activity, title, description, type, typeName)

        /**
         * Writes to the user preference file through saveUserCache, pairing the device token with
         * the cached user id.
         */
        fun updateDeviceToken(context: Context?, deviceToken: String?, userToken: String?) {
            context ?: return
            saveUserCache(userPrefs(context), deviceToken, UserCacheManager(context).userId)
        }

        /**
         * Creates the channel on first need, then posts with the channel id as notification id, so
         * each new streak notification replaces the last. A SecurityException, as when
         * notification permission is denied, is only logged.
         */
        private fun notify(context: Context, text: String) {
            if (!isNotificationChannelCreated(context, STREAK_CHANNEL_ID)) createNotificationChannel(context)
            val notification = NotificationCompat.Builder(context, STREAK_CHANNEL_ID)
                .setSmallIcon(DrawableResources.ic_valmerix_notification)
                .setContentTitle(context.getString(StringResources.streaks))
                .setContentText(text)
                .setAutoCancel(true)
                .build()
            try {
                NotificationManagerCompat.from(context).notify(STREAK_CHANNEL_ID.toInt(), notification)
            } catch (e: SecurityException) {
                Log.e(TAG, "notification not allowed", e)
            }
        }

        /**
         * The fixed request code and target make every call yield a matching PendingIntent, which
         * is how cancelStreakReminder finds the alarm. FLAG_UPDATE_CURRENT refreshes the extras,
         * and FLAG_IMMUTABLE is required on newer Android.
         */
        private fun streakReminderIntent(context: Context): PendingIntent {
            val intent = Intent(context, MyNotificationPublisher::class.java)
            intent.putExtra("title", context.getString(StringResources.streaks))
            intent.putExtra("text", context.getString(StringResources.streaks_will_help))
            intent.putExtra("intent", Intent(context, HomeActivity::class.java))
            return PendingIntent.getBroadcast(context, STREAK_CHANNEL_ID.toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         * Wakes the device after the given minutes, 30 giving now plus 1,800,000 ms. A new call
         * replaces the pending alarm because the PendingIntent matches, and set() may be delivered
         * late on newer Android.
         */
        fun scheduleStreakReminder(minutes: Int, context: Context?) {
            context ?: return
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes.toLong()), streakReminderIntent(context))
        }

        fun cancelStreakReminder(context: Context?) {
            context ?: return
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(streakReminderIntent(context))
        }

        /**
         * Saves the streak time for the date before cancelling, so progress is kept.
         */
        fun cancelStreakReminder(context: Context?, date: Date?) {
            syncStreak(context, date)
            cancelStreakReminder(context)
        }

        fun clearStreak(context: Context?) = cancelStreakReminder(context)

        fun showStreakRemainingTime(minutes: Int, context: Context?) {
            context ?: return
            Toast.makeText(context, "$minutes min more to complete today's streak", Toast.LENGTH_SHORT).show()
        }

        fun showStreakMessage(minutes: Int, context: Context?) = showStreakRemainingTime(minutes, context)

        /**
         * Posts the streak definition text as a notification.
         */
        fun onStreakGoalReached(context: Context?) {
            context ?: return
            notify(context, context.getString(StringResources.streak_definition))
        }

        fun showStreakNotification(context: Context?) = onStreakGoalReached(context)

        fun showStreakReward(context: Context?) = onStreakGoalReached(context)

        /**
         * First tries to update the date's existing row with the new duration; if a row was
         * updated it stops here, so each day's row is inserted once and later calls change only
         * its duration.
         */
        fun saveStreakTime(context: Context?, date: String?, seconds: Long) {
            if (context == null || date == null) return
            val resolver = context.contentResolver
            val values = ContentValues()
            values.put(DailyStreaks.DURATION, seconds)
            if (resolver.update(Uri.withAppendedPath(DailyStreaks.CONTENT_URI, date), values, null, null) > 0) return
            // All three start at 1 for a first day with no history. The date string must match
            // AppConstants.DATE_FORMAT_UNDERSCORE, since a failed parse throws on the !! below.
            var streakCount = 1
            var longest = 1
            var totalDays = 1
            // The streak goes on from the day before's row only; after a missed day it starts at 1.
            val day = Calendar.getInstance().apply { time = AppConstants.DATE_FORMAT_UNDERSCORE.parse(date)!! }
            val dayOfYear = day.get(Calendar.DAY_OF_YEAR)
            day.add(Calendar.DAY_OF_YEAR, -1)
            resolver.query(Uri.withAppendedPath(DailyStreaks.CONTENT_URI, AppConstants.DATE_FORMAT_UNDERSCORE.format(day.time)), null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    streakCount = cursor.getInt(cursor.getColumnIndexOrThrow(DailyStreaks.STREAK_COUNT)) + 1
                }
            }
            // Reads the last row in the provider's order for the longest streak and counts all
            // rows. With yesterday at streak 4 and a longest of 6, today gets streak 5, longest 6,
            // and total days equal to the row count plus one; an empty table leaves all three at
            // 1.
            resolver.query(DailyStreaks.CONTENT_URI, null, null, null, null)?.use { cursor ->
                if (cursor.moveToLast()) {
                    longest = maxOf(streakCount, cursor.getInt(cursor.getColumnIndexOrThrow(DailyStreaks.LONGEST_STREAK)))
                    totalDays = cursor.count + 1
                }
            }
            // The day of year serves as _id, so the 32nd day gets 32.
            values.put("_id", dayOfYear)
            values.put(DailyStreaks.DATE, date)
            values.put(DailyStreaks.STREAK_COUNT, streakCount)
            values.put(DailyStreaks.LONGEST_STREAK, longest)
            values.put(DailyStreaks.TOTAL_LEARNING_DAYS, totalDays)
            resolver.insert(DailyStreaks.CONTENT_URI, values)
        }

        fun saveStreakProgress(context: Context?, date: String?, seconds: Long) = saveStreakTime(context, date, seconds)

        fun isMainApp(): Boolean = "com.valmerix.class8".equals("com.valmerix", ignoreCase = true)

        /**
         * Compares the start of callDate with today's yyyy-MM-dd: a timestamp that begins with
         * today's date gives false, and any other value or null gives true.
         */
        fun isNotToday(callDate: String?): Boolean =
            callDate == null || !callDate.startsWith(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))

        fun saveStreak(context: Context?, date: String?, seconds: Long) = saveStreakTime(context, date, seconds)

        /**
         * Writes the duration kept in the streak file, 0 when absent, into the row for the given
         * date.
         */
        fun syncStreak(context: Context?, date: Date?) {
            if (context == null || date == null) return
            saveStreakTime(context, AppConstants.DATE_FORMAT_UNDERSCORE.format(date), streakPrefs(context).getLong("streak_duration", 0L))
        }

        fun checkStreakForDate(context: Context?, date: Date?) = syncStreak(context, date)

        fun updateStreakDate(context: Context?, date: Date?) = syncStreak(context, date)

        fun saveStreakDate(context: Context?, date: Date?) = syncStreak(context, date)

        /**
         * The three variants without a date below sync against the current date.
         */
        fun updateStreakStatus(context: Context?) = syncStreak(context, Date())

        fun refreshStreak(context: Context?) = syncStreak(context, Date())

        fun onScreenStop(context: Context?) = syncStreak(context, Date())

        /**
         * Needs a cached user. It sets the analytics user id, then asks Firebase Messaging for the
         * token and hands the result to UserCacheSaveListener.
         */
        fun initUserSession(activity: Activity?) {
            activity ?: return
            val cacheManager = UserCacheManager(activity)
            val user = cacheManager.userData ?: return
            FirebaseAnalytics.getInstance(activity).setUserId(user.userId.toString())
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(UserCacheSaveListener(cacheManager, user) as OnCompleteListener<String>)
        }

        fun onUserLoggedIn(activity: Activity?) = initUserSession(activity)

        /**
         * Logs sign_up or login before starting the session.
         */
        fun onUserLoggedIn(activity: Activity?, isNewUser: Boolean) {
            sendEvent(activity, if (isNewUser) "sign_up" else "login", null)
            initUserSession(activity)
        }

        fun onUserSignedIn(activity: Activity?) = initUserSession(activity)

        fun onLoginSuccess(activity: Activity?) = initUserSession(activity)

        fun handleLoginSuccess(activity: Activity?) = initUserSession(activity)

        /**
         * The user is saved first because initUserSession reads the cached user.
         */
        fun proceedAfterLogin(activity: Activity?, userCode: String?, user: UserProfile2?, isNewUser: Boolean) {
            saveUserData(activity, user)
            saveUserCode(activity, userCode)
            onUserLoggedIn(activity, isNewUser)
        }

        /**
         * Runs the call on the IO scheduler and handles the result on the main thread. A profile
         * counts as success only with a positive id and a non-empty token; it is then cached, the
         * session starts and the activity is recreated to show the signed-in state. Anything else,
         * an error included, shows a toast.
         */
        private fun login(activity: Activity?, call: Observable<UserProfile2>) {
            activity ?: return
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserProfile2> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(user: UserProfile2) {
                        if (user.userId > 0 && !TextUtils.isEmpty(user.token)) {
                            UserCacheManager(activity).saveUser(user)
                            initUserSession(activity)
                            activity.recreate()
                        } else {
                            Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }

                    override fun onComplete() {}
                })
        }

        /**
         * Sends the profile fields as a google-type social login; addIfNotNull leaves out null
         * fields, and the reply goes through login.
         */
        fun socialLogin(activity: Activity?, email: String?, firstName: String?, lastName: String?, socialUserId: String?, pictureUrl: String?, isNewUser: Boolean) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(email, "email")
            builder.addIfNotNull(firstName, "first_name")
            builder.addIfNotNull(lastName, "last_name")
            builder.addIfNotNull(pictureUrl, "pic_big")
            builder.addIfNotNull(socialUserId, "socialUserID")
            builder.addIfNotNull("google", "userType")
            login(activity, RestClient.getApiInterfaceWithRxJava().socialLogin(CommonParams(builder).map))
        }

        fun signInWithGoogle(activity: Activity?, email: String?, firstName: String?, lastName: String?, socialUserId: String?, pictureUrl: String?, isNewUser: Boolean) =
            socialLogin(activity, email, firstName, lastName, socialUserId, pictureUrl, isNewUser)

        fun loginWithGoogle(activity: Activity?, email: String?, firstName: String?, lastName: String?, socialUserId: String?, pictureUrl: String?, isNewUser: Boolean) =
            socialLogin(activity, email, firstName, lastName, socialUserId, pictureUrl, isNewUser)

        /**
         * Password sign-in through the same login flow; saveCredentials below only signs in.
         */
        fun loginWithPassword(activity: Activity?, userName: String?, password: String?) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(userName, "userName")
            builder.addIfNotNull(password, "Password")
            login(activity, RestClient.getApiInterfaceWithRxJava().signIn(CommonParams(builder).map))
        }

        fun saveCredentials(activity: Activity?, userName: String?, password: String?) = loginWithPassword(activity, userName, password)

        /**
         * True when Google Play services report SUCCESS on this device.
         */
        fun isGoogleSignInEnabled(context: Context?) =
            context != null && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

        fun isGoogleLoginEnabled(context: Context?) = isGoogleSignInEnabled(context)

        fun isGoogleSignInSupported(context: Context?) = isGoogleSignInEnabled(context)

        fun onOneTapCancelled(context: Context?) = sendEvent(context, "one_tap_cancelled", null)

        /**
         * Returns the platform ANDROID_ID, or "" for null.
         */
        fun getDeviceIdentifier(context: Context?): String =
            if (context == null) "" else Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        /**
         * The cached user's shouldCheckDevice decides; no cached user gives false.
         */
        fun shouldSyncDevice(context: Context?) = context != null && UserCacheManager(context).userData?.shouldCheckDevice() == true

        /**
         * Stores the current device id under synced_device_id.
         */
        fun syncDevice(context: Context?, token: String?) {
            context ?: return
            defaultPrefs(context).edit().putString("synced_device_id", getDeviceIdentifier(context)).apply()
        }

        /**
         * Hashes the package name, a space and the first signing certificate's text with SHA-256,
         * keeps the first 9 bytes, and Base64-encodes them without padding or line breaks. That
         * gives 12 characters, of which the first 11 are returned.
         */
        fun getAppHash(context: Context?): String {
            context ?: return ""
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            val signature = info.signatures?.firstOrNull()?.toCharsString() ?: return ""
            val digest = MessageDigest.getInstance("SHA-256").digest((context.packageName + " " + signature).toByteArray())
            return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
        }

        fun getAppHashKey(context: Context?) = getAppHash(context)

        fun getHashKey(context: Context?) = getAppHash(context)

        /**
         * Saves the phone number, returns it to the caller as the phone extra with RESULT_OK, and
         * closes the screen.
         */
        fun continuePhoneVerification(activity: Activity?, phoneNumber: String?) {
            activity ?: return
            defaultPrefs(activity).edit().putString("verified_phone", phoneNumber).apply()
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("phone", phoneNumber))
            activity.finish()
        }

        /**
         * Wipes the local session, then starts the splash screen in a fresh task; CLEAR_TASK drops
         * every activity below it.
         */
        fun completeSignOut(activity: Activity?, phoneNumber: String?) {
            activity ?: return
            clearUserSession(activity)
            activity.startActivity(Intent(activity, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }

        /**
         * Clears the user cache, the whole default store (dark mode and saved sources included)
         * and the streak file, cancels the reminder alarm and removes shown notifications. The
         * streak rows in the content provider stay; resetAccountState deletes those.
         */
        fun clearUserSession(context: Context?) {
            context ?: return
            UserCacheManager(context).clear()
            defaultPrefs(context).edit().clear().apply()
            streakPrefs(context).edit().clear().apply()
            cancelStreakReminder(context)
            NotificationManagerCompat.from(context).cancelAll()
        }

        fun clearLocalData(context: Context?) = clearUserSession(context)

        fun clearReminders(context: Context?) = cancelStreakReminder(context)

        fun resetAlarms(context: Context?) = cancelStreakReminder(context)

        fun clearScheduledNotifications(context: Context?) {
            context ?: return
            NotificationManagerCompat.from(context).cancelAll()
        }

        fun resetNotifications(context: Context?) = clearScheduledNotifications(context)

        /**
         * Deletes every cached row that cacheApiResponse wrote.
         */
        fun resetCache(context: Context?) {
            context ?: return
            context.contentResolver.delete(ContentPageContract.DiscussOffline.CONTENT_URI, null, null)
            // The Store reads its cached rows while this date is set.
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("store_api_hit_date").apply()
        }

        fun resetLocalData(context: Context?) = clearUserSession(context)

        /**
         * Clears the given preferences and deletes all streak rows.
         */
        fun resetAccountState(preferences: SharedPreferences?, resolver: ContentResolver?) {
            preferences?.edit()?.clear()?.apply()
            resolver?.delete(DailyStreaks.CONTENT_URI, null, null)
        }

        fun resetUserData(preferences: SharedPreferences?, resolver: ContentResolver?) = resetAccountState(preferences, resolver)

        /**
         * Drops the saved class and the store date, then notifies observers of the streak URI so
         * they reload.
         */
        fun syncPreferences(preferences: SharedPreferences?, resolver: ContentResolver?) {
            preferences?.edit()?.remove("catId")?.remove("catName")?.remove("store_api_hit_date")?.apply()
            resolver?.notifyChange(StreakContract.CONTENT_URI, null)
        }

        fun syncUserPreferences(preferences: SharedPreferences?, resolver: ContentResolver?) = syncPreferences(preferences, resolver)

        /**
         * Upserts by key: it updates the row at the key's path and inserts only when no row
         * changed.
         */
        fun cacheApiResponse(context: Context?, key: String?, json: String?) {
            context ?: return
            val values = ContentValues().apply { put("list_name", key); put("list_data", json) }
            if (context.contentResolver.update(Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, key), values, null, null) == 0)
                context.contentResolver.insert(ContentPageContract.DiscussOffline.CONTENT_URI, values)
        }

        fun cacheResponse(context: Context?, key: String?, json: String?) = cacheApiResponse(context, key, json)

        fun saveCacheData(context: Context?, key: String?, json: String?) = cacheApiResponse(context, key, json)

        fun saveApiCache(context: Context?, key: String?, json: String?) = cacheApiResponse(context, key, json)

        fun putCachedJson(context: Context?, key: String?, json: String?) = cacheApiResponse(context, key, json)

        fun saveString(context: Context?, key: String?, value: String?) {
            context ?: return
            defaultPrefs(context).edit().putString(key, value).apply()
        }

        /**
         * Missing keys and a null context read as false.
         */
        fun getBooleanPreference(context: Context?, key: String?): Boolean =
            context != null && defaultPrefs(context).getBoolean(key, false)

        fun getBooleanPref(context: Context?, key: String?) = getBooleanPreference(context, key)

        fun putBooleanPreference(context: Context?, key: String?, value: Boolean) {
            context ?: return
            defaultPrefs(context).edit().putBoolean(key, value).apply()
        }

        fun setBooleanPref(context: Context?, key: String?, value: Boolean) = putBooleanPreference(context, key, value)

        /**
         * Allows one fetch an hour: 40 minutes after the last stamp it returns false, and after 61
         * it stores the new time and returns true. The stamp is written when it answers true,
         * before the caller fetches, so a failed fetch still waits the hour. Null preferences
         * always allow.
         */
        fun shouldFetchWeakTopics(preferences: SharedPreferences?): Boolean {
            preferences ?: return true
            val now = System.currentTimeMillis()
            if (now - preferences.getLong("weak_topics_fetched_at", 0L) < TimeUnit.HOURS.toMillis(1)) return false
            preferences.edit().putLong("weak_topics_fetched_at", now).apply()
            return true
        }

        /**
         * Starts with no reason chosen (-1); the OK listener gets the cached user, the post id and
         * the activity to send the report.
         */
        fun showReportDialog(activity: Activity?, postId: String?, isDoubt: Boolean) {
            if (activity == null || activity.isFinishing || postId == null) return
            AlertDialog.Builder(activity)
                .setSingleChoiceItems(AppConstants.REPORT_REASONS, -1, null)
                .setPositiveButton(android.R.string.ok, ReportForumClickListener(UserCacheManager(activity), postId, activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        fun openReport(activity: Activity?, postId: String?, isDoubt: Boolean) = showReportDialog(activity, postId, isDoubt)

        fun onDemoReportClosed(activity: Activity?, postId: String?, isDoubt: Boolean) = showReportDialog(activity, postId, isDoubt)

        /**
         * Lists the reasons as plain items; the dismiss listener runs on any close, whether by OK
         * or otherwise.
         */
        fun showReportDemo(activity: Activity?, postId: String?, isDoubt: Boolean) {
            if (activity == null || activity.isFinishing || postId == null) return
            AlertDialog.Builder(activity)
                .setItems(AppConstants.REPORT_REASONS, null)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(DemoReportDismissListener(activity, postId, isDoubt))
                .show()
        }

        fun showReportDemoDialog(activity: Activity?, postId: String?, isDoubt: Boolean) = showReportDemo(activity, postId, isDoubt)

        fun openReportWithDemo(activity: Activity?, postId: String?, isDoubt: Boolean) = showReportDemo(activity, postId, isDoubt)

        fun performConfirmAction(activity: Activity?, title: String?, message: String?) {
            if (activity == null || activity.isFinishing) return
            AlertDialog.Builder(activity).setTitle(title).setMessage(fromHtml(message)).setPositiveButton(android.R.string.ok, null).show()
        }

        /**
         * Full-screen light dialog holding a WebView; null HTML loads an empty page, and relative
         * links have no base URL.
         */
        fun showFullScreenContent(activity: Activity?, html: String?) {
            if (activity == null || activity.isFinishing) return
            val dialog = Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar)
            val webView = WebView(activity)
            webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
            dialog.setContentView(webView)
            dialog.show()
        }

        fun showFirstReplyTip(activity: Activity?) {
            activity ?: return
            Toast.makeText(activity, StringResources.invite_a_friend_to_discuss, Toast.LENGTH_LONG).show()
        }

        fun showReplyHint(activity: Activity?) = showFirstReplyTip(activity)

        fun onFirstAnswerClick(context: Context?) = sendEvent(context, "first_answer_click", null)

        fun onFirstAskDoubt(context: Context?) = sendEvent(context, "first_ask_doubt", null)

        fun onFirstLaunch(context: Context?) = sendEvent(context, "first_launch", null)

        /** Opens a question: by its id, or the answered one that the server's message links to. */
        fun viewSolution(activity: Activity?, forumId: String?) {
            activity ?: return
            // Takes the first href value and uses its last path segment as the id, so text holding
            // href=".../question/99" opens 99; without an href the input itself is the id.
            val id = forumId?.let { Regex("href=\"([^\"]+)\"").find(it) }?.let { Uri.parse(it.groupValues[1]).lastPathSegment } ?: forumId
            activity.startActivity(Intent(activity, QuestionActivity::class.java).putExtra("forum_id", id))
        }

        fun openAnswerPage(activity: Activity?, forumId: String?) = viewSolution(activity, forumId)

        /** Keeps the vote and sends it to the server; with no direction (null) the server turns it over. */
        private fun saveVote(context: Context?, id: Any?, upvoted: Boolean?) {
            context ?: return
            // Only a known direction is remembered, per id in the upvotes file; null leaves local
            // state unchanged and omits IsUpvote, since addIfNotNull skips nulls.
            if (upvoted != null) context.getSharedPreferences("upvotes", Context.MODE_PRIVATE).edit().putBoolean(id.toString(), upvoted).apply()
            // true and null log upvote; false logs upvote_removed.
            sendEvent(context, if (upvoted != false) "upvote" else "upvote_removed", id?.toString())
            val params = CommonParams.Builder().addIfNotNull(UserCacheManager(context).token, "token").addIfNotNull("YOUR_API_KEY", "apiKey")
                .addIfNotNull(id, "PostId").addIfNotNull(upvoted?.let { if (it) 1 else 0 }, "IsUpvote").build()
            // The response and any failure are both ignored.
            RestClient.getNewApiInterface().saveUpvote(params.map).enqueue(object : retrofit2.Callback<com.valmerix.datamodels.ApiResponse> {
                override fun onResponse(call: retrofit2.Call<com.valmerix.datamodels.ApiResponse>, response: retrofit2.Response<com.valmerix.datamodels.ApiResponse>) {}
                override fun onFailure(call: retrofit2.Call<com.valmerix.datamodels.ApiResponse>, t: Throwable) {}
            })
        }

        fun upvote(context: Context?, id: Any?) = saveVote(context, id, true)

        fun upvoteAnswer(context: Context?, id: Any?) = saveVote(context, id, true)

        // The reply screen sends this for an upvote and for taking one back.
        fun sendUpvote(context: Context?, id: Any?) = saveVote(context, id, null)

        fun onUpvoteAdded(context: Context?, id: Any?) = saveVote(context, id, true)

        fun removeUpvote(context: Context?, id: Any?) = saveVote(context, id, false)

        fun onUpvoteRemoved(context: Context?, id: Any?) = saveVote(context, id, false)

        /**
         * Only ContentPageList items with an icon link are preloaded into Glide's cache.
         */
        fun prefetchContent(context: Context?, item: Any?) {
            context ?: return
            val url = (item as? ContentPageList)?.iconLink ?: return
            Glide.with(context).load(url).preload()
        }

        /**
         * Compares the stored minimum version, 0 when absent, with the installed versionCode: a
         * required 120 against 118 opens the store listing, finishes the activity and returns
         * true.
         */
        fun isForceUpdateRequired(activity: Activity?): Boolean {
            activity ?: return false
            val required = defaultPrefs(activity).getInt("force_update_version", 0)
            val current = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
            if (required <= current) return false
            openUrl(activity, "market://details?id=" + activity.packageName)
            activity.finish()
            return true
        }

        /**
         * Maps payment mode codes to labels; 4 and 8 share one label, and unknown codes give "".
         */
        fun getPaymentThrough(mode: Int): String = when (mode) {
            0 -> "Credit/Debit card"
            1 -> "Netbanking"
            2 -> "UPI"
            3 -> "Google Pay"
            4, 8 -> "PhonePe"
            5 -> "Wallets"
            6 -> "Paytm"
            else -> ""
        }

        fun getPaymentMethodName(mode: Int) = getPaymentThrough(mode)

        fun getPaymentThroughName(mode: Int) = getPaymentThrough(mode)

        fun getPaymentMedium(mode: Int) = getPaymentThrough(mode)

        fun getPaymentOption(mode: Int) = getPaymentThrough(mode)

        /**
         * Counts as enabled when never set.
         */
        fun isPayuEnabled(context: Context?) = context != null && defaultPrefs(context).getBoolean("payu_enabled", true)

        /**
         * Joins key, txnId, amount, productInfo, firstName, email, udf1 to udf5, five empty fields
         * and the salt with "|", nulls as empty. The SHA-512 of that string is stored as lowercase
         * hex, 128 characters, in paymentHash only; any change to the field order changes the
         * hash.
         */
        fun generatePayuHashes(params: PaymentParams, salt: String?): PayuHashes {
            val hashes = PayuHashes()
            val data = listOf(params.key, params.txnId, params.amount, params.productInfo, params.firstName, params.email,
                params.udf1, params.udf2, params.udf3, params.udf4, params.udf5, "", "", "", "", "", salt)
            val digest = MessageDigest.getInstance("SHA-512").digest(data.joinToString("|") { it ?: "" }.toByteArray())
            hashes.paymentHash = digest.joinToString("") { "%02x".format(it) }
            return hashes
        }

        fun generateHashes(params: PaymentParams, salt: String?) = generatePayuHashes(params, salt)

        fun calculateHashes(params: PaymentParams, salt: String?) = generatePayuHashes(params, salt)

        /**
         * Only users whose cache shows no subscription get the popup.
         */
        fun isPaymentFailurePopupAllowed(context: Context?): Boolean {
            context ?: return false
            return !UserCacheManager(context).isSubscribed
        }

        /**
         * Records the payment source, as preference and event, before opening the plans; the
         * coupon extra is added only when a code is given.
         */
        private fun openPlans(activity: Activity?, source: String?, couponCode: String? = null) {
            activity ?: return
            setPaymentSource(activity, source)
            val intent = Intent(activity, PaymentBaseActivity::class.java).putExtra("source", source)
            if (couponCode != null) intent.putExtra("couponCode", couponCode)
            activity.startActivity(intent)
        }

        fun openSubscriptionPage(activity: Activity?, source: String?) = openPlans(activity, source)

        /**
         * OK opens the plans with the source and the optional coupon; Cancel just closes.
         */
        private fun offerDialog(activity: Activity?, title: String?, message: String?, source: String, couponCode: String? = null) {
            if (activity == null || activity.isFinishing) return
            AlertDialog.Builder(activity).setTitle(title).setMessage(fromHtml(message))
                .setPositiveButton(android.R.string.ok) { _, _ -> openPlans(activity, source, couponCode) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /**
         * Wraps the index with floorMod: with 3 texts, index 4 picks 1 and index -1 picks 2. An
         * empty array gives "".
         */
        private fun adText(context: Context, arrayId: Int, index: Int): String {
            val texts = context.resources.getStringArray(arrayId)
            return if (texts.isEmpty()) "" else texts[Math.floorMod(index, texts.size)]
        }

        /**
         * Title and message come from parallel arrays at the same index.
         */
        fun checkSpecialOffer(index: Int, activity: Activity?) {
            activity ?: return
            offerDialog(activity, adText(activity, StringIds.ad_main_text, index), adText(activity, StringIds.ad_sub_text, index), "Special Offer")
        }

        fun showSpecialOffer(index: Int, activity: Activity?) = checkSpecialOffer(index, activity)

        fun showOfferPopup(index: Int, activity: Activity?) = checkSpecialOffer(index, activity)

        /**
         * Removes the pending link before opening it, so it opens only once.
         */
        fun showPendingPopup(activity: Activity?) {
            activity ?: return
            val prefs = defaultPrefs(activity)
            val link = prefs.getString("pending_popup_link", null) ?: return
            prefs.edit().remove("pending_popup_link").apply()
            openDeepLink(link, activity, "Pending Popup")
        }

        fun showEmoneyPopup(activity: Activity?, preferences: SharedPreferences?, eMoney: String?) {
            activity ?: return
            offerDialog(activity, eMoney, activity.getString(StringResources.invite_friends), "EMoney Popup")
        }

        fun showValmeRixMoneyDialog(activity: Activity?, preferences: SharedPreferences?, eMoney: String?) =
            showEmoneyPopup(activity, preferences, eMoney)

        fun onBannerClosed(context: Context?, preferences: SharedPreferences?) {
            preferences?.edit()?.putLong("banner_closed_at", System.currentTimeMillis())?.apply()
        }

        /**
         * Paid users always count as at the limit; others reach it at 3, so "2" gives false and
         * "3" true, and a count that does not parse reads as 0.
         */
        fun isAppPopupLimitReached(userCacheManager: UserCacheManager?, popupCount: String?): Boolean =
            userCacheManager?.isPaidUser == true || (popupCount?.toIntOrNull() ?: 0) >= 3

        /**
         * With no description the message is the coupon code in bold; the code also travels to the
         * plans screen.
         */
        fun showCouponPopup(couponCode: String?, popupCount: String?, packageName: String?, activity: Activity?, title: String?, description: String?, requestCode: Int, source: String?) {
            activity ?: return
            val message = if (TextUtils.isEmpty(description)) "<b>$couponCode</b>" else description
            offerDialog(activity, title, message, source ?: "Coupon Popup", couponCode)
        }

        /**
         * Reads the shared companion fields and uses the code itself as the title.
         */
        fun showCouponCodePopup(activity: Activity?, couponCode: String?) =
            showCouponPopup(couponCode, appPopupCount, couponPackageName, activity, couponCode, null, 0, "Coupon Popup")

        /**
         * The same listener serves OK and Cancel, so it must check which button it got.
         */
        private fun listenerDialog(activity: Activity?, title: String, listener: DialogInterface.OnClickListener) {
            if (activity == null || activity.isFinishing) return
            AlertDialog.Builder(activity).setMessage(title)
                .setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).show()
        }

        fun showCouponDialog(activity: Activity?, preferences: SharedPreferences?, index: Int, listener: DialogInterface.OnClickListener) {
            activity ?: return
            listenerDialog(activity, adText(activity, StringIds.ad_main_text, index), listener)
        }

        fun showBannerDialog(activity: Activity?, preferences: SharedPreferences?, index: Int, listener: DialogInterface.OnClickListener) =
            showCouponDialog(activity, preferences, index, listener)

        fun showRefundDialog(activity: Activity?, listener: DialogInterface.OnClickListener) {
            activity ?: return
            listenerDialog(activity, adText(activity, StringIds.ad_sub_text, 0), listener)
        }

        /**
         * Only OK forwards the index and the pressed button view; the cast holds because
         * listenerDialog builds this AlertDialog type.
         */
        fun showCouponDialog(activity: Activity?, preferences: SharedPreferences?, index: Int, listener: com.valmerix.callback.ItemClickListener) =
            showCouponDialog(activity, preferences, index, DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) listener.onItemClick(index, (dialog as AlertDialog).getButton(which))
            })

        fun showRefundDialog(activity: Activity?, listener: com.valmerix.callback.ItemClickListener) =
            showRefundDialog(activity, DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) listener.onItemClick(0, (dialog as AlertDialog).getButton(which))
            })

        /**
         * Reads banner_list_learn at click time; an empty or missing value parses to null and is
         * skipped. Only the first banner's URL is passed on.
         */
        fun showBannerDialog(activity: Activity?, preferences: SharedPreferences?, index: Int, listener: com.valmerix.callback.UrlCallback) =
            showCouponDialog(activity, preferences, index, DialogInterface.OnClickListener { _, which ->
                val banners = com.google.gson.Gson().fromJson(preferences?.getString("banner_list_learn", ""), Array<SubscriptionCoupon>::class.java)
                if (which == DialogInterface.BUTTON_POSITIVE && !banners.isNullOrEmpty()) listener.onUrlClick(banners[0].url)
            })

        /**
         * message_index picks the entry in each ad array, and "%s" in the main text becomes the
         * category name. The button text changes only when button is a TextView; the card and the
         * content then become visible.
         */
        fun showInfinityBanner(activity: Activity?, card: CardView?, content: View?, mainText: TextView?, subText: TextView?, subText2: TextView?,
                               logo: View?, image: View?, button: View?, categoryName: String?) {
            if (activity == null || card == null) return
            val index = defaultPrefs(activity).getInt("message_index", 0)
            mainText?.text = fromHtml(adText(activity, StringIds.ad_main_text, index).replace("%s", categoryName ?: ""))
            subText?.text = fromHtml(adText(activity, StringIds.ad_sub_text, index))
            subText2?.text = fromHtml(adText(activity, StringIds.ad_sub_text_2, index))
            (button as? TextView)?.text = adText(activity, StringIds.ad_button_text, index)
            card.visibility = View.VISIBLE
            content?.visibility = View.VISIBLE
        }

        /**
         * Forwards title, subtitle and first as the three banner texts.
         */
        fun setupInfinityBanner(activity: Activity?, card: CardView?, content: View?, title: TextView?, subtitle: TextView?, first: TextView?,
                                second: TextView?, third: TextView?, fourth: TextView?, categoryName: String?) =
            showInfinityBanner(activity, card, content, title, subtitle, first, null, null, null, categoryName)

        /**
         * Shares message_index with the banner; the refer button hides when referral is off.
         */
        fun setReferralViews(activity: Activity?, title: TextView?, statement: TextView?, referText: TextView?, referImage: ImageView?, isReferActive: Boolean) {
            activity ?: return
            val index = defaultPrefs(activity).getInt("message_index", 0)
            title?.text = fromHtml(adText(activity, StringIds.referral_title, index))
            statement?.text = fromHtml(adText(activity, StringIds.referral_text, index))
            referText?.text = adText(activity, StringIds.referral_button, index)
            referText?.visibility = if (isReferActive) View.VISIBLE else View.GONE
        }

        /**
         * Logs Firebase's standard purchase event with item id and name, then fades in the success
         * view.
         */
        private fun showPurchaseSuccess(bundleId: Any?, title: String?, successView: ViewBinding?, activity: Activity?) {
            if (activity == null || successView == null) return
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, bundleId?.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title)
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
            successView.root.visibility = View.VISIBLE
            animateView(activity, successView.root)
        }

        fun showPaymentSuccess(bundleId: Any?, isInfinity: Boolean, isExpanded: Boolean, title: String?, successView: ViewBinding?, courses: List<*>?, activity: Activity?) =
            showPurchaseSuccess(bundleId, title, successView, activity)

        fun showSuccessScreen(bundleId: Any?, isInfinity: Boolean, isExpanded: Boolean, title: String?, successView: ViewBinding?, courses: List<*>?, activity: Activity?) =
            showPurchaseSuccess(bundleId, title, successView, activity)

        fun updatePurchaseViews(bundleId: Any?, isInfinity: Boolean, isExpanded: Boolean, title: String?, successView: ViewBinding?, courses: List<*>?, activity: Activity?) =
            showPurchaseSuccess(bundleId, title, successView, activity)

        /**
         * Shows the success view only while the banner has not been dismissed.
         */
        fun setupBundleBanner(bundleId: Any?, checkDevice: Boolean, isBannerDismissed: Boolean, title: String?, successView: ViewBinding?, courses: List<*>?, activity: Activity?) {
            if (!isBannerDismissed) showPurchaseSuccess(bundleId, title, successView, activity)
        }

        fun setupPurchaseSuccess(bundleId: Any?, userId: Any?, userName: String?, title: String?, successView: ViewBinding?, courses: List<*>?, activity: Activity?) =
            showPurchaseSuccess(bundleId, title, successView, activity)

        /**
         * Keeps the full text in the view's tag on the first call, so repeated calls always cut
         * from the original and never from already shortened text; any other use of the tag breaks
         * this. The work is posted because the line count needs a layout.
         */
        fun makeTextViewResizable(textView: TextView, maxLine: Int, expandText: String, viewMore: Boolean, expand: Boolean) {
            if (textView.tag == null) textView.tag = textView.text
            textView.post {
                val full = textView.tag.toString()
                // Text that fits, a limit of zero or less, or a missing layout shows in full.
                if (maxLine <= 0 || textView.lineCount <= maxLine || textView.layout == null) {
                    textView.text = full
                    return@post
                }
                val end = maxOf(0, textView.layout.getLineEnd(maxLine - 1) - expandText.length)
                val shown = SpannableStringBuilder(full.substring(0, end)).append(expandText)
                // The span over the suffix handles the toggle, and the link movement method set
                // below lets it receive taps.
                shown.setSpan(ReadMoreClickableSpan(viewMore, textView, expand, maxLine), end, shown.length, 0)
                textView.text = shown
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
