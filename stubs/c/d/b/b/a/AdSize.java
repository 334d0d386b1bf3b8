// Stand-in for the mobile ads' banner size, in dp.
package c.d.b.b.a;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
