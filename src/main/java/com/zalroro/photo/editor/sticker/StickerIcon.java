package com.zalroro.photo.editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A control drawn at one corner of the current sticker: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. */
public class StickerIcon {
    public final Drawable drawable;
    public final int corner;
    /** Half the drawable's larger side, at least 24 px: its touch radius. */
    public final float radius;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
        radius = Math.max(24, Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f);
    }

    /** Draws the icon centred on x,y. */
    public void draw(Canvas canvas, float x, float y) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }
}
