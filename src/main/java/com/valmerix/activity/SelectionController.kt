/*
 * A single click listener whose behaviour comes from type, with three untyped payloads that each
 * branch casts to what it needs. Type 0 forwards to ContentDisplayActivity.onCreate15, type 1
 * opens the payment screen from the Learn tab ad, and any other value leaves an enrolled category
 * through the REST client. A payload of the wrong class makes its cast throw ClassCastException on
 * click, so each caller must pair type with matching data, data2 and data3.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.LeaveCategoryCallback
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * For type 1, data is the full category name, data2 the LearnFragmentNew and data3 the short name.
 * For the last branch, data is a Ref.ObjectRef holding the category id, data2 the
 * BottomSheetDialog and data3 the fragment.
 */
class SelectionController(private val type: Int, private val data: Serializable, private val data2: Any, private val data3: Any
) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(type){
            0->{ ContentDisplayActivity.onCreate15(
                data2 as DialogRelatedQuestionBinding,
                data3 as ContentDisplayActivity,
                data as Ref.ObjectRef<*>,
                p0
            )
            }
            1->{
                // shortName goes into the catId extra and fullname into catName, while courseId is
                // always "0".
                val shortName: String = data3 as String
                val fullname: String = data as String
                CommonUtil.trackPaymentSource(
                    (
                            data2 as LearnFragmentNew
                            ).activity, "Learn Tab old Ad")
                val bundle = Bundle()
                bundle.putString("catId", shortName)
                bundle.putString("catName", fullname)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab old Ad")
                // ad_text is read from the title text shown in the ad variant layout at click
                // time.
                bundle.putString("ad_text", (
                        data2 as LearnFragmentNew
                        ).binding.layoutVariants.titleText.text.toString())

                val intent = Intent((
                        data2 as LearnFragmentNew
                        ).activity, PaymentBaseActivity::class.java)
                // The payment screen starts before the analytics event is logged and before the
                // banner click is tracked with the sub text.
                intent.putExtras(bundle)
                (
                        data2 as LearnFragmentNew
                        ).startActivity(intent)
                // firebaseAnalytics!! throws if the fragment has no analytics instance, and by
                // then the payment screen has already been started.
                val bundle1 = Bundle()
                bundle1.putString("Ad_Text_old", (
                        data2 as LearnFragmentNew
                        ).binding.layoutVariants.titleText.text.toString())

                (
                        data2 as LearnFragmentNew
                        ).firebaseAnalytics!!.logEvent("Learn_Tab_Infinity_old_Ad_Click", bundle1)
                (
                        data2 as LearnFragmentNew
                        ).trackBannerClick(
                        (
                                data2 as LearnFragmentNew
                                ).binding.layoutVariants.subText.text.toString())
            }
            else->{
                (data2 as BottomSheetDialog).dismiss()
                // The bottom sheet is dismissed before the request is built.
                val learnFragmentNew = data3 as LearnFragmentNew
                // The element may be null; it is cast to String? and passed into the params
                // unchanged.
                val catIdRemoved: String? = (data as Ref.ObjectRef<*>).element as String?
                val builder = CommonParams.Builder()
                // Adds the user token and the api key
                androidx.activity.i0.addTokenAndParam(learnFragmentNew.userCacheManager!!, builder, "token", "YOUR_API_KEY", "apiKey")
                // Adds the category to remove and builds the params
                val commonParams = builder.build(catIdRemoved, "catId", 0, "removeall")
                Log.e("llllll req removeEnr", "" + catIdRemoved)
                // The progress dialog stays up while the request runs, and
                // LeaveCategoryCallback receives the response.
                ProgressDialogHelper.showProgressDialog(
                    learnFragmentNew.activity, "Updating your account..."
                )
                RestClient.getNewApiInterface().removeEnrolledCategoryCourse(commonParams.map)
                    .enqueue(
                        LeaveCategoryCallback(learnFragmentNew)
                    )

            }
        }
    }
}
