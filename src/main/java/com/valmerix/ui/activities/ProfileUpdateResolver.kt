/*
 * Handles the UpdateProfile response for EditProfileActivityKot. A response lacking a positive
 * userId or a non-empty token shows a warning dialog. Otherwise the profile is cached, rebound and
 * broadcast, and the button either plays a 200 ms colour swap ending on a success label, or the
 * name view shows successMessage. Either way, any pending confirm dialog follows, and if the
 * profile changed, an email-verify info dialog. API errors only restore the button.
 */
package com.valmerix.ui.activities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.ColorResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.activity.DismissClickListener
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import androidx.viewbinding.ViewBindings

class ProfileUpdateResolver(
    val activity: EditProfileActivityKot,
    val animate: Boolean,
    val successMessage: String,
    message: String,
) : ResponseResolver<UserProfile2>(activity, false, true, "UpdateProfile", message) {

    override fun success(data: UserProfile2?) {

        // A null response and a missing userId both fail at the first check. Then a userId of 0 or
        // below, or an empty token, also counts as invalid credentials.
        if(data?.userId == null || data.userId <= 0L || TextUtils.isEmpty(data.token)){
            MessageDialog(activity).showTitledMessageDialog(
                activity.getString(StringResources.warning),
                activity.getString(StringResources.error_credentials),
                activity.getString(StringResources.ok),
                false,
                ErrorDialogListener(activity)
            )
        } else {
            // The two animators run together for 200 ms each. The text moves from white to the
            // given colour while the background moves from that colour to white, so the pair swap.
            val animatorSet: AnimatorSet = AnimatorSet()
            animatorSet.playTogether(
                ObjectAnimator.ofObject(
                    activity.binding.updateButton,
                    "textColor",
                    ArgbEvaluator(),
                    Color.WHITE,
                    -0xfde2c6
                ).apply { duration = 200L },
                ObjectAnimator.ofObject(
                    activity.binding.updateButton,
                    "backgroundColor",
                    ArgbEvaluator(),
                    -0xfde2c6,
                    Color.WHITE
                ).apply { duration = 200L },
            )
            // Saving, rebinding and broadcasting happen before the animate branch, so they run
            // whether or not animate is set.
            activity.userCacheManager?.saveUserProfile(data)
            activity.bindUserData()
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("profile_updated"))

            if (animate) {
                // The text starts at white, which matches the text animator's start colour.
                activity.binding.updateButton.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        ColorResources.white
                    )
                )
                animatorSet.addListener(SuccessTextAnimatorListener(activity))
                animatorSet.start()
            } else {
                activity.nameTextView?.text = successMessage
                activity.binding.headerLayout.headerImage.visibility = View.GONE
            }

            // Because the animation ends at about 200 ms, this 500 ms reset replaces the success
            // label and hides the button, but only when animate is true.
            Handler(Looper.getMainLooper()).postDelayed(ButtonResetRunnable(activity, animate), 500L)

        }


        // This runs for rejected responses too. The flag is cleared before the dialog is shown, so
        // it appears once.
        if(activity.showConfirmOnResume){
            activity.showConfirmOnResume = false
            activity.showConfirmProfileDialog()
        }

        if (activity.profileChanged) {
            activity.profileChanged = false
            // profileChanged is already cleared here, so a finishing or destroyed activity skips
            // the dialog for good.
            if (!activity.isDestroyed && !activity.isFinishing) {
                val dialog = Dialog(activity)
                dialog.setCancelable(false)
                val view = activity.layoutInflater.inflate(
                    LayoutRes.dialog_email_verify_info, null, false
                )
                val tvOkay = ViewBindings.findChildViewById<View>(view, ViewIds.tvOkay) as TextView?
                val tvSubtitle = ViewBindings.findChildViewById<View>(view, ViewIds.tvSubTitle) as TextView?
                if (tvOkay == null || tvSubtitle == null) {
                    // Report the first view that could not be found
                    val missingId = if (tvOkay == null) ViewIds.tvOkay else ViewIds.tvSubTitle
                    val name = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                dialog.setContentView(view)
                if (dialog.window != null) {
                    // Replaces the dialog window's default background with a transparent one.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                tvOkay.setOnClickListener(DismissClickListener(dialog, 2))
                dialog.show()
            }
        }

    }

    /**
     * Confirm callback for the credential warning. It restores the update label and blue-white
     * colour, the same reset that onApiError performs.
     */
    class ErrorDialogListener(val activity: EditProfileActivityKot) : MessageDialog.ConfirmCallback{
        override fun onConfirm() {
            activity.binding.updateButton.setText(StringResources.update)
            activity.binding.updateButton.setTextColor(
                ContextCompat.getColor(activity, ColorResources.blue_white)
            )
        }

    }

    override fun onApiError(error: APIError) {
        activity.binding.updateButton.setText(StringResources.update)
        activity.binding.updateButton.setTextColor(
            ContextCompat.getColor(activity, ColorResources.blue_white)
        )
    }

    /**
     * Blanks the button text while the colours animate and sets the success label when the set
     * ends. Cancel and repeat are ignored.
     */
    class SuccessTextAnimatorListener(val activity: EditProfileActivityKot) :
        Animator.AnimatorListener {

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            activity.binding.updateButton.setText(StringResources.success_)
        }
        override fun onAnimationStart(animator: Animator) {
            activity.binding.updateButton.setText("")
        }
    }
}
