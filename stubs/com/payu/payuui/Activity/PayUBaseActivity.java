// Stand-in for PayU's UI module (not served here): the payment options screen. Like the stand-in
// PaymentsActivity, it ends at once, cancelled (not paid), unless a test has set the result there.
package com.payu.payuui.Activity;

public class PayUBaseActivity extends PaymentsActivity {
}
