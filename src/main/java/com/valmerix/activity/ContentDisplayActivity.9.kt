package com.valmerix.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.adapter.ContentPageAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ContentDetails
import com.valmerix.datamodels.CouponCodeResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ImagePathHelper
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.ContentViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.HashSet

@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity() {

    var baseCourseID: String? = null
    lateinit var alertDialog: AlertDialog
    lateinit var binding: com.valmerix.databinding.ActivityContentDisplayBinding
    var isAdShown = false
    private val mContVModel: ContentViewModel by viewModels()

    var isUpdate = false

    var isReadUpdateBrodcastSent = false

    private var sourceType = 0

    fun setupUpNext() {
        androidx.appcompat.widget.a2.f(1, binding.layContent.rvUpNext)
        // "See all" is hidden when the source type is not 2 and there is no course id. The
        // visibility block below shows it again whenever the list is non-empty or null.
        if (sourceType != 2 && TextUtils.isEmpty(mContVModel.courseId)) {
            binding.layContent.tvUpNextSeeAll.visibility = View.GONE
        }
        binding.layContent.tvUpNextSeeAll.setOnClickListener {
            startActivity(Intent(this, AllContentsActivity::class.java))
        }
        val upNextList = mContVModel.upNextListResponse.value
        val contentPageAdapter = ContentPageAdapter(this, object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val activity = this@ContentDisplayActivity
                lifecycleScope.launch {
                    logNextClick(position, activity)
                }
                val list = mContVModel.upNextListResponse.value
                val nextData = list?.get(position)
                val bundle = Bundle()
                bundle.putString("courseId", nextData?.getCourseId())
                val typeOfContent = nextData?.getContentType()
                if (typeOfContent == "q") {
                    if (nextData!!.isLocked()) {
                        bundle.putString("source", "Paid Test")
                        bundle.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                        bundle.putString("id", "did=" + nextData.getConId())
                        val contentDetail = mContVModel.getContentDetailLiveData.value
                        val bundleId = contentDetail?.getBundleId()
                        // This throws if the content details or their bundle id are not loaded yet
                        // when a locked test is tapped.
                        bundle.putInt("bundleId", bundleId!!)
                        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
                    } else {
                        var url = ""
                        // url stays empty whenever the item has a link. It only falls back to the
                        // content id when the link is empty.
                        if (TextUtils.isEmpty(nextData.getLink())) {
                            url = "${nextData.getConId()}"
                        }
                        kotlin.jvm.internal.k.v(
                            this@ContentDisplayActivity,
                            url,
                            nextData.getGuid(),
                            nextData.getCourseId(),
                            "",
                            0,
                            1,
                            mContVModel.conId.toString()
                        )
                    }
                } else if (typeOfContent == "f") {
                    if (nextData!!.isLocked()) {
                        bundle.putString("source", "Paid Flashcard")
                        bundle.putString("loader", "Locked Flashcard\nPart of ValmeRix Infinity Package")
                        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
                    } else {
                        val cardIds = mContVModel.conId.toString()
                        val contentDetail = mContVModel.getContentDetailLiveData.value
                        val courseName = contentDetail?.getCourseName()
                        com.facebook.internal.security.b.H(activity, cardIds, courseName.toString())
                    }
                } else {
                    // Types starting with "t" or "p" open in DocViewerActivity. Every other type
                    // opens a new ContentDisplayActivity.
                    val intent = if (nextData?.getContentType().orEmpty().startsWith("t") || nextData?.getContentType().orEmpty()
                            .startsWith("p")
                    ) {
                        Intent(activity, DocViewerActivity::class.java)
                    } else {
                        Intent(activity, ContentDisplayActivity::class.java)
                    }
                    bundle.putString("cntTitle", nextData?.getTitle())
                    // This throws when the list or the item at this position is null. That also
                    // covers a list that changed after the adapter was built.
                    bundle.putLong("conId", nextData?.getConId()!!)
                    bundle.putString("contentType", nextData.getContentType())
                    // The icon link is preferred, and the thumbnail is used when the icon is
                    // empty.
                    if (!TextUtils.isEmpty(nextData.getIconLink())) {
                        bundle.putString("content_icon_link", nextData.getIconLink())
                    } else {
                        bundle.putString("content_icon_link", nextData.getThumbnailLink())
                    }
                    intent.putExtras(bundle)
                    view?.let { activity.openContentDisplayPage(intent, it) }
                }
            }
        }, upNextList)
        binding.layContent.rvUpNext.adapter = contentPageAdapter
        val list = mContVModel.upNextListResponse.value
        // A null list counts as "has items", so all three views stay visible before the up-next
        // response arrives. Only an empty list hides them.
        if (list != null && list.size == 0) {
            binding.layContent.rvUpNext.visibility = View.GONE
            binding.layContent.tvUpNextSeeAll.visibility = View.GONE
            binding.layContent.tvUpNextHeader.visibility = View.GONE
        } else {
            binding.layContent.rvUpNext.visibility = View.VISIBLE
            binding.layContent.tvUpNextSeeAll.visibility = View.VISIBLE
            binding.layContent.tvUpNextHeader.visibility = View.VISIBLE
        }
    }

    fun sharePlayStoreLinkWithInviteCode(activity: Activity) {
        val userCacheManager = UserCacheManager(activity)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val myCode = sharedPreferences.getString("user_coupon_code", "")
        // A cached coupon code is shared immediately. Without one, a request is made, but the
        // success path only returns and does not share anything.
        if (!TextUtils.isEmpty(myCode)) {
            val shareText = activity.getString(R.string.invite_link) + "&referrer=" + myCode
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", shareText)
            activity.startActivity(Intent.createChooser(intent, "Share using"))
        } else {
            val profileBuilder = CommonParams.Builder()
            profileBuilder.addIfNotNull(userCacheManager.getToken(), "token")
            profileBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")
            val commonParams = CommonParams(profileBuilder)
            val call: Call<CouponCodeResponse> =
                RestClient.getNewApiInterface().getUserSpecificCouponCode(commonParams.getMap())
            call.enqueue(object : Callback<CouponCodeResponse> {
                override fun onResponse(call: Call<CouponCodeResponse>, response: Response<CouponCodeResponse>) {
                    // A non-null body ends the callback silently. The no-connection snackbar shows
                    // only for a null body or a failed call.
                    if (response.body() != null) {
                        return
                    }
                    CommonUtil.showSnackbar(
                        binding.root,
                        getString(R.string.nointetnet_conection_found)
                    )
                }

                override fun onFailure(call: Call<CouponCodeResponse>, t: Throwable) {
                    CommonUtil.showSnackbar(
                        binding.root,
                        getString(R.string.nointetnet_conection_found)
                    )
                }
            })
        }
    }

    fun showAds() {
        isAdShown = true
        showInfinityAd()
    }

    /**
     * The ad needs three things: isActiveSubscriptionOfCourseID must be exactly false (null does
     * not qualify), the ad must not have been shown yet, and the player must not be full screen.
     */
    fun showInfinityAd() {
        if (mContVModel.isActiveSubscriptionOfCourseID.value == false
            && !mContVModel.unLockAdShown
            && !mContVModel.isFullScreen()
        ) {
            // The flag is set before the lifecycle check, so an ad skipped because the activity is
            // finishing is not retried.
            mContVModel.unLockAdShown = true
            if (!isFinishing && !isDestroyed) {
                val layout = binding.dddd
                _COROUTINE.a.X(layout)
            }
            // The 200 px bottom padding is applied even when the ad view was not shown.
            binding.mainLayout.setPadding(0, 0, 0, 200)
            mContVModel.firebaseAnalytics.logEvent(
                "VidScr_bottom_floating_act_ad_view",
                null
            )
        }
    }

    fun showRatingLayout() {
        // The stored set holds content ids as strings, so the check below compares against
        // conId.toString().
        val actual_rating_list: Set<String> = mContVModel.defaultPreferences
            .getStringSet("content_rated_list", HashSet())!!
        if (actual_rating_list.contains(mContVModel.conId.toString())) {
            binding.layContent.layRating.root.visibility = View.GONE
        } else {
            binding.layContent.layRating.root.visibility = View.VISIBLE
        }
    }

    fun takeAndShareScreenshot(index: Int, link: String) {
        try {
            val view = window.decorView.rootView
            view.isDrawingCacheEnabled = true
            // createBitmap copies the drawing cache, which is why disabling the cache a few lines
            // later does not lose the image.
            var bitmap = Bitmap.createBitmap(view.drawingCache)
            bitmap = CommonUtil.processScreenshot(bitmap)
            view.isDrawingCacheEnabled = false
            // The fixed name means each call overwrites the previous screenshot in the external
            // cache directory.
            val file = File(externalCacheDir, "screenshot.jpeg")
            // The screenshot is written to the file in the background
            Thread { CommonUtil.saveScreenShot(bitmap, file) }.start()
            val uri = Uri.fromFile(file)
            val path = ImagePathHelper.UriPathResolver.getFilePath(this, uri)
            // When the path cannot be resolved, nothing is shared and no fallback runs, because
            // only a thrown error reaches the catch block.
            if (path != null) {
                // The authority is the package name plus ".provider", so it has to match the
                // provider declared for this package.
                val uriFile = FileProvider.getUriForFile(
                    this, File(
                        path
                    ), applicationContext.packageName + ".provider"
                )
                Log.v("photouri", uriFile.toString())
                shareWithScreenshot(index, link, uriFile)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            createShareIntent(index, link)
        }
        val parentView = binding.layContent.layShare.parent.parent as View
        val offset = parentView.top
        val offset2 = binding.layContent.layShare.top
    }

    fun todoForContent(c: ContentDetails?) {
        lifecycleScope.launch(u0.c_3) {
            // This flag makes the attempted broadcast go out at most once per activity instance,
            // however many times this is called.
            if (!isReadUpdateBrodcastSent) {
                isReadUpdateBrodcastSent = true
                sendContentAttemptedBroadcast()
            }
            val contentDetail = mContVModel.getContentDetailLiveData.value
            // A null c is treated as accessible, with bundle id 0 and null status and course name.
            contentDetail?.setAccessible(c == null || c.isAccessible())
            contentDetail?.setBundleId(c?.getBundleId() ?: 0)
            contentDetail?.setStatus(c?.getStatus())
            contentDetail?.setCourseName(c?.getCourseName())
            // The merged details, which may be null, are saved offline, and then the recent-viewed
            // list is updated in the same order.
            mContVModel.saveContentForOffline(
                isUpdate,
                this@ContentDisplayActivity,
                contentDetail
            )
            saveContentForRecentViewedListCourseScreen()
        }
    }

    fun exitFullScreenMode() {
        // Posted to the UI thread so that callers on any thread can leave full screen.
        runOnUiThread {
            mContVModel.setFullScreen(false)
            mContVModel.firebaseAnalytics
                .logEvent("VidScr_full_scr_to_std_scr_tap", null)
        }
    }
}
