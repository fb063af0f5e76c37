/*
 * Handles many unrelated click actions through one View.OnClickListener, choosing the action by
 * the integer kind passed at construction. Each branch casts the untyped target and payload to the
 * classes it needs, then works on them: it toggles a calendar day set, dials or shares through
 * intents, forwards adapter clicks, updates an activation banner, sends a user report request or
 * forwards a click to another view. Nothing is checked when the listener is built, so a kind
 * paired with the wrong objects fails only when the view is clicked. Apart from kind 8, which
 * keeps its toggle in a shared Ref.BooleanRef, the listener holds no state between clicks.
 */
package com.valmerix.Course

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.valmerix.datamodels.WeakTopics
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.ReportUserAltResolver
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each caller must pass target and payload of the types the chosen branch casts to; otherwise
 * onClick throws ClassCastException at click time.
 */
class DispatchClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val sheetBinding = target as com.valmerix.databinding.CalendarBottomSheetBinding
                val calenderDays = payload as java.util.HashSet<Int>
                // When Thursday is ticked while the every-day box is on, the set is cleared and
                // every-day is unticked first, so Thursday (4) is left as the only selected day.
                if (sheetBinding.cbEveryThu.isChecked) {
                    if (sheetBinding.cbEveryDay.isChecked) {
                        calenderDays.clear()
                        sheetBinding.cbEveryDay.isChecked = false
                    }
                    calenderDays.add(4)
                } else {
                    // Unticking Thursday removes 4; if 4 was not in the set, remove does nothing.
                    calenderDays.remove(4)
                }
            }
            1 -> {
                val fragment = target as com.valmerix.activity.PlansPurchaseFragment
                val dialog = payload as com.google.android.material.bottomsheet.BottomSheetDialog
                // The fragment's alert dialog is dismissed only when it exists and is showing; the
                // bottom sheet is always dismissed before dialling.
                if (fragment.alertDialog != null && fragment.alertDialog!!.isShowing) {
                    fragment.alertDialog!!.dismiss()
                }
                dialog.dismiss()
                val callIntent = android.content.Intent(android.content.Intent.ACTION_DIAL)
                // TextUtils.isEmpty treats null as empty, so a missing payment value or a missing
                // number both fall back to the fixed number.
                callIntent.data = android.net.Uri.parse("tel:" + (if (!android.text.TextUtils.isEmpty(fragment.subscriptionViewModel.subscriptionPaymentData.value?.contactNumber)) {
                    fragment.subscriptionViewModel.subscriptionPaymentData.value?.contactNumber
                } else {
                    "5550123456"
                }))
                // A null resolveActivity means no app handles ACTION_DIAL; the intent is then not
                // started, which avoids ActivityNotFoundException, and the user sees nothing.
                if (callIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(callIntent)
                }
            }
            2 -> {
                val activity = target as com.valmerix.activity.RecommendedDocActivity
                val urlName = payload as String
                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, urlName)
                // The chooser opens only when some app accepts plain-text ACTION_SEND; otherwise a
                // long toast is shown instead.
                if (shareIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(android.content.Intent.createChooser(shareIntent, "Share using"))
                } else {
                    android.widget.Toast.makeText(activity, com.valmerix.StringResources.something_went_wrong, android.widget.Toast.LENGTH_LONG).show()
                }
            }
            3 -> {
                val adapter = target as com.valmerix.adapter.DiscussQuestionAdapter
                val holder = payload as com.valmerix.adapter.DiscussQuestionAdapter.DiscussQuestionViewHolder
                // The position is read at click time, so it follows later inserts and removals,
                // and RecyclerView reports NO_POSITION (-1) for a holder that is being removed.
                adapter.callback.onItemClick(holder.getAdapterPosition(), v)
            }
            4 -> {
                val adapter = target as com.valmerix.adapter.FeedAdapter
                val dialog = payload as com.google.android.material.bottomsheet.BottomSheetDialog
                adapter.analytics.logEvent("Share_popup1_whatsapp", null)
                val activity = adapter.activity
                // The event is logged first, and the sheet is dismissed only while the activity is
                // alive, but sharing on WhatsApp is called in either case.
                if (!activity.isFinishing && !activity.isDestroyed)
                    dialog.dismiss()
                com.valmerix.util.CommonUtil.shareAppOnWhatsApp(activity)
            }
            5 -> {
                val dialog = target as com.google.android.material.bottomsheet.BottomSheetDialog
                val lfn = payload as com.valmerix.fragment.LearnFragmentNew
                dialog.dismiss()
                // The activation card's title and subtitle are filled before the card is made
                // visible, so it never shows empty text.
                val tvTitle = (lfn.requireBinding() as com.valmerix.databinding.ContentDataBinding).userActivation.tvTitle
                tvTitle.text = java.lang.String.format("Congrats %s!", com.valmerix.util.CommonUtil.getUserName(lfn.activity))
                val tvDesc = (lfn.requireBinding() as com.valmerix.databinding.ContentDataBinding).userActivation.tvSubText
                tvDesc.text = com.valmerix.util.CommonUtil.fromHtml(
                    java.lang.String.format(
                        "You’re all set for your %s preparation<br>Happy learning with ValmeRix!",
                        lfn.categoryName))
                (lfn.requireBinding() as com.valmerix.databinding.ContentDataBinding).userActivation.cvActivationComplete.visibility = android.view.View.VISIBLE
                // The completion flag is set both in the in-memory map and in preferences; apply
                // writes the preference asynchronously, and either !! throws if that object is
                // null.
                lfn.bannerShown = true
                lfn.activationFlags!!["USER_ACTIVATION_COMPLETE_NEW"] = true
                lfn.preferences!!.edit().putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
            }
            // The view is force-unwrapped, so this branch throws if onClick is called with a null
            // view.
            6 -> (target as AnalysisFragNewKot).showReferralDemoShare(target, payload as com.google.android.material.bottomsheet.BottomSheetDialog, v!!)
            7 -> {
                val activity = target as com.valmerix.ui.activities.MyPurchasesActivityK
                val myPurchasesData = payload as com.valmerix.model.MyPurchaseNew
                val inviteCode = myPurchasesData.inviteCode
                val inviteCodeLink = myPurchasesData.inviteCodeLink
                // The title comes from the first purchase, so the list must be non-null and
                // non-empty.
                val title = myPurchasesData.PurchasesDataList!![0].BundleTitle
                com.valmerix.ui.activities.MyPurchasesActivityK.shareOnPlatform(activity, 0,inviteCode,inviteCodeLink,title)
            }
            8 -> {
                // The Ref.BooleanRef is shared across clicks, so each click flips it: true leads
                // to ShowAllListCoroutine, false leads to ShowTopResults.
                val isShowMore = target as Ref.BooleanRef
                val activity = payload as com.valmerix.ui.activities.NewCompProfileActivity
                if (isShowMore.element) {
                    isShowMore.element = false
                    com.valmerix.customViews.ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    // The progress dialog is shown on the calling thread, and the work is launched
                    // in the activity's lifecycleScope on Main, so it is cancelled if the activity
                    // is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowAllListCoroutine(activity).execute()
                    }
                } else {
                    isShowMore.element = true
                    com.valmerix.customViews.ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        com.valmerix.ui.activities.ShowTopResults(activity).show()
                    }
                }
            }
            9 -> {
                val reportBinding = target as com.valmerix.databinding.DialogReportUserBinding
                val activity = payload as com.valmerix.ui.activities.NewCompProfileActivity
                // The comment is trimmed, so blank or whitespace-only input sends nothing and
                // leaves the dialog open.
                val comment = (reportBinding.rootView as EditText).text.toString().trim()
                if (!android.text.TextUtils.isEmpty(comment)) {
                    activity.dialog?.dismiss()
                    val builder = com.valmerix.retrofit2.CommonParams.Builder()
                    // addIfNotNull takes the value first and the key second; the token and user id
                    // are skipped when they are null.
                    builder.addIfNotNull(activity.userCacheManager.apiToken, "token")
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                    builder.addIfNotNull(activity.userId, "userId")
                    builder.addIfNotNull(comment, "comment")
                    val params = com.valmerix.retrofit2.CommonParams(builder)
                    // The request is enqueued asynchronously; ReportUserAltResolver gets the
                    // response along with the string form of the parameters.
                    com.valmerix.retrofit2.RestClient.getNewApiInterface().reportUser(params.map).enqueue(ReportUserAltResolver(activity, params.toString()))
                }
            }
            10 -> {
                val activity = target as android.app.Activity
                val variantBinding = payload as com.valmerix.databinding.VariantRootBinding
                // With no network, only the no-internet toast is shown; otherwise the event is
                // logged and the click is forwarded through performClick to the content view's own
                // listener.
                if (!com.valmerix.util.CommonUtil.isNetworkAvailable(activity))
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                else {
                    FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_bnr_offer_claim_click", null)
                    (variantBinding.contentView as ImageView).performClick()
                }
            }
            else->{
                // Every kind not listed above lands here; target must be a function taking a
                // WeakTopic, and because of erasure only the Function1 type is checked by the
                // cast.
                val onClick = target as (WeakTopics.WeakTopic) -> Unit
                val weakTopic = payload as WeakTopics.WeakTopic
                onClick(weakTopic)
            }
        }
    }
}
