/*
 * Visibility shorthands: show and setVisible make a view VISIBLE, and hide and setGone make it
 * GONE.
 */
package com.valmerix.ui

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}
