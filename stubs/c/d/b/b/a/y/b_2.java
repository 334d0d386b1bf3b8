// Stand-in for the mobile ads' interstitial load callback: failed (a) or loaded (b, the ad).
package c.d.b.b.a.y;

import c.d.b.b.a.l;

public abstract class b_2 {

    public void a(l error) {
    }

    public void b(Object ad) {
    }
}
