// Stand-in for the mobile ads' native ad loader: its request converter (a), context (b) and the
// loader that loads (c_4).
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.g.a.au;
import c.d.b.b.g.a.cq;

public class d_2 {
    public final cq a;
    public final Context b;
    public final au c_4;

    public d_2(Context context, au loader, cq converter) {
        b = context;
        c_4 = loader;
        a = converter;
    }
}
