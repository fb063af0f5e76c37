/*
 * Lets a user write either a rich-text write-up or a video link post, choose a category and
 * sub-category, and upload it. onCreate reads the intent's "type" extra to show the text or the
 * video layout. It wires the formatting, image, link and publish controls, then either requests
 * the user's category list or shows a phone verification prompt. Publishing checks the title, the
 * spinners and selectedSubCategoryIndex, then enqueues a RestClient call whose resolver receives
 * the activity. Image insertion runs pickImage, then onActivityResult, which compresses the picked
 * file and hands it to ImageUploadCallback. Several dialogs share the nullable dialog field, so a
 * new one overwrites the previous reference unless it is saved first, as onCreate does with
 * earlierDialog.
 */
package com.valmerix.activity

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.datamodels.Category
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ImageCompressor
import com.valmerix.util.ImagePathHelper
import com.valmerix.util.PermissionHelper
import com.valmerix.util.UserCacheManager
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.commondialog.TwoButtonDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.nhaarman.supertooltips.ToolTip
import com.nhaarman.supertooltips.ToolTipRelativeLayout
import com.nhaarman.supertooltips.ToolTipView
import com.valmerix.util.EmojiInputFilter

import java.io.File
import java.net.URLEncoder

import jp.wasabeef.richeditor.RichEditor
import com.valmerix.util.DisplayUtils

class EditorActivity : AppCompatActivity() {

    /**
     * Read from the "classId" extra, with 0 when it is absent; postClassMessage sends it as
     * "classId".
     */
    @JvmField
    var classId = 0
    /**
     * Read from the "courseId" extra, which gives an empty string when the key is missing, and
     * sent as suggestedCourseId by both publish paths; it stays null when the intent has no extras
     * at all.
     */
    var courseId: String? = null
    var forumId: String? = null
    /**
     * Shared slot for whichever dialog was assigned last: the video link dialog, the phone
     * verification dialog or the permission alert. onDestroy dismisses only what it still holds,
     * plus earlierDialog.
     */
    @JvmField
    var dialog: AlertDialog? = null
    lateinit var mScroll: ScrollView
    lateinit var ivBold: ImageView
    lateinit var ivItalic: ImageView
    lateinit var ivUnderline: ImageView
    lateinit var ivBackButton: ImageView
    lateinit var btnPublish: Button
    lateinit var btnInsertImage: Button
    lateinit var btnChangeLink: Button
    lateinit var spCategory: Spinner
    lateinit var spSubCategory: Spinner
    lateinit var etTitle1: EditText
    lateinit var etTitle2: EditText
    /**
     * Filled from the intent extras, but both publish requests take catId and catName from the
     * default shared preferences instead, with "0" as the fallback.
     */
    @JvmField var catId: String? = null
    @JvmField var catName: String? = null
    /**
     * Indexed by selectedSubCategoryIndex in both publish paths; onCreate starts both lists empty.
     */
    lateinit var categories: ArrayList<Category>
    lateinit var subCategories: ArrayList<Category>
    lateinit var editor: RichEditor
    /**
     * Put into the youtube watch URL that the video publish sends as VideoLink.
     */
    @JvmField
    var videoId: String? = null
    lateinit var ivVideoPreview: ImageView
    @JvmField
    var attachToAnswer = false
    lateinit var userCache: UserCacheManager
    /**
     * Points at profile.png in the external cache dir. It is reset by each pickImage call, and
     * onActivityResult uses it as the fallback image when the result carries no data.
     */
    var captureUri: Uri? = null
    lateinit var permissionHelper: PermissionHelper
    @JvmField
    var tempFile: File? = null

    /**
     * -1 means no sub-category is chosen. onItemSelected stores the spinner position minus one,
     * and both publish paths reject negative values before they index subCategories.
     */
    @JvmField var selectedSubCategoryIndex = -1
    lateinit var titleTooltipLayout: ToolTipRelativeLayout
    lateinit var videoTitleTooltipLayout: ToolTipRelativeLayout
    lateinit var analytics: FirebaseAnalytics
    lateinit var preferences: SharedPreferences
    lateinit var writeUpDialog: AlertDialog
    lateinit var boldTypeface: Typeface
    /**
     * Pre-fills the link input each time a video link dialog is built.
     */
    @JvmField
    var videoLinkText = ""
    /**
     * Keeps the dialog that the phone prompt displaced in onCreate.
     */
    private var earlierDialog: AlertDialog? = null

    fun pickImage() {
        // On API 23 and above the picker opens only once storage permission is held. Otherwise the
        // request is made and this call ends, so nothing is launched until pickImage runs again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission(0)
                return
            }
        }
        // Cleared first, so a missing external cache leaves it null instead of keeping an older
        // path.
        captureUri = null
        val cacheDir = externalCacheDir
        cacheDir?.let {
            captureUri = Uri.fromFile(File(it.path, "profile.png"))
        }
        // Camera intents are collected but not offered in the chooser
        val cameraIntents = ArrayList<Intent>()
        val captureIntent = Intent(
            MediaStore.ACTION_IMAGE_CAPTURE)
        val res = packageManager.queryIntentActivities(captureIntent, 0)
        for (res1 in res) {
            val packageName = res1.activityInfo.packageName
            val intent = Intent(captureIntent)
            intent.component = ComponentName(packageName, res1.activityInfo.name)
            intent.setPackage(packageName)
            captureUri?.let {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            }
            cameraIntents.add(intent)
        }
        // Only this ACTION_PICK gallery intent goes into the chooser; request code 101 is what
        // onActivityResult matches.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(
            Intent.createChooser(intent, "Select Source"),
            101
        )
    }
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            // Only a focused EditText matters; touches while another view has focus pass straight
            // through.
            val v = currentFocus
            if (v is EditText) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                // Converts the raw screen touch into the EditText's parent coordinates. With the
                // field at screen x 100 and left 20, a touch at rawX 90 gives x 10, which is left
                // of 20 and so outside the field.
                val x = event.rawX + v.left - location[0]
                val y = event.rawY + v.top - location[1]
                // Only a finger lifting outside the field hides the keyboard; focus itself is not
                // cleared.
                if (event.action == MotionEvent.ACTION_UP
                    && (x < v.left || x >= v.right || y < v.top || y > v.bottom)
                ) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.let {
                        imm.hideSoftInputFromWindow(window?.currentFocus?.windowToken, 0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The event is always passed on, so hiding the keyboard never consumes the touch, and any
        // exception above is only logged.
        return super.dispatchTouchEvent(event)
    }

    @Deprecated("")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the chooser launched by pickImage; a cancelled pick or any other request
        // code is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK ) {
            try {
                // captureUri is the fallback. A returned data URI replaces it whenever a result
                // intent exists and its action is not image capture.
                var selectedImage: Uri? = captureUri
                if (data != null && data.action != MediaStore.ACTION_IMAGE_CAPTURE) {
                    selectedImage = data.data
                }

                // ImagePathHelper turns the URI into a file path; a null URI fails on the !! and
                // lands in the catch.
                val imagePath = ImagePathHelper.getFilePath(this, selectedImage!!)
                // A path that cannot be resolved throws here, before the loading dialog is shown.
                // The catch below then tells the user the image could not be used.
                val file = File(imagePath!!)
                val imageCompressor = ImageCompressor(this)

                // Caps the compressed image at 1000 by 1000 with quality 61 before it is handed to
                // the callback.
                imageCompressor.maxHeight = 1000f
                imageCompressor.maxWidth = 1000f
                imageCompressor.quality = 61
                val files = imageCompressor.files
                // The compressor's file list is emptied, so only this one picked file is
                // processed.
                files.clear()
                imageCompressor.files.add(file)
                imageCompressor.callback = ImageUploadCallback(this)
                if (files.size > 0) {
                    // The loading dialog appears just before the compressor starts.
                    ProgressDialogHelper.showLoadingDialog(this)
                    imageCompressor.execute()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Could not load the selected image", Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onBackPressed() {
        // Leaving is confirmed only when the editor holds content. "Yes" (onNegative) leaves, and
        // "No" keeps the user on the screen.
        if (!TextUtils.isEmpty(editor.html)) {
            // An empty or null editor.html skips the prompt and leaves at once.
            TwoButtonDialog(this).showTwoButtonDialog(null,
                "Do you want to exit without uploading your document?", "Yes", "No", false,
                object : TwoButtonDialog.TwoButtonCallback {
                    override fun onPositive() {
                    }

                    override fun onNegative() {
                        super@EditorActivity.onBackPressed()
                    }
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        setContentView(LayoutRes.activity_editor)
        analytics = FirebaseAnalytics.getInstance(this)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        userCache = UserCacheManager(this)
        permissionHelper = PermissionHelper(this)
        categories = ArrayList()
        subCategories = ArrayList()
        mScroll = findViewById(ViewIds.mScroll)
        ivBold = findViewById(ViewIds.ivBold)
        ivItalic = findViewById(ViewIds.ivItalic)
        ivUnderline = findViewById(ViewIds.ivUnderline)
        ivBackButton = findViewById(ViewIds.ivBackButton)
        ivVideoPreview = findViewById(ViewIds.ivVideoPreview)
        btnInsertImage = findViewById(ViewIds.btnInsertImage)
        btnPublish = findViewById(ViewIds.btnPublish)
        btnChangeLink = findViewById(ViewIds.btnChangeLink)

        // Lato regular goes on the two buttons; boldTypeface is kept for the dialog title and
        // message built later.
        val typeface = Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
        btnPublish.setTypeface(typeface)
        btnChangeLink.setTypeface(typeface)

        val llText = findViewById<RelativeLayout>(ViewIds.llTextLayout)
        val llVideo = findViewById<RelativeLayout>(ViewIds.llVideoLayout)
        Typeface.createFromAsset(assets, "fonts/lato_black.ttf")
        boldTypeface = Typeface.createFromAsset(assets, "fonts/lato_bold.ttf")
        Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
        etTitle1 = findViewById(ViewIds.etTitle1)
        // One EmojiInputFilter instance is shared by both title fields, and assigning filters
        // replaces any filters they had from the layout.
        val titleFilter = EmojiInputFilter()
        etTitle1.filters = arrayOf<InputFilter>(titleFilter)
        etTitle1.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // The first edit of the write-up title hides its tooltip, and nothing in this class
            // shows it again.
            override fun afterTextChanged(s: Editable?) {
                if (titleTooltipLayout.visibility == View.VISIBLE)
                    titleTooltipLayout.visibility = View.GONE
            }

        })
        etTitle2 = findViewById(ViewIds.etTitle2)
        etTitle2.filters = arrayOf<InputFilter>(titleFilter)
        etTitle2.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Same for the video title: its first edit hides the second tooltip.
            override fun afterTextChanged(s: Editable?) {
                if (videoTitleTooltipLayout.visibility == View.VISIBLE)
                    videoTitleTooltipLayout.visibility = View.GONE
            }

        })
        spCategory = findViewById(ViewIds.spCategory)
        spSubCategory = findViewById(ViewIds.spSubCategory)
        editor = findViewById<View>(ViewIds.editor) as RichEditor
        var tvDone = findViewById<TextView>(ViewIds.tvDone)
        val titleView = findViewById<TextView>(ViewIds.tvTitle)
        titleView.setText(StringResources.upload)
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        ivBackButton.visibility = View.VISIBLE
        titleTooltipLayout = findViewById(ViewIds.tooltipRelativeLayout1)
        videoTitleTooltipLayout = findViewById(ViewIds.tooltipRelativeLayout2)

        // A single ToolTip config drives both tooltip views, so both show the same text and
        // colours.
        val tooltipConfig = ToolTip()
        tooltipConfig.withText("Name this document in a manner which contains keywords people would use to search this.\n" +
                "A proper title you get more views and helps even more students!")
        tooltipConfig.withShadow()
        tooltipConfig.withColor(ContextCompat.getColor(this, ColorResources.background_color))
        tooltipConfig.withTextColor(ContextCompat.getColor(this, ColorResources.pure_black))
        tooltipConfig.withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW)

        val toolTipView = ToolTipView(titleTooltipLayout.context)
        toolTipView.setToolTip(tooltipConfig, etTitle1)
        titleTooltipLayout.addView(toolTipView)

        val toolTipView2 = ToolTipView(videoTitleTooltipLayout.context)
        toolTipView2.setToolTip(tooltipConfig, etTitle2)
        videoTitleTooltipLayout.addView(toolTipView2)

        // Positioning waits for post so the title fields are laid out and their x is real. The
        // pointer sits 80 px right of the field's left edge, so x 24 puts it at 104.
        etTitle1.post{
            toolTipView.x = etTitle1.x
            toolTipView.setPointerCenterX(toolTipView.x.toInt()+80)
        }
        etTitle2.post{
            toolTipView2.x = etTitle2.x
            toolTipView2.setPointerCenterX(toolTipView2.x.toInt()+80)
        }

        // type stays empty when the intent has no extras. Neither mode is then set up, and both
        // layouts keep their inflated visibility.
        var type: String? = ""
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            courseId = bundle.getString("courseId", "")
            attachToAnswer = bundle.getBoolean("attach_to_answer", false)
            forumId = bundle.getString("forumId", "")
            catId = bundle.getString("catId", "")
            catName = bundle.getString("catName", "")
            classId = bundle.getInt("classId", 0)
            type = bundle.getString("type", "")
        }

        // Write-up mode. The rules dialog shows once per install, because demo_write_up in the
        // show_demo preferences is set only after the dialog actually shows.
        if (!TextUtils.isEmpty(type) && type.equals("writeup", ignoreCase = true)) {
            val aPref = getSharedPreferences("show_demo", Context.MODE_PRIVATE)
            if (!aPref.getBoolean("demo_write_up", false)) {
                val writeUp = AlertDialog.Builder(this)
                writeUp.setTitle("Write Up Rules")
                writeUp.setMessage(CommonUtil.fromHtml(getString(StringResources.write_up_rules)))
                writeUp.setPositiveButton(StringResources.okay_got_it, DialogDismissClickListener2(this))
                writeUpDialog = writeUp.create()
                if (!isFinishing) {
                    writeUpDialog.show()
                    aPref.edit().putBoolean("demo_write_up", true).apply()
                }
            }
            // tvDone becomes the write-up publish control; its click calls publishWriteUp.
            tvDone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvDone.text = getString(StringResources.publish)
            tvDone.visibility = View.VISIBLE
            tvDone.setTypeface(null, Typeface.BOLD)
            tvDone.compoundDrawablePadding = DisplayUtils.dpToPx(7, this)
            tvDone.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_done_white_18dp, 0, 0, 0)
            llText.visibility = View.VISIBLE
            llVideo.visibility = View.GONE
        } else if (!TextUtils.isEmpty(type) && type.equals("video", ignoreCase = true)) {
            tvDone.visibility = View.GONE
            llText.visibility = View.GONE
            llVideo.visibility = View.VISIBLE

            // The link dialog opens at once and can't be cancelled by back or an outside touch;
            // its cancel button gets FinishActivityListener.
            val vDialog = LayoutInflater.from(this).inflate(LayoutRes.dialog_answer, null, false)
            val t = vDialog.findViewById<EditText>(ViewIds.etUserInput)
            t.setText(videoLinkText)
            val tvTitle = TextView(this)
            tvTitle.typeface = boldTypeface
            tvTitle.text = getString(StringResources.video)
            val b = AlertDialog.Builder(this).apply {
                setCustomTitle(tvTitle)
                setView(vDialog)
                setMessage(StringResources.paste_the_youtube_video_link_here)
                setCancelable(false)
                // The positive button gets no listener here. EditorLinkDialogListener receives the
                // input field t when the dialog shows.
                setPositiveButton(StringResources.submit, null)
                setNegativeButton(StringResources.cancel, FinishActivityListener(this@EditorActivity))
            }
            if (!isFinishing) {
                dialog = b.create()
                dialog!!.setOnShowListener(EditorLinkDialogListener(this, t))
                dialog!!.show()
                // The message view exists only once the dialog is shown, so the bold typeface is
                // applied after show().
                val textView = dialog!!.findViewById<View>(android.R.id.message) as TextView
                textView.typeface = boldTypeface
                dialog!!.window

            }
        }
        // Editor styling: style.css, height 200, font size 16, black text on white, 10 px padding
        // and a placeholder.
        editor.loadCSS("style.css")
        editor.setEditorHeight(200)
        editor.setEditorFontSize(16)
        editor.setEditorFontColor(ContextCompat.getColor(this, ColorResources.pure_black))
        editor.setEditorBackgroundColor(ContextCompat.getColor(this, ColorResources.white))
        editor.setPaddingRelative(10, 10, 10, 10)
        editor.setPlaceholder("Write your post here...")
        editor.setInputEnabled(true)
        editor.setOnTextChangeListener(RichEditor.OnTextChangeListener { })
        ivBackButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Same rule as the back key. "Yes" (onNegative) finishes the activity, and "No"
                // stays.
                if (!TextUtils.isEmpty(editor.html)) {
                    TwoButtonDialog(this@EditorActivity).showTwoButtonDialog(null,
                        "Do you want to exit without posting your answer?", "Yes", "No", false,
                        object : TwoButtonDialog.TwoButtonCallback {
                            override fun onPositive() {
                            }

                            override fun onNegative() {
                                finish()
                            }
                        }
                    )
                } else {
                    finish()
                }
            }
        })

        tvDone.setOnClickListener {
            publishWriteUp(this)
        }

        // Each tap applies bold through the editor and flips the icon's selected state, so the
        // icon tracks taps, not the formatting at the cursor.
        ivBold.setOnClickListener {
            editor.setBold()
            if (ivBold.isSelected) {
                ivBold.isSelected = false
            } else {
                ivBold.isSelected = true
            }
        }

        ivItalic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.setItalic()
                if (ivItalic.isSelected) ivItalic.setSelected(
                    false
                ) else ivItalic.setSelected(true)
            }
        })

        ivUnderline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.setUnderline()
                if (ivUnderline.isSelected) ivUnderline.setSelected(
                    false
                ) else ivUnderline.setSelected(true)
            }
        })
        // The editor is given focus before pickImage runs.
        btnInsertImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.requestFocus()
                editor.focusEditor()
                pickImage()
            }
        })
        // Reopens the link dialog in its cancelable form, pre-filled with videoLinkText.
        btnChangeLink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showVideoLinkDialog(this@EditorActivity)
            }
        })
        btnPublish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The checks run in order and stop at the first failure with a toast. They are:
                // title present; at least 15 characters after trimming (14 fails, 15 passes); a
                // category chosen; a sub-category chosen when its spinner is visible; then a valid
                // sub-category index whose entry has a non-empty title.
                val title = etTitle2.text.toString().trim()
                if (title.isEmpty()) {
                    Toast.makeText(
                        this@EditorActivity,
                        "Please enter a title for your video",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                else if(title.length < 15) {
                    Toast.makeText(
                        this@EditorActivity,
                        "The title should be a minimum of 15 characters",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }else if (spCategory.selectedItem == null) {
                    Toast.makeText(
                        this@EditorActivity,
                        "Please select a category",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (spSubCategory.getVisibility() == View.VISIBLE && spSubCategory.selectedItem == null) {
                    Toast.makeText(
                        this@EditorActivity,
                        "Please select a sub-category",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (selectedSubCategoryIndex < 0 || TextUtils.isEmpty(subCategories[selectedSubCategoryIndex].title)) {
                    Toast.makeText(
                        this@EditorActivity,
                        "Please select a category and a sub-category",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Description is always sent empty and linkType is 46. catId and catName come from
                // default preferences, not from the intent extras.
                val commonParams = CommonParams.Builder()
                commonParams.addIfNotNull(etTitle2.text.toString().trim(), "Title")
                commonParams.addIfNotNull("", "Description")
                commonParams.addIfNotNull(subCategories[selectedSubCategoryIndex].id,"categoryId")
                commonParams.addIfNotNull(userCache.getToken(), "token")
                commonParams.addIfNotNull("YOUR_API_KEY", "apiKey")
                // VideoLink is a watch URL built from videoId.
                commonParams.addIfNotNull("https://www.youtube.com/watch?v=$videoId", "VideoLink")
                commonParams.addIfNotNull(courseId, "suggestedCourseId")
                commonParams.addIfNotNull(forumId, "suggestedForumId")
                commonParams.addIfNotNull(userCache.getUserDetails()?.userId, "userId")
                commonParams.addIfNotNull(preferences.getString("catId", "0"), "catId")
                commonParams.addIfNotNull(preferences.getString("catName", "0"), "catName")
                commonParams.addIfNotNull(46,"linkType")
                val params = CommonParams(commonParams)

                // Sent asynchronously. UploadYouTubeVideoResolver gets the activity in two
                // arguments plus the params string.
                RestClient.getNewApiInterface()
                    .uploadYouTubeVideo(params.getMap())
                    .enqueue(
                        UploadYouTubeVideoResolver(
                            this@EditorActivity,
                            this@EditorActivity,
                            params.toString()
                        )
                    )
            }
        })

        spSubCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // Spinner position minus one: position 0 gives -1, which publish rejects, and
                // position 1 maps to subCategories[0].
                selectedSubCategoryIndex = i - 1
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Users with a complete profile load their category list. Everyone else gets the phone
        // verification prompt, and onCreate makes no category request for them.
        val user = userCache.getUserProfile()
        if (user != null && user.isProfileComplete) {
            val commonParams = CommonParams.Builder()
            commonParams.addIfNotNull(userCache.getToken(), "token")
            commonParams.addIfNotNull("YOUR_API_KEY", "apiKey")
            val params = CommonParams(commonParams)
            RestClient.getNewApiInterface().getUserCategoryList(params.getMap())
                .enqueue(CategoryListResolver(this, this, params.toString()))
        } else {
            val view = View.inflate(this, LayoutRes.dialog_phone_number, null)
            val tvMessage = view.findViewById<TextView>(ViewIds.tvMessage)
            tvMessage.text = getString(StringResources.phone_number_verification)
            val cvVerify = view.findViewById<CardView>(ViewIds.cvVerify)
            cvVerify.setOnClickListener {
                startActivity(Intent(this, PhoneInputActivity::class.java))
            }
            val builder = AlertDialog.Builder(this)
            builder.setView(view)
            builder.setCancelable(true)
            // The previous value is saved before dialog is overwritten: the link dialog in video
            // mode, null otherwise.
            earlierDialog = dialog
            dialog = builder.create()
            // Only cancelling, by back or an outside touch, logs Phone_No_Popup_Cancel. Tapping
            // cvVerify opens PhoneInputActivity without closing this dialog.
            dialog!!.setOnCancelListener {
                try {
                    analytics.logEvent("Phone_No_Popup_Cancel", null)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            try {
                // Show is skipped once the activity is finishing or destroyed, and any exception
                // from showing is only logged.
                if (!isFinishing && !isDestroyed) dialog?.show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    // Holds the screen for the runnables that scroll the editor to its top or bottom.
    class EditorListener(@JvmField val activity: EditorActivity)

    companion object {
        /**
         * Requests the full category hierarchy with the user's token. CategoriesResolver gets the
         * activity in two arguments plus the params string.
         */
        @JvmStatic
        fun fetchCategories(forumActivity: EditorActivity) {
            val commonParams = CommonParams.Builder()
            commonParams.addIfNotNull(forumActivity.userCache.getToken(), "token")
            commonParams.addIfNotNull("YOUR_API_KEY", "apiKey")
            val params = CommonParams(commonParams)
            RestClient.getNewApiInterface().getAllCategoriesHierarchy(params.getMap())
                .enqueue(CategoriesResolver(forumActivity, forumActivity, params.toString()))
        }
        /**
         * Publishes the write-up from the editor, using etTitle1 and the sub-category lists of the
         * given activity.
         */
        @JvmStatic
        fun publishWriteUp(editorActivity: EditorActivity) {
            // Length is measured on the text after fromHtml, so markup doesn't count. 250
            // characters of text wrapped in many tags still fails the 300 minimum.
            val string = CommonUtil.fromHtml(editorActivity.editor.html).toString()
            if (TextUtils.isEmpty(string) || string.length < 300) {
                Toast.makeText(editorActivity, "The write up should be a minimum of 300 characters", Toast.LENGTH_SHORT).show()
                return
            }

            // Then come the same title and category checks as the video publish, in the same
            // order, reading etTitle1 instead.
            val title = editorActivity.etTitle1.text.toString().trim()
            if (title.isEmpty()) {
                Toast.makeText(editorActivity, "Please enter a title for your video", Toast.LENGTH_SHORT).show()
                return
            }else if (title.length < 15) {
                Toast.makeText(editorActivity, "The title should be a minimum of 15 characters", Toast.LENGTH_SHORT).show()
                return
            }else if (editorActivity.spCategory.selectedItem == null) {
                Toast.makeText(editorActivity, "Please select a category", Toast.LENGTH_SHORT).show()
                return
            } else if (editorActivity.spSubCategory.visibility == View.VISIBLE && editorActivity.spSubCategory.selectedItem == null) {
                Toast.makeText(editorActivity, "Please select a sub-category", Toast.LENGTH_SHORT).show()
                return
            } else if (editorActivity.selectedSubCategoryIndex < 0 || TextUtils.isEmpty(editorActivity.subCategories[editorActivity.selectedSubCategoryIndex].title)) {
                Toast.makeText(editorActivity, "Please select a category and a sub-category", Toast.LENGTH_SHORT).show()
                return
            }

            val commonParams = CommonParams.Builder()
            commonParams.addIfNotNull(editorActivity.etTitle1.text.toString().trim(), "Title")
            commonParams.addIfNotNull("", "Description")
            commonParams.addIfNotNull(editorActivity.subCategories[editorActivity.selectedSubCategoryIndex].id,"categoryId")
            commonParams.addIfNotNull(editorActivity.userCache.getToken(), "token")
            commonParams.addIfNotNull("YOUR_API_KEY", "apiKey")
            commonParams.addIfNotNull(editorActivity.courseId, "suggestedCourseId")
            commonParams.addIfNotNull(editorActivity.forumId, "suggestedForumId")
            commonParams.addIfNotNull(editorActivity.userCache.getUserDetails()?.userId, "userId")
            commonParams.addIfNotNull(editorActivity.preferences.getString("catId", "0"), "catId")
            commonParams.addIfNotNull(editorActivity.preferences.getString("catName", "0"), "catName")
            // This path sends linkType 45, where the video publish sends 46.
            commonParams.addIfNotNull(45,"linkType")
            try {
                // The HTML is rewritten before encoding. The full-width img style becomes a bare
                // img tag, and every anchor tag is removed while its text stays, so <a
                // href="x">link</a> becomes link. The result is URL-encoded as UTF-8.
                commonParams.addIfNotNull(URLEncoder
                    .encode(
                        editorActivity.editor.html!!
                            .replace("<img style=\"width: 100%; height: auto;\"", "<img ")
                            .replace("</?a[^>]*>".toRegex(), ""), "utf-8"
                    ), "Text")
            } catch (e: java.lang.Exception) {
                // If the rewrite or encoding throws, the request is still sent, just without the
                // Text field.
                e.printStackTrace()
            }
            // CommonParams is built twice from the same builder: once for the request map and once
            // for the resolver's string.
            RestClient.getNewApiInterface()
                .uploadTextDocument(CommonParams(commonParams).getMap())
                .enqueue(
                    UploadTextResponseResolver(
                        editorActivity, editorActivity, CommonParams(commonParams).toString()
                    )
                )
        }

        /**
         * Unlike the onCreate link dialog, this one can be cancelled and has a plain "Video" title
         * and no cancel button, so closing it leaves the activity open.
         */
        @JvmStatic
        fun showVideoLinkDialog(editorActivity: EditorActivity) {
            val vDialog = LayoutInflater.from(editorActivity).inflate(LayoutRes.dialog_answer, null, false)
            val t = vDialog.findViewById<EditText>(ViewIds.etUserInput)
            t.setText(editorActivity.videoLinkText)

            val b = AlertDialog.Builder(editorActivity).apply {
                setTitle("Video")
                setView(vDialog)
                setMessage(StringResources.paste_the_youtube_video_link_here)
                setCancelable(true)
                setPositiveButton(StringResources.submit, null)
            }

            // The new dialog replaces whatever dialog held, without dismissing it.
            if (!editorActivity.isFinishing) {
                editorActivity.dialog = b.create()
                editorActivity.dialog!!.setOnShowListener(VideoLinkDialogShowListener(editorActivity, t))
                editorActivity.dialog!!.show()
                editorActivity.dialog!!.window
            }
        }

        /**
         * Sends html under contentId with an empty message, postType 2 and classId;
         * EditorSaveResolver handles the response.
         */
        @JvmStatic
        fun postClassMessage(editorActivity: EditorActivity, html: String) {
            val commonParams = CommonParams.Builder()
            commonParams.addIfNotNull(editorActivity.userCache.getToken(), "token")
            commonParams.addIfNotNull("YOUR_API_KEY", "apiKey")
            commonParams.addIfNotNull(editorActivity.classId, "classId")
            commonParams.addIfNotNull("", "message")
            commonParams.addIfNotNull(2, "postType")
            commonParams.addIfNotNull(html, "contentId")
            val params = CommonParams(commonParams)
            RestClient.getNewApiInterface().saveClassMessage(params.getMap())
                .enqueue(EditorSaveResolver(editorActivity, editorActivity, params.toString()))
        }
    }

    override fun onDestroy() {
        // The dialog in the shared field is dismissed, along with the link dialog it replaced in
        // onCreate.
        dialog?.dismiss()
        earlierDialog?.dismiss()
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf")
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1900 is handled here.
        if (requestCode == 1900) {
            // Starting from isNotEmpty makes an empty result array, which Android delivers when
            // the request is interrupted, count as denied.
            var allGranted = grantResults.isNotEmpty()
            if (allGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // With two results on API 34+, the first one counts as granted
                if (grantResults.size == 2) {
                    grantResults[0] = PackageManager.PERMISSION_GRANTED
                }
            }
            // Any non-granted entry left marks the whole request as denied.
            for (res in grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            // On full grant the picker opens right away.
            if (allGranted) {
                pickImage()
            } else {
                // A showing dialog is dismissed first. dialog is then reassigned to the permission
                // alert, so the buttons' dialog references point at this alert when tapped.
                if (dialog != null) {
                    if (dialog!!.isShowing) dialog!!.dismiss()
                }
                val permissionAlert: AlertDialog.Builder = AlertDialog.Builder(this)
                permissionAlert.setIcon(DrawableResources.ic_valmerix_50dp)
                permissionAlert.setTitle(StringResources.valmerix)
                permissionAlert.setMessage("Permissions denied. Please grant permission for storage in setting")
                permissionAlert.setPositiveButton("Settings"
                ) { dialogInterface, i ->
                    if (dialog != null) dialog!!.dismiss()
                    // Opens this app's details page in system settings in its own task, kept out
                    // of history and recents.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:$packageName")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                }
                permissionAlert.setNegativeButton(
                    "Cancel",
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        if (dialog != null) dialog!!.dismiss()
                    })
                dialog = permissionAlert.create()
                dialog?.show()
            }
        }
    }
}
