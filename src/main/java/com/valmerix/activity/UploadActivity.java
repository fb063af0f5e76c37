package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.StringResources;

/**
 * Lets the user pick what to upload, a write-up or a video, and opens the editor in that mode.
 * A class id from the caller is handed on, so the editor posts the upload to that class.
 */
public class UploadActivity extends AppCompatActivity {

    public static final int EDITOR_REQUEST = 684;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(StringResources.upload_a_doc_video);
        root.addView(title);
        Button writeUp = new Button(this);
        writeUp.setText(StringResources.write_a_post);
        writeUp.setOnClickListener(view -> openEditor("writeup"));
        root.addView(writeUp);
        Button video = new Button(this);
        video.setText(StringResources.video);
        video.setOnClickListener(view -> openEditor("video"));
        root.addView(video);
        setContentView(root);
    }

    public final void openEditor(String type) {
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        bundle.putString("type", type);
        startActivityForResult(new Intent(this, EditorActivity.class).putExtras(bundle), EDITOR_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDITOR_REQUEST && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
