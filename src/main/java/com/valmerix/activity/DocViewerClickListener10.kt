/*
 * Handles clicks on the document viewer, with the action number fixed when the listener is built.
 * Action 0 opens a bottom sheet for text size and background. Action 1 sends the user to the
 * payment screen. Action 2 submits a written rating. Any other action shares the content. Each
 * branch reads and changes state held by DocViewerActivity and its view model, so every listener
 * made with the same action has the same effect.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.android.wonderslate.appinapp.views.ActionClickListener
import com.android.wonderslate.appinapp.views.DispatchingClickListener
import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.ClickActionListener
import com.valmerix.Course.ClickDispatcher2
import com.valmerix.R
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class DocViewerClickListener10(private val viewer: DocViewerActivity, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0-> {
                // The dialog is created before the listeners because the three background options
                // receive it, while the two text-size options receive only the binding.
                val bottomSheetDialog = BottomSheetDialog(viewer)
                val dialogView =
                    viewer.layoutInflater.inflate(R.layout.doc_view_changer_2, null, false)
                val binding = ContentItemBinding.bind(dialogView)

                viewer.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_format_click", null)
                binding.tvPercentage.text = "(" + viewer.textSize + "%)"
                // The seek bar step is 25 percent starting at 50, so 100 gives position 2 and 150
                // gives position 4; integer division turns 110 into 2.
                binding.seekBar.setProgress((viewer.textSize - 50) / 25)
                binding.smallText.setOnClickListener(ActionClickListener(3, viewer, binding))
                binding.largeText.setOnClickListener(DispatchingClickListener(2,viewer,binding))
                binding.bgLight.setOnClickListener(ClickDispatcher2(1,viewer,bottomSheetDialog))
                binding.bgDark.setOnClickListener(ActionClickListener3(2,viewer,bottomSheetDialog))
                binding.bgPale.setOnClickListener(ClickActionListener(2,viewer,bottomSheetDialog))
                // The seek bar listener is set only after the initial progress, so setting that
                // value is not handled as a user change.
                binding.seekBar.setOnSeekBarChangeListener(DocViewerActivity.TextSizeSeekListener(viewer,binding))

                bottomSheetDialog.setContentView(dialogView)
                bottomSheetDialog.show()
            }

            1-> {
                // All ids are "0", so the payment screen knows only the limit source and the
                // current bundle id.
                CommonUtil.setPaymentSource(viewer,"Document reading Limit")
                val args = Bundle().apply {
                    putString("catId", "0")
                    putString("catName", "0")
                    putString("courseId", "0")
                    putString("source", "Content limit popup")
                    putString("ad_text", "Maximum Content limit reached")
                    putInt("bundleId", viewer.mContVModel.currentBundleId)
                }

                val intent = Intent(viewer, PaymentBaseActivity::class.java)
                intent.putExtras(args)
                viewer.startActivity(intent)
                // The viewer closes after starting the payment screen, and the analytics call
                // below still runs because finish() does not end this method.
                viewer.finish()
                val bundle = Bundle()
                bundle.putString("Activity", "DocViewerActivity")
                viewer.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more",bundle)
            }

            2-> {
                // An empty comment, or a rating already submitted (canRate false), gives only a
                // toast and stops.
                if (TextUtils.isEmpty(viewer.otherOption.playStoreRate.etComment.text.toString()) ||!viewer.canRate) {
                    Toast.makeText(viewer,viewer.getString(R.string.please_give_feedback),Toast.LENGTH_SHORT).show()
                    return
                }
                viewer.otherOption.playStoreRate.root.visibility = View.GONE
                // Clearing canRate before the API call means a second tap is refused by the check
                // above.
                viewer.canRate = false
                // The comment is trimmed of leading and trailing characters up to the space
                // character before it is sent.
                viewer.apiCallForRating(viewer.otherOption.playStoreRate.etComment, viewer.otherOption.playStoreRate.etComment.text.toString().trim { it <= ' ' },false)
                viewer.otherOption.playStoreRate.rateLayout.visibility = View.GONE
                CommonUtil.hideSoftKeyboard(viewer,viewer.otherOption.playStoreRate.root)
            }

            else-> {
                // The share dialog closes first, then the content is shared with a cached deep
                // link if one exists; otherwise a new link is requested with 12.
                viewer.alertDialog.dismiss()
                CommonUtil.setShareSource(viewer,"Content Screen Normal Share")
                viewer.mContVModel.firebaseAnalytics.logEvent("Share_popup2_share",null)
                if(TextUtils.isEmpty(viewer.mContVModel.deepLinkCal))
                    viewer.generateShareLink(0,12)
                else{
                    viewer.createShareIntent(0, viewer.mContVModel.deepLinkCal!!)
                }
            }
        }
    }
}
