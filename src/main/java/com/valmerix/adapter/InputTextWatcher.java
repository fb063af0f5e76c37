/*
 * Keeps a question's typed answer in step with an EditText after every change. Only
 * afterTextChanged does any work. Empty text clears the answers and sets the field's background to
 * white. Any other text is stored as the text answer.
 */
package com.valmerix.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valmerix.ColorResources;
import com.valmerix.datamodels.Question;

public final class InputTextWatcher
        implements TextWatcher
{
    @Override
    public final void afterTextChanged(Editable s)
    {
        // An empty field clears the answers instead of storing "" as an answer.
        if(s.length() == 0)
        {
            this.editText.setBackgroundResource(ColorResources.white);
            question.clearAnswers();
        } else
        {
            // The whole current text replaces the answer each time, so typing "42" stores "4" and
            // then "42".
            question.setTextAnswer(s.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public InputTextWatcher(Question currentQuestion, EditText etInput)
    {
        question = currentQuestion;
        editText = etInput;
    }

    public final Question question;
    public final EditText editText;
}
