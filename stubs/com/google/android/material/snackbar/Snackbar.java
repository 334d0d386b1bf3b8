// Stand-in for Material's Snackbar: its view (c_4) holds the content; the snackbar manager
// (c.d.b.c.w.o) shows it by adding that view to the parent and takes it away after its duration.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.d.b.c.w.o;

public class Snackbar {
    /** Shown for 1.5 s; the manager reads -2 as "until dismissed" and 0 as 2.75 s. */
    public static final int LENGTH_SHORT = -1;

    /** The theme attributes read for the snackbar's style: its background and its root layout. */
    public static final int[] s = {android.R.attr.colorBackgroundFloating, android.R.attr.layout};

    public final ViewGroup parent;
    public final FrameLayout c_4;
    public int e;

    /** Shows and dismisses this snackbar for the manager. */
    public final o.b_2 m = new o.b_2() {
        @Override
        public void a() {
            if (c_4.getParent() == null) {
                parent.addView(c_4);
            }
        }

        @Override
        public void b(int event) {
            parent.removeView(c_4);
            o.b().e(this);
        }
    };

    /** The content view animates itself in the real library; this stand-in shows it at once. */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        c_4 = new FrameLayout(context);
        c_4.addView(content);
        c_4.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public int i() {
        return e;
    }
}
