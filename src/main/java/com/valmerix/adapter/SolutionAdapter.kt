/*
 * Shows the results of one quiz as a RecyclerView list: an optional header row at position 0,
 * whose taps go to the listener, then one row per question. Each question row starts as a shimmer
 * placeholder. onBindViewHolder either renders the question at once with bindQuestion or, when its
 * text is still empty, calls fetchSolution, which copies the server reply into the same Question
 * object and then calls bindQuestion. bindQuestion builds HTML pages for the question and solution
 * WebViews and wires the row's review-mark, report and discuss buttons, each of which sends its
 * own request through RestClient. The context must be an Activity, since several paths cast it to
 * one.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.callback.ItemClickListener
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.Question
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Renders the given question list and changes those Question objects in place, both with fetched
 * text and with the review mark. hasNoHeader turns off the header row. quizId keys the header
 * preference and is sent with the review and discuss requests.
 */
class SolutionAdapter(
    val hasNoHeader: Boolean,
    val context: Context, val questions: List<Question>, var quizId: String,
    val listener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Counts fetchSolution calls for the whole adapter and is shared by every row; this file only
     * increases it. Its caps of 3 and 2 therefore limit the total number of fetches that may
     * retry, not the tries per question.
     */
    var retryCount = 0

    /**
     * Starts at 0 and is a public field. getItemCount returns it as is, not questions.size, which
     * is why onBindViewHolder checks the index before reading the list.
     */
    @JvmField
    var itemCount = 0

    /**
     * Holds the page background as a CSS hex string. The alpha byte is masked off and the rest is
     * padded to six digits, so the ARGB colour 0xFF1A2B3C becomes "#1a2b3c".
     */
    val bonusHexColor: String = String.format(
        "#%06x",
        ContextCompat.getColor(
            context,
            ColorResources.screen_bg_white
        ) and 0xFFFFFF
    )
    /**
     * Holds the question page text colour in the same six-digit form. It also means "no
     * highlight": bindQuestion compares each option's colour with it to choose between border and
     * text styling.
     */
    val greyHex: String = String.format(
        "#%06x",
        ContextCompat.getColor(
            context,
            ColorResources.grey_daker
        ) and 0xFFFFFF
    )

    /**
     * Row for one question; it keeps the binding so bindQuestion and the web clients can reach
     * each view by name.
     */
    inner class SolutionViewHolder(val binding: ItemViewSolutionChildBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * Header row; only its attempt text view is used, and a tap on it goes to the adapter's
     * listener.
     */
    class AttemptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val attemptView: TextView = view.findViewById(ViewIds.tvAttempt)
    }

    /**
     * View type 0 gets the header layout and any other type gets a question row; getItemViewType
     * decides which type a position has.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.layout_practice_incorrect_ques_solution, parent, false)
            return AttemptViewHolder(view)
        }
        val binding = ItemViewSolutionChildBinding.inflate(LayoutInflater.from(context))
        return SolutionViewHolder(binding)
    }

    /**
     * Each bind first resets the row to its loading look, because a recycled holder may still show
     * another question. It then stores the position in the root tag, so a late network reply can
     * check that the row still belongs to that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SolutionViewHolder) {
            Log.e("sol", "expanded" + position)
            val binding = holder.binding
            binding.rootLayout.tag = position
            binding.layoutSpace.visibility = View.GONE
            binding.layoutShimmer.visibility = View.VISIBLE
            binding.layoutContainer.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            // A quote is shown on the placeholder while loading; bindQuestion sets it again.
            binding.tvQuotes.setText(CommonUtil.getQuote(context))
            // A position outside the list leaves the row on its placeholder, which happens
            // whenever itemCount exceeds the list size.
            if (position >= questions.size || position < 0) return
            val question = questions[position]
            Log.e("sol", "" + position + "__title" + question.questionText)
            // Questions that already carry text render straight away. Others are fetched first,
            // and the row keeps its placeholder until the reply arrives.
            if (!TextUtils.isEmpty(question.questionText)) {
                bindQuestion(binding, question, position)
            } else {
                fetchSolution(binding, question, position)
            }
        } else {
            // Only the header type reaches here. Its click passes the adapter position and the
            // tapped view to the listener.
            val attemptHolder = holder as AttemptViewHolder
            val mListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.onItemClick(position, view)
                }
            }
            attemptHolder.attemptView.setOnClickListener(mListener)
        }
    }

    /**
     * Requests one question's full data by its id and the user token. With no network it returns
     * at once and the row stays on the placeholder. A reply whose id is empty, or differs from the
     * asked id when compared ignoring case, is retried while retryCount is below 3. An API error
     * is retried while it is below 2. From a fresh adapter this allows at most three calls on
     * mismatch and two on error.
     */
    fun fetchSolution(
        binding: ItemViewSolutionChildBinding,
        question: Question,
        position: Int
    ) {
        if (!CommonUtil.isNetworkConnected(context)) return
        // Increased before the request, so the retry tests below see a count that includes this
        // call. For example, the first call sets it to 1, a retry sets it to 2, and the mismatch
        // test 2 < 3 still allows one more.
        retryCount++
        val builder = CommonParams.Builder()
        builder.addIfNotNull(question.questionId, "QuestionId")
        builder.addIfNotNull(UserCacheManager(context).getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)
        RestClient.getNewApiInterface().getSolutionPerQuestion(commonParams.map).enqueue(
            object : ResponseResolver<Question?>(
                context as Activity, "Test_Solutions_PerQuestion", commonParams.toString()
            ) {
                override fun success(responseData: Question?) {
                    // The returned id must match the requested one before anything is copied. This
                    // keeps a reply for another question from filling this Question.
                    if (TextUtils.isEmpty(responseData!!.questionId)
                        || !responseData.questionId.equals(question.questionId, ignoreCase = true)
                    ) {
                        if (retryCount < 3) {
                            fetchSolution(binding, question, position)
                        }
                        return
                    }
                    // The fetched fields are copied into the list's own Question. A later rebind
                    // of this position then finds the question text and binds straight away, with
                    // no new request. The row is bound only while it still shows this position.
                    question.questionText = responseData.questionText
                    question.optionA = responseData.optionA
                    question.optionB = responseData.optionB
                    question.optionC = responseData.optionC
                    question.optionD = responseData.optionD
                    question.optionE = responseData.optionE
                    question.positiveMarks = responseData.positiveMarks
                    question.negativeMarks = responseData.negativeMarks
                    question.averageTime = responseData.averageTime
                    question.solution = responseData.solution
                    if (binding.rootLayout.tag == position) bindQuestion(binding, question, position)
                }

                // For errors, the first call sets the count to 1 and the retry sets it to 2, where
                // 2 < 2 stops further tries.
                override fun onApiError(error: APIError?) {
                    if (retryCount < 2) fetchSolution(binding, question, position)
                }
            })
    }

    /**
     * Renders one question into its row. It sets the header labels (number, level, time taken,
     * state and review icon), an HTML page of the question and options, the user and correct
     * answers, the average time, an HTML solution page and the marks. It ends by showing the
     * content and hiding the placeholder, so the row appears even before either WebView reports
     * finishing. Each call sets fresh click listeners that hold this question and binding.
     */
    fun bindQuestion(
        binding: ItemViewSolutionChildBinding,
        question: Question,
        position: Int
    ) {
        binding.tvQuotes.setText(CommonUtil.getQuote(context))
        // Builds the number label; for example, questionNumber 7 gives "Q7".
        val qstnText = "Q" + question.questionNumber
        binding.tvQuestionNumber.setText(qstnText)

        //Question level
        if (question.level > 0) {
            // A positive level gets its label from CommonUtil. The time-taken text below is
            // formatted the same way whether or not this branch runs.
            val qLevelText = CommonUtil.getQuestionLevel(question.level)
            binding.tvQlevel.setText(qLevelText)
            //Time Taken
            if (!TextUtils.isEmpty(question.timeTaken) && !question.timeTaken.equals("0", ignoreCase = true)) {
                // timeTaken holds milliseconds as a string and must parse as a whole number. For
                // example, 45000 gives "45s". 125000 gives 2 minutes and 125 - 120 = 5 seconds, so
                // "2m 5s". 3725000 gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
                // so "1h 2m 5s".
                val takenTime = question.timeTaken.toLong()
                if (takenTime < 60000) { // 1min
                    binding.tvTimeTaken.setText(
                        String.format(
                            "%ds",
                            TimeUnit.MILLISECONDS.toSeconds(takenTime)
                        )
                    )
                } else if (takenTime < 3600000) { // 1hour
                    binding.tvTimeTaken.setText(
                        String.format(
                            "%dm %ds",
                            TimeUnit.MILLISECONDS.toMinutes(takenTime),
                            TimeUnit.MILLISECONDS.toSeconds(takenTime) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(takenTime)
                            )
                        )
                    )
                } else if (takenTime >= 3600000) {
                    // Each unit shows only what remains past the larger unit, found by subtracting
                    // the whole larger units converted back down.
                    binding.tvTimeTaken.setText(
                        String.format(
                            "%dh %dm %ds",
                            TimeUnit.MILLISECONDS.toHours(takenTime),
                            TimeUnit.MILLISECONDS.toMinutes(takenTime) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(takenTime)
                            ),
                            TimeUnit.MILLISECONDS.toSeconds(takenTime) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(takenTime)
                            )
                        )
                    )
                }
            } else {
                // An empty time or "0" shows the zero-seconds string.
                binding.tvTimeTaken.setText(context.resources.getString(StringResources.zero_s))
            }
        } else {
            if (!TextUtils.isEmpty(question.timeTaken) && !question.timeTaken.equals("0", ignoreCase = true)) {
                // Uses the same millisecond formatting as the level branch above; see the worked
                // values there.
                val takenTime = question.timeTaken.toLong()
                if (takenTime < 60000) { // 1min
                    binding.tvTimeTaken.setText(
                        String.format(
                            "%ds",
                            TimeUnit.MILLISECONDS.toSeconds(takenTime)
                        )
                    )
                } else if (takenTime < 3600000) { // 1hour
                    binding.tvTimeTaken.setText(
                        String.format(
                            "%dm %ds",
                            TimeUnit.MILLISECONDS.toMinutes(takenTime),
                            TimeUnit.MILLISECONDS.toSeconds(takenTime) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(takenTime)
                            )
                        )
                    )
                } else if (takenTime >= 3600000) {
                    binding.tvTimeTaken.setText(
                        String.format(
                            "%dh %dm %ds",
                            TimeUnit.MILLISECONDS.toHours(takenTime),
                            TimeUnit.MILLISECONDS.toMinutes(takenTime) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(takenTime)
                            ),
                            TimeUnit.MILLISECONDS.toSeconds(takenTime) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(takenTime)
                            )
                        )
                    )
                }
            } else {
                // setText with a resource id loads the same zero-seconds text as the branch above.
                binding.tvTimeTaken.setText(StringResources.zero_s)
            }
        }

        //Status Of Question
        if (question.state == 5) {
            // States 5 and 55 each get their own label and colour. Every other state, 9 and 99999
            // included, reads as not attempted in grey.
            binding.tvQuestionState.setText(StringResources.correct)
            binding.tvQuestionState.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.correct_green
                )
            )
        } else if (question.state == 55) {
            binding.tvQuestionState.setText(StringResources.incorrect)
            binding.tvQuestionState.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.incorrect_red
                )
            )
        } else {
            binding.tvQuestionState.setText(StringResources.not_attempted)
            binding.tvQuestionState.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.grey_daker
                )
            )
        }

        //Marked for review
        if (!TextUtils.isEmpty(question.markedForReview) && question.markedForReview
                .equals("1", ignoreCase = true)
        ) {
            // Only "1", ignoring case, counts as marked. The same test near the end of this method
            // sets the icon again, and that later choice is the one that stays.
            binding.imageMarkForReview.setImageDrawable(
                context.resources.getDrawable(DrawableResources.ic_mark_question_15dp)
            )
        } else {
            binding.imageMarkForReview.setImageDrawable(
                context.resources.getDrawable(DrawableResources.ic_bookmark)
            )
        }

        // Each option colour starts at greyHex, meaning no highlight; only question types 1 and 2
        // change them.
        var optADColor = greyHex
        var optBDColor = greyHex
        var optCDColor = greyHex
        var optDDColor = greyHex
        var optEDColor = greyHex

        //Option colours only for question types 1 and 2
        if (question.questionType == 1 || question.questionType == 2) {
            // A null answer is treated as empty, so no option is highlighted.
            val userAnswer = question.userAnswer ?: ""

            // The colour for the user's own choice depends on state: #08BD80 for 5, #EB5757 for
            // 55, and greyHex otherwise, which leaves the choice unmarked.
            val correctColour =
                if (question.state == 5) "#08BD80" else if (question.state == 55) "#EB5757" else greyHex

            // Only the first letter found, checked from A to E in either case, is coloured, so the
            // answer "AC" highlights A alone. This is a substring test, so an A or a anywhere in
            // the string counts.
            if (userAnswer.contains("A") || userAnswer.contains("a")) {
                optADColor = correctColour
            } else if (userAnswer.contains("B") || userAnswer.contains("b")) {
                optBDColor = correctColour
            } else if (userAnswer.contains("C") || userAnswer.contains("c")) {
                optCDColor = correctColour
            } else if (userAnswer.contains("D") || userAnswer.contains("d")) {
                optDDColor = correctColour
            } else if (userAnswer.contains("E") || userAnswer.contains("e")) {
                optEDColor = correctColour
            }

            // For states 55 and 9, each letter in correctAnswer is coloured #08BD80 after the
            // user's choice, so a choice that is also correct ends up in that colour. For example,
            // state 55 with answer "b" and correct "D" gives B #EB5757 and D #08BD80.
            if (question.state == 55 || question.state == 9) {
                val correctAnswer = question.correctAnswer
                if (correctAnswer.contains("A") || correctAnswer.contains("a")) {
                    optADColor = "#08BD80"
                }
                if (correctAnswer.contains("B") || correctAnswer.contains("b")) {
                    optBDColor = "#08BD80"
                }
                if (correctAnswer.contains("C") || correctAnswer.contains("c")) {
                    optCDColor = "#08BD80"
                }
                if (correctAnswer.contains("D") || correctAnswer.contains("d")) {
                    optDDColor = "#08BD80"
                }
                if (correctAnswer.contains("E") || correctAnswer.contains("e")) {
                    optEDColor = "#08BD80"
                }
            }
        }

        // The question page starts with an inline style that sets the text to greyHex on
        // bonusHexColor, followed by the question text in bold.
        val strQuestion: StringBuilder = StringBuilder("<style> body {color: ")
        strQuestion.append(greyHex).append("; background-color: ").append(bonusHexColor)
            .append(";}</style> <b style='line-height: 1.5;font-size:15px'>")
        strQuestion.append(question.questionText)
        strQuestion.append("</b>")

        // Each non-empty option becomes one paragraph labelled a. to e. An option that holds an
        // image and has a colour other than greyHex gets a solid border in that colour, since a
        // text colour would not mark an image. Every other option gets its colour as text colour.
        // The regex strips tags beginning with p, such as <p> and </p>, and newlines are removed,
        // so the option sits inside this one paragraph.
        if (!TextUtils.isEmpty(question.optionA)) {
            if (question.optionA.contains("<img") && !optADColor.equals(
                    greyHex,
                    ignoreCase = true
                )
            ) {
                strQuestion.append("<p style='border:1px; border-style:solid; padding: 1em; border-color:")
                    .append(optADColor).append(";'>")
                strQuestion.append("a. &nbsp;")
                strQuestion.append(
                    question.optionA.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            } else {
                strQuestion.append("<p style='margin-left: 5px; color:")
                    .append(optADColor).append("'>")
                strQuestion.append("a. &nbsp;")
                strQuestion.append(
                    question.optionA.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            }
            strQuestion.append("</p>")
        }
        // Uses the same border-or-text-colour rule as option A, with optBDColor.
        if (!TextUtils.isEmpty(question.optionB)) {
            if (question.optionB.contains("<img") && !optBDColor.equals(
                    greyHex,
                    ignoreCase = true
                )
            ) {
                strQuestion.append("<p style='border:1px; border-style:solid; padding: 1em; border-color:")
                    .append(optBDColor).append(";'>")
                strQuestion.append("b. &nbsp;")
                strQuestion.append(
                    question.optionB.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            } else {
                strQuestion.append("<p style='margin-left: 5px; color:")
                    .append(optBDColor).append("'>")
                strQuestion.append("b. &nbsp;")
                strQuestion.append(
                    question.optionB.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            }
            strQuestion.append("</p>")
        }
        // Uses the same rule with optCDColor.
        if (!TextUtils.isEmpty(question.optionC)) {
            if (question.optionC.contains("<img") && !optCDColor.equals(
                    greyHex,
                    ignoreCase = true
                )
            ) {
                strQuestion.append("<p style='border:1px; border-style:solid; padding: 1em; border-color:")
                    .append(optCDColor).append(";'>")
                strQuestion.append("c. &nbsp;")
                strQuestion.append(
                    question.optionC.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            } else {
                strQuestion.append("<p style='margin-left: 5px; color:")
                    .append(optCDColor).append("'>")
                strQuestion.append("c. &nbsp;")
                strQuestion.append(
                    question.optionC.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            }
            strQuestion.append("</p>")
        }
        // Uses the same rule with optDDColor.
        if (!TextUtils.isEmpty(question.optionD)) {
            if (question.optionD.contains("<img") && !optDDColor.equals(
                    greyHex,
                    ignoreCase = true
                )
            ) {
                strQuestion.append("<p style='border:1px; border-style:solid; padding: 1em; border-color:")
                    .append(optDDColor).append(";'>")
                strQuestion.append("d. &nbsp;")
                strQuestion.append(
                    question.optionD.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            } else {
                strQuestion.append("<p style='margin-left: 5px; color:")
                    .append(optDDColor).append("'>")
                strQuestion.append("d. &nbsp;")
                strQuestion.append(
                    question.optionD.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            }
            strQuestion.append("</p>")
        }
        // Uses the same rule with optEDColor.
        if (!TextUtils.isEmpty(question.optionE)) {
            if (question.optionE.contains("<img") && !optEDColor.equals(
                    greyHex,
                    ignoreCase = true
                )
            ) {
                strQuestion.append("<p style='border:1px; border-style:solid; padding: 1em; border-color:")
                    .append(optEDColor).append(";'>")
                strQuestion.append("e. &nbsp;")
                strQuestion.append(
                    question.optionE.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            } else {
                strQuestion.append("<p style='margin-left: 5px; color:")
                    .append(optEDColor).append("'>")
                strQuestion.append("e. &nbsp;")
                strQuestion.append(
                    question.optionE.replace("</*p.*?>".toRegex(), "").replace("\n", "")
                )
            }
            strQuestion.append("</p>")
        }

        // Every <img gets a maximum width of 100% on a white backing, so images scale to the
        // WebView width.
        val questionHtml = "<link rel='stylesheet' type='text/css' " +
                "href='solution.css' />" +
                strQuestion.toString().replace(
                    "<img ",
                    "<img style='max-width: 100%; background-color:#FFFFFF' "
                )
            .replace("\"", "\"")

        binding.webQuestion.loadDataWithBaseURL(
            "file:///android_asset/",
            questionHtml,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
        // New clients are set on each bind so their callbacks reveal this row's content. The
        // position they hold is used only in log lines.
        binding.webQuestion.setWebViewClient(QuestionWebClient(position, this, binding))
        binding.webSolution.setWebViewClient(SolutionWebClient( position, binding))

        //USER ANSWER
        if (question.questionType != 1) {
            // Question types other than 1 show the user's answer, coloured for states 5 and 55.
            // Type 2 hides it again when the state is 5.
            binding.tvUserAnswer.setVisibility(View.VISIBLE)
            val strAttempt = String.format("<b>Your Answer:</b> %s", question.userAnswer)
            binding.tvUserAnswer.setText(CommonUtil.fromHtml(strAttempt))
            if (question.state == 5) {
                binding.tvUserAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorResources.correct_green
                    )
                )
                if (question.questionType == 2) {
                    binding.tvUserAnswer.setVisibility(View.GONE)
                }
            } else if (question.state == 55) {
                binding.tvUserAnswer.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorResources.incorrect_red
                    )
                )
            }
        } else {
            binding.tvUserAnswer.setVisibility(View.GONE)
        }

        //CORRECT ANSWER
        if (!TextUtils.isEmpty(question.correctAnswer)) {
            // With a non-empty correct answer, type 1 hides it. Type 2 shows it in capitals unless
            // the state is 5, and every other type shows it as given.
            if (question.questionType == 1) {
                binding.tvCorrectAnswer.setVisibility(View.GONE)
            } else if (question.questionType == 2) {
                if (question.state == 5) {
                    binding.tvCorrectAnswer.setVisibility(View.GONE)
                } else {
                    binding.tvCorrectAnswer.setVisibility(View.VISIBLE)
                    val strCorrect = String.format(
                        "<b>Correct Answer:</b> %s",
                        question.correctAnswer.uppercase(Locale.getDefault())
                    )
                    binding.tvCorrectAnswer.setText(CommonUtil.fromHtml(strCorrect))
                }
            } else {
                binding.tvCorrectAnswer.setVisibility(View.VISIBLE)
                val strCorrect = String.format("<b>Correct Answer:</b> %s", question.correctAnswer)
                binding.tvCorrectAnswer.setText(CommonUtil.fromHtml(strCorrect))
            }
        }

        //AVERAGE TIME
        if (!TextUtils.isEmpty(question.averageTime) && !question.averageTime
                .equals("0", ignoreCase = true)
        ) {
            // Shows the average time as the server string; an empty value or "0" shows "0 s".
            val strQuestion1 =
                String.format("<b>Average Time Taken:</b> %s", question.averageTime)
            binding.tvAverageTimeTaken.setText(CommonUtil.fromHtml(strQuestion1))
        } else {
            val strQuestion1 = "<b>Average Time Taken:</b> 0 s"
            binding.tvAverageTimeTaken.setText(CommonUtil.fromHtml(strQuestion1))
        }

        // "%06x" pads to six digits, so pure black gives "#000000" and white gives "#ffffff".
        val doubtDescriptionHexColor = String.format(
            "#%06x",
            (ContextCompat.getColor(
                context,
                ColorResources.black_white
            ) and 0xFFFFFF)
        )
        // Takes the solution page background from screen_bg_white, in the same six-digit form.
        val doubtDescriptionHexColor2 = String.format(
            "#%06x",
            (ContextCompat.getColor(
                context,
                ColorResources.screen_bg_white
            ) and 0xFFFFFF)
        )

        // A non-empty solution is wrapped in a style that forces the black_white text colour and
        // the screen_bg_white background on every element with !important, which overrides the
        // solution's own colours. Its images get a maximum width of 100% on #121212. An empty
        // solution hides both the page and its section.
        if (!TextUtils.isEmpty(question.solution)) {
            val doubtDescription1 = question.solution.replace(
                "<img ",
                "<img style='max-width: 100%; background-color:#121212' "
            ).replace("\"", "\"")
            val doubtDescription = ("<link rel='stylesheet' type='text/css' " +
                    "href='solution.css' />" + "<style> p {\n" +
                    "  line-height: 1.5;\n" +
                    "} *,body {color: " + doubtDescriptionHexColor +
                    " !important; background-color:" + doubtDescriptionHexColor2 + " !important;}</style>") + doubtDescription1

            // the colours are padded to six digits; the replace widens any "#0;" in the solution
            binding.webSolution.loadDataWithBaseURL(
                "file:///android_asset/",
                doubtDescription.replace("#0;", "#000;"),
                "text/html; charset=utf-8",
                "UTF-8",
                ""
            )
            binding.webSolution.setVisibility(View.VISIBLE)
            binding.layoutSolution.setVisibility(View.VISIBLE)
        } else {
            binding.layoutSolution.setVisibility(View.GONE)
            binding.webSolution.setVisibility(View.GONE)
        }

        //POSITIVE AND NEGATIVE MARKING
        when (question.state) {
            // State 5 shows only positive marks, 55 only negative marks, and 9 and 99999 show
            // both. Each mark is hidden when its string is empty. Other states leave both views as
            // they were.
            5 -> {
                if (!TextUtils.isEmpty(question.positiveMarks)) {
                    binding.tvPositive.setVisibility(View.VISIBLE)
                    binding.tvPositive.setText(String.format("+%s", question.positiveMarks))
                } else {
                    binding.tvPositive.setVisibility(View.GONE)
                }
                binding.tvNegative.setVisibility(View.GONE)
            }

            55 -> {
                if (!TextUtils.isEmpty(question.negativeMarks)) {
                    binding.tvNegative.setVisibility(View.VISIBLE)
                    binding.tvNegative.setText(String.format("-%s", question.negativeMarks))
                } else {
                    binding.tvNegative.setVisibility(View.GONE)
                }
                binding.tvPositive.setVisibility(View.GONE)
            }

            // Prefixes each mark with its sign; for example, positiveMarks "4" and negativeMarks
            // "1" give "+4" and "-1".
            99999, 9 -> {
                if (!TextUtils.isEmpty(question.positiveMarks)) {
                    binding.tvPositive.setVisibility(View.VISIBLE)
                    binding.tvPositive.setText(String.format("+%s", question.positiveMarks))
                } else {
                    binding.tvPositive.setVisibility(View.GONE)
                }
                if (!TextUtils.isEmpty(question.negativeMarks)) {
                    binding.tvNegative.setVisibility(View.VISIBLE)
                    binding.tvNegative.setText(String.format("-%s", question.negativeMarks))
                } else {
                    binding.tvNegative.setVisibility(View.GONE)
                }
            }
        }
        // Recreated on each bind so the report and discuss actions act on this row's question.
        binding.tvReport.setOnClickListener(ReportClickListener(question, binding))
        binding.tvDiscuss.setOnClickListener(DiscussClickListener(question))

        // Sets the larger review icon for a marked question, replacing the icon chosen near the
        // top of this method.
        if (!TextUtils.isEmpty(question.markedForReview) && question.markedForReview
                .equals("1", ignoreCase = true)
        ) {
            binding.imageMarkForReview.setImageDrawable(
                context.resources.getDrawable(DrawableResources.ic_mark_question_20dp)
            )
        } else {
            binding.imageMarkForReview.setImageDrawable(
                context.resources.getDrawable(DrawableResources.ic_bookmark)
            )
        }
        // Toggles the review mark here and on the server. An empty value or "0" becomes "1" with a
        // toast and the marked icon, and "1" becomes "0" with the bookmark icon. Any other value
        // sends 1 without changing the stored value or the icon. The reply is handled by
        // MarkReviewResponseResolver.
        binding.imageMarkForReview.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var selectedValue = 0
                if (TextUtils.isEmpty(question.markedForReview)) {
                    question.markedForReview = "1"
                    selectedValue = 1
                    Toast.makeText(context, "Marked for review", Toast.LENGTH_SHORT).show()
                    binding.imageMarkForReview.setImageDrawable(
                        context.resources.getDrawable(DrawableResources.ic_mark_question_20dp)
                    )
                } else {
                    if (question.markedForReview.equals("0", ignoreCase = true)) {
                        question.markedForReview = "1"
                        Toast.makeText(context, "Marked for review", Toast.LENGTH_SHORT).show()
                        binding.imageMarkForReview.setImageDrawable(
                            context.resources.getDrawable(DrawableResources.ic_mark_question_20dp)
                        )
                        selectedValue = 1
                    } else if (question.markedForReview.equals("1", ignoreCase = true)) {
                        question.markedForReview = "0"
                        selectedValue = 0
                        binding.imageMarkForReview.setImageDrawable(
                            context.resources.getDrawable(DrawableResources.ic_bookmark)
                        )
                    } else {
                        selectedValue = 1
                    }
                }
                // Built after the local toggle, so selectedValue carries the new mark together
                // with quizId and the question id.
                val builder = CommonParams.Builder()
                builder.addIfNotNull(quizId, "quizid")
                builder.addIfNotNull(question.questionId, "QuestionId")
                builder.addIfNotNull(selectedValue, "selectedValue")
                builder.addIfNotNull(UserCacheManager(context).getToken(), "token")
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                val commonParams = CommonParams(builder)
                RestClient.getNewApiInterface().markForReview(
                    commonParams.map
                ).enqueue(
                    MarkReviewResponseResolver(
                        context as Activity,
                        commonParams.toString()
                    )
                )
            }
        })
        // Done here as well as in the web clients, so the row leaves the placeholder even if a
        // page never reports finishing.
        binding.layoutContainer.visibility = View.VISIBLE
        binding.layoutShimmer.visibility = View.GONE
        binding.layoutSpace.visibility = View.GONE
    }

    /**
     * Once the question page finishes loading, this shows the row content and hides the
     * placeholder; position appears only in the log line.
     */
    inner class QuestionWebClient(
        private val position: Int,
        private val adapter: SolutionAdapter,
        private val binding: ItemViewSolutionChildBinding
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            binding.layoutContainer.visibility = View.VISIBLE
            binding.layoutShimmer.visibility = View.GONE
            binding.layoutSpace.visibility = View.GONE
            Log.e("sol", position.toString() + "wvquestion_ loaded")
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * Does the same for the solution page, so whichever page finishes first reveals the row.
     */
    inner class SolutionWebClient(
        private val position: Int,
        private val binding: ItemViewSolutionChildBinding
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            Log.e("sol", position.toString() + "wvqSolution_ loaded")
            binding.layoutContainer.visibility = View.VISIBLE
            binding.layoutShimmer.visibility = View.GONE
            binding.layoutSpace.visibility = View.GONE
        }
    }

    /**
     * Handles the review-mark reply; both outcomes do nothing here, so the user sees no result
     * either way.
     */
    class MarkReviewResponseResolver(activity: Activity, requestData: String?) :
        ResponseResolver<ApiResponse?>(
            activity,
            "Test_OneTime_SaveQuestionsAnswerMarkForReview", requestData
        ) {
        override fun success(responseData: ApiResponse?) {}

        override fun onApiError(error: APIError?) {
        }
    }

    /**
     * Position 0 is the header type 0 only when the adapter has a header and the preference
     * "isFullMarks" plus quizId is false or absent. For quizId "q1" the key is "isFullMarksq1".
     * Every other position is type 1, and the preference is read again on every call.
     */
    override fun getItemViewType(position: Int): Int {
        val isFullMarks =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "isFullMarks$quizId",
                false
            )
        if (position == 0 && !hasNoHeader && !isFullMarks) return 0
        else return 1
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Opens a bottom sheet for reporting the question, with a peek height of 2000 pixels set
     * without animation.
     */
    inner class ReportClickListener(
        private val question: Question,
        private val binding: ItemViewSolutionChildBinding
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val bottomSheetDialog = BottomSheetDialog(context)
            val binding = ReportQuizQuestionBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog.setContentView(binding.root)
            val bottomSheetBehavior = bottomSheetDialog.behavior
            bottomSheetBehavior.setPeekHeight(
                2000,
                false
            )
            bottomSheetDialog.show()

            binding.tvExcellent.setOnClickListener(ReportSubmitListener(binding, bottomSheetDialog))
            binding.tvCancel.setOnClickListener(CancelClickListener(bottomSheetDialog))
            // The sheet was already shown once above; this second show runs only while the
            // Activity is neither finishing nor destroyed. Any exception it throws is printed and
            // then swallowed.
            try {
                if (!((context as Activity).isFinishing()) && !((context as Activity).isDestroyed())) {
                    bottomSheetDialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sends the report. The trimmed description must be longer than 10 characters; otherwise a
         * toast asks for more and the sheet stays open. Ticked boxes are joined into one prefix,
         * and ErrorMessage is that prefix, " : " and the description. For example, with only the
         * wrong-answer box ticked and the text "option d is right", ErrorMessage is " Wrong Answer
         * ;  : option d is right".
         */
        inner class ReportSubmitListener(
            private val binding: ReportQuizQuestionBinding,
            private val bottomSheetDialog: BottomSheetDialog
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                val userInput = binding.tvShareWithFriend.text.toString().trim()
                if (TextUtils.isEmpty(userInput)
                    || userInput.length <= 10
                ) {
                    Toast.makeText(
                        context,
                        "Please describe the issue in atleast 4-5 words.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                var cbString = ""
                // These views are cast to CheckBox; tvOkGotIt adds the wrong-question label when
                // ticked.
                if ((binding.tvOkGotIt as CheckBox).isChecked()) {
                    cbString += " Wrong Question ; "
                }
                if ((binding.cbWrongAns as CheckBox).isChecked()) {
                    cbString += " Wrong Answer ; "
                }
                if ((binding.cbMissingImage as CheckBox).isChecked()) {
                    cbString += " Missing image or options ; "
                }
                if ((binding.cbNoSol as CheckBox).isChecked()) {
                    cbString += " No solution / insufficient explanation ; "
                }
                if ((binding.cbOtherIssues as CheckBox).isChecked()) {
                    cbString += " Other issues ; "
                }
                // The sheet is dismissed before the request is sent, so the reply arrives with the
                // sheet already closed.
                bottomSheetDialog.dismiss()
                val builder = CommonParams.Builder()
                builder.addIfNotNull(UserCacheManager(context).getToken(), "token")
                builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                builder.addIfNotNull(question.questionId, "QuestionId")
                builder.addIfNotNull("$cbString : $userInput", "ErrorMessage")
                val commonParams = CommonParams(builder)

                RestClient.getNewApiInterface().reportQuestion(commonParams.map).enqueue(
                    ReportResponseResolver(context as Activity, commonParams.toString())
                )
            }

            /**
             * Handles the report reply. Status 200 shows a thank-you toast. Any other status shows
             * a dialog with the server message, titled with the server title or, when that is
             * empty, the error string.
             */
            inner class ReportResponseResolver(activity: Activity?, requestData: String?) :
                ResponseResolver<ApiResponse?>(
                    activity, true, true,
                    "Test_ReportQuestion", requestData
                ) {
                override fun success(responseData: ApiResponse?) {
                    if (responseData!!.statusCode == 200) {
                        Toast.makeText(
                            context,
                            "Thank you for reporting. \nWe will be asking the teacher to check this again in the next 7 days.",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val title =
                            if (!TextUtils.isEmpty(responseData.title)) responseData.title else context.getString(
                                StringResources.error
                            )
                        MessageDialog(context as Activity).showTitledMessageDialog(title,
                            responseData.message,
                            context.getString(StringResources.okay),
                            false,
                            object :
                                MessageDialog.ConfirmCallback {
                                override fun onConfirm() {
                                    // reopen the report sheet of this question
                                    this@ReportClickListener.binding.tvReport.performClick()
                                }
                            })
                    }
                }

                override fun onApiError(error: APIError?) {
                }
            }
        }
    }

    /**
     * Closes the report sheet without sending anything.
     */
    class CancelClickListener(private val bottomSheetDialog: BottomSheetDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Asks the server to open a discussion of this question within quizId, logging an analytics
     * event before the request.
     */
    inner class DiscussClickListener(private val question: Question) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull(UserCacheManager(context).getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(quizId, "QuizId")
            builder.addIfNotNull(question.questionId, "QuestionId")
            val commonParams = CommonParams(builder)

            FirebaseAnalytics.getInstance(context)
                .logEvent("TestResultScr_discuss_question_click", null)
            RestClient.getNewApiInterface().discussQuestion(
                commonParams.map
            ).enqueue(
                DiscussResponseResolver(context as Activity, commonParams.toString())
            )
        }

        /**
         * A successful reply whose message contains "href" goes to CommonUtil.openHtmlLink, and a
         * generic error toast shows if that throws. Any other success shows the message in a
         * dialog, or the discuss_test_que_success string when the message is null, with an OK
         * button that does nothing more. A failed reply shows errorMessage as a toast only when it
         * is non-empty.
         */
        inner class DiscussResponseResolver(activity: Activity?, requestData: String?) :
            ResponseResolver<ApiResponse?>(
                activity,
                true,
                true,
                "Forum_DiscussQuestion", requestData
            ) {
            override fun success(responseData: ApiResponse?) {
                if (responseData!!.isSuccess) {
                    val msg = responseData.message
                    if (!TextUtils.isEmpty(msg) && msg.contains("href")) {
                        try {
                            CommonUtil.openHtmlLink(context as Activity, msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                context,
                                StringResources.something_went_wrong,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        MessageDialog(context as Activity).showTitledMessageDialog(
                            null,
                            responseData.message ?: context.getString(StringResources.discuss_test_que_success), "OK", true, object :
                                MessageDialog.ConfirmCallback {
                                override fun onConfirm() {
                                }
                            })
                    }
                } else {
                    if (!TextUtils.isEmpty(responseData.errorMessage)) Toast.makeText(context, responseData.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onApiError(error: APIError) {
            }
        }
    }
}
