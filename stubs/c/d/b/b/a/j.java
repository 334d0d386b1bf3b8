// Stand-in for the mobile ads' banner view: a(request) loads; a loaded banner is a plain
// placeholder of the set size, and the listener hears the outcome.
package c.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.d.b.b.g.a.cr;

public class j extends FrameLayout {
    private String unitId;
    private AdSize size;
    private c_2 listener;

    public j(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** The view of a loaded ad: the word "Ad", dark on light grey. */
    public static TextView placeholder(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setTextColor(Color.BLACK);
        return ad;
    }

    public void a(e_2 request) {
        cr.f.b.load(unitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(placeholder(getContext()), new LayoutParams((int) (size.width * density), (int) (size.height * density)));
            if (listener != null) {
                listener.f();
            }
        }, error -> {
            if (listener != null) {
                listener.c(error);
            }
        });
    }
}
