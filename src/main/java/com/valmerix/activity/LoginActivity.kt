/*
 * Runs the sign-in screen: email and password login against the REST API, Google sign-in exchanged
 * for a server social login, and links to OTP login, password recovery and sign-up. onCreate wires
 * the views, input filters, the Facebook button, an optional Google client and a keyboard-aware
 * layout shift, and routes the tappable views to onClick. Both login paths post a parameter map
 * through RestClient's Rx interface and observe on the main thread. A profile with a positive
 * userId and a non-empty token is stored in user and the cache, then showSuccessAndNavigate
 * animates the button and, 500 ms later, opens the next screen and finishes. Failures restore the
 * button and show a dialog or a toast.
 */
package com.valmerix.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.commondialog.MessageDialog
import com.valmerix.callback.LifecycleCallback
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityLoginBinding
import com.valmerix.datamodels.ErrorResponse
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppPopups
import com.valmerix.util.CommonUtil
import com.valmerix.util.ConnectivityChecker
import com.valmerix.util.InputValidator
import com.valmerix.util.UserCacheManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import androidx.viewbinding.ViewBindings
import com.valmerix.util.EmojiInputFilter
import com.valmerix.util.NoSpaceInputFilter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Objects

import retrofit2.HttpException

/**
 * Implements View.OnClickListener so that one onClick handles the seven views registered at the
 * end of onCreate.
 */
class LoginActivity : HiltBaseActivity3(), View.OnClickListener {
    lateinit var binding: ActivityLoginBinding
    lateinit var validator: InputValidator
    lateinit var prefs: SharedPreferences
    lateinit var userCacheManager: UserCacheManager
    /**
     * Must be assigned before showSuccessAndNavigate runs, because its delayed block reads it and
     * reading a lateinit property before assignment throws.
     */
    lateinit var user: UserProfile2
    lateinit var analytics: FirebaseAnalytics
    /**
     * Stays null when Google sign-in is disabled in onCreate, which is why onStop and the failure
     * paths reach it through ?. calls.
     */
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Points at the Google button's label, which the Google result path reuses to show a pulsing
     * signing-in message.
     */
    lateinit var statusText: TextView
    lateinit var vibrator: Vibrator
    /**
     * Latches after the first valid email so that LoginScr_email_filled is logged at most once per
     * activity instance, however often the text changes.
     */
    var emailFilled = false
    /**
     * Tracks which state the ivShow toggle is in, so each tap flips the password field between
     * visible and masked input.
     */
    var passwordVisible = false
    lateinit var callbackManager: CallbackManagerImpl
    /**
     * Read once in onCreate. signIn2 appends it to registrationUrl, and after a login that lands
     * on HomeActivity it is opened and its preference key removed.
     */
    lateinit var clickedLink: String
    /**
     * Holds the latest dialog built by showLoginError so that its buttons and onDestroy can
     * dismiss it; each call replaces the reference.
     */
    var errorDialog: AlertDialog? = null
    /**
     * Set in showSuccessAndNavigate to the first space-separated word of the user's full name and
     * passed to JoinNewCourseActivity.
     */
    @JvmField
    var firstName = ""
    /**
     * Fixed at declaration and sent as the sex parameter of the Google social login.
     */
    val gender: String = ""

    /**
     * Signs the Google client out each time the activity stops, so each Google attempt starts from
     * a signed-out client.
     */
    override fun onStop() {
        super.onStop()
        googleSignInClient?.signOut()
    }

    /**
     * Used by the Google result path to replace the Google button label while the server login is
     * in flight.
     */
    fun setStatusText(text: String) {
        statusText.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window feature and fullscreen flags are set before super.onCreate and setContentView,
        // because requestWindowFeature must be called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        userCacheManager = UserCacheManager(this)
        analytics = FirebaseAnalytics.getInstance(this)

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The null-coalescing guard keeps clickedLink non-null even if the stored value is
        // missing, so the TextUtils.isEmpty checks later can rely on a string.
        clickedLink = prefs.getString("clicked_link", "") ?: ""
        validator = InputValidator(this)
        // An email passed in by the launching screen pre-fills the field, and focus then jumps to
        // the password so the user only types that.
        val etxtId = intent.getStringExtra("email")

        statusText = findViewById(ViewIds.tvGoogleButton)
        // The same callbackManager is handed to the Facebook button below, which registers
        // FacebookLoginCallback against it.
        callbackManager = CallbackManagerImpl()
        val logo: ImageView = findViewById(ViewIds.ivLogo)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)

        // Facebook login is limited to the web flow; the rerequest auth type asks again for
        // permissions the user declined before, here public_profile and email.
        binding.loginButton.loginBehavior = LoginBehavior.WEB_ONLY
        binding.loginButton.authType = "rerequest"
        binding.loginButton.setPermissions("public_profile", "email")
        binding.loginButton.registerCallback(callbackManager, FacebookLoginCallback())

        val mode = CommonUtil.getThemeMode(this)
        val nightModeFlags = resources.configuration.uiMode
        mode.equals("dark_mode_yes", true)

        // The email field rejects both spaces and emoji, while the password only rejects emoji, so
        // inner spaces can reach the password field (its ends are trimmed on submit).
        val filters1 = arrayOf<InputFilter>(
            NoSpaceInputFilter(),
            EmojiInputFilter()
        )
        binding.etEmail.filters = filters1
        binding.etPassword.filters = arrayOf<InputFilter>(EmojiInputFilter())
        // The primary colour is masked with 0xffffff to drop its alpha byte and printed as six
        // zero-padded hex digits, e.g. 0xFF1A73E8 becomes #1a73e8, giving a valid HTML font colour
        // for the bold Sign up text.
        val signUpHtml = getString(StringResources.have_acc) + " <font color='" +
                String.format("#%06x",
                    ContextCompat.getColor(this, ColorResources.colorPrimary) and 0xffffff
                ) +
                "'><b>Sign up</b></font>"
        binding.tvSignUp.text = CommonUtil.toHtmlText(signUpHtml)

        if (!TextUtils.isEmpty(etxtId)) {
            binding.etEmail.setText(etxtId)
            binding.etPassword.requestFocus()
            CommonUtil.showKeyboard(this, binding.etPassword)
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The trim predicate strips every character up to and including the space, control
                // characters too, from both ends before matching.
                val strEmail = s.toString().trim { it <= ' ' }
                if (!InputValidator.isTextBlank(binding.etEmail)) {
                    if (strEmail.matches(Patterns.EMAIL_ADDRESS.toString().toRegex())) {
                        if (!emailFilled) {
                            analytics.logEvent("LoginScr_email_filled", null)
                            emailFilled = true
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // The keyboard's Done action triggers btnLogin's click, so submitting from the keyboard
        // goes through the same validation and analytics as tapping the button.
        binding.etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.btnLogin.performClick()
                    true
                } else {
                    false
                }
            }
        })

        if (CommonUtil.isGoogleSignInEnabled(this)) {
            // With i fixed at 21, the first test fails (21 is not 79), while 21 is outside 40 to
            // 43 and is at most 46, so the second builder is the one used.
            val i = 21

            // The build number decides which web client id issues the ID token
            val gso: GoogleSignInOptions = if (i == 79) {
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestProfile()
                    .requestEmail()
                    .requestIdToken("YOUR_WEB_CLIENT_ID_1.apps.googleusercontent.com")
                    .build()
            } else if (i != 40 && i != 41 && i != 42 && i != 43 &&
                (i <= 46 || i in 62..68 || i in 71..75)) {
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestProfile()
                    .requestEmail()
                    .requestIdToken("YOUR_WEB_CLIENT_ID_2.apps.googleusercontent.com")
                    .build()
            } else {
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestProfile()
                    .requestEmail()
                    .requestIdToken("YOUR_WEB_CLIENT_ID_3.apps.googleusercontent.com")
                    .build()
            }
            // Only this branch creates the client; when the flag is off the Google card is hidden,
            // so its click handler's non-null assertion is only reached with a client present.
            googleSignInClient = GoogleSignIn.getClient(this, gso)
        } else {
            binding.cvGoogle.visibility = View.GONE
        }

        // All clicks funnel into onClick, which dispatches on the view id.
        binding.cvGoogle.setOnClickListener(this)
        binding.cvFacebook.setOnClickListener(this)
        binding.tvLoginWithOTP.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
        binding.ivShow.setOnClickListener(this)

        analytics.logEvent("LoginScr_view", null)
        // Runs on every layout pass and treats a visible frame that ends well above the view's
        // bottom as an open keyboard. With a height of 2000 and r.bottom of 1200, keypadHeight is
        // 800, which exceeds 300 (15%), so the placeholder slides up 400 px; otherwise it slides
        // back to 0.
        binding.rlPlaceholder.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.rlPlaceholder.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.rlPlaceholder.height
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) {
                binding.rlPlaceholder.animate().translationY(-400f).setInterpolator(AccelerateInterpolator()).start()
            } else {
                binding.rlPlaceholder.animate().translationY(0f).setInterpolator(DecelerateInterpolator()).start()
            }
        }
    }

    override fun onBackPressed() {
        // When viewMode is above 3 back simply closes the screen; otherwise an exit popup is shown
        // and its analytics event name carries the mode number.
        if (AppConstants.viewMode > 3) {
            finish()
            return
        }
        analytics.logEvent("LoginScr_exit_popup_google_" + AppConstants.viewMode, null)
        // The popup's onStart hook triggers the Google card's click as if the user had tapped it,
        // and its onStop hook closes the activity.
        AppPopups.PopupBuilders.showSignupBackPressDialog(object : LifecycleCallback {
            override fun onStart() {
                binding.cvGoogle.callOnClick()
            }

            override fun onStop() {
                finish()
            }
        }
        )
    }

    /**
     * Performs the password login: it builds the request map, posts it on an IO thread and handles
     * the profile or the error on the main thread. It is reached from the login button and from a
     * retrieved saved credential in onActivityResult.
     */
    fun signIn2(etxtUsername: String, etxtPassword: String?) {
        val referrer = prefs.getString("install_referrer", "")
        // registrationUrl concatenates the install referrer and the clicked link, each only when
        // non-empty: referrer "x" and link "y" give "Referrer: x URL: y", the link alone gives "
        // URL: y" with a leading space, and neither gives an empty string.
        val urlBuilder = StringBuilder()
        if (!TextUtils.isEmpty(referrer)) {
            urlBuilder.append("Referrer: ")
            urlBuilder.append(referrer)
        }
        if (!TextUtils.isEmpty(clickedLink)) {
            urlBuilder.append(" URL: ")
            urlBuilder.append(clickedLink)
        }
        val registrationUrl = urlBuilder.toString()

        // Each addIfNotNull call pairs a value with the key string that follows it; the password
        // is passed as given and may be null when it comes from a credential.
        val builder = CommonParams.Builder().apply {
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(etxtUsername, "userName")
            addIfNotNull(etxtPassword, "Password")
            addIfNotNull(450, "AppVersion")
            addIfNotNull(registrationUrl, "registrationUrl")
            addIfNotNull("" + AppConstants.CARRIER_NAME_KEY, "ER_CarrierName")
            addIfNotNull("" + AppConstants.COUNTRY_CODE_KEY, "ER_CountryCode")
        }
        val params = CommonParams(builder)
        // subscribeOn moves the network call onto the IO scheduler and observeOn brings every
        // callback back to the main thread, so the view updates inside onNext and onError run on
        // the UI thread.
        RestClient.getApiInterfaceWithRxJava()
            .signIn(params.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserProfile2> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(userProfile: UserProfile2) {
                    // A response only counts as a login when userId is positive and token is
                    // non-empty; any other profile keeps the user on this screen with an
                    // invalid-credentials dialog.
                    if (userProfile.userId > 0 && !TextUtils.isEmpty(userProfile.token)) {
                        analytics.logEvent("LoginScr_login_successful", null)
                        // user is set before showSuccessAndNavigate is queued, since its delayed
                        // block saves and routes on this field.
                        user = userProfile
                        userCacheManager.saveUser(userProfile)
                        runOnUiThread {
                            showSuccessAndNavigate()
                        }
                        // A successful password login clears the infinity_device_limit preference.
                        prefs.edit().putString("infinity_device_limit", "").apply()
                    } else {
                        // Restores the button label that was switched to the signing-in text when
                        // the request started.
                        binding.btnLogin.setText(StringResources.sign_in)
                        MessageDialog(this@LoginActivity).showTitledMessageDialog(getString(StringResources.warning), getString(StringResources.error_credentials), getString(StringResources.ok), false, object : MessageDialog.ConfirmCallback {
                            override fun onConfirm() {
                            }
                        })
                    }
                }

                // Resets the button text, alpha and colour, then picks one message: a no-internet
                // toast when offline, the raw exception message when it mentions email or
                // password, otherwise the errorMessage parsed from the HTTP error body.
                override fun onError(e: Throwable) {
                    analytics.logEvent("LoginScr_login_failed", null)
                    binding.btnLogin.setText(StringResources.sign_in)
                    binding.btnLogin.alpha = 1f
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this@LoginActivity,
                        ColorResources.white_black))
                    if (!CommonUtil.isOnline(this@LoginActivity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(this@LoginActivity)
                    } else {
                        val errorString = e.message ?: ""

                        if (!TextUtils.isEmpty(errorString) &&
                                (errorString.lowercase().contains("email") || errorString.lowercase().contains("password")
                                        )) {
                            showLoginError(errorString)
                        }

                        else {
                            try {
                                // The cast and both non-null assertions are inside the try, so a
                                // non-HTTP error, a missing response or an empty body ends in the
                                // generic dialog below, and so does JSON that Gson cannot parse.
                                val code = (e as HttpException).response()!!.errorBody()!!.string()
                                val gson = Gson()
                                val errorResponse =
                                    gson.fromJson(
                                        code,
                                        ErrorResponse::class.java
                                    )
                                val errorMessage = errorResponse.errorMessage
                                showLoginError(errorMessage)
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                                val errorDlg = MessageDialog(this@LoginActivity)
                                errorDlg.showTitledMessageDialog(null, this@LoginActivity.getString(
                                    StringResources.something_went_wrong), getString(StringResources.okay), true, object :
                                    MessageDialog.ConfirmCallback {
                                    override fun onConfirm() {
                                    }
                                })
                            }
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Registers this activity as the context AppPopups uses, refreshed on every resume so popups
     * such as the back-press dialog attach to the visible screen.
     */
    override fun onResume() {
        super.onResume()
        AppPopups.appContext = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open login-error dialog so that its window is not left attached after the
        // activity is destroyed.
        errorDialog?.dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.tvLoginWithOTP -> {
                analytics.logEvent("LoginScr_login_otp_click", null)
                val nextIntent = Intent(this, LoginOtpActivity::class.java)
                startActivity(nextIntent)
            }
            ViewIds.tvForgotPassword -> {
                analytics.logEvent("LoginScr_forgot_pass_click", null)
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            }
            ViewIds.tvSignUp -> {
                analytics.logEvent("LoginScr_createAcc_click", null)

                // The sign-up screen opens only while fewer than two accounts are recorded: counts
                // 0 and 1 navigate and finish this screen, and 2 or more show the device-blocked
                // dialog.
                if (prefs.getInt("accounts_created", 0) < 2) {
                    startActivity(Intent(this, NewSignUpActivity::class.java))
                    finish()
                }
                else
                {
                    MessageDialog(this).showTitledMessageDialog("Device Blocked to Create New Account"
                        , getString(StringResources.account_limit_message)
                        , getString(StringResources.okay), false
                        , AccountLimitCallback())
                }
            }

            ViewIds.btnLogin -> {
                analytics.logEvent("LoginScr_login_click", null)
                // The && short-circuits, so the password is only checked once the email passes and
                // at most one field error shows per tap.
                if (validator.validateEmail(binding.etEmail) &&
                    validator.requireNotBlank(
                        binding.etPassword,
                        getString(StringResources.error_password_field_empty)
                    )
                ) {
                        // The in-progress label stays until a success animation replaces it or an
                        // error path restores the sign-in text.
                        binding.btnLogin.setText(StringResources.signin_in)
                        signIn2(
                            binding.etEmail.text.toString().trim { it <= ' ' },
                            binding.etPassword.text.toString().trim { it <= ' ' })

                }
            }
            ViewIds.cvFacebookButton -> {
                // Records the chosen method under home_method before opening
                // ForgotPasswordActivity with the isFacebookLogin extra set.
                prefs.edit().putString("home_method", "facebook").apply()
                analytics.logEvent("LoginScr_facebook_button_click", null)
                val intent = Intent(this@LoginActivity, ForgotPasswordActivity::class.java)
                intent.putExtra("isFacebookLogin", true)
                startActivity(intent)
            }
            ViewIds.cvGoogleButton -> {
                prefs.edit().putString("home_method", "google").apply()
                analytics.logEvent("LoginScr_google_button_click", null)
                // ConnectivityChecker's context has to be set before its instance is used for the
                // check; when offline nothing else happens.
                ConnectivityChecker.context = this
                if (ConnectivityChecker.instance.checkConnection()) {
                    try {
                        // The loading dialog shown here is dismissed by the Google branch of
                        // onActivityResult, which matches the request code 810 used to launch the
                        // chooser.
                        ProgressDialogHelper.showLoadingDialog(this)
                        startActivityForResult(googleSignInClient!!.signInIntent, 810)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            ViewIds.ivShow -> {
                // Setting inputType can replace the field's typeface, so the asset font is loaded
                // and reapplied after each switch.
                val tf = Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
                if (!passwordVisible) {
                    passwordVisible = true
                    binding.ivShow.setImageResource(DrawableResources.ic_eye_show)
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    passwordVisible = false
                    binding.ivShow.setImageResource(DrawableResources.ic_eye_hide)
                    binding.etPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                binding.etPassword.typeface = tf
                try {
                    // Moves the cursor back to the end of the text after the input type change;
                    // any exception from this is ignored.
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Shows the custom login-error dialog with the given message. Its two actions both dismiss the
     * dialog, and the second also opens OTP login.
     */
    fun showLoginError(errorText: String?) {
        val view = layoutInflater.inflate(LayoutRes.dialog_login_error, null, false)

        // Bind the views
        val tvMessage = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvMessage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvMessage))
        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming the resource, so the dialog layout must contain all three views.
        val tvTryEmail = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvTryEmail)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvTryEmail))
        val tvTryPhone = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvTryPhone)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvTryPhone))
        val root = view as LinearLayout
        tvMessage.text = errorText

        tvTryEmail.setOnClickListener {
            errorDialog?.dismiss()
        }

        tvTryPhone.setOnClickListener {
            errorDialog?.dismiss()
            startActivity(Intent(this, LoginOtpActivity::class.java))
        }

        val dialogBuilder = AlertDialog.Builder(this)
            .setView(root)
            .setCancelable(true)

        // The new dialog replaces errorDialog, so the click handlers and onDestroy act on the most
        // recently created dialog.
        errorDialog = dialogBuilder.create()
        try {
            // Showing is skipped while the activity is finishing or destroyed, so a late network
            // error does not open a dialog on a dead window.
            if (!isFinishing && !isDestroyed) {
                errorDialog?.show()
                errorDialog?.window?.let {
                    val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                    // The transparent background is set after show and inset by 20 px on each
                    // side, leaving a margin around the dialog's content.
                    val insetDrawable = InsetDrawable(colorDrawable, 20)
                    errorDialog?.window?.setBackgroundDrawable(insetDrawable)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles three request codes: 810 carries the Google sign-in result, 501 continues to
     * navigation, and 502 may sign in with a retrieved saved credential.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 810) {
            // data is asserted non-null, so this branch needs the Google activity to return an
            // Intent.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            if (result != null) {
                if (result.isSuccess) {
                    val account = result.signInAccount
                    try {
                        val emailID = account!!.email
                        val firstName = account.givenName
                        val lastName = account.familyName
                        val registrationType = "g+"
                        val socialUserID = account.id
                        // An account without a photo sends an empty pic_big rather than the string
                        // "null".
                        val profilePicURL = if (account.photoUrl != null) account.photoUrl.toString() else ""
                        val birthday = ""
                        val sex = gender
                        val token = account.idToken
                        binding.emailTv.visibility = View.VISIBLE
                        setStatusText(getString(StringResources.signin_in))
                        // The status label pulses from invisible to visible every 500 ms,
                        // reversing indefinitely, until a server response sets repeatCount to 0
                        // and ends the animation.
                        val alphaAnimation = ObjectAnimator.ofFloat(statusText, View.ALPHA, 0.0f, 1.0f)
                        alphaAnimation.duration = 500
                        alphaAnimation.repeatCount = ObjectAnimator.INFINITE
                        alphaAnimation.repeatMode = ObjectAnimator.REVERSE
                        alphaAnimation.start()
                        val referrer = prefs.getString("install_referrer", "")

                        val builder = CommonParams.Builder().apply {
                            addIfNotNull("YOUR_API_KEY", "apiKey")
                            addIfNotNull(emailID, "email")
                            addIfNotNull(firstName, "first_name")
                            addIfNotNull(lastName, "last_name")
                            addIfNotNull(birthday, "birthday_date")
                            addIfNotNull(sex, "sex")
                            addIfNotNull(token, "access_token")
                            addIfNotNull(profilePicURL, "pic_big")
                            addIfNotNull(socialUserID, "socialUserID")
                            addIfNotNull(registrationType, "userType")
                            addIfNotNull(450, "AppVersion")
                            // Unlike signIn2, the Google login sends only the install referrer as
                            // registrationUrl, without the clicked link.
                            addIfNotNull(referrer, "registrationUrl")
                            addIfNotNull(
                                prefs.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId")
                            addIfNotNull("" + AppConstants.CARRIER_NAME_KEY, "ER_CarrierName")
                            addIfNotNull("" + AppConstants.COUNTRY_CODE_KEY, "ER_CountryCode")
                        }
                        val params = CommonParams(builder)
                        RestClient.getApiInterfaceWithRxJava()
                            .socialLogin(params.map)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<UserProfile2> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(userProfile: UserProfile2) {
                                    alphaAnimation.repeatCount = 0
                                    alphaAnimation.end()
                                    // Uses the same acceptance rule as the password login: a
                                    // positive userId and a non-empty token.
                                    if (userProfile.userId > 0 && !TextUtils.isEmpty(userProfile.token)) {
                                        analytics.logEvent("LoginScr_login_successful", null)
                                        user = userProfile
                                        userCacheManager.saveUser(userProfile)
                                        showSuccessAndNavigate()
                                    } else {
                                        // A rejected profile signs the Google client out, so the
                                        // next attempt starts over from the account chooser.
                                        googleSignInClient?.signOut()
                                        Toast.makeText(this@LoginActivity, getString(StringResources.something_went_wrong),
                                            Toast.LENGTH_SHORT).show()
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    alphaAnimation.repeatCount = 0
                                    alphaAnimation.end()
                                    googleSignInClient?.signOut()
                                    // The loading dialog opened in onClick is dismissed here on
                                    // errors and in onComplete after a normal response.
                                    ProgressDialogHelper.dismissProgressDialog()
                                    Toast.makeText(this@LoginActivity, getString(StringResources.something_went_wrong),
                                        Toast.LENGTH_SHORT).show()
                                }

                                override fun onComplete() {
                                    ProgressDialogHelper.dismissProgressDialog()
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A status code of 12501 gets the cancellation message; every other failure
                    // status gets the generic error. Both dismiss the loading dialog.
                    if (result.status.statusCode == 12501) {
                        Toast.makeText(this, StringResources.google_login_cancelled,
                            Toast.LENGTH_SHORT).show()
                        ProgressDialogHelper.dismissProgressDialog()
                    } else {
                        Toast.makeText(this, getString(StringResources.something_went_wrong),
                            Toast.LENGTH_SHORT).show()
                        ProgressDialogHelper.dismissProgressDialog()
                    }
                }
            }
        } else if (requestCode == 501) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, "Credentials saved", Toast.LENGTH_SHORT).show()
            }
            // Navigation follows whether or not the result was RESULT_OK; only the toast depends
            // on it.
            showSuccessAndNavigate()
        } else if (requestCode == 502) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a credential whose accountType is null is used for a password login, with
                // its id as the user name; the non-null assertion expects an OK result to include
                // a credential.
                val credential = data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                if (credential!!.accountType == null) {
                    signIn2(credential.id, credential.password)
                }
                Toast.makeText(this, "Credentials retrieved", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Finishes a successful login: it hides the keyboard, gives a 50 ms vibration when permitted,
     * plays a 200 ms colour swap on the button, then after 500 ms saves user again and opens the
     * next screen.
     */
    fun showSuccessAndNavigate() {
        CommonUtil.hideKeyboard(this)
        if (checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            vibrator.vibrate(50)
        }

        // Both animators run together for 200 ms, fading the text from white to dark and the
        // background from dark to white; the text is blanked at the start and replaced with the
        // success label at the end.
        val animatorSet = AnimatorSet().apply {
            this.playTogether(
                ObjectAnimator.ofObject(binding.btnLogin,
                    "textColor",
                    ArgbEvaluator(),
                    Color.WHITE,
                    Color.parseColor("#021D3A")).setDuration((200)),
                ObjectAnimator.ofObject(binding.btnLogin,
                    "backgroundColor",
                    ArgbEvaluator(),
                    Color.parseColor("#021D3A"),
                    Color.WHITE).setDuration((200)))
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.btnLogin.text = ""
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this@LoginActivity,
                        ColorResources.black_white))
                    binding.btnLogin.setText(StringResources.success_)
                    binding.btnLogin.setBackgroundColor(resources.getColor(ColorResources.white_blue))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        animatorSet.start()

        // The 500 ms delay lets the success animation finish before the activity is replaced.
        Handler().postDelayed({
            run {

                // Add user to UserCacheManager
                userCacheManager.saveUser(user)
                // An incomplete profile goes to JoinNewCourseActivity with a first name, and a
                // complete one goes to HomeActivity.
                if (!user.isProfileComplete) {
                    val intent = Intent(this, JoinNewCourseActivity::class.java)
                    // Splits on single spaces: "Ana Maria Lopez" gives "Ana" and "Cher" stays
                    // "Cher". A name starting with a space splits into an empty first part, which
                    // is then used.
                    firstName = if (user.fullName.split(" ").toTypedArray().size > 1) {
                        user.fullName.split(" ").toTypedArray()[0]
                    } else {
                        user.fullName
                    }
                    intent.putExtra("first_name", firstName)
                    // Clearing the task means back from the next screen cannot return to this
                    // login screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                } else {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    // A link saved before login is tracked with the new session key, opened, and
                    // then removed from preferences so that a later login does not open it again.
                    if (!TextUtils.isEmpty(clickedLink)) {
                        val uri = Uri.parse(clickedLink)
                        CommonUtil.trackLinkClick(this, clickedLink, userCacheManager.getSessionKey())
                        CommonUtil.openUri(uri, this, "")
                        prefs.edit().remove("clicked_link").apply()
                    }
                }
                finish()
            }
        }, 500)
    }

    /**
     * Registered on the Facebook login button in onCreate through callbackManager.
     */
    class FacebookLoginCallback : FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {
            Objects.toString(result)
        }

        override fun onCancel() {

        }

        override fun onError(error: FacebookException) {
            error.message
        }
    }

    // The sign-in observer that LoginSubmitTask holds; LoginSubmitTask stores its token and loads the user's flags.
    abstract class LoginCallbackListener(@JvmField val activity: LoginActivity) : Observer<UserProfile2>

    /**
     * Handed to the account-limit dialog from the sign-up branch of onClick; its onConfirm takes
     * no action.
     */
    class AccountLimitCallback : MessageDialog.ConfirmCallback {
        override fun onConfirm() {

        }
    }

    companion object {
        @JvmField
        val defaultCode = 0

        init {
            GsonFactory.getDefaultInstance()
            NetHttpTransport()
        }
    }
}
