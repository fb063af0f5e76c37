/*
 * Collects a request to create a course and sends it to the server, then thanks the user. onCreate
 * inflates the form, checks that every required view exists, binds the shared header and wires the
 * back and submit buttons. SubmitClickListener checks the role choice and each field, builds one
 * message from title, message, role and qualifications, and enqueues the API call. On success,
 * ApplyCourseResponseHandler stores a thank-you dialog in the activity. Tapping its course card
 * opens a course, and any dismissal finishes the activity. onDestroy dismisses that dialog if it
 * exists.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.HeaderCourseBinding
import com.valmerix.databinding.IncludeWrapperBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.InputValidator
import com.valmerix.util.UserCacheManager
import com.valmerix.util.DisplayUtils
import com.valmerix.util.AppNavigator
import androidx.viewbinding.ViewBindings

class CreateCourseActivity : BaseActivity() {

    /**
     * Stays null until a request succeeds. The handler sets it, and the card click listener and
     * onDestroy read it.
     */
    var thankYouDialog: AlertDialog? = null
    /**
     * These lateinit views and the validator are assigned only in onCreate after setContentView.
     * Reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var nameInput: EditText
    lateinit var phoneInput: EditText
    lateinit var emailInput: EditText
    lateinit var titleInput: EditText
    lateinit var messageInput: EditText
    lateinit var qualificationInput: EditText
    lateinit var designationGroup: RadioGroup
    lateinit var validator: InputValidator
    /**
     * Holds the root LinearLayout and the header binding, which is used for the title text.
     */
    lateinit var binding: IncludeWrapperBinding

    override fun onDestroy() {
        // Dismisses a still-open thank-you dialog before the window goes away, so it is not leaked
        // past the activity.
        if (this.thankYouDialog != null) {
            this.thankYouDialog!!.dismiss()
        }
        super.onDestroy()
    }

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        CommonUtil.setupActivity(this)
        // Inflated with no parent and not attached, so the view can be checked before it becomes
        // the content view.
        val rootView = layoutInflater.inflate(LayoutRes.activity_create_course, null, false)

        // Every required view of the layout must exist before it is bound
        var missingId = ViewIds.btnSubmit
        // missingId always holds the last id tried, so a failed check falls out of the nest with
        // the id of the first absent view. For example, if etEmail is missing, the checks stop
        // there and the exception names etEmail.
        if (ViewBindings.findChildViewById<Button>(rootView, missingId) != null) {
            missingId = ViewIds.etEmail
            if (ViewBindings.findChildViewById<EditText>(rootView, missingId) != null) {
                missingId = ViewIds.etMessage
                if (ViewBindings.findChildViewById<EditText>(rootView, missingId) != null) {
                    missingId = ViewIds.etName
                    if (ViewBindings.findChildViewById<EditText>(rootView, missingId) != null) {
                        missingId = ViewIds.etPhone
                        if (ViewBindings.findChildViewById<EditText>(rootView, missingId) != null) {
                            missingId = ViewIds.etQualification
                            if (ViewBindings.findChildViewById<EditText>(rootView, missingId) != null) {
                                missingId = ViewIds.etTitle
                                if (ViewBindings.findChildViewById<EditText>(rootView, missingId) != null) {
                                    missingId = ViewIds.rbStudent
                                    if (ViewBindings.findChildViewById<RadioButton>(rootView, missingId) != null) {
                                        missingId = ViewIds.rbTeacher
                                        if (ViewBindings.findChildViewById<RadioButton>(rootView, missingId) != null) {
                                            missingId = ViewIds.rgDesignation
                                            if (ViewBindings.findChildViewById<RadioGroup>(rootView, missingId) != null) {
                                                missingId = ViewIds.toolbar
                                                // The toolbar is an included header, so it is found
                                                // as a plain View and bound with
                                                // HeaderCourseBinding.
                                                val toolbarView = ViewBindings.findChildViewById<View>(rootView, missingId)
                                                if (toolbarView != null) {
                                                    val toolbarBinding = HeaderCourseBinding.bind(toolbarView)
                                                    // The layout root must be a LinearLayout, or this
                                                    // cast throws ClassCastException.
                                                    val layout = rootView as LinearLayout
                                                    binding = IncludeWrapperBinding(layout, toolbarBinding)
                                                    // Must come before the findViewById calls below,
                                                    // because Activity.findViewById searches only the
                                                    // current content view.
                                                    setContentView(layout)

                                                    findViewById<View>(ViewIds.toolbar)!!.setBackgroundColor(
                                                        ContextCompat.getColor(this@CreateCourseActivity, android.R.color.transparent)
                                                    )

                                                    // The back arrow lives in the shared header. It is
                                                    // made visible here and only closes this screen.
                                                    val backButton = findViewById<ImageView>(ViewIds.ivBackButton)!!
                                                    backButton.visibility = View.VISIBLE
                                                    backButton.setOnClickListener { finish() }

                                                    // Created before the submit listener is attached,
                                                    // because every click uses it.
                                                    validator = InputValidator(this)
                                                    designationGroup = this.findViewById(ViewIds.rgDesignation)
                                                    nameInput = this.findViewById(ViewIds.etName)
                                                    emailInput = this.findViewById(ViewIds.etEmail)
                                                    messageInput = this.findViewById(ViewIds.etMessage)
                                                    phoneInput = this.findViewById(ViewIds.etPhone)
                                                    titleInput = this.findViewById(ViewIds.etTitle)
                                                    qualificationInput = this.findViewById(ViewIds.etQualification)
                                                    binding.included.titleView.setText(StringResources.create_a_course)
                                                    this.findViewById<Button>(ViewIds.btnSubmit)!!.setOnClickListener(SubmitClickListener(this))
                                                    // Returning here is the only way to skip the
                                                    // exception below.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a layout mismatch fails at
        // startup with a readable message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Keeps a reference to the activity and reads its views and validator at click time.
     */
    class SubmitClickListener(val activity: CreateCourseActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A checked id of -1 means no radio button is selected, so only a message dialog is
            // shown. Otherwise the && chain runs the validators in order: name, phone, email,
            // title, qualification, message. It stops at the first that returns false, so later
            // fields are not checked and nothing is sent.
            if (this.activity.designationGroup.checkedRadioButtonId == -1) {
                MessageDialog(this.activity)
                    .showTitledMessageDialog(
                        null, "Please select whether you a student or a teacher", "OK",
                        false, EmptyDialogCallback()
                    )
            } else if (this.activity.validator.validateName(this.activity.nameInput)
                && this.activity.validator.validatePhone(this.activity.phoneInput)
                && this.activity.validator.validateEmail(this.activity.emailInput)
                && this.activity.validator.requireNotBlank(
                    this.activity.titleInput,
                    "The title for the course is required"
                )
                && this.activity.validator.requireNotBlank(
                    this.activity.qualificationInput,
                    "Your qualifications are required"
                )
                && this.activity.validator.requireNotBlank(
                    this.activity.messageInput,
                    "The message is required"
                )
            ) {
                val role: String
                // Any checked id other than rbStudent counts as Teacher.
                role = if (this.activity.designationGroup.checkedRadioButtonId == ViewIds.rbStudent) {
                    "Student"
                } else "Teacher"
                // Each part is trimmed of spaces and control characters at both ends. For title
                // "Intro", message "Hello", Student and "BSc", the result is "Title:
                // Intro\nHello\n Student\nBSc", with a space after the second newline.
                val message =
                    StringBuilder("Title: ")
                        .append(this.activity.titleInput.getText().toString().trim() { it <= ' ' })
                        .append("\n")
                        .append(this.activity.messageInput.getText().toString().trim() { it <= ' ' })
                        .append("\n ")
                        .append(role)
                        .append("\n")
                        .append(this.activity.qualificationInput.getText().toString().trim() { it <= ' ' })
                        .toString()
                // addIfNotNull takes the value first and the key second. The trimmed field texts
                // are never null.
                val builder = CommonParams.Builder()
                builder.addIfNotNull(UserCacheManager(this.activity).getToken(), "token")
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(
                    this.activity.nameInput.getText().toString().trim() { it <= ' ' },
                    "UserName"
                )
                builder.addIfNotNull(
                    this.activity.emailInput.getText().toString().trim() { it <= ' ' },
                    "emailId"
                )
                builder.addIfNotNull(message, "message")
                builder.addIfNotNull(
                    this.activity.phoneInput.getText().toString().trim() { it <= ' ' },
                    "contactNumber"
                )
                val params = CommonParams(builder)
                // The params map is sent with applyForCourseCreation. enqueue returns at once, and
                // the handler receives the result later.
                val call = RestClient.getNewApiInterface().applyForCourseCreation(params.getMap())
                // params.toString() is passed to the handler as its logging text.
                call.enqueue(
                    ApplyCourseResponseHandler(
                        this,
                        this.activity,
                        params.toString()
                    )
                )
            }
        }

        /**
         * Gives ResponseResolver the activity, two true flags, the tag "ApplyForCourseCreation"
         * and the logging text. Only success and onApiError are overridden here.
         */
        class ApplyCourseResponseHandler(
            val listener: SubmitClickListener,
            activity: CreateCourseActivity?,
            logging: String?
        ) : ResponseResolver<ApiResponse?>(
            activity,
            true,
            true, "ApplyForCourseCreation", logging
        ) {
            /**
             * Builds a course card to show inside the thank-you dialog and stores the dialog on
             * the activity.
             */
            override fun success(apiResponse: ApiResponse?) {
                val rootView: View = LayoutInflater.from(this.listener.activity)
                    .inflate(LayoutRes.item_view_course2, null)
                val layoutParams: ViewGroup.MarginLayoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Ten dp, converted to pixels, is used for the left, right and bottom margins. The
                // top margin is zero so the card sits right under the dialog message.
                val margins = DisplayUtils.dpToPx(10, this.listener.activity)
                layoutParams.setMargins(margins, 0, margins, margins)
                rootView.findViewById<CardView>(ViewIds.mCardView)!!.setLayoutParams(layoutParams)
                val titleView = rootView.findViewById<TextView>(ViewIds.tvContentTitle)!!
                rootView.findViewById<ImageView>(ViewIds.ivCourseImage)!!.setImageResource(
                    DrawableResources.ic_valmerix_80dp
                )
                titleView.setText(StringResources.how_to_create_course)
                rootView.setOnClickListener(ThankYouViewClickListener(this))
                // Stored on the activity rather than kept local, so onDestroy and the card's click
                // listener can dismiss it.
                this.listener.activity.thankYouDialog = AlertDialog.Builder(this.listener.activity)
                    .setTitle("Thank you")
                    .setCancelable(true)
                    .setView(rootView)
                    .setMessage("Your request has been received, and you would receive a mail shortly.\n\nMeanwhile, have a look at this course to get started:")
                    .create()
                // The dialog is cancelable, so back or an outside tap also dismisses it. Every way
                // of closing it therefore finishes the form.
                this.listener.activity.thankYouDialog!!
                    .setOnDismissListener(ThankYouDismissListener(this))
                // The response can arrive after the user has left, for example with back pressed
                // while the request was pending. The dialog is then not shown on a finishing
                // activity.
                if (!this.listener.activity.isFinishing()) {
                    this.listener.activity.thankYouDialog!!.show()
                }
            }

            override fun onApiError(e: APIError?) {

            }

            /**
             * Passed as the click listener on the card's root view, so a tap anywhere on the card
             * counts.
             */
            class ThankYouViewClickListener(private val handler: ApplyCourseResponseHandler) :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    // Navigation starts first because the dismiss that follows triggers
                    // ThankYouDismissListener, which finishes this activity. The course is chosen
                    // by the fixed id string "12945".
                    AppNavigator.openCourse(this.handler.listener.activity, "12945")
                    this.handler.listener.activity.thankYouDialog!!.dismiss()
                }
            }

            /**
             * Closing the thank-you dialog closes the form, whose request has been sent.
             */
            class ThankYouDismissListener(private val handler: ApplyCourseResponseHandler) :
                DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    this.handler.listener.activity.finish()
                }
            }
        }

        /**
         * Its onConfirm does nothing, so confirming leaves the form open for the user to pick a
         * role.
         */
        class EmptyDialogCallback : MessageDialog.ConfirmCallback {
            override fun onConfirm() {
            }
        }
    }
}
