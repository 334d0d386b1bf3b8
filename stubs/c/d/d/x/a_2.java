// Stand-in for Firebase remote config's "set the settings" call, run on its executor.
package c.d.d.x;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final j remoteConfig;
    private final o settings;

    public a_2(j remoteConfig, o settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
