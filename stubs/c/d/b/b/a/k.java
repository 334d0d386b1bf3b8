// Stand-in for the mobile ads' full-screen content callback: dismissed (a), failed to show (b),
// shown (c).
package c.d.b.b.a;

public abstract class k {

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
