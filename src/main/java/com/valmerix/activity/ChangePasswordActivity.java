/*
 * Sets up a change-password form with old, new and confirm fields, each paired with an eye icon
 * that shows or masks its own text. All three fields get an emoji-stripping input filter and the
 * default typeface. The submit button hands off to SubmitClickListener, which reads the three
 * public EditText fields directly, so they are assigned before any listener can fire. The
 * forgot-password link opens ForgotPasswordActivity with the cached email and closes this screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Each toggle image swaps between ic_eye_hide when its field is revealed and ic_eye_show when
     * it is masked.
     */
    public ImageView oldPasswordToggle, newPasswordToggle, confirmPasswordToggle;
    /**
     * Records the state set by the most recently tapped toggle. Each toggle decides what to do
     * from its own field's input type, so the three fields switch independently.
     */
    public boolean passwordVisible;
    public EditText oldPassword;
    public EditText newPassword;
    public EditText confirmPassword;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.applyActivitySettings(this);
        setContentView(R.layout.activity_change_password);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // The title text is still set below but stays hidden.
        tvTitle.setVisibility(View.GONE);
        passwordVisible = false;
        tvTitle.setText(R.string.change_password);
        findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        TextView tvForgotPasswordEmail = findViewById(R.id.tvChangePasswordEmail);
        ImageView backButton = findViewById(R.id.ivBackButton);
        Button btnSubmit = findViewById(R.id.btnChangePassword);
        oldPassword = findViewById(R.id.etOldPassword);
        newPassword = findViewById(R.id.etPassword);
        confirmPassword = findViewById(R.id.etConfirmPassword);
        oldPasswordToggle = findViewById(R.id.ivShowOldPassword);
        newPasswordToggle = findViewById(R.id.ivShowetPassword);
        confirmPasswordToggle = findViewById(R.id.ivShowConfirmPassword);

        confirmPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an input type of exactly TYPE_CLASS_TEXT counts as revealed. The masked
                // type TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, or any other flag mix from
                // the layout, takes this branch, so the first tap reveals the text.
                if (confirmPassword.getInputType() != InputType.TYPE_CLASS_TEXT) {
                    passwordVisible = true;
                    confirmPasswordToggle.setImageResource(R.drawable.ic_eye_hide);
                    confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    passwordVisible = false;
                    confirmPasswordToggle.setImageResource(R.drawable.ic_eye_show);
                    // TYPE_TEXT_VARIATION_PASSWORD masks the characters again.
                    confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                try {
                    // Changing the input type resets the cursor, so it is moved to the end. Any
                    // exception here is ignored.
                    confirmPassword.setSelection(confirmPassword.getText().length());
                } catch (Exception ignored) {
                }
            }
        });
        newPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exact-equality test as the confirm field: any type other than plain
                // TYPE_CLASS_TEXT is treated as masked and gets revealed.
                if (newPassword.getInputType() != InputType.TYPE_CLASS_TEXT) {
                    passwordVisible = true;
                    newPasswordToggle.setImageResource(R.drawable.ic_eye_hide);
                    newPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    passwordVisible = false;
                    newPasswordToggle.setImageResource(R.drawable.ic_eye_show);
                    newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                try {
                    // Keeps the cursor at the end after the input type change; failures are
                    // swallowed.
                    newPassword.setSelection(newPassword.getText().length());
                } catch (Exception ignored) {
                }
            }
        });
        oldPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle logic for the old-password field.
                if (oldPassword.getInputType() != InputType.TYPE_CLASS_TEXT) {
                    passwordVisible = true;
                    oldPasswordToggle.setImageResource(R.drawable.ic_eye_hide);
                    oldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    passwordVisible = false;
                    oldPasswordToggle.setImageResource(R.drawable.ic_eye_show);
                    oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                try {
                    oldPassword.setSelection(oldPassword.getText().length());
                } catch (Exception ignored) {
                }
            }
        });

        // setFilters replaces the whole filter array, so any filter the layout put on these fields
        // gives way to the single EmojiInputFilter.
        oldPassword.setFilters(new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});
        newPassword.setFilters(new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});
        confirmPassword.setFilters(new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});
        // Applied once at creation; the toggle listeners change only the input type and never set
        // the typeface again.
        oldPassword.setTypeface(Typeface.DEFAULT);
        newPassword.setTypeface(Typeface.DEFAULT);
        confirmPassword.setTypeface(Typeface.DEFAULT);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener keeps this activity and reads its three EditText fields at click time, so
        // it sees whatever text is present when Submit is pressed.
        btnSubmit.setOnClickListener(new SubmitClickListener(this));
        tvForgotPasswordEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCacheManager cacheManager = new UserCacheManager(ChangePasswordActivity.this);
                // Falls back to an empty email when no user data is cached.
                String email = cacheManager.getUserData() != null ? cacheManager.getUserData().getEmail() : "";
                Intent intent = new Intent(ChangePasswordActivity.this, ForgotPasswordActivity.class);
                intent.putExtra("user_email", email);
                startActivity(intent);
                // Finishing here means backing out of the forgot-password screen does not return
                // to this form.
                finish();
            }
        });
    }
}
