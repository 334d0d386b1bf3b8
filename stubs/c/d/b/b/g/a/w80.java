// Stand-in for the mobile ads' native-ad listener wrapper.
package c.d.b.b.g.a;

import c.d.b.b.a.a0.b_2.c_2;

public class w80 {
    public final c_2 a;

    public w80(c_2 listener) {
        a = listener;
    }
}
