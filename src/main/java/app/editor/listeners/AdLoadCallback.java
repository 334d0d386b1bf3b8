/*
 * Handles both outcomes of an ad load for MainActivity. a() logs its argument and dismisses the
 * loader. b() dismisses the loader and calls d() on the delivered object with the activity.
 */
package app.editor.listeners;

import android.util.Log;

import c.d.b.b.a.l;
import c.d.b.b.a.y.a_2;
import c.d.b.b.a.y.b_2;

import com.zalroro.photo.editor.activity.MainActivity;

public class AdLoadCallback extends b_2 {

    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l loadAdError) {
        Log.e("loadAdError", "" + loadAdError);
        activity.dismissLoader();
    }

    @Override
    public void b(Object ad) {
        // This cast fails unless the delivered object is an a_2.
        final a_2 interstitialAd = (a_2) ad;
        activity.dismissLoader();
        interstitialAd.d(activity);
    }
}
