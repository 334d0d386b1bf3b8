// Stand-in for Glide, the image loader: b(context).p.c(context) and d(context) give a request
// manager that starts loads into image views.
package c.b.a;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    public final RequestManagerRetriever p = new RequestManagerRetriever();

    public static b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public static RequestManager d(Context context) {
        return b(context).p.c(context);
    }
}
