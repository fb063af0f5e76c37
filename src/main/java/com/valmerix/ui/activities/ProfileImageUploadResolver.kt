/*
 * Handles the result of the addProfileImage upload request for the edit profile screen. Both
 * callbacks first dismiss the progress dialog and cancel the activity's four pending delayed
 * runnables, then show a dialog. On failure this is an error dialog offering a retry. On success
 * it is a confirmation dialog that hands the response to ProfileRefreshListener, or a generic
 * error when the response lacks an image URL or name. Retrying goes through
 * ProfileImagePathCallback, which resolves the last image again and calls the activity's
 * uploadImage.
 */
package com.valmerix.ui.activities

import android.os.Handler
import android.text.TextUtils
import com.valmerix.StringResources
import com.valmerix.activity.DialogDismissCallback3
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.UploadResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.ImagePathHelper
import java.io.File

/**
 * Keeps a typed reference to the edit profile activity, since both callbacks read its handlers,
 * runnables and image URIs.
 */
class ProfileImageUploadResolver(private val activity: EditProfileActivityKot, params: String) : ResponseResolver<UploadResponse>(activity, "addProfileImage", params) {
    public override fun onApiError(error: APIError): Unit {
        ProgressDialogHelper.dismissProgressDialog()
        // Three runnables are removed from shortDelayHandler and one from longDelayHandler, so
        // none of them fire after the upload has ended. Each removal is skipped when either the
        // runnable or its handler is null.
        val shortDelayTask: Runnable? = this.activity.shortDelayTask
        if (shortDelayTask != null) {
            val shortDelayHandler: Handler? = this.activity.shortDelayHandler
            if (shortDelayHandler != null) {
                shortDelayHandler.removeCallbacks(shortDelayTask)
            }
        }
        val pendingTask: Runnable? = this.activity.pendingTask
        if (pendingTask != null) {
            val shortDelayHandler2: Handler? = this.activity.shortDelayHandler
            if (shortDelayHandler2 != null) {
                shortDelayHandler2.removeCallbacks(pendingTask)
            }
        }
        val pendingAction: Runnable? = this.activity.pendingAction
        if (pendingAction != null) {
            val shortDelayHandler3: Handler? = this.activity.shortDelayHandler
            if (shortDelayHandler3 != null) {
                shortDelayHandler3.removeCallbacks(pendingAction)
            }
        }
        val longDelayTask: Runnable? = this.activity.longDelayTask
        if (longDelayTask != null) {
            val longDelayHandler: Handler? = this.activity.longDelayHandler
            if (longDelayHandler != null) {
                longDelayHandler.removeCallbacks(longDelayTask)
            }
        }
        // Shows the API error's message with retry and cancel buttons, and
        // ProfileImagePathCallback handles the user's choice.
        TwoButtonDialog(this.activity).showTwoButtonDialog(
            this.activity.getString(StringResources.error),
            error.message,
            this.activity.getString(StringResources.retry),
            this.activity.getString(StringResources.cancel),
            true,
            ProfileImagePathCallback(this.activity)
        )
    }

    override fun success(response: UploadResponse?): Unit {
        ProgressDialogHelper.dismissProgressDialog()
        // Same cancellation as in onApiError, done before any dialog so that no delayed runnable
        // acts on the finished upload.
        val shortDelayTask: Runnable? = this.activity.shortDelayTask
        if (shortDelayTask != null) {
            val shortDelayHandler: Handler? = this.activity.shortDelayHandler
            if (shortDelayHandler != null) {
                shortDelayHandler.removeCallbacks(shortDelayTask)
            }
        }
        val pendingTask: Runnable? = this.activity.pendingTask
        if (pendingTask != null) {
            val shortDelayHandler2: Handler? = this.activity.shortDelayHandler
            if (shortDelayHandler2 != null) {
                shortDelayHandler2.removeCallbacks(pendingTask)
            }
        }
        val pendingAction: Runnable? = this.activity.pendingAction
        if (pendingAction != null) {
            val shortDelayHandler3: Handler? = this.activity.shortDelayHandler
            if (shortDelayHandler3 != null) {
                shortDelayHandler3.removeCallbacks(pendingAction)
            }
        }
        val longDelayTask: Runnable? = this.activity.longDelayTask
        if (longDelayTask != null) {
            val longDelayHandler: Handler? = this.activity.longDelayHandler
            if (longDelayHandler != null) {
                longDelayHandler.removeCallbacks(longDelayTask)
            }
        }
        // TextUtils.isEmpty counts null as empty, so a response missing either the image URL or
        // the image name falls to the error branch.
        if (response != null && !TextUtils.isEmpty(response.imageUrl) && !TextUtils.isEmpty(response.imageName)) {
            val messageDialog = MessageDialog(this.activity)
            val message: String = "Profile image updated successfully."
            val string: String = this.activity.getString(StringResources.ok)
            val boolean: Boolean = true
            // The success dialog has no title (null) and uses the ok string for its button. The
            // response goes to ProfileRefreshListener together with the activity.
            val profileRefreshListener = ProfileRefreshListener(this.activity, response)
            messageDialog.showTitledMessageDialog(null, message, string, boolean, profileRefreshListener)
        } else {
            // A null response, or one missing either field, gets a titled error dialog with the
            // something_went_wrong message.
            MessageDialog(this.activity).showTitledMessageDialog(
                this.activity.getString(StringResources.error),
                this.activity.getString(StringResources.something_went_wrong),
                this.activity.getString(StringResources.ok),
                false, DialogDismissCallback3(2)
            )
        }
    }

    /**
     * Button handler for the upload error dialog. Cancel (onPositive) does nothing, and Retry
     * (onNegative) starts the upload again.
     */
    class ProfileImagePathCallback(private val activity: EditProfileActivityKot) : TwoButtonDialog.TwoButtonCallback {
        override fun onPositive() {
        }

        override fun onNegative() {
            // Prefers the cropped image URI over the originally picked one. If neither is set,
            // nothing is uploaded.
            val cropOutputUri = activity.cropOutputUri
            if (cropOutputUri != null) {
                val path: String? = ImagePathHelper.getFilePath(activity, cropOutputUri)
                // If the URI cannot be resolved to a path, uploadImage is still called, with null
                // instead of a file.
                activity.uploadImage(if (path != null) File(path) else null)
            } else {
                val pickedImageUri = activity.pickedImageUri
                if (pickedImageUri != null) {
                    val path: String? = ImagePathHelper.getFilePath(activity, pickedImageUri)
                    activity.uploadImage(if (path != null) File(path) else null)
                }
            }
        }
    }
}
