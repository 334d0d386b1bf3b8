// Stand-in for the mobile ads' native loader settings: the client, unit id and listeners.
package c.d.b.b.g.a;

public class bu {
    ar client = cr.f.b;
    String unitId = "";
    up adListener;
    w80 nativeListener;
}
