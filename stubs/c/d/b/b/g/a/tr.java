// Stand-in for the mobile ads' native loader builder.
package c.d.b.b.g.a;

import android.content.Context;
import android.os.RemoteException;

public class tr extends bu {

    public tr(Context context, ar client, String unitId) {
        this.context = context;
        this.client = client;
        this.unitId = unitId;
    }

    public void m1(up listener) throws RemoteException {
        adListener = listener;
    }

    public void a1(w80 listener) throws RemoteException {
        nativeListener = listener;
    }

    public au b() throws RemoteException {
        return new au(this);
    }
}
