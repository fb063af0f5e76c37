/*
 * Collects a six-digit one-time code for a phone number and verifies it with the server, following
 * one of two flows chosen by the forgotPassword extra. onCreate reads the intent extras, binds the
 * views, starts a 30-second resend countdown, registers smsReceiver and starts an SMS Retriever
 * session. Continue sends the code to loginWithPhone in the forgot-password flow and to
 * validateOTP otherwise. It can be tapped, triggered by the keyboard Go action, or fired by an
 * auto-filled code. Resend requests a new code, and the message of a successful response replaces
 * securityCode, which the next verification sends as securityKey. Requests run on the io scheduler
 * and report on the main thread.
 */
package com.valmerix.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class OTPInputActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var userCacheManager: UserCacheManager
    /**
     * Loaded from the cache in onCreate and replaced by the profile from a successful
     * forgot-password login; the skip button dereferences it with !!, so it must be non-null when
     * skip is tapped.
     */
    var userData: UserProfile2? = null
    lateinit var preferences: SharedPreferences
    /**
     * Created and started in onCreate and cancelled in onDestroy; nothing shown here restarts it.
     */
    lateinit var resendTimer: CountDownTimer

    lateinit var otpEditText: EditText
    lateinit var skipView: TextView
    lateinit var resendView: TextView
    lateinit var timerView: TextView
    lateinit var wrongOtpView: TextView
    lateinit var continueView: TextView
    /**
     * Set on the first Resend tap and never cleared; the timer callbacks combine it with
     * forgotPassword to decide when the skip link shows.
     */
    var resendClicked: Boolean = false

    /**
     * True selects loginWithPhone and generateOTPForLogin with plain phone fields; false selects
     * validateOTP and generateCode, which send the session token.
     */
    var forgotPassword: Boolean = false

    var phoneNumber: String? = null
    var countryCode: String? = null
    /**
     * Starts as the intent's "securityCode" extra: empty when extras exist without that key, null
     * when there are no extras.
     */
    var securityCode: String? = null

    /**
     * Only SMS_CONSENT_REQUEST is handled. On RESULT_OK the SMS text is read, and the first
     * six-digit run is put in the field and submitted; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SMS_CONSENT_REQUEST -> {
                if (resultCode == RESULT_OK) {
                    // Get SMS message content
                    val message =
                        data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    if (message?.isNotEmpty() == true) {
                        // find needs no word boundaries, so for "Code 12345678" the match is
                        // "123456", the first six digits of the longer run.
                        val matcher = Pattern.compile("(\\d{6})").matcher(message)
                        if (matcher.find()) {
                            val value = matcher.group(0)
                            otpEditText.setText(value)
                            // performClick goes through onClick, so an auto-filled code gets the
                            // same length check and request as a typed one.
                            continueView.performClick()
                        }
                    }
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Both branches build a parameter map with addIfNotNull(value, key) and send it; only
     * tvContinue and tvResend have this listener set, in onCreate.
     */
    override fun onClick(v: View) {

        val viewId = v.id
        if (viewId == ViewIds.tvContinue) {
            val otp = otpEditText.text.toString()

            // Only the length is checked, so any six characters pass to the server.
            if (TextUtils.isEmpty(otp) || otp.length != 6) {

                wrongOtpView.setText(StringResources.please_enter_a_valid_otp)
                wrongOtpView.visibility = View.VISIBLE
                // Leaves the error visible and sends no request.
                return

            }
            if (forgotPassword) {

                val builder = CommonParams.Builder()
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(otp, "otp")
                builder.addIfNotNull(securityCode, "securityKey")
                builder.addIfNotNull(phoneNumber, "phoneNumber")
                // The country code goes under "c_code" here, but under "countryCode" in the
                // forgot-password resend.
                builder.addIfNotNull(countryCode, "c_code")
                val params = CommonParams(builder)
                RestClient.getApiInterfaceWithRxJava().loginWithPhone(params.map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : OtpVerificationObserver(this@OTPInputActivity) {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Any) {
                            val userProfile = t as UserProfile2
                            // Success needs both a positive user id and a non-empty token;
                            // anything else falls through to the 402 check or the generic error
                            // dialog.
                            if (((userProfile.getUserId() > 0) && !TextUtils.isEmpty(userProfile.getToken()))) {
                                wrongOtpView.visibility = View.GONE
                                continueView.setText(StringResources.signin_in)
                                continueView.setTextColor(
                                    resources.getColor(
                                        ColorResources.white_blue
                                    )
                                )
                                val message = CommonUtil.getRandomMessage(this@OTPInputActivity)
                                userData = userProfile
                                // Inside this object, this is the observer, not the activity.
                                // runOnUiThread runs the runnable at once, because observeOn
                                // already delivers on the main thread.
                                runOnUiThread(SignupTokenRunnable(this, userProfile))
                            } else if (userProfile.getStatusCode() == 402) {
                                wrongOtpView.setText(StringResources.wrong_otp)
                                wrongOtpView.visibility = View.VISIBLE
                            } else {
                                wrongOtpView.visibility = View.GONE
                                // Falls back to the generic string when the server sends an empty
                                // message.
                                val message =
                                    if (TextUtils.isEmpty(userProfile.getMessage())) getString(
                                        StringResources.something_went_wrong
                                    ) else userProfile.getMessage()
                                MessageDialog(this@OTPInputActivity).showTitledMessageDialog(
                                    getString(StringResources.error),
                                    message,
                                    getString(StringResources.okay),
                                    false,
                                    EmptyDialogCloseListener()
                                )
                            }

                        }

                        // A request failure shows a short error message.
                        override fun onError(e: Throwable) {
                            Toast.makeText(this@OTPInputActivity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                        override fun onComplete() {
                        }
                    })

            } else {
                // This flow verifies the code against the current session token from the cache.
                val builder = CommonParams.Builder()
                builder.addIfNotNull(userCacheManager.getToken(), "token")
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(otp, "otp")
                builder.addIfNotNull(securityCode, "securityKey")
                val params = CommonParams(builder)
                val compose = RestClient.getApiInterfaceWithRxJava().validateOTP(params.map)
                compose.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        val apiResponse = t as ApiResponse
                        // A 200 returns RESULT_OK to the caller and closes the screen. A 402 marks
                        // the code wrong inline, and any other status shows the server's message
                        // in a dialog.
                        if (apiResponse.getStatusCode() == 200) {
                            wrongOtpView.visibility = View.GONE
                            setResult(RESULT_OK)
                            finish()
                        } else if (apiResponse.getStatusCode() == 402) {
                            wrongOtpView.setText(StringResources.wrong_otp)
                            wrongOtpView.visibility = View.VISIBLE
                        } else {
                            wrongOtpView.visibility = View.GONE
                            MessageDialog(this@OTPInputActivity).showTitledMessageDialog(
                                getString(StringResources.error),
                                apiResponse.getMessage(),
                                getString(StringResources.okay),
                                false,
                                NoopDialogCallback()
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A failed request changes neither the field nor the labels, so tapping
                        // Continue again retries.
                        Toast.makeText(this@OTPInputActivity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } else if (viewId == ViewIds.tvResend) {
            // Set before the request, so the skip link rules change even if the resend fails.
            resendClicked = true
            wrongOtpView.visibility = View.GONE
            // The value from CommonUtil.getAppHash is sent under "hashKey" in both resend
            // branches.
            val generateRandomSecurityKey = CommonUtil.getAppHash(this)
            val compose: Observable<ApiResponse>
            if (forgotPassword) {
                val builder = CommonParams.Builder()
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(userCacheManager.getToken(), "token")
                builder.addIfNotNull(phoneNumber, "phoneNumber")
                builder.addIfNotNull(countryCode, "countryCode")
                builder.addIfNotNull(generateRandomSecurityKey, "hashKey")
                val params = CommonParams(builder)
                compose = RestClient.getApiInterfaceWithRxJava().generateOTPForLogin(params.map)
            } else {
                val builder = CommonParams.Builder()
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(userCacheManager.getToken(), "token")
                // This branch passes phoneNumber and countryCode through
                // androidx.browser.trusted.e.encrypt and sends them under "ab_aa" and "ab_bb", not as
                // the plain fields the forgot-password branch uses.
                builder.addIfNotNull(androidx.browser.trusted.e.encrypt(phoneNumber), "ab_aa")
                builder.addIfNotNull(androidx.browser.trusted.e.encrypt(countryCode), "ab_bb")
                builder.addIfNotNull(generateRandomSecurityKey, "hashKey")
                val params = CommonParams(builder)
                compose = RestClient.getApiInterfaceWithRxJava().generateCode(params.map)
            }

            // The request chosen by either branch shares one observer, and both expect an
            // ApiResponse.
            compose.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : OtpListener(this@OTPInputActivity) {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        val apiResponse = t as ApiResponse
                        if (apiResponse.getStatusCode() == 200) {
                            // On success the message is kept as the new security code, so the next
                            // Continue sends the key from the latest resend. The countdown is not
                            // restarted, so Resend stays visible.
                            securityCode = apiResponse.getMessage()
                            MessageDialog(this@OTPInputActivity).showTitledMessageDialog(
                                null,
                                "OTP has been sent again to your phone number, please use that to proceed further",
                                getString(StringResources.okay),
                                false,
                                OtpDialogListener(this)
                            )
                        } else {
                            // Any non-200 status shows the server message with a literal "Okay"
                            // button; securityCode stays unchanged.
                            MessageDialog(
                                this@OTPInputActivity
                            ).showTitledMessageDialog(
                                null,
                                apiResponse.getMessage(),
                                "Okay",
                                false,
                                CompositeCallbackHandler(1)
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(this@OTPInputActivity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * The extras must be read before the phone header is formatted and before either flow runs,
     * because both use phoneNumber, countryCode and forgotPassword.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_otpinput)
        // With no extras, the three strings stay null and forgotPassword stays false.
        if (intent.extras != null) {
            securityCode = intent.extras!!.getString("securityCode", "")
            phoneNumber = intent.extras!!.getString("phoneNumber", "")
            countryCode = intent.extras!!.getString("countryCode", "")
            forgotPassword = intent.extras!!.getBoolean("forgotPassword", false)
        }
        userCacheManager = UserCacheManager(this)
        userData = userCacheManager.getUserData()
        preferences =
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(this)
        otpEditText = findViewById<EditText>(ViewIds.et1)
        skipView = findViewById<TextView>(ViewIds.tvSkipForNow)
        // The watcher only recolors Continue; validation still happens in onClick.
        otpEditText.addTextChangedListener(OtpTextWatcher(otpEditText))
        skipView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Skip saves the entered number, unverified, into the cached user. It records the
                // time under "phonenumber_skip_time" and returns result code 112.
                userData!!.setPhoneNumber(
                    phoneNumber
                )
                userCacheManager.saveUserData(userData)
                preferences.edit().putLong("phonenumber_skip_time", System.currentTimeMillis())
                    .apply()
                setResult(112)
                finish()
            }
        })
        // continueView is assigned further down; this works because the callback only runs after
        // onCreate finishes.
        otpEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Go submits like a Continue tap; other actions return false so default handling
                // proceeds.
                return if (actionId == EditorInfo.IME_ACTION_GO) {
                    continueView.performClick()
                    true
                } else false
            }
        })
        resendView = findViewById<TextView>(ViewIds.tvResend)
        timerView = findViewById<TextView>(ViewIds.tvTimer)
        wrongOtpView = findViewById<TextView>(ViewIds.tvWrong)
        continueView = findViewById<TextView>(ViewIds.tvContinue)
        val textView = findViewById<TextView>(ViewIds.tvPhoneNumber)
        // With countryCode "1" and phoneNumber "5551234", the bold line reads "+1 5551234 ", after
        // the enter_otp text and two line breaks; with no extras it reads "+null null ".
        val fromHtml = String.format(
            getString(StringResources.enter_otp) + "<br><br><b>+%s %s </b>",
            countryCode,
            phoneNumber
        )
        textView.setText(CommonUtil.fromHtml(fromHtml))
        // Counts 30 000 ms down in 1 000 ms ticks.
        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onFinish() {
                timerView.visibility = View.GONE
                resendView.visibility = View.VISIBLE
                // When the countdown ends, the timer is hidden and Resend is shown; skip appears
                // only outside the forgot-password flow, and only after a resend.
                if (!forgotPassword && resendClicked) skipView.visibility = View.VISIBLE
            }

            override fun onTick(l: Long) {
                if (!forgotPassword) {
                    // Outside the forgot-password flow, skip shows during ticks only after a
                    // resend and once under 25 000 ms remain; otherwise it is hidden.
                    if (resendClicked && l < 25000) skipView.visibility =
                        View.VISIBLE else skipView.visibility = View.GONE
                }
                val builder = StringBuilder()
                // The minutes are fixed at 00 because the countdown never exceeds 59 s. toSeconds
                // truncates, so 29 987 ms shows as "00:29".
                builder.append("00:%02d")
                val sb = String.format(
                    Locale.ENGLISH,
                    builder.toString(),
                    TimeUnit.MILLISECONDS.toSeconds(l)
                )
                timerView.text = sb
            }
        }
        resendTimer.start()
        resendView.visibility = View.GONE
        timerView.visibility = View.VISIBLE
        resendView.setOnClickListener(this)
        continueView.setOnClickListener(this)
        // The flag keeps other apps from sending to it, so only this app's broadcasts with this
        // action reach smsReceiver.
        val intentFilter = IntentFilter("Helo")
        // API 33 and newer use the platform overload with the flag; older versions go through
        // ContextCompat with the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(
                this,
                smsReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        val smsRetrievedFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Starts a Play services SMS Retriever session; its success and failure listeners do
        // nothing.
        startSmsRetriever()
        otpEditText.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching views after destroy; an unregister
        // failure is printed and ignored.
        resendTimer.cancel()
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the "sms" extra and applies the same first-six-digit match and auto-submit.
     * intent.extras!! requires the broadcast to carry extras.
     */
    val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val value = intent.extras!!.getString("sms")
            if (value != null && value.isNotEmpty()) {
                val matcher = Pattern.compile("(\\d{6})").matcher(value)
                if (matcher.find()) {
                    val extractedCode = matcher.group(0)
                    otpEditText.setText(extractedCode)
                    continueView.performClick()
                }
            }
            intent.extras!!.getString("sms")
        }
    }

    inner class OtpTextWatcher(val view: EditText) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            if (view.id == ViewIds.et1) {
                // Six or more characters give the blue background; fewer give grey.
                if (text.length >= 6) continueView.setBackgroundResource(DrawableResources.btn_common_rounded_corner_blue_4)
                else continueView.setBackgroundResource(DrawableResources.btn_common_rounded_corner_grey_4)
            }
        }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener { aVoid: Void? -> }
        task.addOnFailureListener { e: Exception? -> }
    }

    /**
     * Handles SMS_RETRIEVED_ACTION only, and TIMEOUT is ignored. On SUCCESS with a non-empty
     * message it fills the code and submits. With an empty message it requests RECEIVE_SMS and
     * READ_SMS under request code 90 if RECEIVE_SMS is not granted.
     */
    private val smsVerificationReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val message =
                                extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                            if (!TextUtils.isEmpty(message)) {
                                val matcher =
                                    Pattern.compile("(\\d{6})").matcher(message!!)
                                if (matcher.find()) {
                                    val otp = matcher.group(0)
                                    otpEditText.setText(otp)
                                    continueView.performClick()
                                }
                                // Returns whether or not a code matched, so the permission request
                                // is reached only when the message is empty.
                                return
                            }
                            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ActivityCompat.requestPermissions(
                                    this@OTPInputActivity,
                                    arrayOf(
                                        Manifest.permission.RECEIVE_SMS,
                                        Manifest.permission.READ_SMS
                                    ),
                                    90
                                )
                            }
                        }

                        CommonStatusCodes.TIMEOUT -> {}
                    }
                }
            }
        }

    /**
     * An abstract base that only holds the activity reference; each subclass supplies all Observer
     * methods.
     */
    abstract class OtpVerificationObserver(@JvmField val activity: OTPInputActivity) : Observer<Any>

    abstract class OtpListener(@JvmField val activity: OTPInputActivity) : Observer<Any>

    companion object {
        /**
         * Matched in onActivityResult to pick out the SMS consent result.
         */
        const val SMS_CONSENT_REQUEST = 2
    }
}
