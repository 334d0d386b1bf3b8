/*
 * Captures rootRelative as drawn into an ARGB_8888 bitmap and hands it to EditActivity through the
 * static sourceBitmap. It then resets the crop view, dismisses the progress dialog and finishes
 * with result code 200.
 */
package app.editor.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalroro.photo.editor.activity.CropActivity;
import com.zalroro.photo.editor.activity.EditActivity;

public class CropSaveRunnable implements Runnable {
    public final CropActivity activity;

    public CropSaveRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View view = activity.rootRelative;
        // rootRelative needs a nonzero width and height here, because createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        EditActivity.sourceBitmap = bitmap;

        activity.cropPreview.setImageBitmap(null);
        activity.initCropView();
        // progressDialog must already be set; the apply listener assigns it just before scheduling
        // this runnable.
        activity.progressDialog.dismiss();

        Intent intent = new Intent();
        activity.setResult(200, intent);
        activity.finish();
    }


}
