/*
 * Handles several unrelated clicks in one listener: the action integer selects a branch, and the
 * three untyped arguments are cast to whatever that branch needs, so each caller must pass them in
 * the order the branch reads them. The branches submit a contact-us message, check a flash-card
 * answer, forward a top-results item to a callback, open payment from a header or banner ad, and
 * expand a course list. The secondary constructor fixes action 5 and swaps its last two arguments
 * into the order the else branch casts them. Wrong argument types surface as ClassCastException
 * only when the view is clicked.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.adapterk.StringComparator
import com.valmerix.adapterk.TopResultsAdapter
import com.valmerix.callback.UrlCallback
import com.valmerix.databinding.CourseSuccessBinding
import com.valmerix.databinding.DialogContactUsBinding
import com.valmerix.fragment.RecommendedTestFragment
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.model.OtherUsersTopResultsItem
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * firstArg, secondArg and thirdArg are nullable Any, and each branch casts with a plain 'as', so a
 * null argument also throws at click time.
 */
class MultiActionClickListener3(
    private val action: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : View.OnClickListener {

    // Expand-courses click: the adapter reference is kept as second argument, the course list as third
    constructor(
        bindSuccess: CourseSuccessBinding,
        bundleCourses: ArrayList<*>,
        verticalCourseAdapter: Ref.ObjectRef<CourseListAdapter>
    ) : this(5, bindSuccess, verticalCourseAdapter, bundleCourses)

    override fun onClick(v: View) {
        // Action 5, and any value without its own branch, falls through to the else branch.
        when (action) {
            0 -> {
                // PlansPurchaseFragment: submit the problem entered in the contact-us dialog
                val contactUsBinding = firstArg as DialogContactUsBinding
                @Suppress("UNCHECKED_CAST")
                val bsd = secondArg as Ref.ObjectRef<BottomSheetDialog>
                val fragment = thirdArg as PlansPurchaseFragment

                // The text is trimmed before the empty check, so whitespace-only input counts as
                // empty and only shows the toast, leaving the dialog open.
                if (!TextUtils.isEmpty(contactUsBinding.etProblem.text.toString().trim())) {
                    // Dismissal is guarded by isShowing, and the problem is submitted either way
                    // with the same trimmed text and false.
                    if (bsd.element.isShowing) {
                        bsd.element.dismiss()
                        Log.e("ddddd", "2149dismissed")
                    }
                    fragment.submitProblem(contactUsBinding.etProblem.text.toString().trim(), false)
                } else {
                    Toast.makeText(fragment.requireActivity(), "Please explain your problem", Toast.LENGTH_LONG).show()
                }
            }

            // Case 1: FlashCardSlidesAdapter$OptionsViewHolder - check answer click
            1 -> {
                val adapter = firstArg as FlashCardSlidesAdapter
                val holder = secondArg as FlashCardSlidesAdapter.OptionsViewHolder
                val record = thirdArg as FlashCardSlidesRecord

                val mFireBaseAnalytics = adapter.analytics
                mFireBaseAnalytics.logEvent("FlashCard_check_answer_btn_click", null)

                var answer: String? = null
                val userAnswers = adapter.userAnswers

                // userAnswers is sorted in place with StringComparator, so the adapter's own list
                // changes order; answer is that list joined with commas and is only written to the
                // log.
                if (userAnswers != null) {
                    Collections.sort(userAnswers, StringComparator())
                }
                if (userAnswers != null) {
                    userAnswers.toList().reversed()
                    answer = TextUtils.join(",", userAnswers)
                }

                Log.d("TAG", "bind: ....." + answer + "....." + userAnswers)
                val holderBinding = holder.binding
                val trim = holderBinding.etAnswer.text.toString().trim()
                // The filled-field event is logged for any non-blank typed text, whatever the
                // answer type.
                if (trim.isNotEmpty()) {
                    mFireBaseAnalytics.logEvent("FlashCard_txtField_filled", null)
                }

                val ansType = record.ansType
                val llAnsO1 = holderBinding.llOptionALayout
                val llAnsO2 = holderBinding.llOptionBLayout
                val llAnsO3 = holderBinding.llOptionCLayout
                val llAnsO4 = holderBinding.llOptionDLayout
                val llAnsO5 = holderBinding.llOptionELayout
                val tvCheckAns = holderBinding.btnCheck
                val lLAnswer = holderBinding.llAnswer
                val tvAnswer = holderBinding.tvAnswer
                val etAnsEavFr = holderBinding.etAnswer
                val context = adapter.context

                // Types 1 and 2 run the same steps: options are coloured against correctAns, their
                // click listeners are removed so the choice can no longer change, the answer is
                // shown and the check button is hidden. A null or unknown ansType changes nothing
                // on screen, and only the check-answer event is logged.
                if (ansType != null && ansType == 1) {
                    // Single option answer
                    holder.setMultipleOptionBackGround(record.correctAns)
                    llAnsO1.setOnClickListener(null)
                    llAnsO2.setOnClickListener(null)
                    llAnsO3.setOnClickListener(null)
                    llAnsO4.setOnClickListener(null)
                    llAnsO5.setOnClickListener(null)
                    tvAnswer.setText(record.correctAns)
                    lLAnswer.visibility = View.VISIBLE
                    tvCheckAns.visibility = View.GONE
                } else if (ansType != null && ansType == 2) {
                    // Multiple option answer
                    holder.setMultipleOptionBackGround(record.correctAns)
                    llAnsO1.setOnClickListener(null)
                    llAnsO2.setOnClickListener(null)
                    llAnsO3.setOnClickListener(null)
                    llAnsO4.setOnClickListener(null)
                    llAnsO5.setOnClickListener(null)
                    tvAnswer.setText(record.correctAns)
                    lLAnswer.visibility = View.VISIBLE
                    tvCheckAns.visibility = View.GONE
                } else if (ansType != null && ansType == 3) {
                    // Text answer, compared ignoring case
                    if (!trim.isBlank()) {
                        // Types 3 to 5 need typed text; blank input shows a toast and keeps the
                        // check button so the user can try again. Here the match ignores case, so
                        // "Paris" against "paris" turns the border green.
                        tvCheckAns.visibility = View.GONE
                        etAnsEavFr.setBackgroundResource(
                            if (trim.equals(record.correctAns, ignoreCase = true))
                                R.drawable.green_border_new
                            else
                                R.drawable.button_rounded_corner_red_new
                        )
                        // After checking, the field is disabled and unfocusable, so the checked
                        // answer can't be edited.
                        etAnsEavFr.isEnabled = false
                        etAnsEavFr.isFocusable = false
                        tvAnswer.setText(record.correctAns)
                        lLAnswer.visibility = View.VISIBLE
                    } else {
                        // Only this toast is pinned to the top of the screen.
                        val toast = Toast.makeText(context, "Please enter your answer", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.TOP, 0, 0)
                        toast.show()
                    }
                } else if (ansType != null && ansType == 4) {
                    // Numeric answer, must match exactly
                    if (!trim.isBlank()) {
                        tvCheckAns.visibility = View.GONE
                        // Both sides become doubles and are compared exactly, with any non-numeric
                        // value taken as 0.0. Example: correctAns "2.50" and input "2.5" both give
                        // 2.5 and match, while input "abc" becomes 0.0.
                        val correctValue: Double? = if (CommonUtil.isNumeric(record.correctAns)) {
                            record.correctAns?.toDouble()
                        } else {
                            0.0
                        }
                        val userValue = if (CommonUtil.isNumeric(trim)) trim.toDouble() else 0.0
                        etAnsEavFr.setBackgroundResource(
                            if (correctValue != null && userValue == correctValue)
                                R.drawable.green_border_new
                            else
                                R.drawable.button_rounded_corner_red_new
                        )
                        etAnsEavFr.isEnabled = false
                        etAnsEavFr.isFocusable = false
                        tvAnswer.setText(record.correctAns)
                        lLAnswer.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(context, "Please enter your answer", Toast.LENGTH_SHORT).show()
                    }
                } else if (ansType != null && ansType == 5) {
                    // Numeric answer within the "min,max" range
                    if (!trim.isBlank()) {
                        tvCheckAns.visibility = View.GONE
                        // correctAns holds "min,max", both bounds are inclusive, and a non-numeric
                        // bound or a missing second bound becomes 0.0. Example: "10,20" with input
                        // 15 gives green and with 25 gives red; "10" alone sets max to 0.0, so no
                        // value falls in the range.
                        val strings = record.correctAns?.split(",")?.toTypedArray()
                        val minValue = if (CommonUtil.isNumeric(strings?.get(0))) {
                            strings?.get(0)?.toDouble() as Double
                        } else {
                            0.0
                        }
                        val size = strings?.size
                        val maxValue = if (size!! > 1 && CommonUtil.isNumeric(strings!![1])) {
                            strings[1].toDouble()
                        } else {
                            0.0
                        }
                        val userValue = if (CommonUtil.isNumeric(trim)) trim.toDouble() else 0.0
                        etAnsEavFr.setBackgroundResource(
                            if (minValue <= userValue && userValue <= maxValue)
                                R.drawable.green_border_new
                            else
                                R.drawable.button_rounded_corner_red_new
                        )
                        etAnsEavFr.isEnabled = false
                        etAnsEavFr.isFocusable = false
                        tvAnswer.setText(record.correctAns)
                        lLAnswer.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(context, "Please enter your answer", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Case 2: TopResultsAdapter - TestItem Click Listener
            2 -> {
                // firstArg is cast unchecked to a Kotlin function type, so a lambda with other
                // parameter types fails only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val onTestItemClicked = firstArg as (OtherUsersTopResultsItem, Int) -> Unit
                val item = secondArg as OtherUsersTopResultsItem
                val viewHolder = thirdArg as TopResultsAdapter.TopResultsViewHolder
                // The callback gets the item plus the value from viewHolder.getBindingAdapterPosition().
                onTestItemClicked.invoke(item, viewHolder.getBindingAdapterPosition())
            }

            // Case 3: RecommendedTestFragment - header ad click
            3 -> {
                val fragment = firstArg as RecommendedTestFragment
                val categoryId = secondArg as String
                val categoryName = thirdArg as String

                // The click source is logged before the payment screen opens, and the same banner
                // text is sent both as the ad_text extra and as the Ad_Text event parameter.
                CommonUtil.logClickSource(fragment.activity, "LearnTab Header Test")
                val bundle = Bundle()
                bundle.putString("catId", categoryId)
                bundle.putString("catName", categoryName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "LearnTab Header Test")
                bundle.putString("ad_text", fragment.binding.llInfinityBanner.tvAdMainText.text.toString())
                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                val eventParams = Bundle()
                eventParams.putString("Ad_Text", fragment.binding.llInfinityBanner.tvAdMainText.text.toString())
                fragment.analytics.logEvent("LearnScr_headerTestScr_Infinity_Ad_c", eventParams)
            }

            // Case 4: UrlCallback - Banner Ad Click
            4 -> {
                val customClick = firstArg as UrlCallback
                val activity = secondArg as Activity
                val bst = thirdArg as BottomSheetDialog
                // Url and type are read from CommonUtil.bannerAd at click time; when it is null,
                // onUrlClick receives null and the Type parameter is null.
                customClick.onUrlClick(CommonUtil.bannerAd?.url)
                val adType = CommonUtil.bannerAd?.type
                CommonUtil.logClickSource(activity, "Learn Tab Banner Ad")
                val eventParams = Bundle()
                eventParams.putString("Type", adType)
                FirebaseAnalytics.getInstance(activity).logEvent("LearnTab_banner_ad_click", eventParams)
                // The sheet is dismissed last, and only while the activity is not finishing.
                if (!activity.isFinishing) {
                    bst.dismiss()
                }
            }

            // Expand courses button click
            else -> {
                val bindSuccess = firstArg as CourseSuccessBinding
                @Suppress("UNCHECKED_CAST")
                val verticalCourseAdapter = secondArg as Ref.ObjectRef<CourseListAdapter>
                val bundleCourses = thirdArg as ArrayList<*>

                // Starts with 'view all' visible and the view-less card hidden, then sizes the
                // list: five or fewer courses leave the count at 0; six to nine show all and hide
                // 'view all'; ten or more show nine with a "View N more" label. Example: 14
                // courses show 9 and read "View 5 more".
                bindSuccess.llViewAll.visibility = View.VISIBLE
                bindSuccess.cvViewLesssCourses.visibility = View.GONE
                var numberOfItemsYouWannaList = 0

                if (bundleCourses.size > 5) {
                    if (bundleCourses.size <= 9) {
                        numberOfItemsYouWannaList = bundleCourses.size
                        bindSuccess.llViewAll.visibility = View.GONE
                    } else {
                        numberOfItemsYouWannaList = 9
                        bindSuccess.tvViewAll.text = String.format("View %s more", bundleCourses.size - numberOfItemsYouWannaList)
                    }
                }

                // Puts the down-arrow icon at the end of the label, with no start, top or bottom
                // drawable.
                bindSuccess.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                // The count is set before notifyDataSetChanged, so the redraw already uses the new
                // limit, and the ObjectRef is read now, so whichever adapter it holds at click
                // time is updated.
                verticalCourseAdapter.element.setItemCount(numberOfItemsYouWannaList)
                verticalCourseAdapter.element.notifyDataSetChanged()
            }
        }
    }
}
