/*
 * Opens PaymentBaseActivity for the tapped related exam, passing that exam's catId and catName.
 * The list is read through the Ref.ObjectRef at click time, so whatever list has been placed in
 * the ref by then is used. position must be a valid index into it, or the lookup throws
 * IndexOutOfBoundsException.
 */
package com.valmerix.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.BundleCourse
import android.content.Intent
import kotlin.jvm.internal.Ref

class RelatedExamClickListener(
    private val relatedExams: Ref.ObjectRef<ArrayList<BundleCourse>>,
    private val activity: NewCompProfileActivity
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        val bundle = Bundle().apply {
            putString("catId", relatedExams.element[position].catId)
            putString("catName", relatedExams.element[position].catName)
            Log.e("category_name1", relatedExams.element[position].catName)
        }

        val intent = Intent(activity, PaymentBaseActivity::class.java).apply {
            putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}
