// Stand-in for the mobile ads' native loader builder.
package c.d.b.b.g.a;

import android.content.Context;

public class tr extends bu {

    public tr(Context context, ar client, String unitId) {
        this.context = context;
        this.client = client;
        this.unitId = unitId;
    }

    public void m1(up listener) {
        adListener = listener;
    }

    public void a1(w80 listener) {
        nativeListener = listener;
    }

    public au b() {
        return new au(this);
    }
}
