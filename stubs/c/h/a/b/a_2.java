// Stand-in for the photo filter library's Filter: a named list of sub-filters.
package c.h.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public String name;
    public List<SubFilter> a = new ArrayList<>();

    public a_2() {
    }

    public a_2(String name) {
        this.name = name;
    }

    /** Applies the sub-filters in order; returns the result. */
    public Bitmap a(Bitmap bitmap) {
        for (SubFilter f : a) {
            bitmap = f.a(bitmap);
        }
        return bitmap;
    }
}
