// Stand-in for the photo filter library's Point: one point (x, y) of a tone curve.
package c.h.a.a;

public class a_2 {
    public final int x;
    public final int y;

    public a_2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
