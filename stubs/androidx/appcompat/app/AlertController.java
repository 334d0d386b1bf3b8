// Stand-in for AndroidX AppCompat's alert controller: only the parameter holder that the dialog
// builders fill is kept.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    /**
     * The parameters of a dialog being built: context, title (d), message (f), positive text and
     * listener (g, h), negative text and listener (i, j).
     */
    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;

        public b_2(Context context) {
            a = context;
        }
    }
}
