// Stand-in for the mobile ads' interstitial: a(..) loads one; a loaded ad shows (d) as a plain
// full-screen placeholder that a tap or back closes, and closing tells its callback (b) k.a().
package c.d.b.b.a.y;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import c.d.b.b.a.e_2;
import c.d.b.b.a.k;
import c.d.b.b.g.a.cr;

public class a_2 {
    private k callback;

    public static void a(Context context, String unitId, e_2 request, final b_2 loadCallback) {
        cr.f.b.load(unitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(closed -> {
            if (callback != null) {
                callback.a();
            }
        });
        dialog.show();
    }
}
