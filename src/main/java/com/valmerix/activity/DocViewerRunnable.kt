/*
 * Holds delayed UI work for DocViewerActivity, chosen by action. Action 0 shows the rating prompt.
 * Action 1 changes the status text. Any other action makes the action buttons clickable again.
 */
package com.valmerix.activity

import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils.DAY_IN_MILLIS

class DocViewerRunnable(private val viewer: DocViewerActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0-> {
                // The runnable may run after the activity starts closing, so it stops before
                // touching views or prefs.
                if (viewer.isDestroyed || viewer.isFinishing) return
                val bundle = Bundle()

                // Content of type "p", matched without regard to case, gets the feedback sheet,
                // limited by a count and date kept in prefs. Any other type shows the rating
                // layout.
                if (!TextUtils.isEmpty(viewer.mContVModel.contentType) &&
                    viewer.mContVModel.contentType.equals("p", true)
                ) {
                    viewer.feedbackShowCount = viewer.prefs!!.getInt("feedback_pdf_show_count", 0)
                    val sdf = java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US)
                    val todayCal = java.util.Calendar.getInstance()
                    todayCal.timeInMillis = System.currentTimeMillis()
                    val today = sdf.format(todayCal.time)

                    // When no date is stored it defaults to today, so the first check gives a
                    // difference of 0.
                    val showDate = viewer.prefs!!.getString("feedback_pdf_show_date", today) ?: today
                    try {
                        val showDay = sdf.parse(showDate)
                        val todayDay = sdf.parse(today)
                        // Both dates are parsed to midnight, so the same day gives 0 and yesterday
                        // gives exactly DAY_IN_MILLIS, which falls into the reset branch.
                        val diff = todayDay!!.getTime() - showDay!!.getTime()

                        if(diff< DAY_IN_MILLIS){
                            // The sheet shows only while the stored count is below 3; this method
                            // reads the count but does not increase it.
                            if (viewer.feedbackShowCount < 3) {
                                viewer.showFeedbackBottomSheetDialog()
                                // A stored date later than today gives a negative difference,
                                // which still shows the sheet but leaves that date in place.
                                if(diff==0L)
                                    viewer.prefs!!.edit().putString("feedback_pdf_show_date", today).apply()
                            }
                        }
                        else{
                            // If a day or more has passed, the count returns to 0 and the date to
                            // today before the sheet shows.
                            viewer.prefs!!.edit().putInt("feedback_pdf_show_count", 0).apply()
                            viewer.prefs!!.edit().putString("feedback_pdf_show_date", today).apply()
                            viewer.showFeedbackBottomSheetDialog()
                        }

                    } catch (e: Exception) {
                        // A parse failure shows nothing, but the Rating_Shown event below is still
                        // logged.
                        e.printStackTrace()
                    }
                }

                else{
                    viewer.showRatingLayout()
                }
                bundle.putString("Screen_Name", "Document Screen")
                viewer.mContVModel.firebaseAnalytics.logEvent("Rating_Shown", bundle)
            }

            1-> {
                viewer.contentScrollable.tvStatus.text = "Almost there!"
            }

            else-> {
                viewer.header.actionButton.isClickable = true
                viewer.contentScrollable.actionButton.isClickable = true
            }
        }
    }
}
