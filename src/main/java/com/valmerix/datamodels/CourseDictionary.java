/*
 * Groups a purchased-courses payload: the purchased Course list, the user's categories of interest
 * and category/segment pairs, mapped by Gson from the annotated keys. The outer class is
 * java.io.Serializable only. Its two nested types are both Serializable and Parcelable, and each
 * pairs writeToParcel with a Parcel constructor that reads the same fields in the same order.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class CourseDictionary implements Serializable {
    String catId, catName,bundleId;
    @Expose@SerializedName("GetPurchasedCourses")private ArrayList<Course> purchasedCourses;
    @Expose@SerializedName("userCategoriesOfInterest")private ArrayList<UserCategoriesOfInterest> userCategoriesOfInterest;
    @SerializedName("catsegrationddataList")private ArrayList<CatSegrationData> catsegrationddataList;
    public ArrayList<CatSegrationData> getCatSegrationDataList() {
        return catsegrationddataList;
    }
    public ArrayList<UserCategoriesOfInterest> getUserCategoriesOfInterest() {
        return this.userCategoriesOfInterest;
    }
    /**
     * Nested and static, so it can be built and parceled without a CourseDictionary instance. The
     * no-arg constructor lets it be created empty and filled through setters.
     */
    public static class UserCategoriesOfInterest implements Parcelable, Serializable {
        @Expose@SerializedName("count")private int count;
        @Expose@SerializedName("name")private String name;
        @Expose@SerializedName("id")private int id;
        public UserCategoriesOfInterest(){}
        public int getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        public void setId(int id) {
            this.id = id;
        }
        public int describeContents() {
            return 0;
        }
        public void setName(String name) {
            this.name = name;
        }
        /**
         * Sets count to zero and leaves id and name as they are.
         */
        public void resetCount(){
            this.count=0;
        }
        /**
         * Writes id, count, then name, which differs from the declaration order.
         * UserCategoriesOfInterest(Parcel) reads in this same order, and both must change
         * together.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.count);
            dest.writeString(this.name);
        }
        public UserCategoriesOfInterest(Parcel in) {
            this.id = in.readInt();
            this.count = in.readInt();
            this.name = in.readString();
        }
        public static final Creator<UserCategoriesOfInterest> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel source) {
                return new UserCategoriesOfInterest(source);
            }
            @Override
            public Object[] newArray(int size) {
                return new UserCategoriesOfInterest[size];
            }
        };
    }
    public String getBundleId() {
        return bundleId;
    }
    public String getCatName() {
        return catName;
    }
    public String getCatId() {
        return catId;
    }
    public ArrayList<Course> getPurchasedCourses() {
        return purchasedCourses;
    }
    public static class CatSegrationData implements Parcelable, Serializable {
        /**
         * Public fields are read and written directly. Gson matches the lower-case keys "catid"
         * and "segid".
         */
        @Expose@SerializedName("catid")public int catid;
        @Expose@SerializedName("segid")public int segid;
        @Expose@SerializedName("name")public String name;
        public int describeContents() {
            return 0;
        }
        /**
         * CatSegrationData(Parcel) reads catid, segid and name back in this exact order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.catid);
            dest.writeInt(this.segid);
            dest.writeString(this.name);
        }
        public CatSegrationData(Parcel in) {
            this.catid = in.readInt();
            this.segid = in.readInt();
            this.name = in.readString();
        }
        public static final Creator<CatSegrationData> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel source) {
                return new CatSegrationData(source);
            }
            @Override
            public Object[] newArray(int size) {
                return new CatSegrationData[size];
            }
        };
    }
}
