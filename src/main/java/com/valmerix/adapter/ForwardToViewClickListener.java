/*
 * Sends a click on any view it is set on to the stored text view, so the text view's own click
 * listener runs.
 */
package com.valmerix.adapter;

import android.view.View;
import android.widget.TextView;

public final class ForwardToViewClickListener
        implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        target.performClick();
    }

    public ForwardToViewClickListener(TextView textView)
    {
        target = textView;
    }

    public final TextView target;
}
