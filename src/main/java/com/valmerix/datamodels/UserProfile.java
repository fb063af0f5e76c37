/*
 * Holds a user's names, email, picture url and user id, set by the five-argument constructor and
 * read back through getters.
 */
package com.valmerix.datamodels;

public final class UserProfile {

    private String firstName;
    private String lastName;
    private String email;
    private String pictureUrl;
    private String userId;

    // Always fails when invoked.
    public UserProfile() {
        throw null;
    }

    /**
     * Stores each argument as given without null or format checks; nothing else in the class
     * assigns these fields, so the values are fixed after construction.
     */
    public UserProfile(String firstName, String lastName, String email, String pictureUrl, String userId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pictureUrl = pictureUrl;
        this.userId = userId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    public final String getUserId() {
        return this.userId;
    }
}
