// Stand-in for Razorpay's custom-UI UPI address check callback (see Razorpay). The code's callers
// take the answer in one of two forms, with the details or as a bare yes or no, so both are here.
package com.razorpay;

import org.json.JSONObject;

public interface ValidateVpaCallback {
    default void onResponse(JSONObject response) {
    }

    default void onResponse(boolean valid) {
    }

    void onFailure();
}
