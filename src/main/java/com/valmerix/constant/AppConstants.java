/*
 * Holds app-wide constants and mutable static state: purchase-reason codes with matching label and
 * response arrays, payment mode codes, shared date formatters, key strings, and flags such as
 * search and sync status that other code reads and writes directly. The non-final fields are plain
 * statics, so one value is shared across the whole process and is lost when the process ends.
 */
package com.valmerix.constant;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The lint suppression covers the two SimpleDateFormat fields built without an explicit Locale,
 * which therefore follow the device default locale.
 */
@SuppressLint("SimpleDateFormat")
public final class AppConstants {

    /**
     * Reason codes double as indices into REASON_LABELS and REASON_RESPONSES: 0 not affordable, 1
     * buy later, 2 payment options, 3 question. Codes 4 and 5 have no entry in either array, so
     * using them as indices throws ArrayIndexOutOfBoundsException.
     */
    public static final Integer REASON_QUESTION = 3;
    public static final Integer REASON_OTHER_5 = 5;
    public static final Integer REASON_BUY_LATER = 1;
    public static final Integer REASON_OTHER_4 = 4;
    public static final Integer REASON_SHOW_PAYMENT_OPTIONS = 2;
    public static final Integer REASON_NOT_AFFORDABLE = 0;

    public static final String[] REASON_LABELS = {
            "I am not able to afford this",
            "I will buy later",
            "Show me the payment options",
            "I have a question"
    };

    public static final String[] REASON_RESPONSES = {
            "Thank you for letting us know, we will consider your request and get back to you.",
            "Prices might rise soon! Any idea by when will you buy?",
            "",
            "Please share your reason, and we'll try our best to provide a solution"
    };

    /**
     * Payment modes, as CommonUtil.getPaymentThrough names them.
     */
    public static final Integer PAYMENT_TYPE_CARD = 0;
    public static final Integer PAYMENT_TYPE_NETBANKING = 1;
    public static final Integer PAYMENT_TYPE_UPI = 2;
    public static final Integer PAYMENT_TYPE_GPAY = 3;
    public static final Integer PAYMENT_TYPE_PHONEPE = 4;
    public static final Integer PAYMENT_TYPE_WALLET = 5;
    /**
     * These aliases share values with the PAYMENT_TYPE codes, so UPI_OPTION and PAYMENT_TYPE_UPI
     * are both 2.
     */
    public static final Integer CARD_INT_OPTION = PAYMENT_TYPE_CARD;
    public static final Integer UPI_OPTION = PAYMENT_TYPE_UPI;
    public static final Integer GPAY_OPTION = PAYMENT_TYPE_GPAY;
    public static String newbundleImage = "";
    public static final Integer PHONEPE_OPTION = PAYMENT_TYPE_PHONEPE;

    public static String lastSearchQuery = "";
    public static boolean isSearchActive = false;

    /**
     * SimpleDateFormat keeps internal state while formatting and parsing, so these shared
     * instances need external synchronization if used from more than one thread.
     */
    public static final SimpleDateFormat DATE_FORMAT_UNDERSCORE = new SimpleDateFormat("dd_MM_yyyy");
    public static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Fixed to Locale.US so the AM/PM marker and digits stay the same whatever the device locale.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT =
            new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

    public static int NO_POSITION = -1;
    public static final Integer DEFAULT_VALUE = 0;
    public static final Integer INITIAL_VALUE = 0;

    public static final String LAST_ACCESSED_COURSES_IDS_KEY = "last_accessed_courses_ids";
    public static final String NOT_ACCESSED_COURSES_IDS_KEY = "not_accessed_courses_ids";
    public static final String NOT_ACCESSED_COURSES_LIST_KEY = "not_accessed_courses_list";

    public static boolean isPendingSync = false;

    static {
        new ArrayList<>();
    }

    public static int sortMode = 1;
    public static String CARRIER_NAME_KEY = "carrier_name";
    public static String COUNTRY_CODE_KEY = "country_code";
    public static int viewMode = 1;
    public static boolean isContentPageOpen = false;

    public static final CharSequence[] REPORT_REASONS = {"Not Educational", "Spam/Incorrect", "Offensive"};

    public static boolean isLoggedOutCache = false;

    public static final String ANALYSIS_VISITS_KEY = "Analysis_visisits";
    public static final String CHANGE_EXAM_VISITS_KEY = "Change exma visits";

    public static final String SELECTED_PLAN_POSITION_KEY = "selcted_plan_position";
    public static final String COUPON_DISCOUNT_KEY = "coupon discount";
    public static final String PARTNER_COURSE_KEY = "partnercourse";

    public static kotlin.time.TimeSource timeSource;
    public static Long lastSyncTime = 0L;
}
