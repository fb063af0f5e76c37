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
import android.widget.Toast
import com.valmerix.Course.FeedbackSubmitClickListener
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.MultiCallback
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.util.ButtonEnableWatcher
import com.valmerix.util.CommonUtil
import com.valmerix.util.FeedbackRunnable
import com.valmerix.util.HomePopupType
import com.valmerix.util.RatingDialogShowListener
import com.valmerix.util.UserCacheManager
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.EnumMap
import java.util.Objects
import java.util.logging.Logger
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class o1() : com.google.zxing.e, Callback<Any>, com.facebook.internal.v0.a {

    constructor(first: String, second: String) : this()

    public override fun a(jsonObject: JSONObject?) {
        val userId = jsonObject?.optString("")

        if (userId == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val linkUri = jsonObject!!.optString("link")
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
        com.facebook.v.d.a().a(profile, true)
    }

    public override fun b(error: FacebookException) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    public override fun c(contents: String, format: com.google.zxing.a, hints: EnumMap<com.google.zxing.c, Any?>): com.google.zxing.common.b {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        if (format != com.google.zxing.a.DATA_MATRIX) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $format")
        }

        var shapeHint = com.google.zxing.datamatrix.encoder.g.FORCE_NONE
        val requestedShape = hints[com.google.zxing.c.DATA_MATRIX_SHAPE] as com.google.zxing.datamatrix.encoder.g?
        if (requestedShape != null) {
            shapeHint = requestedShape
        }
        val minSize = hints[com.google.zxing.c.MIN_SIZE] as com.google.zxing.b?
        val maxSize = hints[com.google.zxing.c.MAX_SIZE] as com.google.zxing.b?

        val encoders = arrayOf<com.google.zxing.datamatrix.encoder.c>(
            com.payu.upisdk.util.a(),
            androidx.compose.runtime.external.kotlinx.collections.immutable.internal.c(5),
            com.google.zxing.datamatrix.encoder.h(),
            com.google.zxing.datamatrix.encoder.i(),
            com.payu.gpay.utils.c(),
            androidx.appcompat.widget.j()
        )
        val encoderContext = com.google.zxing.datamatrix.encoder.d(contents)

        encoderContext.b = shapeHint
        encoderContext.c = minSize
        encoderContext.d = maxSize
        if (contents.startsWith("") && contents.endsWith("")) {
            encoderContext.e('\u00ec')
            encoderContext.i = 2
            encoderContext.f_3 += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            encoderContext.e('\u00ed')
            encoderContext.i = 2
            encoderContext.f_3 += 7
        }

        var encodingMode = 0 // Default mode
        while (encoderContext.c()) {
            encoders[encodingMode].d(encoderContext)
            val newMode = encoderContext.g_3
            if (newMode >= 0) {
                encoderContext.g_3 = -1
                encodingMode = newMode
            }
        }

        val minCodewords = encoderContext.a()
        encoderContext.d(encoderContext.a())

        val dataCodewords = encoderContext.h.b

        if (minCodewords < dataCodewords) {
            if (encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                encoderContext.e('\u00fe')
            }
        }
        val codewords = encoderContext.e
        if (codewords.length < dataCodewords) {
            codewords.append('\u0081')
        }
        // Pad the remaining data capacity with pseudo-random pad codewords
        while (codewords.length < dataCodewords) {
            var padCodeword = (codewords.length + 1) * 149 % 253 + 1 + 129
            if (padCodeword > 254) {
                padCodeword -= 254
            }
            codewords.append(padCodeword.toChar())
        }

        val codewordsString = codewords.toString()
        val symbolInfo = com.google.zxing.datamatrix.encoder.f.f(codewordsString.length, shapeHint, minSize, maxSize)

        // Append the error correction codewords, interleaved per block
        val dataCount = symbolInfo.b
        if (codewordsString.length != dataCount) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCount = symbolInfo.c
        val withErrorCorrection = StringBuilder(dataCount + errorCount)
        withErrorCorrection.append(codewordsString)
        val blockCount = symbolInfo.c()
        if (blockCount == 1) {
            withErrorCorrection.append(com.google.zxing.datamatrix.encoder.e.a(errorCount, codewordsString))
        } else {
            withErrorCorrection.setLength(withErrorCorrection.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            val startPositions = IntArray(blockCount)
            for (block in 0 until blockCount) {
                dataSizes[block] = symbolInfo.a(block + 1)
                errorSizes[block] = symbolInfo.h
                startPositions[block] = 0
                if (block > 0) {
                    startPositions[block] = startPositions[block - 1] + dataSizes[block]
                }
            }
            for (block in 0 until blockCount) {
                val blockData = StringBuilder(dataSizes[block])
                var dataIndex = block
                while (dataIndex < dataCount) {
                    blockData.append(codewordsString[dataIndex])
                    dataIndex += blockCount
                }
                val blockErrorCodewords = com.google.zxing.datamatrix.encoder.e.a(errorSizes[block], blockData.toString())
                var errorIndex = block
                var charIndex = 0
                while (errorIndex < errorSizes[block] * blockCount) {
                    withErrorCorrection.setCharAt(dataCount + errorIndex, blockErrorCodewords[charIndex])
                    errorIndex += blockCount
                    charIndex++
                }
            }
        }

        // Lay out the codeword bits in the module grid
        val dataRegionWidth = symbolInfo.d
        val dataRegionHeight = symbolInfo.e
        val placement = com.google.zxing.datamatrix.encoder.b(
            symbolInfo.b() * dataRegionWidth,
            symbolInfo.e() * dataRegionHeight,
            withErrorCorrection.toString()
        )
        var row = 4
        var col = 0
        var position = 0
        var numCols = 0
        var numRows = 0
        var bits = placement.d
        do {
            numCols = placement.c
            numRows = placement.b
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placement.a(lastRow, 0, position, 1)
                placement.a(lastRow, 1, position, 2)
                placement.a(lastRow, 2, position, 3)
                placement.a(0, numCols - 2, position, 4)
                val lastCol = numCols - 1
                placement.a(0, lastCol, position, 5)
                placement.a(1, lastCol, position, 6)
                placement.a(2, lastCol, position, 7)
                placement.a(3, lastCol, position, 8)
                position++
            }
            val secondLastRow = numRows - 2
            if (row == secondLastRow && col == 0 && numCols % 4 != 0) {
                placement.a(numRows - 3, 0, position, 1)
                placement.a(secondLastRow, 0, position, 2)
                placement.a(numRows - 1, 0, position, 3)
                placement.a(0, numCols - 4, position, 4)
                placement.a(0, numCols - 3, position, 5)
                placement.a(0, numCols - 2, position, 6)
                val lastCol = numCols - 1
                placement.a(0, lastCol, position, 7)
                placement.a(1, lastCol, position, 8)
                position++
            }
            if (row == secondLastRow && col == 0 && numCols % 8 == 4) {
                placement.a(numRows - 3, 0, position, 1)
                placement.a(secondLastRow, 0, position, 2)
                placement.a(numRows - 1, 0, position, 3)
                placement.a(0, numCols - 2, position, 4)
                val lastCol = numCols - 1
                placement.a(0, lastCol, position, 5)
                placement.a(1, lastCol, position, 6)
                placement.a(2, lastCol, position, 7)
                placement.a(3, lastCol, position, 8)
                position++
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val lastRow = numRows - 1
                placement.a(lastRow, 0, position, 1)
                val lastCol = numCols - 1
                placement.a(lastRow, lastCol, position, 2)
                val thirdLastCol = numCols - 3
                placement.a(0, thirdLastCol, position, 3)
                val secondLastCol = numCols - 2
                placement.a(0, secondLastCol, position, 4)
                placement.a(0, lastCol, position, 5)
                placement.a(1, thirdLastCol, position, 6)
                placement.a(1, secondLastCol, position, 7)
                placement.a(1, lastCol, position, 8)
                position++
            }
            do {
                bits = placement.d
                if (row < numRows && col >= 0 && bits[row * numCols + col] < 0) {
                    placement.b(row, col, position)
                    position++
                }
                row -= 2
                col += 2
            } while (row >= 0 && col < numCols)
            row++
            col += 3
            do {
                if (row >= 0 && col < numCols && bits[row * numCols + col] < 0) {
                    placement.b(row, col, position)
                    position++
                }
                row += 2
                col -= 2
            } while (row < numRows && col >= 0)
            row += 3
            col++
        } while (row < numRows || col < numCols)
        val lastCol = numCols - 1
        val lastRow = numRows - 1
        if (bits[lastRow * numCols + lastCol] < 0) {
            val one = 1.toByte()
            bits[lastRow * numCols + lastCol] = one
            bits[(numRows - 2) * numCols + (numCols - 2)] = one
        }

        // Add the finder and timing patterns around each data region
        val symbolDataWidth = symbolInfo.b() * dataRegionWidth
        val symbolDataHeight = symbolInfo.e() * dataRegionHeight
        val matrix = com.google.zxing.qrcode.encoder.b(
            symbolInfo.d(),
            symbolInfo.e() * dataRegionHeight + (symbolInfo.e() shl 1)
        )
        var matrixY = 0
        for (y in 0 until symbolDataHeight) {
            val regionRow = y % dataRegionHeight
            if (regionRow == 0) {
                var borderX = 0
                for (x in 0 until symbolInfo.d()) {
                    matrix.c(borderX, matrixY, x % 2 == 0)
                    borderX++
                }
                matrixY++
            }
            var matrixX = 0
            for (x in 0 until symbolDataWidth) {
                val regionCol = x % dataRegionWidth
                if (regionCol == 0) {
                    matrix.c(matrixX, matrixY, true)
                    matrixX++
                }
                matrix.c(matrixX, matrixY, bits[numCols * y + x].toInt() == 1)
                matrixX++
                if (regionCol == dataRegionWidth - 1) {
                    matrix.c(matrixX, matrixY, y % 2 == 0)
                    matrixX++
                }
            }
            matrixY++
            if (regionRow == dataRegionHeight - 1) {
                var borderX = 0
                for (x in 0 until symbolInfo.d()) {
                    matrix.c(borderX, matrixY, true)
                    borderX++
                }
                matrixY++
            }
        }

        // Scale the symbol into a 200x200 output, centered
        val inputWidth = matrix.b
        val outputWidth = Math.max(200, inputWidth)
        val inputHeight = matrix.c
        val outputHeight = Math.max(200, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        var topPadding = (outputHeight - inputHeight * multiple) / 2
        val output: com.google.zxing.common.b
        if (200 >= inputHeight && 200 >= inputWidth) {
            output = com.google.zxing.common.b(200, 200)
        } else {
            output = com.google.zxing.common.b(inputWidth, inputHeight)
            leftPadding = 0
            topPadding = 0
        }
        val outputBits = output.d
        for (index in outputBits.indices) {
            outputBits[index] = 0
        }
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                if (matrix.a(inputX, inputY).toInt() == 1) {
                    output.c(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }
        return output
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Objects.toString(response)
        try {
            (response.body() as ApiResponse<Any>).getMessage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.message
    }

    companion object {
        var launchCount: Long = 0

        private lateinit var prefs: SharedPreferences
        var ratingDialog: BottomSheetDialog? = null
        lateinit var firebaseAnalytics: FirebaseAnalytics
        fun getPrefs(): SharedPreferences {
            return prefs
        }

        fun showFeedbackPrompt(activity: Activity) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE)
            val editor = getPrefs().edit()
            launchCount = (getPrefs().getLong("launch_count", 0)) + 1
            editor.putLong("launch_count", launchCount)
            editor.apply()
            Log.e("launchcount", "__$launchCount")
            Log.e("bbbb", "showNotificationForCoupon$launchCount")
            val userCacheManager = UserCacheManager(activity)
            val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
            if (!CommonUtil.isAppPopupLimitReached(userCacheManager, prefs.getString("", "0"))) {
                if (launchCount <= 10 && launchCount % 2 == 0L || launchCount == 3L) {
                    Log.e("bbbb", "showNotificationFirstBacth")
                    val userCache = UserCacheManager(activity)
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
                    Log.e("bbbb", "showNotificationSecondBacth")
                    CommonUtil.showCouponCodePopup(
                        activity,
                        "STUDYAPP200"
                    )
                } else if (launchCount % 5 == 0L && launchCount > 25) {
                    Log.e("bbbb", "showNotificationSecondBacth")
                    CommonUtil.showCouponCodePopup(activity, "")
                }
            }
            if (launchCount > 5) {
                getPrefs().edit().putInt(
                    "dialog_rating_count",
                    getPrefs().getInt("dialog_rating_count", 0) + 1
                ).apply()
            }
            Log.d("Hello everyone", shouldShowRating(launchCount).toString())
            if (HomeActivity.homeDialogType == null && shouldShowRating(launchCount)) {
                HomeActivity.homeDialogType = HomePopupType.RATING
                val context = activity.applicationContext ?: activity
                val requestReviewFlow = com.google.android.play.core.review.b(
                    com.google.android.play.core.review.f(context)
                ).b()
                requestReviewFlow?.a(MultiCallback(3))
                firebaseAnalytics.logEvent("Feedback_Popup_Open", null)
                val feedbackBinding = FeedbackDialogBinding.inflate(activity.layoutInflater)
                val dialog: BottomSheetDialog
                ratingDialog = BottomSheetDialog(activity)
                dialog = ratingDialog!!
                feedbackBinding.ratingLayout.visibility = View.VISIBLE
                feedbackBinding.likeLayout.visibility = View.GONE
                feedbackBinding.ratingBar.numStars = 5
                feedbackBinding.star1Icon.setOnClickListener { updateStarRating(1, activity, feedbackBinding) }
                feedbackBinding.star2Icon.setOnClickListener { updateStarRating(2, activity, feedbackBinding) }
                feedbackBinding.star3Icon.setOnClickListener { updateStarRating(3, activity, feedbackBinding) }
                feedbackBinding.star4Icon.setOnClickListener { updateStarRating(4, activity, feedbackBinding) }
                feedbackBinding.star5Icon.setOnClickListener { updateStarRating(5, activity, feedbackBinding) }
                feedbackBinding.closeIcon.setOnClickListener { ratingDialog!!.dismiss() }
                feedbackBinding.noteText.addTextChangedListener(ButtonEnableWatcher(feedbackBinding))
                feedbackBinding.submitText.setOnClickListener(FeedbackSubmitClickListener(10, activity, feedbackBinding))
                dialog.setContentView(feedbackBinding.rootLayout)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnShowListener(RatingDialogShowListener())
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ratingDialog!!.show()
                }
            } else if (launchCount in 16..<24 && launchCount % 4 == 0L) {
                CommonUtil.showPlayStoreRating(activity, getPrefs())
            }
        }

        fun updateStarRating(rating: Int, activity: Activity, feedbackBinding: FeedbackDialogBinding) {
            val star1 = feedbackBinding.star1Icon
            val star2 = feedbackBinding.star2Icon
            val star3 = feedbackBinding.star3Icon
            val star4 = feedbackBinding.star4Icon
            val star5 = feedbackBinding.star5Icon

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

            Handler(Looper.getMainLooper()).postDelayed(FeedbackRunnable(rating, activity, feedbackBinding), 1200)
        }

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

        fun reportDuplicateSubscribe(subscriber: Class<*>) {
            val s = subscriber.getName()
            io.reactivex.rxjava3.plugins.a.a(
                ProtocolViolationException(
                    ("It is not allowed to subscribe with a(n) " + s + " multiple times. "
                            + "Please create a fresh instance of "
                            + s
                            + " and subscribe that to the target source instead.")
                )
            )
        }


        fun findSegmentIndex(buffer: okio.i0, position: Int): Int {
            val segments = buffer.e
            val directory = buffer.f

            val segmentPosition = position + 1
            var left = 0
            var right = segments.size - 1
            while (left <= right) {
                val mid = (left + right) ushr 1

                val midValue = directory[mid]
                if (midValue < segmentPosition) {
                    left = mid + 1
                } else if (midValue > segmentPosition) {
                    right = mid - 1
                } else {
                    return mid
                }
            }

            return (-left - 1).inv()
        }

        fun logTask(
            logger: Logger,
            task: okhttp3.internal.concurrent.a,
            queue: okhttp3.internal.concurrent.d,
            message: String
        ) {
            logger.fine(queue.b + " " + String.format("", message) + ": " + task.a)
        }

        fun sendPost(url: String, data: JSONObject, auth: String): JSONObject {
            var responseObject = JSONObject()
            val postData: String = data.toString()
            var connection: HttpsURLConnection?

            try {
                val obj = URL(url)
                connection = obj.openConnection() as HttpsURLConnection
                connection.setDoOutput(true)
                connection.setRequestMethod("POST")
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty(
                    "X-Sentry-Auth",
                    "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.4,sentry_key=" + auth
                )
                connection.setRequestProperty(
                    "Content-Length",
                    postData.length.toString()
                )
                connection.getOutputStream().write(postData.toByteArray())
            } catch (e: Exception) {
                com.payu.crashlogger.f.c(e.message + "")
                connection = null
            }

            if (connection != null) {
                com.payu.crashlogger.f.c("Http Call to Server")
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    val stream = BufferedInputStream(connection.getInputStream())
                    val reader = BufferedReader(InputStreamReader(stream))
                    val result = StringBuilder()
                    reader.use { lines ->
                        lines.lineSequence().forEach { line -> result.append(line) }
                    }
                    val response = result.toString()
                    responseObject = JSONObject(response)
                    com.payu.crashlogger.f.c("Data " + response)
                    com.payu.crashlogger.f.c("response " + responseObject)
                    com.payu.crashlogger.f.c("Http Response " + connection.responseCode)
                } else {
                    com.payu.crashlogger.f.c("Error ")
                    return data
                }
            } else {
                com.payu.crashlogger.f.c("Http null")
            }

            return responseObject

        }

        fun isKeyCode(keyCode: Int, event: KeyEvent): Boolean {
            // Compares the upper 32 bits of the event's key with keyCode
            return ((androidx.compose.ui.input.key.c.g(event) shr 32).toInt() == keyCode)
        }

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

        fun urlEncode(value: String): String {
            try {
                val encoded = URLEncoder.encode(value, "UTF-8")

                val str1 = encoded.replace("+", "%20")
                val str2 = str1.replace("%21", "!")
                val str3 = str2.replace("%27", "'")
                val str4 = str3.replace("%28", "(")
                val str5 = str4.replace("%29", ")")
                val str6 = str5.replace("", "~")
                return str6
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        fun showNoInternetToast(context: Context) {
            val inflater = LayoutInflater.from(context)
            val layout: View = inflater.inflate(LayoutRes.no_internet_toast, null)

            val toast = Toast(context)
            toast.setDuration(Toast.LENGTH_LONG)
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 100)
            toast.setView(layout)
            toast.show()
        }

        fun clampToInt(value: Long): Int {
            return if (value > Int.MAX_VALUE.toLong()) Int.MAX_VALUE else value.toInt()
        }

        fun indexOfAnyChar(fromIndex: Int, s: String, chars: String): Int {
            for (index in fromIndex..<s.length) {
                val c = s[index]
                val contains = chars.contains(c)

                if (contains) return index
            }
            return s.length
        }

        fun arrayIterator(array: Array<Any?>): Iterator<Any?> {
            return array.iterator()
        }
    }
}
