/*
 * A sticker whose content is a StaticLayout of text: its width and height are the layout's, and
 * draw paints the layout at the origin. The layout is built once in the constructor and only
 * changes when rebuild() is called, so edits to text, paint or alignment do not show until then.
 */
package com.zalroro.photo.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** Text laid out with textPaint and alignment; call rebuild() after changing any of them. */
public class TextSticker extends Sticker {
    public String text = "";
    public String description = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout layout;

    public TextSticker(Context context) {
        // 24 sp is turned into pixels with the display metrics, so the first layout already has
        // the final size.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
        // Building here means layout is never null when the view asks for width, height or draws.
        rebuild();
    }

    /** Lays the text out again, as wide as its widest line. */
    public void rebuild() {
        // Rounded up so the widest line is not wrapped by a fraction of a pixel.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        // Zero-wide text, e.g. no text at all, still gets a 1 px wide layout.
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(width, 1))
                .setAlignment(alignment).build();
    }

    @Override
    public void draw(Canvas canvas) {
        layout.draw(canvas);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }
}
