// Stand-in for the mobile ads' ad listener: failed to load (c), loaded (f), clicked (G), closed (b),
// impression (d), opened (g).
package c.d.b.b.a;

public abstract class c_2 {

    public void c(l error) {
    }

    public void f() {
    }

    public void G() {
    }

    public void b() {
    }

    public void d() {
    }

    public void g() {
    }
}
