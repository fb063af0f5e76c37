/*
 * Loads the cached forum posts for one postId from the QuestionsOffline provider during
 * construction and publishes them on questionsLiveData. It parses the first matching row's
 * post_data JSON into ForumPost objects. No row, a failed move to the first row, or a parse error
 * publishes null. An empty or null postId, or an already cleared activity reference, leaves the
 * holder unset, so its observers are never called.
 */
package com.valmerix.viewmodels;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.ForumPost;
import com.valmerix.sqlite.ContentPageContract;
import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class QuestionViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<ForumPost>> questionsLiveData;

    public QuestionViewModel(Activity activity, String postId) {
        Reference reference = new WeakReference<>(activity);
        questionsLiveData = new MutableLiveData<>();
        if (!TextUtils.isEmpty(postId)) {
            Uri uriContentOffline = Uri.withAppendedPath(ContentPageContract.QuestionsOffline.CONTENT_URI, postId);
            String[] projectionSelect = new String[]{"_id", "post_id", "post_data"};
            if (reference.get() != null) {
                // The query is not wrapped in try, so a provider exception leaves the constructor;
                // every path after it closes the cursor itself.
                Cursor cursor = ((Activity) reference.get()).getContentResolver().query(uriContentOffline, projectionSelect, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        try {
                            String questionDataLocal = cursor.getString(cursor.getColumnIndex("post_data"));
                            // Only the first row is read; if several rows match the id, the rest
                            // are ignored.
                            ArrayList<ForumPost> questions = (ArrayList<ForumPost>) new Gson().fromJson(questionDataLocal, new QuestionViewModel$1().getType());
                            questionsLiveData.setValue(questions);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The finally block below still closes the cursor after this null is
                            // published.
                            questionsLiveData.setValue(null);
                        } finally {
                            cursor.close();
                        }
                    } else {
                        cursor.close();
                        questionsLiveData.setValue(null);
                    }
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    questionsLiveData.setValue(null);
                }
            }
        }
    }
}
