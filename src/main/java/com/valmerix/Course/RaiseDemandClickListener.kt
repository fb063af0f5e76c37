/*
 * Validates the raise-demand sheet. When a type is chosen and a topic is given, it opens search
 * results carrying the demand. The submit event is logged on every click, valid or not.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import com.valmerix.ViewIds
import com.valmerix.activity.SearchResultActivity
import com.valmerix.util.InputValidator
import com.google.android.material.bottomsheet.BottomSheetDialog

class RaiseDemandClickListener(
    private val activity: CourseActivity,
    private val bundle: Bundle,
    private val radioGroup: RadioGroup,
    private val topicNameInput: EditText,
    private val bottomSheetDialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.firebaseAnalytics.logEvent("Raise_Demand_Submit", bundle)
        // This toast does not return, so the topic is still checked below in the same click.
        if (radioGroup.checkedRadioButtonId == -1) {
            Toast.makeText(
                activity.activity,
                "Please select a type",
                Toast.LENGTH_SHORT
            ).show()
        }
        var demandType = 0
        if (InputValidator(
                activity.activity
            ).requireNotBlank(topicNameInput, "Please enter a related topic")
            && radioGroup.checkedRadioButtonId != -1
        ) {
            // Maps the checked radio button to a code: document gives 1, video 2 and test 3. Any
            // other checked id leaves 0.
            demandType =
                if (radioGroup.checkedRadioButtonId == ViewIds.rbDocument) 1 else demandType
            demandType =
                if (radioGroup.checkedRadioButtonId == ViewIds.rbVideo) 2 else demandType
            demandType =
                if (radioGroup.checkedRadioButtonId == ViewIds.rbTest) 3 else demandType

            activity.viewModel.firebaseAnalytics.logEvent(
                "CourseScr_improve_raise_demand_click",
                null
            )
            val arg = Bundle().apply {
                // trim with it <= ' ' strips spaces and control characters from both ends. For
                // example, "  algebra\n" becomes "algebra".
                putString("query", topicNameInput.text.toString().trim { it <= ' ' })
                putInt("caseAskQ", 3)
                putInt("DemandType", demandType)
                putString(
                    "courseId",
                    activity.viewModel.courseId
                )
                putBoolean("isFromQuestion", true)
            }
            val intent = Intent(activity, SearchResultActivity::class.java).apply {
                putExtras(arg)
            }
            // The sheet is dismissed only while the activity is not finishing, but the search
            // screen starts either way.
            if (!activity.activity.isFinishing) bottomSheetDialog.dismiss()
            activity.startActivity(intent)
        }
    }
}
