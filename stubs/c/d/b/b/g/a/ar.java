// Stand-in for the mobile ads client. No ad server is reachable here: each load answers on the main
// looper, never inside the call; an empty unit id fails with a load error, any other loads.
package c.d.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import c.d.b.b.a.l;

public class ar {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(final String unitId, final Runnable loaded, final Consumer<l> failed) {
        main.post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new l(1, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }
}
