// Stand-in for the mobile ads' request converter; this stand-in sends a request as it is.
package c.d.b.b.g.a;

import android.content.Context;

public class cq {
    public static final cq a = new cq();

    public nt a(Context context, nt request) {
        return request;
    }
}
