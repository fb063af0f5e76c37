/*
 * On confirmation after an image upload, copies the uploaded image path and URL into the
 * activity's user data and saves that profile. It then reloads the circular profile image and
 * broadcasts profile_updated locally.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.DrawableIds
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.UploadResponse
import com.valmerix.util.CircleCropTransformation
import com.squareup.picasso.Picasso

class ProfileRefreshListener(val activity: EditProfileActivityKot, val profileData: UploadResponse?) : MessageDialog.ConfirmCallback {

    override fun onConfirm() {
        // When profileData is null, both image fields are set to null before saving.
        activity.userData?.imagePath = profileData?.imagePath
        activity.userData?.imageUrl = profileData?.imageUrl
        activity.userCacheManager?.saveUserProfile(activity.userData)
        // A null or empty URL skips the image load and leaves the current image in place.
        if (!TextUtils.isEmpty(profileData?.imageUrl)) {
            // replace rewrites every "http:" in the URL, not only the scheme prefix.
            Picasso.get().load(profileData?.imageUrl?.replace("http:", "https:"))
                .placeholder(DrawableIds.user_icon_placeholder).transform(CircleCropTransformation())
                .into(activity.profileImageView, null)
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("profile_updated"))
    }

}
