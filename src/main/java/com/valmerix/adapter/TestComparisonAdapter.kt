/*
 * Supplies list rows that compare the user's score with another user's score for each test in
 * tests. A row is visible only when the other user's score and the total marks are both present;
 * otherwise it is hidden but still counted. An unattempted test shows a tappable attempt prompt
 * that opens the test instructions, while an attempted one shows both scores, makes the higher one
 * green and bold, and points the toggle image toward it. Rows are recycled, so branches reset
 * properties another branch sets, such as background, foreground, click listener and toggle
 * visibility.
 */
package com.valmerix.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.valmerix.StringResources
import com.valmerix.datamodels.CommonTest
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DecimalFormat
import java.util.ArrayList
import com.valmerix.util.AppNavigator

class TestComparisonAdapter(
    context: FragmentActivity,
    val tests: ArrayList<CommonTest>?
): BaseAdapter() {

    val context: Context = context
    /**
     * Captured once in init from tests; changes made to the list afterwards do not change
     * getCount.
     */
    var itemCount: Int = 0
    /**
     * Shows at most two decimals and drops trailing zeros, e.g. 72.456 becomes "72.46" and 80.0
     * becomes "80".
     */
    val decimalFormat: DecimalFormat = DecimalFormat("#.##")

    init {
        itemCount = if (null != tests) tests.size else 0
    }

    override fun getCount(): Int {
        return this.itemCount
    }

    /**
     * With null tests the count is 0, so list positions never reach this.
     */
    override fun getItem(position: Int): Any {
        return tests!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var itemView: View

        // A recycled convertView still carries the previous row's visibility, colours, listeners
        // and backgrounds, which is why the code below sets them again.
        if (convertView == null) {
            val inflater: LayoutInflater =
                LayoutInflater.from(context)

            itemView = inflater.inflate(com.valmerix.LayoutRes.item_view_common_test, parent, false)
        } else {
            itemView = convertView
        }
        val tvTestName = itemView.findViewById<TextView>(com.valmerix.ViewIds.tvTestName)
        val tvUserScore = itemView.findViewById<TextView>(com.valmerix.ViewIds.tvUserScore)
        val tvOtherUserScore = itemView.findViewById<TextView>(com.valmerix.ViewIds.tvOtherUserScore)
        val ivToggle = itemView.findViewById<ImageView>(com.valmerix.ViewIds.ivToggle)

        val test = tests!![position]
        tvTestName.text = test.getTestName()
        if (!TextUtils.isEmpty(test.getOtherUserScore()) && !TextUtils.isEmpty(test.getTotalMarks())) {
            // Visibility is set back to VISIBLE because a recycled view may have been GONE.
            itemView.visibility = View.VISIBLE
            val maxMarks = decimalFormat.format(test.getTotalMarks().toDouble())
            // Score and maximum are stacked on two lines, e.g. 45.5 out of 100.0 reads "45.5/"
            // over "100".
            tvOtherUserScore.text =
                String.format("%s/\n%s", decimalFormat.format(test.getOtherUserScore().toDouble()), maxMarks)
            // Restored here because the equal-score case hides the toggle on a view that may be
            // reused.
            ivToggle.visibility = View.VISIBLE

            // Anything but an attempt status of exactly "1" with a non-empty user score counts as
            // unattempted.
            if (TextUtils.isEmpty(test.getAttemptStatus()) || TextUtils.isEmpty(test.getUserScore()) || test.getAttemptStatus() != "1") {
                tvUserScore.setText(StringResources.attempt)
                tvUserScore.setTypeface(null, Typeface.NORMAL)
                tvUserScore.setTextColor(ContextCompat.getColor(context, com.valmerix.ColorResources.almost_black))
                tvUserScore.setBackgroundResource(com.valmerix.DrawableResources.border_quora_gray)
                tvUserScore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                // The theme's selectableItemBackground is resolved to a drawable resource and used
                // as the prompt's foreground for touch feedback; View.setForeground needs API 23,
                // so older devices get none.
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvUserScore.foreground = ContextCompat.getDrawable(
                        context,
                        outValue.resourceId
                    )
                }

                // Tapping the prompt logs an analytics event and opens the test's instructions
                // with its test and course ids.
                tvUserScore.setOnClickListener {
                    FirebaseAnalytics.getInstance(context).logEvent("Comparison_Test_Attempt_Click", null)
                    AppNavigator.openTestInstructions(context, test.getTestId(), "", test.getCourseId())
                }

                tvOtherUserScore.setTextColor(ContextCompat.getColor(context, com.valmerix.ColorResources.green))
                tvOtherUserScore.setTypeface(null, Typeface.BOLD)
                // The toggle points right, toward the other user's score, which is highlighted.
                ivToggle.background = context.resources.getDrawable(com.valmerix.DrawableResources.ic_toggle_right)
            } else {
                tvUserScore.text = String.format(
                    "%s/\n%s",
                    decimalFormat.format(test.getUserScore().toDouble()),
                    maxMarks
                )
                // The prompt's background, foreground and listener are cleared so a reused view no
                // longer behaves as a button.
                tvUserScore.setBackgroundResource(0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvUserScore.foreground = null
                }
                tvUserScore.setOnClickListener(null)
                tvUserScore.isClickable = false
                // Scores are compared as doubles, e.g. user 60 against other 45 makes the user's
                // score green and turns the toggle left; 40 against 45 does the reverse.
                if (test.getUserScore().toDouble() > test.getOtherUserScore().toDouble()) {
                    tvUserScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.valmerix.ColorResources.green
                        )
                    )
                    tvUserScore.setTypeface(null, Typeface.BOLD)
                    tvOtherUserScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.valmerix.ColorResources.almost_black
                        )
                    )
                    tvOtherUserScore.setTypeface(null, Typeface.NORMAL)
                    ivToggle.background = context.resources.getDrawable(com.valmerix.DrawableResources.ic_toggle_left)
                } else if (test.getUserScore().toDouble() < test.getOtherUserScore().toDouble()) {
                    tvOtherUserScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.valmerix.ColorResources.green
                        )
                    )
                    tvOtherUserScore.setTypeface(null, Typeface.BOLD)
                    tvUserScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.valmerix.ColorResources.almost_black
                        )
                    )
                    tvUserScore.setTypeface(null, Typeface.NORMAL)
                    ivToggle.background = context.resources.getDrawable(com.valmerix.DrawableResources.ic_toggle_right)
                } else if (test.getUserScore().toDouble() == test.getOtherUserScore().toDouble()) {
                    tvUserScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.valmerix.ColorResources.almost_black
                        )
                    )
                    tvUserScore.setTypeface(null, Typeface.NORMAL)
                    tvUserScore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    tvOtherUserScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.valmerix.ColorResources.almost_black
                        )
                    )
                    tvOtherUserScore.setTypeface(null, Typeface.NORMAL)
                    ivToggle.visibility = View.INVISIBLE
                }
            }

            // The test name opens the instructions in both attempted and unattempted cases, under
            // a separate analytics event.
            tvTestName.setOnClickListener {
                FirebaseAnalytics.getInstance(context).logEvent("OtherProfile_CompareTab_Tests_click", null)
                AppNavigator.openTestInstructions(context, test.getTestId(), "", test.getCourseId())
            }
        } else {
            // Rows missing the other score or total marks stay in the count but take no space.
            itemView.visibility = View.GONE
        }
        return itemView
    }
}
