/*
 * Collects a gift recipient's name, email and contact number, and flags each field as the user
 * types. onStart looks up the SubscriptionViewModel scoped to the host activity, so it is the same
 * instance that other fragments of that activity get. It also logs a view event to Firebase
 * Analytics, wires the proceed button to a ViewClickListener with code 14, and attaches one
 * TextWatcher per field. Each watcher checks only its own field in afterTextChanged and writes the
 * result to that field's error.
 */
package com.valmerix.ui.gifting.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.lifecycle.ViewModelProvider
import com.valmerix.activity.ViewClickListener
import com.valmerix.databinding.LayoutGiftEnterUserDetailBinding
import com.valmerix.util.InputValidator
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class AddUserGiftingDetailsFragments : HiltGiftingDetailsFragmentBase<LayoutGiftEnterUserDetailBinding>(LayoutGiftEnterUserDetailBinding::inflate) {

    lateinit var subscriptionViewModel: SubscriptionViewModel
    private lateinit var validateEditText:InputValidator

    companion object {
        const val DEFAULT_ZERO_CODE = 0
    }

    override fun onStart() {
        super.onStart()
        subscriptionViewModel = ViewModelProvider(requireActivity()).get(
            SubscriptionViewModel::class.java)
        // Logged on every start, not once per fragment instance.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Popup_gift_user_details_view", null)

        binding!!.tvProceedToPayment.setOnClickListener(ViewClickListener(this,14))
        binding!!.etNameGift.addTextChangedListener(textWatcher)
        binding!!.etEmailGift.addTextChangedListener(EmailAddressWatcher)
        binding!!.etPhoneGift.addTextChangedListener(ContactNumberWatcher)
    }

    override fun onBindingCreated(viewBinding: LayoutGiftEnterUserDetailBinding) {
        validateEditText = InputValidator(requireActivity())
    }


    override fun onResume() {
        super.onResume()


    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * A name is valid once non-empty; clearing the message and turning off error display together
     * remove the error from the field.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding!!.filledTextFieldGiftName.error = "Please enter name"
            }
            else {
                binding!!.filledTextFieldGiftName.error = null
                binding!!.filledTextFieldGiftName.isErrorEnabled = false
            }
        }
    }
    /**
     * Email is checked in two steps: emptiness first, returning early so the empty case keeps its
     * own message, and then the Android EMAIL_ADDRESS pattern.
     */
    private val EmailAddressWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding!!.filledTextFieldEmail.error = "Please enter email"
                return
            }

            val loginemail = s.toString()
            if (!Patterns.EMAIL_ADDRESS.matcher(loginemail).matches()) {
                binding!!.filledTextFieldEmail.error = "Enter your valid email"
            }else {
                binding!!.filledTextFieldEmail.error = null
                binding!!.filledTextFieldEmail.isErrorEnabled = false
            }
        }
    }
    /**
     * The contact number is checked for emptiness only, so any non-empty text, digits or not,
     * clears the error.
     */
    private val ContactNumberWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding!!.filledTextFieldPhone.error = "Please enter contact number"
            }else {
                binding!!.filledTextFieldPhone.error = null
                binding!!.filledTextFieldPhone.isErrorEnabled = false
            }
        }
    }
}
