/*
 * Bottom sheet that collects a UPI id, validates it on every edit and hands it to a
 * SelectionCallback. The text watcher owns the isValidUpi flag: it sets the error on the input
 * layout, stores the id into the PaymentParams, builds PostData and tints the title view blue or
 * grey. The submit view reads that flag, so only text that last passed validation reaches the
 * callback before the sheet dismisses; tapping the title view just dismisses.
 */
package com.valmerix.fragment

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.callback.SelectionCallback
import com.valmerix.databinding.IncorrectTestDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.payu.india.PostParams.PaymentPostParams
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import java.util.regex.Pattern

class UpiDialogFragment(
    private val paymentParams: PaymentParams?,
    private val paymentCallback: SelectionCallback
) : BottomSheetDialogFragment() {
    private var postData: PostData? = null
    /**
     * Written only by the text watcher and read by the submit click; starts false so an untouched
     * sheet cannot submit.
     */
    private var isValidUpi = false
    lateinit var binding: IncorrectTestDialogBinding

    private lateinit var blueTint: ColorStateList
    private lateinit var greyTint: ColorStateList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The upi_dialog layout is inflated without a parent and bound with
        // IncorrectTestDialogBinding, so its views are reached through that binding's names and
        // casts.
        val rootView = inflater.inflate(R.layout.upi_dialog,null, false)
        binding = IncorrectTestDialogBinding.bind(rootView)

        blueTint = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.blue_white)
        )

        greyTint = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.grey)
        )

        binding.attemptTestView.setOnClickListener {
            if(isValidUpi) {
                // The text is read and trimmed again at submit time; since the watcher reruns on
                // every edit, it is the same text that set the flag.
                paymentCallback.onSelected((binding.messageView as TextInputEditText).text.toString().trim())
                dismiss()
            }
        }

        (binding.messageView as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Checks run in a fixed order and the first failing one sets the message, so an
            // over-long id without @ reports only the length error.
            override fun afterTextChanged(s: Editable?) {
                // Only texts longer than 4 characters are checked; shorter ones clear the
                // error, clear the flag and leave the tint as it was.
                if(s?.length!! > 4) {
                    // The flag starts true and each failed check clears it; reaching the end with
                    // it still set marks the text valid.
                    isValidUpi = true
                    val upiValue = (binding.messageView as TextInputEditText).text.toString().trim()
                    
                    // Validation 1: Check if empty
                    if (upiValue.isEmpty()) {
                        // Text longer than four characters can still trim to empty, for example
                        // five spaces, which lands here.
                        isValidUpi = false
                        (binding.viewSolutionsView as TextInputLayout).error = " Please fill Upi id"
                        (binding.viewSolutionsView as TextInputLayout).isErrorEnabled = true
                    }
                    // Validation 2: Length must not exceed 50
                    else if (upiValue.length > 50) {
                        isValidUpi = false
                        (binding.viewSolutionsView as TextInputLayout).error = "Please fill a valid Upi id"
                        (binding.viewSolutionsView as TextInputLayout).isErrorEnabled = true
                    }
                    // Validation 3: Must contain @
                    else if (!upiValue.contains("@")) {
                        isValidUpi = false
                        (binding.viewSolutionsView as TextInputLayout).error = "Please fill a valid Upi id"
                        (binding.viewSolutionsView as TextInputLayout).isErrorEnabled = true
                    }
                    // Validation 4: Can only contain alphabets, numbers, dots(.), @ symbol, hyphens (-), and underscores (_)
                    else if (!Pattern.compile("^[a-zA-Z0-9.@_-]{2,50}$").matcher(upiValue).matches()) {
                        isValidUpi = false
                        (binding.viewSolutionsView as TextInputLayout).error = "Please fill a valid Upi id"
                        (binding.viewSolutionsView as TextInputLayout).isErrorEnabled = true
                    }
                    // All validations passed
                    else {
                        // Update payment params with valid UPI
                        paymentParams?.vpa = upiValue
                        Log.e("pay_", "verify" + paymentParams + "--" + postData)
                        
                        // Generate PostData after successful validation
                        try {
                            // A failure building PostData is printed and clears the error, but the
                            // flag stays true, so the sheet still shows as valid.
                            postData = PaymentPostParams(paymentParams, "upi").paymentPostParams
                        } catch (e: Exception) {
                            e.printStackTrace()
                            (binding.viewSolutionsView as TextInputLayout).error = null
                            (binding.viewSolutionsView as TextInputLayout).isErrorEnabled = false
                        }
                    }
                    // Valid text clears the error and tints the title view blue with white_black
                    // text; invalid text tints it grey with white text.
                    if(isValidUpi){
                        (binding.viewSolutionsView as TextInputLayout).error = ""
                        (binding.viewSolutionsView as TextInputLayout).isErrorEnabled = false

                        binding.dialogTitleView.backgroundTintList = blueTint
                        (binding.dialogTitleView as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.white_black))
                    }
                    else{
                        binding.dialogTitleView.backgroundTintList = greyTint
                        (binding.dialogTitleView as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }
                } else{
                    isValidUpi = false
                    (binding.viewSolutionsView as TextInputLayout).error = ""
                    (binding.viewSolutionsView as TextInputLayout).isErrorEnabled = false
                }
            }
        })

        // Tapping the tinted title view closes the sheet without calling the callback.
        binding.dialogTitleView.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }
}
