/*
 * Keeps a question's typed answer in step with its answer field. Each non-empty edit stores the
 * text on the Question, and clearing the field resets the field's background and clears the stored
 * answer; the other two callbacks are empty.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.valmerix.ColorResources;
import com.valmerix.databinding.DialogAttemptTestBinding;
import com.valmerix.datamodels.Question;

public final class ContentSearchTextWatcher implements TextWatcher {
    public final Question dataModel;
    public final DialogAttemptTestBinding binding;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public ContentSearchTextWatcher(Question question, DialogAttemptTestBinding dialogAttemptTestBinding) {
        this.dataModel = question;
        this.binding = dialogAttemptTestBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only the raw length is checked, so whitespace-only input such as "  " is stored as an
        // answer.
        if (editable.length() != 0) {
            this.dataModel.setAnswerText(editable.toString());
            return;
        }
        this.binding.answerInput.setBackgroundResource(ColorResources.white);
        this.dataModel.clearAnswer();
    }
}
