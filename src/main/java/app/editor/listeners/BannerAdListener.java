/*
 * Manages EditActivity's ad container. f() replaces whatever the container holds with the
 * activity's adView, and c() empties it. The other four overrides do nothing.
 */
package app.editor.listeners;

import c.d.b.b.a.c_2;
import c.d.b.b.a.l;

import com.zalroro.photo.editor.activity.EditActivity;

public class BannerAdListener extends c_2 {

    public final EditActivity activity;

    public BannerAdListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(l adError) {
        activity.adContainer.removeAllViews();
    }

    @Override
    public void f() {
        // Clearing the container first means repeated f() calls do not add adView to it twice.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
    }

    @Override
    public void G() {
        // not implemented
    }

    @Override
    public void b() {
        // not implemented
    }

    @Override
    public void d() {
        // not implemented
    }

    @Override
    public void g() {
        // not implemented
    }
}
