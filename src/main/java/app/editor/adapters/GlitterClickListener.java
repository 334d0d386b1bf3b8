/*
 * Shows the edit screen's glitter overlay view and sets it to the full bitmap of the tapped
 * glitter asset. The overlay is reached through the activity held by the GlitterCallback listener.
 */
package app.editor.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.zalroro.photo.editor.activity.EditActivity;

public class GlitterClickListener implements View.OnClickListener {
    public final GlitterAdapter adapter;
    public final int position;

    public GlitterClickListener(GlitterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GlitterAdapter.GlitterListener listener = adapter.listener;
        String name = adapter.glitterNames[position];
        EditActivity.GlitterCallback callback = (EditActivity.GlitterCallback) listener;
        // Visibility is set on every tap, so an overlay that was hidden earlier shows again.
        callback.activity.glitterImage.setVisibility(View.VISIBLE);
        Bitmap bitmap = callback.activity.loadAssetBitmap("glitters/" + name);
        callback.activity.glitterImage.setImageBitmap(bitmap);
    }
}
