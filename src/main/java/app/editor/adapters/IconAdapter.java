/*
 * Shows the sticker icons of one asset subfolder, icons/<iconFolder>/, as thumbnails. Each row
 * gets an IconClickListener that adds the tapped icon as a sticker. MainMenuClickListener builds a
 * new instance for each menu choice, passing the folder name and the names listed in that folder,
 * so one adapter covers a single folder.
 */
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

public class IconAdapter extends RecyclerView.Adapter {

    public String[] iconNames;
    public LayoutInflater inflater;
    public Context context;
    /**
     * This interface is empty; IconClickListener casts it to IconSelectListener to reach the edit
     * activity.
     */
    public IconListener listener;
    /**
     * Folder name under icons/; the empty initial value is always overwritten by the constructor.
     */
    public String iconFolder = "";

    public interface IconListener {
    }

    public IconAdapter(Context context, String[] iconNames, IconListener listener, String folderPath) {
        inflater = LayoutInflater.from(context);
        this.iconNames = iconNames;
        this.context = context;
        this.listener = listener;
        this.iconFolder = folderPath;
    }

    @Override
    public int getItemCount() {
        return iconNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder = (IconViewHolder) holder;
        c.b.a.g_2<Bitmap> request = c.b.a.b_2.d(context).i();
        request.t(Uri.parse("file:///android_asset/icons/"+ iconFolder+ "/" + iconNames[position]));
        request.s(viewHolder.icon);
        viewHolder.icon.setOnClickListener(new IconClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.icon_item, parent, false);
        return new IconViewHolder(view);
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public IconViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.imgIcon);
        }
    }
}
