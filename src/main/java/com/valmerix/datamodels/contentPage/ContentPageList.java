/*
 * Describes one content entry, such as a test with its quiz id, question count and duration. It
 * can be filled by Gson from JSON, by the field-by-field constructor, or from an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR is how the platform reaches that constructor when the object passes between components.
 * Several getters are aliases that return one field under another name, so changing a field
 * affects more than one getter.
 */
package com.valmerix.datamodels.contentPage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentPageList implements Parcelable {

    /**
     * Android finds this by its exact public static name; newArray supplies typed arrays when a
     * list of these is unmarshalled.
     */
    public static final Creator<ContentPageList> CREATOR = new Creator<ContentPageList>() {
        @Override
        public final ContentPageList createFromParcel(Parcel parcel) {
            return new ContentPageList(parcel);
        }

        @Override
        public final ContentPageList[] newArray(int size) {
            return new ContentPageList[size];
        }
    };

    @Expose
    @SerializedName("conId")
    private long conId;
    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("iconLink")
    private String iconLink;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("totalQuestions")
    private String totalQuestions;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("iconPath")
    private String iconPath;
    @Expose
    @SerializedName("pageNo")
    private String pageNo;
    /**
     * Not annotated, so JSON parsing with an expose-only Gson leaves it false; the ten-argument
     * constructor and the parcel set it.
     */
    private boolean isTestLocked;
    /**
     * No annotation; among this class's code, only the parcel constructor assigns it.
     */
    String guid;

    /**
     * Restores every field that writeToParcel writes, including iconLink, pageNo and guid.
     */
    public ContentPageList(Parcel parcel) {
        // Read in the same order as writeToParcel writes
        this.conId = parcel.readLong();
        this.type = parcel.readInt();
        this.courseId = parcel.readString();
        this.duration = parcel.readString();
        this.title = parcel.readString();
        this.totalQuestions = parcel.readString();
        this.quizId = parcel.readString();
        this.contentType = parcel.readString();
        this.iconPath = parcel.readString();
        this.pageNo = parcel.readString();
        this.iconLink = parcel.readString();
        this.guid = parcel.readString();
        // Reads back the single flag byte: 1 becomes true, 0 false, and any other nonzero value is
        // also taken as true.
        this.isTestLocked = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field must be written here and read in the parcel constructor at the same position,
        // or every later read shifts. For example, an extra string written just before pageNo but
        // not read would land in pageNo, and the page number would land in iconLink.
        parcel.writeLong(conId);
        parcel.writeInt(type);
        parcel.writeString(courseId);
        parcel.writeString(duration);
        parcel.writeString(title);
        parcel.writeString(totalQuestions);
        parcel.writeString(quizId);
        parcel.writeString(contentType);
        parcel.writeString(iconPath);
        parcel.writeString(pageNo);
        parcel.writeString(iconLink);
        parcel.writeString(guid);
        parcel.writeByte((byte) (isTestLocked ? 1 : 0));
    }

    public ContentPageList() {
    }

    /**
     * Leaves pageNo, iconLink and guid null. The parameter order, with quizId and title before
     * duration, differs from the field order, so String arguments can be swapped without a compile
     * error.
     */
    public ContentPageList(long conId, int type, String quizId, String title, String duration, String totalQuestions, String courseId, String contentType, String iconPath, boolean isTestLocked) {
        this.conId=conId;
        this.type=type;
        this.quizId=quizId;
        this.title=title;
        this.duration=duration;
        this.contentType=contentType;
        this.totalQuestions=totalQuestions;
        this.courseId=courseId;
        this.iconPath=iconPath;
        this.isTestLocked=isTestLocked;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final long getConId() {
        return conId;
    }

    public final long getContentId() {
        return conId;
    }

    public final String getTestId() {
        return quizId;
    }

    public final String getPageNo() {
        return pageNo;
    }

    /**
     * Returns the contentType string, not the int type field.
     */
    public final String getType() {
        return contentType;
    }

    public final String getCountText() {
        return duration;
    }

    /**
     * Returns iconPath, not iconLink.
     */
    public final String getLink() {
        return iconPath;
    }

    public final String getQuestionCount() {
        return totalQuestions;
    }


    public final String getDuration() {
        return duration;
    }

    public final String getCourseId() {
        return courseId;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are held, so no special contents are reported.
        return 0;
    }

    public final String getGuid() {
        return guid;
    }

    public final String getIconLink() {
        return iconLink;
    }

    public final String getQuizId() {
        return quizId;
    }


    public final String getTitle() {
        return title;
    }

    public final String getTotalQuestions() {
        return totalQuestions;
    }

    public final String getIconPath() {
        return iconPath;
    }

    public final boolean isTestLocked() {
        return this.isTestLocked;
    }

    /**
     * Reads the same field as isTestLocked().
     */
    public final boolean isLocked() {
        return this.isTestLocked;
    }
}
