/*
 * Handles four click actions on the plans purchase fragment, chosen by code. Code 0 retries
 * payment with Google Pay, code 1 opens a bottom sheet listing courses with unattempted practice
 * tests, and code 2 logs the offer-join click and closes the active dialog. Any other code closes
 * that dialog and replays a pay-button tap. Results are written straight into fragment fields
 * rather than returned.
 */
package com.valmerix.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapter.CourseListAdapter5
import com.valmerix.adapter.PracticeChapterAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.Course
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class PlansPurchaseClickListener2(private val fragment: PlansPurchaseFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The option fields are set before openGpayPayment runs, and paymentMethod is then
            // reused as OptionName in the logged event.
            0 -> { val it = fragment; val f = it; f.bottomSheetDialog!!.dismiss(); f.gpayOption = AppConstants.GPAY_OPTION; f.paymentMethod = "Google pay"; f.openGpayPayment()
                val bundle = Bundle()
                bundle.putString("OptionName",f.paymentMethod)
                f.firebaseAnalytics!!.logEvent("Sub_FailPop_Option1",bundle) }
            1 -> { val it = fragment; val f = it; val pt = object : TypeToken<ArrayList<Course>>() {}.type
                val gson = Gson()
                // The preference holds a Gson-encoded list of Course. If it is missing, json!!
                // throws before the sheet is built.
                val json = f.subscriptionViewModel.defaultPreferences.getString("unattemptedTestCourses", null)
                f.courses = gson.fromJson(json!!, pt)
                val dialog = BottomSheetDialog(f.requireActivity(), R.style.AppBottomSheetDialogTheme2)
                val view = LayoutInflater.from(f.activity).inflate(R.layout.bsd_attempt_a_practice_test, null)
                dialog.setContentView(view)
                dialog.show()
                f.emptyStateView = view.findViewById(R.id.rvEnrolledCourses2)
                f.recyclerView = view.findViewById(R.id.rvChapterList)
                f.messageView = view.findViewById(R.id.tv1)
                f.messageView!!.text = "Practice & Revise"
                // The chapter list starts empty, backed by a fresh map and list kept in fragment
                // fields, while the course list is shown.
                f.testsByCategory = HashMap()
                f.categoryNames = ArrayList()
                f.testsAdapter = PracticeChapterAdapter(f.activity, f.testsByCategory, f.categoryNames)
                f.recyclerView!!.adapter = f.testsAdapter
                f.recyclerView!!.layoutManager = LinearLayoutManager(f.activity)
                f.emptyStateView!!.visibility = View.VISIBLE
                val courseListAdapter = CourseListAdapter5(
                    f.activity, f.courses,
                    "", ItemClickHandler2(f, 0)
                )
                dialog.setOnKeyListener(BottomSheetKeyListener2(f, dialog))
                f.emptyStateView!!.adapter = courseListAdapter
                f.emptyStateView!!.layoutManager = LinearLayoutManager(f.activity)
                dialog.show() }
            2 -> { val it = fragment; val f = it; f.firebaseAnalytics?.logEvent("Sub_offer_applied_popup_join_click",null); f.activeDialog?.dismiss() }
            else -> { val it = fragment; val f = it; f.activeDialog!!.dismiss()
                f.binding.payButton.performClick() }
        }
    }
}
