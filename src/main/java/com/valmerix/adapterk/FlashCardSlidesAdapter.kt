/*
 * Turns a nullable list of flash-card slide records into RecyclerView rows of two kinds. A record
 * whose slideType is 1 becomes a text/image page drawn in a WebView; the last such position also
 * shows end-of-deck buttons. Every other record becomes a question card whose parts are shown or
 * hidden by its ansType. Option rows render in either a WebView or a TextView, depending on
 * whether their HTML holds an image. The option holder's helpers paint picks green or red from the
 * userAnswers list that all holders share. The companion wraps HTML fragments in a coloured page,
 * picks typefaces and collapses option rows to a chosen pair.
 */
package com.valmerix.adapterk

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.Course.SwitchClickListener2
import com.valmerix.Course.ui.AttemptEasyClickListener2
import com.valmerix.activity.ContentPageLongClickListener
import com.valmerix.activity.DispatchClickListener
import com.valmerix.activity.MultiActionClickListener3
import com.valmerix.activity.ViewClickDispatcher
import com.valmerix.callback.FlashCardCallback
import com.valmerix.databinding.ActivityDynamicPopularTestBinding
import com.valmerix.databinding.FlashCardBinding
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CommonUtil
import com.valmerix.util.PicassoImageGetter
import com.valmerix.util.TapAwareLinearLayout
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The activity is passed twice, once as a Context and once as the callback, so it must also
 * satisfy FlashCardCallback. A null records list is treated as an empty deck: getItemCount returns
 * 0 and no bind runs.
 */
class FlashCardSlidesAdapter(
    activity: FlashCardActivityNew,
    initialContentId: String,
    val records: List<FlashCardSlidesRecord>?,
    flashCardCallback: FlashCardActivityNew
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by RepeatTouchListener once a press on a card has been held for 500 ms, so that lifting
     * the finger then skips the tap callback.
     */
    var longPressed = false

    /**
     * Kept as a Context so the companion's HTML wrappers and the holder's drawable lookups can
     * resolve resources through the adapter.
     */
    val context: Context = activity
    /**
     * Fires the completion event each time the last text/image position is bound, so scrolling
     * back to it logs again.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    /**
     * Passed with contentId to CommonUtil.isUnlocked on every bind of a text/image slide to decide
     * whether the unlock button shows.
     */
    val userCacheManager: UserCacheManager = UserCacheManager(activity)
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
    /**
     * One list for the whole adapter, not one per slide. setMultipleOptionBackGround works on this
     * same instance and removes the correct letters from it, so after that call it holds only the
     * wrong picks.
     */
    val userAnswers = ArrayList<String>()
    /**
     * Null until a caller assigns it; receives slide navigation and selection events.
     */
    var listener: SlideActionListener? = null
    /**
     * A var read at bind time, so a new value only shows on slides bound after the change.
     */
    var contentId : String = initialContentId
    val callback: FlashCardCallback = flashCardCallback

    /**
     * All six typefaces are loaded once per adapter from the app's assets rather than on each
     * bind. Plain questions use latoBlackFont and questions with <sub> use robotoBlackFont.
     * Options with <sub> use robotoRegularFont. The bold and regular Lato faces are reached
     * through the companion helpers.
     */
    val latoBoldFont = Typeface.createFromAsset(activity.assets, "fonts/lato_bold.ttf")
    val latoBlackFont = Typeface.createFromAsset(activity.assets, "fonts/lato_black.ttf")
    val latoRegularFont = Typeface.createFromAsset(activity.assets, "fonts/lato_regular.ttf")
    val robotoBlackFont = Typeface.createFromAsset(activity.assets, "fonts/roboto_black.ttf")
    val robotoBoldFont = Typeface.createFromAsset(activity.assets, "fonts/roboto_bold.ttf")
    val robotoRegularFont = Typeface.createFromAsset(activity.assets, "fonts/roboto_regular.ttf")
    /**
     * Tied to the main looper so anything posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    val longPressHandler = Handler(Looper.getMainLooper())

    init {
        ContextCompat.getColor(activity, ColorResources.green)
        ContextCompat.getColor(activity, ColorResources.red)
    }

    /**
     * Chooses the layout from slideType alone. A value of 1 gives VIEW_TYPE_TEXT_IMAGE (1). Any
     * other value, or a null record, gives VIEW_TYPE_OPTIONS (2). For example, slideType 3 yields
     * 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = records?.get(position)
        return if (item != null && item.slideType == 1) VIEW_TYPE_TEXT_IMAGE else VIEW_TYPE_OPTIONS
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     * Any viewType other than 1 falls to the options layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_TEXT_IMAGE) {
            val binding = ActivityDynamicPopularTestBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ImageTextViewHolder(binding)
        } else {
            val binding = FlashCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            OptionsViewHolder(binding)
        }
    }

    /**
     * Branches on holder.itemViewType, which was fixed by getItemViewType when the holder was
     * created, so the casts below match the holder's class. If records is null, each branch
     * returns early and leaves the recycled view as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_TEXT_IMAGE -> {
                val item = records?.get(position) ?: return
                val imageTextHolder = holder as ImageTextViewHolder

                val binding = imageTextHolder.binding
                // Scrollbars fade when idle, so the bar does not cover text.
                binding.wvTextImageData.isScrollbarFadingEnabled = true
                val context = binding.root.context
                // Used only to load images while parsing below; it is null only when the root view
                // has no context.
                val imageGetter = context?.let { PicassoImageGetter(it) }
                // The parsed text is not used further; only the web view shows the description
                val spannable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(item.textDescription, Html.FROM_HTML_MODE_LEGACY, imageGetter,
                        null) as Spannable
                } else {
                    Html.fromHtml(item.textDescription, imageGetter, null) as Spannable
                }
                // Each bind replaces the listeners with new ones that capture the current
                // position, so a recycled row never reports its old position.
                binding.root.setOnClickListener(AttemptEasyClickListener2(this, position, 1))
                binding.wvTextImageData.setOnTouchListener(RepeatTouchListener(this, position))
                // The base URL is empty. Every <img tag gets an inline max-width of 100% so wide
                // pictures shrink to the WebView's width. The page from wrapHtml is placed between
                // <b> and </b>.
                binding.wvTextImageData.loadDataWithBaseURL(
                    "",
                    "<b>" + wrapHtml(this,
                        item.textDescription?.replace("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ")
                            ?.replace("\"", "\"")
                    ) + "</b>",
                    "text/html; charset=utf-8", "UTF-8", ""
                )
                Log.d("wvTextImageData", "bind:  else--- ---darkMode")
                // Shows the end buttons only when this holder sits at the last index. For example,
                // with 5 records only position 4 matches, logs the event and shows llLastPageBtn,
                // while positions 0 to 3 hide it. When records is null the target index falls back
                // to 0.
                if (imageTextHolder.adapterPosition == (records?.size?.minus(1) ?: 0)) {
                    analytics.logEvent("FlashCard_completed_scr_view", null)
                    binding.llLastPageBtn.visibility = View.VISIBLE
                } else {
                    binding.llLastPageBtn.visibility = View.GONE
                }
                // The unlock button is hidden once CommonUtil.isUnlocked reports the content
                // unlocked for the current contentId, and shown otherwise.
                binding.unlockFlashCardTv.visibility = if (CommonUtil.isUnlocked(
                        userCacheManager,
                        contentId
                    )
                ) View.GONE else View.VISIBLE
                // The integer arguments are passed to these listeners as they stand; their meaning
                // is set inside the listener classes.
                binding.viewAgainTv.setOnClickListener(SwitchClickListener2(this, 5))
                binding.backToCourseTv.setOnClickListener(ViewClickDispatcher(this, 3))
                binding.unlockFlashCardTv.setOnClickListener(DispatchClickListener(this, 3))
            }

            VIEW_TYPE_OPTIONS -> {
                val item = records?.get(position) ?: return
                (holder as OptionsViewHolder).also {
                    // ansType picks the input style. 1 shows options only, with no check button. 2
                    // adds the multiple-choice message and the check button. 3 is free text. 4 is
                    // a signed decimal number. 5 accepts digits, dot and comma. Any other value
                    // matches none of these branches, so the answer widgets keep whatever
                    // visibility the recycled view last had.
                    val ansType = item.ansType
                    val binding = holder.binding
                    binding.llMain.setOnClickListener(MultiActionClickListener(this, 5))
                    // The spacer shows for every ansType except 2.
                    binding.space.visibility = if (ansType != 2) View.VISIBLE else View.GONE

                    val llOneTimeButtonLayout = binding.llOneTimeButtonLayout
                    val llOptionLayout = binding.llOptionLayout
                    val tvMultipleMsg = binding.tvMultipleMsg
                    val etAnswer = binding.etAnswer

                    // The nesting tests 1, then 2, then 3, then 4 and 5, and each branch sets the
                    // four answer widgets for its type.
                    if (ansType != 1) {
                        val llSolution = binding.llSolution
                        if (ansType != 2) {
                            val llAnswer = binding.llAnswer
                            if (ansType != 3) {
                                if (ansType == 4) {
                                    Log.d("TAG", "bind: -------4")
                                    tvMultipleMsg.visibility = View.GONE
                                    llOptionLayout.visibility = View.GONE
                                    etAnswer.visibility = View.VISIBLE
                                    llOneTimeButtonLayout.visibility = View.VISIBLE
                                    etAnswer.inputType = InputType.TYPE_CLASS_NUMBER
                                    etAnswer.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                                    // getInstance(true, true) admits digits with an optional
                                    // leading minus sign and one decimal point, for example
                                    // "-12.5".
                                    etAnswer.keyListener =
                                        DigitsKeyListener.getInstance(true, true)
                                    // The solution row is hidden only when sol is an empty string.
                                    // A null or non-empty sol leaves the row's current visibility
                                    // unchanged, because nothing here sets it to VISIBLE.
                                    if (item.sol?.isEmpty() == true) llSolution.visibility =
                                        View.GONE
                                    // The answer row is hidden until the answer is checked.
                                    llAnswer.visibility = View.GONE
                                } else if (ansType == 5) {
                                    Log.d("TAG", "bind: -------5")
                                    tvMultipleMsg.visibility = View.GONE
                                    llOptionLayout.visibility = View.GONE
                                    etAnswer.visibility = View.VISIBLE
                                    llOneTimeButtonLayout.visibility = View.VISIBLE
                                    if (item.sol?.isEmpty() == true) llSolution.visibility =
                                        View.GONE
                                    etAnswer.inputType = InputType.TYPE_CLASS_NUMBER
                                    etAnswer.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                                    // This key listener admits only the listed characters. Unlike
                                    // type 4 it allows a comma and no minus sign, so "3,5" can be
                                    // typed but "-3" cannot.
                                    etAnswer.keyListener =
                                        DigitsKeyListener.getInstance("0123456789.,")
                                    llAnswer.visibility = View.GONE
                                }
                            } else {
                                Log.d("TAG", "bind: -------3")
                                tvMultipleMsg.visibility = View.GONE
                                llOptionLayout.visibility = View.GONE
                                etAnswer.visibility = View.VISIBLE
                                llOneTimeButtonLayout.visibility = View.VISIBLE
                                // Plain text input for typed answers.
                                etAnswer.inputType = InputType.TYPE_CLASS_TEXT
                                if (item.sol?.isEmpty() == true) llSolution.visibility =
                                    View.GONE
                                llAnswer.visibility = View.GONE
                            }
                        } else {
                            Log.d("TAG", "bind: ........2")
                            // Multiple-choice layout: the message, the options and the check
                            // button all show, and the typed answer box is hidden.
                            tvMultipleMsg.visibility = View.VISIBLE
                            llOptionLayout.visibility = View.VISIBLE
                            etAnswer.visibility = View.GONE
                            llOneTimeButtonLayout.visibility = View.VISIBLE
                            if (item.sol?.isEmpty() == true) llSolution.visibility =
                                View.GONE
                        }
                    } else {
                        Log.d("TAG", "bind: ........1")
                        // Single-tap layout: options only. Without the one-time button row, the
                        // option click listeners are the only way to answer.
                        tvMultipleMsg.visibility = View.GONE
                        llOptionLayout.visibility = View.VISIBLE
                        etAnswer.visibility = View.GONE
                        llOneTimeButtonLayout.visibility = View.GONE
                    }
                    // A null or empty question skips this whole block, so the question views keep
                    // their previous content.
                    if (!TextUtils.isEmpty(
                            item.questionText
                        )
                    ) {
                        // Questions containing an image or an ordered list are routed to the
                        // WebView, and all others to the TextView. Only one of the two is left
                        // visible.
                        if (item.questionText?.contains("<img") == true || item.questionText?.contains(
                                "<ol"
                            ) == true
                        ) {
                            binding.tvQuestion.visibility = View.GONE
                            binding.wvQuestion.visibility = View.VISIBLE
                            // Same treatment as the text/image slide: images are capped at full
                            // width and the wrapped page sits inside <b> tags.
                            binding.wvQuestion.loadDataWithBaseURL(
                                "",
                                "<b>" + wrapHtml(
                                    this,
                                    item.questionText?.replace(
                                        "<img ",
                                        "<img style='max-width: 100%; background-color:#FFFFFF' "
                                    )?.replace(
                                        "\"",
                                        "\""
                                    )
                                ) + "</b>",
                                "text/html; charset=utf-8", "UTF-8", ""
                            )
                            binding.wvQuestion.webViewClient = PageFinishedWebViewClient()
                        } else {
                            // Questions with subscripts use the Roboto black face; the rest use
                            // Lato black.
                            if (item.questionText?.contains("<sub>") == true) {
                                binding.tvQuestion.setTypeface(robotoBlackFont)
                            } else {
                                binding.tvQuestion.setTypeface(latoBlackFont)
                            }
                            binding.tvQuestion.visibility = View.VISIBLE
                            binding.wvQuestion.visibility = View.GONE
                            try {
                                // Each <sub> and <sup> body is wrapped in two <small> tags to
                                // shrink it further. For example, "H<sub>2</sub>O" becomes
                                // "H<sub><small><small>2</small></small></sub>O". trim drops
                                // whitespace at either end, and SpannableStringBuilder keeps the
                                // spans from the parsed HTML.
                                binding.tvQuestion.text = SpannableStringBuilder(
                                    CommonUtil.htmlToSpanned(
                                        item.questionText?.replace(
                                            "<sub>",
                                            "<sub><small><small>"
                                        )
                                            ?.replace("</sub>", "</small></small></sub>")
                                            ?.replace("<sup>", "<sup><small><small>")
                                            ?.replace("</sup>", "</small></small></sup>")
                                    ).trim()
                                )
                            } catch (e: Exception) {
                                // If the transformed parse throws, the raw question HTML is parsed
                                // instead, without the size tags or the trim.
                                binding.tvQuestion.text = CommonUtil.htmlToSpanned(item.questionText)
                            }
                        }
                    }
                    // Options A to E each follow the same pattern. An empty or null option hides
                    // its row. An option with an image goes to that row's WebView; otherwise it
                    // goes to the row's TextView.
                    if (!TextUtils.isEmpty(
                            item.opt1
                        )
                    ) {
                        if (item.opt1?.contains("<img") == true) {
                            binding.llOptionALayout.visibility = View.VISIBLE
                            binding.tvOptionA.visibility = View.GONE
                            binding.wvOptionA.visibility = View.VISIBLE
                            // Option pages use wrapHtmlDarkMode and are wrapped in <p> rather than
                            // <b>, so the options are not bolded.
                            binding.wvOptionA.loadDataWithBaseURL(
                                "",
                                "<p>" + wrapHtmlDarkMode(this, item.opt1) + "</p>",
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                            )
                            // The long-click listener objects receive the integer shown. Option A
                            // passes 1, option B's ContentPageLongClickListener passes 2, and
                            // options C to E pass 0.
                            binding.wvOptionA.setOnLongClickListener(LongClickListener(1))
                        } else {
                            binding.llOptionALayout.visibility = View.VISIBLE
                            binding.tvOptionA.visibility = View.VISIBLE
                            binding.wvOptionA.visibility = View.GONE
                            // Removes newlines, then any tag that begins with p or /p and any br
                            // tag, each regex matching lazily up to the first '>'. It then shrinks
                            // sub and sup text. For example, "<p>x<br/>y</p>" becomes "xy".
                            val optionText =
                                item.opt1?.replace("\n", "")?.replace("</*p.*?>".toRegex(), "")
                                    ?.replace("</*br.*?>".toRegex(), "")
                                    ?.replace("<sub>", "<sub><small><small>")
                                    ?.replace("</sub>", "</small></small></sub>")
                                    ?.replace("<sup>", "<sup><small><small>")
                                    ?.replace("</sup>", "</small></small></sup>")
                            // The typeface is only set when a <sub> is present. Otherwise the
                            // TextView keeps whatever typeface it already had.
                            if (optionText?.contains("<sub>") == true) {
                                binding.tvOptionA.setTypeface(robotoRegularFont)
                            }
                            binding.tvOptionA.text = CommonUtil.htmlToSpanned(
                                optionText
                            )
                        }
                    } else {
                        // An empty option removes its whole row from the layout.
                        binding.llOptionALayout.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(
                            item.opt2
                        )
                    ) {
                        Log.d("TAG", "bind: opt2")
                        // Here the row is made visible before the image test, rather than inside
                        // each branch as for option A.
                        binding.llOptionBLayout.visibility = View.VISIBLE
                        if (item.opt2?.contains("<img") == true) {
                            binding.tvOptionB.visibility = View.GONE
                            binding.wvOptionB.visibility = View.VISIBLE
                            binding.wvOptionB.loadDataWithBaseURL(
                                "",
                                "<p>" + wrapHtmlDarkMode(this, item.opt2) + "</p>",
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                            )
                            binding.wvOptionB.setOnLongClickListener(ContentPageLongClickListener(2))
                        } else {
                            Log.d("TAG", "bind: ...........opt2 else...")
                            // Same cleanup as option A: newlines, p and br tags are stripped, and
                            // sub/sup bodies are shrunk.
                            val optionText =
                                item.opt2?.replace("\n", "")?.replace("</*p.*?>".toRegex(), "")
                                    ?.replace("</*br.*?>".toRegex(), "")
                                    ?.replace("<sub>", "<sub><small><small>")
                                    ?.replace("</sub>", "</small></small></sub>")
                                    ?.replace("<sup>", "<sup><small><small>")
                                    ?.replace("</sup>", "</small></small></sup>")
                            if (optionText?.contains("<sub>") == true) {
                                binding.tvOptionB.setTypeface(robotoRegularFont)
                            }
                            binding.tvOptionB.text =
                                CommonUtil.htmlToSpanned(optionText)
                            binding.tvOptionB.visibility = View.VISIBLE
                            binding.wvOptionB.visibility = View.GONE
                        }
                    } else {
                        binding.llOptionBLayout.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(
                            item.opt3
                        )
                    ) {
                        // Option C follows the same image/text split as option B.
                        binding.llOptionCLayout.visibility = View.VISIBLE
                        Log.d("TAG", "bind: opt3")
                        if (item.opt3?.contains("<img") == true) {
                            binding.tvOptionC.visibility = View.GONE
                            binding.wvOptionC.visibility = View.VISIBLE
                            binding.wvOptionC.loadDataWithBaseURL(
                                "",
                                "<p>" + wrapHtmlDarkMode(this, item.opt3) + "</p>",
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                            )
                            binding.wvOptionC.setOnLongClickListener(LongClickListener(0))
                        } else {
                            Log.d("TAG", "bind: opt3 else")
                            val optionText = item.opt3
                            // The cleaned text is used both for the subscript font test and for
                            // the TextView content.
                            val strText: String? =
                                optionText?.replace("\n", "")?.replace("</*p.*?>".toRegex(), "")
                                    ?.replace("</*br.*?>".toRegex(), "")
                                    ?.replace("<sub>", "<sub><small><small>")
                                    ?.replace("</sub>", "</small></small></sub>")
                                    ?.replace("<sup>", "<sup><small><small>")
                                    ?.replace("</sup>", "</small></small></sup>")
                            if (strText?.contains("<sub>") == true) {
                                binding.tvOptionC.setTypeface(robotoRegularFont)
                            }
                            binding.tvOptionC.visibility = View.VISIBLE
                            binding.tvOptionC.text =
                                CommonUtil.htmlToSpanned(strText)
                            binding.wvOptionC.visibility = View.GONE
                        }
                    } else {
                        Log.d("TAG", "bind: ...llOptionCLayout___ELSE........")
                        binding.llOptionCLayout.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(
                            item.opt4
                        )
                    ) {
                        Log.d("TAG", "bind: .......opt4")
                        // Option D follows the same image/text split.
                        binding.llOptionDLayout.visibility = View.VISIBLE
                        if (item.opt4?.contains("<img") == true) {
                            binding.tvOptionD.visibility = View.GONE
                            binding.wvOptionD.visibility = View.VISIBLE
                            binding.wvOptionD.loadDataWithBaseURL(
                                "",
                                "<p>" + wrapHtmlDarkMode(this, item.opt4) + "</p>",
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                            )
                            binding.wvOptionD.setOnLongClickListener(LongClickListener(0))
                        } else {
                            Log.d("TAG", "bind: .....opt4 else")
                            binding.tvOptionD.visibility = View.VISIBLE
                            binding.wvOptionD.visibility = View.GONE
                            // Same stripping and sub/sup shrinking as the other text options.
                            val optionText =
                                item.opt4?.replace("\n", "")?.replace("</*p.*?>".toRegex(), "")
                                    ?.replace("</*br.*?>".toRegex(), "")
                                    ?.replace("<sub>", "<sub><small><small>")
                                    ?.replace("</sub>", "</small></small></sub>")
                                    ?.replace("<sup>", "<sup><small><small>")
                                    ?.replace("</sup>", "</small></small></sup>")
                            if (optionText?.contains("<sub>") == true) {
                                binding.tvOptionD.setTypeface(robotoRegularFont)
                            }
                            binding.tvOptionD.text = CommonUtil.htmlToSpanned(optionText)
                        }
                    } else {
                        Log.d("TAG", "bind: ;...........llOptionDLayout__ELSE..")
                        binding.llOptionDLayout.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(
                            item.opt5
                        )
                    ) {
                        Log.d("TAG", "bind: ....opt5")
                        // Option E follows the same image/text split.
                        binding.llOptionELayout.visibility = View.VISIBLE
                        if (item.opt5?.contains("<img") == true) {
                            binding.tvOptionE.visibility = View.GONE
                            binding.wvOptionE.visibility = View.VISIBLE
                            binding.wvOptionE.loadDataWithBaseURL(
                                "",
                                "<p>" + wrapHtmlDarkMode(this, item.opt5) + "</p>",
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                            )
                            binding.wvOptionE.setOnLongClickListener(LongClickListener(0))
                        } else {
                            Log.d("TAG", "bind: opt5__else")
                            binding.tvOptionE.visibility = View.VISIBLE
                            binding.wvOptionE.visibility = View.GONE
                            // Same stripping and sub/sup shrinking as the other text options.
                            val optionText: String? =
                                item.opt5?.replace("\n", "")?.replace("</*p.*?>".toRegex(), "")
                                    ?.replace("</*br.*?>".toRegex(), "")
                                    ?.replace("<sub>", "<sub><small><small>")
                                    ?.replace("</sub>", "</small></small></sub>")
                                    ?.replace("<sup>", "<sup><small><small>")
                                    ?.replace("</sup>", "</small></small></sup>")
                            if (optionText?.contains("<sub>") == true) {
                                binding.tvOptionE.setTypeface(robotoRegularFont)
                            }
                            binding.tvOptionE.text = CommonUtil.htmlToSpanned(optionText)
                        }
                    } else {
                        binding.llOptionELayout.visibility = View.GONE
                    }

                    // New listeners are built on every bind, each capturing this ansType, holder
                    // and item. A recycled holder therefore acts on the record it currently shows.
                    // They are attached even to rows hidden above.
                    binding.llOptionALayout.setOnClickListener(
                        FlashCardOptionAClickListener(
                            this,
                            ansType,
                            holder,
                            item
                        )
                    )
                    binding.llOptionBLayout.setOnClickListener(
                        OptionBClickListener(
                            this,
                            ansType,
                            holder,
                            item
                        )
                    )
                    binding.llOptionCLayout.setOnClickListener(
                        OptionCClickListener(
                            this,
                            ansType,
                            holder,
                            item
                        )
                    )
                    binding.llOptionDLayout.setOnClickListener(
                        OptionDClickListener(
                            this,
                            ansType,
                            holder,
                            item
                        )
                    )
                    binding.llOptionELayout.setOnClickListener(
                        FlashCardOptionEClickListener(
                            this,
                            ansType,
                            holder,
                            item
                        )
                    )
                    // The check button's listener gets the same holder and item, with the leading
                    // 1 passed as shown.
                    binding.btnCheck.setOnClickListener(
                        MultiActionClickListener3(
                            1,
                            this,
                            holder,
                            item
                        )
                    )
                }
            }
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = records?.size ?: 0

    // --- ViewHolder ---
    inner class ImageTextViewHolder(val binding: ActivityDynamicPopularTestBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * An inner class, so its helpers can reach the adapter's shared userAnswers list and context.
     */
    inner class OptionsViewHolder(val binding: FlashCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Splits the correct answer on commas without trimming, so "a,c" gives a and c, while "a,
         * c" gives a and " c", and " c" matches no option. Each correct letter is removed once
         * from the shared userAnswers and painted green; whatever remains is painted red. Example:
         * picks [a, b] with "a,c" leave [b], paint a and c green, then paint b red. A null answer
         * string leaves every pick red.
         */
        fun setMultipleOptionBackGround(correctAnswerString: String?) {
            val listOfUserAnswer = userAnswers
            val correcAns = correctAnswerString?.split(",")
            Log.d(
                "TAG",
                "setMultipleOptionBackGround: $listOfUserAnswer..............$correcAns...."
            )
            correcAns?.apply {
                Log.d("TAG", "setMultipleOptionBackGround: .correcAns != null...")
                // Removal must run before the red loop, or the correct picks would be painted red
                // as well. remove deletes one occurrence at a time, so a duplicated pick such as
                // [a, a] keeps one a. That a is then repainted red after being painted green.
                forEach { listOfUserAnswer.remove(it) }
                forEach { selectTheBackGroundColorOfCorrectAnswer(it) }
            }

            Log.d(
                "TAG",
                "setMultipleOptionBackGround:.listOfUserAnswer..$listOfUserAnswer"
            )
            // Runs last, so for any letter left in the list, red overrides an earlier green.
            for (answer in listOfUserAnswer) {
                selectTheBackGroundColorOfWrongAnswer(answer.toString())
            }
        }


        /**
         * Matches only the lower-case letters a to e. For a match it swaps the row background for
         * the green border and puts the tick drawable at the right end of the option text. Any
         * other value, including null or upper case, changes nothing.
         */
        fun selectTheBackGroundColorOfCorrectAnswer(option: String?) {
            Log.d("TAG", "selectTheBackGroundColorOfCorrectAnswer: ........$option")
            val binding = binding
            when (option) {
                "a" -> {
                    // Each call to getDrawable returns its own drawable for the row background.
                    binding.llOptionALayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.green_border_new,
                        null
                    )
                    binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickrightoption,
                        0
                    )
                }

                "b" -> {
                    binding.llOptionBLayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.green_border_new,
                        null
                    )
                    binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickrightoption,
                        0
                    )
                }

                "c" -> {
                    binding.llOptionCLayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.green_border_new,
                        null
                    )
                    binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickrightoption,
                        0
                    )
                }

                "d" -> {
                    binding.llOptionDLayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.green_border_new,
                        null
                    )
                    binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickrightoption,
                        0
                    )
                }

                "e" -> {
                    binding.llOptionELayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.green_border_new,
                        null
                    )
                    binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickrightoption,
                        0
                    )
                }
            }
        }

        /**
         * Mirror of the correct-answer painter, using the red rounded background and the
         * wrong-answer icon. It also matches only lower-case a to e and ignores any other value.
         */
        private fun selectTheBackGroundColorOfWrongAnswer(option: String?) {
            Log.d("TAG", "selectTheBackGroundColorOfCorrectAnswer: ........$option")
            val binding = binding
            when (option) {
                "a" -> {
                    binding.llOptionALayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.button_rounded_corner_red_new,
                        null
                    )
                    binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickwrongoption,
                        0
                    )
                }

                "b" -> {
                    binding.llOptionBLayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.button_rounded_corner_red_new,
                        null
                    )
                    binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickwrongoption,
                        0
                    )
                }

                "c" -> {
                    binding.llOptionCLayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.button_rounded_corner_red_new,
                        null
                    )
                    binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickwrongoption,
                        0
                    )
                }

                "d" -> {
                    binding.llOptionDLayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.button_rounded_corner_red_new,
                        null
                    )
                    binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickwrongoption,
                        0
                    )
                }

                "e" -> {
                    binding.llOptionELayout.background = ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableResources.button_rounded_corner_red_new,
                        null
                    )
                    binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableResources.ic_tickwrongoption,
                        0
                    )
                }
            }
        }
    }

    // --- Listener Interface ---
    interface SlideActionListener {
        fun onNext()
        fun onPrevious()
        fun onItemSelected(position: Int)
    }

    companion object {
        /**
         * These values must stay different, because getItemViewType returns them and
         * onCreateViewHolder and onBindViewHolder both branch on them.
         */
        private const val VIEW_TYPE_OPTIONS = 2
        private const val VIEW_TYPE_TEXT_IMAGE = 1

        /**
         * Builds a full HTML page and places the fragment in its body. The text and background
         * colours come from resources, with the alpha byte masked off before hex formatting.
         * toHexString drops leading zeros, so an opaque black 0xFF000000 masks to 0 and prints
         * "#0;". The final replace turns that into "#000;". A null fragment is joined in as the
         * text "null".
         */
        fun wrapHtml(f: FlashCardSlidesAdapter, html: String?): String {
            return ("<html><head><style type=\"text/css\">@font-face {\n" +
                    "    font-family: MyFont;\n" +
                    "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                    "        } body {color: #" + Integer.toHexString(
                ContextCompat.getColor(f.context, ColorResources.pure_black) and 0x00ffffff
            ) +
                    "; background-color: #" + Integer.toHexString(
                ContextCompat.getColor(
                    f.context,
                    ColorResources.dialog_white
                ) and 0x00ffffff
            ) +
                    ";} </style></head><body>" +
                    html +
                    "</body></html>").replace("#0;", "#000;")
        }


        /**
         * Builds the same page as wrapHtml, with the text colour from pure_black and the background
         * colour from dialog_white.
         */
        fun wrapHtmlDarkMode(
            f: FlashCardSlidesAdapter,
            html: String?
        ): String {
            // Used for the option WebViews, where bind places <p> and </p> around the result.
            return ("<html><head><style type=\"text/css\">@font-face {\n" +
                    "    font-family: MyFont;\n" +
                    "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                    "        } body {color: #" + Integer.toHexString(
                ContextCompat.getColor(f.context, ColorResources.pure_black) and 0x00ffffff
            ) +
                    "; background-color: #" + Integer.toHexString(
                ContextCompat.getColor(
                    f.context,
                    ColorResources.dialog_white
                ) and 0x00ffffff
            ) + ";} </style></head><body>" +
                    html +
                    "</body></html>").replace("#0;", "#000;")
        }

        /**
         * Returns Roboto bold when the HTML contains <sub>. Null, empty or sub-free text gives
         * Lato bold.
         */
        fun boldOrSubscriptTypeface(
            f: FlashCardSlidesAdapter,
            html: String?
        ): Typeface {
            return if (!TextUtils.isEmpty(html) && html?.contains("<sub>") == true) f.robotoBoldFont else f.latoBoldFont
        }

        /**
         * Same rule with the regular weights: Roboto regular for HTML containing <sub>, and Lato
         * regular otherwise.
         */
        fun regularOrSubscriptTypeface(
            f: FlashCardSlidesAdapter,
            html: String?
        ): Typeface {
            return if (!TextUtils.isEmpty(html) && html?.contains("<sub>") == true) f.robotoRegularFont else f.latoRegularFont
        }

        // Keeps only the layouts of the two given options visible
        fun hideUnselectedOptions(binding: FlashCardBinding, firstOption: String?, secondOption: String?) {
            // Only hides rows and never makes the two named rows visible, so a row that is already
            // gone stays gone. Both arguments must be lower-case a to e; any other value for
            // either one returns with nothing changed. Example: ("c", "a") hides B, D and E, while
            // ("b", "b") hides A, C, D and E.
            val llOptionALayout: TapAwareLinearLayout = binding.llOptionALayout
            val llOptionELayout: TapAwareLinearLayout = binding.llOptionELayout
            val llOptionDLayout: TapAwareLinearLayout = binding.llOptionDLayout
            val llOptionCLayout: TapAwareLinearLayout = binding.llOptionCLayout
            val llOptionBLayout: TapAwareLinearLayout = binding.llOptionBLayout
            // The outer switch picks the first letter and the inner switch the second. In every
            // matching branch the three or four rows outside the pair are hidden, in varying
            // order, and the method then returns.
            when (firstOption) {
                "a" -> when (secondOption) {
                    "a" -> {
                        llOptionBLayout.visibility = View.GONE
                        llOptionCLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "b" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "c" -> {
                        llOptionBLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "d" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "e" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        return
                    }

                    else -> return
                }

                "b" -> when (secondOption) {
                    "a" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "b" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionCLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "c" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "d" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionALayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "e" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionALayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        return
                    }

                    else -> return
                }

                "c" -> when (secondOption) {
                    "a" -> {
                        llOptionBLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "b" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "c" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "d" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "e" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        return
                    }

                    else -> return
                }

                "d" -> when (secondOption) {
                    "a" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "b" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionCLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "c" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "d" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionALayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionELayout.visibility = View.GONE
                        return
                    }

                    "e" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionALayout.visibility = View.GONE
                        return
                    }

                    else -> return
                }

                "e" -> when (secondOption) {
                    "a" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        return
                    }

                    "b" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        llOptionCLayout.visibility = View.GONE
                        return
                    }

                    "c" -> {
                        llOptionALayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        return
                    }

                    "d" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionALayout.visibility = View.GONE
                        return
                    }

                    "e" -> {
                        llOptionCLayout.visibility = View.GONE
                        llOptionALayout.visibility = View.GONE
                        llOptionBLayout.visibility = View.GONE
                        llOptionDLayout.visibility = View.GONE
                        return
                    }

                    else -> return
                }

                else -> return
            }
        }
    }
}
