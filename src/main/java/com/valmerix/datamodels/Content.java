/*
 * Describes one catalog content item, with its title, type, links, views, rating and purchase
 * flags, as Gson maps it from JSON, plus quiz, price, question, time and enable fields that carry
 * no Gson annotations. Two constructors build items by hand, setters change display values, and
 * enable switches the item back on. The Parcelable methods carry twenty-four values in one fixed
 * order, so an item can be passed between Android components.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("views")
    private long views;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("avgRating")
    private double avgRating;
    @Expose
    @SerializedName("conId")
    private long conId;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("sortOrder")
    private int sortOrder;
    @Expose
    @SerializedName("guid")
    private String guid;
    @Expose
    @SerializedName("iconLink")
    private String iconLink;
    @Expose
    @SerializedName("pagesAndDuration")
    private String pagesAndDuration;
    /**
     * The JSON key is "currentbundleId" with a lower-case b, which differs from the field name's
     * casing.
     */
    @Expose
    @SerializedName("currentbundleId")
    private int currentBundleId;
    @Expose
    @SerializedName("isInfinity")
    private boolean isInfinity;
    @Expose
    @SerializedName("baseCourseId")
    private String baseCourseId;
    @Expose
    @SerializedName("isPurchased")
    private boolean isPurchased;
    @Expose
    @SerializedName("catName")
    private String catName;
    @Expose
    @SerializedName("contentType")
    private int contentType;
    private int ques;
    String time;
    private String ParentSubCourseTitle;

    @Expose
    @SerializedName("catId")
    private String catId;

    private int quizId;
    private String price;
    /**
     * Starts true under the no-argument and six-argument constructors; enable sets it back to
     * true, and the Parcel constructor restores whatever byte was written.
     */
    private boolean isEnabled = true;

    /**
     * Gson uses a no-argument constructor when one exists, so the isEnabled initializer also
     * applies to items built from JSON.
     */
    public Content() {
    }

    /**
     * Parameter order is title, type, conId, name, durationAndPages, link; durationAndPages goes
     * into pagesAndDuration, and every other field keeps its default.
     */
    public Content(String title, String type, long conId, String name, String durationAndPages, String link) {
        this.title = title;
        this.type = type;
        this.conId = conId;
        this.name = name;
        this.link = link;
        this.pagesAndDuration = durationAndPages;
    }

    public Content(Parcel in) {
        type = in.readString();
        views = in.readLong();
        name = in.readString();
        userName = in.readString();
        title = in.readString();
        avgRating = in.readDouble();
        conId = in.readLong();
        link = in.readString();
        sortOrder = in.readInt();
        guid = in.readString();
        iconLink = in.readString();
        pagesAndDuration = in.readString();
        currentBundleId = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isInfinity = in.readByte() != 0;
        baseCourseId = in.readString();
        // quizId and price sit between baseCourseId and catName in the parcel, not in declaration
        // order, so new fields must be placed by position in both methods.
        quizId = in.readInt();
        price = in.readString();
        catName = in.readString();
        contentType = in.readInt();
        isEnabled = in.readByte() != 0;
        ques = in.readInt();
        ParentSubCourseTitle = in.readString();
        catId = in.readString();
        time = in.readString();
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public boolean getIsInfinity() {
        return isInfinity;
    }

    public boolean getIsPurchased() {
        return isPurchased;
    }

    public void setAvgRating(double avgRating) {
        this.avgRating = avgRating;
    }

    public void setConId(long conId) {
        this.conId = conId;
    }

    public void enable() {
        isEnabled = true;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public double getAvgRating() {
        return avgRating;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public String getCatName() {
        return catName;
    }

    public long getConId() {
        return conId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getContentType() {
        return contentType;
    }

    public String getGuid() {
        return guid;
    }

    public String getIconLink() {
        return iconLink;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPagesAndDuration() {
        return pagesAndDuration;
    }

    public String getPrice() {
        return price;
    }

    public int getQues() {
        return ques;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public long getViews() {
        return views;
    }

    /**
     * Twenty-four values mirror the Parcel constructor one for one in type and position; a readInt
     * paired with a writeLong, for example, shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeLong(views);
        dest.writeString(name);
        dest.writeString(userName);
        dest.writeString(title);
        dest.writeDouble(avgRating);
        dest.writeLong(conId);
        dest.writeString(link);
        dest.writeInt(sortOrder);
        dest.writeString(guid);
        dest.writeString(iconLink);
        dest.writeString(pagesAndDuration);
        dest.writeInt(currentBundleId);
        // The two booleans are the only byte-sized entries; the rest use writeString, writeLong,
        // writeDouble or writeInt.
        dest.writeByte((byte) (isInfinity ? 1 : 0));
        dest.writeString(baseCourseId);
        dest.writeInt(quizId);
        dest.writeString(price);
        dest.writeString(catName);
        dest.writeInt(contentType);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeInt(ques);
        dest.writeString(ParentSubCourseTitle);
        dest.writeString(catId);
        dest.writeString(time);
    }
}
