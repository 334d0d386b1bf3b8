/*
 * Hides the given RecyclerView on click with GONE, so it takes no layout space until something
 * sets it visible again.
 */
package app.editor.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.photo.editor.activity.EditActivity;

public class HideRecyclerClickListener implements View.OnClickListener {
    public final RecyclerView recyclerView;

    public HideRecyclerClickListener(EditActivity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        recyclerView.setVisibility(View.GONE);
    }
}
