/*
 * Maps one notification from JSON through Gson and carries it between Android components as a
 * Parcelable. The parcel layout is fixed: presence-flagged seq and day, then ten strings, then the
 * typed button list. The Parcel constructor reads it back field by field in the same order. Only
 * some fields have getters.
 */
package com.valmerix.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.valmerix.service.OfflineNotiButtons;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfflineNotification implements Parcelable {

    /**
     * The SerializedName keys must match the JSON exactly, including case. Expose only has an
     * effect when the Gson instance is built to exclude fields without it.
     */
    @Expose
    @SerializedName("Seq")
    private Integer seq;
    @Expose
    @SerializedName("Day")
    private Integer day;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Links")
    private String links;
    @Expose
    @SerializedName("Time")
    private String time;
    @Expose
    @SerializedName("Img")
    private String img;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Source")
    private String source;
    @Expose
    @SerializedName("youtube_ImageLink")
    private String youtubeImageLink;
    @Expose
    @SerializedName("notificationTypeName")
    private String notificationTypeName;
    @Expose
    @SerializedName("NotificationTypeId")
    private String notificationTypeId;

    /**
     * Stays null when the JSON has no Buttons key. A null list is written as -1 and read back as
     * null, so null survives a parcel round trip.
     */
    @Expose
    @SerializedName("Buttons")
    private ArrayList<OfflineNotiButtons> buttons = null;

    /**
     * Must read in exactly the order writeToParcel writes; any mismatch shifts every later field.
     * For example, seq = 5 arrives as byte 1 then int 5, while a null seq arrives as byte 0 with
     * no int after it.
     */
    public OfflineNotification(Parcel in) {
        if (in.readByte() == 0) {
            this.seq = null;
        } else {
            this.seq = in.readInt();
        }
        if (in.readByte() == 0) {
            this.day = null;
        } else {
            this.day = in.readInt();
        }
        this.title = in.readString();
        this.description = in.readString();
        this.links = in.readString();
        this.time = in.readString();
        this.img = in.readString();
        this.type = in.readString();
        this.source = in.readString();
        this.youtubeImageLink = in.readString();
        this.notificationTypeName = in.readString();
        this.notificationTypeId = in.readString();
        // Rebuilds each button with OfflineNotiButtons.CREATOR, matching the writeTypedList call
        // on the writing side.
        this.buttons = in.createTypedArrayList(OfflineNotiButtons.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A presence byte is needed because writeInt cannot express null, and unboxing a null
        // Integer would throw.
        if (this.seq == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seq);
        }
        if (this.day == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(day);
        }
        // writeString accepts null and readString returns it, so the string fields need no
        // presence flag.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(links);
        dest.writeString(time);
        dest.writeString(img);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeString(youtubeImageLink);
        dest.writeString(notificationTypeName);
        dest.writeString(notificationTypeId);
        dest.writeTypedList(buttons);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public final ArrayList<OfflineNotiButtons> getButtons() {
        return buttons;
    }

    public final String getDescription() {
        return description;
    }

    public final String getImg() {
        return img;
    }

    public final String getLinks() {
        return links;
    }

    /**
     * Parcelable requires this static CREATOR. Both methods are declared with Object types but
     * always produce OfflineNotification instances.
     */
    public static final Creator<OfflineNotification> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new OfflineNotification(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new OfflineNotification[size];
        }
    };

    public final String getNotificationTypeId() {
        return notificationTypeId;
    }

    public final String getNotificationTypeName() {
        return notificationTypeName;
    }

    public final String getTime() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }
}
