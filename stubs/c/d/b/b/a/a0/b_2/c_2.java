// Stand-in for the mobile ads' native-ad loaded listener: a(ad) receives the view of each ad that
// the native loader loads.
package c.d.b.b.a.a0.b_2;

import android.view.View;

public interface c_2 {
    void a(View ad);
}
