/*
 * Shows one item per file in the files array, loading each file into its item's image view through
 * a request built from the context. Binding also attaches a CreationClickListener that holds this
 * adapter and the position. That listener reads files and listener back from the adapter when
 * tapped, so both fields must still be set while items can be clicked.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.photo.editor.R;

import java.io.File;

public class CreationAdapter extends RecyclerView.Adapter {

    /**
     * Indexed directly by bind position and again by the click handler, so both read the same
     * array.
     */
    public File[] files;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Not called here; CreationClickListener casts it to MyCreationActivity, so it must be that
     * activity.
     */
    public CreationListener listener;

    public interface CreationListener {
    }

    public CreationAdapter(Context context, File[] files, CreationListener listener) {
        inflater = LayoutInflater.from(context);
        this.files = files;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder viewHolder = (CreationViewHolder) holder;
        // The request receives the file at this position as its model, has flag S set, and then
        // s() is given the holder's image view.
        c.b.a.g_2 request = c.b.a.b_2.d(context).i();
        // the file is set directly as the model to load
        request.P = files[position];
        request.S = true;
        request.s(viewHolder.image);

        // A new listener is built on every bind, so a click uses the position this holder was last
        // bound to.
        viewHolder.image.setOnClickListener(new CreationClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the view to the
        // parent.
        View view = inflater.inflate(R.layout.my_creation_item, parent, false);
        return new CreationViewHolder(view);
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CreationViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.imgMySavedImage);
        }
    }
}
