/*
 * Shows a messaging hub with three sections loaded from the server: study groups, contacts (split
 * into "Start a Chat" users and regular contacts), and recommended people. Each section shows at
 * most three rows until its view-all toggle is used. onCreate wires views and adapters over shared
 * ArrayLists, then checks a stored content count. A missing or zero count calls loadUserLevel and
 * setup continues; a count from 1 to 7 shows a limit panel and returns early; a higher count shows
 * the messages. Each ViewModel observer fills its list and then calls the matching companion
 * loader. Swipe-to-refresh and a "chat_deleted" local broadcast call those same loaders.
 */
package com.valmerix.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmerix.ColorResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.adapter.ContactListAdapter
import com.valmerix.adapter.GroupListAdapter
import com.valmerix.adapter.RecommendedPeopleAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.datamodels.ChatContact
import com.valmerix.datamodels.ChatList
import com.valmerix.datamodels.StudyGroup
import com.valmerix.datamodels.UserLevel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.truecaller.android.sdk.TruecallerSDK
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.valmerix.util.AppNavigator

/**
 * Implements View.OnClickListener so that one onClick handles all four view-all toggles, the
 * placeholder buttons and the demo-card dismissal, telling them apart by view id.
 */
class DiscussActivity : BaseActivity(), View.OnClickListener {

    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button
    /**
     * Stays -1 until read from the "user_level" preferences in onCreate. Both -1 and 0 are treated
     * as unknown and cause a fetch through loadUserLevel.
     */
    var contentCount = -1
    lateinit var groupsProgress: ProgressWheel
    lateinit var contactsProgress: ProgressWheel
    lateinit var contactsList: ListView
    lateinit var startChatList: ListView
    lateinit var groupsList: ListView
    lateinit var groupsAdapter : GroupListAdapter
    lateinit var contactsAdapter : ContactListAdapter
    lateinit var startChatAdapter : ContactListAdapter
    lateinit var recommendedAdapter : RecommendedPeopleAdapter
    /**
     * These lists are created in onCreate before the adapters that receive them. Afterwards they
     * are only cleared and refilled in place, each change followed by notifyDataSetChanged, and
     * are never reassigned.
     */
    lateinit var recommendedPeople: ArrayList<ChatList>
    lateinit var contacts: ArrayList<ChatContact>
    lateinit var startChatUsers: ArrayList<ChatContact>
    lateinit var groups: ArrayList<StudyGroup>
    lateinit var userCache: UserCacheManager
    lateinit var analytics: FirebaseAnalytics
    /**
     * Holds the "content", "test" and "correct_answers" ints that loadUserLevel writes. Only
     * "content" is read back here.
     */
    lateinit var userLevelPrefs: SharedPreferences
    /**
     * Set in onSubscribe of the user-level request and disposed in onDestroy. A repeated
     * loadUserLevel call overwrites it with the newest subscription.
     */
    private var userLevelDisposable: Disposable? = null

    /**
     * Read from the default preferences with "0" as fallback. Used only as extras for the payment
     * screen when an unsubscribed user taps a contact.
     */
    var categoryId: String? = null
    var categoryName: String? = null

    lateinit var demoCard: CardView
    lateinit var goToLearnCard: CardView
    lateinit var viewAllGroups: TextView
    lateinit var viewAllContacts: TextView
    lateinit var viewAllRecommended: TextView
    lateinit var viewAllStartChat: TextView
    lateinit var groupsErrorText: TextView
    lateinit var contactsErrorText: TextView
    lateinit var groupsPlaceholder: LinearLayout
    lateinit var contactsPlaceholder: LinearLayout
    lateinit var noInternetLayout: LinearLayout
    lateinit var messageLayout: LinearLayout
    lateinit var discussLimitLayout: LinearLayout
    lateinit var groupsLayout : LinearLayout
    lateinit var contactsLayout : LinearLayout
    lateinit var recommendedLayout : LinearLayout
    lateinit var startChatLayout : LinearLayout
    lateinit var placeholder: RelativeLayout

    /**
     * Reloads contacts whenever a local "chat_deleted" broadcast arrives. It is registered only at
     * the end of onCreate, which the early return for low content counts skips.
     */
    val chatDeletedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadContacts(this@DiscussActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.prepareActivity(this)
        setContentView(LayoutRes.activity_discuss)
        findViewById<TextView>(ViewIds.tvTitle).setText(StringResources.my_messages)
        userCache = UserCacheManager(this)
        analytics = FirebaseAnalytics.getInstance(this)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Missing keys yield the string "0", not null, so the payment bundle always gets a value
        // unless "0" was never the fallback.
        categoryId = prefs.getString("catId", "0")
        categoryName = prefs.getString("catName", "0")
        // All four lists must exist before the adapters are constructed, because each adapter is
        // handed its list.
        groups = ArrayList()
        recommendedPeople = ArrayList()
        contacts = ArrayList()
        startChatUsers = ArrayList()
        val ivBackButton = findViewById<ImageView>(ViewIds.ivBackButton)
        ivBackButton.visibility = View.VISIBLE
        ivBackButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        primaryButton = findViewById(ViewIds.btnOk1)
        secondaryButton = findViewById(ViewIds.btnOk2)
        val btnDone: Button = findViewById(ViewIds.btnDone2)
        groupsProgress = findViewById(ViewIds.progress1)
        contactsProgress = findViewById(ViewIds.progress2)
        groupsErrorText = findViewById(ViewIds.tvErrorMessage1)
        contactsErrorText = findViewById(ViewIds.tvErrorMessage2)
        val tryAgain = findViewById<TextView>(ViewIds.tvTryAgain)
        placeholder = findViewById(ViewIds.rlPlaceholder)
        messageLayout = findViewById(ViewIds.llMessageLayout)
        noInternetLayout = findViewById(ViewIds.llNoInternet)
        discussLimitLayout = findViewById(ViewIds.llDiscussLimit)
        groupsLayout = findViewById(ViewIds.llGroups)
        contactsLayout = findViewById(ViewIds.llContacts)
        startChatLayout = findViewById(ViewIds.llStartChat)
        recommendedLayout = findViewById(ViewIds.llRecommendedPeople)
        demoCard = findViewById(ViewIds.cvDemoContact)
        goToLearnCard = findViewById(ViewIds.cvGoToLearnTab)
        val tvInvite = findViewById<CardView>(ViewIds.cvInvite)
        // Sends the invite link as plain text through the system share chooser; no result is read
        // back.
        tvInvite.setOnClickListener(View.OnClickListener { v ->
            val shareBody = getString(StringResources.invite_link)
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            this@DiscussActivity.startActivity(Intent.createChooser(sharingIntent, "Share using"))
        })
        groupsList = findViewById(ViewIds.lvGroups)
        contactsList = findViewById(ViewIds.lvContacts)
        startChatList = findViewById(ViewIds.lvStartChat)
        val recommendedPeopleList = findViewById<RecyclerView>(ViewIds.rvRecommendedPeople)
        groupsAdapter = GroupListAdapter(this, groups)
        contactsAdapter = ContactListAdapter(this, contacts)
        startChatAdapter = ContactListAdapter(this, startChatUsers)
        // Recommended rows use a RecyclerView, so taps arrive through this callback rather than an
        // AdapterView listener.
        val callback: ItemClickListener = object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The bounds check skips stale positions, for example a tap arriving after the
                // list was cleared and refilled with fewer people.
                if(position >-1 && position < recommendedPeople.size){
                    AppNavigator.openProfile(this@DiscussActivity, recommendedPeople[position].userId)
                }
            }
        }
        recommendedAdapter = RecommendedPeopleAdapter(this, callback, recommendedPeople)
        groupsList.adapter = groupsAdapter
        contactsList.adapter = contactsAdapter
        startChatList.adapter = startChatAdapter
        recommendedPeopleList.layoutManager = LinearLayoutManager(this)
        recommendedPeopleList.adapter = recommendedAdapter
        groupsPlaceholder = findViewById(ViewIds.llTempLayout1)
        contactsPlaceholder = findViewById(ViewIds.llTempLayout2)
        swipeRefresh = findViewById(ViewIds.mSwipeRefreshLayout)
        swipeRefresh.setColorSchemeResources(ColorResources.colorPrimary, ColorResources.red)
        viewAllGroups = findViewById(ViewIds.tvViewAll1)
        viewAllContacts = findViewById(ViewIds.tvViewAll2)
        viewAllRecommended = findViewById(ViewIds.tvViewAll3)
        viewAllStartChat = findViewById(ViewIds.tvViewAll4)
        // A pull refreshes all three sections at once. Nothing in this block stops the refresh
        // indicator.
        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadGroups(this@DiscussActivity)
                loadContacts(this@DiscussActivity)
                loadRecommendedPeople(this@DiscussActivity)
            }
        })
        // Unsubscribed users are sent to the payment screen tagged with source "My Contacts"
        // instead of opening a chat. Subscribed users open ContactChatActivity with the contact's
        // id, name, image and block setting as extras. A position at or beyond contacts.size is
        // ignored.
        contactsList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (!userCache.isSubscribed()){
                    CommonUtil.trackPaymentSource(this, "My Contacts")
                    val bundle = Bundle()
                    bundle.putString("catId", categoryId)
                    bundle.putString("catName", categoryName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "My Contacts")
                    val intent = Intent(this, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }else if (position < contacts.size) {
                    val userId = contacts[position].userId
                    val userName = contacts[position].userName
                    val userImage = contacts[position].userImage
                    val blockSetting = contacts[position].blockSetting
                    val bundle = Bundle()
                    bundle.putString("chat_user_id", userId)
                    bundle.putString("chat_user_name", userName)
                    bundle.putString("chat_user_image", userImage)
                    bundle.putString("chat_block_setting", blockSetting)
                    val intent = Intent(this, ContactChatActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    // Only the regular-contacts tap logs an analytics event; the start-chat tap
                    // below does not.
                    analytics.logEvent("My_Contacts_Click", null)
                }
            }
        // Same gate as the contacts list, but with source "Start a Chat", and it reads from
        // startChatUsers.
        startChatList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (!userCache.isSubscribed()){
                    CommonUtil.trackPaymentSource(this, "Start a Chat")
                    val bundle = Bundle()
                    bundle.putString("catId", categoryId)
                    bundle.putString("catName", categoryName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "Start a Chat")
                    val intent = Intent(this, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }else if (position < startChatUsers.size) {
                    val userId = startChatUsers[position].userId
                    val userName = startChatUsers[position].userName
                    val userImage = startChatUsers[position].userImage
                    val blockSetting = startChatUsers[position].blockSetting
                    val bundle = Bundle()
                    bundle.putString("chat_user_id", userId)
                    bundle.putString("chat_user_name", userName)
                    bundle.putString("chat_user_image", userImage)
                    bundle.putString("chat_block_setting", blockSetting)
                    val intent = Intent(this, ContactChatActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        viewAllGroups.setOnClickListener(this)
        viewAllContacts.setOnClickListener(this)
        viewAllRecommended.setOnClickListener(this)
        viewAllStartChat.setOnClickListener(this)
        primaryButton.setOnClickListener(this)
        secondaryButton.setOnClickListener(this)
        btnDone.setOnClickListener(this)
        tryAgain.setOnClickListener(this)
        viewAllContacts.setText(StringResources.view_all)

        // Decides which panel is shown from the stored content count. For example, -1 or 0 fetches
        // the level and continues setup, 5 shows the limit panel and stops here, and 12 shows the
        // message layout.
        userLevelPrefs = getSharedPreferences("user_level", MODE_PRIVATE)
        contentCount = userLevelPrefs.getInt("content", -1)
        Log.e("helloCountMessage33", "" + contentCount)
        if (contentCount == -1 || contentCount == 0) {
            loadUserLevel()
        } else if (contentCount < 8) {
            messageLayout.visibility = View.GONE
            Log.e("helloCountMessage11", "" + contentCount)
            discussLimitLayout.visibility = View.VISIBLE
            // Sends the user to HomeActivity with tab_index 0 and closes this screen.
            // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when REORDER_TASKS is granted.
            goToLearnCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intent = Intent(this@DiscussActivity, HomeActivity::class.java)
                    intent.putExtra("tab_index", 0)
                    if (ContextCompat.checkSelfPermission(
                            this@DiscussActivity,
                            Manifest.permission.REORDER_TASKS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                    finish()
                }
            })
            // Returning here skips the ViewModel loads, the observers and the receiver
            // registration. A limited user therefore never triggers list requests.
            return
        } else {
            Log.e("helloCountMessage22", "" + contentCount)
            discussLimitLayout.visibility = View.GONE
            messageLayout.visibility = View.VISIBLE
        }
        // The ViewModel is scoped to this activity. All three loadData calls are made before the
        // observers attach, so whatever the LiveData holds is delivered once each observer
        // attaches.
        val model = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        model.loadData("group_list")
        model.loadData("contact_list")
        model.loadData("recommended_people")
        // The value is cast without a check. A null leaves the group list untouched, and every
        // emission, null or not, ends by calling loadGroups for a network refresh.
        model.groupList.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val data = o as ArrayList<StudyGroup>?
                if (data != null) {
                    // An empty result hides the section but does not clear groups, so earlier rows
                    // stay in the list.
                    if(data.size == 0){
                        groupsLayout.visibility = View.GONE
                        viewAllGroups.visibility = View.GONE
                    }else{
                        groupsLayout.visibility = View.VISIBLE
                        // At most three rows are shown at first. If there are more, "view all" is
                        // revealed. For example, 7 groups give count 3 with the toggle
                        // visible, while 2 groups give count 2 with the toggle hidden.
                        if(data.size <= 3){
                            groupsAdapter.count = data.size
                            viewAllGroups.visibility = View.GONE
                        }else{
                            viewAllGroups.visibility = View.VISIBLE
                            groupsAdapter.count = 3
                        }
                        // Refilled in place so that the adapter's reference stays valid; the
                        // visible count was already set above.
                        groups.clear()
                        groups.addAll(data)
                        groupsAdapter.notifyDataSetChanged()
                        java.util.Objects.requireNonNull(groupsList)
                    }
                }
                // Fetches fresh groups even after cached data was shown. The resolver class
                // receives the activity for its update.
                loadGroups(this@DiscussActivity)
            }
        })
        model.contactList.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                // The received list is copied, so the removeAll below changes only this copy and
                // not the list held by the ViewModel.
                val data = (o as ArrayList<ChatContact>?)?.let { ArrayList(it) }
                if (data != null) {
                    // Contacts without follow status and designation are shown under "Start a Chat"
                    startChatUsers.clear()
                    // For example, a contact with an empty isFollow and an empty designation goes
                    // to startChatUsers. Having either field set keeps the contact in the regular
                    // list.
                    for (contact in data){
                        if(TextUtils.isEmpty(contact.isFollow) && TextUtils.isEmpty(contact.designation)){
                            startChatUsers.add(contact)
                        }
                    }
                    // Here startChatUsers is already cleared, but the section is hidden rather
                    // than refreshed.
                    if(startChatUsers.size == 0){
                        startChatLayout.visibility = View.GONE
                    }else{
                        if(startChatUsers.size <= 3){
                            startChatAdapter.count = startChatUsers.size
                            viewAllStartChat.visibility = View.GONE
                        }else{
                            startChatAdapter.count = 3
                            viewAllStartChat.visibility = View.VISIBLE
                        }
                        // Removes every element equal to one in startChatUsers. Since the moved
                        // entries are the same instances, each moved contact leaves the regular
                        // list.
                        data.removeAll(startChatUsers)
                        startChatLayout.visibility = View.VISIBLE
                        startChatAdapter.notifyDataSetChanged()
                        java.util.Objects.requireNonNull(startChatList)
                    }
                    // An empty remainder leaves the previous contacts and the layout visibility
                    // untouched. With five contacts and two of them start-chat users, three
                    // remain, count becomes 3, and "view all" stays hidden.
                    if(data.size != 0){
                        if(data.size <= 3){
                            contactsAdapter.count = data.size
                            viewAllContacts.visibility = View.GONE
                        }else{
                            viewAllContacts.visibility = View.VISIBLE
                            contactsAdapter.count = 3
                        }
                        contacts.clear()
                        contacts.addAll(data)
                        contactsAdapter.notifyDataSetChanged()
                        contactsLayout.visibility = View.VISIBLE
                        java.util.Objects.requireNonNull(contactsList)
                    }
                }
                // As with groups, every emission ends with a network reload of contacts.
                loadContacts(this@DiscussActivity)
            }
        })
        // Unlike the other sections, non-null data always makes the section visible, even when
        // empty, in which case itemCount becomes 0.
        model.recommendedPeople.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val data = o as ArrayList<ChatList>?
                if (data != null) {
                    recommendedLayout.visibility = View.VISIBLE
                    var count: Int
                    if(data.size <= 3){
                        count = data.size
                        viewAllRecommended.visibility = View.GONE
                    }else{
                        count = 3
                        viewAllRecommended.visibility = View.VISIBLE
                    }
                    recommendedPeople.clear()
                    recommendedPeople.addAll(data)
                    // itemCount limits how many rows the RecyclerView shows. It is set after the
                    // list is refilled and before notifying.
                    recommendedAdapter.itemCount = count
                    recommendedAdapter.notifyDataSetChanged()
                }
                loadRecommendedPeople(this@DiscussActivity)
            }
        })

        LocalBroadcastManager.getInstance(this).registerReceiver(
            chatDeletedReceiver, IntentFilter("chat_deleted"))
    }

    /**
     * Fetches the user's level with the token and user id, running the call on the io scheduler
     * and delivering results on the main thread. The outcome decides between the limit panel and
     * the message layout.
     */
    fun loadUserLevel() {
        val builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(userCache.getToken(), "token")
        builder.addIfNotNull(userCache.getUserId(), "UserId")
        val params = CommonParams(builder).map
        RestClient.getApiInterfaceWithRxJava().getUserLevelDetails(params)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                io.reactivex.rxjava3.core.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroy can dispose the request and stop callbacks into a finished
                    // activity.
                    userLevelDisposable = d
                }
                override fun onError(e: Throwable) {
                    // Each failure opens its own dialog. onNegative calls loadUserLevel again on
                    // the UI thread, starting a new request; onPositive does nothing here.
                    TwoButtonDialog(this@DiscussActivity).showTwoButtonDialog(
                        getString(StringResources.error),
                        "Something went wrong!",
                        getString(StringResources.retry),
                        getString(StringResources.cancel),
                        true,
                        object : TwoButtonDialog.TwoButtonCallback {
                            override fun onPositive() {}
                            override fun onNegative() {
                                runOnUiThread { loadUserLevel() }
                            }
                        })
                }

                override fun onComplete() {}
                // The result is cast to UserLevel, and a null response is ignored.
                override fun onNext(t: Any) {
                    val response = t as UserLevel?
                    if (response != null) {
                        // Three separate editors each apply one value, so all three keys are
                        // persisted asynchronously.
                        userLevelPrefs.edit().putInt("content", response.content).apply()
                        userLevelPrefs.edit().putInt("test", response.test).apply()
                        userLevelPrefs.edit().putInt("correct_answers", response.correctAnswers).apply()
                        contentCount = response.content
                        Log.e("helloCountMessage", "" + contentCount)
                        // Same threshold as onCreate: for example, content 7 shows the limit panel
                        // and content 8 shows messages. onCreate did not return on this path, so
                        // the ViewModel loads have already started whichever panel is chosen.
                        if (contentCount < 8) {
                            messageLayout.visibility = View.GONE
                            discussLimitLayout.visibility = View.VISIBLE
                            goToLearnCard.setOnClickListener(HomeRedirectClickListener(this@DiscussActivity))
                        } else {
                            discussLimitLayout.visibility = View.GONE
                            messageLayout.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Only request code 100 is forwarded to the Truecaller SDK; other results go only to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) TruecallerSDK.getInstance()
            .onActivityResultObtained(this, requestCode, resultCode, data)
    }

    /**
     * Each toggle decides its direction by comparing its current text with the view_all string,
     * then swaps the text. The id checks are independent ifs, and at most one of them matches a
     * given view.
     */
    override fun onClick(v: View) {
        if (v.id == ViewIds.tvViewAll1){
            if(viewAllGroups.text.toString() == getString(StringResources.view_all)){
                viewAllGroups.setText(StringResources.view_less)
                // Expanding shows every row, for example count 7 for seven groups, until the next
                // collapse.
                groupsAdapter.count = groups.size
                groupsAdapter.notifyDataSetChanged()
                java.util.Objects.requireNonNull(groupsList)
            }else{
                viewAllGroups.setText(StringResources.view_all)
                // Collapsing sets count to 3 even when the list is shorter. This branch is
                // reachable only after an expand, which required more than three items.
                groupsAdapter.count = 3
                groupsAdapter.notifyDataSetChanged()
                java.util.Objects.requireNonNull(groupsList)
            }
        }
        if (v.id == ViewIds.tvViewAll2){
            if(viewAllContacts.text.toString() == getString(StringResources.view_all)){
                viewAllContacts.setText(StringResources.view_less)
                // Expanding uses the current contacts size, so rows added by a later reload are
                // not shown until the list is toggled again or refilled.
                contactsAdapter.count = contacts.size
                contactsAdapter.notifyDataSetChanged()
                java.util.Objects.requireNonNull(contactsList)
            }else{
                viewAllContacts.setText(StringResources.view_all)
                // Contacts reach this branch only after an expand. Expanding was possible only
                // with more than three contacts, so 3 does not exceed the list.
                contactsAdapter.count = 3
                contactsAdapter.notifyDataSetChanged()
                java.util.Objects.requireNonNull(contactsList)
            }
        }
        if (v.id == ViewIds.tvViewAll3){
            if(viewAllRecommended.text.toString() == getString(StringResources.view_all)){
                viewAllRecommended.setText(StringResources.view_less)
                // The RecyclerView's itemCount is widened to the full list, mirroring the ListView
                // count fields used for the other sections.
                recommendedAdapter.itemCount = recommendedPeople.size
                recommendedAdapter.notifyDataSetChanged()
            }else{
                viewAllRecommended.setText(StringResources.view_all)
                recommendedAdapter.itemCount = 3
                recommendedAdapter.notifyDataSetChanged()
            }
        }
        if (v.id == ViewIds.tvViewAll4){
            if(viewAllStartChat.text.toString() == getString(StringResources.view_all)){
                viewAllStartChat.setText(StringResources.view_less)
                // Expands the start-chat section to every user moved there by the contact
                // observer.
                startChatAdapter.count = startChatUsers.size
                startChatAdapter.notifyDataSetChanged()
                java.util.Objects.requireNonNull(startChatList)
            }else{
                viewAllStartChat.setText(StringResources.view_all)
                startChatAdapter.count = 3
                startChatAdapter.notifyDataSetChanged()
                java.util.Objects.requireNonNull(startChatList)
            }
        }
        // These buttons only hide the placeholder; none of them starts a reload.
        if (v.id == ViewIds.tvTryAgain || v.id == ViewIds.btnOk1 || v.id == ViewIds.btnOk2) {
            placeholder.visibility = View.GONE
        }
        // Hides the demo card and records it in the "show_demo" preferences under "demo_contacts".
        if (v.id == ViewIds.btnDone2) {
            demoCard.visibility = View.GONE
            val editor = getSharedPreferences("show_demo", MODE_PRIVATE).edit()
            editor.putBoolean("demo_contacts", true)
            editor.apply()
        }
    }

    /**
     * Disposes the pending user-level request and unregisters the deletion receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        userLevelDisposable?.dispose()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatDeletedReceiver)
    }

    /**
     * The loaders take the activity as a parameter, so observers, swipe-to-refresh and the
     * broadcast receiver all call them with this instance.
     */
    companion object {

        const val REQUEST_NONE = 0


        /**
         * Shows the loading state only when no contacts are held yet, so a refresh keeps the
         * current rows visible. The request is asynchronous, and ContactListResolver receives the
         * activity and the parameter string.
         */
        @JvmStatic
        fun loadContacts(activity: DiscussActivity) {
            if (activity.contacts.size == 0) {
                activity.contactsProgress.spin()
                activity.contactsProgress.visibility = View.VISIBLE
                activity.contactsErrorText.setText(StringResources.loading)
                activity.contactsPlaceholder.visibility = View.VISIBLE
                // The secondary button is hidden during the first load.
                activity.secondaryButton.visibility = View.GONE
            }
            val builder = CommonParams.Builder()
            builder.addIfNotNull(activity.userCache.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            val params = CommonParams(builder)
            RestClient.getNewApiInterface().getChatPeopleList(params.map)
                .enqueue(ContactListResolver(activity,activity, params.toString()))
        }

        @JvmStatic
        fun loadGroups(activity: DiscussActivity) {
            if (activity.groups.size == 0) {
                activity.groupsErrorText.setText(StringResources.loading)
                activity.groupsProgress.spin()
                activity.groupsProgress.visibility = View.VISIBLE
                activity.groupsPlaceholder.visibility = View.VISIBLE
                activity.primaryButton.visibility = View.GONE
            }
            val builder = CommonParams.Builder()
            builder.addIfNotNull(activity.userCache.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            val params = CommonParams(builder)
            RestClient.getNewApiInterface().getChatGroupList(params.map)
                .enqueue(DiscussGroupsResolver(activity,activity, params.toString()))
        }

        @JvmStatic
        fun loadRecommendedPeople(activity: DiscussActivity) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull(activity.userCache.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            val params = CommonParams(builder)
            RestClient.getNewApiInterface().getRecommendedPeople(params.map)
                .enqueue(
                    RecommendedPeopleCallback(
                        activity,
                        activity,
                        params.toString()
                    )
                )
        }
    }
}
