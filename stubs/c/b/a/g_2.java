// Stand-in for Glide's request builder: its model (P, set when S) is a drawable id, a File, or a
// uri (an asset as file:///android_asset/..., a file or a content uri); s(view) loads it into the
// view at once.
package c.b.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class g_2<T> {
    private static final String ASSET_PREFIX = "/android_asset/";

    private final Context context;
    public Object P;
    public boolean S;

    public g_2(Context context) {
        this.context = context;
    }

    public g_2<T> t(Uri uri) {
        P = uri;
        S = true;
        return this;
    }

    /** This stand-in keeps no cache, so the cache settings change nothing. */
    public g_2<T> d(c.b.a.l.n.k strategy) {
        return this;
    }

    public g_2<T> l(boolean skipMemoryCache) {
        return this;
    }

    public void s(ImageView view) {
        if (!S) {
            return;
        }
        if (P instanceof Integer) {
            view.setImageResource((Integer) P);
            return;
        }
        try (InputStream in = open()) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            view.setImageDrawable(null);
        }
    }

    private InputStream open() throws IOException {
        Uri uri = P instanceof File ? Uri.fromFile((File) P) : (Uri) P;
        String path = uri.getPath();
        if ("file".equals(uri.getScheme()) && path != null && path.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(path.substring(ASSET_PREFIX.length()));
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
