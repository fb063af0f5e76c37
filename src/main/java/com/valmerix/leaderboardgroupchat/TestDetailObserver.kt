/*
 * Fills the test-detail screen from one ClassTestDetails value and then detaches itself from the
 * view model's LiveData. A status of 400 shows a dialog with the server message. Any other status
 * stores the details on the activity, fills the header and gives the ViewPager three leaderboard
 * tabs. The observer shares the activity's testDetails, binding, viewModel and tabTitles, and it
 * removes itself after either path finishes.
 */
package com.valmerix.leaderboardgroupchat

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.valmerix.activity.ZoomPageTransformer
import com.valmerix.databinding.ReminderDeleteBinding
import androidx.lifecycle.Observer
import com.valmerix.StringResources
import com.valmerix.adapter.FragmentTabAdapter
import com.valmerix.datamodels.ClassTestDetails
import androidx.viewbinding.ViewBindings

class TestDetailObserver(
    private val activity: TestDetailTableActivity
) : Observer<ClassTestDetails> {

    override fun onChanged(classTestDetails: ClassTestDetails) {
        if (classTestDetails.status == 400) {
            val message: String? = classTestDetails.message
            val dialog = Dialog(activity)
            dialog.setCancelable(true)
            val dialogLayout = activity.layoutInflater.inflate(
                com.valmerix.LayoutRes.dialog_class_invite_congratulations,
                null,
                false
            )
            // Holds the id being looked up so a missing view can be reported
            var viewId = com.valmerix.ViewIds.llButtonLayout
            // Each lookup runs only if the one before it succeeded. The first view that is missing
            // leaves its id in viewId, and control falls through to the throw below.
            val btnNext = ViewBindings.findChildViewById<View>(dialogLayout, viewId) as LinearLayout?
            if (btnNext != null) {
                viewId = com.valmerix.ViewIds.tvClassName
                val className = ViewBindings.findChildViewById<View>(dialogLayout, viewId) as TextView?
                if (className != null) {
                    viewId = com.valmerix.ViewIds.tvOk
                    val tvOk = ViewBindings.findChildViewById<View>(dialogLayout, viewId) as TextView?
                    if (tvOk != null) {
                        viewId = com.valmerix.ViewIds.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<View>(dialogLayout, viewId) as TextView?
                        if (tvTitle != null) {
                            // The cast requires the inflated root to be a LinearLayout; any other
                            // root type fails with a ClassCastException.
                            dialog.setContentView(dialogLayout as LinearLayout)

                            className.visibility = View.GONE
                            // The dialog title shows the server-supplied message in place of the
                            // layout's own text, and the class name row is hidden.
                            tvTitle.text = message
                            tvOk.setOnClickListener { dialog.dismiss() }
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.show()
                            // Detaching here means a later emission of the LiveData cannot open a
                            // second dialog.
                            activity.viewModel.testDetailsLiveData.removeObserver(this)
                            return
                        }
                    }
                }
            }
            // Names the missing view in the error. For example, if tvOk is absent, viewId still
            // holds tvOk's id when this line runs.
            val resourceName = dialogLayout.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            // This is stored first because every header read below goes through
            // activity.testDetails, not through the parameter.
            activity.testDetails = classTestDetails
            // The participant count is read before the null check below, and a null usersResults
            // counts as 0.
            ((activity.binding.headerView as ReminderDeleteBinding).accessory as TextView).text=((classTestDetails.usersResults?.size ?: 0).toString())
            (activity.binding.headerView as ReminderDeleteBinding).label.text = activity.testDetails.avgAccuracyNew.toString()

            ((activity.binding.headerView as ReminderDeleteBinding).primary as TextView).let {
                val time = activity.testDetails.avgTimeNew.toString()
                // Sets how many leading characters are enlarged. For "12m 30s", indexOf("m") is 2,
                // so substring(0, 3) is "12m" and length is 3. A value with no "m" enlarges the
                // whole string.
                val length = if(time.contains("m")) activity.testDetails.avgTimeNew.substring(0, activity.testDetails.avgTimeNew.indexOf("m")+1).length else activity.testDetails.avgTimeNew.length
                val span = SpannableString(time)
                // Draws the first length characters at twice the normal text size; the rest keep
                // the normal size.
                span.setSpan(RelativeSizeSpan(2f), 0,length, 0) // set size
                it.text = span

            }
            ((activity.binding.headerView as ReminderDeleteBinding).secondary as TextView).text = activity.testDetails.totalQues.toString()

            // When there are no results, only a toast appears and the ViewPager adapter is left as
            // it was; the observer still detaches below.
            if (activity.testDetails.usersResults == null || activity.testDetails.usersResults.size == 0) {
                Toast.makeText(activity, StringResources.no_data_found, Toast.LENGTH_SHORT).show()
            } else {
                // The three bundles differ only in isTopList and ResultType, and all three carry
                // the same details object.
                val bundleTopScores = Bundle()
                bundleTopScores.putBoolean("isTopList", true)
                bundleTopScores.putString("ResultType", "Marks")
                val parcelable = activity.testDetails
                bundleTopScores.putParcelable("ClassTestDetail", parcelable)

                val bundleTopAccuracy = Bundle()
                bundleTopAccuracy.putBoolean("isTopList", true)
                bundleTopAccuracy.putString("ResultType", "Accuracy")
                bundleTopAccuracy.putParcelable("ClassTestDetail", parcelable)

                val bundleOtherScores = Bundle()
                bundleOtherScores.putBoolean("isTopList", false)
                bundleOtherScores.putString("ResultType", "Marks")
                bundleOtherScores.putParcelable("ClassTestDetail", parcelable)

                // The tab order follows tabTitles indexes 0 to 2, so tabTitles needs at least
                // three entries.
                val adapter = FragmentTabAdapter(activity.getSupportFragmentManager())
                adapter.addFragment(
                    TestLeaderboardFragment.newInstance(bundleTopScores),
                    activity.tabTitles[0]
                )
                adapter.addFragment(
                    TestLeaderboardFragment.newInstance(bundleTopAccuracy),
                    activity.tabTitles[1]
                )
                adapter.addFragment(
                    TestLeaderboardFragment.newInstance(bundleOtherScores),
                    activity.tabTitles[2]
                )
                (activity.binding.viewPager as ViewPager).adapter = adapter
                (activity.binding.viewPager as ViewPager).setPageTransformer(false, ZoomPageTransformer())
            }
            // Runs after both the empty and the filled branch, so only the first successful
            // emission is handled.
            activity.viewModel.testDetailsLiveData.removeObserver(this)
        }
    }
}
