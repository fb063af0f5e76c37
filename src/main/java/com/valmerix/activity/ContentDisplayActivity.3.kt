package com.valmerix.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.Course.CourseActivity
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.adapter.VideoTimelineAdapter
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.ContentItem3
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.AppPopups
import com.valmerix.util.CommonUtil
import java.util.Calendar
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class ContentDisplayActivity : Hilt_ContentDisplayActivity(){

    private var videoTimelineRecyclerAdapter: VideoTimelineAdapter? = null

    private fun onSaveClick(activity: ContentDisplayActivity, view: View) {
        if(!activity.mContVModel.isSaved) {
            activity.mContVModel.isSaved = true
            activity.binding.otherOption.tvSave.setText(StringResources.saved)
            activity.binding.otherOption.ivSave.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)
            activity.binding.otherOption.ivSaveList.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)
            activity.binding.otherOption.ivBookmark.setImageResource(DrawableResources.ic_bookmark_filled_white_20dp)

            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_save_button_click",null)
            activity.binding.otherOption.tvSaveToMyList.setText(StringResources.saved_to_my_list)
            activity.addToUserSavedList(view)
        }
        else {
            // Saved state is cached under two keys, one built from the content id and one from the
            // loaded detail's identifier, so both are cleared. If the detail has not loaded yet,
            // the second key ends in "null".
            activity.mContVModel.defaultPreferences.edit().remove("SAVED_CONT_ID" + activity.mContVModel.conId).apply()
            // The null-safe access keeps this line from throwing before the content detail is
            // available.
            activity.mContVModel.defaultPreferences.edit().remove("SAVED_CONT_ID" + activity.mContVModel.getContentDetailLiveData.value?.identifier).apply()

            activity.mContVModel.isSaved = false
            activity.binding.otherOption.tvSave.setText(StringResources.save)
            activity.binding.otherOption.tvSaveToMyList.setText(StringResources.save_to_my_list)
            activity.binding.otherOption.ivSave.setImageResource(DrawableResources.ic_save_to_m_list_light_mode)
            activity.binding.otherOption.ivSaveList.setImageResource(DrawableResources.ic_save_to_m_list_light_mode)

            activity.removeFromSavedList()
        }
    }

    private fun openCalUsingIntent(){
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = System.currentTimeMillis()
        val endTime = Calendar.getInstance()
        // The end is 86,400,000 ms (24 hours) after the start, so the suggested event spans one
        // day starting now.
        endTime.timeInMillis = System.currentTimeMillis()+86400000

        val title = mContVModel.contentTitle
        val intent = Intent(Intent.ACTION_EDIT)
            .setType("vnd.android.cursor.item/event")
            .putExtra(Events.TITLE, "Study Reminder: %s".format(title) )
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis)
            .putExtra(Events.ALL_DAY, false)
            .putExtra(Events.DESCRIPTION, mContVModel.deepLinkCal)
        // The intent is started only if an app can handle it. If no calendar app is installed,
        // nothing happens and the user gets no message.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun removeFromSavedList()
    {
        val builder = CommonParams.Builder()
        builder.add(mContVModel.userCacheManager?.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(mContVModel.conId, "ContentId")
        builder.add(1, "Type")
        val params = CommonParams(builder)

        RestClient.getNewApiInterface().removeFromSavedList(params.getMap())
            .enqueue(object : ResponseResolver<ApiResponse>(this, false, true,"RemoveFromUsersSavedList",params.toString()) {
                override fun success(workflow: ApiResponse) {
                    // This key is the bare content id, not the "SAVED_CONT_ID" key removed when
                    // the user taps save again.
                    mContVModel.defaultPreferences.edit().remove(mContVModel.conId.toString()).apply()
                    // The request completes asynchronously. The toast is skipped if the screen has
                    // already closed.
                    if (!isFinishing && !isDestroyed) {
                        Toast.makeText(this@ContentDisplayActivity, "Removed from Saved List", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onApiError(error: APIError) {
                }
            })
    }

    private fun savedSharedfPrefForPopLess23(){
        // This counter steps from 0 to 1 to 2, showing the sheet on each step, then settles at 3.
        // So the sheet appears at most twice.
        if(mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST",0)== 0){
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 1).apply()
            AppPopups.PopupBuilders.showSaveToListSheet()
        }
        else if(mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST",0)== 1){
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 2).apply()
            AppPopups.PopupBuilders.showSaveToListSheet()
        }
        else{
            mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 3).apply()
        }
    }

    private fun savedSharefPrefForPop(){
        try {
            // This is the same 0 → 1 → 2 → 3 sequence as the preference-based variant, but it uses
            // ValmerixSharePref. If the stored value is null, nothing is written and no sheet is
            // shown.
            if(ValmerixSharePref.getInt("SAVED_TO_MY_LIST") != null){
                if(ValmerixSharePref.getInt("SAVED_TO_MY_LIST")==0){
                    ValmerixSharePref.putInt(1, "SAVED_TO_MY_LIST")
                    AppPopups.PopupBuilders.showSaveToListSheet()

                }
                else if(ValmerixSharePref.getInt("SAVED_TO_MY_LIST")==1){
                    ValmerixSharePref.putInt(2, "SAVED_TO_MY_LIST")
                    AppPopups.PopupBuilders.showSaveToListSheet()

                }
                else{
                    ValmerixSharePref.putInt(3, "SAVED_TO_MY_LIST")
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun scheduleVideoNotification(context: Context, text: String, delay: Int, id: Int) {
        // The request code is random in 1..10000, so each call normally creates a separate
        // PendingIntent. FLAG_UPDATE_CURRENT only takes effect when two codes collide, and then
        // the older alarm's extras are replaced.
        val notificationCode = Random().nextInt(10000) + 1
        val extras = Bundle()
        // This throws if the content detail has not loaded, so the method must run only after the
        // detail is available.
        extras.putString("courseId", mContVModel.getContentDetailLiveData.value!!.courseId)
        extras.putString("subCourseId", mContVModel.courseId)
        val notificationIntent = Intent(context, CourseActivity::class.java)
        Log.d("schedued", mContVModel.getContentDetailLiveData.value!!.courseId)
        notificationIntent.putExtras(extras)
        val broadcastIntent = Intent(context, MyNotificationPublisher::class.java)
        broadcastIntent.putExtra("intent", notificationIntent)
        broadcastIntent.putExtra(
            "title",
            "Hat-trick of learning! 3 videos mastered \uD83D\uDCBB"
        )
        broadcastIntent.putExtra("text", text)
        broadcastIntent.putExtra("notification_id", id)
        broadcastIntent.putExtra("offlineNotificationTypeID", "10094")
        broadcastIntent.putExtra("offlineNotificationName", "Notif_3VideoLecture_View")

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationCode,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val startCal = Calendar.getInstance()
        // delay is in milliseconds and is added to wall-clock time for an RTC_WAKEUP alarm. For
        // example, 3,600,000 fires one hour later.
        startCal.timeInMillis = System.currentTimeMillis() + delay
        val startTimeInMillis = startCal.timeInMillis

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From Android 12, exact alarms need permission, so canScheduleExactAlarms decides which
        // call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    startCal.timeInMillis,
                    pendingIntent
                )
            }
            else
            {
                // Exact alarms not permitted: fall back to an inexact alarm
                alarmManager.cancel(pendingIntent)
                // This alarm may fire later than requested, because the system can batch it.
                alarmManager.set(AlarmManager.RTC_WAKEUP,startTimeInMillis,pendingIntent)
            }
        }
        else{
            // Below Android 12, exact alarms need no runtime permission.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                startCal.timeInMillis,
                pendingIntent
            )
        }
    }



    private fun sendContentAttemptedBroadcast() {
        CoroutineScope(Dispatchers.IO).launch {
            // This waits 2 seconds before broadcasting. It runs on an IO coroutine that is not
            // tied to the activity's lifecycle, so it still runs if the screen closes.
            delay(2000)
            Log.e(tag, "sent broadcast from content page")

            try {
                val intent = Intent("test_attempted")
                intent.putExtra("ViewedContentID", mContVModel.conId)
                LocalBroadcastManager.getInstance(this@ContentDisplayActivity).sendBroadcast(intent)
            }catch (ex: Exception){
                ex.printStackTrace()
            }
            // The "user_activated" broadcast is sent once per install. The flag is set after
            // sending, so later content views skip it.
            if(!mContVModel.defaultPreferences!!.getBoolean("user_activation_watch_video", false)){
                Intent("user_activated").also { intent ->
                    intent.putExtra("option", "user_activation_watch_video")
                    LocalBroadcastManager.getInstance(this@ContentDisplayActivity).sendBroadcast(intent)
                }
                mContVModel.defaultPreferences!!.edit().putBoolean("user_activation_watch_video", true).apply()
            }
        }
    }

    private fun setVideoTimeline() {
        // This throws if videopartsTopicsList is null. Only an empty list takes the else branch.
        if((mContVModel.getContentDetailLiveData.value?.videopartsTopicsList?.size)!! > 0) {
            binding.otherOption.llVideoTimeline.visibility = View.VISIBLE
            binding.otherOption.llTimelineHeader.visibility = View.GONE
            binding.otherOption.rvVideoTimeline.visibility = View.GONE
            binding.otherOption.llViewMore.visibility = View.GONE

            mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_view",null)

            val tempArray: ArrayList<ContentItem3.VideoTopic> = ArrayList()
            // This keeps a reference to the detail's own list, so the question entries added below
            // are added to that list too.
            mContVModel.videopartsTopicsLists = mContVModel.getContentDetailLiveData.value?.videopartsTopicsList!!

            // Questions of the content are added to the timeline as extra entries
            if(mContVModel.getContentDetailLiveData.value?.contentQuestions != null && mContVModel.getContentDetailLiveData.value?.contentQuestions!!.size != 0) {
                val quesList = mContVModel.getContentDetailLiveData.value?.contentQuestions!!
                var index = 0
                for (question in quesList) {
                    // The index starts counting at 1, so labels read "Question 1", "Question 2",
                    // and so on.
                    index++
                    val item =
                        ContentItem3.VideoTopic("Question $index", question.startTime.toInt())
                    tempArray.add(item)
                }
            }
            // The question entries are appended first and ordered by the sort below.
            mContVModel.videopartsTopicsLists?.addAll(tempArray)

            try {
                // This sorts ascending by start time. Collections.sort is stable, so a question
                // with the same start time as a topic stays after it.
                Collections.sort(mContVModel.videopartsTopicsLists) { topic1, topic2 ->
                    topic1.startTime.toInt() - topic2.startTime.toInt()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            videoTimelineRecyclerAdapter =
                VideoTimelineAdapter(
                    this,
                    { view, position -> onTimelineItemClick(this, view, position) },
                    mContVModel.videopartsTopicsLists
                )
            binding.otherOption.rvVideoTimeline.layoutManager = LinearLayoutManager(this)
            (binding.timelinePanel.rvTimeline as RecyclerView).layoutManager = LinearLayoutManager(this)
            // Setting selectedIndex to the list size matches the "view less" state in
            // toggleTimelineExpanded. A value of 5 is used for the collapsed state.
            videoTimelineRecyclerAdapter?.selectedIndex = mContVModel.videopartsTopicsLists.size
            binding.otherOption.llViewMore.visibility = View.GONE
            // One adapter instance backs both the inline timeline and the timeline panel.
            if(videoTimelineRecyclerAdapter != null)videoTimelineRecyclerAdapter!!.s()
            binding.otherOption.rvVideoTimeline.adapter = videoTimelineRecyclerAdapter

            (binding.timelinePanel.rvTimeline as RecyclerView).adapter = videoTimelineRecyclerAdapter

            Log.e("web", "setideotime_adapter_" + mContVModel.videopartsTopicsLists.size)

        }
        else{
            binding.otherOption.llVideoTimeline.visibility = View.GONE
        }
        // The listener is attached even when the timeline is hidden.
        binding.otherOption.llViewMore.setOnClickListener { toggleTimelineExpanded(this, it) }
    }

    private fun onTimelineItemClick(activity: ContentDisplayActivity, view: View, position: Int) {
        // A position of -1 means no valid item, so the seek time is left unchanged.
        if (position != -1) {
            activity.mContVModel.firebaseAnalytics.logEvent("VidScr_timeline_click", null)
            // The seek position is read from the same sorted list the adapter shows, so positions
            // match the list order.
            activity.mContVModel.seekTime = activity.mContVModel.videopartsTopicsLists.get(position).startTime.toInt()
        }
    }

    private fun toggleTimelineExpanded(activity: ContentDisplayActivity, view: View) {
        with(activity) {
            // When the flag is true, the list expands to its full size and the label switches to
            // "view less". When it is false, the list is cut back to 5.
            if (mContVModel.isShowMoreTimelin) {
                mContVModel.isShowMoreTimelin = false
                videoTimelineRecyclerAdapter?.selectedIndex = mContVModel.videopartsTopicsLists.size
                binding.otherOption.tvViewMore.setText(StringResources.view_less2)
                binding.otherOption.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableResources.ic_arrow_up_blue,
                    0
                )
            } else {
                mContVModel.isShowMoreTimelin = true
                videoTimelineRecyclerAdapter?.selectedIndex = 5
                binding.otherOption.tvViewMore.setText(StringResources.view_more)
                binding.otherOption.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableResources.ic_arrow_down,
                    0
                )
            }
            videoTimelineRecyclerAdapter?.g()
        }
    }

    private fun onSubmitRating(activity: ContentDisplayActivity, view: View) {
        with(activity.binding.otherOption.playStoreRate) {
            // The length check uses the untrimmed text, but the trimmed text is sent. So padding
            // with spaces can pass the more-than-12-characters check.
            if (etComment.text.toString().length > 12) {
                activity.binding.otherOption.playStoreRate.root.visibility = View.GONE
                apiCallForRating(
                    etComment,
                    etComment.text.toString().trim { it <= ' ' },
                    false
                )
                activity.binding.otherOption.playStoreRate.llFeedback.visibility= View.GONE
                CommonUtil.hideKeyboard(activity, activity.binding.otherOption.playStoreRate.root)
            } else
                Toast.makeText(
                    activity,
                    "Please give some feedback",
                    Toast.LENGTH_SHORT
                ).show()
        }
    }
}
