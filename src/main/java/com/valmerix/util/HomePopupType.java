/*
 * Names popup kinds. Declaration order fixes each constant's ordinal(), so reordering changes
 * those values.
 */
package com.valmerix.util;

public enum HomePopupType {
    FORCE_UPDATE,
    NOTIFICATION_PERMISSION_SYSTEM,
    RATING,
    PAYMENT_FAILURE,
    UPDATE_APP_GOOGLE,
    NOTIFICATION_PERMISSION_USER,
    LEVEL_UP,
    SWITCH_OR_DOWNLOAD_APP,
    SEVEN_DAY_CHALLENGE,
    INFINITY
}
