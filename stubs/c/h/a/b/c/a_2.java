// Stand-in for the photo filter library's brightness sub-filter: adds to each channel.
package c.h.a.b.c;

public class a_2 extends PixelFilter {
    private final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        return rgb(c, (c >> 16 & 0xff) + brightness, (c >> 8 & 0xff) + brightness, (c & 0xff) + brightness);
    }
}
