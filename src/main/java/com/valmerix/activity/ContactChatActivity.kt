/*
 * Shows a one-to-one chat with a single contact whose id, name, image and block setting arrive as
 * intent extras. From onCreate, history is loaded, either directly or after loadUserLevel, only
 * when the cached content level is 8 or more and the phone is verified. bindChatHistory then turns
 * the result into one screen state: blocked, request needed, request sent, request to accept, or
 * an open chat with paged messages. onClick routes the buttons; for non-subscribers it enforces
 * daily caps of 20 chat requests and 50 messages, using counters and a date kept in
 * SharedPreferences, before calling sendChatRequest or sendMessage. A broadcast receiver, active
 * only between onResume and onPause, reloads the first page when a matching contact id is
 * broadcast, and a successful phone verification result does the same. Network callbacks update
 * the shared messages list, chatHistory and view visibility.
 */
package com.valmerix.activity

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.DrawableIds
import com.valmerix.LayoutRes
import com.valmerix.MenuIds
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.adapter.ChatMessageAdapter
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.datamodels.BlockUserResult
import com.valmerix.datamodels.ChatMessage
import com.valmerix.datamodels.UserLevel
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CircleCropTransformation
import com.valmerix.util.CommonUtil
import com.valmerix.util.NpaLinearLayoutManager
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import com.valmerix.util.LocaleHelper
import com.valmerix.util.AppNavigator

/**
 * The activity is the click listener for back, more, user image, title and the request and send
 * buttons, and onClick tells them apart by view id.
 */
class ContactChatActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var messageInput: EditText
    lateinit var sendButton: ImageButton
    lateinit var sendRequestButton: Button
    lateinit var requestSentButton: Button
    lateinit var acceptRequestButton: Button
    lateinit var recyclerView: RecyclerView
    lateinit var chatAdapter: ChatMessageAdapter
    lateinit var messages: ArrayList<ChatMessage>
    lateinit var placeholderText: TextView
    lateinit var titleText: TextView
    lateinit var placeholderLayout: RelativeLayout
    lateinit var sendMessageLayout: LinearLayout
    lateinit var progressWheel: ProgressWheel
    lateinit var noInternetLayout: LinearLayout
    lateinit var discussLimitLayout: LinearLayout
    lateinit var goToLearnCard: CardView
    /**
     * Contact whose chat is shown. It stays empty when the intent has no extras, which makes
     * ChatReceiver ignore every broadcast.
     */
    var chatUserId = ""
    @JvmField var chatUserName = ""
    var chatUserImage = ""
    /**
     * "1" makes the menu offer unblock and "0" makes it offer block. It stays empty without
     * extras, which hides the more icon.
     */
    @JvmField var blockSetting = ""
    /**
     * Page being bound. bindChatHistory reads this field, not the argument passed to
     * loadChatHistory, and clears the list when it is 1.
     */
    @JvmField var pageNumber = 1
    /**
     * Subscription state read once in onCreate. When it is true, the daily limit checks in onClick
     * are skipped entirely.
     */
    @JvmField var isPaidUser = false
    /**
     * Free-user message count for the day, read from messages_sent and compared with 50 in
     * onClick.
     */
    @JvmField var messagesSentCount = 0
    /**
     * Free-user chat request count for the day, read from chat_requests_sent, increased after each
     * successful request and compared with 20.
     */
    var chatRequestCount = 0
    /**
     * Last history returned by the server. sendChatRequest edits and rebinds it, and changes
     * nothing on screen while it is still null.
     */
    @JvmField var chatHistory: BlockUserResult? = null
    var phoneDialog: AlertDialog? = null
    /**
     * Cached content level, where -1 means none is stored yet. Below 8, the discussion limit
     * layout replaces the chat.
     */
    var contentLevel = 0
    lateinit var messageSentPrefs: SharedPreferences
    lateinit var userLevelPrefs: SharedPreferences
    lateinit var userCacheManager: UserCacheManager

    /**
     * Views are found and the adapter is attached before any branch can start loadChatHistory,
     * whose callbacks touch those views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.applyTheme(this)
        setContentView(LayoutRes.activity_contact_chat)
        userCacheManager = UserCacheManager(this)
        isPaidUser = userCacheManager.isSubscribed()
        // These counters are the starting point for the daily limits. The day they belong to is
        // stored separately under messages_sent_date.
        messageSentPrefs = getSharedPreferences("message_sent_pref", Context.MODE_PRIVATE)
        messagesSentCount = messageSentPrefs.getInt("messages_sent", 0)
        chatRequestCount = messageSentPrefs.getInt("chat_requests_sent", 0)
        val extras = intent.extras
        if (extras != null) {
            chatUserId = extras.getString("chat_user_id", "")
            chatUserImage = extras.getString("chat_user_image", "")
            chatUserName = extras.getString("chat_user_name", "")
            // Defaults to "0" when the extra is absent, so with extras present the more icon is
            // shown and the menu offers block.
            blockSetting = extras.getString("chat_block_setting", "0")
        } else {
            chatUserId = ""
        }
        val ivMore = findViewById<ImageView>(ViewIds.ivMore)
        // Example: no extras leaves blockSetting empty and hides the icon, while extras without
        // the key give "0" and show it.
        if (!TextUtils.isEmpty(blockSetting)) {
            ivMore.visibility = View.VISIBLE
        } else {
            ivMore.visibility = View.GONE
        }
        noInternetLayout = findViewById(ViewIds.llNoInternet)
        discussLimitLayout = findViewById(ViewIds.llDiscussLimit)
        val llUser = findViewById<LinearLayout>(ViewIds.llUser)
        llUser.gravity = Gravity.CENTER
        titleText = findViewById(ViewIds.tvTitle)
        titleText.text = chatUserName
        val ivUsrImg = findViewById<ImageView>(ViewIds.ivUsrImg)
        ivUsrImg.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(chatUserImage)) {
            // The scheme is rewritten to https and spaces become plus signs before Picasso loads
            // the URL. The placeholder shows until the circle-cropped image arrives.
            chatUserImage = chatUserImage.replace("http:", "https:")
            val requestCreator =
                Picasso.get()
                    .load(chatUserImage.replace(" ", "+"))
            requestCreator.transform(CircleCropTransformation())
            requestCreator.placeholder(DrawableIds.user_icon_placeholder)
            requestCreator.into(ivUsrImg, null)
        }
        val ib_back = findViewById<ImageView>(ViewIds.ivBackButton)
        ib_back.visibility = View.VISIBLE
        goToLearnCard = findViewById(ViewIds.cvGoToLearnTab)
        progressWheel = findViewById(ViewIds.progress_wheel)
        sendRequestButton = findViewById(ViewIds.btnSendRequest)
        requestSentButton = findViewById(ViewIds.btnRequestSent)
        acceptRequestButton = findViewById(ViewIds.btnAcceptRequest)
        recyclerView = findViewById(ViewIds.mRecyclerView)
        messageInput = findViewById(ViewIds.etSendMessage)
        sendButton = findViewById(ViewIds.btnSendMessage)
        placeholderText = findViewById(ViewIds.tvPlaceholder)
        placeholderLayout = findViewById(ViewIds.rlPlaceholder)
        sendMessageLayout = findViewById(ViewIds.llSendMessage)
        ib_back.setOnClickListener(this)
        ivMore.setOnClickListener(this)
        ivUsrImg.setOnClickListener(this)
        sendRequestButton.setOnClickListener(this)
        acceptRequestButton.setOnClickListener(this)
        sendButton.setOnClickListener(this)
        titleText.setOnClickListener(this)
        // Try Again in the no-internet layout always reloads from the first page.
        findViewById<TextView>(ViewIds.tvTryAgain).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loadChatHistory(1)
            }
        })
        messages = ArrayList()
        val linearLayoutManager = NpaLinearLayoutManager()
        // stackFromEnd anchors the list at the bottom, so the last list entry sits next to the
        // input bar.
        linearLayoutManager.stackFromEnd = true
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter holds the same messages list that bindChatHistory fills, so changes there
        // appear once the adapter is notified.
        chatAdapter = ChatMessageAdapter(this, messages, recyclerView)
        recyclerView.adapter = chatAdapter
        val userData = userCacheManager.getUserData()
        userLevelPrefs = getSharedPreferences("user_level", Context.MODE_PRIVATE)
        // -1 is the default when nothing is cached, which sends the flow to loadUserLevel to fetch
        // and store the level first.
        contentLevel = userLevelPrefs.getInt("content", -1)
        if (contentLevel == -1) {
            loadUserLevel()
        } else if (contentLevel < 8) {
            discussLimitLayout.visibility = View.VISIBLE
            goToLearnCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(this@ContactChatActivity, HomeActivity::class.java)
                    intent.putExtra("tab_index", 0)
                    // Reorder-to-front is only requested
                    // when that permission is held, otherwise a fresh home activity is started.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this@ContactChatActivity, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED
                    ) {
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    startActivity(intent)
                    finish()
                }
            })
        } else if (userData == null || !userData.isPhoneVerified()) {
            showPhoneVerificationDialog()
        } else {
            discussLimitLayout.visibility = View.GONE
            loadChatHistory(1)
        }
    }

    /**
     * Created with the activity and registered only between onResume and onPause, so broadcasts
     * are handled only while the screen is in the foreground.
     */
    val chatReceiver: BroadcastReceiver = ChatReceiver()

    // The user-level observer, as LearnTabClickListener (the learn-tab card click) holds it.
    abstract class ChatCallback(@JvmField val activity: ContactChatActivity) : Observer<UserLevel>

    /**
     * Reloads page one when a broadcast names the same contact, compared case-insensitively. An
     * empty id on either side never matches, and unverified users get no reload.
     */
    internal inner class ChatReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var chatUserIdReceived = ""
            if (intent.extras != null) {
                chatUserIdReceived = intent.extras!!.getString("chat_user_id", "")
            }
            if (!TextUtils.isEmpty(chatUserId) &&
                !TextUtils.isEmpty(chatUserIdReceived) &&
                chatUserIdReceived.equals(chatUserId, ignoreCase = true)
            ) {
                val u = userCacheManager.getUserData()
                if (u != null && u.isPhoneVerified()) {
                    // Resetting the field makes bindChatHistory treat the response as a fresh
                    // first page and clear the list.
                    pageNumber = 1
                    loadChatHistory(1)
                    resultCode = RESULT_OK
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the app's locale before any resource is resolved, so strings
        // follow the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onResume() {
        super.onResume()
        try {
            // Registered as not exported, so only broadcasts from inside the app with this action
            // reach chatReceiver. A failed registration is printed, and the screen works without
            // live refresh.
            androidx.core.content.ContextCompat.registerReceiver(this, chatReceiver, IntentFilter("personal_chat_test"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pairs with the registration in onResume. An exception, for example when registration
            // had failed, is caught and printed.
            unregisterReceiver(chatReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the user's level with token and user id and caches it in user_level, so later
     * launches can branch in onCreate without this request.
     */
    fun loadUserLevel() {
        val builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(userCacheManager.getToken(), "token")
        builder.addIfNotNull(userCacheManager.getUserId(), "UserId")
        val commonParams = CommonParams(builder)
        // The call runs on the io scheduler and the result arrives on the main thread, where views
        // can be changed.
        RestClient.getRxApi().getUserLevelDetails(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ChatCallback(this@ContactChatActivity) {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(userLevel: UserLevel) {
                    // Each value is written with its own edit. Content, test and correct_answers
                    // are all stored, but only content drives this screen.
                    userLevelPrefs.edit().putInt("content", userLevel.getContent()).apply()
                    userLevelPrefs.edit().putInt("test", userLevel.getTest()).apply()
                    userLevelPrefs.edit().putInt("correct_answers", userLevel.getCorrectAnswers()).apply()
                    contentLevel = userLevel.getContent()
                    val u = userCacheManager.getUserData()
                    // Same branching as onCreate, using the fresh level and the current cached
                    // user. Below 8 shows the limit card, a verified phone loads history, and
                    // otherwise the verification dialog opens.
                    if (contentLevel < 8) {
                        discussLimitLayout.visibility = View.VISIBLE
                        goToLearnCard.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent =
                                    Intent(this@ContactChatActivity, HomeActivity::class.java)
                                intent.putExtra("tab_index", 0)
                                if (androidx.core.content.ContextCompat.checkSelfPermission(this@ContactChatActivity, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                }
                                startActivity(intent)
                                finish()
                            }
                        })
                    } else if (u != null && u.isPhoneVerified()) {
                        loadChatHistory(1)
                    } else {
                        showPhoneVerificationDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    // Any failure shows a two-button dialog, and its retry path repeats the whole
                    // level request.
                    TwoButtonDialog(this@ContactChatActivity).showTwoButtonDialog(
                        this@ContactChatActivity.getString(StringResources.error),
                        "Something went wrong!",
                        getString(StringResources.retry),
                        getString(StringResources.cancel),
                        true, object : TwoButtonDialog.TwoButtonCallback {
                            override fun onPositive() {}
                            // Retry runs the negative callback. The positive callback (Cancel) does
                            // nothing.
                            override fun onNegative() {
                                runOnUiThread { loadUserLevel() }
                            }
                        }
                    )
                }

                override fun onComplete() {}
            })
    }

    /**
     * Shows or hides the row holding the input field and send button. bindChatHistory makes it
     * visible only when both request flags are "1".
     */
    fun setSendBarVisible(isVisible: Boolean) {
        if (isVisible) {
            sendMessageLayout.visibility = View.VISIBLE
        } else {
            sendMessageLayout.visibility = View.GONE
        }
    }

    /**
     * Sends the contact's id as SenderUserId along with the token. The success and error callbacks
     * are empty, so the result changes nothing on screen.
     */
    fun readChatMessages2() {
        val builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(userCacheManager.getToken(), "token")
        val commonParams = builder.build(chatUserId, "SenderUserId")
        RestClient.getApi().readChatMessages(commonParams.getMap())
            .enqueue(object : ResponseResolver<ApiResponse>(this, "Chat_ReadMyChatMessages", commonParams.toString()) {
                override fun success(apiRes: ApiResponse) {}
                override fun onApiError(error: APIError) {}
            })
    }

    /**
     * Builds the dialog from dialog_phone_number. The verify card starts PhoneInputActivity with
     * request code 8751, which onActivityResult matches to reload history.
     */
    fun showPhoneVerificationDialog() {
        val rootView =
            View.inflate(this, LayoutRes.dialog_phone_number, null)
        val tvPhoneMessage = rootView.findViewById<TextView>(ViewIds.tvMessage)
        tvPhoneMessage.text = getString(StringResources.phone_number_verification)
        val cvVerifyButton = rootView.findViewById<CardView>(ViewIds.cvVerify)
        cvVerifyButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivityForResult(
                    Intent(
                        this@ContactChatActivity,
                        PhoneInputActivity::class.java
                    ), 8751
                )
            }
        })
        // The dialog is not cancelable, so it stays until onActivityResult dismisses it after a
        // verification or the screen closes. The reference is kept for that dismiss.
        phoneDialog = AlertDialog.Builder(this).setView(rootView).setCancelable(false).create()
        phoneDialog!!.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                try {
                    // Logs an analytics event when the dialog is cancelled. Any exception from
                    // analytics is caught so it cannot end the screen.
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@ContactChatActivity)
                    mFirebaseAnalytics.logEvent("Phone_No_Popup_Cancel", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        try {
            // Showing a dialog on a finishing or destroyed activity fails, and this method can run
            // from an asynchronous callback after the user has left.
            if (!isFinishing && !isDestroyed) {
                phoneDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loading state appears only for the first page with an empty list, so refreshes and older
     * pages load without blanking the visible chat.
     */
    fun loadChatHistory(pageNumber: Int) {
        if (pageNumber == 1 && messages.size == 0) {
            placeholderLayout.visibility = View.VISIBLE
            placeholderText.text = CommonUtil.getLoadingMessage(this)
            progressWheel.startSpinning()
            progressWheel.visibility = View.VISIBLE
            noInternetLayout.visibility = View.GONE
        }
        val builder = CommonParams.Builder()
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        // Sends the contact as RecieverId together with the requested page number.
        val commonParams = builder.build(chatUserId, "RecieverId", pageNumber, "pageNumber")
        RestClient.getSecondaryApi().getChatHistory(commonParams.getMap())
            .enqueue(object : ResponseResolver<BlockUserResult>(
                this,
                false,
                "Chat_GetChatHistory",
                commonParams.toString()
            ) {
                // Stores the result in chatHistory before binding, so a later sendChatRequest can
                // update it without reloading.
                override fun success(data: BlockUserResult) {
                    progressWheel.stopSpinning()
                    progressWheel.visibility = View.GONE
                    chatHistory = data
                    bindChatHistory(this@ContactChatActivity, data)
                }

                // A network error reveals the no-internet layout with its Try Again. Any other
                // error writes the server message into the placeholder.
                override fun onApiError(error: APIError) {
                    placeholderLayout.visibility = View.VISIBLE
                    if (error.isNetworkError()) {
                        noInternetLayout.visibility = View.VISIBLE
                    } else {
                        placeholderText.text = error.getMessage()
                        noInternetLayout.visibility = View.GONE
                    }
                    progressWheel.stopSpinning()
                    progressWheel.visibility = View.GONE
                }
            })
    }

    /**
     * Requests a chat with the contact. The outcome is read from the status inside the response
     * body, not from onApiError, which is empty.
     */
    fun sendChatRequest() {
        val builder = CommonParams.Builder()
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        val commonParams = builder.build(chatUserId, "RecieverId")
        RestClient.getApi().chatRequest(commonParams.getMap())
            .enqueue(object : ResponseResolver<ApiResponse>(
                this,
                true,
                "Chat_RequestIndividualUserForChat",
                commonParams.toString()
            ) {
                override fun success(error: ApiResponse) {
                    // Status 200 marks the cached history as sent and rebinds it, so the screen
                    // switches to the request sent state without a reload.
                    if (error.getStatus() == 200) {
                        if (chatHistory != null) {
                            val data = chatHistory
                            // Only free users are counted. The new count is written at once, so
                            // the limit survives reopening the screen.
                            if (!isPaidUser) {
                                chatRequestCount = chatRequestCount + 1
                                messageSentPrefs.edit().putInt("chat_requests_sent", chatRequestCount)
                                    .apply()
                            }
                            data!!.markRequestSent()
                            data.refreshRequestStatus()
                            bindChatHistory(this@ContactChatActivity, data)
                        }
                    } else if (error.getStatus() == 406) {
                        MessageDialog(this@ContactChatActivity).showTitledMessageDialog(
                            getString(StringResources.warning),
                            error.getMessage(),
                            getString(StringResources.okay),
                            false, object : MessageDialog.ConfirmCallback {
                                override fun onConfirm() {}
                            })
                    }
                }

                override fun onApiError(error: APIError) {}
            })
    }

    /**
     * Empty or whitespace-only input is ignored. Otherwise the trimmed text is sent.
     */
    fun sendMessage() {
        val message = messageInput.text.toString().trim()
        if (!TextUtils.isEmpty(message)) {
            // Disabling the button and clearing the field before the request keeps a second tap
            // from sending the same text. The text is also handed to ChatMessageResolver with the
            // activity.
            sendButton.isEnabled = false
            messageInput.setText("")
            val builder = CommonParams.Builder()
            androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(chatUserId, "RecieverId")
            builder.addIfNotNull(message, "PostMessage")
            val commonParams = CommonParams(builder)
            RestClient.getApi()
                .saveMessage(commonParams.getMap())
                .enqueue(
                    ChatMessageResolver(
                        this,
                        this,
                        commonParams.toString(),
                        message
                    )
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8751 is the request code used when starting PhoneInputActivity. Only a RESULT_OK return
        // dismisses the dialog and reloads page one.
        if (requestCode == 8751) {
            if (resultCode == RESULT_OK) {
                if (phoneDialog != null) {
                    phoneDialog!!.dismiss()
                }
                pageNumber = 1
                loadChatHistory(pageNumber)
            }
        }
    }

    /**
     * These are separate ifs, but each compares against a different id, so at most one branch runs
     * per click.
     */
    override fun onClick(v: View) {
        if (v.id == ViewIds.btnSendRequest) {
            // For free users, the day stored in messages_sent_date decides whether today's count
            // still applies before the request is sent.
            if (!isPaidUser) {
                val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                val today = dateFormat.format(calendar.time)
                // With no stored date the default is today, so diff is 0 and today is saved below.
                val date = messageSentPrefs.getString("messages_sent_date", today)
                try {
                    val date1 = dateFormat.parse(date)
                    val date2 = dateFormat.parse(today)
                    // Both strings parse to the start of their day, so the same day gives a diff
                    // of 0, and a stored day before yesterday or earlier gives 86400000 or more
                    // and resets the count.
                    val diff = date2.time - date1.time
                    // less than one day since the stored date
                    if (diff < 86400000L) {
                        // Example: a count of 19 passes and sendChatRequest runs, while a count of
                        // 20 shows the limit dialog and returns.
                        if (chatRequestCount < 20) {
                            if (diff == 0L) {
                                messageSentPrefs.edit().putString("messages_sent_date", today)
                                    .apply()
                            }
                        } else {
                            TwoButtonDialog(this).showTwoButtonDialog(
                                "Chat Request limit reached for today",
                                "You have reached the maximum limit for free trial users for today. Get ValmeRix Infinity to remove this limit",
                                getString(StringResources.okay),
                                getString(StringResources.cancel),
                                false, object : TwoButtonDialog.TwoButtonCallback {
                                    // Cancel runs onPositive and closes the chat. Okay runs
                                    // onNegative, which opens the subscription screen.
                                    override fun onPositive() {
                                        finish()
                                    }

                                    override fun onNegative() {
                                        CommonUtil.trackSubscriptionSource(this@ContactChatActivity, "Chat Request Limit")
                                        val bundle = Bundle()
                                        bundle.putString("catId", "0")
                                        bundle.putString("catName", "0")
                                        bundle.putString("courseId", "0")
                                        bundle.putString("source", "Chat Request limit popup")
                                        bundle.putString("ad_text", "Maximum chat requests limit reached")
                                        startActivity(
                                            Intent(
                                                this@ContactChatActivity,
                                                SubscriptionPaymentActivity_Depricated::class.java
                                            ).putExtras(bundle)
                                        )
                                        finish()
                                    }
                                }
                            )
                            // Returning here keeps sendChatRequest below from running while the
                            // limit dialog is shown.
                            return
                        }
                    } else {
                        // A new day resets the request count in memory and stores today as the
                        // counting day. The stored count is rewritten on the next successful
                        // request.
                        chatRequestCount = 0
                        messageSentPrefs.edit().putString("messages_sent_date", today).apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            sendChatRequest()
        }
        if (v.id == ViewIds.btnAcceptRequest) {
            // Accepting sends only the token and the contact id, and ChatAcceptResolver handles
            // the response.
            val builder = CommonParams.Builder()
            androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
            val commonParams = builder.build(chatUserId, "RecieverId")
            RestClient.getApi().acceptRequest(commonParams.getMap())
                .enqueue(ChatAcceptResolver(this, this, commonParams.toString()))
        }
        // Same daily check as for chat requests, with messagesSentCount as the counter and 50 as
        // the limit.
        if (v.id == ViewIds.btnSendMessage) {
            if (!isPaidUser) {
                val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                val today = dateFormat.format(calendar.time)
                val date = messageSentPrefs.getString("messages_sent_date", today)
                try {
                    val date1 = dateFormat.parse(date)
                    val date2 = dateFormat.parse(today)
                    val diff = date2.time - date1.time
                    // less than one day since the stored date
                    if (diff < 86400000L) {
                        // Example: 49 messages sent lets this one through, while 50 shows the
                        // limit dialog instead of sending.
                        if (messagesSentCount < 50) {
                            if (diff == 0L) {
                                messageSentPrefs.edit().putString("messages_sent_date", today)
                                    .apply()
                            }
                        } else {
                            TwoButtonDialog(this).showTwoButtonDialog(
                                "Message Limit reached for today",
                                "You have reached the maximum limit for free trial users for today. Get ValmeRix Infinity to remove this limit",
                                getString(StringResources.okay),
                                getString(StringResources.cancel),
                                false, object : TwoButtonDialog.TwoButtonCallback {
                                    override fun onPositive() {
                                        finish()
                                    }

                                    override fun onNegative() {
                                        // Tagged as the messages limit, so the subscription flow
                                        // records which popup led there.
                                        CommonUtil.trackSubscriptionSource(this@ContactChatActivity, "Chat Messages Limit")
                                        val bundle = Bundle()
                                        bundle.putString("catId", "0")
                                        bundle.putString("catName", "0")
                                        bundle.putString("courseId", "0")
                                        bundle.putString("source", "Message limit popup")
                                        bundle.putString("ad_text", "Maximum messages limit reached")
                                        startActivity(
                                            Intent(
                                                this@ContactChatActivity,
                                                SubscriptionPaymentActivity_Depricated::class.java
                                            ).putExtras(bundle)
                                        )
                                        finish()
                                    }
                                }
                            )
                            return
                        }
                    } else {
                        // A new day resets the message count in memory and saves today as the
                        // counting day.
                        messagesSentCount = 0
                        messageSentPrefs.edit().putString("messages_sent_date", today).apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reached for paid users, for free users under the limit, and when date parsing
            // failed.
            sendMessage()
        }
        // The menu is built on each tap, so the block or unblock choice follows the current
        // blockSetting.
        if (v.id == ViewIds.ivMore) {
            val popupMenu = PopupMenu(this, v)
            popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // Unblock and block each post the contact id and pass the response to their
                    // resolver. Returning true marks the click as handled.
                    if (item.itemId == ViewIds.action_unblock) {
                        val builder = CommonParams.Builder()
                        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
                        val commonParams = builder.build(chatUserId, "RecieverId")
                        RestClient.getApi().unblockUser(commonParams.getMap())
                            .enqueue(
                                UnblockUserResolver(
                                    this@ContactChatActivity,
                                    this@ContactChatActivity,
                                    commonParams.toString()
                                )
                            )
                        return true
                    } else if (item.itemId == ViewIds.action_block) {
                        val builder = CommonParams.Builder()
                        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
                        val commonParams = builder.build(chatUserId, "RecieverId")
                        RestClient.getApi().blockUser(commonParams.getMap())
                            .enqueue(
                                BlockUserResolver(
                                    this@ContactChatActivity,
                                    this@ContactChatActivity,
                                    commonParams.toString()
                                )
                            )
                        return true
                    } else if (item.itemId == ViewIds.action_delete) {
                        // Delete asks for confirmation first, and the request is sent only from
                        // the dialog callback.
                        TwoButtonDialog(this@ContactChatActivity).showTwoButtonDialog(
                            "Delete chat",
                            "Are you sure you want to delete your chat with $chatUserName?",
                            getString(StringResources.yes),
                            getString(StringResources.no),
                            false, object : TwoButtonDialog.TwoButtonCallback {
                                override fun onPositive() {}
                                // Deletion runs from "yes" (onNegative). The "no" button does
                                // nothing.
                                override fun onNegative() {
                                    val builder = CommonParams.Builder()
                                    androidx.activity.i0.addTokenAndParam(
                                        userCacheManager,
                                        builder,
                                        "token",
                                        "YOUR_API_KEY",
                                        "apiKey"
                                    )
                                    val commonParams = builder.build(chatUserId, "RecieverId")
                                    // ChatDeleteResolver receives the params object as well as its
                                    // string form.
                                    RestClient.getApi().deleteChat(commonParams.getMap())
                                        .enqueue(
                                            ChatDeleteResolver(
                                                this@ContactChatActivity,
                                                this@ContactChatActivity,
                                                commonParams.toString(),
                                                commonParams
                                            )
                                        )
                                }
                            }
                        )
                        return true
                    }
                    // Any other item is left unhandled.
                    return false
                }
            })

            val inflater = popupMenu.menuInflater
            inflater.inflate(MenuIds.menu_contact_chat, popupMenu.menu)
            // "1" shows only unblock and "0" shows only block. Any other value keeps the
            // visibility defined in menu_contact_chat.
            if (blockSetting == "1") {
                popupMenu.menu.findItem(ViewIds.action_unblock).isVisible = true
                popupMenu.menu.findItem(ViewIds.action_block).isVisible = false
            } else if (blockSetting == "0") {
                popupMenu.menu.findItem(ViewIds.action_unblock).isVisible = false
                popupMenu.menu.findItem(ViewIds.action_block).isVisible = true
            }
            popupMenu.show()
        }
        if (v.id == ViewIds.ivBackButton) {
            finish()
        }
        if (v.id == ViewIds.tvTitle) {
            AppNavigator.openProfile(this, chatUserId)
        }
        if (v.id == ViewIds.ivUsrImg) {
            // Tapping the picture acts like tapping the name, which opens the contact's profile.
            titleText.performClick()
        }
    }

    companion object {
        /**
         * Turns a history result into one screen state. It is static, takes the activity
         * explicitly, and reads and writes the activity's fields directly.
         */
        @JvmStatic
        fun bindChatHistory(activity: ContactChatActivity, chatHistory: BlockUserResult) {
            // All three request buttons are hidden first, so at most the one chosen below is
            // visible.
            activity.acceptRequestButton.visibility = View.GONE
            activity.requestSentButton.visibility = View.GONE
            activity.sendRequestButton.visibility = View.GONE

            try {
                // The demo sheet shows once, because the flag is saved right after showing, even
                // if the sheet closes without the OK button. Font or inflation errors are caught
                // so binding continues.
                val preferences = activity.getSharedPreferences("show_demo", Context.MODE_PRIVATE)
                if (!preferences.getBoolean("demo_contact_chat", false)) {
                    val textFace = Typeface.createFromAsset(activity.assets, "fonts/lato_regular.ttf")
                    val boldFont = Typeface.createFromAsset(activity.assets, "fonts/lato_bold.ttf")
                    val dialogMechanism =
                        LayoutInflater.from(activity).inflate(LayoutRes.dialog_demo, null)
                    val tvTitle = dialogMechanism.findViewById<TextView>(ViewIds.tvContentTitle)
                    val tvMessage = dialogMechanism.findViewById<TextView>(ViewIds.tvMessage)
                    tvTitle.setText(StringResources.chat)
                    tvMessage.setText(StringResources.demo_chat)
                    tvTitle.typeface = boldFont
                    tvMessage.typeface = textFace
                    val btnOkayDemo = dialogMechanism.findViewById<Button>(ViewIds.btnOk)
                    val dialog = BottomSheetDialog(activity)
                    dialog.setContentView(dialogMechanism)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                    btnOkayDemo.setOnClickListener {
                        dialog.dismiss()
                    }
                    preferences.edit().putBoolean("demo_contact_chat", true).apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Null statuses become empty strings. These match neither "0" nor "1", so an
            // incomplete response leaves every request button hidden.
            val requestStatus1 = chatHistory.getRequestSent() ?: ""
            val requestStatus2 = chatHistory.getRequestReceived() ?: ""
            val requestStatus3 = chatHistory.getRequestState() ?: ""
            // A blocked chat overrides every request state: the server message is shown, the send
            // bar is hidden and binding stops.
            if (!TextUtils.isEmpty(chatHistory.getIsBlocked()) && chatHistory.getIsBlocked() == "1") {
                activity.placeholderLayout.visibility = View.VISIBLE
                activity.placeholderText.text = chatHistory.getMessage()
                activity.setSendBarVisible(false)
                return
            }
            // All three values "0" means no request exists yet. The third value is checked only
            // here.
            if (requestStatus1 == "0" &&
                requestStatus2 == "0" &&
                requestStatus3 == "0"
            ) {
                activity.setSendBarVisible(false)
                activity.sendRequestButton.visibility = View.VISIBLE
                activity.placeholderLayout.visibility = View.VISIBLE
                activity.placeholderText.setText(StringResources.send_chat_request_message)
                return
            }
            // Example: sent "1" with received "0" shows the request sent button, "0" with "1"
            // shows accept, and both "1" open the chat. Any other combination keeps all buttons
            // hidden.
            if (requestStatus1 == "1" && requestStatus2 == "0") {
                activity.setSendBarVisible(false)
                activity.requestSentButton.visibility = View.VISIBLE
                activity.placeholderLayout.visibility = View.GONE
            } else if (requestStatus1 == "0" && requestStatus2 == "1") {
                activity.setSendBarVisible(false)
                activity.acceptRequestButton.visibility = View.VISIBLE
                activity.placeholderLayout.visibility = View.GONE
            } else if (requestStatus1 == "1" && requestStatus2 == "1") {
                activity.setSendBarVisible(true)
                activity.placeholderLayout.visibility = View.GONE
                // A first page replaces the list, so a reload after a broadcast or a verification
                // does not duplicate messages.
                if (activity.pageNumber == 1) {
                    activity.messages.clear()
                }
                if (activity.messages.size == 0) {
                    // An empty first page shows the no messages text in the placeholder instead of
                    // a list.
                    if (chatHistory.getMessages().size == 0) {
                        activity.placeholderLayout.visibility = View.VISIBLE
                        activity.placeholderText.text =
                            activity.getString(StringResources.no_messages_found)
                    } else {
                        activity.messages.addAll(chatHistory.getMessages())
                        // The list is reversed after the page is added, so its order fits the
                        // bottom-anchored layout.
                        Collections.reverse(activity.messages)
                        // readChatMessages2 is called once for each unread message sent by the
                        // contact.
                        for (message in activity.messages) {
                            if (message.getSenderId() == activity.chatUserId && message.getIsRead() == 0) {
                                activity.readChatMessages2()
                            }
                        }
                        activity.placeholderLayout.visibility = View.GONE
                        activity.chatAdapter.notifyDataSetChanged()
                        // The load-more callback is set only after the first page has been shown.
                        activity.chatAdapter.loadMoreCallback =
                            ContactChatLoadMoreListener(activity)
                        if (activity.recyclerView.layoutManager != null) {
                            // Scrolling to the item count moves to the end of the list, where the
                            // bottom-anchored layout shows its last entry.
                            activity.recyclerView.layoutManager!!.scrollToPosition(activity.chatAdapter.itemCount)
                        }
                    }
                } else {
                    // A null last entry is removed, and the adapter is told, before the new page
                    // is appended.
                    if (activity.messages[activity.messages.size - 1] == null) {
                        activity.messages.removeAt(activity.messages.size - 1)
                        activity.chatAdapter.notifyItemRemoved(activity.messages.size)
                        activity.chatAdapter.notifyItemRangeChanged(
                            activity.messages.size - 1,
                            activity.messages.size
                        )
                    }
                    for (message in activity.messages) {
                        if (message.getSenderId() == activity.chatUserId && message.getIsRead() == 0) {
                            activity.readChatMessages2()
                        }
                    }
                    // An empty older page stops here, before hasTriggeredLoadMore is reset below.
                    if (chatHistory.getMessages().size == 0) {
                        return
                    }
                    val messageSize = activity.messages.size
                    // older page arrives newest first, so append it in reverse
                    var k = chatHistory.getMessages().size - 1
                    // Example: with 10 messages and a page of 3, i runs from 11 to 13 while k goes
                    // 2, 1, 0, so page entries 2, 1 and 0 are appended in that order. i only
                    // counts the iterations.
                    for (i in messageSize + 1..messageSize + chatHistory.getMessages().size) {
                        activity.messages.add(chatHistory.getMessages()[k])
                        k--
                    }
                    activity.chatAdapter.notifyDataSetChanged()
                    // Cleared after the page is added, so the adapter can ask for the next page.
                    activity.chatAdapter.hasTriggeredLoadMore = false
                }
            }
        }
    }
}
