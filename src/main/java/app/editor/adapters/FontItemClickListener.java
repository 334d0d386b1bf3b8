/*
 * Passes the font file name at the captured position to the adapter's listener when the row's
 * label is tapped.
 */
package app.editor.adapters;

import android.view.View;

public class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontItemClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onFontSelected(adapter.fontNames[position]);
    }
}
