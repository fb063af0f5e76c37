/*
 * Saves the outer host's correct-answer total plus the newly added answers, then shows a long
 * top-aligned toast naming the earned level, with a rotating heading and icon. The heading index
 * persists in prefs and advances only when a toast is shown. The host's showPopup flag is cleared
 * after showing.
 */
package com.valmerix.fragment

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.valmerix.StringIds
import com.valmerix.databinding.LevelToastBinding
import com.valmerix.util.CommonUtil

class StreakToastRunnable(
    private val resolver: TestResultResolver,
    private val addedCorrect: Int,
) : Runnable {

    override fun run() {
        // Does nothing while the host is detached, because requireActivity below would otherwise
        // throw.
        if (resolver.outer.activity != null && resolver.outer.isAdded) {
            // Saved before the level check, so the new total persists even when no toast appears.
            resolver.outer.levelPrefs!!.edit()
                .putInt(
                    "correct_answers",
                    resolver.outer.correctInLevel + addedCorrect
                ).apply()

            val activity: Context = resolver.outer.requireActivity()
            val binding = LevelToastBinding.inflate(resolver.outer.layoutInflater)
            val toast = Toast(activity).apply {
                setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 20)
                duration = Toast.LENGTH_LONG
                view = binding.root
            }
            // Ten answers per level: 7 + 5 = 12 gives level 1, while a total of 9 gives 0.
            val level = (resolver.outer.correctInLevel + addedCorrect) / 10
            // Returns before touching the heading index or showPopup.
            if (level == 0) return

            (binding.subHeadingView as TextView).text = "+$level level for $addedCorrect more correct answers"

            var toastIndex = resolver.outer.prefs!!.getInt("streak_toast_index", 0)
            val stringArray = activity.resources.getStringArray(StringIds.streak_toast_heading)
            (binding.headingView as TextView).text = stringArray[toastIndex].replace("Name", CommonUtil.getUserName(activity))
            val typedArray = activity.resources.obtainTypedArray(StringIds.streak_toast_icons)
            val imageIds = IntArray(typedArray.length()) { typedArray.getResourceId(it, 0) }
            typedArray.recycle()
            // Fall back to the last icon when there are fewer icons than headings
            val iconIndex = if (toastIndex >= imageIds.size) imageIds.size - 1 else toastIndex
            // An empty icon array makes iconIndex -1; the caught exception just leaves the icon
            // unset.
            try {
                (binding.iconView as ImageView).setImageResource(imageIds[iconIndex])
            } catch (ignored: Exception) {
            }
            // With three headings the index cycles 0, 1, 2, 0.
            if (toastIndex == stringArray.size - 1) {
                resolver.outer.prefs!!.edit().putInt("streak_toast_index", 0)
                    .apply()
            } else resolver.outer.prefs!!.edit()
                .putInt("streak_toast_index", toastIndex + 1).apply()
            toast.show()
            resolver.outer.showPopup = false
        }
    }
}
