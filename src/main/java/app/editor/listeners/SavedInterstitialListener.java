package app.editor.listeners;

/**
 * Only a() acts: it hands control back to SavedActivity.finishWithResult.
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
    }

    @Override
    public void c() {
    }
}
