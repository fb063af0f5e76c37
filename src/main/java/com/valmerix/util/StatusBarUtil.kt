package com.valmerix.util

import android.app.Activity
import android.view.View

/**
 * Colours the status bar of a screen whose content sits in a drawer or full-height layout.
 */
object StatusBarUtil {

    @JvmStatic
    fun setColorNoTranslucentForDrawerLayout(activity: Activity, drawerLayout: View, color: Int) {
        activity.window.statusBarColor = color
    }
}
