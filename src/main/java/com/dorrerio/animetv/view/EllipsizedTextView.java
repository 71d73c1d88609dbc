package com.dorrerio.animetv.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for long descriptions: text past its last line (android:maxLines) is cut at the end
 * with an ellipsis.
 */
public class EllipsizedTextView extends TextView {

    public EllipsizedTextView(Context context) {
        this(context, null);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps the platform's TextView look, which a 0
        // default would drop.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is set after super has applied the attributes, so it overrides any ellipsize given
        // in the layout.
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
