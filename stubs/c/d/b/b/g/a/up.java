// Stand-in for the mobile ads' ad listener wrapper.
package c.d.b.b.g.a;

import c.d.b.b.a.c_2;

public class up {
    public final c_2 a;

    public up(c_2 listener) {
        a = listener;
    }
}
