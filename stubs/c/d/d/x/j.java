// Stand-in for Firebase remote config. No server is reachable here: a fetch reads the JSON object
// of key/values in the file that the system property "remoteconfig.file" names, and fails when
// there is none; b(key) returns the activated value ("" when absent).
package c.d.d.x;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;

import c.d.b.b.k.h;

public class j {
    public static final String FILE_PROPERTY = "remoteconfig.file";

    /** Runs the config's work on the main looper. */
    public final Executor b = new Handler(Looper.getMainLooper())::post;
    o settings = new o(new o.b_2(), null);
    private JSONObject activated = new JSONObject();
    private long fetchedAt;

    /** Fetches and activates; true when new values were activated. */
    public h<Boolean> a() {
        return c.d.b.b.c.a_2.c(b, () -> {
            if (fetchedAt != 0 && System.currentTimeMillis() - fetchedAt < settings.a * 1000) {
                return false;
            }
            String path = System.getProperty(FILE_PROPERTY);
            if (path == null) {
                throw new IllegalStateException("No remote config file set in " + FILE_PROPERTY);
            }
            activated = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            fetchedAt = System.currentTimeMillis();
            return true;
        });
    }

    public String b(String key) {
        return activated.optString(key, "");
    }
}
