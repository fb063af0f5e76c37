/*
 * Routes clicks from many screens through one View.OnClickListener, choosing the behaviour from an
 * integer code fixed at construction. Each branch casts target and extra to the types that code
 * expects, so a caller must pair the code with matching objects or the cast throws
 * ClassCastException when the view is clicked. Branches dismiss dialogs, start activities with
 * bundled extras, change views or adapter item counts, or forward to callbacks held by the target.
 * Shared state lives in the objects passed in, such as the day set, the Ref toggle holders and the
 * activities' own fields, so each click acts on whatever those hold at that moment.
 */
package com.android.wonderslate.appinapp.views

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.wonderslate.appinapp.data.remote.ApiEndpoints
import com.valmerix.Course.CourseActivity
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.adapter.RadioOptionAdapter
import com.valmerix.adapter.SearchSubCourseAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityMyPurchasesBinding
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.databinding.ListScreenBinding
import com.valmerix.datamodels.RecommendedListModel
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.WeakTopics
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener(val action:Int, val target: Any, val extra: Any) : View.OnClickListener {
    // The action selects the handler; target and extra carry the values that handler needs.
    override fun onClick(v: View?) {
        // Codes 0 to 13 each have their own branch; any other value falls to the final branch.
        when(action) {
            0 -> {
                val handler = target as AIAActivity.LibraryRedirectHandler
                val dialog = extra as Dialog
                val activity = handler.activity
                // The toast shows before the load starts, and the URL is plain string
                // concatenation, so no separator is added between the base and the path.
                Toast.makeText(activity, "Redirecting to Ebooks Library...", Toast.LENGTH_SHORT).show()
                // The library loads in the reader's web view, which stays open to show it; the
                // dialog is dismissed so it does not cover the page.
                activity.webView.loadUrl(ApiEndpoints.baseUrl + "wsLibrary/myLibrary")
                dialog.dismiss()
            }
            1 -> {
                val activity = target as CourseActivity
                val bsd = extra as BottomSheetDialog
                // When the activity is already finishing, the click does nothing and the sheet is
                // left for teardown.
                if (!activity.activity.isFinishing) {
                    bsd.dismiss()
                }
            }
            2->{
                val btmSheetBinding = target as CalendarBottomSheetBinding
                val calenderDays = extra as HashSet<Int>
                // The day set belongs to the caller and is changed in place. Checking this box
                // while every-day is checked first empties the set and unchecks every-day, so the
                // set then holds only 5; unchecking removes 5 and keeps any other values.
                if (btmSheetBinding.cbEveryFri.isChecked){
                    if(btmSheetBinding.cbEveryDay.isChecked) {
                        calenderDays.clear()
                        btmSheetBinding.cbEveryDay.isChecked = false
                    }
                    calenderDays.add(5)
                } else
                    calenderDays.remove(5)
            }
            3 -> {
                val activity = target as DocViewerActivity
                val dialogBinding = extra as ContentItemBinding
                // Only sizes above 50 shrink, by 25 per click, with the seek bar moved back one
                // step and the web view rebuilt. From 100, two clicks give 75 then 50, and further
                // clicks do nothing.
                if (activity.textSize > 50) {
                    activity.textSize -= 25
                    dialogBinding.seekBar.progress -= 1
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_dec", null)
                    activity.setupWebView()
                }
            }
            4 -> {
                val activity = target as HomeActivity
                val bsd = extra as BottomSheetDialog
                if (!activity.isFinishing){
                    bsd.dismiss()
                }
            }
            5 -> {
                val pkg = target as StudyPackage
                val fragment = extra as PlansPurchaseFragment

                // A bundleId of 0 makes the click do nothing. Category id and name fall back to
                // "0" when missing from preferences, and courseId is always "0".
                if (pkg.bundleId != 0) {
                    val bnd = Bundle().apply {
                        putString("catId", fragment.subscriptionViewModel.defaultPreferences.getString("catId", "0"))
                        putString("catName", fragment.subscriptionViewModel.defaultPreferences.getString("catName", "0"))
                        putInt("bundleId", pkg.bundleId)
                        putString("courseId", "0")
                    }
                    val intent = Intent(fragment.requireActivity(), PaymentBaseActivity::class.java).apply {
                        putExtras(bnd)
                        // The reorder flag is set only when REORDER_TASKS is granted; assigning
                        // flags replaces any flags set earlier on this intent.
                        if (ContextCompat.checkSelfPermission(fragment.requireActivity(),
                                Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }
                    }
                    fragment.startActivity(intent)
                    fragment.firebaseAnalytics!!.logEvent("PackageScr_BuyPackage", null)
                }
            }
            6 -> {
                val fragment = target as PlansPurchaseFragment
                val bottomSheetDialog = extra as BottomSheetDialog
                if (fragment.alertDialog != null && fragment.alertDialog!!.isShowing)
                    fragment.alertDialog!!.dismiss()
                bottomSheetDialog.dismiss()

                fragment.savePageEvent("WhatsApp", "Sub_contact_us_whatsapp")

                val intent = Intent(Intent.ACTION_VIEW)
                // The number comes from the current payment data; when that value or its
                // contactNumber is null or empty, a fixed fallback number is used.
                intent.data = Uri.parse("https://api.whatsapp.com/send?phone=${if(!TextUtils.isEmpty(fragment.subscriptionViewModel.subscriptionPaymentData.value?.contactNumber)) fragment.subscriptionViewModel.subscriptionPaymentData.value?.contactNumber else "910000000000"}")
                // resolveActivity returns null when no installed app handles the link, and a toast
                // then replaces the launch.
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(intent)
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        "Please install WhatsApp to use this",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            7 -> {
                val context = target as RecommendedDocActivity
                val text = extra as String
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // Pinning one package makes startActivity throw ActivityNotFoundException when it
                // is absent; the catch turns that into a toast.
                intent.setPackage("com.whatsapp")
                intent.putExtra(Intent.EXTRA_TEXT, text)
                try {
                    context.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, "Whatsapp have not been installed.",
                        Toast.LENGTH_SHORT).show()
                }
            }
            8 -> {
                val adapter = target as RadioOptionAdapter
                val holder = extra as RadioOptionAdapter.RadioOptionViewHolder
                // The row click only ever checks its radio button, never unchecks it, and the
                // listener is told either way with the holder's current position.
                if (!(holder.binding.label as RadioButton).isChecked) {
                    (holder.binding.label as RadioButton).isChecked = true
                }
                adapter.listener.onItemClick(holder.getAdapterPosition(), v)
            }
            9 -> {
                // The Ref is read at click time, so its element must then hold a
                // RecommendedListModel; its fileid becomes the Long conId extra.
                val recommendedListModel = target as Ref.ObjectRef<*>
                val adapter = extra as SearchSubCourseAdapter

                val bundle = Bundle()
                bundle.putLong("conId", (recommendedListModel.element as RecommendedListModel).fileid.toLong())
                bundle.putString("contentType", (recommendedListModel.element as RecommendedListModel).type)
                bundle.putString("click_src", "Search Content")
                bundle.putString("click_src_name", "Search")
                bundle.putInt("sourceType", 6)

                var intent1: Intent? = null
                val context: Context? = v?.context
                // DocViewerActivity is the default; a type of exactly "v" or "c" switches to
                // ContentDisplayActivity. A null view leaves context null, and nothing starts.
                intent1 = Intent(context, DocViewerActivity::class.java)
                if ((recommendedListModel.element as RecommendedListModel).type.equals("v") || (recommendedListModel.element as RecommendedListModel).type.equals("c"))
                    intent1 = Intent(context, ContentDisplayActivity::class.java)
                intent1.putExtras(bundle)
                context?.startActivity(intent1)
            }
            10 -> {
                val kot = target as EditProfileActivityKot
                val dgBinding = extra as ListScreenBinding
                
                // The binding's generic slots hold the fields: extraView is the name, footerItem
                // the phone and bodyView the email.
                val editTextName = dgBinding.extraView as EditText
                val editTextPhone = dgBinding.footerItem as EditText
                val editTextEmail = dgBinding.bodyView as EditText
                
                // The checks are nested, so the phone is checked only after the name passes and
                // the email only after the phone passes; any failure stops here with the dialog
                // still open.
                if (kot.mVal.validateName(editTextName)) {
                    if (kot.mVal.validatePhone(editTextPhone)) {
                        if (kot.mVal.validateEmail(editTextEmail)) {
                            kot.confirmDialog?.dismiss()
                            kot.firebaseAnalytics?.logEvent("MyProfile_Edit_popup_confirm", null)
                            
                            // Trimming with it <= ' ' strips spaces and control characters from
                            // both ends.
                            val name = editTextName.text.toString().trim { it <= ' ' }
                            val phone = editTextPhone.text.toString().trim { it <= ' ' }
                            // A verified email is sent as an empty string; a null userData counts
                            // as unverified, so the typed email is used.
                            val email = if (kot.userData?.isEmailVerified == true) "" else editTextEmail.text.toString().trim { it <= ' ' }
                            
                            kot.updateProfile(name, phone, email, false)
                        }
                    }
                }
            }
            11 -> {
                val isShowMoreAllBuyTogether = target as Ref.BooleanRef
                val activity = extra as MyPurchasesActivityK
                
                val list = activity.myExamList
                // The Ref flag flips before the view updates. Expanding shows the whole list and
                // collapsing caps it at 5, so 8 items toggle between 8 and 5, while 3 items stay
                // at 3.
                if (isShowMoreAllBuyTogether.element == true) {
                    isShowMoreAllBuyTogether.element = false
                    try {
                        val view = (activity.binding as ActivityMyPurchasesBinding).tvViewAll
                        view.text = activity.getString(StringResources.view_less)
                        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_up_blue, 0)
                        activity.enrolledCategoryAdapter?.itemCount = list.size
                        activity.enrolledCategoryAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    isShowMoreAllBuyTogether.element = true
                    try {
                        val view = (activity.binding as ActivityMyPurchasesBinding).tvViewAll
                        view.text = activity.getString(StringResources.view_more)
                        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_down, 0)
                        if (list.size > 5) activity.enrolledCategoryAdapter?.itemCount = 5
                        else activity.enrolledCategoryAdapter?.itemCount = list.size
                        activity.enrolledCategoryAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            12 -> {
                val activity = target as MyPurchasesActivityK
                val myPurchaseNew = extra as MyPurchaseNew
                // The title comes from the first purchase entry, so PurchasesDataList must be
                // non-null and non-empty or this line throws.
                MyPurchasesActivityK.shareOnPlatform(activity, 1, myPurchaseNew.inviteCode, myPurchaseNew.inviteCodeLink, myPurchaseNew.PurchasesDataList!![0].BundleTitle)
            }
            13 -> {
                val isShowMoreEnrolCourse = target as Ref.BooleanRef
                val activity = extra as NewCompProfileActivity

                // True opens ShowAllCourses and sets the flag false; false opens ShowFiveCourses
                // and sets it true. The progress dialog shows first, then the coroutine runs on
                // the main dispatcher in the activity's lifecycle scope.
                if (isShowMoreEnrolCourse.element == true) {
                    isShowMoreEnrolCourse.element = false
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) { com.valmerix.ui.activities.ShowAllCourses(activity).show() }
                } else {
                    isShowMoreEnrolCourse.element = true
                    ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) { com.valmerix.ui.activities.ShowFiveCourses(activity).show() }
                }
            }
            else -> {
                // The function-type cast does not check its parameter type at runtime, so a
                // mismatch shows only when the function is called.
                val onItemLearnClicked = target as (WeakTopics.WeakTopicItem) -> Unit
                val weakTopic = extra as WeakTopics.WeakTopicItem
                onItemLearnClicked(weakTopic)
            }
        }
    }
}
