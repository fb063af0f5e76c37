/*
 * Runs the app's sign-up screen, which offers two ways to register: an email form and Google
 * sign-in. Text watchers on the three fields call updateSignUpButton after every edit, which
 * restyles the sign-up button and logs analytics, while onClick does the real validation in a
 * fixed order before either opening JoinNewCourseActivity or posting the form to the signUp
 * endpoint. Google sign-in starts in onClick with request code 810, and onActivityResult picks up
 * that result and posts the account details to socialLogin. Shared preferences supply the
 * referrer, clicked link and advertiser id, and onCreate must finish setting the lateinit fields
 * before any listener fires.
 */
package com.valmerix.activity

import android.animation.ObjectAnimator
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.callback.LifecycleCallback
import com.valmerix.commondialog.MessageDialog
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.SignUpBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppPopups
import com.valmerix.util.CommonUtil
import com.valmerix.util.ConnectivityChecker
import com.valmerix.util.InputValidator
import com.valmerix.util.UserCacheManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Objects
import java.util.regex.Pattern

/**
 * Acts as the single click listener for the Google card, the sign-up button, the sign-in link and
 * the password eye icon, and onClick tells them apart by view id.
 */
class NewSignUpActivity : HiltBaseActivity5(), View.OnClickListener {

    /**
     * Never reassigned, so the Google path always sends this empty value as "sex"; the email path
     * works out its own local gender from the radio group instead.
     */
    val gender: String = ""
    /**
     * Looked up in onCreate; the Google result handler replaces its text and pulses its alpha
     * while the social login request runs.
     */
    lateinit var googleButtonLabel: TextView
    lateinit var googleButtonCard: CardView
    lateinit var formValidator: InputValidator
    /**
     * Stays null when Google login is disabled, and in that case the Google card is hidden.
     */
    var googleSignInClient: GoogleSignInClient?=null
    lateinit var typeface: Typeface
    lateinit var binding: SignUpBinding
    @JvmField
    var placeholder = ""
    lateinit var vibrator: Vibrator
    lateinit var analytics: FirebaseAnalytics
    lateinit var prefs: SharedPreferences
    lateinit var userCacheManager: UserCacheManager
    /**
     * False means the password field is masked; the eye icon handler flips it and swaps the icon
     * and input type to match.
     */
    var passwordVisible = false
    @JvmField
    var clickedLink: String? = ""
    /**
     * Makes sure "SignupScr_first_filled" is logged only once per activity instance, the first
     * time the full name passes the live check.
     */
    var firstFieldFilled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content view is set, or Android throws, so
        // both window calls come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        binding = SignUpBinding.inflate(layoutInflater)

        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        val darkModeSetting = CommonUtil.getDarkModeSetting(this)
        // Maps the stored setting: "dark_mode_no" forces light, "dark_mode_yes" forces dark, and
        // any other value follows the system. API 31 and above use UiModeManager, and older
        // versions use AppCompatDelegate.
        when(darkModeSetting) {
            "dark_mode_no" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            }
            "dark_mode_yes" -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            else -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
        setContentView(binding.root)
        com.facebook.internal.CallbackManagerImpl()
        // These helpers and preferences are used by updateSignUpButton and onClick, so they are
        // set up before the listeners below are attached.
        userCacheManager = UserCacheManager(this@NewSignUpActivity)
        formValidator = InputValidator(this)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        analytics = FirebaseAnalytics.getInstance(this)
        prefs = PreferenceManager.getDefaultSharedPreferences(this@NewSignUpActivity)
        clickedLink = prefs.getString("clicked_link","")
        // Kept as a field because the eye icon handler applies it again after each inputType
        // change.
        typeface = Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
        binding.tvTerms.text = CommonUtil.formatHtml(getString(StringResources.terms_and_conditions))
        // LinkMovementMethod makes the links in the HTML terms text respond to taps.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()

        googleButtonLabel = findViewById(ViewIds.tvGoogleButton)
        val tvLogin : TextView = findViewById(ViewIds.tvLogin)
        googleButtonCard = findViewById(ViewIds.cvGoogleButton)
        // Masking with 0x00ffffff drops the alpha byte so the colour fits a six-digit HTML colour;
        // for example 0xFF1A73E8 becomes 0x1A73E8, which formats as "#1a73e8".
        val color : Int = ContextCompat.getColor(this, ColorResources.colorPrimary) and 0x00ffffff
        val hexColor =  "#" + java.lang.String.format("%06x", color)
        tvLogin.text = CommonUtil.formatHtml("Already have an account? <font color='${hexColor}'><b>Sign In</b></font>")

        val ivBrand: ImageView = findViewById(ViewIds.ivLogo)
        val currentNightMode = CommonUtil.getDarkModeSetting(this)
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // The logo gets a white background when the stored setting is dark, or when the live
        // configuration is night, which also covers the follow-system case on a dark device.
        if (currentNightMode.equals("dark_mode_yes", ignoreCase = true) || nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            ivBrand.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        // Email input blocks spaces and emoji, but the password only blocks emoji, so spaces can
        // be typed there and are rejected later on submit.
        binding.etEmail.filters = arrayOf<InputFilter>(com.valmerix.util.NoSpaceInputFilter(), com.valmerix.util.EmojiInputFilter())
        binding.etPassword.filters = com.valmerix.util.EmojiInputFilter().let { arrayOf<InputFilter>(it) }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateSignUpButton() }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateSignUpButton() }
        })

        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSignUpButton()
                // Once the name ends with a space, the keyboard action switches to Next.
                if(s != null && s.isNotEmpty() && s[s.length-1] == ' ') binding.etFirstName.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
        })

        binding.rgGender.setOnCheckedChangeListener(SignUpRadioListener(this))
        binding.cbTerms.setOnCheckedChangeListener(TncCheckedChangeListener(this))

        // The keyboard's Done action on the password field runs the same validation path as
        // tapping the sign-up button.
        binding.etPassword.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode == EditorInfo.IME_ACTION_DONE) {
                binding.btnSignUp.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        if (CommonUtil.isGoogleLoginEnabled(this)) {
            // The app code decides which OAuth web client ID is requested
            val appCode = Integer.parseInt("21")
            // appCode is 21, so tracing the branches gives this: it is not in 79..83, it is not in
            // 40..43, and 21 <= 46, so the second branch's client ID is used.
            googleSignInClient = when {
                appCode in 79..83 -> {
                    GoogleSignIn.getClient(this,GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail().requestIdToken("YOUR_THIRD_WEB_CLIENT_ID.apps.googleusercontent.com").build())
                }
                appCode !in 40..43 && (appCode <= 46 || appCode in 62..68 || appCode in 71..75) -> {
                    GoogleSignIn.getClient(this,GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail().requestIdToken("YOUR_DEFAULT_WEB_CLIENT_ID.apps.googleusercontent.com").build())
                }
                else -> {
                    GoogleSignIn.getClient(this,GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail().requestIdToken("YOUR_ALTERNATE_WEB_CLIENT_ID.apps.googleusercontent.com").build())
                }
            }
        } else googleButtonCard.visibility = View.GONE

        // The listener is attached even when the card is GONE; a GONE view cannot be tapped, but
        // callOnClick from the back-press dialog still reaches onClick.
        googleButtonCard.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        tvLogin.setOnClickListener(this)
        binding.ivShow.setOnClickListener(this)

        analytics!!.logEvent("SignupScr_view",null)

    }
    /**
     * Points AppPopups at this activity on every resume, so popups attach to the screen that is
     * currently visible.
     */
    override fun onResume() { super.onResume(); AppPopups.appContext = this }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 810 is the request code onClick passes to startActivityForResult when it launches the
        // Google sign-in intent.
        if (requestCode == 810){
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            result?.also {
                if(result.isSuccess) {
                    try {
                        val acct = result.signInAccount
                        val email = acct!!.email
                        val firstName = acct.givenName
                        val lastName = acct.familyName
                        // No access token is sent; the Google account id goes in socialUserID
                        // instead.
                        val accessToken = ""
                        val socialUserID = acct.id
                        var picBig = ""
                        if(acct.photoUrl != null) picBig = acct.photoUrl.toString()
                        val sex = gender

                        binding.rlPlaceholder.visibility = View.VISIBLE

                        // Changes the label to the signing-in text and fades it from 0 to 1 over
                        // 500 ms, reversing without end; the animator is handed to
                        // GoogleSignUpObserver2 together with the activity.
                        setGoogleButtonText(getString(StringResources.signin_up))
                        val googleButtonTextAnimator = ObjectAnimator.ofFloat(googleButtonLabel, View.ALPHA, 0f, 1f)
                        googleButtonTextAnimator.duration = 500
                        googleButtonTextAnimator.repeatCount = ObjectAnimator.INFINITE
                        googleButtonTextAnimator.repeatMode = ObjectAnimator.REVERSE
                        googleButtonTextAnimator.start()

                        // Unlike the email path, the install referrer is sent here as is, without
                        // the "Referrer: " prefix or the clicked link.
                        val registrationUrl = prefs.getString("install_referrer","")

                        // Each addIfNotNull call takes the value first and the key second.
                        val commonParams = CommonParams(CommonParams.Builder().apply {
                            addIfNotNull("YOUR_API_KEY","apiKey")
                            addIfNotNull(email,"email")
                            addIfNotNull(firstName,"first_name")
                            addIfNotNull(lastName,"last_name")
                            addIfNotNull("","birthday_date")
                            addIfNotNull(sex, "sex")
                            addIfNotNull(accessToken,"access_token")
                            addIfNotNull(picBig,"pic_big")
                            addIfNotNull(socialUserID,"socialUserID")
                            addIfNotNull("g+", "userType")
                            addIfNotNull(450,"AppVersion")
                            addIfNotNull(registrationUrl,"registrationUrl")
                            addIfNotNull(prefs.getString("AndroidAdvertiserId",""),"AndroidAdvertiserId")
                            addIfNotNull("" + AppConstants.CARRIER_NAME_KEY,"ER_CarrierName")
                            addIfNotNull("" + AppConstants.COUNTRY_CODE_KEY,"ER_CountryCode")
                        })

                        commonParams.map.toString()
                        // The request runs on a new thread and its result is delivered on the main
                        // thread, so the observer can update views.
                        RestClient.getApiInterfaceWithRxJava().socialLogin(commonParams.map)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(GoogleSignUpObserver2(this, googleButtonTextAnimator))
                    }catch (e : Exception) {e.printStackTrace()}
                }
                else if (result.status.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    // A cancelled sign-in shows a long toast, and any other failure shows a short
                    // generic one; both close the loading dialog that onClick opened.
                    Toast.makeText(this, StringResources.google_login_cancelled, Toast.LENGTH_LONG).show()
                    ProgressDialogHelper.dismissProgressDialog()
                }
                else{
                    Toast.makeText(this, getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show()
                    ProgressDialogHelper.dismissProgressDialog()
                }
            }
        }
    }
    override fun onBackPressed() {
        // When viewMode is above 3, back behaves normally. Otherwise a dialog appears; for
        // viewMode 2, for example, the event logged is "LoginScr_exit_popup_google_2".
        if(AppConstants.viewMode > 3) super.onBackPressed()
        else {
            analytics.logEvent("LoginScr_exit_popup_google_${AppConstants.viewMode}",null)
            AppPopups.PopupBuilders.showSignupBackPressDialog(object : LifecycleCallback {
                override fun onStart() {
                    // The dialog's onStart action starts Google sign-in by clicking the Google
                    // card in code, and its onStop action closes the screen.
                    binding.cvGoogleButton.callOnClick()
                }

                override fun onStop() {
                    finish()
                }
            })
        }
    }

    override fun onClick(view: View) {
        if (view.id == ViewIds.cvGoogleButton) {
            // The chosen entry method is saved before the flow starts.
            prefs.edit().putString("home_method","google").apply()
            analytics!!.logEvent("SignupScr_google_button_click",null)
            ConnectivityChecker.context = this
            // Sign-in starts only when checkConnection returns true; any error in building or
            // launching the intent is caught and the loading dialog is dismissed.
            if (ConnectivityChecker.instance.checkConnection()) {
                try{
                    ProgressDialogHelper.showLoadingDialog(this)
                    val signIntent = googleSignInClient!!.signInIntent
                    startActivityForResult(signIntent, 810)
                }catch (e : Exception) {e.printStackTrace(); ProgressDialogHelper.dismissProgressDialog()}
            }
        }
        else if (view.id == ViewIds.tvLogin) {
            prefs.edit().putString("home_method","login").apply()
            analytics!!.logEvent("SignupScr_already_login_click",null)
            startActivity(Intent(this, LoginActivity::class.java))
            // finish removes this screen from the back stack, so back from the login screen does
            // not return here.
            finish()
        }
        else if (view.id == ViewIds.btnSignUp) {
            // Trims characters up to and including space, turns runs of spaces into one and runs
            // of dots into one dot; for example "  Ann   Lee..  " becomes "Ann Lee.".
            var firstName = binding.etFirstName.text.toString().trim { it <= ' ' }.replace(("[ ]{2,}").toRegex(), " ").replace(("\\.+").toRegex(),".")
            // The checks run in order, and the first one that fails shows its error and stops the
            // rest. The pattern allows only letters, spaces, dots, apostrophes and hyphens, and
            // the length limits apply to the normalised name.
            if (InputValidator.isTextBlank(binding.etFirstName)) formValidator.showError(binding.etFirstName, getString(StringResources.error_first_name_field_empty))
            else if (!TextUtils.isEmpty(firstName) && (!Pattern.compile("^[\\p{L} .'-]+\$").matcher(firstName).matches())) formValidator.showError(binding.etFirstName,getString(StringResources.error_name_special_number_character))
            else if (!TextUtils.isEmpty(firstName) && firstName.length < 3) formValidator.showError(binding.etFirstName,getString(StringResources.error_name_two_character_long))
            else if (!TextUtils.isEmpty(firstName) && firstName.length > 24) formValidator.showError(binding.etFirstName,getString(StringResources.error_name_twenty_four_character))
            else if (binding.etFirstName.text.toString().trim().split(" ").size <= 1) formValidator.showError(binding.etFirstName, "Please enter your Full Name")
            else if(formValidator.validateEmail(binding.etEmail)){
                // The password is trimmed only for checking; the untrimmed field text is what gets
                // sent or passed on.
                var password = binding.etPassword.text.toString().trim { it <= ' ' }
                if(InputValidator.isTextBlank(binding.etPassword)) {
                    if ((this as Context) is LoginActivity) analytics!!.logEvent("LoginScr_invalid_password_popup", null) else {}
                    formValidator.showError(binding.etPassword ,getString(StringResources.error_password_field_empty))
                }
                else if(!TextUtils.isEmpty(password) && password.length < 6) {
                    if ((this as Context) is LoginActivity) analytics!!.logEvent("LoginScr_invalid_password_popup", null) else {}
                    formValidator.showError(binding.etPassword,getString(StringResources.error_password_minimum_6_characters))
                }
                else if(!TextUtils.isEmpty(password) && Pattern.compile("\\s").matcher(password).find()) formValidator.showError(binding.etPassword,getString(StringResources.error_password_not_contain_space))
                else if(!binding.cbTerms.isChecked) {
                    MessageDialog(this).showTitledMessageDialog(null, "Please accept the Terms and Conditions to proceed further", getString(StringResources.okay), false, TermsDialogCallback())
                }
                else {
                    hideKeyboard()
                    // In this branch no request is made here: the flags are saved and the name,
                    // email and password are passed as extras to JoinNewCourseActivity.
                    if(CommonUtil.isMainApp()){
                        val editor: SharedPreferences.Editor = prefs.edit()
                        editor.putBoolean("is_signup", true)
                        editor.putBoolean("SignUpForStreak", true)
                        editor.apply()

                        val courseIntent = Intent(this,JoinNewCourseActivity::class.java)
                        courseIntent.putExtra("is_first_time",true)
                        courseIntent.putExtra("first_name", binding.etFirstName.text.toString().trim { it <= ' ' })
                        courseIntent.putExtra("email_address", binding.etEmail.text.toString().trim { it <= ' ' })
                        courseIntent.putExtra("password", binding.etPassword.text.toString())
                        courseIntent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP",true)
                        startActivity(courseIntent)
                    } else {
                        // The button is disabled before the request is sent, so a second tap
                        // cannot submit the form again.
                        binding.btnSignUp.isEnabled = false
                        val registrationUrlBuilder = StringBuilder("")
                        val registrationUrl = prefs.getString("install_referrer","")
                        // With referrer "abc" and link "x" the result is "Referrer: abc URL: x";
                        // with only the link it is " URL: x", including the leading space.
                        if (!TextUtils.isEmpty(registrationUrl)) registrationUrlBuilder.append("Referrer: ").append(registrationUrl)
                        if (!TextUtils.isEmpty(clickedLink)) registrationUrlBuilder.append(" URL: ").append(clickedLink)
                        val registrationUrlStr = registrationUrlBuilder.toString()
                        // The name is read again with only a trim, so repeated spaces or dots
                        // collapsed during validation are still sent; for example "Ann  Lee" goes
                        // out as typed.
                        firstName = binding.etFirstName.text.toString().trim { it <= ' ' }
                        val email = binding.etEmail.text.toString().trim { it <= ' ' }
                        // Only the female button maps to "f"; any other choice, including none,
                        // sends "m".
                        val gender = if (binding.rgGender.checkedRadioButtonId == ViewIds.rbFemale) "f" else "m"

                        val commonParams = CommonParams(CommonParams.Builder().apply {
                            addIfNotNull("YOUR_API_KEY","apiKey")
                            addIfNotNull(firstName,"FullName")
                            addIfNotNull(email,"Email")
                            addIfNotNull("","PhoneNumber")
                            addIfNotNull(binding.etPassword.text.toString(),"Password")
                            addIfNotNull(gender,"Gender")
                            addIfNotNull(450,"AppVersion")
                            addIfNotNull(registrationUrlStr,"registrationUrl")
                            addIfNotNull(prefs.getString("AndroidAdvertiserId",""),"AndroidAdvertiserId")
                            addIfNotNull("" + AppConstants.CARRIER_NAME_KEY,"ER_CarrierName")
                            addIfNotNull("" + AppConstants.COUNTRY_CODE_KEY,"ER_CountryCode")
                        })

                        Objects.toString(commonParams.map)
                        // The call is asynchronous, and SignUpResolver handles the response with
                        // the activity, the parameter string, the name and the email.
                        RestClient.getNewApiInterface().signUp(commonParams.map)
                            .enqueue(SignUpResolver(this, this, commonParams.toString(), firstName, email))
                    }
                }
            }
        }
        else if (view.id == ViewIds.ivShow) {
            if(!passwordVisible){
                passwordVisible = true
                binding.ivShow.setImageResource(DrawableResources.ic_eye_show)
                // TYPE_CLASS_TEXT on its own shows the password as plain text, and adding the
                // password variation masks it again.
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            }else{
                passwordVisible = false
                binding.ivShow.setImageResource(DrawableResources.ic_eye_hide)
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.etPassword.typeface = typeface
            // Puts the cursor at the end of the trimmed length, which falls before any trailing
            // spaces; an exception from setSelection is ignored.
            try { binding.etPassword.setSelection(binding.etPassword.text.toString().trim { it <= ' ' }.length) } catch(_:Exception) {}
        }
    }

    /**
     * Works out a live, looser copy of the submit rules and restyles the button to match. It logs
     * a blue or grey event on every call, which means on every edit to any of the three fields.
     */
    fun updateSignUpButton() {
        val email = binding.etEmail.text.toString().trim { it <= ' ' }
        val password = binding.etPassword.text.toString().trim { it <= ' ' }
        val fullName = binding.etFirstName.text.toString().trim { it <= ' ' }.replace("[ ]{2,}".toRegex(), " ").replace("\\.+".toRegex(), ".")

        val isEmailValid = !InputValidator.isTextBlank(binding.etEmail) && email.matches(Patterns.EMAIL_ADDRESS.toRegex())
        val isPasswordValid = !InputValidator.isTextBlank(binding.etPassword) && password.length >= 6
        // The name must be 3 to 24 characters after normalising and contain at least two words
        // split on any whitespace; "Ann Lee" (7 characters, 2 words) passes, while "Ann" fails.
        val isFullNameValid = !InputValidator.isTextBlank(binding.etFirstName) && fullName.length in 3..24 && fullName.split("\\s+".toRegex()).size >= 2
        val isTermsChecked = binding.cbTerms.isChecked


        if(isFullNameValid && !firstFieldFilled){
            analytics!!.logEvent("SignupScr_first_filled",null)
            firstFieldFilled = true
        }

        if (isEmailValid && isPasswordValid && isFullNameValid && isTermsChecked) {
            // Only this blue state sets the text colour; the grey branch changes the background
            // but leaves the text colour as it is.
            binding.btnSignUp.setBackgroundResource(DrawableResources.btn_common_rounded_corner_blue_4)
            binding.btnSignUp.setTextColor(resources.getColor(ColorResources.white_black))
            analytics!!.logEvent("SignupScr_create_ac_blue",null)
         }
        else {
            binding.btnSignUp.setBackgroundResource(DrawableResources.btn_common_rounded_corner_grey_4)
            analytics!!.logEvent("SignupScr_create_ac_grey",null)
        }
    }

    /**
     * Hides the keyboard using the focused view's window token; nothing happens when no view has
     * focus.
     */
    fun hideKeyboard(){
        if (currentFocus != null && (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)!=null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    override fun onDestroy() { super.onDestroy() }

    fun setGoogleButtonText(text: String) {
        // Called from the Google result handler to show the signing-in text on the Google button.
        googleButtonLabel!!.text = text
    }

    override fun onStop() {
        super.onStop()
        // Signs the Google client out each time the activity stops, clearing the account it had
        // signed in.
        if(googleSignInClient != null) googleSignInClient!!.signOut()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class TermsDialogCallback : MessageDialog.ConfirmCallback {
        /**
         * Confirming the terms dialog does nothing more, so the user stays on the form with the
         * box still unticked.
         */
        override fun onConfirm() {

        }
    }
}
