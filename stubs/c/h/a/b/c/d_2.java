// Stand-in for the photo filter library's saturation sub-filter: 0 or less gives grey.
package c.h.a.b.c;

public class d_2 extends PixelFilter {
    private final float level;

    public d_2(float level) {
        this.level = Math.max(0, level);
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        int r = c >> 16 & 0xff, g = c >> 8 & 0xff, b = c & 0xff;
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        return rgb(c, grey + (r - grey) * level, grey + (g - grey) * level, grey + (b - grey) * level);
    }
}
