// Stand-in for the colour picker library's OK listener: told the chosen colour.
package c.c.a.h;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int color, Integer[] allColors);
}
