/*
 * Groups a list of OfflineNotification records under one catId for Gson and parcels. The parcel
 * holds catId followed by the typed list, read back in the same order.
 */
package com.valmerix.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfflineNotificationObject implements Parcelable {
    @Expose
    @SerializedName("catId")
    private String catId;
    /**
     * Null when the JSON has no data key. A null list parcels as null, not as an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<OfflineNotification> data = null;

    /**
     * The order here must mirror writeToParcel: catId first, then the list through
     * OfflineNotification.CREATOR.
     */
    public OfflineNotificationObject(Parcel in) {
        this.catId = in.readString();
        this.data = in.createTypedArrayList(OfflineNotification.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catId);
        dest.writeTypedList(data);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<OfflineNotificationObject> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new OfflineNotificationObject(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new OfflineNotificationObject[size];
        }
    };

    public final ArrayList<OfflineNotification> getData() {
        return data;
    }

    /**
     * Stores the given list reference; later changes made through that list are visible here.
     */
    public final void setData(ArrayList<OfflineNotification> data) {
        this.data = data;
    }
}
