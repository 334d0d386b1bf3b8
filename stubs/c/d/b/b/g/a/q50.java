// Stand-in for the mobile ads' mediation adapter creator; this stand-in mediates nothing.
package c.d.b.b.g.a;

public class q50 {
}
