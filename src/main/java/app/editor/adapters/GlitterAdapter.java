package app.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.photo.editor.R;

public class GlitterAdapter extends RecyclerView.Adapter {

    public String[] glitterNames;
    public LayoutInflater inflater;
    public Context context;
    /**
     * This interface is empty; GlitterClickListener casts it to EditActivity.GlitterCallback, so
     * only that type works here.
     */
    public GlitterListener listener;

    public interface GlitterListener {
    }

    public GlitterAdapter(Context context, String[] glitterNames, GlitterListener listener) {
        inflater = LayoutInflater.from(context);
        this.glitterNames = glitterNames;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return glitterNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlitterViewHolder viewHolder = (GlitterViewHolder) holder;
        c.b.a.g_2<Bitmap> request = c.b.a.b_2.d(context).i();
        request.t(Uri.parse("file:///android_asset/glitters/" + glitterNames[position]));
        request.s(viewHolder.thumbnail);

        viewHolder.thumbnail.setOnClickListener(new GlitterClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the glitch_item layout, which must contain an imgIcon view for the holder to
        // find.
        View view = inflater.inflate(R.layout.glitch_item, parent, false);
        return new GlitterViewHolder(view);
    }

    public class GlitterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public GlitterViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imgIcon);
        }
    }
}
