/*
 * Handles taps on bottom sheets and banners across course, document and learn screens with one
 * listener type whose integer kind picks the action at click time. The primary constructor stores
 * three untyped slots, and each branch of onClick casts them to the types it expects, so a kind
 * paired with the wrong objects fails with a ClassCastException only when clicked. The two
 * secondary constructors fix the kind and slot order for kinds 4 and 1. The actions include
 * starting a one-time attempt check over the network, opening the payment or result screen,
 * recording a rating, and finishing the host activity.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.TestResultActivity
import com.valmerix.databinding.BottomPdfFeedbackDialogBinding
import com.valmerix.datamodels.ContentItem4
import com.valmerix.datamodels.Test
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.UnAttemptedTestFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import com.valmerix.util.BundleUtils

/**
 * Click listener shared by several screens; [kind] selects the action and decides
 * what [target], [first] and [second] hold.
 */
class CourseActionClickListener(
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    /**
     * Maps onto kind 4: target is the fragment, first is the dialog and second is the type string,
     * which is the order the kind 4 branch reads them in.
     */
    constructor(learnFragmentNew: LearnFragmentNew, finalType: String, bottomSheetDialog: BottomSheetDialog) :
        this(4, learnFragmentNew, bottomSheetDialog, finalType)

    /**
     * Maps onto kind 1, which reads target as the SubCourseActivity, first as the dialog and
     * second as the content item of the test.
     */
    constructor(bottomSheetDialog: BottomSheetDialog, test: ContentItem4, subCourseActivity: SubCourseActivity) :
        this(1, subCourseActivity, bottomSheetDialog, test)

    /**
     * Kinds 0 to 4 have their own branches; every other value, negative ones included, falls to
     * the else branch for UnAttemptedTestFragment.
     */
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                val courseActivity = this.target as CourseActivity
                val bottomSheetDialog = this.first as BottomSheetDialog
                val test = this.second as ContentItem4

                // Without a network only the toast at the end runs, and the dialog stays open
                // because it is dismissed only inside this check.
                if (CommonUtil.isNetworkAvailable(courseActivity)) {
                    bottomSheetDialog.dismiss()
                    // An isSubscribed value of null counts as no access and leads to the payment
                    // screen.
                    if (courseActivity.viewModel.isSubscribed.value == true) {
                        val quizId = test.quizId

                        val testGuid = test.quizGuid
                        val subCourseId = courseActivity.viewModel.courseId!!

                        val subCourseId2 = courseActivity.viewModel.courseId!!

                        val builder = CommonParams.Builder()

                        androidx.activity.i0.addTokenAndParam(courseActivity.userCacheManager!!, builder, "token", "YOUR_API_KEY", "apiKey")
                        // The parameters are built once, so the same object supplies both the
                        // request map and the string handed to the callback.
                        val parameters = builder.build(quizId, "quizId")

                        Log.e(
                            "test__apicallcheckonet",
                            StringBuilder("${quizId}__${subCourseId}__")
                                .append(subCourseId2).toString()
                        )

                        // The response is handled asynchronously by OneTimeAttemptResolver, which
                        // gets the activity, quiz GUID, course ids, quiz id and the parameters as
                        // text; the return keeps the payment path below from also running.
                        RestClient.getNewApiInterface().checkForOneTimeAttempt(parameters.getMap())
                            .enqueue(OneTimeAttemptResolver(
                                courseActivity,
                                testGuid,
                                subCourseId,
                                subCourseId2,
                                quizId,
                                parameters.toString()
                            ))
                        return
                    }

                    // Reached only when isSubscribed is not true; the payment screen is started
                    // for a result with request code 200, so its outcome comes back to the
                    // activity under that code.
                    CommonUtil.setPaymentSource(courseActivity, "Attempted Tests attempt again")
                    val bundle = Bundle()
                    bundle.putString("courseId", courseActivity.viewModel.courseId)
                    bundle.putString("source", "Attempted Tests")
                    bundle.putString("id", "qid=" + test.quizId)
                    bundle.putInt("bundleId", courseActivity.bundleId)
                    // A null isInfinity value is sent as true.
                    bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                    bundle.putString("loader", "Attempt Again \nFeature of Examplify Infinity Package")
                    bundle.putBoolean("loader_icon_Invisible", true)

                    val intent = Intent(courseActivity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    courseActivity.startActivityForResult(intent, 200)
                    return
                }

                androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity)
            }
            1 -> {
                val bottomSheetDialog = this.first as BottomSheetDialog
                val test = this.second as ContentItem4
                val subCourseActivity = this.target as SubCourseActivity
                // The dialog is dismissed before validation, so it closes even when the toast
                // below is shown instead of the result screen.
                bottomSheetDialog.dismiss()
                if (!TextUtils.isEmpty(test.quizId) && !TextUtils.isEmpty(test.quizName)) {
                    val resultExtras = Bundle()
                    // An empty or null course id is sent as "-1", while subCourseId below carries
                    // the raw value, so for a course id of "" the extras hold courseId "-1" and
                    // subCourseId "".
                    resultExtras.putString(
                        "courseId",
                        if (TextUtils.isEmpty(subCourseActivity.getViewModel().courseId)) "-1" else subCourseActivity.getViewModel().courseId
                    )
                    resultExtras.putString("subCourseId", subCourseActivity.getViewModel().courseId)
                    resultExtras.putString("quizId", test.quizId)
                    resultExtras.putString("quizName", test.quizName)
                    resultExtras.putString("quizGuid", test.quizGuid)
                    resultExtras.putBoolean("isShowInfo", true)
                    val resultIntent = Intent(subCourseActivity.getActivity(), TestResultActivity::class.java)
                    resultIntent.putExtras(resultExtras)
                    subCourseActivity.getActivity().startActivity(resultIntent)
                    return
                }
                Toast.makeText(subCourseActivity.getActivity(), StringResources.something_went_wrong, Toast.LENGTH_LONG).show()
            }
            2 -> {
                val bottomSheetDialogRef = this.target as Ref.ObjectRef<*>
                val binding = this.first as BottomPdfFeedbackDialogBinding
                // Forwards the tap to the rating accessory view, so whatever click handler that
                // view has does the work.
                binding.rating.accessory.performClick()
            }
            3 -> {
                val docViewerActivity = this.target as DocViewerActivity
                val binding = this.first as BottomPdfFeedbackDialogBinding
                val bottomSheetDialogRef = this.second as Ref.ObjectRef<*>

                // The store rating flow runs only while the stored rating_count is below 3, with a
                // missing count read as 0; from 3 on, the event is still logged and the rating
                // still sent below.
                if (docViewerActivity.mContVModel.defaultPreferences.getInt("rating_count", 0) < 3) {
                    CommonUtil.rateOnPlayStore(docViewerActivity, docViewerActivity.mContVModel.defaultPreferences)
                }
                binding.root.setVisibility(View.GONE)
                Bundle()
                val ratingEventParams = Bundle()
                ratingEventParams.putString("Screen_Name", "Document Screen")
                docViewerActivity.mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Given", ratingEventParams)
                val etComment = binding.etComment
                // The comment field, an empty string and false go to the activity's rating call;
                // the ObjectRef must already hold the BottomSheetDialog by the time of the tap,
                // since a null element fails the cast on the next line.
                docViewerActivity.apiCallForRating(etComment, "", false)
                (bottomSheetDialogRef.element as BottomSheetDialog).dismiss()
            }
            4 -> {
                val learnFragmentNew = this.target as LearnFragmentNew
                val finalType = this.second as String
                val bottomSheetDialog = this.first as BottomSheetDialog

                // A fragment that is no longer attached does nothing, which also keeps
                // requireActivity from throwing; the event is logged before the activity finishes.
                if (learnFragmentNew.isAdded) {
                    val exitEventParams = BundleUtils.bundleOf("type", finalType)
                    learnFragmentNew.firebaseAnalytics!!.logEvent("Act_checklist_Exitpop_quit", exitEventParams)
                    // The isShowing check skips dismissing a dialog that is already closed before
                    // the activity is finished.
                    if (bottomSheetDialog.isShowing) {
                        bottomSheetDialog.dismiss()
                    }
                    learnFragmentNew.requireActivity().finish()
                }
            }
            else -> {
                // Default branch: target is the fragment, first is the category id and second is
                // the category name.
                val unAttemptedTestFragment = this.target as UnAttemptedTestFragment
                val catId = this.first as String
                val catName = this.second as String
                CommonUtil.setPaymentSource(unAttemptedTestFragment.activity, "LearnTab Header Test")
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "LearnTab Header Test")
                // The banner's current text is sent as ad_text and logged again as Ad_Text after
                // the payment screen starts, so both carry the same text.
                bundle.putString("ad_text", unAttemptedTestFragment.binding.llInfinityBanner.tvAdMainText.getText().toString())
                val intent = Intent(unAttemptedTestFragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                unAttemptedTestFragment.startActivity(intent)
                val eventParams = Bundle()
                eventParams.putString("Ad_Text", unAttemptedTestFragment.binding.llInfinityBanner.tvAdMainText.text.toString())
                unAttemptedTestFragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_Infinity_Ad_click", eventParams)
            }
        }
    }
}
