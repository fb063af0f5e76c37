package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contests screen, written from its callers: the first commit holds no contest data, endpoint or model, so it
 * only says that no contest is running.
 */
public class ChallengesTabActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView messageText = new TextView(this);
        messageText.setText("No contest is running now");
        setContentView(messageText);
    }
}
