/*
 * Holds one forum post as Gson maps it from JSON, each annotated field bound to the key in its
 * @SerializedName. The replies list holds more ForumPost objects, so a post and its replies form a
 * tree that Gson fills recursively in one pass. Getters expose the parsed values. A smaller set of
 * setters covers vote state and count, date, image, follow flag, name, post text, id and type, and
 * these change a post in place. Serializable lets the whole tree, replies included, be written
 * with Java serialization.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ForumPost implements Serializable {

    @Expose
    @SerializedName("answers")
    private String answers;
    @Expose
    @SerializedName("catName")
    private String catName;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("mainQuestion")
    private String mainQuestion;
    @Expose
    @SerializedName("mainQuestionId")
    private String mainQuestionId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("post")
    private String post;
    @Expose
    @SerializedName("postId")
    private String postId;
    /**
     * Left at 0 by Gson when the key is absent, while the String fields stay null.
     */
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * Each element of this JSON array has the same shape as this post; an absent or null key gives
     * a null list, not an empty one.
     */
    @Expose
    @SerializedName("replies")
    private ArrayList<ForumPost> replies;
    /**
     * The JSON key starts with a capital letter while the field does not; only the annotation
     * string has to match the payload.
     */
    @Expose
    @SerializedName("NumberOfAnswers")
    private String numberOfAnswers;
    @Expose
    @SerializedName("noOfReplies")
    private String noOfReplies;
    @Expose
    @SerializedName("rootPostId")
    private String rootPostId;
    @Expose
    @SerializedName("parentPostId")
    private String parentPostId;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("isAIPosted")
    private boolean isAiPosted;
    @Expose
    @SerializedName("mainPostDate")
    private String mainPostDate;
    @Expose
    @SerializedName("isFollow")
    private boolean isFollow;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("upvotes")
    private String upvotes;
    @Expose
    @SerializedName("upVoted")
    private boolean upVoted;
    @Expose
    @SerializedName("userImage")
    private String userImage;

    public boolean isanswervarified;

    public boolean isUpVoted() {
        return this.upVoted;
    }

    public void setUpVoted(boolean newValue) {
        this.upVoted = newValue;
    }

    /**
     * Stores the count as text, unchanged; nothing here parses it or keeps it in step with
     * upVoted.
     */
    public void setUpvotes(String upvotes) {
        this.upvotes = upvotes;
    }

    public String getAnswers() {
        return this.answers;
    }

    public String getCatName() {
        return this.catName;
    }

    public String getDate() {
        return this.date;
    }

    public String getImage() {
        return this.image;
    }

    public String getMainQuestion() {
        return this.mainQuestion;
    }

    public String getMainQuestionId() {
        return this.mainQuestionId;
    }

    public String getName() {
        return this.name;
    }

    public String getNoOfReplies() {
        return this.noOfReplies;
    }

    public String getNumberOfAnswers() {
        return this.numberOfAnswers;
    }

    public String getPost() {
        return this.post;
    }

    public String getPostId() {
        return this.postId;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this post's
     * replies.
     */
    public ArrayList<ForumPost> getReplies() {
        return this.replies;
    }

    public String getRootPostId() {
        return this.rootPostId;
    }

    public int getType() {
        return this.type;
    }

    public String getUpvotes() {
        return this.upvotes;
    }

    public boolean isAiPosted() {
        return this.isAiPosted;
    }

    public boolean isFollow() {
        return this.isFollow;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
