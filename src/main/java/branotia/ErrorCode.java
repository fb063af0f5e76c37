/*
 * Enumerates error codes, each with a fixed integer. The static block builds two lookup maps,
 * number to constant and constant to number, so callers can convert either way. The numbers run
 * from 0 to 41 and then jump to 43, so map.get(42) returns null like any other unused number.
 */
package branotia;

import java.util.HashMap;
import java.util.Map;

public enum ErrorCode {
    NONE(0),
    OPT_VERIFY_FAILED(1),
    ACCOUNT_CHANGE(2),
    OTP_SCREEN_CLOSE(3),
    PIN_SCREEN_CLOSE(4),
    PAY_SCREEN_CLOSE(5),
    BANK_ACCOUNTID_NOT_FOUND(6),
    OTP_EXCEEDED(7),
    RESEND_EXCEEDED(8),
    PHONE_CHANGE(9),
    PHONE_HASH_MISMATCH(10),
    PAYPIN_DISABLED(11),
    PAYPIN_VERIFICATION_EXCEEDED(12),
    PUBLIC_KEY_EXPIRED(13),
    UNVERIFIED_CUSTOMER(14),
    FORGOT_PIN(15),
    INVALID_TIMESTAMP(16),
    INVALID_BANK_CERTIFICATE(17),
    MERCHANT_ID_MISMATCH(18),
    PAYMENT_TIMESTAMP_OLD(19),
    VERIFY_OTP_SCREEN(20),
    CREATE_PIN_SCREEN(21),
    PAYMENT_CALL(22),
    CHANGE_PIN_SCREEN(23),
    ENABLE_DISABLE_FP_SCREEN(24),
    PAYMENT_SCREEN(25),
    CA_NOT_ENOUGH_BALANCE(26),
    NOT_ENOUGH_BALANCE(27),
    GREATER_INT_VALUE(28),
    MERCHANT_DISABLED(29),
    PAYMENT_TIMEOUT(30),
    SETUP_CODE_TIMEOUT(31),
    CUSTOMER_DEACTIVATED(32),
    UNKNOWN_ERROR(33),
    PAYPIN_SETUP_FAILED(34),
    SDK_MODE_CHANGE(35),
    BANK_APP_CHECKOUT_FAILED(36),
    NB_LANDING_SCREEN_CLOSE(37),
    INVALID_CURRENCY_EXPONENT(38),
    ZERO_INT_VALUE(39),
    ACCOUNT_FLAGGED(40),
    SDK_INIT_BLOCKED(41),
    VERIFICATION_ATTEMPTS_EXCEEDED(43);
    
    public static final Map<Integer, ErrorCode> map;
    public static final Map<ErrorCode, Integer> mapStr;
    /**
     * The number returned by getErrorCode and used as the key in map and the value in mapStr.
     */
    public final int errorCode;

    private ErrorCode(int errorCode2) {
        this.errorCode = errorCode2;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    static {
        // Both maps are created in the static block because enum constants are built before it
        // runs, so values() is complete here and every constant is added.
        map = new HashMap<>();
        mapStr = new HashMap<>();
        for (ErrorCode errorCode2 : values()) {
            map.put(Integer.valueOf(errorCode2.errorCode), errorCode2);
            mapStr.put(errorCode2, Integer.valueOf(errorCode2.errorCode));
        }
    }
}
