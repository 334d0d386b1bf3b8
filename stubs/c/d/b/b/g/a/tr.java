// Stand-in for the mobile ads' native loader builder.
package c.d.b.b.g.a;

public class tr extends bu {

    public tr(ar client, String unitId) {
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
