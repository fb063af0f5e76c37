package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valmerix.activity.ViewClickDispatcher
import com.valmerix.databinding.PaymentCodeDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.paymentparamhelper.PostData

/**
 * Bottom sheet where the user types a payment code. Submit (ViewClickDispatcher kind 7) hands the
 * code to the callback only while the sheet is shown and the post data built for this payment
 * came back with code 0.
 */
class PaymentCodeDialog(
    var postData: PostData?,
    val callback: Callback
) : BottomSheetDialogFragment() {

    interface Callback {
        fun onSubmit(code: String)
    }

    var isActive = false
    lateinit var binding: PaymentCodeDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentCodeDialogBinding.inflate(inflater, container, false)
        binding.btnSubmit.setOnClickListener(ViewClickDispatcher(this, 7))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isActive = true
    }

    override fun onStop() {
        isActive = false
        super.onStop()
    }
}
