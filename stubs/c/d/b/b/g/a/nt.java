// Stand-in for the mobile ads' request.
package c.d.b.b.g.a;

import java.util.HashSet;
import java.util.Set;

public class nt {
    public final Set<String> testDevices;

    public nt(mt builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
