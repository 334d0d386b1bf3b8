package app.editor.listeners;

/**
 * a() and b() act: closed, or failed to show, the ad hands control back to
 * SavedActivity.finishWithResult.
 */
public class SavedInterstitialListener extends c.d.b.b.a.k {
    public final SavedAdLoadCallback owner;

    public SavedInterstitialListener(SavedAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.finishWithResult();
    }

    @Override
    public void b(c.d.b.b.a.a_2 error) {
        owner.activity.finishWithResult();
    }

    @Override
    public void c() {
    }
}
