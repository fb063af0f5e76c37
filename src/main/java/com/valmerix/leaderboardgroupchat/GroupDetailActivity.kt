/*
 * Shows and manages one class group's settings: its members, its blocked users, the invite link,
 * leaving, deleting and renaming. onCreate reads the group from the launching intent and requests
 * its users through RestClient with GroupUsersCallback. It then observes the view model's
 * classDetailsLiveData with ParticipantsObserver. Each later action sends a request whose result
 * comes back through a LiveData on GroupDetailViewModel, and an observer in this activity reacts
 * to it. A result with status 400 opens showErrorDialog; other results update the lists or finish
 * the screen. classInfo, memberAdapter and the two position fields must hold the current group and
 * the pressed row before the context menus or member actions run.
 */
package com.valmerix.leaderboardgroupchat

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.widget.TextView
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.GroupMemberAdapter
import com.valmerix.adapter.ItemAdapter
import com.valmerix.databinding.ActivityGroupDetailBinding
import com.valmerix.databinding.ClassErrorDialogBinding
import com.valmerix.databinding.DialogDeleteGroupBinding
import com.valmerix.databinding.DialogEditClassGroupNameBinding
import com.valmerix.databinding.DialogExitGroupBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.ClassDetails
import com.valmerix.datamodels.ClassInfo
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTypeFace
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.AppNavigator

/**
 * Acts as the click listener for its own views and as the listener passed to ItemAdapter in
 * setupBlockedList. Most of its state lives in the fields below and is shared across the menu,
 * click and observer callbacks.
 */
class GroupDetailActivity : AppCompatActivity(), View.OnClickListener,
    GroupMemberAdapter.OnGroupMemberClickListener, ItemAdapter.OnItemClickListener {
    lateinit var binding: ActivityGroupDetailBinding
    /**
     * Index into classInfo.classUsers used by the member context menu and by every member action.
     * Most uses do not check bounds, so a stale index throws IndexOutOfBoundsException.
     */
    @JvmField var classPosition = 0
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, so
     * member menus and actions must wait until it is set.
     */
    lateinit var classInfo: ClassInfo
    lateinit var memberAdapter: GroupMemberAdapter
    /**
     * May be null when the intent has no "classInviteLink" extra; it is passed on to
     * InviteLinkActivity as it is.
     */
    @JvmField var inviteLink: String? = null
    /**
     * Assigned in onCreate with !!, so a launch without the "classDetailBean" extra throws a
     * NullPointerException there.
     */
    lateinit var classDetails: ClassDetails.ClassDetailsBean
    lateinit var viewModel: GroupDetailViewModel
    /**
     * Stays null until a rename succeeds; onBackPressed returns it to the caller.
     */
    @JvmField var groupName: String? = null
    var blockedExpanded: Boolean = false
    /**
     * Null until setupBlockedList builds an adapter. removeMember checks for null to decide
     * between appending through the adapter and building the list.
     */
    @JvmField var itemAdapter: ItemAdapter? = null
    /**
     * Index into classInfo.blockedUsers for the blocked-user menu, starting at defaultValue (0).
     */
    @JvmField var blockedPosition: Int = defaultValue
    /**
     * Remembers which list opened the last context menu. Both menus use R.id.viewProfile, so
     * onContextItemSelected needs this field to pick the source list.
     */
    lateinit var contextRecyclerView: RecyclerView
    /**
     * Set to true only after a successful rename, which makes onBackPressed return the new name.
     */
    @JvmField var shouldReturnResult = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        binding = ActivityGroupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalytics.getInstance(this).logEvent("gp_setting_view", null)
        // With no intent, setup stops here, so classDetails and viewModel stay unassigned.
        if (intent == null) return
        classDetails = intent.getParcelableExtra<ClassDetails.ClassDetailsBean>("classDetailBean")!!
        inviteLink = intent.getStringExtra("classInviteLink")
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }
        // For example, a className of "Math" gives the title "Math Group".
        binding.toolbar.titleView.text = String.format("%s Group", classDetails.className)
        binding.llInviteLink.setOnClickListener(this)
        binding.exitGroup.setOnClickListener(this)
        binding.deleteGroup.setOnClickListener(this)
        binding.llBlocked.setOnClickListener(this)
        binding.toolbar.ivMore.visibility = View.VISIBLE
        // The toolbar's more button is reused as an edit button; onClick handles it by opening the
        // rename dialog.
        binding.toolbar.ivMore.setImageResource(R.drawable.ic_edit_white_24dp)
        binding.toolbar.ivMore.setOnClickListener(this)
        // ViewModelProvider(this) returns the same view model across configuration changes, so the
        // LiveData results survive a rotation.
        viewModel = ViewModelProvider(this)[GroupDetailViewModel::class.java]
        val classId = classDetails.classId
        // The cache manager is set before its token is read on the next lines. Each request method
        // repeats this step for the same reason.
        viewModel.userCacheManager = UserCacheManager(this)
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(viewModel.userCacheManager.token, "token")
        builder.add(classId, "classId")
        val params = CommonParams(builder)
        // The users request gets the view model, the activity and the printed parameters; its
        // response is handled by GroupUsersCallback.
        RestClient.getNewApiInterface().getClassGroupUsers(params.map)
            .enqueue(GroupUsersCallback(viewModel, this, params.toString()))
        viewModel.classDetailsLiveData.observe(this, ParticipantsObserver(this))
    }

    /**
     * Builds the member or blocked-user menu for the list that was long-pressed. Each title puts
     * the target's name in bold through HTML, for example "View <b>Ann</b>".
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        if (v.id == R.id.rvContacts) {
            contextRecyclerView = binding.rvContacts
            menuInflater.inflate(R.menu.menu_class_member_options, menu)
            val item1 = menu.findItem(R.id.viewProfile)
            val item2 = menu.findItem(R.id.makeAdmin)
            val item3 = menu.findItem(R.id.remove)
            val item4 = menu.findItem(R.id.removeAdmin)
            val item5 = menu.findItem(R.id.blockUser)
            item1.title = CommonUtil.fromHtml(
                getString(R.string.view_text) + " <font><b>" + classInfo.classUsers[classPosition].name + "</b></font>"
            )
            item2.title = CommonUtil.fromHtml(
                getString(R.string.make_text) + " <font><b>" + classInfo.classUsers[classPosition].name + "</b></font> " +
                        getString(R.string.admin)
            )
            item3.title = CommonUtil.fromHtml(
                getString(R.string.remove_text) + " <font><b>" + classInfo.classUsers[classPosition].name + "</b></font>"
            )
            item4.title = CommonUtil.fromHtml(
                getString(R.string.dismiss_text) + " <font><b>" + classInfo.classUsers[classPosition].name + "</b></font> " +
                        getString(R.string.as_an_admin)
            )
            item5.title = CommonUtil.fromHtml(
                getString(R.string.block) + " <font><b>" + classInfo.classUsers[classPosition].name + "</b></font>"
            )
            // Admins see make admin, remove and block. When the target is already an admin,
            // "dismiss as admin" replaces "make admin". In the admin case with a non-admin target,
            // item4 keeps its visibility from the menu resource.
            if (classDetails.isAdmin) {
                item2.isVisible = true
                item3.isVisible = true
                item5.isVisible = true
                if (classInfo.classUsers[classPosition].isAdmin) {
                    item4.isVisible = true
                    item2.isVisible = false
                }
            } else {
                // A non-admin viewer keeps only the view-profile entry.
                item2.isVisible = false
                item3.isVisible = false
                item4.isVisible = false
                item5.isVisible = false
            }
        } else if (v.id == R.id.rvBlocked) {
            contextRecyclerView = binding.rvBlocked
            menuInflater.inflate(R.menu.menu_class_blocked_user_options, menu)
            val item1 = menu.findItem(R.id.viewProfile)
            val item2 = menu.findItem(R.id.unblockUser)

            item1.title = CommonUtil.fromHtml(
                getString(R.string.view) + " <font><b>" + classInfo.blockedUsers[blockedPosition].name + "</b></font>"
            )
            item2.title = CommonUtil.fromHtml(
                getString(R.string.unblock) + " <font><b>" + classInfo.blockedUsers[blockedPosition].name + "</b></font>"
            )
        }
        // Sets the Lato Black font on every menu item, hidden ones included. SpannableString
        // copies the spans already in the title, so the bold name from fromHtml is kept under the
        // font span.
        var i = 0
        while (i < menu.size()) {
            val item = menu.getItem(i)
            val font = Typeface.createFromAsset(assets, "fonts/lato_black.ttf")
            val nbString = SpannableString(item.title)
            nbString.setSpan(
                CustomTypeFace(font), 0, nbString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            item.title = nbString
            i++
        }
    }


    /**
     * Returns true for each item it handles and false otherwise, so unknown ids fall through to
     * other handlers.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        super.onContextItemSelected(item)
        if (item.itemId == R.id.viewProfile) {
            // Both menus share the viewProfile id, so the list recorded in onCreateContextMenu
            // decides which user's profile opens.
            if (contextRecyclerView.id == R.id.rvBlocked) {
                AppNavigator.openProfile(this, classInfo.blockedUsers.get(
                        blockedPosition
                    ).userId.toString())

            } else {
                AppNavigator.openProfile(this, classInfo.classUsers.get(
                        classPosition
                    ).userId.toString())

            }
            // This logs the classUsers entry even when the profile came from the blocked list, so
            // an out-of-range classPosition logs null.
            Log.e("GroupDetailActivity", classInfo.classUsers.getOrNull(classPosition)
                ?.userId
                .toString())

            return true
        }
        // Sends the make-admin request for the member at classPosition, and its result arrives on
        // viewModel.leaveResult.
        if (item.itemId == R.id.makeAdmin) {
            val classId = classDetails.classId
            val adminUserId = classInfo.classUsers.get(classPosition).userId
            viewModel.userCacheManager = UserCacheManager(this)
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(viewModel.userCacheManager.token, "token")
            builder.add(adminUserId, "adminUserId")
            builder.add(classId, "classId")
            val params = CommonParams(builder)
            RestClient.getNewApiInterface().addAsAdmin(params.map)
                .enqueue(AddAdminResolver(viewModel, this, params.toString()))
            // The observer is added only when none is attached: it removes itself once it has
            // handled a result, so one left by a failed request handles the next.
            if (!viewModel.leaveResult.hasObservers()) viewModel.leaveResult.observe(this, UnblockStatusObserver(this))
            return true
        }
        if (item.itemId == R.id.remove) {
            // The type string follows the target's role the same way leaveGroup does: "1,2" for an
            // admin and "2" otherwise.
            if (classInfo.classUsers.get(classPosition).isAdmin) removeMember("1,2")
            else removeMember("2")

            return true
        }
        // Sends type "1" for the member at classPosition and observes the returned LiveData with
        // BlockStatusObserver.
        if (item.itemId == R.id.removeAdmin) {
            viewModel.removeUserFromClass(
                classDetails.classId,

                this,
                "1",
                classInfo.classUsers.get(
                    classPosition
                ).userId
            )
                .observe(this, BlockStatusObserver(this))

            return true
        }
        if (item.itemId == R.id.blockUser) {
            // Type "3" sends removeMember down its block branch, which moves the member into the
            // blocked list.
            removeMember("3")
            return true
        }
        // Sends the unblock request for the user at blockedPosition. As with make-admin, an
        // observer is attached only when none is present.
        if (item.itemId == R.id.unblockUser) {
            val classId = classDetails.classId
            val userId = classInfo.blockedUsers.get(blockedPosition).userId
            viewModel.userCacheManager = UserCacheManager(this)
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(viewModel.userCacheManager.token, "token")
            builder.add(classId, "classId")
            builder.add(userId, "userId")
            val params = CommonParams(builder)
            RestClient.getNewApiInterface().unblockClassGroup(params.map)
                .enqueue(UnblockUserResolver(viewModel, this, params.toString()))
            if (!viewModel.unblockResult.hasObservers()) viewModel.unblockResult.observe(this, UnblockRefreshObserver(this))
            return true
        }
        return false
    }

    /**
     * After a rename, the caller gets RESULT_OK with the new name under "ClassGroupName".
     * Otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        if (shouldReturnResult) {
            val intent = Intent()
            intent.putExtra("ClassGroupName", groupName)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Handles clicks by view id. The checks are separate ifs, but each view matches at most one of
     * them.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.ll_inviteLink) {
            val intent = Intent(this, InviteLinkActivity::class.java)
            intent.putExtra("classInviteLink", inviteLink)
            intent.putExtra("className", classDetails.className)
            startActivity(intent)
        }
        // An admin leaves with type "1,2" and anyone else with "2", the same codes remove uses.
        if (v.id == R.id.exitGroup) {
            val dialog = Dialog(this)
            dialog.setCancelable(true)
            val dialogBinding = DialogExitGroupBinding.inflate(layoutInflater)

            dialog.setContentView(dialogBinding.root)
            // Sets the window background to transparent so that only the inflated layout is drawn.
            // The other dialogs here do the same.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogBinding.tvCancel.setOnClickListener({ v: View? -> dialog.dismiss() })
            dialogBinding.tvExit.setOnClickListener {

                leaveGroup(

                    if (classDetails.isAdmin) {
                        "1,2"
                    } else {
                        "2"
                    }
                )
                dialog.dismiss()
            }
            dialog.show()
        }
        if (v.id == R.id.deleteGroup) {
            val dialog = Dialog(this)
            dialog.setCancelable(true)
            val dialogBinding = DialogDeleteGroupBinding.inflate(layoutInflater)

            dialog.setContentView(dialogBinding.root)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogBinding.tvCancel.setOnClickListener({ v: View? -> dialog.dismiss() })
            dialogBinding.tvDelete.setOnClickListener {
                deleteGroup()
                dialog.dismiss()
            }

            dialog.show()
        }
        // Toggles the blocked section. Each expand calls setupBlockedList again, which builds a
        // new ItemAdapter over classInfo.blockedUsers; collapsing only hides the list and swaps
        // the arrow.
        if (v.id == R.id.ll_blocked) {
            if (!blockedExpanded) {
                blockedExpanded = true
                binding.tvBlockedList.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_up,
                    0
                )
                binding.rvBlocked.visibility = View.VISIBLE
                setupBlockedList(classInfo.blockedUsers)

            } else {
                blockedExpanded = false
                binding.tvBlockedList.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_24dp,
                    0
                )
                binding.rvBlocked.visibility = View.GONE

            }
        }
        // Opens the rename dialog. A blank or whitespace-only name does nothing, and the dialog
        // stays open.
        if (v.id == R.id.ivMore) {
            val dialog = Dialog(this)
            dialog.setCancelable(true)
            val dialogBinding = DialogEditClassGroupNameBinding.inflate(layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogBinding.btnCreate.setOnClickListener { v: View? ->
                if (dialogBinding.etClassGroupName.text.toString().trim().isNotEmpty()) {
                    // Any value emitted by updateClassName's LiveData counts as success. The
                    // untrimmed text is stored as groupName, and shouldReturnResult is set for
                    // onBackPressed.
                    viewModel.updateClassName(this, dialogBinding.etClassGroupName.text.toString(), classDetails.classId).observe(this
                    ) {
                        groupName = dialogBinding.etClassGroupName.text.toString()
                        shouldReturnResult = true
                        dialog.dismiss()
                    }
                }

            }
            dialogBinding.tvDecline.setOnClickListener { v: View? -> dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Shows the class notice to an admin.
     */
    fun showNotice(notice: String) {
        // Shows the dialog only while the activity is alive. Showing a dialog on a finished or
        // destroyed activity raises WindowManager.BadTokenException.
        if (!isFinishing && !isDestroyed) {
            androidx.appcompat.app.AlertDialog.Builder(this).setMessage(notice).setPositiveButton(R.string.okay, null).show()
        }
    }

    /**
     * Sends the leave request with the given user type and waits for its result on
     * viewModel.blockResult. On success the activity finishes with RESULT_OK.
     */
    fun leaveGroup(classUserType: String) {
        val classId = classDetails.classId
        viewModel.userCacheManager = UserCacheManager(this)
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(viewModel.userCacheManager.token, "token")
        builder.add(classId, "classId")
        builder.add(classUserType, "classUserType")
        val params = CommonParams(builder)
        RestClient.getNewApiInterface().leaveClassGroup(params.map)
            .enqueue(LeaveClassResolver(viewModel, this, params.toString()))
        viewModel.blockResult.observe(this, object : Observer<ApiResponse> {
            override fun onChanged(value: ApiResponse) {
                if (value.statusCode == 400) {
                    showErrorDialog(this@GroupDetailActivity, value.message)
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
                // Each call adds its own observer, and removing it after the first value keeps one
                // result from being handled more than once.
                viewModel.blockResult.removeObserver(this)
            }
        })

    }

    /**
     * Sends the delete request and handles viewModel.deleteClassResult the same way leaveGroup
     * handles its result: status 400 opens the error dialog, and anything else finishes the
     * activity with RESULT_OK.
     */
    fun deleteGroup() {
        val classId = classDetails.classId
        viewModel.userCacheManager = UserCacheManager(this)
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(viewModel.userCacheManager.token, "token")
        builder.add(classId, "classId")
        val params = CommonParams(builder)
        RestClient.getNewApiInterface().deleteClassGroup(params.map)
            .enqueue(DeleteClassResolver(viewModel, this, params.toString()))
        viewModel.deleteClassResult.observe(this, object : Observer<ApiResponse> {
            override fun onChanged(value: ApiResponse) {
                if (value.statusCode == 400) {
                    showErrorDialog(this@GroupDetailActivity, value.message)
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
                viewModel.deleteClassResult.removeObserver(this)
            }
        })
    }

    /**
     * Removes or blocks the member at classPosition according to classUserType. A status of 400
     * shows the server message and leaves the lists as they are.
     */
    fun removeMember(classUserType: String) {
        viewModel.removeUserFromClass(
            classDetails.classId,
            this,
            classUserType,
            classInfo.classUsers.get(classPosition).userId
        ).observe(this, object : Observer<ApiResponse> {
            override fun onChanged(value: ApiResponse) {
                if (value.statusCode == 400) {
                    showErrorDialog(this@GroupDetailActivity, value.message)
                } else if (classUserType != "3") {
                    // Removes the member from classInfo.classUsers for a plain removal. For
                    // example, when 2 members drop to 1, the delete button appears.
                    classInfo.classUsers.removeAt(classPosition)
                    memberAdapter.notifyItemRemoved(classPosition)
                    if (classInfo.classUsers.size == 1) {
                        binding.deleteGroup.visibility = View.VISIBLE
                    }
                } else {
                    Log.e("GroupDetailActivity", "blockPosition" + classPosition)
                    Log.e("GroupDetailActivity", "block block size" + classInfo.blockedUsers.size)
                    Log.e("GroupDetailActivity", "block class size" + classInfo.classUsers.size)
                    // move the blocked member over to the blocked list
                    if (classPosition < classInfo.classUsers.size) {
                        val blockedUser = ClassInfo.LeaderboardEntry(
                            classInfo.classUsers.get(classPosition).userId,
                            classInfo.classUsers.get(classPosition).name,
                            classInfo.classUsers.get(classPosition).image,
                            classInfo.classUsers.get(classPosition).isAdmin
                        )
                        // An existing blocked adapter is appended to and notified at its new last
                        // index. Without one, the user is added to classInfo.blockedUsers and the
                        // adapter is built from that list.
                        val adapter = itemAdapter
                        if (adapter != null) {
                            val blockedList = adapter.items
                            blockedList.add(blockedUser)
                            adapter.notifyItemInserted(blockedList.size - 1)
                        } else {
                            classInfo.blockedUsers.add(blockedUser)
                            setupBlockedList(classInfo.blockedUsers)
                        }
                    }
                    // Shows the blocked section once it has at least one entry, including when it
                    // was hidden before.
                    if (classInfo.blockedUsers != null && classInfo.blockedUsers.isNotEmpty()) {
                        binding.llBlocked.visibility = View.VISIBLE
                    }
                    // For a block, the row is removed through memberAdapter.items. Rows from
                    // classPosition to the end are then rebound so their positions stay current.
                    val memberList = memberAdapter.items
                    memberList.removeAt(classPosition)
                    memberAdapter.notifyItemRemoved(classPosition)
                    memberAdapter.notifyItemRangeChanged(classPosition, memberList.size)
                }
                // The observer detaches from viewModel.removeUserResult after its first response.
                viewModel.removeUserResult.removeObserver(this)
            }
        })
    }

    /**
     * Decides visibility from classInfo.blockedUsers rather than from list. A null or empty
     * classInfo.blockedUsers hides the section even if list has entries.
     */
    fun setupBlockedList(list: ArrayList<ClassInfo.LeaderboardEntry>) {
        if (classInfo.blockedUsers == null || classInfo.blockedUsers.size == 0) binding.llBlocked.visibility =
            View.GONE
        else {
            binding.llBlocked.visibility = View.VISIBLE
            // A new adapter replaces any earlier one each time, and registering for the context
            // menu makes long presses open the blocked-user menu.
            itemAdapter = ItemAdapter(this, list, this)
            binding.rvBlocked.layoutManager = LinearLayoutManager(this)
            binding.rvBlocked.adapter = itemAdapter
            registerForContextMenu(binding.rvBlocked)
        }
    }

    companion object {
        /**
         * Starting index for blockedPosition.
         */
        const val defaultValue = 0

        @JvmStatic
        fun showErrorDialog(activity: GroupDetailActivity, errorMessage: String?) {
            val dialog = Dialog(activity)
            dialog.setCancelable(false)
            val dialogBinding = ClassErrorDialogBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogBinding.root)
            (dialogBinding.tvHeader as TextView).setText(R.string.snap)
            (dialogBinding.tvTitle as TextView).text = errorMessage
            dialogBinding.tvAccept.setOnClickListener { v: View? -> dialog.dismiss() }
            dialog.window!!.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
            dialog.show()
        }
    }
}
