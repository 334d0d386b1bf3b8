// Stand-in for the mobile ads' AdView.
package c.d.b.b.a;

import android.content.Context;

public class h extends j {

    public h(Context context) {
        super(context);
    }
}
