// Stand-in for Material's SnackbarContentLayout: the row that holds a snackbar's message.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The message is the layout's first child. */
    public TextView getMessageView() {
        return (TextView) getChildAt(0);
    }
}
