package com.valmerix.activity

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.MediaController
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.valmerix.adapter.VideoTimelineAdapter
import com.valmerix.datamodels.CourseItem
import com.valmerix.datamodels.Question
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.AppPopups
import com.google.android.youtube.player.YouTubePlayerFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Keep
class ContentDisplayActivity : BaseActivity() {

    lateinit var playerFragment: YouTubePlayerFragment
    var sourceType = 0

    var isUpdate: Boolean = false
    var timeCallCount: Int=0
    var playerStarted = false
    var isAdShown =  false

    var mRecentlyViewContentCourseWises: ArrayList<CourseItem>? = null
        private set
    var isReadUpdateBrodcastSent = false

    var tag = ""
        private set


    var isFullScreen = false

    var feedbackShownCount = 0

    var recent3VideoIds: HashSet<String>? = null
    var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null

    fun getContentDetails() {
        lifecycleScope.launch {
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(mContVModel.conId, "conId")
            builder.add(mContVModel.guid, "guidWithType")
            builder.add(mContVModel.userCacheManager?.token, "token")
            builder.add(false, "forceOpen")
            builder.add("", "lastUpdateTime")
            builder.add("", "click_src")
            builder.add("", "sourceType")
            builder.add("", "sourceId")
            builder.add(1, "checkpermission")
            builder.add(0, "showTableOfContent")
            builder.add(true, "showNewYTPlayer")
            builder.add("", "sourceUrl")
            val params = CommonParams(builder)
            Log.e("eeeeee","__${params.getMap().keys}")
            mContVModel.getContentDetail(params.getMap())
        }
    }

    fun hideThumbnail(){
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivImageHolder.visibility = View.GONE
        },1750)
    }

    fun normalVideoSetup() {}


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    fun showQuestion(w2: Question?) {
        runOnUiThread {

        }
    }


    inner class JsBridge(
        mContext: Context
    ) {
        @JavascriptInterface
        fun CurrentTime(currentTime: Int): Int {
            mContVModel.playerCurrentTime?.postValue(currentTime.toLong())
            // When isUpdate is set, playback resumes from scrollPosition rather than from the
            // content start; a start of 0 turns the lower clamp off in both branches.
            if (isUpdate) {
                if(mContVModel.getContentDetailLiveData.value?.start == 0){

                }else if (currentTime < mContVModel.scrollPosition) {
                    mContVModel.seekTime = mContVModel.scrollPosition
                    mContVModel.seekTime = mContVModel.scrollPosition
                }
            } else {
                if(mContVModel.getContentDetailLiveData.value?.start == 0){

                }else if (currentTime < mContVModel.getContentDetailLiveData.value?.start!!) {
                    mContVModel.seekTime = mContVModel.getContentDetailLiveData.value?.start!!
                }
            }

            // An end of 0 means no upper bound; otherwise reaching end loops back to start after
            // notificationCheck().
            if(mContVModel.getContentDetailLiveData.value?.end == 0){

            }else if (currentTime >= mContVModel.getContentDetailLiveData.value?.end!!) {
                notificationCheck()
                mContVModel.seekTime = mContVModel.getContentDetailLiveData.value?.start!!
            }
            val isQuestionShowing: Boolean = AppPopups.currentDialog != null &&
                    AppPopups.currentDialog!!.isShowing
            // Once the player reports the requested position, seekTime is reset to -1 so the page
            // stops seeking.
            if (currentTime == mContVModel.seekTime) {
                mContVModel.seekTime = -1
            }
            // Questions fire only when qFlag is 0 and no dialog is showing. A question whose id
            // equals the current second is shown, so the id works as a time mark in seconds.
            if (mContVModel.qFlag == 0 && !isQuestionShowing) {
                // The !! throws if the content detail or its contentQuestions list is null.
                for (iiii in mContVModel.getContentDetailLiveData.value?.contentQuestions!!.indices) {
                    if (mContVModel.getContentDetailLiveData.value?.contentQuestions?.get(iiii) != null) {
                        if (currentTime == mContVModel.getContentDetailLiveData.value?.contentQuestions?.get(iiii)?.id!!) {
                            showQuestion(mContVModel.getContentDetailLiveData.value?.contentQuestions?.get(iiii))
                        }
                    }
                }
            } else if (!isQuestionShowing && mContVModel.isDismissedSent) {
                mContVModel.qFlag = 0
            }


            // Records whether qFlag was 2 on this tick; the re-arm branch above reads it on the
            // next call.
            if (mContVModel.qFlag == 2) {
                mContVModel.isDismissedSent = true
            } else {
                mContVModel.isDismissedSent = false
            }

            return mContVModel.qFlag
        }

        @JavascriptInterface
        fun fullScreen(): String {
            mContVModel.isFullScreen = true
            Log.e("eeee web", "enterrr full called")
            enterFullScreenMode()
            return "hello"
        }

        @JavascriptInterface
        fun exitScreen() {
            mContVModel.isFullScreen = false
            mContVModel.isBackPressedFromWvYoutube = false
            Log.e("eeee web", "exit full called")
            exitFullScreenMode()
        }

        @get:JavascriptInterface
        val isBackPressed: Boolean
            get() = mContVModel.isBackPressedFromWvYoutube

        @JavascriptInterface
        fun SeekTime(): Int {
            // A seek to the resume position is handed out once: scrollPosition is cleared, so
            // later calls no longer treat it as a resume.
            return if (mContVModel.seekTime == mContVModel.scrollPosition) {
                mContVModel.scrollPosition = -1
                mContVModel.seekTime
            } else {
                mContVModel.seekTime
            }
        }
    }


    /**
     * Loads binding.videoView. The URI comes from the content detail, not from params[0];
     * params[0] is only parsed so onProgressUpdate runs on the main thread.
     */
    inner class VideoLoadTask : AsyncTask<String, Uri, Any?>() {
        val mediaController = MediaController(this@ContentDisplayActivity)

        override fun doInBackground(vararg params: String): Any? {
            try {
                Log.e(tag, "started doInBackground")
                publishProgress(Uri.parse(params[0]))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        override fun onPreExecute() {
            Log.e(tag, "started video")
            binding.loadingView.visibility = View.VISIBLE
        }


        /**
         * Each setup step runs only if the step before it did not throw. The listeners are
         * attached in every case.
         */
        override fun onProgressUpdate(vararg uri: Uri) {
            var e: Exception? = null
            try {
                Log.e(
                    tag,
                    "started onProgressUpdate" + mContVModel.getContentDetailLiveData.value?.content
                )
                binding.videoView.setVideoURI(Uri.parse(mContVModel.getContentDetailLiveData.value?.content))
            } catch (ex: Exception) {
                e = ex
            }
            if (e == null) {
                try {
                    mediaController.setAnchorView(binding.videoView)
                    binding.videoView.setMediaController(mediaController)
                    binding.videoView.requestFocus()
                } catch (ex: Exception) {
                    e = ex
                }
            }

            if (e != null) {
                e.printStackTrace()
                Log.e(tag, "started bck" + e.printStackTrace())
            }

            binding.videoView.setOnPreparedListener(ContentPreparedListener(this@ContentDisplayActivity,this))
            binding.videoView.setOnCompletionListener(MediaCompletionLogger())
            binding.videoView.setOnErrorListener(ContentDisplayErrorListener(this@ContentDisplayActivity))
        }

    }
}
