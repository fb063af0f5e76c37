/*
 * Adapts one target object to five callback interfaces from TabLayout, CountryCodePicker, the PDF
 * viewer, OkHttp and jsoup, casting target to a different type inside each callback. An instance
 * therefore serves only the callbacks whose expected type matches its target, and any other
 * callback throws ClassCastException. State lives in the target, which each callback reads or
 * writes.
 */
package com.valmerix.Course

import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.widget.EditText
import com.valmerix.activity.ContentPageActivity_Depricated
import com.valmerix.activity.PhoneInputActivity
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hbb20.CountryCodePicker
import okhttp3.Call
import okhttp3.EventListener
import org.jsoup.helper.Consumer
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

class CallbackForwarder(val target: Any) : TabLayoutMediator.TabConfigurationStrategy,
		CountryCodePicker.OnCountryChangeListener, OnPageChangeListener, EventListener.Factory,
		NodeVisitor
{
	override fun onPageChanged(scrollY: Int, pageCount: Int) {
		(target as ContentPageActivity_Depricated).scrollPosition = scrollY
	}

	override fun onCountrySelected() {
		(target as PhoneInputActivity).run {
			(binding!!.countryCodePicker as CountryCodePicker).selectedCountryCode
			val countryCode: String = (binding!!.countryCodePicker as CountryCodePicker).selectedCountryCode
			// Codes beginning with 91 cap the input at 10 characters; every other code allows 20
			// and also calls showUpdateLabels.
			if (!countryCode.startsWith("91")) {
				(binding!!.inputView as EditText).filters = arrayOf<InputFilter>(
					LengthFilter(20)
				)
				showUpdateLabels()
			} else {
				(binding!!.inputView as EditText).filters = arrayOf<InputFilter>(
					LengthFilter(10)
				)
			}
		}
	}

	override fun create(call: Call): EventListener {
		// Hands the same target listener to every OkHttp call.
		return target as EventListener
	}

	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		(target as CoursePagerAdapter).titles[position].also { tab.setText(it) }
	}

	override fun head(node: Node, depth: Int) {
		if (node is Element) {
				(target as Consumer<Element>).accept(node)
		}
	}

	override fun tail(node: Node, depth: Int) {
		super<NodeVisitor>.tail(node, depth)
	}

}
