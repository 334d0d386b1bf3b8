/*
 * Shows the sticker category icons from the menu asset folder and gives each one a
 * MainMenuClickListener. The icon file names double as category keys. The click handler strips the
 * extension and opens the icons subfolder of the same name, so every menu icon needs a matching
 * folder under icons/.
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

public class MainMenuAdapter extends RecyclerView.Adapter {

    public String[] menuIcons;
    public LayoutInflater inflater;
    public Context context;
    /**
     * This interface is empty; the click handler casts it to EditActivity.MainMenuCallback.
     */
    public MainMenuListener listener;

    public interface MainMenuListener {
    }

    public MainMenuAdapter(Context context, String[] menuIcons, MainMenuListener listener) {
        inflater = LayoutInflater.from(context);
        this.menuIcons = menuIcons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuIcons.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainMenuViewHolder viewHolder = (MainMenuViewHolder) holder;
        c.b.a.g_2<Bitmap> request = c.b.a.b_2.d(context).i();
        // Category icons load from the menu asset folder; for example "animals.png" is loaded from
        // menu/animals.png.
        request.t(Uri.parse("file:///android_asset/menu/" + menuIcons[position]));
        request.s(viewHolder.icon);
        viewHolder.icon.setOnClickListener(new MainMenuClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.main_icon_item, parent, false);
        return new MainMenuViewHolder(view);
    }

    public class MainMenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public MainMenuViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.imgIcon);
        }
    }
}
