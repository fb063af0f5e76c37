/*
 * Runs an exam search when the keyboard's search action is pressed and the trimmed input has at
 * least two characters, so " ab " searches but " a " does not.
 */
package com.valmerix.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ExamSearchEditorListener(val activity: ExamSearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            var state = activity.binding

            if((state!!.searchInput as android.widget.EditText).text.trim().length >=2){
                activity.searchExams((activity.binding!!.searchInput as android.widget.EditText).text.toString())
            }
        }
        // Returning true consumes every editor action, including other actions and queries that
        // are too short.
        return true
    }
}
