// Stand-in for the Firebase app: one default app (b()) whose components (d) hold remote config.
package c.d.d;

import c.d.d.x.p;

public class g_2 {
    private static g_2 instance;

    public final Components d = new Components();

    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2();
            instance.d.put(p.class, new p());
        }
        return instance;
    }

    /** Checks the app is still usable; this stand-in's app is never deleted. */
    public void a() {
    }
}
