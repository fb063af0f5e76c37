/*
 * Shows a list of attempted tests, one row each with the title, the score over the total marks and
 * a date given either as relative text or as a formatted day. Clicks on a row's analysis and
 * attempt texts go to listener objects that receive this adapter and the row's test. In mode 3 the
 * result-analysis section is hidden and the whole row becomes selectable. The row count comes from
 * `count`, not from `tests.size`, so the caller must set it, and it must not exceed the list size
 * or `tests[pos]` throws. Every bind also builds a new bottom sheet and binding and stores them in
 * shared fields, so those fields always belong to the row bound last.
 */
package com.valmerix.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.SelectTestModeBinding
import com.valmerix.datamodels.StartQuiz
import com.valmerix.datamodels.Test
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class AttemptedTestAdapter(
    activity: FragmentActivity,
    val tests: ArrayList<Test>,
    val mode: Int,
    @JvmField val listener: ItemClickListener
) :
    RecyclerView.Adapter<AttemptedTestAdapter.AttemptedTestViewHolder>() {
    @JvmField val analytics = FirebaseAnalytics.getInstance(activity)
    @JvmField val userCache = UserCacheManager(activity)
    @JvmField val activity: Activity = activity

    lateinit var bottomSheet: BottomSheetDialog
    lateinit var binding: SelectTestModeBinding
    /**
     * Returned by getItemCount. Because it starts at 0, the list stays empty until the caller sets
     * it.
     */
    var count = 0

    /**
     * Prints at most two decimals and drops trailing zeros, so 7.5 prints as "7.5" and 7.0 prints
     * as "7".
     */
    val decimalFormat = DecimalFormat("#.##")
    @JvmField var isExpanded = false
    @JvmField var startQuiz: StartQuiz? = null


    class AttemptedTestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.mCardView)
        val nameText: TextView = itemView.findViewById(R.id.tvName)
        val dateText: TextView = itemView.findViewById(R.id.tvDate)
        val scoreText: TextView = itemView.findViewById(R.id.tvScore)
        val rankText: TextView = itemView.findViewById(R.id.tvRank)
        val totalScoreText: TextView = itemView.findViewById(R.id.tvTotalScore)
        val resultCardView: CardView = itemView.findViewById(R.id.cvViewResult)
        val defaultLayout: LinearLayout = itemView.findViewById(R.id.llDefaultLayout)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.llItem)
        val analysisText: TextView = itemView.findViewById(R.id.tvAnalysis)
        val attemptText: TextView = itemView.findViewById(R.id.tvAttempt)
        val resultAnalysisLayout: LinearLayout = itemView.findViewById(R.id.llresultAnalysis)


    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttemptedTestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_attempted_test, parent, false)
        return AttemptedTestViewHolder(view)
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: AttemptedTestViewHolder, position: Int) {
        // The row's test is looked up by the holder's adapter position rather than by the
        // `position` argument.
        val pos = holder.getAdapterPosition()
        val test = tests[pos]

        // Mode 3 hides the analysis block and hands clicks on the whole row to
        // SelectItemClickListener, which is given this adapter and the holder.
        if (mode == 3) {
            holder.resultAnalysisLayout.visibility = View.GONE
            holder.itemLayout.setOnClickListener(SelectItemClickListener(this@AttemptedTestAdapter, holder))
        }

        if (!TextUtils.isEmpty(test.date)) {
            holder.dateText.visibility = View.VISIBLE
            var date: Long = 0
            try {
                // Parsed with a 24-hour pattern in the default locale. If parsing fails, `date`
                // stays 0, which the check below turns into no relative text.
                date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(test.date).time
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Values this small are taken to be seconds
            if (date < 1000000000000L) {
                date *= 1000
            }
            val now = System.currentTimeMillis()
            // A future timestamp or an unparsed (zero) one yields null, and the formatted day
            // shown below is used instead.
            val ago: String? = if (date > now || date <= 0) {
                null
            } else {
                val diff = now - date
                // The buckets are checked in order, smallest gap first. For example, 90 minutes
                // gives "1 hour ago", 5 hours gives "5 hours ago", 36 hours gives "yesterday" and
                // 3 days gives "3 days ago".
                when {
                    diff < 60 * 1000 -> {
                        "just now"
                    }
                    diff < 2 * 60 * 1000 -> {
                        "a minute ago"
                    }
                    // From 2 to 49 minutes the whole-minute count is shown, so 49.9 minutes prints
                    // "49 minutes ago". From 50 up to 119 minutes the text falls through to "1
                    // hour ago".
                    diff < 50 * 60 * 1000 -> {
                        ((diff / 60000).toString() + " minutes ago")
                    }
                    diff < 120 * 60 * 1000 -> {
                        "1 hour ago"
                    }
                    diff < 24 * 60 * 60 * 1000 -> {
                        ((diff / 3600000).toString() + " hours ago")
                    }
                    diff < 48 * 60 * 60 * 1000 -> {
                        "yesterday"
                    }
                    diff < 7 * 24 * 60 * 60 * 1000 -> {
                        ((diff / 86400000).toString() + " days ago")
                    }
                    // Gaps of 7 to 29 days are shown in whole weeks: 10 days gives "1 week ago"
                    // and 20 days gives "2 weeks ago". From 30 days on the result is null.
                    diff / 86400000 < 30 -> {
                        if (diff / 604800000 == 1L) {
                            "1 week ago"
                        } else {
                            ((diff / 604800000).toString() + " weeks ago")
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
            var endDate = ""
            val testDate = test.date
            // This second parse uses a 12-hour hour field. Only its day part is used, in the
            // English "MMM dd, yyyy" form.
            val inputFormat=SimpleDateFormat("yyyy-MM-dd hh:mm")
            try {
                val date = inputFormat.parse(testDate)

                endDate = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date)
                endDate = endDate.replace("am","AM")
                endDate = endDate.replace("pm","PM")

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Relative text is shown first, then the formatted day. If there is neither, the view
            // is made INVISIBLE, which keeps its space in the row layout.
            if(!TextUtils.isEmpty(ago)) {
                holder.dateText.text = ago
            }else if(!TextUtils.isEmpty(endDate)){
                holder.dateText.text = endDate
            }else {
                holder.dateText.setVisibility(View.INVISIBLE)
            }
        } else {
            holder.dateText.setVisibility(View.INVISIBLE)
        }

        // A score of 7.5 with totalMarks of 10 displays as "7.5/10".
        val totalScore = decimalFormat.format(test.score.toDouble()) + "/" + decimalFormat.format(
            test.totalMarks
        )

        holder.totalScoreText.text = totalScore
        holder.nameText.text = test.title

        holder.analysisText.setOnClickListener(TestResultClickListener(this, test))

        // A new dialog and a new SelectTestModeBinding are created on every bind, replacing the
        // ones in the shared fields.
        bottomSheet = BottomSheetDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.layout_select_test_mode, null, false)
        binding = SelectTestModeBinding.bind(view)
        bottomSheet.setContentView(binding.root)
        // The attempt listener gets the adapter and this row's test, which lets it reach the
        // shared bottom sheet and binding.
        holder.attemptText.setOnClickListener(AttemptClickListener(this, test))
    }

}
