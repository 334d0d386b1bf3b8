/*
 * Reacts to two calls from its c.d.b.b.a.c_2 parent. c with an error empties adContainer, and f
 * puts activity.adView into it.
 */
package app.editor.listeners;

import com.zalroro.photo.editor.activity.MyCreationActivity;

public class MyCreationAdListener extends c.d.b.b.a.c_2 {
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(c.d.b.b.a.l error) {
        activity.adContainer.removeAllViews();
    }

    @Override
    public void f() {
        // Emptying first keeps adView from being added while it is already a child of adContainer,
        // which addView would reject.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
    }

    @Override
    public void G() {
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void g() {
    }
}
