package com.drabedor.android.twofa.enums;

/**
 * The settings actions the SDK activity runs without a payment: change the PIN, or turn
 * fingerprint use on or off.
 */
public enum SdkAction {
    CHANGE_PAYPIN,
    ENABLE_BIOMETRICS,
    DISABLE_BIOMETRICS;

    public static SdkAction fromString(String action) {
        for (SdkAction value : values()) {
            if (value.name().equalsIgnoreCase(action)) {
                return value;
            }
        }
        return null;
    }
}
