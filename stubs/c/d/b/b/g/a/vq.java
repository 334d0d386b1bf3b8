// Stand-in for the mobile ads' native loader task: d(..) makes the loader builder for the unit.
package c.d.b.b.g.a;

import android.content.Context;

public class vq {
    private final ar client;
    private final String unitId;

    public vq(ar client, Context context, String unitId, q50 adapterCreator) {
        this.client = client;
        this.unitId = unitId;
    }

    public Object d(Context context, boolean unused) {
        return new tr(context, client, unitId);
    }
}
