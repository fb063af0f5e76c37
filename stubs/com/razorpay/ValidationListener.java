// Stand-in for Razorpay's custom-UI field validation callback (see Razorpay).
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationSuccess();

    void onValidationError(Map<String, String> error);
}
