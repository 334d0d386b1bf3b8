/*
 * When c() is called, hides MainActivity's ad placeholder with GONE, so it takes no layout space;
 * g() does nothing.
 */
package app.editor.listeners;

import android.view.View;

import c.d.b.b.a.c_2;
import c.d.b.b.a.l;

import com.zalroro.photo.editor.activity.MainActivity;

public class BannerAdHideListener extends c_2 {

    public final MainActivity activity;

    public BannerAdHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(l adError) {
        activity.adPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void g() {
        // not implemented
    }
}
