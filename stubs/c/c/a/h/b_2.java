// Stand-in for the colour picker library's OK button: hands the picker's colour to the listener.
package c.c.a.h;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.c.selectedColor;
        builder.g[0] = color;
        listener.a(dialog, color, builder.g);
    }
}
