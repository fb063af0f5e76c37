/*
 * One ItemClickListener whose type picks the screen and the action. Type 0 opens a content item or
 * a question page from ContentPageActivity_Depricated, and type 1 opens a course from
 * CreatedCoursesFragment. Any other type starts a bundle purchase from MyPurchasesActivityK.
 * target is cast to the screen that matches type, so a mismatched pair throws ClassCastException
 * on the first click. position indexes that screen's list directly, so it has to be within the
 * list's range.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.CreatedCoursesFragment
import com.valmerix.model.Popular
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppNavigator

class ListItemClickListener2(val target: Any, val type: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        when (type) {
            0 -> (target as ContentPageActivity_Depricated).apply {
                // contentItems comes first, and contentPages is used only when contentItems is
                // empty. When both lists are empty, a click does nothing.
                if (contentItems.size != 0) {
                    val contentItem = contentItems[position]
                    val contentBundle = Bundle()
                    contentBundle.putLong("conId", contentItem.conId)
                    contentBundle.putString("contentType", contentItem.type)
                    contentBundle.putInt("sourceType", 1)
                    contentBundle.putString("sourceId", contentId.toString())
                    // Opens a new instance of the same screen, passing the current contentId as
                    // sourceId along with sourceType 1.
                    val viewContentIntent = Intent(activityContext, ContentPageActivity_Depricated::class.java)
                    viewContentIntent.putExtras(contentBundle)
                    startActivity(viewContentIntent)
                } else if (contentPages.size != 0) {
                    val post = contentPages[position]
                    AppNavigator.openQuestion(activityContext, post.postId, false)
                }
            }

            // The isAdded check ignores clicks that arrive while the fragment is not attached to
            // an activity.
            1-> (target as CreatedCoursesFragment).apply { if (isAdded) AppNavigator.openCourse(activity, ((allCourses[position] as Popular).courseId.toString())) }

            else-> (target as MyPurchasesActivityK).apply {
                // Without a network connection the purchase screen is never started.
                if (!CommonUtil.isNetworkAvailable(this)) androidx.compose.foundation.text.o1.showNoInternetToast(this)
                else {
                    val purchaseIntent = Bundle()
                    purchaseIntent.putString("catId", catId)
                    purchaseIntent.putString("catName", catName)
                    // The selected bundle's id goes to PaymentBaseActivity together with the
                    // screen's category id and name, and courseId is fixed to "0".
                    purchaseIntent.putInt("bundleId", buyTogetherList[position].bundleId.toInt())
                    purchaseIntent.putString("courseId", "0")
                    val intent = Intent(this, PaymentBaseActivity::class.java)
                    intent.putExtras(purchaseIntent)
                    startActivity(intent)
                }
            }
        }
    }
}
