/*
 * Parses a reply whose bundlePackages array becomes a list of PackageItem objects, each holding a
 * bundle id, a title and an image URL. Gson fills every field by reflection, so none of the
 * classes needs a setter.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeacherContentResponse {

    @Expose
    @SerializedName("bundlePackages")
    private ArrayList<PackageItem> bundlePackages;

    /**
     * Returns the parsed list object itself, not a copy, so a caller's edits change this response;
     * it is null when the reply had no bundlePackages key.
     */
    public ArrayList<PackageItem> getBundlePackages() {
        return bundlePackages;
    }

    public static class BundleItem {
    }

    public static class Item {
    }

    public static class PackageItem {
        @Expose
        @SerializedName("bundleId")
        private int bundleId;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;

        public int getBundleId() {
            return bundleId;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
