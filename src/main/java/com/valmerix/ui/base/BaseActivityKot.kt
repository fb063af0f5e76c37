/*
 * Gives an activity a view binding built in onCreate through the subclass's inflateBinding, so
 * binding can be used only after super.onCreate returns.
 */
package com.valmerix.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseActivityKot<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun inflateBinding(): VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=inflateBinding()
    }
}
