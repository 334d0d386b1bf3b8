/*
 * Lists font files from the fonts asset folder and draws each row's label in that font's typeface.
 * Taps are reported through FontSelectListener with the chosen file name. Binding creates a
 * FontItemClickListener that holds this adapter and the position. That listener reads fontNames
 * and listener back from the adapter, so both fields must stay set while rows can be clicked.
 */
package app.editor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.photo.editor.R;

public class FontAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Each entry is a file name relative to the fonts asset folder; for example "a.ttf" is loaded
     * from "fonts/a.ttf".
     */
    public String[] fontNames;
    public LayoutInflater inflater;
    public FontSelectListener listener;


    public FontAdapter(Context context, String[] fontNames,  FontSelectListener listener) {
        inflater = LayoutInflater.from(context);
        this.fontNames = fontNames;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }



    /**
     * The lint check is suppressed because the bind position is captured in the click listener
     * instead of being read again from the holder.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FontViewHolder viewHolder = (FontViewHolder) holder;

        // A new Typeface is read from assets on every bind, and createFromAsset throws if the name
        // is not found in the folder.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+ fontNames[position]);
        viewHolder.label.setTypeface(typeface);

        viewHolder.label.setOnClickListener(new FontItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.font_item, parent, false);
        return new FontViewHolder(view);
    }

    public interface FontSelectListener {
        /**
         * Receives the bare file name, without the fonts/ prefix.
         */
        public void onFontSelected(String fontFileName);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.textFont);
        }
    }
}
