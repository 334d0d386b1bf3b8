// Stand-in for the photo filter library's contrast sub-filter: 1 leaves the picture unchanged.
package c.h.a.b.c;

public class c_2 extends PixelFilter {
    private final float contrast;

    public c_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        return rgb(c, f(c >> 16 & 0xff), f(c >> 8 & 0xff), f(c & 0xff));
    }

    private float f(int v) {
        return (v - 128) * contrast + 128;
    }
}
