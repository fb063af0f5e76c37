/*
 * Routes clicks from several screens through one View.OnClickListener: an integer case picks the
 * branch, and the three untyped fields are cast to the concrete types that branch expects. Case 0
 * submits PDF feedback on DocViewerActivity, case 1 submits a contact-us problem from
 * PlansPurchaseFragment, case 2 hands a teach-content item and its adapter position to a callback,
 * and any other case expands a course list. Callers must pair each case with matching arguments; a
 * mismatch surfaces as a ClassCastException only when the view is clicked.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.valmerix.R
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.adapterk.TeachContentAdapter
import com.valmerix.databinding.BottomPdfFeedbackDialogBinding
import com.valmerix.databinding.DialogContactUsBinding
import com.valmerix.databinding.LayoutSuccessBinding
import com.valmerix.model.UploadedTeachcontent
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ContentClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all take the course-list branch.
     */
    val case: Int
    val context: Any?
    val dialog: Any?
    val binding: Any?

    /**
     * Sets values for the cases that take a view binding and a shared reference
     * @param binding viewBinding
     * @param dialog reference holding the bottom sheet dialog or the adapter
     * @param context screen or data the click acts on
     * @param case
     */
    constructor(
        binding: ViewBinding?,
        dialog: Ref.ObjectRef<*>?,
        context: Any?,
        case: Int
    ) {
        this.binding = binding
        this.dialog = dialog
        this.context = context
        this.case = case
    }

    /**
     * Set values with multiple arguments to be passed
     * Also used for handling Function
     * @param case
     * @param view
     * @param object1
     * @param object2
     */
    constructor(case: Int, view: Any?, object1: Any?, object2: Any?) {
        // This constructor stores view in dialog, object1 in binding and object2 in context, so
        // case 2 expects the callback first, then the item, then the view holder.
        this.case = case
        dialog = view
        binding = object1
        context = object2
    }

    override fun onClick(v: View) {
        when (case) {
            0 -> {
                // The sheet held by this reference is dismissed before the rating call, so it
                // closes even when the comment is empty.
                val dialog = dialog as Ref.ObjectRef<*>
                val binding = binding as BottomPdfFeedbackDialogBinding
                val context = context as DocViewerActivity
                (dialog.element as BottomSheetDialog).dismiss()
                binding.llComment.visibility = View.GONE
                binding.tvSubmit.visibility = View.GONE
                // The comment and submit views are hidden first, then the trimmed comment text is
                // sent together with its EditText.
                context.apiCallForRating(
                    binding.etComment,
                    binding.etComment.text.toString().trim(),
                    false
                )
                binding.rgRating.visibility = View.GONE
                binding.llComment.visibility = View.GONE
                CommonUtil.hideKeyboard(context, binding.tvSubmit)
            }

            1 -> {
                val binding = binding as DialogContactUsBinding
                val bsd = dialog as Ref.ObjectRef<*>
                val fragment = context as PlansPurchaseFragment

                // Blank or whitespace-only text leaves the sheet open and shows a toast instead of
                // submitting.
                if (!TextUtils.isEmpty(binding.etProblem.text.toString().trim())) {
                    // Dismissing only while the sheet is showing avoids acting on one that is
                    // already closed.
                    if ((bsd.element as BottomSheetDialog).isShowing) {
                        (bsd.element as BottomSheetDialog).dismiss()
                        Log.e("ddddd", "2149dismissed")
                    }
                    fragment.submitProblem(binding.etProblem.text.toString().trim(), false)
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        "Please explain your problem",
                        Toast.LENGTH_LONG
                    ).show()

                }
            }

            2 -> {
                val function = dialog as Function2<UploadedTeachcontent, Int, Unit>
                val teachcontent = binding as UploadedTeachcontent
                val viewHolder = context as TeachContentAdapter.TeachContentViewHolder
                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
                // is not bound, and that value is passed on unchanged.
                function(teachcontent, viewHolder.getBindingAdapterPosition())
            }

            else -> {
                val binding = binding as LayoutSuccessBinding
                val adapter = dialog as Ref.ObjectRef<CourseListAdapter>
                val filterModelarrayList = context as ArrayList<*>
                binding.viewAllLayout.visibility = View.GONE
                binding.viewLessCoursesCard.visibility = View.VISIBLE
                binding.viewAllText.setText(R.string.view_less)
                binding.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up_gray,
                    0
                )
                // The adapter is told to show every entry of the list, e.g. 12 items for a
                // 12-entry list, then redrawn; an empty reference throws NullPointerException.
                adapter.element!!.setItemCount(filterModelarrayList.size)
                adapter.element!!.notifyDataSetChanged()
            }
        }
    }

}
