/*
 * Reads timeline questions from the activity feed provider when asked and returns them through one
 * shared LiveData. Only the application context is kept, not the activity. loadQuestions queries
 * synchronously and calls setValue, so it must run on the main thread, and each call replaces the
 * previous value.
 */
package com.valmerix.viewmodels;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.FeedItem2;
import com.valmerix.sqlite.ActivityFeedContract;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class TimelineViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<FeedItem2>> questions;

    public final Context context;

    public TimelineViewModel(FragmentActivity activity) {
        context = activity.getApplicationContext();
        questions = new MutableLiveData<>();
    }

    /**
     * Returns the same holder on every call. Rows are read in cursor order and each question_data
     * array is appended, so arrays of 2 and 4 give 6 items. A null cursor or zero rows sets null.
     */
    public final MutableLiveData<ArrayList<FeedItem2>> loadQuestions() {
        String[] projectionMain = new String[]{"_id", "question_data"};
        Cursor cursor = context.getContentResolver().query(ActivityFeedContract.TimelineQuestion.CONTENT_URI, projectionMain, null, null, null);

        try {
            if (cursor != null && cursor.getCount() >= 1) {
                ArrayList<FeedItem2> forQuestionsDataList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String questionLocalData = cursor.getString(cursor.getColumnIndex("question_data"));
                    forQuestionsDataList.addAll((ArrayList<FeedItem2>) new Gson().fromJson(questionLocalData, new TimelineViewModel$2().getType()));
                }
                questions.setValue(forQuestionsDataList);
                cursor.close();

            } else {
                questions.setValue(null);
            }
        } finally {
            // The cursor is closed on every path, including when parsing throws; that exception
            // still reaches the caller.
            if (cursor != null) {
                cursor.close();
            }
        }
        return questions;
    }
}
