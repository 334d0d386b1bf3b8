// Stand-in for the mobile ads' native loader: g0 loads and tells the ad listener the outcome. The
// native-ad listener declares no method, so a loaded ad is only reported as loaded.
package c.d.b.b.g.a;

public class au {
    private final bu settings;

    public au(bu settings) {
        this.settings = settings;
    }

    public void g0(nt request) {
        settings.client.load(settings.unitId, () -> {
            if (settings.adListener != null) {
                settings.adListener.a.f();
            }
        }, error -> {
            if (settings.adListener != null) {
                settings.adListener.a.c(error);
            }
        });
    }
}
