// Stand-in for the photo filter library's vignette sub-filter: edges darkened up to alpha/255.
package c.h.a.b.c;

import android.content.Context;

public class f_2 extends PixelFilter {
    private final float strength;

    public f_2(Context context, int alpha) {
        strength = alpha / 255f;
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        float cx = (w - 1) / 2f, cy = (h - 1) / 2f;
        float k = 1 - strength * (float) (Math.hypot(x - cx, y - cy) / Math.max(1, Math.hypot(cx, cy)));
        return rgb(c, (c >> 16 & 0xff) * k, (c >> 8 & 0xff) * k, (c & 0xff) * k);
    }
}
