/*
 * Builds and shows an exit bottom sheet that points the user to the next unfinished activation
 * step of the learn screen. When run, it reads the fragment's started-block list,
 * activation-preference map and preferences to write a pending-step subtitle. It then picks the
 * first incomplete activation key and maps it to a type label and event number. The primary,
 * cancel and see-other buttons are wired to listeners that get the sheet and that label. The
 * content view is set before the sheet is shown, and it is shown only while the fragment is added
 * and its activity is alive.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valmerix.R
import com.valmerix.activity.BottomSheetClickListener
import com.valmerix.Course.CourseActionClickListener
import com.valmerix.Course.DispatchClickListener
import com.valmerix.datamodels.CategoryContent
import com.google.android.material.bottomsheet.BottomSheetDialog

class LeavingSoonPopupTask(
    private val learnFragment: LearnFragmentNew,
    private val title: TextView,
    private val subtitle: TextView,
    private val primaryActionButton: TextView,
    private val cancelActionButton: TextView,
    private val seeOtherButton: TextView,
    private val bottomSheetDialog: BottomSheetDialog,
    private val sheetView: View
) : Runnable {

    override fun run() {
        // Returns before touching any view if the fragment is detached, because the
        // requireActivity calls below throw without a host activity.
        if (!learnFragment.isAdded) return
        title.text = "Leaving so soon?"

        var totalCompleted = learnFragment.countActivatedItems()
        // With started blocks, pending steps are the list size minus the first block's doneCount,
        // so 5 blocks with doneCount 3 give 2. With no started blocks, the activation map size
        // minus the count of activated items is used.
        val pendingSteps = if (learnFragment.getStartedBlockList.size != 0)
            learnFragment.getStartedBlockList.size - (learnFragment.getStartedBlockList[0] as CategoryContent.BlockItem).doneCount
        else
            learnFragment.activationPrefsMap!!.size - totalCompleted
        // A non-zero count rewrites the phrase in place, so 1 gives "1 Step" and 2 gives "2
        // Steps". A count of zero shows the all-set string instead.
        if (pendingSteps != 0) subtitle.text =
            "You are just One Step away from profile activation!".replace(
                "One Step",
                if (pendingSteps == 1) "1 Step" else "$pendingSteps Steps"
            ) else subtitle.text =
            learnFragment.requireActivity().resources.getString(R.string.you_are_all_set)
        var notCompletedStep: String? = ""
        val type: String
        var eventType = 0
        val keys: MutableSet<String> = learnFragment.activationPrefsMap!!.keys
        // First activation step that is not completed yet; stays empty if all are done.
        try {
            // Keys are checked in the key set's iteration order and the first one whose preference
            // is false wins. An exception while reading stops the search and keeps whatever was
            // found so far.
            for (key in keys) {
                if (!learnFragment.preferences!!.getBoolean(key, false)) {
                    notCompletedStep = key
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Maps the step key to the label passed to listeners and analytics, and to an event
        // number. An empty or unknown key gives an empty label and event number 0.
        when (notCompletedStep) {
            "user_activation_course" -> {
                type = "Course"
                eventType = 4
            }
            "user_activation_read_doc" -> {
                type = "Document"
                eventType = 1
            }
            "user_activation_watch_video" -> {
                type = "Video"
                eventType = 3
            }
            "user_activation_dynamic_test" -> {
                type = "Dynamic Test"
                eventType = 5
            }
            "user_activation_explore_course" -> {
                type = "Explore Course"
                eventType = 6
            }
            "user_activation_attempt_test" -> {
                type = "Test"
                eventType = 2
                // Only the test step logs its own popup-view event here, before the sheet is
                // shown.
                learnFragment.firebaseAnalytics!!.logEvent("Test_leavingSoon_popup_view", null)
            }
            else -> type = ""
        }

        if (learnFragment.getStartedBlockList.size != 0) {
            // Searches for the first block of type 7 that is not done; -1 means none was found.
            var streakNotificationPosition = -1
            for (j in 0 until learnFragment.getStartedBlockList.size) {
                if ((learnFragment.getStartedBlockList[j] as CategoryContent.BlockItem).type != null &&
                    (learnFragment.getStartedBlockList[j] as CategoryContent.BlockItem).type!! == 7 &&
                    !(learnFragment.getStartedBlockList[j] as CategoryContent.BlockItem).isDone
                ) {
                    streakNotificationPosition = j
                    break
                }
            }
            // That block is used only when its link is non-empty and contains the fixed host text.
            // Its title becomes the button label, and the click opens that link along with the
            // block's position.
            if (streakNotificationPosition != -1 && !TextUtils.isEmpty((learnFragment.getStartedBlockList[streakNotificationPosition] as CategoryContent.BlockItem).link) && (learnFragment.getStartedBlockList[streakNotificationPosition] as CategoryContent.BlockItem).link.contains(
                    "learnova.example"
                )
            ) {
                primaryActionButton.text =
                    (learnFragment.getStartedBlockList[streakNotificationPosition] as CategoryContent.BlockItem).titleName
                primaryActionButton.setOnClickListener(
                    ExitPopupLinkClickListener(
                        streakNotificationPosition,
                        learnFragment,
                        bottomSheetDialog,
                        type,
                        (learnFragment.getStartedBlockList[streakNotificationPosition] as CategoryContent.BlockItem).link
                    )
                )
            } else {
                // With no incomplete step and no usable link block, the primary button keeps
                // whatever label and listener it already had.
                if (!TextUtils.isEmpty(notCompletedStep)) {
                    try {
                        // Looks up a string resource named exactly like the step key. A missing
                        // resource gives id 0, getString(0) then throws, and the catch shows the
                        // continue-learning label.
                        val id = learnFragment.resources.getIdentifier(
                            notCompletedStep.toString(),
                            "string",
                            learnFragment.requireActivity().packageName
                        )
                        // The listener is set before the text, so the button still dismisses with
                        // the step's type and event number even when the label lookup fails.
                        primaryActionButton.setOnClickListener(
                            ExitPopupDismissClickListener(
                                bottomSheetDialog,
                                type,
                                learnFragment,
                                eventType
                            )
                        )
                        primaryActionButton.text = learnFragment.getString(id)
                        if (TextUtils.isEmpty(primaryActionButton.text.toString())) primaryActionButton.text =
                            learnFragment.requireActivity().getString(R.string.continue_learning)
                    } catch (e: Exception) {
                        if (learnFragment.activity != null) primaryActionButton.text =
                            learnFragment.requireActivity().getString(R.string.continue_learning)
                    }
                }
            }
        } else {
            // Without started blocks, the button asks the user to complete activation and
            // dispatches action code 5.
            primaryActionButton.text =
                learnFragment.requireActivity().resources.getString(R.string.complete_activation)
            primaryActionButton.setOnClickListener(
                DispatchClickListener(
                    5,
                    bottomSheetDialog,
                    learnFragment
                )
            )
        }
        val list: MutableList<String> = ArrayList(learnFragment.activationPrefsMap!!.keys)
        val list2: MutableList<String> = ArrayList(learnFragment.activationPrefsMap!!.keys)
        for (p in list) {
            if (learnFragment.preferences!!.getBoolean(p, false)) {
                list2.remove(p)
                list2.add(0, p)
            }
        }
        cancelActionButton.setOnClickListener(
            BottomSheetClickListener(
                bottomSheetDialog,
                1
            )
        )
        seeOtherButton.setOnClickListener(
            CourseActionClickListener(
                learnFragment,
                type,
                bottomSheetDialog
            )
        )
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        try {
            // Re-checks attachment and activity state at show time, because showing a dialog over
            // a finishing or destroyed activity fails. Any exception here is swallowed, so the
            // sheet is simply not shown. The view event with the step label is logged just before
            // show.
            if (learnFragment.isAdded && !learnFragment.requireActivity().isFinishing && !learnFragment.requireActivity().isDestroyed) {
                val bu = Bundle()
                bu.putString("type", type)
                learnFragment.firebaseAnalytics!!.logEvent("Act_checklist_Exitpop_view", bu)
                bottomSheetDialog.show()
            }
        } catch (ignored: Exception) {
        }
    }
}
