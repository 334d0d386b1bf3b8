package app.editor.listeners;

import c.d.b.b.a.a_2;
import c.d.b.b.a.k;

import com.zalroro.photo.editor.activity.EditActivity;

/**
 * a() and b() forward to the activity, so its queued action runs when the ad closes or fails to
 * show; c() is empty.
 */
public class InterstitialAdListener extends k {

    public final EditActivity.InterstitialLoadCallback owner;

    public InterstitialAdListener(EditActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Runs whatever action the activity has queued.
        owner.activity.performPendingAction();
    }

    @Override
    public void b(a_2 adError) {
        owner.activity.performPendingAction();
    }

    @Override
    public void c() {
        // not implemented
    }
}
