/*
 * Holds the screen state for one content page and fetches its data from a repository. It also
 * keeps a local offline copy of pages through a content provider. The three network methods each
 * launch a coroutine in viewModelScope and return at once, so callers get results only by
 * observing getContentDetailLiveData, contentExtraDetails and upNextListResponse. Offline storage
 * runs in three steps: saveContentForOffline writes or refreshes a page's serialized JSON,
 * saveContentToDatabase adds reading progress to that row, and loadSavedContent reads the row back
 * into savedContent. Both the update branch of saveContentForOffline and saveContentToDatabase key
 * the row by the conId field, so conId must be set before either is called.
 */
package com.valmerix.viewmodels

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valmerix.datamodels.ContentItem3
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.ErrorUtils
import com.valmerix.sqlite.ContentPageContract
import com.valmerix.sqlite.ContentPageDbHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Keep stops code shrinking from removing or renaming the class. The repository is the only
 * dependency passed in, and every other field is set by the screen that owns this view model.
 */
@Keep
class ContentViewModel(private val mainRepository: MainRepository) : ViewModel() {

    var userCacheManager : UserCacheManager? = null
    var seekTime: Int = -1
    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so the owning screen must set this before any code
     * reads it. The same applies to the other lateinit fields.
     */
    lateinit var mYtPlayer: YouTubePlayer
    var playerCurrentTime: MutableLiveData<Long>? = MutableLiveData<Long>()
    var isUndoHighlight = false
    var unLockAdShown : Boolean = false
    var subCouName : String = ""
    var isActiveSubscriptionOfCourseID = MutableLiveData<Boolean>()
    var lastOpenedContents = ArrayList<Any>()
    /**
     * Row key for the offline store. saveContentToDatabase and the update path of
     * saveContentForOffline use this field instead of the id inside the content object.
     */
    var conId : Long = 0
    var courseId: String? = null
    var youtubeURL: String = "iaKySstDrx0"
    var optionsView = false
    var deepLinkCal: String? = null
    var guid : String = ""
    var contentType : String = ""
    var contentTitle : String = ""
    var qFlag : Int = 0
    val youTubeAPIKey: String = "YOUR_YOUTUBE_API_KEY"
    lateinit var defaultPreferences: SharedPreferences
    var ttsText: String = ""
    var ytPlayer: YouTubePlayer? = null
    lateinit var youTubePlayerFragment: YouTubePlayerSupportFragmentX
    var savedContent = MutableLiveData<ContentItem3?>()
    var scrollPosition: Int = 0
    var highlightColorString: String = ""
    var isShowMoreTimelin: Boolean = true
    var docVideoViewCount: Int = 0
    var isFullScreen: Boolean = false
    var isSaved: Boolean = false
    var isVideoStartedAlready: Boolean = false
    var tts: TextToSpeech? = null
    lateinit var audioManager: AudioManager
    lateinit var playbackAttributes: AudioAttributes
    var isPlayingTts = false
    /**
     * Holds a fallback message. getContentDetail replaces it with the server's parsed error
     * message when a failed response has an error body, so observers should read it after a failed
     * response is posted.
     */
    var api_error: String = "Something went wrong. Please try again!"
    var videopartsTopicsLists: ArrayList<ContentItem3.VideoTopic?> = ArrayList()
    val getContentDetailLiveData: MutableLiveData<ContentItem3?> = MutableLiveData()
    val contentExtraDetails: MutableLiveData<ContentItem3?> = MutableLiveData()
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var appEventsLogger: AppEventsLogger
    var startReadingTime: Long = 0
    /**
     * Working list for the up-next items. getUpNextResponse only clears it and sends the fetched
     * items to upNextListResponse as a separate list, so anything kept here must be refilled by
     * the observer.
     */
    var upNextList: java.util.ArrayList<ContentPageList?> = java.util.ArrayList()
    val upNextListResponse: MutableLiveData<java.util.ArrayList<ContentPageList?>> = MutableLiveData()
    var currentBundleId: Int = 0
    var isInfinity: Boolean = false
    var contentRating: Int = 0
    var isShortVideo: Int = 0
    var isBackPressedFromWvYoutube: Boolean = false
    var isDismissedSent: Boolean = false
    var isShownDialog: Boolean = false
    var totalVideoTime: Int = 0
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Although marked suspend, this does not wait for the request. It launches a child coroutine
     * and returns, and the result arrives later on the LiveData.
     */
    suspend fun getContentDetail(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getContentPage(map)
                // Only an exact 200 with a non-null body counts as success. Other 2xx codes fall
                // into the else branch and are published only if they have an error body.
                if (response.code() == 200 && response.body() != null) {
                    getContentDetailLiveData.value = response.body()
                } else {
                    if (response.errorBody() != null) {
                        // The error message is stored before the LiveData is set, so an observer
                        // that reacts to the new value already sees the updated api_error.
                        api_error =
                            ErrorUtils.parseError(response).message
                        getContentDetailLiveData.value = response.body()

                    }
                }
            } catch (e: SocketException) {
                // Network socket failures and all other exceptions are caught here, so a failed
                // request never posts a value and observers keep their previous data.
                e.printStackTrace()
                logEvents(e.message, "getContentDetail")
            } catch (e: Exception) {
                logEvents(e.message, "getContentDetail")
                e.printStackTrace()
            }
        }
    }

    suspend fun getContentOtherDetail(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // Unlike getContentDetail, this applies no status check. Whatever body the
                // response carries, including an absent one, is posted to contentExtraDetails.
                val response = mainRepository.getContentExtraDetail(map)
                contentExtraDetails.value = response.body()

            } catch (e: SocketException) {
                logEvents(e.message, "getContentOtherDetail")
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * activity is only passed on to the shared error handler, which receives it when a request
     * fails. A success posts a fresh ArrayList copy of the body, or null if there is no body.
     */
    suspend fun getUpNextResponse(activity: Activity?, map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getUpNext(map)
                if (response?.isSuccessful == true) {
                    upNextList.clear()
                    upNextListResponse.value = response.body()?.let { ArrayList<ContentPageList?>(it) }
                } else {
                    var sMessage: String = ""
                    if (response.code() == 500) {
                        // This peeks at the error body stream, which can be consumed only once, so
                        // parseError can still read it. Gson turns the raw text into a quoted JSON string.
                        sMessage = Gson().toJson(response.errorBody()!!.source().peek().readUtf8())
                    }
                    // Every failed response reaches the shared handler together with the parsed
                    // error, the raw server text (for code 500 only), the operation name and the
                    // request parameters.
                    CommonUtil.Companion.handleApiError(
                        activity, ErrorUtils.parseError(response),
                        sMessage, "GetCourseNextContent", map.toString()
                    )
                }

            } catch (e: SocketException) {
                logEvents(e.message, "getupnext")
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    fun isFilesMediaPermissionGranted(context: Context): Boolean {
        // From API 33 only READ_MEDIA_IMAGES is checked. Below API 33, both legacy storage
        // permissions must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED))
        } else {
            (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

                    )
        }
    }
    /**
     * Looks up the saved row by appending conId to the provider's URI. It posts the rebuilt page,
     * or null when there is no row or any step throws, so observers always get a value on the
     * calling thread.
     */
    fun loadSavedContent(conId: String, context: Context) {
        var cursor: Cursor? = null
        try {
            val contentPageCberstUri =
                Uri.withAppendedPath(
                    ContentPageContract.ContentPageOffline.CONTENT_URI,
                    conId
                )
            // Columns are later read partly by position (indexes 3, 4 and 5), so this order must
            // stay in step with those reads.
            val mPageProjection = arrayOf(
                "_id",
                "content_id",
                "content_page_data",
                "content_scroll_position",
                "doc_selected_web_text",
                "doc_deselected_web_text"
            )
            cursor = context.contentResolver?.query(
                contentPageCberstUri,
                mPageProjection, null, null, null
            )
            if (cursor != null && cursor.count != 0) {
                if (cursor.moveToFirst()) {
                    val contentResponseStr: String? =
                        cursor.getString(cursor.getColumnIndex("content_page_data"))
                    // The JSON column holds the whole page as written by saveContentForOffline.
                    // The reading-progress columns are then copied onto the object, because
                    // saveContentToDatabase stores them outside the JSON.
                    val contentPageResponse: ContentItem3? =
                        Gson().fromJson<Any>(
                            contentResponseStr,
                            object : TypeToken<ContentItem3?>() {}.type
                        ) as ContentItem3
                    contentPageResponse?.scrollPosition = cursor.getInt(3)
                    contentPageResponse?.selectedWebText = cursor.getString(4)
                    contentPageResponse?.deSelectedWebText = cursor.getString(5)
                    savedContent.value = contentPageResponse
                    // The finally block closes the cursor again. That second close is harmless,
                    // and it also covers the branches where the cursor was never closed here.
                    cursor.close()
                } else {
                    savedContent.value = null
                }
            } else {
                savedContent.value = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            savedContent.value = null
        } finally {
            cursor?.close()
        }
    }
    /**
     * Builds an analytics bundle from the API name and message, and does nothing else with it. A
     * null message becomes the text "null" through string concatenation.
     */
    fun logEvents(errormsg: String?, apiname: String) {
        val bundle = Bundle()
        bundle.putString("apiname", apiname)
        bundle.putString("error_msg", "" + errormsg)
    }
    /**
     * Returns without saving anything when the page has no content text. Otherwise it stamps the
     * page with the current time in US-locale 12-hour format, serializes it with Gson and either
     * inserts a new row or updates the row keyed by the conId field.
     */
    @Throws(java.lang.Exception::class)
    suspend fun saveContentForOffline(isUpdate: Boolean, context: Context, t1: ContentItem3?) {
        if (TextUtils.isEmpty(t1?.content)) return
        val currentUTCTime = System.currentTimeMillis()
        val utcDate = Date(currentUTCTime)
        val format = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        val formattedDate = format.format(utcDate)
        t1?.lastUpdateTime = formattedDate
        val contentResponseStr = Gson().toJson(t1)
        val contentValuesForNewPage = ContentValues()
        contentValuesForNewPage.put(
            "content_id",
            t1?.conId
        )
        contentValuesForNewPage.put(
            "content_page_data",
            contentResponseStr
        )
        // The insert path opens the database directly to read the smallest and largest _id, which
        // decide whether a row must be evicted first.
        if (!isUpdate) {
            val databaseHelper = ContentPageDbHelper(context)
            val db = databaseHelper.readableDatabase
            val rawQuery = "SELECT MAX(_id) AS _id FROM offline_content"
            val cursor = db.rawQuery(rawQuery, null)
            val rawQuery1 = "SELECT MIN(_id) AS _id FROM offline_content"
            val cursor1 = db.rawQuery(rawQuery1, null)
            val max: Int = if (cursor != null) {
                cursor.moveToFirst()
                cursor.getInt(0)
            } else {
                0
            }
            cursor?.close()
            val min: Int = if (cursor1 != null) {
                cursor1.moveToFirst()
                cursor1.getInt(0)
            } else {
                0
            }
            cursor1?.close()
            databaseHelper.close()

            // Keep the offline store bounded: once the id range reaches 50, drop the first stored page before inserting
            if (max - min < 50) {
                val newUri = context.contentResolver
                    ?.insert(
                        ContentPageContract.ContentPageOffline.CONTENT_URI,
                        contentValuesForNewPage
                    )

                if (newUri != null) {
                    Log.v("content", "Inserted successfully: $newUri")
                }
            } else {
                val projection =
                    arrayOf("content_id")
                val cursor2 = context.contentResolver?.query(
                    ContentPageContract.ContentPageOffline.CONTENT_URI,
                    projection,
                    null,
                    null,
                    null
                )
                // If the provider returns no rows, the id "0" is used, so the delete targets that
                // URI and the insert still runs.
                val contentId = if (cursor2 != null && cursor2.count != 0) {
                    cursor2.moveToFirst()
                    val contID: String? =
                        cursor2.getString(0)
                    cursor2.close()
                    contID

                } else {
                    "0"
                }
                val deleteFullPageUri = Uri.withAppendedPath(
                    ContentPageContract.ContentPageOffline.CONTENT_URI,
                    contentId
                )
                val rowsDeleted =
                    deleteFullPageUri.let { context.contentResolver?.delete(it, null, null) }
                if (rowsDeleted != null) {
                    if (rowsDeleted != 0) Log.v(
                        "ContentPageAc",
                        "Deleted $rowsDeleted rows"
                    )
                }
                val newUri = context.contentResolver?.insert(
                    ContentPageContract.ContentPageOffline.CONTENT_URI,
                    contentValuesForNewPage
                )
                if (newUri != null) {
                    Log.v("ContentPag", "Inserted successfully $newUri")
                }
            }
        } else {
            // Updates replace both content_id and the JSON, but leave the scroll position and the
            // highlight columns untouched.
            val uri =
                Uri.withAppendedPath(
                    ContentPageContract.ContentPageOffline.CONTENT_URI,
                    conId.toString()
                )
            val rowsUpdated =
                context.contentResolver?.update(
                    uri,
                    contentValuesForNewPage,
                    "content_id",
                    arrayOf(conId.toString())
                )
            if (rowsUpdated != null) {
                if (rowsUpdated != 0) Log.v(
                    "ContentPageActivity.TAG",
                    "Updated $rowsUpdated rows"
                )
            }
        }
    }
    /**
     * Writes reading progress to the row addressed by the conId field. Passing null for the text
     * values stores nulls. If no row exists yet, the update changes nothing and only the log is
     * skipped, because nothing here inserts a row.
     */
    @Throws(java.lang.Exception::class)
    suspend fun saveContentToDatabase(context: Context, scrollPosition: Int, selectedWebText: String?, deSelectedWebText: String?) {
        val contentValuesForNewPage = ContentValues()
        contentValuesForNewPage.put(
            "content_id",
            conId.toString()
        )
        contentValuesForNewPage.put(
            "content_scroll_position",
            scrollPosition
        )
        contentValuesForNewPage.put(
            "doc_selected_web_text",
            selectedWebText
        )
        contentValuesForNewPage.put(
            "doc_deselected_web_text",
            deSelectedWebText
        )
        val uri = Uri.withAppendedPath(
            ContentPageContract.ContentPageOffline.CONTENT_URI,
            conId.toString()
        )
        // The where clause and arguments are null, so the row is selected by the id appended to
        // the URI alone.
        val rowsUpdated = uri.let {
            context.contentResolver?.update(
                it,
                contentValuesForNewPage,
                null,
                null
            )
        }
        if (rowsUpdated != null) {
            if (rowsUpdated != 0) Log.v(
                "ContentPageActivity.TAG",
                "Updated $rowsUpdated rows"
            )
        }
    }

}
