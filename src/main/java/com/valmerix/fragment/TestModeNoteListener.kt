/*
 * On click, builds an alert from the demo-dialog layout, with the view named viewPagerA showing
 * the test-mode title and button_pay_now showing the note. The view tvVPALabel gets a
 * MultiActionClickListener2 bound to the alert. The alert is shown only while the host activity is
 * neither finishing nor destroyed. After it is shown, its window gets a transparent background
 * inset by 20 px on every side. Any exception raised while showing it is swallowed.
 */
package com.valmerix.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.TextView
import com.valmerix.StringResources
import com.valmerix.databinding.DialogTestDemoBinding

class TestModeNoteListener(private val fragment: DynamicTestBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        val message: String =
            fragment.getString(StringResources.test_mode_note)
        val title: String = fragment.getString(StringResources.test_mode)
        val activity = fragment.requireActivity()

        val binding = DialogTestDemoBinding.inflate(activity.getLayoutInflater())

        val dialogBuilder = AlertDialog.Builder(activity)
            .setView(binding.getRoot())
        // The alert is created before its views are filled because the click listener below needs
        // the alert instance.
        val alert = dialogBuilder.create()

        (binding.viewPagerA as TextView).text = title
        (binding.button_pay_now as TextView).text = message
        (binding.tvVPALabel as TextView).setOnClickListener(com.valmerix.Course.MultiActionClickListener2(alert, 12))

        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                alert.show()
                if (alert.getWindow() != null) {
                    // The window is checked for null first, and this background is applied only
                    // after show().
                    val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
                    val inset: Drawable = InsetDrawable(backgroundDrawable, 20)
                    alert.getWindow()!!.setBackgroundDrawable(inset)
                }
            }
        } catch (ignore: Exception) {
        }
    }
}
