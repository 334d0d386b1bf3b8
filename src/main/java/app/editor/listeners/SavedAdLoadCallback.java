/*
 * Handles the outcome of an ad load for SavedActivity. On failure it logs, drops the loader and
 * calls finishWithResult. On success it drops the loader, calls d with the activity, and attaches
 * a SavedInterstitialListener, whose a and b also call finishWithResult.
 */
package app.editor.listeners;

import android.util.Log;

import com.zalroro.photo.editor.activity.SavedActivity;

public class SavedAdLoadCallback extends c.d.b.b.a.y.b_2 {
    public final SavedActivity activity;

    public SavedAdLoadCallback(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.b.a.l error) {
        Log.e("loadAdError", "" + error);
        activity.dismissLoader();
        activity.finishWithResult();
    }

    @Override
    public void b(Object ad) {
        c.d.b.b.a.y.a_2 interstitialAd = (c.d.b.b.a.y.a_2) ad;
        activity.dismissLoader();
        interstitialAd.d(activity);
        // The listener gets this callback, so it can reach the activity through owner.activity.
        interstitialAd.b(new SavedInterstitialListener(this));
    }
}
