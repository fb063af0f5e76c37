/*
 * Shows the response to a question asked on the AskValmerixAi screen. The loading views are always
 * hidden, on success and on error. On success, the answer text is shown in one of three ways. An
 * empty answer shows the server message as plain text. Answers with images or ordered lists are
 * loaded into a WebView. Any other answer is rendered from HTML into the text view, with
 * subscripts and superscripts made smaller.
 */
package com.valmerix.activity

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.valmerix.datamodels.ForumAnswerData
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import java.util.regex.Pattern

class SaveForumPostCallback(
    val answerTimeStart: AskValmerixAi,
    val startTime: Long,
    params: String
) : ResponseResolver<ForumAnswerData>(answerTimeStart, false, true, "SaveForumPost", params) {

    override fun success(data: ForumAnswerData) {
        val endTime = System.currentTimeMillis() - startTime
        endTime.toString()
        var string = "<b>"
        val askValmerixAi = answerTimeStart
        askValmerixAi.getBinding().answerContainer.visibility = View.VISIBLE
        // A null or empty answer shows data.message instead. The answer actions row and the
        // WebView content are left as they are.
        if (data.answerText == null || data.answerText == "") {
            askValmerixAi.getBinding().tvAnswer.visibility = View.VISIBLE
            askValmerixAi.getBinding().webViewAnswer.visibility = View.GONE
            askValmerixAi.getBinding().tvAnswer.text = data.message
            askValmerixAi.getBinding().loadingView.visibility = View.GONE
            askValmerixAi.getBinding().loadingLayout.visibility = View.GONE
        } else if (data.answerText.contains("<img") || data.answerText.contains("<ol")) {
            askValmerixAi.getBinding().loadingView.visibility = View.GONE
            askValmerixAi.getBinding().loadingLayout.visibility = View.GONE
            askValmerixAi.getBinding().tvAnswer.visibility = View.GONE
            askValmerixAi.getBinding().webViewAnswer.visibility = View.VISIBLE
            val data1 = data.answerText
            // Each image gets an inline max-width of 100% so it scales down to the WebView width,
            // and a white background. The pattern has no regex special characters, so it matches
            // the literal text of the tag opening followed by a space.
            val pattern = Pattern.compile("<img ")
            val nativePattern = pattern.pattern()
            val matcher = Pattern.compile(nativePattern).matcher(data1)
            val replaceAll = matcher.replaceAll("<img style='max-width: 100%; background-color:#FFFFFF' ")
            val pattern2 = Pattern.compile("\"")
            val nativePattern2 = pattern2.pattern()
            val matcher2 = Pattern.compile(nativePattern2).matcher(replaceAll)
            val replaceAll2 = matcher2.replaceAll("\"")
            // The HTML document sets black text on a white body.
            val doc = "<html><head><style type=\"text/css\">body{color: #000; background-color: #fff;}</style></head><body>" + replaceAll2 + "</body></html>"
            val webView = askValmerixAi.getBinding().webViewAnswer
            val mimeType = "text/html; charset=utf-8"
            string = string + doc + "</b>"
            // The WebView is used because a text view cannot lay out images or numbered lists the
            // way this HTML needs.
            webView.loadDataWithBaseURL("", string, mimeType, "UTF-8", "")
        } else {
            askValmerixAi.getBinding().loadingView.visibility = View.GONE
            askValmerixAi.getBinding().loadingLayout.visibility = View.GONE
            askValmerixAi.getBinding().tvAnswer.visibility = View.VISIBLE
            askValmerixAi.getBinding().answerActions.visibility = View.VISIBLE
            askValmerixAi.getBinding().webViewAnswer.visibility = View.GONE
            // Answers with a subscript are drawn in the bundled Roboto Black font.
            if (data.answerText.contains("<sub>")) {
                val font = Typeface.createFromAsset(askValmerixAi.assets, "fonts/roboto_black.ttf")
                askValmerixAi.getBinding().tvAnswer.setTypeface(font)
            }
            askValmerixAi.getBinding().tvAnswer.visibility = View.VISIBLE
            try {
                // Render subscripts and superscripts in a smaller font
                val SummaryString = data.answerText
                // The four replacements add two small tags inside each sub and sup tag, for
                // example H<sub>2</sub>O becomes H<sub><small><small>2</small></small></sub>O, so
                // the raised and lowered text renders smaller. The replacement strings contain no
                // dollar signs or backslashes, so replaceAll inserts them literally.
                val pattern3 = Pattern.compile("<sub>")
                val nativePattern2 = pattern3.pattern()
                val replaced = Pattern.compile(nativePattern2).matcher(SummaryString).replaceAll("<sub><small><small>")
                    .toString()
                val pattern4 = Pattern.compile("</sub>")
                val nativePattern4 = pattern4.pattern()
                val replaced2 = Pattern.compile(nativePattern4).matcher(replaced).replaceAll("</small></small></sub>")
                    .toString()
                val pattern5 = Pattern.compile("<sup>")
                val nativePattern6 = pattern5.pattern()
                val replaced3 = Pattern.compile(nativePattern6).matcher(replaced2).replaceAll("<sup><small><small>")
                    .toString()
                val pattern6 = Pattern.compile("</sup>")
                val nativePattern8 = pattern6.pattern()
                val formattedHtml = Pattern.compile(nativePattern8).matcher(replaced3).replaceAll("</small></small></sup>").toString()
                // The formatted HTML is kept on the activity before conversion, so the activity
                // holds the same markup that was displayed.
                askValmerixAi.formattedAnswer = formattedHtml
                val spanned: Spanned = CommonUtil.fromHtml(formattedHtml)
                val trimmedAnswer = SpannableStringBuilder(CommonUtil.trimSpannable(spanned.length, spanned))
                askValmerixAi.getBinding().tvAnswer.text = trimmedAnswer
            } catch (e: Exception) {
                // If formatting or conversion throws, the raw answer is converted from HTML
                // without the size changes or the trim.
                askValmerixAi.getBinding().tvAnswer.text = CommonUtil.fromHtml(data.answerText)
            }
        }
    }

    override fun onApiError(apiError: APIError) {
        val endTime = System.currentTimeMillis() - startTime
        endTime.toString()
        // On an API error, only the loading indicators are hidden. The answer container and text
        // are not changed.
        answerTimeStart.getBinding().loadingView.visibility = View.GONE
        answerTimeStart.getBinding().loadingLayout.visibility = View.GONE
    }
}
