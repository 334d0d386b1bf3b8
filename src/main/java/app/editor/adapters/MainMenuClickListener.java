/*
 * Opens a sticker category. It shows the sticker list, builds an IconAdapter for the icons/
 * subfolder named after the tapped menu file, and installs that adapter on the activity's list
 * with a four-column grid. The new adapter replaces the previous one on each tap. Its
 * IconSelectListener wraps the same callback, so later icon taps reach this activity.
 */
package app.editor.adapters;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.editor.listeners.IconSelectListener;
import com.zalroro.photo.editor.utils.AppConfig;

import com.zalroro.photo.editor.activity.EditActivity;

public class MainMenuClickListener implements View.OnClickListener {
    public final MainMenuAdapter adapter;
    public final int position;

    public MainMenuClickListener(MainMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MainMenuAdapter.MainMenuListener listener = adapter.listener;
        String name = adapter.menuIcons[position];
        EditActivity.MainMenuCallback callback = (EditActivity.MainMenuCallback) listener;
        callback.activity.stickerListLayout.setVisibility(View.VISIBLE);
        // the part before the extension names the icon folder
        String[] parts = name.split("\\.");
        // For "animals.png", parts[0] is "animals", so names are listed from icons/animals and the
        // adapter builds its paths under that folder. A name with no dot uses the whole name.
        EditActivity activity = callback.activity;
        activity.iconAdapter = new IconAdapter(activity, AppConfig.loadAssetList(activity, "icons/" + parts[0]),
                new IconSelectListener(callback), parts[0]);
        activity.stickerList.setAdapter(activity.iconAdapter);
        // Lays the icons out in a grid of four per row.
        activity.stickerList.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 4));
        activity.stickerList.setHasFixedSize(true);
    }
}
