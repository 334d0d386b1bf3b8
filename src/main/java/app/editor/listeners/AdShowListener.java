package app.editor.listeners;

import c.d.b.b.a.a0.b_2.c_2;

import com.zalroro.photo.editor.activity.MainActivity;

/**
 * Keeps the main activity and declares no methods of its own.
 */
public class AdShowListener implements c_2 {

    public final MainActivity activity;

    public AdShowListener(MainActivity activity) {
        this.activity = activity;
    }

}
