// Stand-in for the colour picker library's renderer factory.
package c.c.a;

public class f_2 {
    /** The renderer for a wheel type; FLOWER is the only one. */
    public static c.c.a.i.c_2 g(c_2.b_2 type) {
        return new c.c.a.i.c_2();
    }
}
