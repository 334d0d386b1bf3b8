// Stand-in for the colour picker library's dialog builder: an alert dialog around the picker view.
package c.c.a.h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public AlertDialog.Builder a;
    /** The initial colours; the picker starts from g[0]. */
    public Integer[] g = new Integer[1];
    public c.c.a.c_2 c;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c = new c.c.a.c_2(context);
    }

    public AlertDialog a() {
        if (g[0] != null) {
            c.selectedColor = g[0];
        }
        AlertDialog dialog = a.create();
        dialog.setView(c);
        return dialog;
    }
}
