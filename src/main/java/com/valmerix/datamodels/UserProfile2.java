/*
 * Holds one user's account, profile, social, course and payment state parsed from JSON and,
 * through Serializable, writable to a Java object stream. Many fields are reached through several
 * alias methods that read or write the same field, so a change made through any alias shows
 * through all of them. The few computed answers are small: login status from a positive userId,
 * first name from the first space-separated word, new-user status from an int flag, and joined or
 * purchased state from list size. The reset and mark methods change cached fields in place and
 * leave every other field as it was.
 */
package com.valmerix.datamodels;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model of the signed-in user as GetUserInfo, login and sign-up return it, and as the user
 * cache stores it. The paid flags (isPaidUser, isInfinityUser) and shouldCheckDevice come from the
 * server and gate paid content; the few setters mirror a change the server has confirmed.
 */
public class UserProfile2 implements Serializable {

    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Java serialization writes this and the other lists together with their elements, so Course,
     * CategoryItem and SubscribedCourse must be Serializable for the whole object to be written.
     */
    @Expose
    @SerializedName("subCourses")
    private ArrayList<Course> subCourses;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A reply without userId leaves 0, which isLoggedIn treats as signed out.
     */
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("isPhoneVerified")
    private boolean isPhoneVerified;

    @Expose
    @SerializedName("isPhoneSkipped")
    private boolean isPhoneSkipped;
    @Expose
    @SerializedName("isEmailVerified")
    private boolean isEmailVerified;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("imagePath")
    private String imagePath;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("institute")
    private String institute;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("joiningDate")
    private String joiningDate;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("userCode")
    private String userCode;
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("temporaryData")
    private String temporaryData;
    @Expose
    @SerializedName("isReferActive")
    private boolean isReferActive;
    @Expose
    @SerializedName("level")
    private int level;
    @Expose
    @SerializedName("followers")
    private int followers;
    @Expose
    @SerializedName("following")
    private int following;
    @Expose
    @SerializedName("followersText")
    private String followersText;
    @Expose
    @SerializedName("followingText")
    private String followingText;
    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("courseCount")
    private int courseCount;
    /**
     * An int flag, not a boolean: isNewUser() tests for exactly 1, so 0, 2 or a missing key all
     * count as an existing user.
     */
    @Expose
    @SerializedName("isNewUser")
    private int isNewUser;
    @Expose
    @SerializedName("isSynced")
    private boolean isSynced;
    @Expose
    @SerializedName("isEventLogged")
    private boolean isEventLogged;
    @Expose
    @SerializedName("categories")
    private ArrayList<CategoryItem> categories;
    @Expose
    @SerializedName("purchasedCategories")
    private ArrayList<CategoryItem> purchasedCategories;
    @Expose
    @SerializedName("subscribedCourses")
    private ArrayList<SubscribedCourse> subscribedCourses;
    /**
     * subscriptionEnd is kept as text, so any date comparison needs the caller to parse it first.
     */
    @Expose
    @SerializedName("subscriptionEnd")
    private String subscriptionEnd;
    @Expose
    @SerializedName("subscriptionType")
    private String subscriptionType;
    @Expose
    @SerializedName("isPaidUser")
    private boolean isPaidUser;
    @Expose
    @SerializedName("isInfinityUser")
    private boolean isInfinityUser;
    @Expose
    @SerializedName("shouldCheckDevice")
    private boolean shouldCheckDevice;
    @Expose
    @SerializedName("isBannerDismissed")
    private boolean isBannerDismissed;
    @Expose
    @SerializedName("isJoiningBonusClaimed")
    private boolean isJoiningBonusClaimed;
    @Expose
    @SerializedName("canNavigateBack")
    private boolean canNavigateBack;
    @Expose
    @SerializedName("hasPassword")
    private boolean hasPassword;
    /**
     * Distinct from temporaryData above; the five get and set pairs below for extra, temp,
     * pending, cached and transient data all share this one field.
     */
    @Expose
    @SerializedName("extraData")
    private String extraData;
    /**
     * A long, so totals above 2147483647 still parse.
     */
    @Expose
    @SerializedName("timeSpent")
    private long timeSpent;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Signed in means a positive id: 42 gives true, while 0 from a missing key or any negative
     * value gives false; isValid applies the same test.
     */
    public boolean isLoggedIn() {
        return userId > 0;
    }

    public boolean isValid() {
        return isLoggedIn();
    }

    public String getName() {
        return name;
    }

    /**
     * getName, getFullName and getUserName all return the whole name unchanged.
     */
    public String getFullName() {
        return name;
    }

    /**
     * Splits on single spaces and takes the first piece: "first second" gives "first", a one-word
     * name comes back whole, an empty name stays empty, and a leading space gives an empty string
     * because the first piece comes before it; null returns null.
     */
    public String getFirstName() {
        return name == null ? null : name.split(" ")[0];
    }

    public String getUserName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * getPhoneNumber, getPhone and getMobile all return this one field, which setPhoneNumber
     * replaces.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhone() {
        return phoneNumber;
    }

    public String getMobile() {
        return phoneNumber;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so a number made only of spaces
     * still counts as present.
     */
    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(phoneNumber);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public boolean isPhoneSkipped() {
        return isPhoneSkipped;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    /**
     * Also flips isNumberVerified, isContactRequired, isVerified and isProfileComplete, because
     * they all return this same flag.
     */
    public void setIsPhoneVerified(boolean isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public boolean isNumberVerified() {
        return isPhoneVerified;
    }

    public boolean isContactRequired() {
        return isPhoneVerified;
    }

    public boolean isVerified() {
        return isPhoneVerified;
    }

    public boolean isProfileComplete() {
        return isPhoneVerified;
    }

    /**
     * image is read by getImage, getImageUrl, getUserImage, getProfileImage, getProfilePicture,
     * getProfilePic and getProfileInfo, and written by setImageUrl, setProfileImage and
     * setProfilePicture; imagePath is a separate field.
     */
    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }

    public void setImageUrl(String imageUrl) {
        this.image = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUserImage() {
        return image;
    }

    public String getProfileImage() {
        return image;
    }

    public void setProfileImage(String image) {
        this.image = image;
    }

    public String getProfilePicture() {
        return image;
    }

    public void setProfilePicture(String image) {
        this.image = image;
    }

    public String getProfilePic() {
        return image;
    }

    public String getProfileInfo() {
        return image;
    }

    public String getAbout() {
        return about;
    }

    public String getCity() {
        return city;
    }

    public String getInstitute() {
        return institute;
    }

    public String getDesignation() {
        return designation;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getToken() {
        return token;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getLink() {
        return link;
    }

    /**
     * Separate from extraData; setTemporaryData is the only method that writes this field.
     */
    public String getTemporaryData() {
        return temporaryData;
    }

    public void setTemporaryData(String temporaryData) {
        this.temporaryData = temporaryData;
    }

    public boolean isReferActive() {
        return isReferActive;
    }

    public int getLevel() {
        return level;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public String getFollowersText() {
        return followersText;
    }

    public String getFollowingText() {
        return followingText;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    /**
     * Returns isFollowing, so it changes with the following flag and with nothing else.
     */
    public boolean isActive() {
        return isFollowing;
    }

    public int getCourseCount() {
        return courseCount;
    }

    /**
     * getIsNewUser, getNewUserFlag and getSignUpStatus return the raw int; isNewUser and
     * isExistingUser give opposite answers, split on the value 1.
     */
    public int getIsNewUser() {
        return isNewUser;
    }

    public int getNewUserFlag() {
        return isNewUser;
    }

    public int getSignUpStatus() {
        return isNewUser;
    }

    public boolean isNewUser() {
        return isNewUser == 1;
    }

    public boolean isExistingUser() {
        return isNewUser != 1;
    }

    public boolean isSynced() {
        return isSynced;
    }

    /**
     * Same flag as isSynced, so refresh turns both false.
     */
    public boolean isDataRetained() {
        return isSynced;
    }

    public boolean isEventLogged() {
        return isEventLogged;
    }

    /**
     * The five category and course getters return this one list object, not copies, so a caller's
     * edits show through all of them.
     */
    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    public ArrayList<CategoryItem> getCategoryItems() {
        return categories;
    }

    public ArrayList<CategoryItem> getCourses() {
        return categories;
    }

    public ArrayList<CategoryItem> getEnrolledCategories() {
        return categories;
    }

    public ArrayList<CategoryItem> getEnrolledCourses() {
        return categories;
    }

    /**
     * Starts the enrolled list afresh, so that a course added next is the only one until the
     * profile is fetched again.
     */
    public void resetCourses() {
        // A new list replaces the old one rather than clearing it, so a caller still holding the
        // previous list keeps its entries, and hasJoinedCourse now returns false.
        categories = new ArrayList<>();
    }

    /**
     * resetCategories and resetSessionData each do only what resetCourses does; no other field is
     * touched.
     */
    public void resetCategories() {
        resetCourses();
    }

    public void resetSessionData() {
        resetCourses();
    }

    /**
     * Zeroes courseCount alone; the categories list keeps its entries, so the count and the list
     * can disagree afterwards.
     */
    public void resetCounters() {
        courseCount = 0;
    }

    /**
     * False for a null or empty list and true once the list has one entry; hasJoinedCourses and
     * isCourseJoined give the same answer.
     */
    public boolean hasJoinedCourse() {
        return categories != null && !categories.isEmpty();
    }

    public boolean hasJoinedCourses() {
        return hasJoinedCourse();
    }

    public boolean isCourseJoined() {
        return hasJoinedCourse();
    }

    /**
     * getPurchasedCategories, getPurchasedCourses and getSubscriptions return this same list;
     * hasPurchases and hasPurchased apply the same null-or-empty test to it.
     */
    public ArrayList<CategoryItem> getPurchasedCategories() {
        return purchasedCategories;
    }

    public ArrayList<CategoryItem> getPurchasedCourses() {
        return purchasedCategories;
    }

    public ArrayList<CategoryItem> getSubscriptions() {
        return purchasedCategories;
    }

    public boolean hasPurchases() {
        return purchasedCategories != null && !purchasedCategories.isEmpty();
    }

    public boolean hasPurchased() {
        return hasPurchases();
    }

    /**
     * getSubscribedCourses and getSubscribedBundles return the same list.
     */
    public ArrayList<SubscribedCourse> getSubscribedCourses() {
        return subscribedCourses;
    }

    public ArrayList<SubscribedCourse> getSubscribedBundles() {
        return subscribedCourses;
    }

    public String getSubscriptionEnd() {
        return subscriptionEnd;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    /**
     * isPaidUser, isSubscribed, isPremium and isPremiumUser all read this flag.
     */
    public boolean isPaidUser() {
        return isPaidUser;
    }

    public boolean isSubscribed() {
        return isPaidUser;
    }

    public boolean isPremium() {
        return isPaidUser;
    }

    public boolean isPremiumUser() {
        return isPaidUser;
    }

    /**
     * Copies a paid status that the server has just reported into this cached profile.
     */
    public void setSubscribed() {
        // One-way: no method in this class sets the flag back to false, so it is cleared only by
        // replacing the object, for example with one parsed from a fresh reply.
        isPaidUser = true;
    }

    public boolean isInfinityUser() {
        return isInfinityUser;
    }

    public boolean hasInfinity() {
        return isInfinityUser;
    }

    /**
     * Copies an Infinity membership that the server has just reported into this cached profile.
     */
    public void markInfinityMember() {
        // Also one-way; isInfinityUser and hasInfinity both report true from here on for this
        // object.
        isInfinityUser = true;
    }

    public boolean shouldCheckDevice() {
        return shouldCheckDevice;
    }

    public boolean isBannerDismissed() {
        return isBannerDismissed;
    }

    public boolean isJoiningBonusClaimed() {
        return isJoiningBonusClaimed;
    }

    public boolean canNavigateBack() {
        return canNavigateBack;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getTempData() {
        return extraData;
    }

    public void setTempData(String extraData) {
        this.extraData = extraData;
    }

    public String getPendingData() {
        return extraData;
    }

    public void setPendingData(String extraData) {
        this.extraData = extraData;
    }

    public String getCachedData() {
        return extraData;
    }

    public void setCachedData(String extraData) {
        this.extraData = extraData;
    }

    public String getTransientData() {
        return extraData;
    }

    public void setTransientData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Returns this same object, so changes made through the result change this profile.
     */
    public UserProfile2 getUserData() {
        return this;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    /**
     * The only write to hasPassword, which has no getter in this class, so the flag is visible
     * only in the serialized output.
     */
    public void markPasswordSet() {
        hasPassword = true;
    }

    /**
     * Marks the cached profile as stale, so that the next GetUserInfo reply replaces its lists.
     */
    public void refresh() {
        // Clears only isSynced, so isDataRetained also turns false; no list or other field changes
        // here.
        isSynced = false;
    }

    public ArrayList<Course> getSubCourses() {
        return subCourses;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show here.
     */
    public void setSubCourses(ArrayList<Course> subCourses) {
        this.subCourses = subCourses;
    }
}
