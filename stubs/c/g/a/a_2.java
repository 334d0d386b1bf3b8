// Stand-in for the image picker library: it opens the camera (7459) or a chooser (7460), keeps the
// camera photo's path and the caller's type in the default preferences, and hands picked files to
// the caller's callback.
package c.g.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import g.a.a.b_2;

public class a_2 {
    public static final String LAST_PHOTO = "pl.aprilapps.easyphotopicker.last_photo";
    public static final String TYPE = "pl.aprilapps.easyphotopicker.type";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** A new file for the camera to write to; its path is kept as the last photo. */
    private static Intent cameraIntent(Context context, int type) throws IOException {
        File folder = new File(context.getCacheDir(), "EasyImage");
        folder.mkdirs();
        File photo = File.createTempFile("photo", ".jpg", folder);
        prefs(context).edit().putString(LAST_PHOTO, photo.getPath()).apply();
        r(context, type);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        return intent;
    }

    public static void n(Activity activity, int type) {
        try {
            activity.startActivityForResult(cameraIntent(activity, type), 7459);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A chooser of the gallery (or any document) that also offers the camera. */
    public static Intent c(Context context, String title, boolean showGallery, int type) throws IOException {
        Intent pick = showGallery
                ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(pick, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent(context, type)});
        return chooser;
    }

    public static void r(Context context, int type) {
        prefs(context).edit().putInt(TYPE, type).apply();
    }

    public static int q(Context context) {
        return prefs(context).getInt(TYPE, 0);
    }

    /** A picked document: copied to a file and handed on. */
    public static void m(Intent data, Activity activity, g.a.a.a_2 callback) {
        try {
            File file = g.a.a.c_2.a(activity, data.getData());
            callback.b(file, b_2.DOCUMENTS, q(activity));
        } catch (IOException e) {
            callback.a(b_2.DOCUMENTS, q(activity));
        }
    }

    /** A camera capture: the last photo is handed on when the camera wrote it. */
    public static void l(Activity activity, g.a.a.a_2 callback) {
        String path = prefs(activity).getString(LAST_PHOTO, null);
        File photo = path == null ? null : new File(path);
        if (photo != null && photo.length() > 0) {
            callback.b(photo, b_2.CAMERA, q(activity));
        } else {
            callback.a(b_2.CAMERA, q(activity));
        }
    }
}
