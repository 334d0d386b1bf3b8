// Stand-in for the photo filter library's tone curve sub-filter: the rgb curve, then r, g, b.
package c.h.a.b.c;

public class e_2 extends PixelFilter {
    private final int[] all, r, g, b;

    /** Each argument is a curve's points sorted by x, or null for none. */
    public e_2(c.h.a.a.a_2[] rgb, c.h.a.a.a_2[] r, c.h.a.a.a_2[] g, c.h.a.a.a_2[] b) {
        all = table(rgb);
        this.r = table(r);
        this.g = table(g);
        this.b = table(b);
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        return rgb(c, r[all[c >> 16 & 0xff]], g[all[c >> 8 & 0xff]], b[all[c & 0xff]]);
    }

    /** 0..255 through the points: linear between them, flat beyond the ends. */
    private static int[] table(c.h.a.a.a_2[] p) {
        int[] t = new int[256];
        for (int v = 0, k = 0; v < 256; v++) {
            while (p != null && k < p.length - 1 && p[k + 1].x <= v) {
                k++;
            }
            if (p == null) {
                t[v] = v;
            } else if (k == p.length - 1 || v <= p[k].x) {
                t[v] = clamp(p[k].y);
            } else {
                t[v] = clamp(p[k].y + (p[k + 1].y - p[k].y) * (v - p[k].x) / (float) (p[k + 1].x - p[k].x));
            }
        }
        return t;
    }
}
