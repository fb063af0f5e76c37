// Stand-in for PayU's UI module (not served here): the screen that would take a PayU payment. No
// payment page opens: it ends at once, cancelled (not paid), unless a test has set the result.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.os.Bundle;

public class PaymentsActivity extends Activity {
    private static int nextResultCode = RESULT_CANCELED;

    /** Sets the result code that the next payment screen ends with; for tests only. */
    public static void setNextResultForTest(int resultCode) {
        nextResultCode = resultCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(nextResultCode);
        nextResultCode = RESULT_CANCELED;
        finish();
    }
}
