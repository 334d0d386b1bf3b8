/*
 * An ImageView with the two standard constructors, so it can be made in code or inflated from a
 * layout.
 */
package com.zalroro.photo.editor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The editor's photo view. */
public class ZoomableImageView extends ImageView {
    public ZoomableImageView(Context context) {
        super(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
