package app.editor.listeners;

import android.view.View;

import c.d.b.b.a.a0.b_2.c_2;

import com.zalroro.photo.editor.activity.MainActivity;

/**
 * Puts each loaded native ad into the main activity's ad placeholder, in place of what it held.
 */
public class AdShowListener implements c_2 {

    public final MainActivity activity;

    public AdShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View ad) {
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(ad);
    }

}
