package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.ViewIds;
import com.valmerix.Course.MultiActionClickListener;

/**
 * Shows a failed request's error and lets the user retry by reopening the screen that failed.
 */
public class ErrorActivity extends Hilt_ErrorActivity {

    /**
     * Retry: the failed screen named by destination_class opens again with this screen's extras,
     * and the error screen closes.
     */
    public static void handleClick(ErrorActivity activity, View view) {
        try {
            Intent intent = new Intent(activity, Class.forName(activity.getIntent().getStringExtra("destination_class")));
            intent.putExtras(activity.getIntent());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ((TextView) findViewById(ViewIds.tvErrorCode)).setText(String.valueOf(getIntent().getIntExtra("error_code", 0)));
        ((TextView) findViewById(ViewIds.tvErrorDescription)).setText(getIntent().getStringExtra("error_message"));
        findViewById(ViewIds.btnRetry).setOnClickListener(new MultiActionClickListener(this, 2));
    }
}
