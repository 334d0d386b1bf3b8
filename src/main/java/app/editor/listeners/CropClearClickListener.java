/*
 * Empties the crop preview and then calls initCropView, so a new outline can be traced from
 * scratch.
 */
package app.editor.listeners;

import android.view.View;

import com.zalroro.photo.editor.activity.CropActivity;

public class CropClearClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropClearClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropPreview.setImageBitmap(null);
        activity.initCropView();
    }
}
