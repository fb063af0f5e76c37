/*
 * Runs a study-group screen that binds its layout by hand, reads group and author details from the
 * launching intent, and builds a two-tab pager of top doubts and recent discussions. Both tab
 * fragments get the group id, and the recent-discussions tab also gets the other intent values.
 * onClick handles three taps: back, the floating add button, which opens a sheet of ask options
 * whose state depends on subscription and a stored free-attempt count, and the overflow menu,
 * which offers a share-link request or the forum rules. Visit counters live in default
 * preferences, while the one-time forum-rules flag lives in a separate "show_demo" file.
 * shareInvite sends the invite text through a chooser or a fixed app package.
 */
package com.valmerix.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager

import com.valmerix.Course.ClickDispatcher
import com.valmerix.Course.PageClickListener
import com.valmerix.R
import com.valmerix.adapter.FragmentTabAdapter
import com.valmerix.databinding.ReferAndEarnBinding
import com.valmerix.databinding.SliderBackDialogBinding
import com.valmerix.databinding.HeaderCourseBinding
import com.valmerix.fragment.RecentDiscussionFragment
import com.valmerix.fragment.TopDoubtsFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTabLayout
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.truecaller.android.sdk.TruecallerSDK

import java.text.SimpleDateFormat
import java.util.Locale
import androidx.viewbinding.ViewBindings
import com.valmerix.util.DisplayUtils
import com.valmerix.util.LocaleHelper

class GroupChatActivity : BaseActivity(), View.OnClickListener {
    var sourceUrl: String? = null
    /**
     * Running total of times this screen was opened; onCreate reads the stored value, adds one and
     * saves it back.
     */
    var groupChatViewCount: Long = 0
    /**
     * Time in milliseconds of the last add-button tap that opened a sheet; onClick uses it to
     * ignore taps less than 1000 ms apart.
     */
    var lastClickTime: Long = 0
    /**
     * Holds the most recent ask-options sheet built in onClick; onResume clears that sheet's input
     * field whenever this is set.
     */
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Kept as a field so the positive-button listener can dismiss the same dialog that
     * showForumRules created.
     */
    var forumRulesDialog: AlertDialog? = null
    @JvmField var groupId: String? = null
    @JvmField var groupName: String? = null
    /**
     * Read from the "group_bundle_id" extra, and stays 0 when the extra is missing.
     */
    @JvmField var groupBundleId: Int = 0
    var userCacheManager: UserCacheManager? = null
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Computed once in onCreate; it decides whether the ask sheet hides its subtitle or shows the
     * free-attempt state.
     */
    @JvmField var isSubscribed = false
    var authorName: String? = null
    var othersJoined: String? = null
    var authorId: String? = null
    var authorProfile: String? = null
    /**
     * The "show_demo" preferences file, whose "demo_forum_rules" flag records that the rules
     * dialog has been shown.
     */
    var demoPreferences: SharedPreferences? = null
    @JvmField var preferences: SharedPreferences? = null
    var viewBinding: SliderBackDialogBinding? = null

    init {
        SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.initActivity(this)
        // Binds activity_group_chat by hand and reports the first required view that is missing
        val rootView = layoutInflater.inflate(R.layout.activity_group_chat, null, false)
        // missingViewId is set before each lookup, so when a lookup fails it still names the view
        // that was absent. For example, if the fab and tabs exist but the toolbar does not, it
        // stays R.id.toolbar and the exception names that id.
        var missingViewId = R.id.fabAdd
        var binding: SliderBackDialogBinding? = null
        val fabButton = ViewBindings.findChildViewById<View>(rootView, missingViewId) as FloatingActionButton?
        if (fabButton != null) {
            missingViewId = R.id.tabs
            val tabLayout = ViewBindings.findChildViewById<View>(rootView, missingViewId) as CustomTabLayout?
            if (tabLayout != null) {
                missingViewId = R.id.toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(rootView, missingViewId)
                if (toolbarView != null) {
                    val toolbarBinding = HeaderCourseBinding.bind(toolbarView)
                    missingViewId = R.id.viewPager
                    val pager = ViewBindings.findChildViewById<View>(rootView, missingViewId) as ViewPager?
                    if (pager != null) {
                        // The binding is created only when all four lookups succeed. The root is
                        // cast to RelativeLayout, so a layout with a different root type fails
                        // here with ClassCastException.
                        binding = SliderBackDialogBinding(
                            rootView as RelativeLayout, fabButton, tabLayout, toolbarBinding, pager, 0
                        )
                    }
                }
            }
        }
        if (binding == null) {
            // getResourceName returns the full "package:type/entry" name, so the message points to
            // the exact missing id.
            val resourceName = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        viewBinding = binding
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(viewBinding?.root)
        // Each string extra falls back to "" when its key is absent. When the intent has no extras
        // at all, these fields stay null.
        if (intent.extras != null) {
            groupId = intent.extras?.getString("chat_group_id", "")
            groupName = intent.extras?.getString("chat_group_name", "")
            authorName = intent.extras?.getString("auName", "")
            authorId = intent.extras?.getString("auId", "")
            authorProfile = intent.extras?.getString("auProfile", "")
            groupBundleId = intent.extras?.getInt("group_bundle_id", 0) ?: 0
            othersJoined = intent.extras?.getString("othersJoined", "")
            sourceUrl = intent.extras?.getString("sourceUrl", "")
        }
        demoPreferences = getSharedPreferences("show_demo", Context.MODE_PRIVATE)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The open counter is stored with commit(), which writes synchronously; for example, a
        // stored 4 becomes 5.
        val value = preferences?.getInt("RecentDiscussionActivityCount", 0) ?: 0
        preferences?.edit()?.putInt("RecentDiscussionActivityCount", (value + 1))?.commit()

        // The rules open automatically only when the rules flag is unset and "demo_have_doubt" is
        // true. showForumRules sets the flag after showing, so later launches skip this. Both
        // preference objects were assigned just above, which makes the !! safe here.
        if (!demoPreferences!!.getBoolean("demo_forum_rules", false)) {
            if (preferences!!.getBoolean("demo_have_doubt", false)) {
                showForumRules()
            }
        }
        preferences?.getString("catName", "0")
        // The binding's dialogTitle is used as the toolbar header binding, and every access after
        // this is null-safe.
        val dialogTitle = viewBinding?.dialogTitle as HeaderCourseBinding?
        dialogTitle?.moreButton?.visibility = View.VISIBLE
        (dialogTitle?.moreButton as ImageView?)?.setImageResource(R.drawable.ic_more_black)
        dialogTitle?.backButton?.visibility = View.VISIBLE
        // The share button is hidden here, yet it still gets the click listener below, which opens
        // the refer-and-earn sheet whenever the button is made visible.
        dialogTitle?.searchButton?.visibility = View.GONE
        (dialogTitle?.searchButton as ImageView?)?.setImageResource(R.drawable.ic_share_earn_new)
        dialogTitle?.searchButton?.setPadding(5, 5, 5, 5)
        dialogTitle?.searchButton?.setOnClickListener {
            firebaseAnalytics?.logEvent("StudyGrp_ShareEarn_click", null)
            val binding = ReferAndEarnBinding.inflate(layoutInflater)
            binding.referralMessageTitleText.setText(R.string.learn_earn)
            binding.shareCodeTwoText.visibility = View.VISIBLE
            // The invite code is replaced only when a non-empty coupon code is stored; otherwise
            // the layout's own text stays.
            if (!TextUtils.isEmpty(preferences?.getString("user_coupon_code", ""))) {
                val userCouponCode = preferences?.getString("user_coupon_code", "")
                binding.inviteCodeText.setText(userCouponCode)
            }
            val earnAmount = preferences?.getString("converted_earn_emoney", "")
            // All three referral messages are rewritten only when an earn amount is stored. For
            // example, an amount of "50" appears in bold between the "you get" string and the
            // money string of the third message.
            if (!TextUtils.isEmpty(earnAmount)) {
                binding.referralMessageOneText.setText(
                    CommonUtil.fromHtml(
                        "<b>" + getString(R.string.invite_friends) + "</b><br>" + getString(
                            R.string.study_edu_app
                        )
                    )
                )
                binding.referralMessageTwoText.setText(
                    CommonUtil.fromHtml(
                        "<b>" + getString(R.string.frnd_signs) + "<br></b>" + getString(
                            R.string.using_ur
                        ) + "<br>" + getString(R.string.link)
                    )
                )
                val referralMessageThree: Spanned = CommonUtil.fromHtml(
                    getString(R.string.you_get) + "<br><b>" + earnAmount + " " + getString(
                        R.string.as_valmerix
                    ) + " <br>" + getString(
                        R.string.money1
                    ) + "</b>"
                )
                binding.referralMessageThreeText.setText(referralMessageThree)
            }
            val bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog.setContentView(binding.root)
            binding.shareCodeLayout.setOnClickListener(ClickDispatcher(3, this@GroupChatActivity, bottomSheetDialog))
            binding.referLayout.setOnClickListener(DialogClickListener(1, this@GroupChatActivity, bottomSheetDialog))
            binding.shareCodeTwoText.setOnClickListener(PageClickListener(2, this@GroupChatActivity, bottomSheetDialog))
            try {
                // The sheet is shown only while the activity is alive, because showing a dialog on
                // a finishing or destroyed activity raises a window error. Any other failure is
                // caught and printed.
                if (!isFinishing && !isDestroyed) {
                    bottomSheetDialog.show()
                    firebaseAnalytics?.logEvent("Share_popup1_view", null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialogTitle?.titleView?.gravity = Gravity.START
        CommonUtil.logScreen(this, "Study Group: $groupName")
        // The title is the group name followed by the localized "group" string; for example,
        // "Physics" gives "Physics " plus that string.
        dialogTitle?.titleView?.text =
        String.format("%s " + getString(R.string.group)+ "", groupName)
        this.getSharedPreferences("user_level", MODE_PRIVATE).getInt("test", 0)
        userCacheManager = UserCacheManager(this)
        // This is true only when cached user data exists and reports a subscription.
        isSubscribed =
            userCacheManager?.getUserData() != null && userCacheManager?.getUserData()?.isSubscribed() == true
        val tvSearchPrompt = findViewById<TextView>(R.id.tvSearchPrompt)
        val fabAdd = findViewById<FloatingActionButton>(R.id.fabAdd)
        // The long counter is saved with apply(), which writes asynchronously; for example, a
        // stored 2 becomes 3.
        groupChatViewCount = (preferences?.getLong("group_chat_view_count", 0) ?: 0) + 1
        preferences?.edit()?.putLong("group_chat_view_count", groupChatViewCount)?.apply()

        fabAdd?.setOnClickListener(this)
        dialogTitle?.moreButton?.setOnClickListener(this)
        dialogTitle?.backButton?.setOnClickListener(this)
        // The tabs are built only while the pager has no adapter, so an adapter that is already
        // attached is not replaced.
        if ((viewBinding!!.exitText as ViewPager).adapter == null) {
            val viewPager = viewBinding!!.exitText as ViewPager
            (groupId != null && groupId!!.matches("[0-9.]+".toRegex())).toString()
            // A missing or non-numeric group id falls back to the selected category
            if (groupId == null || !groupId!!.matches("[0-9.]+".toRegex())) {
                // The regex accepts digits and dots only: "123" and "1.2" are kept, while "abc" or
                // "" are replaced by the stored "catId", which defaults to "0".
                groupId = preferences?.getString("catId", "0")
            }
            // This bundle forwards every intent value except groupBundleId to the
            // recent-discussions fragment; the top-doubts fragment gets only the id.
            val bundle = Bundle()
            bundle.putString("chat_group_id", groupId)
            bundle.putString("chat_group_name", groupName)
            bundle.putString("auName", authorName)
            bundle.putString("auId", authorId)
            bundle.putString("auProfile", authorProfile)
            bundle.putString("othersJoined", othersJoined)
            bundle.putString("sourceUrl", sourceUrl)
            val adapter = FragmentTabAdapter(supportFragmentManager)
            adapter.addFragment(TopDoubtsFragment.newInstance(groupId!!), "Top Doubts")
            adapter.addFragment(RecentDiscussionFragment.newInstance(bundle), "Recent Discussions")
            viewPager.adapter = adapter
            // A limit of 5 is more than the two pages, so both fragments stay alive while the user
            // switches tabs.
            viewPager.offscreenPageLimit = 5
            viewPager.addOnPageChangeListener(GroupChatPageListener(this))
            (viewBinding?.dialogGoogleButtonText as CustomTabLayout?)?.setupWithViewPager(viewPager)
            val pagerAdapter = viewPager.adapter
            if (pagerAdapter == null) return
            // Each tab gets a custom TextView with its page title, plus 5 dp left and right
            // margins on the tab's parent view. The cast assumes that parent's layout params
            // support margins.
            for (i in 0 until ((viewBinding?.dialogGoogleButtonText as CustomTabLayout?)?.tabCount ?: 0)) {
                val tab = (viewBinding?.dialogGoogleButtonText as CustomTabLayout?)?.getTabAt(i)
                if (tab != null) {
                    val tabTextView =
                        LayoutInflater.from(this).inflate(R.layout.custom_tab_textview, null) as TextView
                    tabTextView.text = pagerAdapter.getPageTitle(i)
                    tab.customView = tabTextView
                    val tabView = tab.customView
                    if (tabView != null) {
                        val parent = tabView.parent as View
                        val marginLayoutParams = parent.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.leftMargin = DisplayUtils.dpToPx(5, this)
                        marginLayoutParams.rightMargin = DisplayUtils.dpToPx(5, this)
                        parent.layoutParams = marginLayoutParams
                    }
                }
            }
        }
    }

    /**
     * The id checks are separate if statements, not an else chain, so each tap is tested against
     * every id in order.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.ivBackButton) {
            onBackPressed()
        }
        if (view.id == R.id.tvSearchPrompt) {
            throw NullPointerException()
        }
        if (view.id == R.id.trans_overlay) {
            throw NullPointerException()
        }
        if (view.id == R.id.fabAdd) {
            // This event is logged before the debounce check, so every tap is counted, including
            // the ones that are ignored.
            firebaseAnalytics?.logEvent("StudyGrp_floatingBtn_click", null)
            // Taps are debounced: if the last accepted tap was at 10000, a tap at 10800 is ignored
            // and one at 11001 opens the sheet.
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis()
                // Each accepted tap builds a new sheet and replaces the field, so onResume only
                // ever sees the latest one.
                bottomSheetDialog = BottomSheetDialog(this)
                val peekRemixView = LayoutInflater.from(this)
                    .inflate(R.layout.bottom_dialog_ask_question_option, null)
                bottomSheetDialog?.setContentView(peekRemixView)
                // The sheet is not cancelable, so closing it depends on the cross button's
                // listener and the key listener set below.
                bottomSheetDialog?.setCancelable(false)
                bottomSheetDialog?.findViewById<View>(R.id.rlAskDoubt)
                    ?.setOnClickListener(GroupChatForumClickListener(this))
                bottomSheetDialog?.findViewById<View>(R.id.rlTestQuestion)
                    ?.setOnClickListener(DiscussAnswerClickListener(this))
                bottomSheetDialog?.findViewById<View>(R.id.rlMyActivity)
                    ?.setOnClickListener(MyActivityOpenListener(this))
                bottomSheetDialog?.findViewById<View>(R.id.ivCross)
                    ?.setOnClickListener(AskAiCloseClickListener(this))
                val tvSubtitle = bottomSheetDialog?.findViewById<TextView>(R.id.tvSubtitle)
                // When no value is stored, the count defaults to 15.
                val freeAttemptsForAi = preferences?.getInt("freeAttemptsForAi", 15) ?: 15
                // The sheet has three states. A subscriber gets no subtitle. Zero or fewer
                // attempts shows a locked title, hides the input, shows the access text and offers
                // an upgrade. Otherwise the subtitle shows the count; for example, 7 gives "7 Free
                // Questions Available".
                if (isSubscribed) {
                    tvSubtitle?.visibility = View.GONE
                } else if (freeAttemptsForAi <= 0) {
                    val tvTitle = bottomSheetDialog?.findViewById<TextView>(R.id.tvTitle)
                    val tvAskQues = bottomSheetDialog?.findViewById<TextView>(R.id.tvAskQues)
                    tvTitle?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_robot_2,
                        0,
                        R.drawable.ic_lock_3,
                        0
                    )
                    bottomSheetDialog?.findViewById<View>(R.id.etUserInput)?.visibility = View.GONE
                    bottomSheetDialog?.findViewById<View>(R.id.tvAccess)?.visibility = View.VISIBLE
                    tvAskQues?.text = "Upgrade to Infinity"
                    // Context.getColor needs API 23, so on older versions the button keeps its
                    // default text color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvAskQues?.setTextColor(this.getColor(R.color.goldeb_text))
                    }
                    tvSubtitle?.text = "15/15 Free Questions Asked"
                } else {
                    tvSubtitle?.visibility = View.VISIBLE
                    tvSubtitle?.text = "$freeAttemptsForAi Free Questions Available"
                }
                bottomSheetDialog?.findViewById<View>(R.id.etUserInput)
                    ?.setOnClickListener(AskAiClickListener(this))
                bottomSheetDialog?.findViewById<View>(R.id.llAskQues)
                    ?.setOnClickListener(AskAiClickListener2(this, tvSubtitle))
                bottomSheetDialog?.findViewById<View>(R.id.rlAskAi)
                    ?.setOnClickListener(AskAiButtonClickListener(this))
                bottomSheetDialog?.setOnKeyListener(GroupChatKeyListener(this))
                // The sheet is shown only when it is not already on screen.
                if (bottomSheetDialog?.isShowing == false) {
                    bottomSheetDialog?.show()
                }
            }
        }
        if (view.id == R.id.ivMore) {
            // The popup is anchored to the tapped view and filled from menu_group_chat.
            val popup = PopupMenu(this, view)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_group_chat, popup.menu)
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    if (item.itemId == R.id.action_share) {
                        // The share item builds request parameters from the session token, group
                        // id, user id and the stored category id and name. It then enqueues
                        // createWebUrl asynchronously, and ShareLinkResolver receives the activity
                        // and the parameter text.
                        val builder = CommonParams.Builder()
                        builder.add("YOUR_API_KEY", "apiKey")
                        builder.add(userCacheManager!!.token(), "token")
                        builder.addIfNotNull(groupId, "Id", 16, "type")
                        builder.addIfNotNull(userCacheManager!!.userId, "userId")
                        builder.add(preferences!!.getString("catId", "0"), "catId")
                        val params = builder.build(preferences!!.getString("catName", "0"), "catName", 24, "linkType")
                        RestClient.getNewApiInterface().createWebUrl(params.map).enqueue(
                            ShareLinkResolver(
                                this@GroupChatActivity, this@GroupChatActivity, params.toString()
                            )
                        )
                        // Returning true marks the item as handled; false leaves unknown items to
                        // other handlers.
                        return true
                    }
                    if (item.itemId == R.id.action_info) {
                        showForumRules()
                        return true
                    }
                    return false
                }
            })
            popup.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is passed to TruecallerSDK; the super call handles every other
        // result.
        if (requestCode == 100) {
            TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        // This clears the input of the last ask sheet before the screen resumes. The cast requires
        // that sheet to hold an EditText with id etUserInput.
        if (bottomSheetDialog != null) {
            (bottomSheetDialog?.findViewById<View>(R.id.etUserInput) as EditText).setText("")
        }
        super.onResume()
    }

    /**
     * With shareIn 0 the invite text opens in a chooser, with 1 or 2 it goes to one fixed app
     * package, and any other value does nothing. Analytics events are logged only for 0 and 1.
     */
    fun shareInvite(shareIn: Int) {
        val whatsapp_text = getString(R.string.invite_link)
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, whatsapp_text)
        val pm = packageManager
        val eventParams = Bundle()
        eventParams.putString("Screen_Name", "Learn Screen")
        when (shareIn) {
            0 -> {
                firebaseAnalytics?.logEvent("Share_with_friend_share", eventParams)
                // resolveActivity returns null when no app can handle the intent; checking it
                // first avoids an ActivityNotFoundException and shows a toast instead.
                if (sendIntent.resolveActivity(pm) != null) {
                    startActivity(Intent.createChooser(sendIntent, "Share using"))
                } else {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG)
                        .show()
                }
            }

            1 -> {
                firebaseAnalytics?.logEvent("Share_with_friend_whatsapp", eventParams)
                sendIntent.setPackage("com.whatsapp")
                if (sendIntent.resolveActivity(pm) != null) {
                    startActivity(sendIntent)
                } else {
                    Toast.makeText(
                        this,
                        "WhatsApp application not installed.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            2 -> {
                sendIntent.setPackage("com.facebook.katana")
                if (sendIntent.resolveActivity(pm) != null) {
                    startActivity(sendIntent)
                } else {
                    Toast.makeText(
                        this,
                        "Facebook application not installed.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by LocaleHelper before the activity attaches, so the
        // activity's resources come from the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * This builds and shows the forum rules alert with custom fonts and button colors, then marks
     * the rules as shown in "show_demo".
     */
    fun showForumRules() {
        val builder = AlertDialog.Builder(
            this
        )
        builder.setMessage(CommonUtil.fromHtml(getString(R.string.forum_rules)))
        builder.setPositiveButton(R.string.okay_got_it, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
               forumRulesDialog?.dismiss()
            }
        })
        forumRulesDialog = builder.create()
        // Nothing is shown while the activity is finishing, and the flag is also set only in this
        // branch, so a skipped dialog will appear again on a later launch.
        if (!isFinishing()) {
            forumRulesDialog?.show()
            val messageTextView = forumRulesDialog?.findViewById<TextView>(android.R.id.message)
            val tf = Typeface.createFromAsset(this.assets, "fonts/lato_regular.ttf")
            if (messageTextView != null) {
                messageTextView.typeface = tf
            }
            // Dialog buttons are created only when show() runs, so they are looked up and styled
            // after it; a button that was not set can come back null, which the checks below
            // handle.
            val buttonNeg = forumRulesDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
            val buttonPos = forumRulesDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            if (buttonNeg != null) {
                buttonNeg.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gray
                    )
                )
                buttonNeg.typeface = Typeface.createFromAsset(this.assets, "fonts/lato_bold.ttf")
            }
            if (buttonPos != null) {
                buttonPos.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_Blue
                    )
                )
                buttonPos.typeface = Typeface.createFromAsset(this.assets, "fonts/lato_black.ttf")
            }
            // Setting this flag stops onCreate from opening the rules automatically again.
            demoPreferences?.edit()?.putBoolean("demo_forum_rules", true)
                ?.apply()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
