/*
 * Wraps a course-details response: a status and message, the Course itself, its content items, its
 * sub-courses, and rating and enrolment totals, all filled by Gson from the annotated keys. The
 * up-next fields, isPurchased and isCourseVisitedSecondTime have no JSON mapping and are set
 * through their setters. writeToParcel and the Parcel constructor must handle fields in the same
 * order. Course.CREATOR and the ContentItem4 class loader are used to rebuild the nested objects.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseDetailsObject implements Parcelable {
    @Expose@SerializedName("status")private int status;
    @Expose@SerializedName("message")private String message;
    @Expose@SerializedName("courseDetails")private Course courseDetails;
    /**
     * Not written to the Parcel, so it reads back false after a round trip.
     * isCourseVisitedSecondTime is parceled.
     */
    boolean isPurchased;
    private boolean isCourseVisitedSecondTime;
    @Expose@SerializedName("lastUpdateTime")private String lastUpdateTime;
    /**
     * These totals are separate from the same-named fields inside courseDetails, and this getter
     * does not read the nested Course.
     */
    @Expose@SerializedName("avgRating")private float avgRating;
    @Expose@SerializedName("usersRated")private int usersRated;
    @Expose@SerializedName("enrolled")private int enrolled;
    /**
     * Matched against the capitalised key "SubCourses". A typed list is used for it when
     * parceling.
     */
    @Expose@SerializedName("SubCourses")private ArrayList<Course> subCourses;
    @Expose@SerializedName("CourseContentList")private ArrayList<ContentItem4> courseContentList;
    private boolean isUpNextInfinity;
    private String upNextCourseTitle;
    private int upNextCurrentBundleId;
    private ArrayList<ContentItem4> upNextcourseContentList;

    public CourseDetailsObject() {
    }

    public void setCourseVisitedSecondTime(boolean courseVisitedSecondTime) {
        isCourseVisitedSecondTime = courseVisitedSecondTime;
    }

    public void setUpNextCurrentBundleId(int upNextCurrentBundleId) {
        this.upNextCurrentBundleId = upNextCurrentBundleId;
    }

    public int getUpNextCurrentBundleId() {
        return upNextCurrentBundleId;
    }

    public void setUpNextCourseContentList(ArrayList<ContentItem4> upNextcourseContentList) {
        this.upNextcourseContentList = upNextcourseContentList;
    }

    public void setUpNextInfinity(boolean upNextInfinity) {
        isUpNextInfinity = upNextInfinity;
    }

    public String getUpNextCourseTitle() {
        return upNextCourseTitle;
    }

    public boolean isUpNextInfinity() {
        return isUpNextInfinity;
    }

    public ArrayList<ContentItem4> getUpNextCourseContentList() {
        return upNextcourseContentList;
    }

    public void setUpNextCourseTitle(String upNextCourseTitle) {
        this.upNextCourseTitle = upNextCourseTitle;
    }

    public boolean isCourseVisitedSecondTime() {
        return isCourseVisitedSecondTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setSubCourses(ArrayList<Course> subCourses) {
        this.subCourses = subCourses;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public ArrayList<ContentItem4> getCourseContentList() {
        return this.courseContentList;
    }
    public int describeContents() {
        return 0;
    }
    public float getAvgRating() {
        return avgRating;
    }
    public Course getCourseDetails() {
        return courseDetails;
    }
    public int getEnrolled() {
        return enrolled;
    }
    public int getStatus() {
        return status;
    }
    public String getMessage() {
        return message;
    }
    public int getUsersRated() {
        return usersRated;
    }
    public ArrayList<Course> getSubCourses() {
        return subCourses;
    }
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the course's own data, so readParcelable
        // can rebuild it. A null course is written as null and read back as null.
        dest.writeParcelable(this.courseDetails, flags);
        dest.writeList(this.courseContentList);
        // writeTypedList stores no class names, so the reader has to supply Course.CREATOR. A null
        // list here comes back as null, while the writeList lists around it come back empty.
        dest.writeTypedList(this.subCourses);
        dest.writeString(this.lastUpdateTime);
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeFloat(this.avgRating);
        dest.writeInt(this.enrolled);
        dest.writeInt(this.usersRated);
        dest.writeByte(this.isUpNextInfinity ? (byte) 1 : (byte) 0);
        dest.writeString(this.upNextCourseTitle);
        dest.writeInt(this.upNextCurrentBundleId);
        dest.writeList(this.upNextcourseContentList);
        dest.writeByte(this.isCourseVisitedSecondTime ? (byte) 1 : (byte) 0);
    }
    public CourseDetailsObject(Parcel in) {
        // Reads fields in the same order writeToParcel writes them. A mismatch shifts every later
        // read.
        this.courseDetails = in.readParcelable(Course.class.getClassLoader());
        // readList adds into an existing list, so a new list is made first. Each ContentItem4 goes
        // through Parcel.writeValue and needs a type that method supports.
        this.courseContentList = new ArrayList<>();
        in.readList(this.courseContentList, ContentItem4.class.getClassLoader());
        // Pairs with writeTypedList and returns null when null was written.
        this.subCourses = in.createTypedArrayList(Course.CREATOR);
        this.lastUpdateTime = in.readString();
        this.status = in.readInt();
        this.message = in.readString();
        this.avgRating = in.readFloat();
        this.enrolled = in.readInt();
        this.usersRated = in.readInt();
        this.isUpNextInfinity = in.readByte() != 0;
        this.upNextCourseTitle = in.readString();
        this.upNextCurrentBundleId = in.readInt();
        // Like courseContentList, a null up-next list becomes an empty list after unparceling.
        upNextcourseContentList = new ArrayList<>();
        in.readList(this.upNextcourseContentList, ContentItem4.class.getClassLoader());
        this.isCourseVisitedSecondTime = in.readByte() != 0;
    }
    public static final Creator<CourseDetailsObject> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new CourseDetailsObject(source);
        }
        @Override
        public Object[] newArray(int size) {
            return new CourseDetailsObject[size];
        }
    };
}
