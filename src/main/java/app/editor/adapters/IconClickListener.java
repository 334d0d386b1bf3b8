/*
 * Adds the tapped icon to the edit canvas as a sticker. It hides the sticker picker list, loads
 * the asset bitmap from icons/<folder>/<name>, wraps it in a BitmapDrawable and hands a
 * DrawableSticker to the activity's sticker view. The activity is reached through the owner
 * callback of IconSelectListener.
 */
package app.editor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.editor.listeners.IconSelectListener;
import com.zalroro.photo.editor.sticker.DrawableSticker;

import com.zalroro.photo.editor.activity.EditActivity;

public class IconClickListener implements View.OnClickListener {
    public final IconAdapter adapter;
    public final int position;

    public IconClickListener(IconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IconAdapter.IconListener listener = adapter.listener;
        String name = adapter.iconNames[position];
        String folder = adapter.iconFolder;
        IconSelectListener selectListener = (IconSelectListener) listener;
        selectListener.owner.activity.stickerListLayout.setVisibility(View.GONE);
        EditActivity activity = selectListener.owner.activity;
        Bitmap bitmap = activity.loadAssetBitmap("icons/" + folder + "/" + name);
        // Passing the resources gives the drawable the screen density, so the bitmap is scaled for
        // that density.
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
        DrawableSticker sticker = new DrawableSticker(drawable);
        activity.stickerView.addSticker(sticker);
    }
}
