// Stand-in for Glide's request manager: starts a request for a drawable id (k) or for a bitmap (i).
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public g_2<Drawable> k(int resourceId) {
        g_2<Drawable> request = new g_2<>(context);
        request.P = resourceId;
        request.S = true;
        return request;
    }

    public g_2<Bitmap> i() {
        return new g_2<>(context);
    }
}
