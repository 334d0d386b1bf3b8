// Stand-in for the photo filter library's colour overlay sub-filter: adds depth times each weight.
package c.h.a.b.c;

public class b_2 extends PixelFilter {
    private final float r, g, b;

    public b_2(int depth, float r, float g, float b) {
        this.r = depth * r;
        this.g = depth * g;
        this.b = depth * b;
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        return rgb(c, (c >> 16 & 0xff) + r, (c >> 8 & 0xff) + g, (c & 0xff) + b);
    }
}
