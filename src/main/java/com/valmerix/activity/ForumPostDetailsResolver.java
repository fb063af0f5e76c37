/*
 * Handles the GetForumPostDetails response for the question screen, reading and updating many
 * QuestionActivity fields. An error or an empty result retries the fetch up to two times, counted
 * by loadAttempts, before showing a placeholder. When posts arrive, it counts views for
 * unsubscribed users and fills the header. If the response differs from the cached answers, it
 * also rebuilds the answer list, writes the post to an offline table and sets up the user's own
 * answer. The adapter shows at most 20 answers, and a view-all card reports how many remain.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.sqlite.ContentPageDbHelper;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class ForumPostDetailsResolver extends ResponseResolver<ArrayList<ForumPost>> {
    public final QuestionActivity activity;

    @Override
    public final void onApiError(APIError error) {
        final QuestionActivity host = this.activity;
        // Errors retry or show the placeholder only while no answers are cached. With cached
        // answers, the spinner and placeholder are simply hidden and the cached list stays on
        // screen.
        if (host.allAnswers.size() == 0) {
            int i = host.loadAttempts;
            // A count of 0 or 1 schedules a retry, and the retry increments the count first; at 2
            // the error is shown, and values above 2 do nothing. For example, the first error at 0
            // retries with count 1, the second retries with count 2, and the third shows the
            // placeholder without resetting the count.
            if (i < 2) {
                host.runOnUiThread(new Runnable() {
                    final String message = "This is taking a bit longer, please wait...";

                    public final void run() {
                        QuestionActivity host = ForumPostDetailsResolver.this.activity;
                        host.loadAttempts++;
                        QuestionActivity.fetchPostDetails(host, this.message);
                    }
                });
            } else if (i == 2) {
                host.progressWheel.stopSpinning();
                host.progressWheel.setVisibility(View.GONE);
                host.placeholderLayout.setVisibility(View.VISIBLE);
                // A network error shows the no-internet layout; any other error puts its message
                // in the placeholder text instead.
                if (error.isNetworkError()) {
                    host.noInternetLayout.setVisibility(View.VISIBLE);
                } else {
                    host.placeholderText.setText(error.getMessage());
                    host.noInternetLayout.setVisibility(View.GONE);
                }
            }
        } else {
            host.progressWheel.setVisibility(View.GONE);
            host.progressWheel.stopSpinning();
            host.placeholderLayout.setVisibility(View.GONE);
        }
    }

    public void success(ArrayList<ForumPost> arrayList) {
        ArrayList<ForumPost> posts = arrayList;
        arrayList.size();
        QuestionActivity host = this.activity;
        host.progressWheel.stopSpinning();
        host.progressWheel.setVisibility(View.GONE);
        if (arrayList.size() != 0) {
            ForumPost firstPost = posts.get(0);
            // Views are counted only for unsubscribed users who did not arrive to share. The count
            // is written to preferences under questions_viewed, so it persists across launches.
            if (!host.isSubscribed && !host.openShareDialog) {
                host.questionsViewed++;
                host.questionPrefs.edit().putInt("questions_viewed", host.questionsViewed).apply();
            }
            // The new response and the cached answers are both serialised to JSON so they can be
            // compared as strings below.
            Gson gson = new Gson();
            String responseJson = gson.toJson(posts);
            String cachedJson = gson.toJson(host.allAnswers);
            QuestionActivity.applyPostHeader(host, firstPost);
            // questionText is taken from the first post only when it is not already set.
            if (TextUtils.isEmpty(host.questionText)) {
                host.questionText = firstPost.getPost();
                String tag = CommonUtil.TAG;
                String title = CommonUtil.Companion.trimTitle(host.questionText).toString();
                if (title.length() > 15) {
                    title.substring(0, 15);
                }
            }
            // Identical JSON, compared case-insensitively, leaves the list, the adapter and the
            // offline copy untouched.
            if (!responseJson.equalsIgnoreCase(cachedJson)) {
                // A single post is logged as an unanswered view and several posts as an answered
                // view. Each event is logged at most once per screen, guarded by its flag.
                if (arrayList.size() == 1 && !host.answerFlag) {
                    host.answerFlag = true;
                    host.analytics.logEvent("QuesScr_Unanswered_ques_view", null);
                } else if (arrayList.size() > 1 && !host.infinityShown) {
                    host.infinityShown = true;
                    host.analytics.logEvent("QuesScr_Answered_ques_view", null);
                }
                // The adapter's visible count. It stays 20 when there are more than 20
                // answers.
                int visibleCount = 20;
                // The list is cleared and the adapter count zeroed before refilling, so the
                // adapter never reports more items than the list holds during the rebuild.
                host.answers.clear();
                com.valmerix.adapter.ForumAdapter adapter = host.answerAdapter;
                adapter.itemCount = 0;
                adapter.notifyDataSetChanged();
                // Caches the post offline, keeping at most 20 rows in the table.
                new Handler().post(new Runnable() {
                    public final void run() {
                        QuestionActivity host = ForumPostDetailsResolver.this.activity;
                        String forumId = host.forumId;
                        host.getClass();
                        // The runnable runs after success returns, so it serialises posts in their
                        // final order, after the remove and reinsert below.
                        String json = new Gson().toJson(posts);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("post_id", forumId);
                        contentValues.put("post_data", json);
                        int minId = 0;
                        // When no answers are cached, the post is inserted as a new row; otherwise
                        // the existing row for forumId is updated.
                        if (host.allAnswers.size() == 0) {
                            ContentPageDbHelper dbHelper = new ContentPageDbHelper(host);
                            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                            Cursor rawQuery = readableDatabase.rawQuery("SELECT MAX(_id) AS _id FROM offline_question_list", null);
                            Cursor rawQuery2 = readableDatabase.rawQuery("SELECT MIN(_id) AS _id FROM offline_question_list", null);
                            int maxId = 0;
                            if (rawQuery != null) {
                                // On an empty table, each aggregate query still returns one NULL
                                // row, which is read here as 0.
                                rawQuery.moveToFirst();
                                maxId = rawQuery.getInt(0);
                                rawQuery.close();
                            }
                            if (rawQuery2 != null) {
                                rawQuery2.moveToFirst();
                                minId = rawQuery2.getInt(0);
                                rawQuery2.close();
                            }
                            dbHelper.close();
                            // The gap between the largest and smallest _id decides the write.
                            // Below 20, the row is simply inserted; at exactly 20, the row with
                            // the smallest id is deleted first. For example, ids 5 to 25 give a
                            // gap of 20, so row 5 is removed before the insert. A gap above 20
                            // writes nothing and leaves allAnswers as it was.
                            int idGap = maxId - minId;
                            if (idGap < 20) {
                                Uri insert = host.getContentResolver().insert(ContentPageContract.QuestionsOffline.CONTENT_URI, contentValues);
                                if (insert != null) {
                                    insert.toString();
                                }
                                // allAnswers is filled only after a write, so the next response is
                                // compared against this one.
                                host.allAnswers.addAll(posts);
                            } else if (idGap == 20) {
                                Uri contentUri = ContentPageContract.QuestionsOffline.CONTENT_URI;
                                host.getContentResolver().delete(contentUri, "_id=?", new String[]{String.valueOf(minId)});
                                Uri insert2 = host.getContentResolver().insert(contentUri, contentValues);
                                if (insert2 != null) {
                                    insert2.toString();
                                }
                                host.allAnswers.addAll(posts);
                            }
                        } else {
                            host.getContentResolver().update(Uri.withAppendedPath(ContentPageContract.QuestionsOffline.CONTENT_URI, String.valueOf(forumId)), contentValues, "post_id", new String[]{String.valueOf(forumId)});
                        }
                    }
                });
                posts.remove(0);
                posts.add(0, firstPost);
                int postIndex = 0;
                // Runs only while openAnswerDialog is set. It finds the first post of type 3 whose
                // userId equals the signed-in user's id. That post becomes currentPost, sets
                // postPending and ends the scan.
                while (true) {
                    if (postIndex >= arrayList.size()) {
                        break;
                    }
                    ForumPost post = posts.get(postIndex);
                    if (!host.openAnswerDialog || TextUtils.isEmpty(post.getUserId()) || !post.getUserId().equals(String.valueOf(host.userCache.getUserId())) || post.getType() != 3) {
                        postIndex++;
                    } else {
                        host.postPending = true;
                        host.currentPost = post;
                        if (host.openAnswerDialog) {
                            // After cancel is clicked, content containing the forumsepratorstart
                            // marker reopens through showSeparator. Other non-empty content
                            // without an <img tag reopens through showPostContent. Empty content
                            // or content with an image opens neither.
                            host.cancelButton.performClick();
                            if (!TextUtils.isEmpty(post.getPost()) && post.getPost().contains("forumsepratorstart")) {
                                QuestionActivity.showSeparator(host, post);
                            } else if (!TextUtils.isEmpty(post.getPost()) && !post.getPost().contains("<img")) {
                                QuestionActivity.showPostContent(host, post);
                            }
                        }
                        break;
                    }
                }
                if (host.postPending) {
                    host.addAnswerLayout.setVisibility(View.GONE);
                    // Text-only or separator content hides the edit button but still gives it a
                    // listener that reopens the post; content with an <img tag and no separator
                    // hides the answer layout instead.
                    if (TextUtils.isEmpty(host.currentPost.getPost()) || !host.currentPost.getPost().contains("<img") || host.currentPost.getPost().contains("forumsepratorstart")) {
                        host.editAnswerButton.setVisibility(View.GONE);
                        host.editAnswerButton.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                ForumPost current = ForumPostDetailsResolver.this.activity.currentPost;
                                // The listener reads currentPost when clicked, so it acts on
                                // whichever post is current at that moment.
                                if (current != null) {
                                    boolean empty = TextUtils.isEmpty(current.getPost());
                                    QuestionActivity host = ForumPostDetailsResolver.this.activity;
                                    if (!empty && host.currentPost.getPost().contains("forumsepratorstart")) {
                                        QuestionActivity.showSeparator(host, host.currentPost);
                                    } else {
                                        QuestionActivity.showPostContent(host, host.currentPost);
                                    }
                                }
                            }
                        });
                    } else {
                        host.answerLayout.setVisibility(View.GONE);
                    }
                } else {
                    host.addAnswerLayout.setVisibility(View.GONE);
                    host.editAnswerButton.setVisibility(View.GONE);
                }
                host.placeholderLayout.setVisibility(View.GONE);
                if (!host.isLoadingMore && !host.isPaid) {
                    ForumPost forumPost = new ForumPost();
                    forumPost.setPostId("-1");
                    forumPost.setType(5);
                    host.isLoadingMore = true;
                }
                host.answers.addAll(posts);
                // Up to 20 answers are shown in full, with the view-all card hidden. Beyond 20,
                // the count stays 20 and the card names the rest; for example, 27 answers show 20
                // and the card reports 7 more.
                if (host.answers.size() <= 20) {
                    host.viewAllCard.setVisibility(View.GONE);
                    visibleCount = host.answers.size();
                } else {
                    host.viewAllText.setText(host.getString(StringResources.view) + " " + (host.answers.size() - 20) + " " + host.getString(StringResources.more_answers));
                    host.viewAllCard.setVisibility(View.VISIBLE);
                }
                com.valmerix.adapter.ForumAdapter adapter2 = host.answerAdapter;
                adapter2.itemCount = visibleCount;
                adapter2.notifyDataSetChanged();
                return;
            }
            return;
        }
        // An empty result retries the same way as an error, up to two times. At 2, the question is
        // reported as removed and loadAttempts goes back to 0, so a later load starts counting
        // again.
        int attempts = host.loadAttempts;
        if (attempts < 2) {
            host.runOnUiThread(new Runnable() {
                final String message = "This is taking a bit longer, please wait...";

                public final void run() {
                    QuestionActivity host = ForumPostDetailsResolver.this.activity;
                    host.loadAttempts++;
                    QuestionActivity.fetchPostDetails(host, this.message);
                }
            });
        } else if (attempts == 2) {
            host.placeholderLayout.setVisibility(View.VISIBLE);
            host.placeholderText.setText(StringResources.question_removed);
            host.loadAttempts = 0;
        }
    }

    public ForumPostDetailsResolver(QuestionActivity questionActivity, Activity activity2, String params) {
        // params is the request parameter string, sent to the base resolver with the endpoint
        // name.
        super(activity2, "GetForumPostDetails", params);
        this.activity = questionActivity;
    }
}
