/*
 * A Sticker whose size is the wrapped drawable's intrinsic size; the view's matrix does all
 * placing, so the drawable is always drawn from 0,0.
 */
package com.zalroro.photo.editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A drawable shown at its intrinsic size. */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once, from the intrinsic size at construction.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
