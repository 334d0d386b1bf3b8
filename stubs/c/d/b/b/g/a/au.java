// Stand-in for the mobile ads' native loader: g0 loads, hands a loaded ad (a plain "Ad" placeholder
// view) to the native-ad listener, and tells the ad listener the outcome.
package c.d.b.b.g.a;

import android.os.RemoteException;

import c.d.b.b.a.j;

public class au {
    private final bu settings;

    public au(bu settings) {
        this.settings = settings;
    }

    public void g0(nt request) throws RemoteException {
        settings.client.load(settings.unitId, () -> {
            if (settings.nativeListener != null) {
                settings.nativeListener.a.a(j.placeholder(settings.context));
            }
            if (settings.adListener != null) {
                settings.adListener.a.f();
            }
        }, error -> {
            if (settings.adListener != null) {
                settings.adListener.a.c(error);
            }
        });
    }
}
