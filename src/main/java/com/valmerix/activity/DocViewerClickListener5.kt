/*
 * Handles taps in the document viewer, with the behaviour set by the type given at construction: 0
 * toggles text-to-speech, 1 toggles whether the current content is saved, and any other value
 * hides the banner. Each branch reads and writes flags held on the activity's view model
 * (isPlayingTts, isSaved, the tts engine reference). It then updates the matching icons, texts and
 * cards so they match the new flag.
 */
package com.valmerix.activity

import android.view.View
import androidx.activity.r
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.CommonUtil

/**
 * type picks the branch in onClick, and every value other than 0 and 1 falls to the banner-closing
 * branch.
 */
class DocViewerClickListener5(
    private val activity: DocViewerActivity,
    private val type: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when(type){
            0->{
                // Resets the chunk position on every tap, so the next playback starts from the
                // first chunk.
                activity.ttsChunkIndex = 0
                // The play icon is made unclickable on each tap, and this listener never turns it
                // back on.
                activity.contentScrollable.playTtsIcon.isClickable = false
                // When isPlayingTts is true, the tap stops speech: the tint, icon and flag are
                // reset, speaking stops and the TTS card is hidden.
                if (activity.mContVModel.isPlayingTts) {
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_txt_to_speech_play_click",
                        null
                    )
                    activity.setTtsIconTint(false)
                    activity.contentScrollable.playTtsIcon.setImageResource(DrawableResources.ic_play_tts_light)
                    activity.mContVModel.isPlayingTts = false
                    activity.stopSpeakingInternal()
                    activity.contentScrollable.ttsCard.visibility = View.GONE
                } else {
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_txt_to_speech_pause_click",
                        null
                    )
                    activity.setTtsIconTint(true)
                    activity.contentScrollable.ttsCard.setCardBackgroundColor(
                        activity.resources.getColor(ColorResources.white_Card)
                    )
                    activity.contentScrollable.playTtsIcon.setImageResource(DrawableResources.ic_stop_light)
                    // The flag is set before speaking begins. When no engine exists yet,
                    // initTts(true) is called instead of speakContent, so speakContent is never
                    // called with a null engine.
                    activity.mContVModel.isPlayingTts = true
                    if (activity.mContVModel.tts != null) {
                        activity.speakContent()
                    } else {
                        activity.initTts(true)
                    }
                }
            }
            1->{
                // isSaved drives the toggle. Unsaved content is marked saved, its three bookmark
                // icons are filled and addToUserSavedList receives the tapped view.
                if (!activity.mContVModel.isSaved) {
                    activity.mContVModel.isSaved = true
                    activity.otherOption.bookmarkText.setText(StringResources.saved)
                    activity.otherOption.bookmarkIcon.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)
                    activity.otherOption.saveVideoIcon.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)
                    activity.otherOption.saveIcon.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "VidScr_save_button_click",
                        null
                    )
                    activity.otherOption.saveText.setText(StringResources.saved_to_my_list)
                    // p0!! throws if the click arrives with a null view.
                    activity.addToUserSavedList(p0!!)
                } else {
                    // Two keys are cleared: one built from conId and one from the current item's
                    // identifier. If r.contentDetail(activity) gives null, the second key ends in "null".
                    activity.mContVModel.defaultPreferences.edit()
                        .remove("SAVED_CONT_ID" + activity.mContVModel.conId).apply()
                    activity.mContVModel.defaultPreferences.edit()
                        .remove(
                            "SAVED_CONT_ID" + (r.contentDetail(activity) as ContentItem3?)?.identifier
                        ).apply()
                    // The flag, texts and icons are reset only after both preference keys are
                    // removed, and removeFromSavedList runs last.
                    activity.mContVModel.isSaved = false
                    activity.otherOption.bookmarkText.setText(StringResources.save)
                    activity.otherOption.saveText.setText(StringResources.save_to_my_list)
                    activity.otherOption.bookmarkIcon.setImageResource(DrawableResources.ic_save_to_m_list_light_mode)
                    activity.otherOption.saveVideoIcon.setImageResource(DrawableResources.ic_save_to_m_list_light_mode)
                    activity.removeFromSavedList()
                }
            }
            else->{
                // Hides the banner, then passes the activity and its default preferences to
                // CommonUtil.onBannerClosed.
                activity.otherOption.bannerContainer.bannerLayout.root.visibility = View.GONE
                CommonUtil.onBannerClosed(activity, activity.mContVModel.defaultPreferences)
            }
        }
    }
}
