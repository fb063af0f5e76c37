/*
 * Tracks how many times the app has been opened and uses that count to choose coupon popups, an
 * in-app rating bottom sheet or a Play Store rating prompt. The instance side is a Retrofit
 * callback and a Facebook Graph "me" callback, and keeps no state of its own. All shared state
 * lives in the companion: the "apprater" preferences, the launch count, the rating dialog and the
 * analytics instance. Both lateinit fields are assigned only inside showFeedbackPrompt, so that
 * call must come before getPrefs, shouldShowRating or updateStarRating. The rest of the companion
 * is small standalone helpers for numbers, strings, keys and toasts.
 */
package androidx.compose.foundation.text

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast
import com.valmerix.Course.ClickDispatcher
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.activity.DialogShowListener
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.MultiCallback
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.util.ButtonEnableWatcher
import com.valmerix.util.CommonUtil
import com.valmerix.util.FeedbackRunnable
import com.valmerix.util.HomePopupType
import com.valmerix.util.UserCacheManager
import androidx.compose.ui.input.key.key
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.internal.Utility
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Objects
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements both callback interfaces, so one instance can be handed to Retrofit or to the
 * Facebook SDK's cached Graph request.
 */
class o1() : Callback<Any>, Utility.GraphMeRequestWithCacheCallback {

    /**
     * Both arguments are discarded; this only delegates to the no-argument constructor.
     */
    constructor(first: String, second: String) : this()

    /**
     * Builds a Profile from the JSON fields and installs it as the SDK's current profile.
     * optString returns a non-null string for a present object, so userId is null only when
     * jsonObject itself is null.
     */
    public override fun onSuccess(jsonObject: JSONObject?) {
        val userId = jsonObject?.optString("")

        if (userId == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        // The !! cannot throw here, because the null case returned above.
        val linkUri = jsonObject!!.optString("link")
        // Passing null as the fallback makes pictureUri null when the key is absent, and that null
        // becomes a null Uri below.
        val pictureUri = jsonObject.optString("profile_picture", null)

        val profile = Profile(
            userId,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            if (linkUri != null) Uri.parse(linkUri) else null,
            if (pictureUri != null) Uri.parse(pictureUri) else null
        )
        // Replaces whatever profile the SDK held before.
        Profile.setCurrentProfile(profile)
    }

    public override fun onFailure(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * Any exception from a null body or a body of another type is caught and printed, so a bad
     * response never escapes this callback.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Objects.toString(response)
        try {
            (response.body() as ApiResponse).getMessage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.message
    }

    companion object {
        /**
         * Holds the count stored by the latest showFeedbackPrompt call, after its increment.
         */
        var launchCount: Long = 0

        /**
         * Stays unassigned until showFeedbackPrompt runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var prefs: SharedPreferences
        /**
         * Keeps the most recently built rating sheet so the close icon can dismiss it.
         */
        var ratingDialog: BottomSheetDialog? = null
        /**
         * Assigned in showFeedbackPrompt and read again by updateStarRating when five stars are
         * chosen.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics
        fun getPrefs(): SharedPreferences {
            return prefs
        }

        /**
         * Runs once per app open and works in three stages: it bumps the stored launch count,
         * offers a coupon popup for some counts, then either opens the rating sheet or the Play
         * Store prompt. Each stage reads the same launchCount value, so one launch can trigger
         * both a coupon and a rating prompt.
         */
        @JvmStatic
        fun showFeedbackPrompt(activity: Activity) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE)
            val editor = getPrefs().edit()
            // With no stored value the first call yields 1. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            launchCount = (getPrefs().getLong("launch_count", 0)) + 1
            editor.putLong("launch_count", launchCount)
            editor.apply()
            Log.e("launchcount", "__$launchCount")
            Log.e("bbbb", "showNotificationForCoupon$launchCount")
            val userCacheManager = UserCacheManager(activity)
            val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
            // Coupon popups are shown only while the popup limit from the default preferences has
            // not been reached.
            if (!CommonUtil.isAppPopupLimitReached(userCacheManager, prefs.getString("", "0"))) {
                // && binds tighter than ||, so this reads as (count at most 10 and even) or count
                // equal to 3. Launch 3 passes through the second clause; launch 7 fails both.
                if (launchCount <= 10 && launchCount % 2 == 0L || launchCount == 3L) {
                    Log.e("bbbb", "showNotificationFirstBacth")
                    val userCache = UserCacheManager(activity)
                    // Takes the first word of the full name. split always returns at least one
                    // element, so the fallback to "" applies only when the name lookup yields
                    // null, while an exception falls back to getUserName.
                    val userName = try {
                        val nameParts = userCache.getUserData()?.getFullName()?.split(" ")
                        if (nameParts != null && nameParts.size > 0) nameParts[0] else ""
                    } catch (e: Exception) {
                        userCache.getUserName()
                    }
                    val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                    CommonUtil.appPopupCount = prefs.getString("", "0")
                    CommonUtil.couponPackageName = prefs.getString("", "")
                    var isdialog = false
                    var title = ""
                    var desc = ""
                    var lossCancellationType = ""

                    var requestCode = 0
                    // Only counts up to 10 get here, so toInt cannot overflow. Every count from 1
                    // upward that passes the condition above has its own branch, so the else arm
                    // is reached only for counts below 1.
                    when (launchCount.toInt()) {
                        2 -> {
                            title = "Welcome offer for " + userName + ""
                            desc = ""
                            lossCancellationType = "User_trgr_appOpen_2"
                            isdialog = true
                            requestCode = 5284
                        }

                        3 -> {
                            desc = ""
                            lossCancellationType = "User_trgr_appOpen_3"
                            isdialog = true
                            requestCode = 5286
                        }

                        4 -> {
                            desc = ""
                            lossCancellationType = "User_trgr_appOpen_4"
                            isdialog = true
                            requestCode = 5288
                        }

                        // Launch 6 is the only branch whose text includes the user name and the
                        // package name read above.
                        6 -> {
                            desc =
                                ("FIRST200 coupon unlocked specially for you, " + userName + ". Apply now & get ₹200 off on "
                                        + CommonUtil.couponPackageName
                                        + " Package")
                            lossCancellationType = "User_trgr_appOpen_6"
                            isdialog = true
                            requestCode = 5290
                        }

                        8 -> {
                            desc = ""
                            lossCancellationType = "User_trgr_appOpen_8"
                            isdialog = true
                            requestCode = 5292
                        }

                        10 -> {
                            title = "Surprise Gift for " + userName + ""
                            desc = ""
                            lossCancellationType = "User_trgr_appOpen_10"
                            isdialog = true
                            requestCode = 5294
                        }

                        else -> null
                    }
                    // Each branch sets its own request code and cancellation tag, and these are
                    // passed on together with the popup count and package name.
                    if (isdialog) {
                        CommonUtil.showCouponPopup(
                            "FIRST200",
                            CommonUtil.appPopupCount,
                            CommonUtil.couponPackageName,
                            activity,
                            title,
                            desc,
                            requestCode,
                            lossCancellationType
                        )
                    }
                } else if (launchCount > 10 && launchCount % 5 == 0L && launchCount <= 25) {
                    // Covers counts 15, 20 and 25, the multiples of 5 between 11 and 25.
                    Log.e("bbbb", "showNotificationSecondBacth")
                    CommonUtil.showCouponCodePopup(
                        activity,
                        "STUDYAPP200"
                    )
                } else if (launchCount % 5 == 0L && launchCount > 25) {
                    // Covers every multiple of 5 above 25, for example 30 and 35.
                    Log.e("bbbb", "showNotificationSecondBacth")
                    CommonUtil.showCouponCodePopup(activity, "")
                }
            }
            // From the sixth launch onward this counter goes up on every open, whether or not any
            // dialog is shown.
            if (launchCount > 5) {
                getPrefs().edit().putInt(
                    "dialog_rating_count",
                    getPrefs().getInt("dialog_rating_count", 0) + 1
                ).apply()
            }
            // shouldShowRating is evaluated twice, once for this log and once in the check below;
            // it only reads preferences, so both calls agree.
            Log.d("Hello everyone", shouldShowRating(launchCount).toString())
            // The sheet appears only when no other home dialog has claimed
            // HomeActivity.homeDialogType; setting it to RATING claims that slot for this sheet.
            if (HomeActivity.homeDialogType == null && shouldShowRating(launchCount)) {
                HomeActivity.homeDialogType = HomePopupType.RATING
                val context = activity.applicationContext ?: activity
                // Starts the Play in-app review request; its completion is handed to
                // MultiCallback.
                val requestReviewFlow = ReviewManagerFactory.create(context).requestReviewFlow()
                requestReviewFlow?.addOnCompleteListener(MultiCallback<Any>(3))
                firebaseAnalytics.logEvent("Feedback_Popup_Open", null)
                // The same layout holds a rating view and a like view; only the rating view is
                // shown here.
                val feedbackBinding = FeedbackDialogBinding.inflate(activity.layoutInflater)
                val dialog: BottomSheetDialog
                ratingDialog = BottomSheetDialog(activity)
                dialog = ratingDialog!!
                feedbackBinding.ratingLayout.visibility = View.VISIBLE
                feedbackBinding.likeLayout.visibility = View.GONE
                (feedbackBinding.ratingBar as RatingBar).numStars = 5
                // Each star passes its own position, so tapping the third star fills stars one to
                // three.
                feedbackBinding.star1Icon.setOnClickListener { updateStarRating(1, activity, feedbackBinding) }
                feedbackBinding.star2Icon.setOnClickListener { updateStarRating(2, activity, feedbackBinding) }
                feedbackBinding.star3Icon.setOnClickListener { updateStarRating(3, activity, feedbackBinding) }
                feedbackBinding.star4Icon.setOnClickListener { updateStarRating(4, activity, feedbackBinding) }
                feedbackBinding.star5Icon.setOnClickListener { updateStarRating(5, activity, feedbackBinding) }
                feedbackBinding.closeIcon.setOnClickListener { ratingDialog!!.dismiss() }
                feedbackBinding.noteText.addTextChangedListener(ButtonEnableWatcher(feedbackBinding))
                feedbackBinding.submitText.setOnClickListener(ClickDispatcher(10, activity, feedbackBinding))
                dialog.setContentView(feedbackBinding.root)
                // The sheet can't be dismissed by back press or outside touch; the close icon and
                // the submit handler are the ways out.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnShowListener(DialogShowListener())
                // Showing a dialog on a finishing or destroyed activity raises a
                // BadTokenException.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ratingDialog!!.show()
                }
            } else if (launchCount in 16..<24 && launchCount % 4 == 0L) {
                // Reached when the sheet is not shown, either because another dialog holds the
                // slot or because shouldShowRating is false; it fires only at counts 16 and 20.
                CommonUtil.showPlayStoreRating(activity, getPrefs())
            }
        }

        /**
         * Turns every star off, then turns on the first rating stars; a value outside 1 to 5
         * leaves all five off. A five-star rating also bumps a counter, opens the Play Store
         * prompt and logs an analytics event. In every case FeedbackRunnable is posted to run 1200
         * ms later on the main thread.
         */
        @JvmStatic
        fun updateStarRating(rating: Int, activity: Activity, feedbackBinding: FeedbackDialogBinding) {
            // Each star view is cast to ImageView so its drawable can be swapped.
            val star1 = feedbackBinding.star1Icon as ImageView
            val star2 = feedbackBinding.star2Icon as ImageView
            val star3 = feedbackBinding.star3Icon as ImageView
            val star4 = feedbackBinding.star4Icon as ImageView
            val star5 = feedbackBinding.star5Icon as ImageView

            // Reset all stars to "off" state
            star1.setImageResource(DrawableResources.ic_star_off)
            star2.setImageResource(DrawableResources.ic_star_off)
            star3.setImageResource(DrawableResources.ic_star_off)
            star4.setImageResource(DrawableResources.ic_star_off)
            star5.setImageResource(DrawableResources.ic_star_off)

            // Set stars to "on" based on user's rating
            when (rating) {
                1 -> star1.setImageResource(DrawableResources.ic_star_on)
                2 -> {
                    star1.setImageResource(DrawableResources.ic_star_on)
                    star2.setImageResource(DrawableResources.ic_star_on)
                }

                3 -> {
                    star1.setImageResource(DrawableResources.ic_star_on)
                    star2.setImageResource(DrawableResources.ic_star_on)
                    star3.setImageResource(DrawableResources.ic_star_on)
                }

                4 -> {
                    star1.setImageResource(DrawableResources.ic_star_on)
                    star2.setImageResource(DrawableResources.ic_star_on)
                    star3.setImageResource(DrawableResources.ic_star_on)
                    star4.setImageResource(DrawableResources.ic_star_on)
                }

                5 -> {
                    star1.setImageResource(DrawableResources.ic_star_on)
                    star2.setImageResource(DrawableResources.ic_star_on)
                    star3.setImageResource(DrawableResources.ic_star_on)
                    star4.setImageResource(DrawableResources.ic_star_on)
                    star5.setImageResource(DrawableResources.ic_star_on)
                    // Counts how many times a five-star rating has been given, stored beside the
                    // other rating keys.
                    getPrefs().edit().putInt(
                        "learn_5_star_rating",
                        getPrefs().getInt("learn_5_star_rating", 0) + 1
                    ).apply()
                    CommonUtil.showPlayStoreRating(activity, getPrefs())

                    val bundle = Bundle()
                    bundle.putString("Rating", rating.toString())
                    firebaseAnalytics.logEvent("Feedback_Popup_Rating_Given", bundle)
                }
            }

            // The runnable is posted after the star icons have been updated, whatever the rating.
            Handler(Looper.getMainLooper()).postDelayed(FeedbackRunnable(rating, activity, feedbackBinding), 1200)
        }

        /**
         * Uses one schedule when learn_page_rating is still its 0 default and another once it has
         * a value. Unrated: true at 5, 11, 21, 31 and so on. Rated: true at 21, 31 and so on, plus
         * 15, 25, 35 and so on when isRate5Count is set. For example, rated with isRate5Count true
         * at launch 15 gives (15 - 5) % 10 == 0, so true.
         */
        fun shouldShowRating(launchCount: Long): Boolean {
            if (getPrefs().getFloat("learn_page_rating", 0.0f) == 0.0f) {
                if (!(launchCount == 5L || launchCount == 11L)) {
                    if (launchCount > 11 && (launchCount - 11) % 10 == 0L) {
                        return true
                    }
                } else {
                    return true
                }
            } else {
                if (getPrefs().getBoolean("isRate5Count", false) && launchCount > 5 && (launchCount - 5) % 10 == 0L) {
                    return true
                }
                if (launchCount > 11 && (launchCount - 11) % 10 == 0L) {
                    return true
                }
            }
            return false
        }

        /**
         * Rounds to the nearest thousand, million or billion by adding half the unit (or
         * subtracting it for negatives) before Long division, which truncates toward zero. 1499
         * gives 1999/1000 = 1, 1500 gives 2, and -1500 gives -2000/1000 = -2. The cutoff 999500
         * switches to millions so that 999500 becomes 1 rather than 1000.
         */
        fun formatCompactNumber(n: Long): String {
            if (n <= -999500000) {
                return String.format("", ((n - 500000000) / 1000000000).toString() + "")
            } else if (n <= -999500) {
                return String.format("", ((n - 500000) / 1000000).toString() + "")
            } else if (n <= 0) {
                return String.format("", ((n - 500) / 1000).toString() + "")
            } else if (n < 999500) {
                return String.format("", ((n + 500) / 1000).toString() + "")
            } else if (n < 999500000) {
                return String.format("", ((n + 500000) / 1000000).toString() + "")
            } else {
                return String.format("", ((n + 500000000) / 1000000000).toString() + "")
            }
        }

        /**
         * Sends the ProtocolViolationException to RxJavaPlugins.onError, the global RxJava error
         * hook, instead of throwing it to the caller.
         */
        fun reportDuplicateSubscribe(subscriber: Class<*>) {
            val name = subscriber.getName()
            RxJavaPlugins.onError(
                ProtocolViolationException(
                    ("It is not allowed to subscribe with a(n) " + name + " multiple times. "
                            + "Please create a fresh instance of "
                            + name
                            + " and subscribe that to the target source instead.")
                )
            )
        }


        /**
         * The shifted value is narrowed with toInt, so only those 32 bits are compared with
         * keyCode.
         */
        fun isKeyCode(keyCode: Int, event: KeyEvent): Boolean {
            // Compares the upper 32 bits of the event's key with keyCode
            return ((androidx.compose.ui.input.key.KeyEvent(event).key.keyCode shr 32).toInt() == keyCode)
        }

        /**
         * Maps the codes 1 to 9 to names; any other value, including 0 and negatives, gives
         * "Invalid".
         */
        fun keyboardTypeName(keyboardType: Int): String {
            return when (keyboardType) {
                1 -> "Text"
                2 -> "Ascii"
                3 -> "Number"
                4 -> "Phone"
                5 -> "Uri"
                6 -> "Email"
                7 -> "Password"
                8 -> "NumberPassword"
                9 -> "Decimal"
                else -> "Invalid"
            }
        }

        /**
         * URLEncoder does form encoding, which writes spaces as "+" and escapes ! ' ( ). The
         * replacements turn that into percent encoding. A literal "+" in the input was already
         * encoded as %2B, so only spaces become %20.
         */
        fun urlEncode(value: String): String {
            try {
                return URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("", "~")
            } catch (e: UnsupportedEncodingException) {
                // UTF-8 is a charset every JVM must support, so this wrap into an unchecked
                // exception is not expected to run.
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun showNoInternetToast(context: Context) {
            val inflater = LayoutInflater.from(context)
            // Inflating with a null parent means the layout params of the root view are not
            // applied.
            val layout: View = inflater.inflate(LayoutRes.no_internet_toast, null)

            val toast = Toast(context)
            toast.setDuration(Toast.LENGTH_LONG)
            // Puts the toast at the top, stretched across the width and 100 pixels down.
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 100)
            toast.setView(layout)
            toast.show()
        }

        /**
         * Clamps only the upper side. A value below Int.MIN_VALUE is narrowed by toInt, which
         * keeps the low 32 bits, so -2147483649 becomes 2147483647.
         */
        fun clampToInt(value: Long): Int {
            return if (value > Int.MAX_VALUE.toLong()) Int.MAX_VALUE else value.toInt()
        }

        /**
         * Returns the first index at or after fromIndex whose character appears in chars, or
         * s.length when none does, never -1. For "a,b;c" with ",;" from index 2 the result is 3. A
         * fromIndex at or past the end returns s.length at once.
         */
        fun indexOfAnyChar(fromIndex: Int, s: String, chars: String): Int {
            for (index in fromIndex..<s.length) {
                val c = s[index]
                if (chars.contains(c)) return index
            }
            return s.length
        }

        /**
         * The returned iterator walks the array in index order and yields null elements as they
         * are.
         */
        fun arrayIterator(array: Array<Any?>): Iterator<Any?> {
            return array.iterator()
        }
    }
}
