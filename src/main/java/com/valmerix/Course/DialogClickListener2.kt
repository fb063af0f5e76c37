/*
 * Handles clicks for three unrelated screens, chosen by caseId: an option choice in a sub-course
 * bottom sheet, a course tap in the popular-test list, and a name entry in a payment-options
 * sheet. target, extra and extraTwo are untyped and are cast inside each branch, so a listener
 * built with the wrong objects for its caseId throws ClassCastException only when the view is
 * clicked. In the sub-course case, a non-subscriber either triggers a test-count request, whose
 * reply goes to PracticeStatsResolver, or is sent to the payment screen. A subscriber opens the
 * chosen dynamic test directly.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.valmerix.AnimResources
import com.valmerix.activity.DynamicPopularTestActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.adapter.CourseNameAdapter
import com.valmerix.databinding.PaymentOptionsBinding
import com.valmerix.databinding.RadioOptionsBinding2
import com.valmerix.datamodels.TopDynamicTestResponse
import com.valmerix.datamodels.UserDynamicTestCountResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.EditProfileActivityKot
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import retrofit2.Call

class DialogClickListener2(
    private val caseId: Int,
    private val target: Any?,
    private val extra: Any?,
    private val extraTwo: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val radioOptionsBinding2: RadioOptionsBinding2
        val subCourseActivity: SubCourseActivity
        val courseNameViewHolder: CourseNameAdapter.CourseNameViewHolder
        // Case 0 and case 1 have their own branches; every other value, negatives included, runs
        // the name-entry branch.
        when (this.caseId) {
            0 -> {
                subCourseActivity = this.target as SubCourseActivity
                radioOptionsBinding2 = this.extra as RadioOptionsBinding2
                @Suppress("UNCHECKED_CAST")
                val ref = this.extraTwo as Ref.ObjectRef<BottomSheetDialog>
                // Only an explicit false enters this branch; a null isSubscribed takes the
                // subscriber path below.
                if (subCourseActivity.viewModel.isSubscribed.value == false) {
                    // For a non-subscriber, option one does not close the sheet; it requests the
                    // user's dynamic-test count instead.
                    if (radioOptionsBinding2.option1.isChecked) {
                        val builder = CommonParams.Builder()
                        // addIfNotNull takes the value first and the key second; the token chain
                        // is null if the cache, the profile or the token is absent.
                        builder.addIfNotNull(
                            subCourseActivity.userCacheManager?.getUserProfile()?.getToken(),
                            "token"
                        )
                        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                        val commonParams = CommonParams(builder)
                        val call: Call<UserDynamicTestCountResponse> = RestClient.getNewApiInterface()
                            .getUserDynamicTestCount(commonParams.getMap())
                        // getMap supplies the request parameters, and the resolver receives the
                        // string form of the same params together with the activity.
                        call.enqueue(
                            PracticeStatsResolver(
                                subCourseActivity, subCourseActivity.activity, commonParams.toString()
                            )
                        )
                    } else if (radioOptionsBinding2.option2.isChecked || radioOptionsBinding2.option3.isChecked ||
                        radioOptionsBinding2.option4.isChecked
                    ) {
                        // Options two to four send a non-subscriber to the payment screen with the
                        // current category, the bundle id and the source label "Attempted Tests".
                        val bundle = Bundle()
                        bundle.putString("catId", subCourseActivity.viewModel.catId)
                        bundle.putString("catName", subCourseActivity.viewModel.catName)
                        bundle.putInt("bundleId", subCourseActivity.bundleId)
                        bundle.putString("source", "Attempted Tests")
                        bundle.putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package")
                        bundle.putBoolean("loader_icon_Invisible", true)
                        val intent = Intent(
                            subCourseActivity.activity,
                            PaymentBaseActivity::class.java
                        )
                        intent.putExtras(bundle)
                        subCourseActivity.startActivity(intent)
                        // The sheet closes only after the payment screen is started; the
                        // no-selection toast below leaves it open.
                        ref.element.dismiss()
                    } else {
                        Toast.makeText(
                            subCourseActivity.activity,
                            "Please select an option",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (radioOptionsBinding2.option1.isChecked) {
                    // For a subscriber, option one shows the dynamic dialog with true and then
                    // closes the sheet.
                    subCourseActivity.showDynamicDialog(true)
                    ref.element.dismiss()
                } else if (radioOptionsBinding2.option2.isChecked) {
                    // Options two to four open the dynamic tests kept under filterMap keys 1 to 3;
                    // a key not yet filled passes null.
                    subCourseActivity.openDynamicTest(
                        subCourseActivity.viewModel.filterMap[1]
                    )
                    ref.element.dismiss()
                } else if (radioOptionsBinding2.option3.isChecked) {
                    subCourseActivity.openDynamicTest(
                        subCourseActivity.viewModel.filterMap[2]
                    )
                    ref.element.dismiss()
                } else if (radioOptionsBinding2.option4.isChecked) {
                    subCourseActivity.openDynamicTest(
                        subCourseActivity.viewModel.filterMap[3]
                    )
                    ref.element.dismiss()
                } else {
                    Toast.makeText(
                        subCourseActivity.activity,
                        "Please select an option",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                // In case 1, target is the adapter, extra is the tapped view holder and extraTwo
                // is that row's course item.
                val courseNameAdapter = this.target as CourseNameAdapter
                courseNameViewHolder = this.extra as CourseNameAdapter.CourseNameViewHolder
                val courses = this.extraTwo as TopDynamicTestResponse.CourseItem
                courseNameViewHolder.getAdapterPosition()
                val id = courses.getId()
                val name = courses.getName()
                // The adapter's callback must be the popular-test activity; any other host throws
                // ClassCastException here.
                val dynamicPopularTestActivity = courseNameAdapter.callback as DynamicPopularTestActivity
                dynamicPopularTestActivity.firebaseAnalytics.logEvent("DynamicTest_select_course_click", null)
                val intent = Intent(dynamicPopularTestActivity, TestCourseActivity::class.java)
                intent.putExtra("name", name)
                // The id is sent as a string, so a course id of 42 arrives as "42" and the
                // receiver must read a string extra.
                intent.putExtra("courseId", id.toString())
                dynamicPopularTestActivity.startActivity(intent)
                // The fade replaces the default transition and is applied right after
                // startActivity.
                dynamicPopularTestActivity.overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out)
            }

            else -> {
                // In the default branch, extraTwo is the sheet itself rather than a Ref, and extra
                // is the profile activity.
                val paymentOptionsBinding = this.target as PaymentOptionsBinding
                val editProfileActivityKot = this.extra as EditProfileActivityKot
                val bottomSheetDialog = this.extraTwo as BottomSheetDialog
                // The field is cast to TextView, so text made only of whitespace counts as empty;
                // for example "   " shows the toast.
                if ((paymentOptionsBinding.llOtherInternational as TextView).text.toString().trim().isNotEmpty()) {
                    // The untrimmed text is sent, so " abc " keeps its spaces; the sheet closes
                    // right after the call, without waiting for any result from it.
                    editProfileActivityKot.updateProfile(
                        (paymentOptionsBinding.llOtherInternational as TextView).text.toString(),
                        "",
                        "",
                        true
                    )
                    bottomSheetDialog.dismiss()
                } else {
                    Toast.makeText(editProfileActivityKot, "Please enter your name", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
