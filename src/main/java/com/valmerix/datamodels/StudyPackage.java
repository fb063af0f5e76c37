/*
 * Models a study package parsed from JSON, with a bundle id, two titles and two image links, plus
 * methods that reset single fields after parsing. Every reset method ends in one of three base
 * methods, each changing exactly one field.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudyPackage {

    @Expose
    @SerializedName("bundleId")
    private int bundleId;
    @Expose
    @SerializedName("displayTitle")
    private String displayTitle;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("bannerImage")
    private String bannerImage;

    /**
     * Makes this the header row that a package list shows first; the adapter draws that row itself,
     * so the package fields stay empty.
     */
    public void setHeaderId() {
        bundleId = 0;
    }

    /**
     * Clears only title; displayTitle is untouched, so getDisplayTitle still returns the parsed
     * value.
     */
    public void setHeaderName() {
        title = "";
    }

    public void setHeaderType() {
        imageUrl = "";
    }

    /**
     * The six placeholder and init methods only delegate: setPlaceholderName and initHeaderTitle
     * clear title, setPlaceholderImage and initHeaderImage clear imageUrl, and setPlaceholderPrice
     * and initHeaderType zero bundleId.
     */
    public void setPlaceholderName() {
        setHeaderName();
    }

    public void setPlaceholderImage() {
        setHeaderType();
    }

    public void setPlaceholderPrice() {
        setHeaderId();
    }

    public void initHeaderType() {
        setHeaderId();
    }

    public void initHeaderTitle() {
        setHeaderName();
    }

    public void initHeaderImage() {
        setHeaderType();
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getTitle() {
        return title;
    }
}
