package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question {

    @Expose
    @SerializedName("clearAnswer")
    private String clearAnswer;
    @Expose
    @SerializedName("clearAnswers")
    private String clearAnswers;
    @Expose
    @SerializedName("clearSelectedOptions")
    private String clearSelectedOptions;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("attemptFlag")
    private String attemptFlag;
    @Expose
    @SerializedName("attemptStatus")
    private int attemptStatus;
    @Expose
    @SerializedName("averageTime")
    private String averageTime;
    @Expose
    @SerializedName("correctAnswer")
    private String correctAnswer;
    @Expose
    @SerializedName("correctMarks")
    private int correctMarks;
    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("difficulty")
    private int difficulty;
    @Expose
    @SerializedName("difficultyLevel")
    private int difficultyLevel;
    @Expose
    @SerializedName("fallbackText")
    private String fallbackText;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("groupId")
    private String groupId;
    @Expose
    @SerializedName("level")
    private int level;
    @Expose
    @SerializedName("marked")
    private String marked;
    @Expose
    @SerializedName("markedForReview")
    private String markedForReview;
    @Expose
    @SerializedName("negativeMarks")
    private String negativeMarks;
    @Expose
    @SerializedName("optionA")
    private String optionA;
    @Expose
    @SerializedName("optionB")
    private String optionB;
    @Expose
    @SerializedName("optionC")
    private String optionC;
    @Expose
    @SerializedName("optionD")
    private String optionD;
    @Expose
    @SerializedName("optionE")
    private String optionE;
    @Expose
    @SerializedName("positiveMarks")
    private String positiveMarks;
    @Expose
    @SerializedName("ques")
    private String ques;
    @Expose
    @SerializedName("quesType")
    private int quesType;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("questionId")
    private String questionId;
    @Expose
    @SerializedName("questionNumber")
    private String questionNumber;
    @Expose
    @SerializedName("questionText")
    private String questionText;
    @Expose
    @SerializedName("questionType")
    private int questionType;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("savedAnswer")
    private String savedAnswer;
    @Expose
    @SerializedName("sectionName")
    private String sectionName;
    @Expose
    @SerializedName("selectedAnswer")
    private String selectedAnswer;
    @Expose
    @SerializedName("sol")
    private String sol;
    @Expose
    @SerializedName("solution")
    private String solution;
    @Expose
    @SerializedName("sortOrder")
    private int sortOrder;
    @Expose
    @SerializedName("state")
    private int state;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("timeTaken")
    private String timeTaken;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("userAnswer")
    private String userAnswer;
    @Expose
    @SerializedName("prepareForRetry")
    private String prepareForRetry;
    @Expose
    @SerializedName("answerStatus")
    private int answerStatus;
    @Expose
    @SerializedName("answerText")
    private String answerText;
    @Expose
    @SerializedName("score")
    private double score;
    @Expose
    @SerializedName("textAnswer")
    private String textAnswer;
    @Expose
    @SerializedName("viewType")
    private String viewType;

    // TODO args String
    public String addAnswer(String arg0) {
        return null;
    }

    // TODO args String
    public String addOption(String arg0) {
        return null;
    }

    // TODO args String
    public String addSelectedOption(String arg0) {
        return null;
    }

    public String clearAnswer() {
        return clearAnswer;
    }

    public String clearAnswers() {
        return clearAnswers;
    }

    public String clearSelectedOptions() {
        return clearSelectedOptions;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAttemptFlag() {
        return attemptFlag;
    }

    public int getAttemptStatus() {
        return attemptStatus;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public int getCorrectMarks() {
        return correctMarks;
    }

    public String getDetail() {
        return detail;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public String getFallbackText() {
        return fallbackText;
    }

    public String getFlag() {
        return flag;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getLevel() {
        return level;
    }

    public String getMarked() {
        return marked;
    }

    public String getMarkedForReview() {
        return markedForReview;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public String getPositiveMarks() {
        return positiveMarks;
    }

    public String getQues() {
        return ques;
    }

    public int getQuesType() {
        return quesType;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionText() {
        return questionText;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getSavedAnswer() {
        return savedAnswer;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public String getSol() {
        return sol;
    }

    public String getSolution() {
        return solution;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public int getType() {
        return type;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String prepareForRetry() {
        return prepareForRetry;
    }

    // TODO args String
    public String removeAnswer(String arg0) {
        return null;
    }

    // TODO args String
    public String removeOption(String arg0) {
        return null;
    }

    // TODO args String
    public String removeSelectedOption(String arg0) {
        return null;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setAttemptStatus(int attemptStatus) {
        this.attemptStatus = attemptStatus;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    public void setMarked(String marked) {
        this.marked = marked;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
