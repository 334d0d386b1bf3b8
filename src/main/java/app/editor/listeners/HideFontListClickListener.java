/*
 * Hides the given font list on click. GONE also frees the list's layout space, unlike INVISIBLE,
 * and a font picker click can show it again.
 */
package app.editor.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.photo.editor.activity.EditActivity;

public class HideFontListClickListener implements View.OnClickListener {
    public final RecyclerView recyclerView;

    public HideFontListClickListener(EditActivity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        recyclerView.setVisibility(View.GONE);
    }
}
