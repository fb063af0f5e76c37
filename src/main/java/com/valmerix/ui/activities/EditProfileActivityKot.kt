/*
 * Edit-profile screen. onCreate loads the cached user into the name, email and city fields. The
 * update button validates name and email, then sends the trimmed fields and the stored token, and
 * ProfileUpdateResolver handles the reply. A second updateProfile overload takes its values from
 * callers and fills blanks from the cached profile. uploadImage posts a file as multipart form
 * data and hands the reply to ProfileImageUploadResolver. The click listeners and resolvers
 * receive this activity as their first argument.
 */
package com.valmerix.ui.activities

import android.app.Dialog
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.truecaller.android.sdk.TruecallerSDK
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.EditProfileBinding
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.util.InputValidator
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.EditProfileViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Edit profile: shows the cached profile, saves the edited fields and uploads a new picture.
 */
class EditProfileActivityKot : Hilt_EditProfileActivityKot<EditProfileViewModel, EditProfileBinding>() {

    var userCacheManager: UserCacheManager? = null
    var userData: UserProfile2? = null
    var defaultPreferences: SharedPreferences? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException,
     * and the same holds for mVal.
     */
    lateinit var truecallerSdk: TruecallerSDK
    var verifyPhoneDialog: Dialog? = null
    var permissionDialog: AlertDialog? = null
    var confirmDialog: Dialog? = null
    lateinit var mVal: InputValidator
    var phoneVerifyRequested = false
    var isShowMore = true
    var showConfirmOnResume = false
    var profileChanged = false
    var nameTextView: TextView? = null
    var profileImageView: ImageView? = null
    var cropOutputUri: Uri? = null
    var pickedImageUri: Uri? = null
    var shortDelayHandler: Handler? = null
    var longDelayHandler: Handler? = null
    var shortDelayTask: Runnable? = null
    var longDelayTask: Runnable? = null
    var pendingTask: Runnable? = null
    var pendingAction: Runnable? = null

    override fun inflateBinding(): EditProfileBinding = EditProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        userCacheManager = UserCacheManager(this)
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mVal = InputValidator(this)
        // Falls back to TruecallerSDK.getInstance() when the manager returns null.
        truecallerSdk = TruecallerSdkManager.getTruecallerSdk(this) ?: TruecallerSDK.getInstance()
        nameTextView = binding.headerLayout.headerTitle
        profileImageView = binding.profileImage
        // Marks in the default preferences that this screen has been opened; apply writes the
        // value asynchronously.
        defaultPreferences!!.edit().putBoolean("hasOpenedEditProfile", true).apply()
        // Runs after profileImageView is assigned, because bindUserData loads the picture into it;
        // swapping the two lines would hand Picasso a null target.
        bindUserData()
        binding.tvViewMore.setOnClickListener(com.valmerix.Course.SwitchClickListener2(this, 12))
        binding.updateButton.setOnClickListener { updateProfile() }
        binding.verifyPhoneText.setOnClickListener(com.valmerix.activity.ActionClickListener(this, 12))
    }

    fun bindUserData() {
        // The cache is read again on each call. With no cached profile the method returns here and
        // leaves the fields as they are.
        userData = userCacheManager!!.userData
        val user = userData ?: return
        binding.nameEditText.setText(user.name)
        binding.emailEditText.setText(user.email)
        binding.cityEditText.setText(user.city)
        if (!user.imageUrl.isNullOrEmpty()) {
            Picasso.get().load(user.imageUrl.replace("http:", "https:")).into(profileImageView)
        }
    }

    fun updateProfile() {
        val validator = InputValidator(this)
        // The check short-circuits: if the name fails, the email is not checked, and nothing is
        // logged or sent.
        if (!validator.validateName(binding.nameEditText) || !validator.validateEmail(binding.emailEditText)) return
        firebaseAnalytics!!.logEvent("MyProfile_Edit_update_click", null)
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.token, "token")
        // The trimmed text is never null, so all three edited fields reach the builder, even when
        // they are empty.
        builder.addIfNotNull(binding.nameEditText.text.toString().trim(), "name")
        builder.addIfNotNull(binding.emailEditText.text.toString().trim(), "email")
        builder.addIfNotNull(binding.cityEditText.text.toString().trim(), "city")
        val params = CommonParams(builder)
        // Compares the trimmed field with the cached email, or with "" when there is none. A
        // cached "a@x" and an entered "b@x" give true, while an empty field with no cached email
        // gives false. The flag is set before the request is enqueued.
        profileChanged = binding.emailEditText.text.toString().trim() != (userData?.email ?: "")
        // The reply goes to ProfileUpdateResolver with animate set to true, the success text and
        // the params as text.
        RestClient.getNewApiInterface().updateProfile(params.map)
            .enqueue(ProfileUpdateResolver(this, true, getString(StringResources.success_), params.toString()))
    }

    /**
     * The name sheet's and the confirm dialog's save: sends the entered name, and the phone when
     * given, keeping the saved email when blank and the saved city.
     */
    fun updateProfile(name: String, phone: String, email: String, animate: Boolean) {
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.token, "token")
        builder.addIfNotNull(name, "name")
        // An empty phone is turned into null; any other value is passed as given.
        builder.addIfNotNull(phone.ifEmpty { null }, "phone")
        // A blank email falls back to the cached one, or to "" when no profile is cached.
        builder.addIfNotNull(email.ifEmpty { userData?.email ?: "" }, "email")
        // The city always comes from the cached profile, never from the edit field.
        builder.addIfNotNull(userData?.city ?: "", "city")
        val params = CommonParams(builder)
        RestClient.getNewApiInterface().updateProfile(params.map)
            .enqueue(ProfileUpdateResolver(this, animate, getString(StringResources.success_), params.toString()))
    }

    /**
     * Shows the fixed confirmation message with no title and an OK button.
     */
    fun showConfirmProfileDialog() {
        MessageDialog(this).showTitledMessageDialog(
            null, "Your profile is updated.", getString(StringResources.ok), true, null
        )
    }

    fun uploadImage(file: File?) {
        // A null file returns before any progress dialog is shown.
        if (file == null) return
        // The progress dialog appears before the request is built and enqueued.
        ProgressDialogHelper.showProgressDialog(this, "Uploading...")
        val image = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        val imageName = MultipartBody.Part.createFormData("imagename", file.name)
        val type = MultipartBody.Part.createFormData("type", "profile")
        RestClient.getValmerixWebApi().uploadProfileImage(image, imageName, type)
            .enqueue(ProfileImageUploadResolver(this, file.name))
    }

    companion object {
        const val NO_REQUEST = 0
    }
}
