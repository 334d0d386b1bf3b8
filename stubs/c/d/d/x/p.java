// Stand-in for Firebase remote config's component: it holds the default remote config (c()).
package c.d.d.x;

public class p {
    private final j remoteConfig = new j();

    public j c() {
        return remoteConfig;
    }
}
