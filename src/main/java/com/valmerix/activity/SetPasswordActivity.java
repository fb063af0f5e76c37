/*
 * A screen for setting a password. It loads the cached user and wires the save button to
 * SavePasswordClickListener. The two fields, the user and the cache manager are public fields that
 * the listener and PasswordAddResolver read. The back button only finishes the activity.
 */
package com.valmerix.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public class SetPasswordActivity extends BaseActivity {
    public UserProfile2 user;
    public EditText passwordField;
    public EditText confirmPasswordField;
    public UserCacheManager cacheManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);
        setContentView(LayoutRes.activity_set_password);
        cacheManager = new UserCacheManager(this);
        user = cacheManager.getUser();
        TextView textView = findViewById(ViewIds.tvTitle);
        // The title is hidden, so the text set next does not appear.
        textView.setVisibility(View.GONE);
        textView.setText(StringResources.set_password);
        View rlToolbar = findViewById(ViewIds.toolbar);
        rlToolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        ImageView ivBackButton = rlToolbar.findViewById(ViewIds.ivBackButton);
        ((Button) findViewById(ViewIds.btnSetPassword)).setOnClickListener(new SavePasswordClickListener(this));

        passwordField = findViewById(ViewIds.etPassword);
        confirmPasswordField = findViewById(ViewIds.etConfirmPassword);

        // Each field gets its own EmojiInputFilter, and setFilters replaces any filters from the
        // layout, such as a maximum length.
        passwordField.setFilters(new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});
        confirmPasswordField.setFilters(new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});

        // Password input types can switch the font to monospace, so both fields are set back to
        // the default typeface.
        passwordField.setTypeface(Typeface.DEFAULT);
        confirmPasswordField.setTypeface(Typeface.DEFAULT);
        ivBackButton.setVisibility(View.VISIBLE);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
