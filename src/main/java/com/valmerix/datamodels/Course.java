/*
 * Holds one course as it arrives from JSON and lets it travel through an Android Parcel. Gson
 * fills the fields from the keys named in @SerializedName. Flags such as added, flag,
 * isRowEnabled, showDivider and showViewMore are set by the app through setters. writeToParcel and
 * the Course(Parcel) constructor must handle the same fields in the same order, and CREATOR hands
 * that constructor to Android. Sub-courses are Course objects too, so a course tree is parceled
 * recursively. Several getters are aliases that read the same field.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Course implements Parcelable {
    @Expose@SerializedName("userId")private String userId;
    @Expose@SerializedName("couId")private String couId;
    @Expose@SerializedName("courseOwner")private String courseOwner;
    /**
     * The JSON key starts with a capital letter, unlike the other keys, so it must be matched
     * exactly. After a Parcel round trip this list is never null: a null list comes back empty.
     */
    @Expose@SerializedName("CategoryIdList")private ArrayList<CourseCategory> categoryIdArrayList;
    @Expose@SerializedName("relatedbundleList")private ArrayList<RelatedBundle> relatedBundleList;
    /**
     * Has no Gson annotation, so it is filled only by setSubCourses, setChildList or unparceling.
     * getSubCourses and getChildList return this same reference, so a caller's edits change the
     * course.
     */
    List<Course> subCourses;
    /**
     * doneContent, totalContent and completionPercentage are not written to the Parcel, so after a
     * round trip they read back as 0.
     */
    @SerializedName("doneContent")private int doneContent;
    private int totalContent;
    @SerializedName("completionPercentage")private int completionPercentage;
    /**
     * Has no Gson annotation but is parceled, so it keeps its value across a Parcel only.
     */
    public int priority;
    boolean added;
    @Expose@SerializedName("desc")private String desc;
    @Expose@SerializedName("image")private String image;
    @Expose@SerializedName("title")private String title;
    @Expose@SerializedName("name")private String name;
    /**
     * isFree compares this with exactly zero. A missing JSON price leaves it at 0.0, which counts
     * as free.
     */
    @Expose@SerializedName("price")private double price;
    @Expose@SerializedName("isInfinity")private boolean isInfinity;
    @Expose@SerializedName("docCount")private int docCount;
    /**
     * docCount/documentCount and vidCount/videoCount come from different JSON keys and are stored
     * and parceled separately. Neither value is derived from the other.
     */
    @Expose@SerializedName("documentCount")private int documentCount;
    @Expose@SerializedName("quizCount")private int quizCount;
    @Expose@SerializedName("vidCount")private int vidCount;
    @Expose@SerializedName("videoCount")private int videoCount;
    @Expose@SerializedName("enrolled")private int enrolled;
    @Expose@SerializedName("isEnrolled")private boolean isEnrolled;
    @Expose@SerializedName("progress")private int progress;
    /**
     * Has no JSON mapping and no setter, so it only changes by unparceling. isLocked() and
     * getIslock() both read it.
     */
    private boolean isLocked;
    @Expose@SerializedName("isOwner")private boolean isOwner = false;
    @Expose@SerializedName("catId")private String catId;
    @Expose@SerializedName("catName")private String catName;
    @Expose@SerializedName("catImage")private String catImage;
    @Expose@SerializedName("sortOrder")private int sortOrder;
    @Expose@SerializedName("avgRating")private float avgRating;
    @Expose@SerializedName("rated")private float rated;
    @Expose@SerializedName("numberOfSubcourses")private int numberOfSubcourses;
    /**
     * For getIdString, a value of 0 or below in id or courseId counts as unset.
     */
    @Expose@SerializedName("id")private long id;
    @Expose@SerializedName("courseId")private long courseId;
    @Expose@SerializedName("courseName")private String courseName;
    @Expose@SerializedName("usersRated")private int usersRated;
    @Expose@SerializedName("featureVideo_YT")private String featureVideoYT;
    @Expose@SerializedName("featureImage")private String featureImage;
    @Expose@SerializedName("isPurchasable")private boolean isPurchasable;
    @Expose@SerializedName("liveClassCount")private int liveClassCount;
    @Expose@SerializedName("currentbundleId")private int currentBundleId;
    @Expose@SerializedName("bundleId")private int bundleId;
    @Expose@SerializedName("selectplanamount")private String selectplanamount;
    private boolean flag;
    /**
     * Starts true, so rows are enabled unless setRowEnabled(false) is called. It is parceled,
     * unlike showDivider and showViewMore, which return as false.
     */
    private boolean isRowEnabled=true;
    private boolean showDivider;
    private boolean showViewMore;
    public String getName() {
        return name;
    }
    public int getUsersRated() {
        return usersRated;
    }
    public float getRated() {
        return rated;
    }
    public float getAvgRating() {
        return avgRating;
    }
    public int getDoneContent() {
        return doneContent;
    }
    public int getEnrolled() {
        return enrolled;
    }
    public int getDocCount() {
        return docCount;
    }
    public int getQuizCount() {
        return quizCount;
    }
    public Course() {
    }

    public int getDocumentCount() {
        return documentCount;
    }
    public int getVidCount() {
        return vidCount;
    }
    public int getVideoCount() {
        return videoCount;
    }

    public boolean isEnrolled() {
        return isEnrolled;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public int getTotalContent() {
        return totalContent;
    }

    public void setTotalContent(int totalContent) {
        this.totalContent = totalContent;
    }
    public int getCompletionPercentage() {
        return completionPercentage;
    }
    public boolean isAdded() {
        return added;
    }
    public void setAdded(boolean added) {
        this.added = added;
    }
    public int getLiveClassCount() {
        return liveClassCount;
    }
    public int describeContents() {
        return 0;
    }
    /**
     * A price of 0.0 or -0.0 gives true. Any other value, even 0.01, gives false.
     */
    public boolean isFree() {
        return price == 0;
    }
    public String getTitle() {
        return title;
    }
    public List<Course> getSubCourses() {
        return subCourses;
    }
    /**
     * String concatenation turns a null part into the text "null". For example, catName "Math" and
     * catId "7" give "Math+7", and with no category the result is "null+null".
     */
    public String getCategoryKey(){
        return catName+"+"+catId;
    }
    // Prefers id, then courseId, then couId; empty when none is set
    public String getIdString(){
        // Later checks overwrite earlier ones, which gives the priority order. For example, couId
        // "c1", courseId 12 and id 0 give "12". Adding id 57 gives "57".
        String courseId = "";
        if(!TextUtils.isEmpty(this.couId)){
            courseId = this.couId;
        }
        // Negative ids are ignored here as well as zero.
        if(this.courseId>0){
            courseId = this.courseId+"";
        }
        if(this.id>0){
            courseId = this.id+"";
        }
        return courseId;
    }
    public int getBundleId() {
        return bundleId;
    }
    public ArrayList<CourseCategory> getCategoryIdList(){
        return categoryIdArrayList;
    }
    public void setDoneContent(int doneContent) {
        this.doneContent = doneContent;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    public boolean getFlag(){
        return flag;
    }
    public String getFeatureImage() {
        return featureImage;
    }
    public String getCourseName() {
        return courseName;
    }
    public String getUserId() {
        return userId;
    }
    public String getCourseOwner(){
        return courseOwner;
    }
    public String getCouId() {
        return couId;
    }
    public String getImage() {
        return image;
    }
    public int getSortOrder() {
        return sortOrder;
    }
    public int getNumberOfSubcourses() {
        return numberOfSubcourses;
    }
    public boolean isPurchasable() {
        return isPurchasable;
    }
    public boolean isInfinity(){
        return isInfinity;
    }
    public void setRowEnabled(boolean rowEnabled) {
        isRowEnabled = rowEnabled;
    }
    public int getCurrentBundleId() {
        return currentBundleId;
    }
    public void setIsEnrolled(boolean isEnrolled){
        this.isEnrolled = isEnrolled;
    }
    public void setRated(float rated){
        this.rated = rated;
    }
    public void setSubCourses(ArrayList<Course> subCourses){
        this.subCourses = subCourses;
    }
    public void setCompletionPercentage(int completionPercentage){
        this.completionPercentage = completionPercentage;
    }
    public String getCatId() {
        return catId;
    }
    public String getCatName() {
        return catName;
    }
    public String getCategoryId() {
        return catId;
    }
    public String getCategoryName() {
        return catName;
    }
    public boolean getIslock() {
        return isLocked;
    }
    public String get_id() {
        return couId;
    }
    /**
     * An unset courseId gives "0" rather than an empty string, unlike getIdString. getId behaves
     * the same way for id.
     */
    public String getCourseId() {
        return String.valueOf(courseId);
    }
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
    public void setShowViewMore(boolean showViewMore) {
        this.showViewMore = showViewMore;
    }
    public String getId() {
        return String.valueOf(id);
    }
    public String getImageUrl() {
        return image;
    }
    public boolean isInfinityCourse() {
        return isInfinity;
    }
    /**
     * getChildList and setChildList read and write the same subCourses field as getSubCourses and
     * setSubCourses.
     */
    public List<Course> getChildList() {
        return subCourses;
    }
    public void setChildList(ArrayList<Course> childList) {
        this.subCourses = childList;
    }
    public Course(String title, String image, String couId) {
        this.title = title;
        this.image = image;
        this.couId = couId;
    }
    /**
     * Fills docCount and vidCount only. documentCount and videoCount stay 0.
     */
    public Course(String title, String image, String couId,String name,int docCount,int vidCount,int quizCount,int enrolled) {
        this.title = title;
        this.image = image;
        this.couId = couId;
        this.name = name;
        this.docCount = docCount;
        this.vidCount = vidCount;
        this.quizCount = quizCount;
        this.enrolled = enrolled;
    }
    // Placeholder entry standing for all courses
    public Course(int i) {
        // couId, id and courseId stay unset, so getIdString returns "" for this entry and getId
        // returns "0".
        this.title = "All Courses";
        this.image = "";
        this.docCount = 0;
        this.videoCount = 0;
        this.quizCount = 0;
        this.liveClassCount = 0;
    }
    /**
     * Each write here has a matching read, in the same position, in Course(Parcel). Adding,
     * removing or reordering one side alone shifts every later read and corrupts the object. Field
     * types must match too, for example a byte for each boolean.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.added ? (byte) 1 : (byte) 0);
        dest.writeString(this.couId);
        dest.writeInt(vidCount);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        dest.writeString(this.desc);
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeInt(this.docCount);
        dest.writeInt(this.quizCount);
        dest.writeInt(this.enrolled);
        dest.writeInt(this.videoCount);
        dest.writeByte(this.isEnrolled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.progress);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeString(this.catId);
        dest.writeString(this.catName);
        dest.writeString(this.catImage);
        dest.writeInt(this.sortOrder);
        dest.writeFloat(this.avgRating);
        dest.writeFloat(this.rated);
        dest.writeInt(this.numberOfSubcourses);
        dest.writeLong(this.id);
        dest.writeLong(this.courseId);
        dest.writeString(this.courseName);
        dest.writeInt(this.usersRated);
        dest.writeDouble(this.price);
        dest.writeString(this.featureImage);
        dest.writeString(this.featureVideoYT);
        dest.writeString(this.courseOwner);
        dest.writeInt(this.liveClassCount);
        dest.writeByte(this.isPurchasable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentBundleId);
        // writeList writes -1 for a null list. The matching readList then adds nothing, so null
        // becomes an empty list on the reading side.
        dest.writeList(this.relatedBundleList);
        dest.writeInt(this.bundleId);
        dest.writeByte(this.isInfinity ? (byte) 1 : (byte) 0);
        dest.writeList(this.categoryIdArrayList);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priority);
        // Each sub-course goes through Parcel.writeValue as a Parcelable, so this calls
        // writeToParcel on every nested Course in turn.
        dest.writeList(this.subCourses);
        dest.writeByte(this.isRowEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.selectplanamount);
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans come back from single
     * bytes, where any non-zero byte means true.
     */
    public Course(Parcel in) {
        this.added = in.readByte() != 0;
        this.couId = in.readString();
        this.vidCount = in.readInt();
        this.title = in.readString();
        this.userId = in.readString();
        this.desc = in.readString();
        this.image = in.readString();
        this.name = in.readString();
        this.docCount = in.readInt();
        this.quizCount = in.readInt();
        this.enrolled = in.readInt();
        this.videoCount = in.readInt();
        this.isEnrolled = in.readByte() != 0;
        this.progress = in.readInt();
        this.isOwner = in.readByte() != 0;
        this.catId = in.readString();
        this.catName = in.readString();
        this.catImage = in.readString();
        this.sortOrder = in.readInt();
        this.avgRating = in.readFloat();
        this.rated = in.readFloat();
        this.numberOfSubcourses = in.readInt();
        this.id = in.readLong();
        this.courseId = in.readLong();
        this.courseName = in.readString();
        this.usersRated = in.readInt();
        this.price = in.readDouble();
        this.featureImage = in.readString();
        this.featureVideoYT = in.readString();
        this.courseOwner = in.readString();
        this.liveClassCount = in.readInt();
        this.isPurchasable = in.readByte() != 0;
        this.currentBundleId = in.readInt();
        // readList appends into the list it is given, so a new list has to exist first. The
        // RelatedBundle class loader lets the Parcel resolve the element classes it recorded.
        this.relatedBundleList = new ArrayList<>();
        in.readList(this.relatedBundleList, RelatedBundle.class.getClassLoader());
        this.bundleId = in.readInt();
        this.isInfinity = in.readByte() != 0;
        this.categoryIdArrayList = new ArrayList<>();
        in.readList(this.categoryIdArrayList, CourseCategory.class.getClassLoader());
        this.isLocked = in.readByte() != 0;
        this.priority = in.readInt();
        // Nested Course objects are rebuilt through this same constructor by way of CREATOR, using
        // Course's class loader.
        subCourses=new ArrayList<>();
        in.readList(this.subCourses, Course.class.getClassLoader());
        this.isRowEnabled = in.readByte() != 0;
        this.flag = in.readByte() != 0;
        this.selectplanamount = in.readString();
    }
    /**
     * CourseDetailsObject uses this CREATOR directly through readParcelable and
     * createTypedArrayList. newArray only sizes a typed array for Android.
     */
    public static final Creator<Course> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new Course(source);
        }
        @Override
        public Object[] newArray(int size) {
            return new Course[size];
        }
    };
}
