/*
 * Holds a catalog category read from JSON by Gson. The reply may give the id and title under a
 * capitalised or a lower-case key, and each key fills its own field, so getId and getTitle return
 * the first non-empty one. Categories nest through subCategory, and the parcel methods write and
 * read all eight fields in one fixed order.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category implements Parcelable {
    @Expose
    @SerializedName("Id")
    private String id;
    /**
     * Filled from the lower-case "id" key; getId falls back to it only when id is null or empty.
     */
    @Expose
    @SerializedName("id")
    private String smallId;

    /**
     * Sets only title, so getTitle returns "All" even when smallTitle holds a value from JSON.
     */
    public void setAllTitle() {
        this.title = "All";
    }

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("title")
    private String smallTitle;
    @Expose
    @SerializedName("OrderBy")
    private int orderBy;
    /**
     * Stays null unless JSON or a parcel supplies a list; a null list written with writeTypedList
     * is read back as null by createTypedArrayList.
     */
    @Expose
    @SerializedName("SubCategory")
    private ArrayList<Category> subCategory = null;
    @Expose
    @SerializedName("IconImg")
    private String IconImg;
    @Expose
    @SerializedName("IconImage")
    private String imageUrl;

    /**
     * Unlike the four-string constructor, id comes first and title third here, and IconImg stays
     * null.
     */
    public Category(String id, int orderBy, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.orderBy = orderBy;
        this.imageUrl = imageUrl;
    }

    /**
     * A sub-category of the explore screen: name, id, icon and image as the catalog reply gives
     * them.
     */
    public Category(String title, String id, String iconImg, String imageUrl) {
        this.id = id;
        this.title = title;
        this.IconImg = iconImg;
        this.imageUrl = imageUrl;
    }

    public Category(Parcel in) {
        id = in.readString();
        smallId = in.readString();
        title = in.readString();
        smallTitle = in.readString();
        orderBy = in.readInt();
        subCategory = in.createTypedArrayList(CREATOR);
        this.IconImg = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getIconImg() {
        return IconImg;
    }

    public String getId() {
        // TextUtils.isEmpty treats null and "" alike: for JSON {"id":"7"}, id is null, so this
        // returns "7".
        return !TextUtils.isEmpty(id) ? id : smallId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOrderBy() {
        return orderBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Category> getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return !TextUtils.isEmpty(title) ? title : smallTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(smallId);
        dest.writeString(title);
        dest.writeString(smallTitle);
        dest.writeInt(orderBy);
        dest.writeTypedList(subCategory);
        dest.writeString(IconImg);
        dest.writeString(imageUrl);
    }
}
