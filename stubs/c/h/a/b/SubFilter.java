// Stand-in for the photo filter library's sub-filter: one step of a Filter.
package c.h.a.b;

import android.graphics.Bitmap;

public interface SubFilter {
    Bitmap a(Bitmap bitmap);
}
