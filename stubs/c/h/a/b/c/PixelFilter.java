// Stand-in for the photo filter library's pixel work: the common part of its sub-filters.
package c.h.a.b.c;

import android.graphics.Bitmap;

import c.h.a.b.SubFilter;

/** Maps each pixel of a mutable ARGB_8888 bitmap (a copy when the input is not one). */
public abstract class PixelFilter implements SubFilter {

    protected abstract int pixel(int argb, int x, int y, int w, int h);

    @Override
    public Bitmap a(Bitmap bitmap) {
        if (!bitmap.isMutable() || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            px[i] = pixel(px[i], i % w, i / w, w, h);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** argb's alpha with the channels clamped to 0..255. */
    static int rgb(int argb, float r, float g, float b) {
        return (argb & 0xff000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
