// Stand-in for Firebase remote config's settings: the minimum fetch interval in seconds (a), made
// by the builder b_2.
package c.d.d.x;

public class o {
    public final long a;

    public o(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public long a = 12 * 60 * 60;
    }
}
