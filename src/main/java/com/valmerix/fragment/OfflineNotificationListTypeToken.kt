/*
 * This subclass keeps the ArrayList<OfflineNotification> type past erasure so Gson can deserialize
 * the notification list.
 */
package com.valmerix.fragment

import com.valmerix.util.OfflineNotification
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OfflineNotificationListTypeToken : TypeToken<ArrayList<OfflineNotification>>()
