package androidx.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public final class AnswerOptionStyler {
    /**
     * Styles an answer option's label and marks its layout selected or not.
     */
    public static void styleOption(TextView label, Typeface typeface, int color, View layout, boolean selected) {
        label.setTypeface(typeface);
        label.setTextColor(color);
        layout.setSelected(selected);
    }
}
