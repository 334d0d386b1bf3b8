// Stand-in for Glide's disk cache strategy: a named choice (a, no caching) that requests take.
package c.b.a.l.n;

public class k {
    public static final k a = new k();
}
