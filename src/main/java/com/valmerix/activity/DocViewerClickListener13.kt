/*
 * Handles two clicks on the document viewer, chosen by actionId. Action 0 starts or stops
 * text-to-speech. For a course without an active subscription it shows an unlock sheet instead,
 * and the first times a subscriber uses it a beta notice also appears. Every other id toggles the
 * document's saved state. When network is available it updates the save label and icon, calls the
 * activity's add or remove method, and on the first two saves shows a prompt sheet. All state
 * lives on the activity and its view model, and this listener reads and writes it directly.
 */
package com.valmerix.activity

import android.os.Build
import android.view.View
import com.valmerix.R
import com.valmerix.databinding.BottomBetaDialogBinding
import com.valmerix.databinding.LayoutUnlockTtsBinding
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.AppPopups
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class DocViewerClickListener13(
    val activity: DocViewerActivity,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // A null subscription flag is treated the same as false, so it shows the unlock
                // sheet and does not start speech.
                if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == null || !activity.mContVModel.isActiveSubscriptionOfCourseID.value!!) {

                    var bindingDialogUnlockTTSBinding: BottomSheetDialog
                    var inflateDialogUnlockTTSBinding: LayoutUnlockTtsBinding

                    bindingDialogUnlockTTSBinding = BottomSheetDialog(activity)
                    inflateDialogUnlockTTSBinding = LayoutUnlockTtsBinding.inflate(
                        activity.layoutInflater,
                        null,
                        false
                    )
                    // Cancel closes the sheet through the shared dismiss listener with id 0, and
                    // Upgrade passes to the viewer's other listener with action 1.
                    inflateDialogUnlockTTSBinding.tvCancel.setOnClickListener(
                        DialogDismissClickListener(
                            bindingDialogUnlockTTSBinding,
                            0
                        )
                    )
                    inflateDialogUnlockTTSBinding.tvUpgrade.setOnClickListener(
                        DocViewerClickListener12(activity, 1)
                    )
                    bindingDialogUnlockTTSBinding.setContentView(inflateDialogUnlockTTSBinding.root)
                    bindingDialogUnlockTTSBinding.show()

                } else {
                    // Logs the playing state before it is toggled, so the logged value is the
                    // state before this click.
                    android.util.Log.e(
                        activity.TAG,
                        "___" + activity.mContVModel.isPlayingTts,
                    )

                    var bindingDialogbottombinding: BottomSheetDialog
                    var inflateDialog: BottomBetaDialogBinding
                    // The beta notice is shown at most twice, and only once per view model
                    if (activity.mContVModel.defaultPreferences.getInt(
                            "beta_dialog_ttscount",
                            0
                        ) < 2
                    ) {

                        if (!activity.mContVModel.isShownDialog) {
                            activity.mContVModel.isShownDialog = true
                            // The stored count is read again and incremented, so two separate
                            // views of the beta notice raise it from 0 to 1 and then to 2. After
                            // that the outer check fails and the notice is never shown again.
                            activity.mContVModel.defaultPreferences.edit().putInt(
                                "beta_dialog_ttscount",
                                (activity.mContVModel.defaultPreferences.getInt(
                                    "beta_dialog_ttscount",
                                    0
                                ) + 1)
                            ).apply()
                            bindingDialogbottombinding = BottomSheetDialog(activity)
                            bindingDialogbottombinding.dismissWithAnimation = true
                            inflateDialog = BottomBetaDialogBinding.inflate(
                                activity.layoutInflater,
                                null,
                                false
                            )
                            // The tv3 view closes the beta sheet through the shared dismiss
                            // listener with id 1.
                            inflateDialog.tv3.setOnClickListener(
                                DialogDismissClickListener(
                                    bindingDialogbottombinding,
                                    1
                                )
                            )
                            bindingDialogbottombinding.setContentView(inflateDialog.root)
                            bindingDialogbottombinding.show()
                        }
                    }
                    // The chunk index is reset to 0 before either branch, so stopping and starting
                    // both leave it at zero.
                    activity.ttsChunkIndex =0
                    // isPlayingTts decides the direction. True means this click stops playback: it
                    // restores the play icon, hides the player layout, clears the flag, and only
                    // then stops speech.
                    if (activity.mContVModel.isPlayingTts) {
                        activity.mContVModel.firebaseAnalytics.logEvent(
                            "DocScr_tts_closed",
                            null
                        )
                        activity.contentScrollable.playTtsIcon.setImageResource(R.drawable.ic_play_tts_light)
                        activity.setTtsIconTint(false)
                        activity.contentScrollable.playTtsLayout.visibility =View.GONE
                        activity.mContVModel.isPlayingTts = false
                        activity.stopSpeakingInternal()
                    } else {
                        // Starting sets isPlayingTts to true before speech begins, and it also
                        // makes the header's top container stop taking clicks.
                        activity.contentScrollable.ttsCard.visibility =View.VISIBLE
                        activity.mContVModel.firebaseAnalytics.logEvent(
                            "DocScr_tts_click",
                            null
                        )
                        activity.header.topContainer.isClickable = false
                        activity.contentScrollable.ttsCard.setCardBackgroundColor(
                            activity.resources.getColor(R.color.white_Card)
                        )
                        activity.contentScrollable.playTtsIcon.setImageResource(R.drawable.ic_stop_light)
                        activity.contentScrollable.playTtsLayout.visibility =View.VISIBLE
                        activity.mContVModel.isPlayingTts = true
                        activity.setTtsIconTint(true)
                        // An existing tts engine is reused to speak straight away. Without one,
                        // initTts(true) is called instead and speakContent is not called here.
                        if (activity.mContVModel.tts != null) {
                            activity.speakContent()
                        } else {
                            activity.initTts(true)
                        }
                    }
                }
            }

            else -> {
                // Offline clicks only show a toast, and the saved flag and its UI stay as they
                // were.
                if (!CommonUtil.isNetworkConnected(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                } else if (activity.mContVModel.isSaved) {
                    activity.mContVModel.isSaved = false
                    activity.otherOption.saveText.text =
                        activity.getString(R.string.save_to_my_list)
                    activity.otherOption.saveIcon.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                    activity.removeFromSavedList()
                } else {
                    activity.mContVModel.isSaved = true
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_Save_click",
                        null
                    )
                    activity.otherOption.saveIcon.setImageResource(R.drawable.ic_bookmark_saved)
                    activity.otherOption.saveText.text =
                        activity.getString(R.string.saved_to_my_list)
                    // The clicked view is handed to the add call, and the save-prompt counter
                    // below changes only on saves, never on removals.
                    activity.addToUserSavedList(view)
                    // On API 23 and above the prompt counter is kept in ValmerixSharePref; below
                    // that it is kept in default preferences, and the two stores are separate.
                    // Either way, 0 becomes 1 and 1 becomes 2 with the sheet shown, and any other
                    // value is set to 3 without it. The sheet therefore appears on at most the
                    // first two saves.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            // A null counter skips both the update and the sheet, so the cases
                            // listed above do not apply to it.
                            if (ValmerixSharePref.getInt("SAVED_TO_MY_LIST") != null) {
                                if (ValmerixSharePref.getInt("SAVED_TO_MY_LIST") == 0) {
                                    ValmerixSharePref.putInt(1, "SAVED_TO_MY_LIST")
                                    AppPopups.PopupBuilders.showSaveToListSheet()
                                } else if (ValmerixSharePref.getInt("SAVED_TO_MY_LIST") == 1) {
                                    ValmerixSharePref.putInt(2, "SAVED_TO_MY_LIST")
                                    AppPopups.PopupBuilders.showSaveToListSheet()
                                } else {
                                    ValmerixSharePref.putInt(3, "SAVED_TO_MY_LIST")
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A missing key reads as 0, so the first save on this path shows the sheet
                        // and stores 1.
                        if (activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 0) {
                            activity.mContVModel.defaultPreferences.edit()
                                .putInt("SAVED_TO_MY_LIST", 1).apply()
                            AppPopups.PopupBuilders.showSaveToListSheet()
                        } else if (activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 1) {
                            activity.mContVModel.defaultPreferences.edit()
                                .putInt("SAVED_TO_MY_LIST", 2).apply()
                            AppPopups.PopupBuilders.showSaveToListSheet()
                        } else {
                            activity.mContVModel.defaultPreferences.edit()
                                .putInt("SAVED_TO_MY_LIST", 3).apply()
                        }
                    }


                }

            }
        }
    }
}
