/*
 * Keeps a question's server data and the learner's progress on it in one object that Java
 * serialization carries whole, answer state included. Many accessors are aliases over one field:
 * three getters read ques, three read userAnswer, three setters write userAnswer and three write
 * state. Option picks go through addAnswer and removeAnswer, with add/removeOption and
 * add/removeSelectedOption as pass-through aliases, and they edit userAnswer as a string of
 * letters. clearAnswer and its two aliases empty that string, and prepareForRetry also resets
 * state and score.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one test or practice question: its text and options a-e, the correct answer and
 * solution, marks, and the learner's own answer and result state (5 correct, 55 wrong, 9 not
 * attempted) while it is being answered. A multiple-choice answer is the option letters, in the
 * order they were picked.
 */
public class Question implements Serializable {

    @Expose
    @SerializedName("questionId")
    private String questionId;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("quizName")
    private String quizName;
    @Expose
    @SerializedName("questionNumber")
    private String questionNumber;
    @Expose
    @SerializedName("sortOrder")
    private int sortOrder;
    @Expose
    @SerializedName("ques")
    private String ques;
    @Expose
    @SerializedName("a")
    private String a;
    @Expose
    @SerializedName("b")
    private String b;
    @Expose
    @SerializedName("c")
    private String c;
    @Expose
    @SerializedName("d")
    private String d;
    @Expose
    @SerializedName("e")
    private String e;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("sol")
    private String sol;
    /**
     * Read by getQuesType, getQuestionType and getType; there is no setter, so it comes only from
     * JSON or stays 0.
     */
    @Expose
    @SerializedName("quesType")
    private int quesType;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("sectionName")
    private String sectionName;
    @Expose
    @SerializedName("groupId")
    private String groupId;
    /**
     * Read by getDifficulty, getDifficultyLevel and getLevel, which all return the same int.
     */
    @Expose
    @SerializedName("difficulty")
    private int difficulty;
    /**
     * positiveMarks and negativeMarks are Strings while correctMarks is an int, so the first two
     * must be parsed before they can be combined with score.
     */
    @Expose
    @SerializedName("positiveMarks")
    private String positiveMarks;
    @Expose
    @SerializedName("negativeMarks")
    private String negativeMarks;
    @Expose
    @SerializedName("correctMarks")
    private int correctMarks;
    @Expose
    @SerializedName("averageTime")
    private String averageTime;
    @Expose
    @SerializedName("timeTaken")
    private String timeTaken;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("fallbackText")
    private String fallbackText;
    /**
     * Read by getAttemptFlag and getFlag; there is no setter here, so only parsing fills it.
     */
    @Expose
    @SerializedName("attemptFlag")
    private String attemptFlag;
    /**
     * Written by both setMarked and setMarkedForReview and read by getMarked and
     * getMarkedForReview; prepareForRetry leaves it unchanged.
     */
    @Expose
    @SerializedName("marked")
    private String marked;
    /**
     * The learner's answer, kept apart from answer, which holds the correct one. It is null until
     * parsed or set, and addAnswer turns null into "" before appending.
     */
    @Expose
    @SerializedName("userAnswer")
    private String userAnswer;
    /**
     * A missing key gives 0, which is none of the three codes listed above; only the setters or
     * prepareForRetry put a code here.
     */
    @Expose
    @SerializedName("state")
    private int state;
    @Expose
    @SerializedName("score")
    private double score;
    @Expose
    @SerializedName("viewType")
    private String viewType;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getQues() {
        return ques;
    }

    public String getQuestion() {
        return ques;
    }

    public String getQuestionText() {
        return ques;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getOptionA() {
        return a;
    }

    public String getOptionB() {
        return b;
    }

    public String getOptionC() {
        return c;
    }

    public String getOptionD() {
        return d;
    }

    public String getOptionE() {
        return e;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCorrectAnswer() {
        return answer;
    }

    /**
     * Returns the same correct-answer field as getAnswer and getCorrectAnswer, not the solution in
     * sol.
     */
    public String getDetail() {
        return answer;
    }

    public String getSol() {
        return sol;
    }

    public String getSolution() {
        return sol;
    }

    public int getQuesType() {
        return quesType;
    }

    public int getQuestionType() {
        return quesType;
    }

    public int getType() {
        return quesType;
    }

    public String getSubject() {
        return subject;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getDifficultyLevel() {
        return difficulty;
    }

    public int getLevel() {
        return difficulty;
    }

    public String getPositiveMarks() {
        return positiveMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public int getCorrectMarks() {
        return correctMarks;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getFallbackText() {
        return fallbackText;
    }

    public String getAttemptFlag() {
        return attemptFlag;
    }

    public String getFlag() {
        return attemptFlag;
    }

    public String getMarked() {
        return marked;
    }

    public String getMarkedForReview() {
        return marked;
    }

    public void setMarkedForReview(String marked) {
        this.marked = marked;
    }

    /**
     * getUserAnswer, getSelectedAnswer and getSavedAnswer all return userAnswer, which may be null
     * or "".
     */
    public String getUserAnswer() {
        return userAnswer;
    }

    public String getSelectedAnswer() {
        return userAnswer;
    }

    public String getSavedAnswer() {
        return userAnswer;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public int getAttemptStatus() {
        return state;
    }

    /**
     * Writes userAnswer, not the answer field that getAnswer reads, so setAnswer(x) followed by
     * getAnswer() does not return x.
     */
    public void setAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setTextAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setAnswerText(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setMarked(String marked) {
        this.marked = marked;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    /**
     * setAnswerStatus, setAttemptStatus and setState all write the same state field.
     */
    public void setAnswerStatus(int state) {
        this.state = state;
    }

    public void setAttemptStatus(int state) {
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * The option and question-text setters overwrite the parsed text in place; the server value is
     * not kept.
     */
    public void setOptionA(String a) {
        this.a = a;
    }

    public void setOptionB(String b) {
        this.b = b;
    }

    public void setOptionC(String c) {
        this.c = c;
    }

    public void setOptionD(String d) {
        this.d = d;
    }

    public void setOptionE(String e) {
        this.e = e;
    }

    public void setQuestionText(String ques) {
        this.ques = ques;
    }

    public void setPositiveMarks(String positiveMarks) {
        this.positiveMarks = positiveMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public void setSolution(String sol) {
        this.sol = sol;
    }

    public void addAnswer(String option) {
        // A null answer becomes "" first, so the first pick starts a string instead of failing on
        // null.
        if (userAnswer == null) {
            userAnswer = "";
        }
        // The contains check keeps each letter at most once, and the string keeps pick order.
        // Adding "b", then "a", then "b" again gives "ba", which is a different string from "ab".
        if (!userAnswer.contains(option)) {
            userAnswer += option;
        }
    }

    public void removeAnswer(String option) {
        if (userAnswer != null) {
            // replace drops every occurrence of the option, so removing "b" from "ba" gives "a". A
            // null answer is left null, unlike in addAnswer.
            userAnswer = userAnswer.replace(option, "");
        }
    }

    public void addOption(String option) {
        addAnswer(option);
    }

    public void removeOption(String option) {
        removeAnswer(option);
    }

    public void addSelectedOption(String option) {
        addAnswer(option);
    }

    public void removeSelectedOption(String option) {
        removeAnswer(option);
    }

    /**
     * Leaves "" rather than null, so code that checks for an unanswered question needs to treat
     * null and "" alike.
     */
    public void clearAnswer() {
        userAnswer = "";
    }

    public void clearAnswers() {
        clearAnswer();
    }

    public void clearSelectedOptions() {
        clearAnswer();
    }

    /**
     * Forgets the last attempt, so that the question can be answered again.
     */
    public void prepareForRetry() {
        // Empties the answer to "" as clearAnswer does; marked, timeTaken and startTime are left
        // as they were.
        userAnswer = "";
        // 9 is the not-attempted code from the class comment, so a retried question reads as
        // untouched rather than as the default 0.
        state = 9;
        // Resets the stored score to 0.0; positiveMarks and negativeMarks are not used here.
        score = 0;
    }
}
