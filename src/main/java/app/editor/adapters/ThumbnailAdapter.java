/*
 * Shows filter preview thumbnails from a list of ThumbnailItem. On a tap it passes that item's
 * filter to listener.s(), unless the tapped position is already the selected one. selectedPosition
 * is static, so every instance of this adapter shares it and it outlives any one adapter.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.main.core.models.ThumbnailItem;

import com.zalroro.photo.editor.R;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ThumbnailItem> items;
    /**
     * -1 means nothing is selected; no adapter position equals it, so the first tap always fires.
     */
    public static int selectedPosition = -1;
    public c.h.a.c.a_2 listener;

    public ThumbnailAdapter(List<ThumbnailItem> items, c.h.a.c.a_2 listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailItem item = items.get(position);
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        thumbnailViewHolder.thumbnail.setImageBitmap(item.thumbnail);
        // FIT_START scales the bitmap to fit and aligns it to the top-left of the view.
        thumbnailViewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
        // The handler captures the bind-time position. Tapping the same thumbnail twice sends its
        // filter once, and tapping a different thumbnail sends that filter and moves the
        // selection.
        thumbnailViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    listener.s(item.filter);
                    selectedPosition = position;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item, parent, false);
        return new ThumbnailViewHolder(view);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }
}
