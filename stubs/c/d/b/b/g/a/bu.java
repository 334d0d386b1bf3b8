// Stand-in for the mobile ads' native loader settings: the context, client, unit id and listeners.
package c.d.b.b.g.a;

import android.content.Context;

public class bu {
    Context context;
    ar client = cr.f.b;
    String unitId = "";
    up adListener;
    w80 nativeListener;
}
