// Stand-in for the mobile ads' request builder: the test device ids (d).
package c.d.b.b.g.a;

import java.util.HashSet;
import java.util.Set;

public class mt {
    public final Set<String> d = new HashSet<>();
}
