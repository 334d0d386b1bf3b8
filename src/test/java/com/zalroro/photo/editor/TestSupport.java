/*
 * Static helpers that the Robolectric tests share, all acting on the one application from
 * RuntimeEnvironment and on the main looper. Network changes and permission answers take the
 * routes Android uses, a broadcast and the activity-result dispatch, so the code under test reacts
 * as it would on a device. setOnline and idle run the looper, so receivers and posted work have
 * run by the time they return. Pictures are written as real PNG files, so screens decode them like
 * user files.
 */
package com.zalroro.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalroro.photo.editor.activity.EditActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the tests: the network, the main looper's clock, pictures, views and touches. */
public final class TestSupport {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the network, and tells the registered receivers as Android does. */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what ConnectivityManager reports when offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idle(0) runs the work the broadcast queued on the main looper, so the receivers have
        // acted before the test checks anything.
        idle(0);
    }

    public static void idle(long millis) {
        // Runs each task due within millis on the main looper and moves its clock on; 0 runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the activity's permission request as Android delivers it. */
    public static void answerPermission(android.app.Activity activity, int requestCode, String permission, boolean granted) {
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Earlier starts are cleared, so the next start a test reads is the one the answer caused.
        shadowOf(activity).clearNextStartedActivities();
        // The requestPermissions prefix is the key Activity uses to route such a result to
        // onRequestPermissionsResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode,
                android.app.Activity.RESULT_OK, answer);
    }

    /** Where the editor saves pictures: Pictures/<app_name>. */
    public static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app().getString(R.string.app_name));
    }

    /** Writes a picture of one colour to the file, as PNG. */
    public static File picture(File file, int width, int height, int color) throws IOException {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding gives back the same size and colour; the quality of 100
            // is ignored for PNG.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the editor on a picture file of the given colour, 60 x 40, as the crop screen hands it on. */
    public static EditActivity openEditor(int color) throws IOException {
        File file = picture(new File(app().getFilesDir(), "photo.png"), 60, 40, color);
        Intent intent = new Intent(app(), EditActivity.class).setData(Uri.fromFile(file));
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /** Every view under root with the given id, in layout order. */
    public static List<View> withId(View root, int id) {
        List<View> found = new ArrayList<>();
        // Depth first with the parent before its children, so index 0 is the first match in layout
        // order.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0; going through dispatchTouchEvent lets touch
        // listeners and onTouchEvent see it as a real touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    public static String nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing started, the action for an intent with no component, such as a
        // chooser, and otherwise the class name.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }
}
