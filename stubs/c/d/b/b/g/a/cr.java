// Stand-in for the mobile ads' client holder: the one client (b) that answers loads.
package c.d.b.b.g.a;

public class cr {
    public static final cr f = new cr();

    public final ar b = new ar();
}
